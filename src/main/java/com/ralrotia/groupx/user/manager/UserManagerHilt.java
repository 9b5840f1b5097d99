/*
 * Holds a Hilt entry point so code outside injection can reach the singleton UserInfoProfile; the
 * class itself cannot be instantiated.
 */
package com.ralrotia.groupx.user.manager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public final class UserManagerHilt {
    private UserManagerHilt() {
    }

    /** Reaches the app-wide UserInfoProfile from the singleton component. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface UserManagerEntryPoint {
        UserInfoProfile getUserManager();
    }
}
