// Stands in for the internal injection library (base.lib.di.component, not served; also imported
// as app.base.inject.assembler.Assembler). It fills a target's unset interface-typed fields with
// that interface's implementation, found by the project's naming rule: the class named like the
// interface plus "Iml" (or "Impl") in the same package, taken from its static getInstance() or
// its no-argument constructor.
package base.lib.di.component;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class Injector {
    private Injector() {
    }

    public static void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !field.getType().isInterface()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) != null) {
                        continue;
                    }
                    Object impl = implementationOf(field.getType());
                    if (impl != null) {
                        field.set(target, impl);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
        }
    }

    private static Object implementationOf(Class<?> type) throws ReflectiveOperationException {
        for (String suffix : new String[] {"Iml", "Impl"}) {
            Class<?> impl;
            try {
                impl = Class.forName(type.getName() + suffix, true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!type.isAssignableFrom(impl)) {
                continue;
            }
            try {
                Method getInstance = impl.getMethod("getInstance");
                if (Modifier.isStatic(getInstance.getModifiers())) {
                    return getInstance.invoke(null);
                }
            } catch (NoSuchMethodException ignored) {
                // no singleton accessor: construct one
            }
            return impl.getDeclaredConstructor().newInstance();
        }
        return null;
    }
}
