/*
 * Application-wide component type joining SingletonComponent with several entry points. These are
 * ApplicationEntryPoint, which Hilt_ThisApplication casts to for injection, the builders for
 * service and activity-retained components, and the user manager's entry point.
 */
package com.ralrotia.orange.base;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltSingletonComponent implements GeneratedComponent, ApplicationEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, com.ralrotia.groupx.user.manager.UserManagerHilt.UserManagerEntryPoint {
}
