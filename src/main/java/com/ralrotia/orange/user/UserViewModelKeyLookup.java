/*
 * Supplies the user view-model key string as a Dagger Factory that never hands out null.
 */
package com.ralrotia.orange.user;

import dagger.internal.Preconditions;

public final class UserViewModelKeyLookup implements dagger.internal.Factory<String> {
    /**
     * Returns the UserViewModelKeys key after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static String viewModelKey() {
        String key = UserViewModelKeys.viewModelKey();
        // Throws NullPointerException here if the key method returns null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
