/*
 * View-scoped component type for views in activities, with no extra entry points.
 */
package com.ralrotia.orange.base;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class HiltViewComponent implements GeneratedComponent, ViewComponent {
}
