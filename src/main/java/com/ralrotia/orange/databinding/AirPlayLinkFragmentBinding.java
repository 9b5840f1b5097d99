package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.basic.ui.layout.NBFrameLayout;
import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.R;

/**
 * Exposes the input field, two groups, the root layout, the back and clear icons, the device list
 * and five text views.
 */
public abstract class AirPlayLinkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputField;

    /** The same view as inputField, under the name the screens use. */
    public final EditText etAirplayCode;

    @NonNull
    public final Group firstGroup;

    /** The same view as firstGroup, under the name the screens use. */
    public final Group groupAirplayLinkInput;

    @NonNull
    public final Group secondGroup;

    /** The same view as secondGroup, under the name the screens use. */
    public final Group groupAirplayLinkSuccess;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView deviceList;

    /** The same view as deviceList, under the name the screens use. */
    public final RecyclerView rvAirplayEquipmentList;

    @NonNull
    public final TextView statusText;

    /** The same view as statusText, under the name the screens use. */
    public final TextView tvAirplayLinkInfo;

    @NonNull
    public final TextView titleText;

    /** The same view as titleText, under the name the screens use. */
    public final TextView tvDisconnect;

    @NonNull
    public final NBTextView actionText;

    @NonNull
    public final NBTextView secondaryText;

    /** The same view as secondaryText, under the name the screens use. */
    public final NBTextView tvOpenScreenMirror;

    @NonNull
    public final NBTextView tertiaryText;

    /** The same view as tertiaryText, under the name the screens use. */
    public final NBTextView tvStopScreenMirror;

    /**
     * Fields are assigned by argument position, not by name. For example, actionText takes
     * ivLeftTextView and tertiaryText takes tvRightTextView. The plain View, both frame layouts,
     * the guideline, styleImageView, subTitleTextView, textView2 and textView3 are not stored.
     */
    protected AirPlayLinkFragmentBinding(Object component, View rootView, int index, View view, EditText editText, NBFrameLayout frameLayout, NBFrameLayout frameLayout2, Group group, Group group2, Guideline guideline, ConstraintLayout constraintLayout, ImageView backImageView, ImageView styleImageView, ImageView clearImageView, RecyclerView recyclerView, TextView textView, TextView titleTextView, TextView subTitleTextView, NBTextView ivLeftTextView, NBTextView ivRightTextView, NBTextView tvRightTextView, TextView textView2, TextView textView3) {
        super(component, rootView, index);
        inputField = editText;
        this.etAirplayCode = inputField;
        firstGroup = group;
        this.groupAirplayLinkInput = firstGroup;
        secondGroup = group2;
        this.groupAirplayLinkSuccess = secondGroup;
        rootLayout = constraintLayout;
        backIcon = backImageView;
        clearIcon = clearImageView;
        deviceList = recyclerView;
        this.rvAirplayEquipmentList = deviceList;
        statusText = textView;
        this.tvAirplayLinkInfo = statusText;
        titleText = titleTextView;
        this.tvDisconnect = titleText;
        actionText = ivLeftTextView;
        secondaryText = ivRightTextView;
        this.tvOpenScreenMirror = secondaryText;
        tertiaryText = tvRightTextView;
        this.tvStopScreenMirror = tertiaryText;
    }

    @NonNull
    public static AirPlayLinkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent. With a null parent, nothing is attached.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AirPlayLinkFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast fails if this layout's root is bound to a class other than this one.
        return (AirPlayLinkFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.air_play_link_fragment, parent, attachToParent, component);
    }
}
