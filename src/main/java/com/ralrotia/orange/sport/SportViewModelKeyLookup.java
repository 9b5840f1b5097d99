package com.ralrotia.orange.sport;

import c.a.c_2;

public final class SportViewModelKeyLookup implements e.a.a {
    /**
     * Returns the SportViewModelKeys key after passing it to c_2.c.
     */
    public static String viewModelKey() {
        String key = SportViewModelKeys.viewModelKey();
        c_2.c(key);
        return (String) key;
    }
}
