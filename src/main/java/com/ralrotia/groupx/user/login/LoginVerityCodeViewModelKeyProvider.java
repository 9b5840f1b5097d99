/*
 * Supplies the fixed key string that names LoginVerityCodeViewModel in this package.
 */
package com.ralrotia.groupx.user.login;

public final class LoginVerityCodeViewModelKeyProvider {
    public static String viewModelKey() {
        return "com.ralrotia.groupx.user.login.LoginVerityCodeViewModel";
    }
}
