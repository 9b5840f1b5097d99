/*
 * Binds one ShareTargetBean to a row made of a layout, a status icon and a name. Setting the bean
 * or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the
 * bean's name and done flag and writes the text, text color and icon together. No observable
 * fields are registered, so changes inside a bean appear only after setShareData is called again
 * or the binding is invalidated.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.share.ShareTargetBean;

public class ShareDataItemBinding extends ShareDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout targetLayout;
    @NonNull
    private final ImageView targetStatusIcon;
    @NonNull
    private final TextView targetName;

    public ShareDataItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so mapBindings fills the three slots only from binding tags, with
        // the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
        );
        this.targetLayout = (LinearLayout) bindings[0];
        this.targetLayout.setTag(null);
        this.targetStatusIcon = (ImageView) bindings[1];
        this.targetStatusIcon.setTag(null);
        this.targetName = (TextView) bindings[2];
        this.targetName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit and 0x1 the bean bit; either one falls in the
                // 0x3 mask and refreshes all three views.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted; other ids return false and leave the bean
        // unchanged.
        if (1 == variableId) {
            setShareData((ShareTargetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareData(@Nullable ShareTargetBean ShareData) {
        // A null bean is allowed and is shown as not done with no name.
        this.mShareData = ShareData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so there is no slot to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareTargetBean shareData = mShareData;
        boolean shareDataDone = false;
        int shareDataDoneColorWhiteColorTextHint = 0;
        String shareDataName = null;
        Drawable shareDataDoneTargetDoneTargetDoing = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read shareData != null ? shareData.done : false
                    shareDataDone = ((shareData != null) ? shareData.isDone() : false);
                    // read shareData.name
                    shareDataName = ((shareData != null) ? shareData.getName() : null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(shareDataDone) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read shareData.done ? @color/white : @color/text_hint
                shareDataDoneColorWhiteColorTextHint = ((shareDataDone) ? (getColorFromResource(targetName, R.color.white)) : (getColorFromResource(targetName, R.color.text_hint)));
                // read shareData.done ? @drawable/target_done : @drawable/target_doing
                shareDataDoneTargetDoneTargetDoing = shareDataDone ? AppCompatResources.getDrawable(targetStatusIcon.getContext(), R.drawable.target_done) : AppCompatResources.getDrawable(targetStatusIcon.getContext(), R.drawable.target_doing);
        }
        // Icon, name and color are written in the same block, so after a pass all three reflect
        // the same bean.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.targetStatusIcon, shareDataDoneTargetDoneTargetDoing);
            TextViewBindingAdapter.setText(this.targetName, shareDataName);
            this.targetName.setTextColor(shareDataDoneColorWhiteColorTextHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
