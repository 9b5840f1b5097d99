/*
 * Abstract binding for R.layout.layout_fragment_sport_list that keeps a RecyclerView and an
 * ImageView, each reachable under two field names holding the same reference. inflate passes the
 * default DataBindingComponent to inflateWithComponent, which inflates the layout and casts the
 * result to this type.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;

public abstract class SportListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView sportList;

    /** The same view as sportList, under the name the screens use. */
    public final RecyclerView courses;

    @NonNull
    public final ImageView emptyImage;

    /** The same view as emptyImage, under the name the screens use. */
    public final ImageView ivBack;

    /**
     * Each alias is set after its primary field, so the two names share one reference.
     */
    protected SportListFragmentBinding(Object component, View rootView, int index, RecyclerView recyclerView, ImageView imageView, TextView textView) {
        super(component, rootView, index);
        sportList = recyclerView;
        this.courses = sportList;
        emptyImage = imageView;
        this.ivBack = emptyImage;
    }

    @NonNull
    public static SportListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SportListFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast needs the layout's generated binding to extend this class; otherwise it throws
        // ClassCastException.
        return (SportListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_fragment_sport_list, parent, attachToParent, component);
    }
}
