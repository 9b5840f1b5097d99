/*
 * Drives one row of a PK ranking list from a UserVideoItem and a PkRankListViewModel. The two
 * setters and the watched viewModel.user field OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, recomputes only the affected values and
 * writes them into the views. Avatar, nickname, rank and score text follow the item alone. Whether
 * nameView or scoreView is visible depends on comparing the current user's rank with the item's
 * rank. A click on nameView comes back through onItemClick, which passes the item to the view
 * model.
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
import com.ralrotia.orange.dance.singledance.PkRankListViewModel;
import com.ralrotia.orange.dance.singledance.PkUser;
import com.ralrotia.orange.dance.singledance.UserVideoItem;
import com.ralrotia.orange.listener.PositionClickListener;
import com.ralrotia.orange.uiview.DiamondImageView;

public class PkUserItemBinding extends PkRankItemBinding
        implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-work bits: 0x1 means viewModel.user changed, 0x2 the item was set, 0x4 the view
     * model was set, and 0x8 a full invalidation. Higher bits are only set on the local copy
     * inside executeBindings. The field starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView scoreView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public PkUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the row's 7 tagged views into an array indexed by binding tag. With
        // no includes and no id map, only tagged views are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PkUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves a single observable slot, slot 0, which executeBindings
        // uses for viewModel.user.
        super(bindingComponent, root, 1
            , (DiamondImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
        );
        // Each view's binding tag is cleared once the view has been mapped, so its tag is free for
        // other use afterwards.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.scoreView = (TextView) bindings[6];
        this.scoreView.setTag(null);
        this.nameText.setTag(null);
        this.rankText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Schedules the first complete bind of the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 lies inside both the 0xa item mask and the 0xf
                // mask, so the next pass recomputes every value and re-attaches the click
                // listener.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the field registered by updateRegistration(0, ...) in executeBindings;
                // this slot id must stay paired with that call.
                return onUserChanged((androidx.databinding.ObservableField<com.ralrotia.orange.dance.singledance.PkUser>) object, fieldId);
        }
        return false;
    }
    private boolean onUserChanged(androidx.databinding.ObservableField<com.ralrotia.orange.dance.singledance.PkUser> viewModelUser, int fieldId) {
        // A fieldId of 0 marks a change to the whole value. Any other property id returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setVideoItem(@Nullable UserVideoItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the variable id that setVariable routes here; requestRebind then schedules
        // executeBindings to apply the 0x2 bit.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PkRankListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout does not declare that
        // variable.
        if (1 == variableId) {
            setVideoItem((UserVideoItem) variable);
        } else if (9 == variableId) {
            setViewModel((PkRankListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        UserVideoItem item = this.item;
        PkRankListViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        // The item is forwarded even when it is null; only a missing view model drops the click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openUserVideoItem(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that races with this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserVideoItem item = this.item;
        PkRankListViewModel viewModel = this.viewModel;
        // item.rank
        long itemRank = 0L;
        // "" + item.rank
        String itemRankText = null;
        // item.score == 0
        boolean itemScoreLong0 = false;
        // item.headImgURL
        String itemHeadImgURL = null;
        // item.score
        long itemScore = 0L;
        // item.nickName
        String itemNickName = null;

        // 0xa means the item was set or a full invalidation occurred. With a null item, rank and
        // score stay 0, so the rank text becomes "0" and the score shows the pk_score_0 string.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.rank
                itemRank = item.getRank();
                // read item.headImgURL
                itemHeadImgURL = item.getHeadImgURL();
                // read item.score
                itemScore = item.getScore();
                // read item.nickName
                itemNickName = item.getNickName();
            }
            itemRankText = "" + itemRank;

            itemScoreLong0 = (itemScore) == (0L);
            // Records which branch of the score ternary is needed, 0x80 for zero and 0x40
            // otherwise, so the "" + score text is built only when it will be shown.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemScoreLong0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // viewModel.user.get().rank
        long viewModelUserGetRank = 0L;
        // viewModel.user.get().rank == 0
        boolean viewModelUserGetRankLong0 = false;
        // viewModel.user.get().rank != 0
        boolean viewModelUserGetRankNot0 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<PkUser> viewModelUser = null;
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.getUser();
            }
            // Re-registering slot 0 on each pass moves the listener to the current user field. A
            // null view model or empty field leaves the user rank at 0.
            updateRegistration(0, viewModelUser);
            PkUser viewModelUserGet = null;
            if (viewModelUser != null) {
                // read viewModel.user.get()
                viewModelUserGet = viewModelUser.get();
            }
            if (viewModelUserGet != null) {
                // read viewModel.user.get().rank
                viewModelUserGetRank = viewModelUserGet.getRank();
            }
            viewModelUserGetRankLong0 = (viewModelUserGetRank) == (0L);
            viewModelUserGetRankNot0 = (viewModelUserGetRank) != (0L);
            // 0x200 and 0x100 mark the user rank as zero or non-zero for one comparison; 0x2000
            // and 0x1000 do the same for the other.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelUserGetRankLong0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelUserGetRankNot0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // "" + item.score
        String itemScoreText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            itemScoreText = "" + itemScore;
        }

        // viewModel.user.get().rank < item.rank
        boolean userRankLessThanItemRank = false;
        // viewModel.user.get().rank >= item.rank
        boolean userRankNotLessThanItemRank = false;
        // item.rank is read again here because, when only the view model changed, the item block
        // above was skipped and itemRank would still be 0.
        if ((dirtyFlags & 0x2100L) != 0) {
            if (item != null) {
                // read item.rank
                itemRank = item.getRank();
            }
            // Both comparisons come out false when the user rank is 0, because then neither 0x2000
            // nor 0x100 is set.
            userRankLessThanItemRank = ((dirtyFlags & 0x2000L) != 0) && (viewModelUserGetRank) < (itemRank);
            userRankNotLessThanItemRank = ((dirtyFlags & 0x100L) != 0) && (viewModelUserGetRank) >= (itemRank);
        }

        // item.score == 0 ? @string/pk_score_0 : "" + item.score
        String itemScoreDisplayText = ((dirtyFlags & 0xaL) != 0) ? ((itemScoreLong0) ? (this.scoreText.getResources().getString(R.string.pk_score_0)) : (itemScoreText)) : (null);

        int scoreViewVisibility = 0;
        int nameViewVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // Exactly one of the two views ends up visible. With user rank 3 and item rank 5, 3 <
            // 5, so scoreView is VISIBLE and nameView GONE. With user rank 7 against 5, or user
            // rank 0, nameView is VISIBLE and scoreView GONE.
            if (viewModelUserGetRankLong0) {
                userRankNotLessThanItemRank = true;
            }
            if (!viewModelUserGetRankNot0) {
                userRankLessThanItemRank = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (userRankNotLessThanItemRank) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (userRankLessThanItemRank) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            scoreViewVisibility = ((userRankLessThanItemRank) ? (View.VISIBLE) : (View.GONE));
            nameViewVisibility = ((userRankNotLessThanItemRank) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The URL may be null; ic_avatar_none is passed for both drawable arguments.
            BindingAdapters.setImageSrcWithPlaceholder(this.avatarImage, itemHeadImgURL, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar_none));
            TextViewBindingAdapter.setText(this.nameText, itemNickName);
            TextViewBindingAdapter.setText(this.rankText, itemRankText);
            TextViewBindingAdapter.setText(this.scoreText, itemScoreDisplayText);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.nameView.setVisibility(nameViewVisibility);
            this.scoreView.setVisibility(scoreViewVisibility);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nameView.setOnClickListener(clickListener);
        }
    }
}
