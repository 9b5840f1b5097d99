/*
 * Binds one course list item to a CourseData and a CourseListViewModel. The course data supplies
 * the title, summary, difficulty and dance-type texts; the view model supplies the preview toggle,
 * the three user-video tabs, the count styling and the click listeners. Setters and observable
 * callbacks OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, recomputes only the values whose masks match, and pushes them to the views
 * and to the three included tab bindings. Clicks come back through PositionClickListener to
 * onItemClick, which forwards them to the view model.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.base.EventViewModel;
import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;
import com.ralrotia.orange.dance.singledance.CourseListPreviewBean;
import com.ralrotia.orange.dance.singledance.UserVideoItem;
import com.ralrotia.orange.listener.PositionClickListener;

import java.util.ArrayList;

import org.libpag.PAGView;

public class SingleDanceCourseBinding extends CourseItemBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 11 includes course_detail_item three times, into slots 15, 16 and 17. The
        // constructor passes those slots on as the SingleDanceBaseBinding tabs.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(11,
                new String[]{"course_detail_item", "course_detail_item", "course_detail_item"},
                new int[]{15, 16, 17},
                new int[]{R.layout.course_detail_item, R.layout.course_detail_item, R.layout.course_detail_item});
        // Views that have an id but no binding expression get slots 18 to 20, so the 21-slot array
        // covers indexes 0 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.imageView2, 19);
        sViewsWithIds.put(R.id.textView11, 20);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The six listeners are built once in the constructor and attached only on a full
     * invalidation. Each is created with this binding as its callback and a source id that
     * onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    // field mask
    private long dirtyFlags = -1L;
    public SingleDanceCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private SingleDanceCourseBinding(DataBindingComponent i, View root, Object[] event) {
        // Seven observable local fields are tracked, ids 0 to 6, matching the cases of
        // onFieldChange.
        super(i, root, 7, (Group) event[12], (TextView) event[1], (ImageView) event[19], (ImageView) event[10], (CardView) event[13], (TextView) event[9], (TextView) event[8], (SingleDanceBaseBinding) event[15], (SingleDanceBaseBinding) event[16], (SingleDanceBaseBinding) event[17], (LinearLayout) event[11], (LinearLayout) event[7], (PAGView) event[14], (TextView) event[6], (TextView) event[20], (TextView) event[2], (TextView) event[3], (TextView) event[4], (TextView) event[5], (View) event[18]);
        // Clearing the tags removes the binding markers that mapBindings read from the inflated
        // views.
        this.group.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) event[0];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        // Marking the tabs as contained makes their own rebind requests go through this binding.
        setContainedBinding(this.leftTab);
        setContainedBinding(this.middleTab);
        setContainedBinding(this.rightTab);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.animView.setTag(null);
        this.durationText.setTag(null);
        this.levelText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 6);
        mCallback5 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 5);
        mCallback7 = new PositionClickListener(this, 1);
        // Replaces the initial -1 with 0x200 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Each on...Changed handler reacts only to field id 0, meaning the whole observable changed,
     * and marks one dirty bit. Returning true tells the caller that a rebind is needed.
     */
    private boolean onPreviewFieldChanged(ObservableField<Boolean> preview, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 tracks the total-count ObservableLong, which is registered at local field 2.
     */
    private boolean onRankChanged(ObservableLong rank, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 tracks the user-video list, registered at local field 0; the list decides which tabs
     * get a video.
     */
    private boolean onVideoListChanged(ObservableArrayList<UserVideoItem> userVideos, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDetailItemChanged(SingleDanceBaseBinding singleDanceBaseBinding, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDetailItemTwoChanged(SingleDanceBaseBinding singleDanceBaseBinding, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDetailItemThreeChanged(SingleDanceBaseBinding singleDanceBaseBinding, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 tracks the has-count ObservableBoolean registered at local field 6, which switches
     * the count text, colors and sizes.
     */
    private boolean onPlayingChanged(ObservableBoolean playing, int i) {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: 0x200 alone stands for "rebind everything", and
            // every mask tested in executeBindings contains it. The three tabs are invalidated
            // too, because this binding's bits do not cover their state.
            this.dirtyFlags = 512L;
        }
        this.leftTab.invalidateAll();
        this.middleTab.invalidateAll();
        this.rightTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included tab counts as pending for this item.
        if (this.leftTab.hasPendingBindings()) {
            return true;
        }
        if (this.middleTab.hasPendingBindings()) {
            return true;
        }
        if (this.rightTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 9 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows it was not handled.
        if (1 == variableId) {
            setCourseData((CourseData) variable);
        }
        else if (9 == variableId) {
            setViewModel((CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseData(@Nullable CourseData courseData) {
        this.mCourseData = courseData;
        synchronized(this) {
            // Bit 0x80 only affects the course-data texts (mask 0x280), so new course data leaves
            // the views derived from the view model untouched.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CourseListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every view-model mask (0x301, 0x310, 0x300, 0x344, 0x340). A new
            // view model therefore recomputes all of them and re-registers its observables.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tabs get the same owner, so the included bindings observe with the same lifecycle as
        // this item.
        this.leftTab.setLifecycleOwner(lifecycleOwner);
        this.middleTab.setLifecycleOwner(lifecycleOwner);
        this.rightTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. fieldId is
        // forwarded so each handler can ignore any change other than 0.
        switch (localFieldId) {
            case 0:
                return onVideoListChanged((ObservableArrayList<UserVideoItem>) object, fieldId);
            case 1:
                return onDetailItemTwoChanged((SingleDanceBaseBinding) object, fieldId);
            case 2:
                return onRankChanged((ObservableLong) object, fieldId);
            case 3:
                return onDetailItemChanged((SingleDanceBaseBinding) object, fieldId);
            case 4:
                return onPreviewFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onDetailItemThreeChanged((SingleDanceBaseBinding) object, fieldId);
            case 6:
                return onPlayingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost. The bits are 0x1 video
        // list, 0x4 total count, 0x10 preview, 0x40 has-count, 0x80 course data, 0x100 view model
        // and 0x200 full invalidation. Higher bits are added locally to record which side of a
        // condition was taken.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CourseData courseData = this.mCourseData;
        CourseListViewModel viewModel = this.mViewModel;
        String courseName;
        String courseSummary;
        String danceTypeName;
        Drawable difficultyIcon;
        String difficultyText;
        // Mask 0x280 means full invalidation or new course data. With a null CourseData all five
        // values stay null, which clears the texts and the icon.
        if ((dirtyFlags & 0x280L) != 0L && courseData != null) {
            courseName = courseData.getCourseTitle();
            courseSummary = courseData.getSummary();
            danceTypeName = courseData.getDanceTypeName();
            difficultyIcon = courseData.getDifficultyIcon();
            difficultyText = courseData.getDifficultyText();
        } else {
            difficultyText = null;
            courseName = null;
            courseSummary = null;
            danceTypeName = null;
            difficultyIcon = null;
        }
        Boolean isPreviewValue;
        View.OnClickListener pkClickListener;
        View.OnClickListener toggleClickListener;
        int tagBackgroundColor;
        boolean hasThirdVideo;
        int priceTextColor;
        boolean hasSecondVideo;
        boolean hasFirstVideo;
        int tagTextColor;
        Drawable rankBackground;
        boolean hasCount;
        String previewText;
        ArrayList<UserVideoItem> userVideos;
        boolean notPreview;
        int priceTextSize;
        // Mask 0x355 joins every bit that a view-model value can depend on. Course data alone
        // (0x80) skips this block and leaves these values at their defaults, and the later masks
        // then skip the matching views.
        if ((dirtyFlags & 0x355L) != 0L) {
            long videoListFlags = dirtyFlags & 0x301L;
            ObservableArrayList<UserVideoItem> userVideoList;
            if (videoListFlags != 0L) {
                if (viewModel != null) {
                    userVideoList = viewModel.getUserVideos();
                } else {
                    userVideoList = null;
                }
                // Re-registering slot 0 with the current list, or null, moves change tracking to
                // whichever list the view model now holds.
                updateRegistration(0, userVideoList);
                int videoListSize;
                if (userVideoList != null) {
                    videoListSize = userVideoList.size();
                } else {
                    videoListSize = 0;
                }
                // Example: a list of two items gives hasFirst and hasSecond true and hasThird
                // false. That adds bits 0x800000, 0x20000000 and 0x1000, and the tabs later
                // receive items 0, 1 and null.
                hasSecondVideo = videoListSize > 1;
                hasFirstVideo = videoListSize > 0;
                hasThirdVideo = videoListSize > 2;
                if (videoListFlags != 0L) {
                    dirtyFlags |= hasSecondVideo ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    dirtyFlags |= hasFirstVideo ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    dirtyFlags |= hasThirdVideo ? 0x2000L : 0x1000L;
                }
            } else {
                hasThirdVideo = false;
                hasSecondVideo = false;
                hasFirstVideo = false;
                userVideoList = null;
            }
            long previewFlags = dirtyFlags & 0x310L;
            if (previewFlags != 0L) {
                CourseListPreviewBean selectionState;
                if (viewModel != null) {
                    selectionState = viewModel.getSelectionState();
                } else {
                    selectionState = null;
                }
                ObservableField<Boolean> isPreview;
                if (selectionState != null) {
                    isPreview = selectionState.isPreview();
                } else {
                    isPreview = null;
                }
                updateRegistration(4, isPreview);
                if (isPreview != null) {
                    isPreviewValue = isPreview.get();
                } else {
                    isPreviewValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing preview field counts as
                // not previewing. cardView still gets the raw value, which may be null.
                boolean previewing = ViewDataBinding.safeUnbox(isPreviewValue);
                if (previewFlags != 0L) {
                    dirtyFlags |= previewing ? (0x8000L | 0x200000L) : (0x4000L | 0x100000L);
                }
                notPreview = !previewing;
                // While previewing, the toggle text offers to exit preview; otherwise it offers to
                // enter it.
                previewText = previewing ? this.levelText.getResources().getString(R.string.single_dance_preview_exit) : this.levelText.getResources().getString(R.string.single_dance_preview);
            } else {
                notPreview = false;
                isPreviewValue = null;
                previewText = null;
            }
            // These two listeners only change with the view model, so mask 0x300, without any
            // observable bit, is enough.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                pkClickListener = viewModel.getPkClickListener();
                toggleClickListener = viewModel.getToggleClickListener();
            } else {
                pkClickListener = null;
                toggleClickListener = null;
            }
            // Mask 0x344 adds the total-count bit 0x4 to 0x340 because the count text depends on
            // both has-count and the total. The colors and sizes in the 0x340 branch do not depend
            // on the total.
            if ((dirtyFlags & 0x344L) != 0L) {
                ObservableBoolean hasCountField;
                if (viewModel != null) {
                    hasCountField = viewModel.getHasCount();
                } else {
                    hasCountField = null;
                }
                userVideos = userVideoList;
                updateRegistration(6, hasCountField);
                if (hasCountField != null) {
                    hasCount = hasCountField.get();
                } else {
                    hasCount = false;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    dirtyFlags |= hasCount
                            ? (0x800L | 0x20000L | 0x80000L | 0x8000000L | 0x80000000L)
                            : (0x400L | 0x10000L | 0x40000L | 0x4000000L | 0x40000000L);
                }
                if ((dirtyFlags & 0x344L) != 0L) {
                    // 0x2000000 is set only when has-count is true. Only that bit lets the total
                    // count be read and registered below.
                    dirtyFlags |= hasCount ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    tagTextColor = hasCount ? getColorFromResource(this.tagText, R.color.black) : getColorFromResource(this.tagText, R.color.color_60_alpha_white);
                    // With a count: black price and tag text, a transparent tag background, the
                    // yellow rank shape and a price size of 20. Without one: color_60_alpha_white
                    // text, a black tag background, the black rank shape and a size of 12.
                    priceTextSize = hasCount ? 20 : 12;
                    rankBackground = hasCount ? AppCompatResources.getDrawable(this.rightLayout.getContext(), R.drawable.shape_course_my_rank_yellow) : AppCompatResources.getDrawable(this.rightLayout.getContext(), R.drawable.shape_course_my_rank_black);
                    priceTextColor = hasCount ? getColorFromResource(this.priceText, R.color.black) : getColorFromResource(this.priceText, R.color.color_60_alpha_white);
                    tagBackgroundColor = hasCount ? getColorFromResource(this.tagText, R.color.transparent) : getColorFromResource(this.tagText, R.color.black);
                } else {
                    priceTextSize = 0;
                    rankBackground = null;
                    tagBackgroundColor = 0;
                    priceTextColor = 0;
                    tagTextColor = 0;
                }
            } else {
                userVideos = userVideoList;
                priceTextSize = 0;
                rankBackground = null;
                tagTextColor = 0;
                tagBackgroundColor = 0;
                priceTextColor = 0;
                hasCount = false;
            }
        } else {
            previewText = null;
            priceTextColor = 0;
            isPreviewValue = null;
            priceTextSize = 0;
            userVideos = null;
            hasCount = false;
            hasThirdVideo = false;
            rankBackground = null;
            tagTextColor = 0;
            tagBackgroundColor = 0;
            notPreview = false;
            hasSecondVideo = false;
            hasFirstVideo = false;
            pkClickListener = null;
            toggleClickListener = null;
        }
        UserVideoItem firstVideo;
        // Bit 0x800000 is set only when the list has at least one item, so get(0) cannot run past
        // the end. The same holds for 0x20000000 with index 1 and 0x2000 with index 2.
        if ((dirtyFlags & 0x800000L) != 0L && userVideos != null) {
            firstVideo = userVideos.get(0);
        } else {
            firstVideo = null;
        }
        UserVideoItem thirdVideo;
        if ((dirtyFlags & 0x2000L) != 0L && userVideos != null) {
            thirdVideo = userVideos.get(2);
        } else {
            thirdVideo = null;
        }
        String totalCountText;
        // Example: a rank change alone (0x4) matches 0x355 and 0x344, so has-count is re-read. If
        // it is true, 0x2000000 is added and the total is re-read, while the 0x340 styling block
        // is skipped.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            ObservableLong totalCount;
            if (viewModel != null) {
                totalCount = viewModel.getTotalCount();
            } else {
                totalCount = null;
            }
            updateRegistration(2, totalCount);
            // A null ObservableLong shows as "0".
            totalCountText = String.valueOf(totalCount != null ? totalCount.get() : 0L);
        } else {
            totalCountText = null;
        }
        UserVideoItem secondVideo;
        if ((dirtyFlags & 0x20000000L) != 0L && userVideos != null) {
            secondVideo = userVideos.get(1);
        } else {
            secondVideo = null;
        }
        long videoFlags = dirtyFlags & 0x301L;
        if (videoFlags != 0L) {
            if (!hasThirdVideo) {
                thirdVideo = null;
            }
            if (!hasFirstVideo) {
                firstVideo = null;
            }
            if (!hasSecondVideo) {
                secondVideo = null;
            }
        } else {
            thirdVideo = null;
            secondVideo = null;
            firstVideo = null;
        }
        long hasCountFlags = dirtyFlags & 0x344L;
        if (hasCountFlags != 0L) {
            // Without a count the text becomes the not_yet string, and the total is not read in
            // that case.
            if (!hasCount) {
                totalCountText = this.priceText.getResources().getString(R.string.not_yet);
            }
        } else {
            totalCountText = null;
        }
        // On a preview change, group follows notPreview, cardView follows the preview value, and
        // the toggle is relabelled.
        if ((dirtyFlags & 0x310L) != 0L) {
            BindingAdapters.bindVisibility(this.group, notPreview);
            BindingAdapters.bindVisibility(this.cardView, isPreviewValue);
            TextViewBindingAdapter.setText(this.levelText, previewText);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, courseName);
            TextViewBindingAdapter.setText(this.countText, courseSummary);
            TextViewBindingAdapter.setText(this.statusText, difficultyText);
            BindingAdapters.setDrawableSize(this.statusText, 10, difficultyIcon);
            TextViewBindingAdapter.setText(this.noteText, danceTypeName);
        }
        // The fixed listeners, the animation asset and the toggle icon are set only on full
        // invalidation, because nothing they use can change afterwards.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.coverImage.setOnClickListener(this.mCallback3);
            this.leftTab.getRoot().setOnClickListener(this.mCallback2);
            this.middleTab.getRoot().setOnClickListener(this.mCallback6);
            this.rightTab.getRoot().setOnClickListener(this.mCallback4);
            this.rightLayout.setOnClickListener(this.mCallback5);
            BindingAdapters.setPagPath(this.animView, "assets://pag/btnnnn_sigledanceGame_start.pag", true);
            this.durationText.setOnClickListener(this.mCallback7);
            BindingAdapters.setDrawableSize(this.levelText, 15, AppCompatResources.getDrawable(this.levelText.getContext(), R.drawable.icon_pk_play));
        }
        if (hasCountFlags != 0L) {
            TextViewBindingAdapter.setText(this.priceText, totalCountText);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.priceText.setTextColor(priceTextColor);
            // TextView.setTextSize(float) takes scaled pixels, so 20 and 12 are sp.
            this.priceText.setTextSize(priceTextSize);
            ViewBindingAdapter.setBackground(this.tagText, Converters.convertColorToDrawable(tagBackgroundColor));
            this.tagText.setTextColor(tagTextColor);
            ViewBindingAdapter.setBackground(this.rightLayout, rankBackground);
        }
        if (videoFlags != 0L) {
            // Each tab receives its video, or null when the list is too short for its index.
            this.leftTab.setVideoItem(firstVideo);
            this.middleTab.setVideoItem(secondVideo);
            this.rightTab.setVideoItem(thirdVideo);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.animView.setOnClickListener(pkClickListener);
            this.levelText.setOnClickListener(toggleClickListener);
        }
        // executeBindingsOn runs each included binding's pending work in the same pass as this
        // one.
        ViewDataBinding.executeBindingsOn(this.leftTab);
        ViewDataBinding.executeBindingsOn(this.middleTab);
        ViewDataBinding.executeBindingsOn(this.rightTab);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1:
                // Ids 1 and 2 post the same "click_pk_rank" event. A null view model turns every
                // click here into a no-op.
                EventViewModel courseViewModel = this.mViewModel;
                boolean courseViewModelJavaLangObjectNull = (courseViewModel) != (null);
                if (courseViewModelJavaLangObjectNull) {
                    courseViewModel.postEvent("click_pk_rank");
                }
                break;
            case 2:
                EventViewModel courseViewModel1 = this.mViewModel;
                boolean courseViewModelJavaLangObjectNull1 = (courseViewModel1) != (null);
                if (courseViewModelJavaLangObjectNull1) {
                    courseViewModel1.postEvent("click_pk_rank");
                }
                break;
            case 3:
                EventViewModel courseViewModel2 = this.mViewModel;
                boolean courseViewModelJavaLangObjectNull2 = (courseViewModel2) != (null);
                if (courseViewModelJavaLangObjectNull2) {
                    courseViewModel2.postEvent("click_more");
                }
                break;
            case 4:
                // Ids 4, 5 and 6 pass the clicked view and the tab index 0, 1 or 2 to
                // onUserVideoClick.
                CourseListViewModel courseViewModel3 = this.mViewModel;
                boolean courseViewModelJavaLangObjectNull3 = (courseViewModel3) != (null);
                if (courseViewModelJavaLangObjectNull3) {
                    courseViewModel3.onUserVideoClick(view, 0);
                }
                break;
            case 5:
                CourseListViewModel courseViewModel4 = this.mViewModel;
                boolean courseViewModelJavaLangObjectNull4 = (courseViewModel4) != (null);
                if (courseViewModelJavaLangObjectNull4) {
                    courseViewModel4.onUserVideoClick(view, 1);
                }
                break;
            case 6:
                CourseListViewModel courseViewModel5 = this.mViewModel;
                boolean courseViewModelJavaLangObjectNull5 = (courseViewModel5) != (null);
                if (courseViewModelJavaLangObjectNull5) {
                    courseViewModel5.onUserVideoClick(view, 2);
                }
                break;
        }
    }
}
