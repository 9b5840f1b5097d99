/*
 * Binds an episode list item to a BeautyStoryEpisodeUiBean. The root ConstraintLayout gets a
 * locked or unlocked background from the bean's locked field, and an overlay view gets a border
 * drawable while the bean's selected field is true. setEpisode, the two ObservableField callbacks
 * and invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock and recomputes only the parts whose bits are set. Bits:
 * 0x1 selected changed, 0x2 locked changed, 0x4 episode replaced, 0x8 full invalidate.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.beautystory.list.BeautyStoryEpisodeUiBean;

public class EpisodeItemBindingImpl extends BeautyStoryEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.lock_mask, 3);
        sViewsWithIds.put(R.id.episode_name, 4);
        sViewsWithIds.put(R.id.episode_info, 5);
        sViewsWithIds.put(R.id.level_rect, 6);
        sViewsWithIds.put(R.id.level_img, 7);
        sViewsWithIds.put(R.id.level_score, 8);
        // Indices 2 to 9 are the views passed to the base class; 0 (root) and 1 (border overlay)
        // are bound here.
        sViewsWithIds.put(R.id.level_group, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    // State field.
    private long mDirtyFlags = -1;
    public EpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 tracks item.selected, slot 1 tracks item.locked.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks 0xd and 0xe, so a full invalidate redoes the border and
                // the background.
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
        // Only variable id 1 is accepted; any other id returns false so the caller knows it was
        // not set.
        if (1 == variableId) {
            setEpisode((com.ralrotia.orange.beautystory.list.BeautyStoryEpisodeUiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpisode(@Nullable com.ralrotia.orange.beautystory.list.BeautyStoryEpisodeUiBean Episode) {
        this.item = Episode;
        synchronized(this) {
            // 0x4 is in both masks, so a new bean rebinds both its selected and locked state and
            // moves the field registrations to the new bean's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFieldOneChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldZeroChanged(androidx.databinding.ObservableField<java.lang.Boolean> item, int fieldId) {
        // fieldId 0 is what a whole-value set() on the ObservableField reports; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldOneChanged(androidx.databinding.ObservableField<java.lang.Boolean> item, int fieldId) {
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
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeautyStoryEpisodeUiBean item = this.item;
        Drawable itemLockedBackground = null;
        Drawable itemSelectedBorder = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means selected changed, episode replaced or full invalidate. Example: only the
            // selected field fired, so the flags are 0x1; 0x1 & 0xd is nonzero, so the border is
            // recomputed, and 0x1 & 0xe is zero, so the background is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> itemSelected = null;
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                }
                // Moves slot 0's listener to the current field, or drops it when the bean or field
                // is null, so later set() calls reach onFieldZeroChanged.
                updateRegistration(0, itemSelected);

                // read item.selected.get()
                boolean itemSelectedValue = ViewDataBinding.safeUnbox(itemSelected != null ? itemSelected.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemSelectedValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read item.selected.get() ? @drawable/bg_beauty_episode_border : null
                if (itemSelectedValue) {
                    // The drawable is only loaded when selected; otherwise itemSelectedBorder
                    // stays null and the overlay's background is cleared.
                    itemSelectedBorder = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_beauty_episode_border);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> itemLocked = null;
                if (item != null) {
                    // read item.locked
                    itemLocked = item.isLocked();
                }
                updateRegistration(1, itemLocked);

                // read item.locked.get()
                boolean itemLockedValue = ViewDataBinding.safeUnbox(itemLocked != null ? itemLocked.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemLockedValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.locked.get() ? @drawable/bg_beauty_lock_episode : @drawable/bg_beauty_unlock_episode
                int itemLockedBackgroundRes = itemLockedValue ? R.drawable.bg_beauty_lock_episode : R.drawable.bg_beauty_unlock_episode;
                itemLockedBackground = AppCompatResources.getDrawable(mboundView0.getContext(), itemLockedBackgroundRes);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded by the same mask as the computation, so itemLockedBackground is never
            // applied while still holding its null default from a skipped branch.
            ViewBindingAdapter.setBackground(this.mboundView0, itemLockedBackground);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, itemSelectedBorder);
        }
    }
}
