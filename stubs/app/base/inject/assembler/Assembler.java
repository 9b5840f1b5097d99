// Stands in for the internal injection library under the name app.base.inject.assembler (not
// served): the same injector as base.lib.di.component.Injector.
package app.base.inject.assembler;

import base.lib.di.component.Injector;

public final class Assembler {
    private Assembler() {
    }

    public static void inject(Object target) {
        Injector.inject(target);
    }
}
