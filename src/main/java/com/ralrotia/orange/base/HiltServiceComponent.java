/*
 * Service-scoped component type that adds no entry points beyond ServiceComponent itself.
 */
package com.ralrotia.orange.base;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class HiltServiceComponent implements GeneratedComponent, ServiceComponent {
}
