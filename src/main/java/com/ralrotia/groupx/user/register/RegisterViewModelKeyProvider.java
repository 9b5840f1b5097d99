/*
 * Supplies RegisterViewModel's fully qualified name as a fixed key string.
 */
package com.ralrotia.groupx.user.register;

public final class RegisterViewModelKeyProvider {
    public static String viewModelKey() {
        return "com.ralrotia.groupx.user.register.RegisterViewModel";
    }
}
