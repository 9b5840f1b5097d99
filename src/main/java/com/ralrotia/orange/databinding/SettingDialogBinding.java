/*
 * Abstract data binding for the settings dialog layout, with no bindable variables. It holds typed
 * references to the switch, the camera and photo rows and the text entries, and offers static
 * inflate and bind factories over R.layout.setting_dialog. A subclass passes the views through the
 * positional constructor; callers then read the public fields.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralrotia.orange.R;

/**
 * The binding for R.layout.setting_dialog, the settings panel.
 */
public abstract class SettingDialogBinding extends ViewDataBinding {
  /**
   * Filled from the clearHistory argument.
   */
  @NonNull
  public final TextView deleteRankButton;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Material switch, filled from the pkCheckBox argument.
   */
  @NonNull
  public final SwitchMaterial pkCheckBox;

  /**
   * Declared as a TextView and filled from settingAllowLinkTv.
   */
  @NonNull
  public final TextView userAgreementLayout;

  @NonNull
  public final LinearLayout settingCameraLayout;

  @NonNull
  public final LinearLayout settingPhotoLayout;

  /**
   * Filled from settingPrivateLinkTv.
   */
  @NonNull
  public final TextView privacyPolicyLayout;

  /**
   * Filled from settingUserinfoShowAndCopy.
   */
  @NonNull
  public final TextView informationLayout;

  @NonNull
  public final TextView settingVerstionTv;

  /**
   * Filled from softwareCollectUserInfoCatalog.
   */
  @NonNull
  public final TextView personalInfoLayout;

  /**
   * Filled from thirdInfoShareCatalog.
   */
  @NonNull
  public final TextView thirdPartyListLayout;

  /**
   * Filled from thirdSdkCatalog.
   */
  @NonNull
  public final TextView sdkListLayout;

  /**
   * goSettingCamera and goSettingPhoto take the arguments of the same names.
   */
  @NonNull
  public final TextView goSettingCamera;

  @NonNull
  public final TextView goSettingPhoto;

  /**
   * Arguments are positional. Each field takes the one assigned to it below, often under a
   * different name, so the subclass must keep this order.
   */
  protected SettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearHistory,
      LinearLayout rootLayout,
      TextView goSettingCamera,
      TextView goSettingPhoto,
      SwitchMaterial pkCheckBox,
      ConstraintLayout pkRankInfo,
      TextView pkRankTip,
      TextView pkRankTitle,
      TextView settingAllowLinkTv,
      LinearLayout settingCameraLayout,
      TextView settingCameraTv,
      LinearLayout settingPhotoLayout,
      TextView settingPhotoTv,
      TextView settingPrivateLinkTv,
      TextView settingUserinfoShowAndCopy,
      TextView settingVerstionTv,
      TextView softwareCollectUserInfoCatalog,
      TextView thirdInfoShareCatalog,
      TextView thirdSdkCatalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteRankButton = clearHistory;
    this.rootLayout = rootLayout;
    this.pkCheckBox = pkCheckBox;
    this.userAgreementLayout = settingAllowLinkTv;
    this.settingCameraLayout = settingCameraLayout;
    this.settingPhotoLayout = settingPhotoLayout;
    this.privacyPolicyLayout = settingPrivateLinkTv;
    this.informationLayout = settingUserinfoShowAndCopy;
    this.settingVerstionTv = settingVerstionTv;
    this.personalInfoLayout = softwareCollectUserInfoCatalog;
    this.thirdPartyListLayout = thirdInfoShareCatalog;
    this.sdkListLayout = thirdSdkCatalog;
    this.goSettingCamera = goSettingCamera;
    this.goSettingPhoto = goSettingPhoto;
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; otherwise root just lends layout
    // parameters.
    return ViewDataBinding.<SettingDialogBinding>inflateInternal(inflater, R.layout.setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no parent layout parameters are applied.
    return ViewDataBinding.<SettingDialogBinding>inflateInternal(inflater, R.layout.setting_dialog, null, false, component);
  }

  public static SettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id selects the binding class the result is cast
    // to.
    return (SettingDialogBinding)bind(component, view, R.layout.setting_dialog);
  }
}
