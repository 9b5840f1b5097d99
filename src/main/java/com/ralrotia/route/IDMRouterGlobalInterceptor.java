package com.ralrotia.route;

/** Runs before every jump; returning true stops the later global interceptors. */
public interface IDMRouterGlobalInterceptor {
    boolean onIntercept(DMRouter.DMRouteNavigator navigator);
}
