/*
 * Abstract binding for a user info header holding the name text, the record text and the content
 * layout, with recordButton naming the same layout. The bindable UserInfoViewModel is set through
 * setUserInfo, which UserInfoBindingImpl implements, and is read back by getUserInfo.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.personal.UserInfoViewModel;

public abstract class UserInfoBinding2 extends ViewDataBinding {

  @Bindable
  protected UserInfoViewModel mUserInfo;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView recordText;
  @NonNull
  public final LinearLayout contentLayout;

  /** The same view as contentLayout, under the name the screens use. */
  public final LinearLayout recordButton;

  protected UserInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, View recordDivider, TextView recordText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.recordText = recordText;
    this.contentLayout = contentLayout;
    this.recordButton = this.contentLayout;
  }

  /**
   * UserInfoBindingImpl stores the model, sets dirty flag 0x4 and requests a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setUserInfo(@Nullable UserInfoViewModel userInfo);

  @Nullable
  public UserInfoViewModel getUserInfo() {
    return mUserInfo;
  }
}
