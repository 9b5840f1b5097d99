/*
 * Binds a UserVideoItem to a ranking row: an avatar, a nickname, a rank-and-points line, a tab
 * label shown for highlighted items, and a scale that shrinks unselected rows. The item's
 * highlighted and selected ObservableFields are registered as slots 0 and 1, so changing them
 * updates only their own views. A new item or a full invalidation refreshes everything. The dirty
 * bits are 0x1 for highlighted, 0x2 for selected, 0x4 for the item and 0x8 for invalidateAll, and
 * each write block in executeBindings checks its own mix of them.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.dance.singledance.UserVideoItem;
import com.ralrotia.orange.uiview.DiamondImageView;

public class SingleDanceItemBinding extends SingleDanceBaseBinding {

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
    private final ConstraintLayout itemLayout;
    @NonNull
    private final DiamondImageView ivAvatar;
    @NonNull
    private final TextView tvNickName;
    @NonNull
    private final TextView tvRankPoints;

    public SingleDanceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by binding tags: the root layout at 0, the avatar, nickname and
        // rank text at 1 to 3, and the tab text at 4, which the base class keeps as a public
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SingleDanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots, one for each observable field registered in executeBindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
        );
        this.unnameGlobalAllRankingTab.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.ivAvatar = (DiamondImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvRankPoints = (TextView) bindings[3];
        this.tvRankPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in the 0xc, 0xd and 0xe masks, so one invalidation rebinds every
                // view.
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
        // Variable id 4 is the only one accepted; other ids return false.
        if (4 == variableId) {
            setVideoItem((UserVideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable UserVideoItem VideoItem) {
        // Bit 0x4 is also in all three masks, so a new item rebinds every view and moves both
        // registrations to its fields.
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the field from getHighlighted and slot 1 the one from getSelected. The
        // handlers turn a change in them into bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onTabVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTabVisibleChanged(ObservableField<Boolean> Field, int fieldId) {
        // Only property id 0, sent when the field's value is set, marks the slot dirty. Returning
        // true has the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableField<Boolean> Field, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so changes made during the pass start
            // another pass.
            mDirtyFlags = 0;
        }
        float videoItemSelectedGetBooleanValue10f09f = 0;
        UserVideoItem videoItem = mVideoItem;
        String videoItemNickName = null;
        long videoItemRank = 0;
        String videoItemUserHead = null;
        String rankPointsText = null;
        int videoItemPersonalVISIBLEINVISIBLE = 0;
        int videoItemTabVisibleGetBooleanValueVISIBLEGONE = 0;
        boolean videoItemPersonal = false;
        long videoItemPoints = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc means a new item or a full invalidation. A change of highlighted or
            // selected alone skips these reads and the matching writes.
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null item, rank and score stay 0, the names and URL stay null and hasUser
                // stays false, so the row is made invisible.
                if (videoItem != null) {
                    // read videoItem.rank
                    videoItemRank = videoItem.getRank();
                    // read videoItem.nickName
                    videoItemNickName = videoItem.getNickName();
                    // read videoItem.headImgURL
                    videoItemUserHead = videoItem.getHeadImgURL();
                    // read videoItem.score
                    videoItemPoints = videoItem.getScore();
                    // read videoItem.hasUser()
                    videoItemPersonal = videoItem.hasUser();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(videoItemPersonal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read @string/rank_points with videoItem.rank and videoItem.points
                rankPointsText = tvRankPoints.getResources().getString(R.string.rank_points, videoItemRank, videoItemPoints);
                // read videoItem.personal ? View.VISIBLE : View.INVISIBLE
                videoItemPersonalVISIBLEINVISIBLE = ((videoItemPersonal) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // read videoItem.highlighted
                ObservableField<Boolean> videoItemTabVisible = ((videoItem != null) ? videoItem.getHighlighted() : null);
                // updateRegistration moves slot 0's listener to this item's field, dropping it
                // when the item or field is null.
                updateRegistration(0, videoItemTabVisible);
                // read videoItem.highlighted.get()
                boolean videoItemTabVisibleGet = safeUnbox((videoItemTabVisible != null) ? videoItemTabVisible.get() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(videoItemTabVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read videoItem.highlighted.get() ? View.VISIBLE : View.GONE
                videoItemTabVisibleGetBooleanValueVISIBLEGONE = ((videoItemTabVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read videoItem.selected
                ObservableField<Boolean> videoItemSelected = ((videoItem != null) ? videoItem.getSelected() : null);
                updateRegistration(1, videoItemSelected);
                // read videoItem.selected.get()
                boolean videoItemSelectedGet = safeUnbox((videoItemSelected != null) ? videoItemSelected.get() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(videoItemSelectedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read videoItem.selected.get() ? 1.0f : 0.9f
                videoItemSelectedGetBooleanValue10f09f = ((videoItemSelectedGet) ? (1.0f) : (0.9f));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.unnameGlobalAllRankingTab.setVisibility(videoItemTabVisibleGetBooleanValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemLayout.setVisibility(videoItemPersonalVISIBLEINVISIBLE);
            // The same ic_avatar_none drawable is passed for both drawable arguments.
            BindingAdapters.setImageSrcWithPlaceholder(this.ivAvatar, videoItemUserHead, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_avatar_none));
            TextViewBindingAdapter.setText(this.tvNickName, videoItemNickName);
            TextViewBindingAdapter.setText(this.tvRankPoints, rankPointsText);
        }
        // setScaleX and setScaleY exist from API 11, hence the SDK check; below that level the
        // selected state has no visible effect.
        if ((dirtyFlags & 0xeL) != 0
            && getBuildSdkInt() >= 11) {

                this.itemLayout.setScaleX(videoItemSelectedGetBooleanValue10f09f);
                this.itemLayout.setScaleY(videoItemSelectedGetBooleanValue10f09f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
