/*
 * Binds the phone-login layout to a PhoneLoginFragment presenter and a LoginVerityCodeViewModel.
 * etPhone and etVerCode exchange text both ways with the presenter's phoneInputObserver and
 * codeInputObserver. tvGetCode takes its text from the view model's countdownText and is disabled
 * while the phone value is an empty string. tvLogin's enabled state and alpha follow
 * loginEnabledObserver. Setting a variable, or a change in one of the four observed fields, ORs a
 * bit into mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits
 * under the lock, rereads only the values whose bits are set, re-registers each observable in its
 * slot 0 to 3 and writes the results to the views.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel;
import com.ralrotia.orange.R;
import com.ralrotia.orange.user.login.PhoneLoginFragment;

public class PhoneLoginBinding extends PhoneLoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // iv_back and phone_login_layout are found by id and placed at indices 5 and 6 of the
        // binding array; the lower indices hold the root and the views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.phone_login_layout, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhonecomDemeterDdzEtTextAttrChanged = new InverseBindingListener() {
        // Runs when etPhone's text changes and writes that text into presenter.phoneInputObserver.
        // Nothing happens if the presenter or that field is null.
        @Override
        public void onChange() {
            // Inverse of presenter.phoneInputObserver.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            PhoneLoginFragment presenter = mPresenter;

            // The local named presenterCodeInputObserver actually holds getPhoneInputObserver(),
            // so etPhone's text goes to the phone field despite the name.
            if (presenter != null) {
                ObservableField<String> presenterCodeInputObserver = presenter.getPhoneInputObserver();
                if (presenterCodeInputObserver != null) {
                    presenterCodeInputObserver.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Both listeners are installed only on a full refresh (bit 0x40), and they read mPresenter
     * when the text changes, so a presenter set later is used without reinstalling them.
     */
    private InverseBindingListener etVercomDemeterDdzEtTextAttrChanged = new InverseBindingListener() {
        // Runs when etVerCode's text changes and writes that text into
        // presenter.codeInputObserver, with the same null rule.
        @Override
        public void onChange() {
            // Inverse of presenter.codeInputObserver.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerCode);
            // localize variables for thread safety
            PhoneLoginFragment presenter = mPresenter;

            if (presenter != null) {
                // The local named presenterPhoneInputObserver holds getCodeInputObserver(); the
                // names are crossed relative to the getters.
                ObservableField<String> presenterPhoneInputObserver = presenter.getCodeInputObserver();
                if (presenterPhoneInputObserver != null) {
                    presenterPhoneInputObserver.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PhoneLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views, indices 0 to 6, using sViewsWithIds for the two views
        // found only by id; sIncludes is null because the layout includes no other bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, that onFieldChange and updateRegistration
        // use; the views go to the parent constructor in that constructor's own parameter order.
        super(bindingComponent, root, 4
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.etPhone.setTag(null);
        this.etVerCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLogin.setTag(null);
        // setRootTag links this binding to root so that it can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 codeInputObserver, 0x2 loginEnabledObserver, 0x4 phoneInputObserver,
                // 0x8 countdownText, 0x10 presenter, 0x20 viewModel, 0x40 full refresh. 0x40 alone
                // is enough because every mask executeBindings tests includes it, and it is the
                // only bit that installs the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or field change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 goes to setPresenter and 9 to setViewModel, the same ids those setters pass to
     * notifyPropertyChanged; a value of the wrong type throws ClassCastException at the cast, and
     * any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((PhoneLoginFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((LoginVerityCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PhoneLoginFragment Presenter) {
        // The reference is stored before the bit is set, so the pass it triggers reads the new
        // presenter; 0x10 is in masks 0x51, 0x52 and 0x54, so all three presenter fields are
        // reread.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginVerityCodeViewModel ViewModel) {
        // 0x20 appears only in mask 0x68, so a new view model rereads countdownText and nothing
        // else.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 codeInputObserver, 1
     * loginEnabledObserver, 2 phoneInputObserver, 3 countdownText. Returning true makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterCodeInputObserver((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePresenterLoginEnabledObserver((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterPhoneInputObserver((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountdownText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterCodeInputObserver(ObservableField<String> PresenterCodeInputObserver, int fieldId) {
        // Only fieldId 0, the notification for the whole value that ObservableField.set sends,
        // sets a bit; any other property id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterLoginEnabledObserver(ObservableField<Boolean> PresenterLoginEnabledObserver, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterPhoneInputObserver(ObservableField<String> PresenterPhoneInputObserver, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountdownText(ObservableField<String> ViewModelCountdownText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLoginFragment presenter = mPresenter;
        LoginVerityCodeViewModel viewModel = mViewModel;
        String presenterCodeInputObserverGet = null;
        String presenterPhoneInputObserverGet = null;
        String viewModelCountdownTextGet = null;
        boolean presenterLoginEnabled = false;
        float presenterLoginEnabledAlpha = 0.0f;
        boolean presenterPhoneInputObserverGetIsEmptyNot = false;
        float presenterPhoneInputObserverGetIsEmptyAlpha = 0.0f;

        // 0x57 is 0x40, 0x10, 0x4, 0x2 and 0x1, which covers everything derived from the
        // presenter; a countdownText change alone (0x8) skips this block.
        if ((dirtyFlags & 0x57L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    ObservableField<String> presenterCodeInputObserver = null;
                    if (presenter != null) {
                        // read presenter.codeInputObserver
                        presenterCodeInputObserver = presenter.getCodeInputObserver();
                    }
                    // With no presenter or no field this passes null, which drops any listener
                    // held in slot 0; a non-null observable starts sending its changes to
                    // onFieldChange.
                    updateRegistration(0, presenterCodeInputObserver);


                    if (presenterCodeInputObserver != null) {
                        // read presenter.codeInputObserver.get()
                        presenterCodeInputObserverGet = presenterCodeInputObserver.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    ObservableField<Boolean> presenterLoginEnabledObserver = null;
                    if(presenter != null) {
                        // read presenter.loginEnabledObserver
                        presenterLoginEnabledObserver = presenter.getLoginEnabledObserver();
                    }
                    // The value read next goes through safeUnbox, which turns null into false, so
                    // with no presenter or no loginEnabledObserver tvLogin ends up disabled at
                    // alpha 0.6.
                    updateRegistration(1, presenterLoginEnabledObserver);


                    // read presenter.loginEnabledObserver.get()
                    presenterLoginEnabled = ViewDataBinding.safeUnbox(presenterLoginEnabledObserver != null ? presenterLoginEnabledObserver.get() : null);
                if((dirtyFlags & 0x52L) != 0) {
                    if(presenterLoginEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read presenter.loginEnabledObserver.get() ? 1.0f : 0.6f
                presenterLoginEnabledAlpha = presenterLoginEnabled ? 1.0f : 0.6f;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    ObservableField<String> presenterPhoneInputObserver = null;
                    if (presenter != null) {
                        // read presenter.phoneInputObserver
                        presenterPhoneInputObserver = presenter.getPhoneInputObserver();
                    }
                    updateRegistration(2, presenterPhoneInputObserver);


                    if (presenterPhoneInputObserver != null) {
                        // read presenter.phoneInputObserver.get()
                        presenterPhoneInputObserverGet = presenterPhoneInputObserver.get();
                    }


                    // read presenter.phoneInputObserver.get().isEmpty()
                    boolean presenterPhoneInputObserverGetIsEmpty = false;
                    // A null phone value leaves isEmpty false: "" gives a disabled tvGetCode at
                    // alpha 0.6, while null leaves it enabled at 1.0.
                    if (presenterPhoneInputObserverGet != null) {
                        presenterPhoneInputObserverGetIsEmpty = presenterPhoneInputObserverGet.isEmpty();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(presenterPhoneInputObserverGetIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read !(presenter.phoneInputObserver.get().isEmpty())
                presenterPhoneInputObserverGetIsEmptyNot = !presenterPhoneInputObserverGetIsEmpty;


                // read presenter.phoneInputObserver.get().isEmpty() ? 0.6f : 1.0f
                presenterPhoneInputObserverGetIsEmptyAlpha = presenterPhoneInputObserverGetIsEmpty ? 0.6f : 1.0f;
            }
        }
        // 0x68 is 0x40, 0x20 and 0x8, so only a full refresh, a new view model or a countdownText
        // change rereads it; presenter changes never do.
        if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelCountdownText = null;
                if (viewModel != null) {
                    // read viewModel.countdownText
                    viewModelCountdownText = viewModel.getCountdownText();
                }
                updateRegistration(3, viewModelCountdownText);


                if (viewModelCountdownText != null) {
                    // read viewModel.countdownText.get()
                    viewModelCountdownTextGet = viewModelCountdownText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {
            // etVerCode shows presenter.codeInputObserver, the same field its watcher writes back.
            // setText skips unchanged text, so that echo does not loop.
            TextViewBindingAdapter.setText(this.etVerCode, presenterCodeInputObserverGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers are attached only on a full refresh and stay in place through later
            // passes.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etPhonecomDemeterDdzEtTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etVercomDemeterDdzEtTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // etPhone mirrors presenter.phoneInputObserver. tvGetCode's enabled state and alpha
            // follow whether that value is empty.
            TextViewBindingAdapter.setText(this.etPhone, presenterPhoneInputObserverGet);
            this.tvGetCode.setEnabled(presenterPhoneInputObserverGetIsEmptyNot);
            // setAlpha exists from API level 11, so builds for older SDKs keep the view's default
            // alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.tvGetCode.setAlpha(presenterPhoneInputObserverGetIsEmptyAlpha);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // tvGetCode's text comes from countdownText while its enabled state comes from the
            // phone value, so the two update on different bits.
            TextViewBindingAdapter.setText(this.tvGetCode, viewModelCountdownTextGet);
        }
        // Example: loginEnabledObserver true gives alpha 1.0 and enabled; false or null gives
        // alpha 0.6 and disabled.
        if ((dirtyFlags & 0x52L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.tvLogin.setAlpha(presenterLoginEnabledAlpha);
            }
            this.tvLogin.setEnabled(presenterLoginEnabled);
        }
    }
}
