/*
 * Binds one challenge item view model to a ConstraintLayout row. Six observables on the view model
 * drive the title and subtitle text, the subtitle shadow, the visibility of several groups and
 * images, and the action button. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under a lock, reads only the
 * observables whose bits are set, and updates only the views those bits cover. Row clicks and
 * button clicks reach onItemClick through two PositionClickListener instances, and onItemClick
 * forwards them to the presenter.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.basic.ui.image.NBImageView;
import com.ralrotia.basic.ui.layout.NBFrameLayout;
import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.R;
import com.ralrotia.orange.listener.PositionClickListener;
import com.ralrotia.orange.sevenday.adapter.SevenDayItemClickHandler;
import com.ralrotia.orange.sevenday.entity.ChallengeStatus;
import com.ralrotia.orange.sevenday.viewmodel.SevenDayInfoItemVM;

public class ChallengeItemBinding extends ChallengeItemBaseBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_container,8);
    sViewsWithIds.put(R.id.iv_item_selected,9);
    sViewsWithIds.put(R.id.iv_selected_cursor,10);
    sViewsWithIds.put(R.id.tv_fat_burn,11);
    sViewsWithIds.put(R.id.iv_debris,12);
    sViewsWithIds.put(R.id.tv_in_challenge,13);
    sViewsWithIds.put(R.id.tv_burning,14);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final Group groupBurning;

  @NonNull
  private final ImageView ivDebried;

  @NonNull
  private final TextView tvActionText;

  @NonNull
  private final Group groupChallenge;

  @Nullable
  private final View.OnClickListener mCallbackItem;

  @Nullable
  private final View.OnClickListener mCallbackAction;

  /**
   * Bits: 1 locked, 2 status text, 4 status, 8 signed, 16 calorie text, 32 action text, 64
   * presenter, 128 view model, 256 full invalidation. It starts at all ones, and the constructor's
   * invalidateAll replaces that with 256.
   */
  private long mDirtyFlags = -1L;

  public ChallengeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change that arrives while binding is running
    // sets fresh bits, which stay pending for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    SevenDayInfoItemVM viewModel = this.viewModel;
    int challengeCode;
    int debriedCode;
    int toReceiveCode;

    // 388 is 256 | 128 | 4, that is, a full invalidation, a new view model or a status change.
    // Only in those cases are the status codes needed.
    if ((dirtyFlags & 388L) != 0) {
      challengeCode = ChallengeStatus.CHALLENGE.getStatus();
      debriedCode = ChallengeStatus.DEBRIED.getStatus();
      toReceiveCode = ChallengeStatus.TO_RECEIVE.getStatus();
    } else {
      challengeCode = 0;
      debriedCode = 0;
      toReceiveCode = 0;
    }

    String btnActionText = null;
    int actionTextVisible;
    String subTitle;
    int debriedVisible;
    int btnActionVisible;
    int groupChallengeVisible;
    int groupBurningVisible;
    CharSequence title;
    int subTitleShadowRadius;

    // 447 covers every bit except 64, so a presenter-only change skips all of this and updates no
    // view.
    if ((dirtyFlags & 447L) != 0) {
      long lockedFlag = dirtyFlags & 385L;
      // 385 is 256 | 128 | 1. updateRegistration listens to the locked observable under local id
      // 0, so its later changes come back through onFieldChange. With no view model, locked reads
      // as false.
      if (lockedFlag != 0) {
        ObservableBoolean isLocked = viewModel != null ? viewModel.getLocked() : null;
        updateRegistration(0, isLocked);
        boolean locked = isLocked != null ? isLocked.get() : false;
        if (lockedFlag != 0) {
          // Bits from 512 upward are set only on this local copy and lie outside every mask tested
          // below, so they change no view update.
          dirtyFlags |= locked ? 65536L : 32768L;
        }

        // 0 is View.VISIBLE and 8 is View.GONE, so the action text shows only while the item is
        // locked.
        actionTextVisible = locked ? 0 : 8;
      } else {
        actionTextVisible = 0;
      }

      if ((dirtyFlags & 386L) != 0) {
        ObservableField<String> statusText = viewModel != null ? viewModel.getStatusText() : null;
        updateRegistration(1, statusText);
        subTitle = statusText != null ? statusText.get() : null;
      } else {
        subTitle = null;
      }

      long statusFlag = dirtyFlags & 388L;
      if (statusFlag != 0) {
        ObservableInt statusField = viewModel != null ? viewModel.getStatus() : null;
        updateRegistration(2, statusField);
        // A missing view model or status observable gives status 0, which is compared with the
        // codes like any other value. Example: a status equal to the TO_RECEIVE code shows
        // btnAction and hides ivDebried and groupChallenge.
        int status = statusField != null ? statusField.get() : 0;
        boolean isDebried = status == debriedCode;
        boolean isToReceive = status == toReceiveCode;
        boolean isChallenge = status == challengeCode;

        if (statusFlag != 0) {
          dirtyFlags |= isDebried ? 16384L : 8192L;
        }

        if ((dirtyFlags & 388L) != 0) {
          dirtyFlags |= isToReceive ? 262144L : 131072L;
        }

        if ((dirtyFlags & 388L) != 0) {
          dirtyFlags |= isChallenge ? 1024L : 512L;
        }

        debriedVisible = isDebried ? 0 : 8;
        btnActionVisible = isToReceive ? 0 : 8;
        groupChallengeVisible = isChallenge ? 0 : 8;
      } else {
        debriedVisible = 0;
        btnActionVisible = 0;
        groupChallengeVisible = 0;
      }

      long burningFlag = dirtyFlags & 392L;
      if (burningFlag != 0) {
        ObservableBoolean isBurning = viewModel != null ? viewModel.getSigned() : null;
        updateRegistration(3, isBurning);

        boolean burning = isBurning != null ? isBurning.get() : false;

        if (burningFlag != 0) {
          dirtyFlags |= burning ? 4096L : 2048L;
          dirtyFlags |= burning ? 1048576L : 524288L;
        }
        // When signed is true, the subtitle gets shadow radius 2 and the burning group shows;
        // otherwise the radius is 0 and the group is gone.
        subTitleShadowRadius = burning ? 2 : 0;
        groupBurningVisible = burning ? 0 : 8;
      } else {
        groupBurningVisible = 0;
        subTitleShadowRadius = 0;
      }

      if ((dirtyFlags & 400L) != 0) {
        ObservableField<CharSequence> calorieText = viewModel != null ? viewModel.getCalorieText() : null;
        updateRegistration(4, calorieText);
        title = calorieText != null ? calorieText.get() : null;
      } else {
        title = null;
      }

      if ((dirtyFlags & 416L) != 0) {
        // This text goes to tvActionText, not to btnAction. Without the observable, btnActionText
        // stays null and the text is cleared.
        ObservableField<String> actionText = viewModel != null ? viewModel.getActionText() : null;
        updateRegistration(5, actionText);
        if (actionText != null) {
          btnActionText = actionText.get();
        }
      }
    } else {
      // These defaults are never applied, because each view update below is gated by a mask that
      // this case fails.
      btnActionText = null;
      title = null;
      subTitle = null;
      subTitleShadowRadius = 0;
      debriedVisible = 0;
      groupBurningVisible = 0;
      btnActionVisible = 0;
      groupChallengeVisible = 0;
      actionTextVisible = 0;
    }

    // Set only on full invalidation. onItemClick reads the presenter and view model at click time,
    // so a new presenter needs no rebinding.
    if ((dirtyFlags & 256L) != 0) {
      rootLayout.setOnClickListener(mCallbackItem);
      btnAction.setOnClickListener(mCallbackAction);
    }

    // Each block writes only the views whose inputs were read under the same mask.
    if ((dirtyFlags & 392L) != 0) {
      groupBurning.setVisibility(groupBurningVisible);
      TextViewBindingAdapter.setShadowRadius(tvSubtitle, subTitleShadowRadius);
    }

    if ((dirtyFlags & 388L) != 0) {
      ivDebried.setVisibility(debriedVisible);
      groupChallenge.setVisibility(groupChallengeVisible);
      btnAction.setVisibility(btnActionVisible);
    }

    if ((dirtyFlags & 385L) != 0) {
      tvActionText.setVisibility(actionTextVisible);
    }

    if ((dirtyFlags & 416L) != 0) {
      TextViewBindingAdapter.setText(tvActionText, btnActionText);
    }

    if ((dirtyFlags & 400L) != 0) {
      TextViewBindingAdapter.setText(tvTitle, title);
    }

    if ((dirtyFlags & 386L) != 0) {
      TextViewBindingAdapter.setText(tvSubtitle, subTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 256 on its own satisfies every mask in executeBindings, so every observable is read again
      // and every view is rewritten.
      mDirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration, and each one maps to one dirty bit
    // from 1 to 32. An unknown id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeSelected((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeSubTitle((ObservableField<String>) object, fieldId);
      case 2:
        return onChangeStatus((ObservableInt) object, fieldId);
      case 3:
        return onChangeBurning((ObservableBoolean) object, fieldId);
      case 4:
        return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
      case 5:
        return onChangeDesc((ObservableField<String>) object, fieldId);
    }

    return false;
  }

  private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
    // Only field id 0, a whole-object change, marks the bit. Any other property id is ignored and
    // false is returned.
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 1L;
          return true;
        }
    }

    return false;
  }

  private boolean onChangeSubTitle(ObservableField<String> field, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 2L;
          return true;
        }
    }

    return false;
  }

  private boolean onChangeStatus(ObservableInt observableInt, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 4L;
          return true;
        }
    }

    return false;
  }

  private boolean onChangeBurning(ObservableBoolean field, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 8L;
          return true;
        }
    }

    return false;
  }

  private boolean onChangeTitle(ObservableField<CharSequence> charSequenceField, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 16L;
          return true;
        }
    }

    return false;
  }

  private boolean onChangeDesc(ObservableField<String> stringField, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 32L;
          return true;
        }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the presenter variable id and 9 is the view model variable id; any other id returns
    // false.
    switch (variableId) {
      case 5: {
        setPresenter((SevenDayItemClickHandler) variable);
        break;
      }
      case 9: {
        setViewModel((SevenDayInfoItemVM) variable);
        break;
      }
      default: {
        variableSet = false;
        break;
      }
    }

    return variableSet;
  }

  public void setPresenter(@Nullable SevenDayItemClickHandler presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // Bit 64 is in no view mask, so the new presenter only takes effect at the next click.
      mDirtyFlags |= 64;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setViewModel(@Nullable SevenDayInfoItemVM viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 128 is in every data mask, so all six observables of the new view model are
      // re-registered and read.
      mDirtyFlags |= 128;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  private ChallengeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots. The views passed up come from slots 8 to 14 and slots
    // 2, 3 and 7.
    super(bindingComponent, root, 6
        , (NBFrameLayout) bindings[8]
        , (NBImageView) bindings[12]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (NBTextView) bindings[7]
        , (TextView) bindings[13]
        );
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    groupBurning = (Group) bindings[1];
    groupBurning.setTag(null);
    ivDebried = (ImageView) bindings[4];
    ivDebried.setTag(null);
    tvActionText = (TextView) bindings[5];
    tvActionText.setTag(null);
    groupChallenge = (Group) bindings[6];
    groupChallenge.setTag(null);
    tvTitle.setTag(null);
    tvSubtitle.setTag(null);
    btnAction.setTag(null);
    setRootTag(root);
    // The second argument is the position onItemClick receives: 1 for the row, 2 for the action
    // button.
    mCallbackItem = new PositionClickListener(this, 1);
    mCallbackAction = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {
    SevenDayItemClickHandler presenter = this.presenter;
    SevenDayInfoItemVM viewModel = this.viewModel;
    // With no presenter set, a click does nothing. The view model is passed as it is and may be
    // null.
    switch (position) {
      case 1: {
        boolean flag = presenter != null;
        if (flag) {
          presenter.onItemClick(view, viewModel);
        }
        break;
      }
      case 2: {
        boolean flag = presenter != null;
        if (flag) {
          presenter.onActionClick(view, viewModel);
        }
        break;
      }
    }
  }


}
