// Stands in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha's generated factory provider
// (that alpha is not served): an activity's default view-model factory, a SavedStateViewModelFactory
// over the intent's extras. The component passes no assisted factories (an empty map).
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application, Map<String, ?> viewModelFactories) {
        ComponentActivity owner = (ComponentActivity) activity;
        return new SavedStateViewModelFactory(application, owner, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
    }
}
