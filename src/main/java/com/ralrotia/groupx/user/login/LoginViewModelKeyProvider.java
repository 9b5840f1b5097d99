/*
 * Supplies the fixed key string that names LoginViewModel in this package.
 */
package com.ralrotia.groupx.user.login;

public final class LoginViewModelKeyProvider {
    public static String viewModelKey() {
        return "com.ralrotia.groupx.user.login.LoginViewModel";
    }
}
