/*
 * ViewModel-scoped component type. Its ViewModelFactoriesEntryPoint supertype lets
 * HiltViewModelFactory read the view-model factories bound in this component.
 */
package com.ralrotia.orange.base;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewModelScoped
public abstract class HiltViewModelComponent implements GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
}
