/*
 * Supplies QuickLoginViewModel's fully qualified name as a fixed key string.
 */
package com.ralrotia.groupx.user.quick;

public final class QuickLoginViewModelKeyProvider {
    public static String viewModelKey() {
        return "com.ralrotia.groupx.user.quick.QuickLoginViewModel";
    }
}
