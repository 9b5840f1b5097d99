/*
 * Abstract binding for the record list layout. It holds the back and setting icons, the title, the
 * list and an included BubbleBinding, and alias fields point at the same objects. The static
 * inflate methods inflate R.layout.record_list_fragment and cast the result, so that layout must
 * produce a subclass of this type.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;

public abstract class RecordListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView settingView;

    /**
     * A nested binding for an included layout rather than a view; its own views are reached
     * through it.
     */
    @NonNull
    public final BubbleBinding includeLayout;

    /** The same binding as includeLayout, under the name the screens use. */
    public final BubbleBinding recordVideoSettingHint;

    @NonNull
    public final RecyclerView recordList;

    /** The same view as recordList, under the name the screens use. */
    public final RecyclerView rvRecordList;

    @NonNull
    public final TextView titleView;

    protected RecordListFragmentBinding(Object component, View rootView, int index, ImageView backImageView, ImageView settingImageView, Group group, BubbleBinding bubbleLayout, RecyclerView recyclerView, TextView titleTextView, TextView textView) {
        super(component, rootView, index);
        backView = backImageView;
        settingView = settingImageView;
        includeLayout = bubbleLayout;
        // Each alias copies the reference, and both fields are final, so the two names always
        // refer to one object.
        this.recordVideoSettingHint = includeLayout;
        recordList = recyclerView;
        this.rvRecordList = recordList;
        titleView = titleTextView;
    }

    @NonNull
    public static RecordListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordListFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (RecordListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_list_fragment, parent, attachToParent, component);
    }
}
