package com.ralrotia.orange.user;

import c.a.c_2;

public final class UserViewModelKeyLookup implements e.a.a {
    /**
     * Returns the UserViewModelKeys key after passing it to c_2.c.
     */
    public static String viewModelKey() {
        String key = UserViewModelKeys.viewModelKey();
        c_2.c(key);
        return (String) key;
    }
}
