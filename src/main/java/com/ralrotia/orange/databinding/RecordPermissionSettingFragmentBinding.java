/*
 * Base binding for the record permission setting layout. It exposes the action button, a setting
 * icon and a SwitchCompat, and holds a RecordPermissionSettingVM as a bindable property. A
 * concrete subclass passes its views to the protected constructor and implements setViewModel.
 * getViewModel returns the stored field, which is null until it is set. The inflate pair builds
 * the concrete binding from record_permission_setting_fragment.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM;

public abstract class RecordPermissionSettingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

        @NonNull
        public final ImageView settingIcon;

        @NonNull
        public final SwitchCompat settingSwitch;

    @Bindable
    protected RecordPermissionSettingVM mViewModel;

    /**
     * The view arguments are positional; a subclass must pass them in exactly this order for the
     * stored fields to receive the right views.
     */
    protected RecordPermissionSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, ConstraintLayout cameraGroup, FrameLayout cameraPermissionBubble
        , ImageView settingIcon, View includedBubble, SwitchCompat settingSwitch, TextView stayStillHint
        , TextView tvCameraStatus, TextView tvSettingHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.settingIcon = settingIcon;
        this.settingSwitch = settingSwitch;
    }

    /**
     * Abstract, so the concrete binding decides how the view model is stored and which views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM viewModel);

  @Nullable
  public com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM getViewModel() {
    return mViewModel;
  }

    @NonNull
    public static com.ralrotia.orange.databinding.RecordPermissionSettingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ralrotia.orange.databinding.RecordPermissionSettingFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the view to root only when attachToRoot is true; otherwise root serves only for
        // layout parameters.
        return ViewDataBinding.<com.ralrotia.orange.databinding.RecordPermissionSettingFragmentBinding>inflateInternal(inflater, com.ralrotia.orange.R.layout.record_permission_setting_fragment, root, attachToRoot, component
        );
    }
}
