package com.ralrotia.route;

/** A route's own interceptor, named in the route table and made through its no-arg constructor. */
public interface DMRouteInterceptor {
    void onIntercept(DMRouter.DMRouteNavigator navigator);
}
