/*
 * Binds the dialog_report_course layout and exposes its three text views as public fields. The
 * one-argument inflate uses the default binding component and hands off to the two-argument form.
 * That form inflates the layout with no parent and does not attach it.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

public abstract class DialogReportCourseBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;


    /**
     * The concrete binding passes in views it has already looked up, and they are stored as given;
     * the base class receives the component, the root and the count of tracked fields.
     */
    protected DialogReportCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView tv_report_2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }


    @NonNull
    public static DialogReportCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static DialogReportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Because the parent is null and attach is false, the caller must place getRoot() into its
        // dialog or container itself.
        return ViewDataBinding.<DialogReportCourseBinding>inflateInternal(inflater, R.layout.dialog_report_course, null, false, dataBindingComponent);
    }
}
