package com.ralrotia.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity as the target of a route host; DMRouterInit holds the table built from it. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DMRouteUri {
    String host();

    int flags() default 0;
}
