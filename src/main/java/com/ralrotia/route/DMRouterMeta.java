package com.ralrotia.route;

/** One route of DMRouterInit's table: the target activity, its optional interceptor and flags. */
public class DMRouterMeta {
    public String targetClassName;
    public String interceptClassName;
    public int flags;
}
