/*
 * View-scoped component type for views inflated through a fragment's wrapped inflater, with no
 * extra entry points.
 */
package com.ralrotia.orange.base;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class HiltViewWithFragmentComponent implements GeneratedComponent, ViewWithFragmentComponent {
}
