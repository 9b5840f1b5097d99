/*
 * Supplies the sport view-model key string as a Dagger Factory that never hands out null.
 */
package com.ralrotia.orange.sport;

import dagger.internal.Preconditions;

public final class SportViewModelKeyLookup implements dagger.internal.Factory<String> {
    /**
     * Returns the SportViewModelKeys key after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static String viewModelKey() {
        String key = SportViewModelKeys.viewModelKey();
        // Throws NullPointerException here if the key method returns null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
