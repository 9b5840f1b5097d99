/*
 * Binds a profile editing dialog to a PersonalEditInfoVM. The EditText shows
 * viewModel.nickNameField and writes edits back into it, and the avatar image loads
 * viewModel.avatarField with ic_avatar_none as placeholder and error image. Setting the view
 * model, a change in either observed field, or invalidateAll ORs a bit into mDirtyFlags and
 * requests a rebind, and executeBindings recomputes only the flagged parts. Bits: 0x1 nickname
 * changed, 0x2 avatar changed, 0x4 view model replaced, 0x8 full invalidate.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

public class PersonalEditInfoBindingImpl extends PersonalEditInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 3);
        sViewsWithIds.put(R.id.bn_save, 4);
        // Indices 3 to 5 are views found by id; 1 (avatar) and 2 (EditText) are bound by this
        // class, and 0 is the root.
        sViewsWithIds.put(R.id.iv_close, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change reported through the watcher attached in executeBindings. It
        // copies the EditText's text into nickNameField and does nothing when the view model or
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickNameField
            //         is viewModel.nickNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickNameField
            androidx.databinding.ObservableField<java.lang.String> viewModelNickNameField = null;
            // viewModel.nickNameField != null
            boolean viewModelNickNameFieldJavaLangObjectNull = false;
            // viewModel
            com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickNameField = viewModel.getNickNameField();

                viewModelNickNameFieldJavaLangObjectNull = (viewModelNickNameField) != (null);
                if (viewModelNickNameFieldJavaLangObjectNull) {




                    // This set() notifies slot 0, so onNameChanged flags 0x1 and the next pass
                    // writes the same text back to the EditText.
                    viewModelNickNameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // State field.
    private long mDirtyFlags = -1;
    public PersonalEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonalEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is nickNameField, slot 1 is avatarField.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.ralrotia.basic.ui.layout.NBLinearLayout) bindings[3]
            , (com.ralrotia.basic.ui.text.NBEditText) bindings[2]
            , (com.ralrotia.orange.uiview.DiamondImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.inputEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the text watcher, and it is also inside masks
                // 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the view model, is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model refreshes the nickname and the avatar
            // and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAvatarChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        // fieldId 0 is what ObservableField.set() reports for a whole-value change; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarChanged(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> nickNameField = null;
        androidx.databinding.ObservableField<java.lang.String> avatarField = null;
        com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM viewModel = mViewModel;
        java.lang.String nickNameFieldValue = null;
        java.lang.String avatarFieldValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: the user types, so the flags become 0x1; 0x1 & 0xd is nonzero, so the text
            // is reread and set, while 0x1 & 0xe is zero, so the avatar is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickNameField
                    nickNameField = viewModel.getNickNameField();
                }
                // Points slot 0 at the current nickNameField, or unregisters it when the view
                // model or field is null.
                updateRegistration(0, nickNameField);

                // read viewModel.nickNameField.get()
                nickNameFieldValue = nickNameField != null ? nickNameField.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarField
                    avatarField = viewModel.getAvatarField();
                }
                // Same as slot 0 but for avatarField, routing its changes to onAvatarChanged.
                updateRegistration(1, avatarField);

                // read viewModel.avatarField.get()
                avatarFieldValue = avatarField != null ? avatarField.get() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, nickNameFieldValue);
        }
        // Only a full invalidate, such as the one from the constructor, attaches the watcher; the
        // other bits never reach this branch.
        if ((dirtyFlags & 0x8L) != 0) {
            // The three text callbacks are null; only the inverse listener receives changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // placeholder and error image are both @drawable/ic_avatar_none
            com.ralrotia.orange.adapter.BindingAdapters.setImageSrcWithPlaceholder(this.avatar, avatarFieldValue, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_avatar_none));
        }
    }
}
