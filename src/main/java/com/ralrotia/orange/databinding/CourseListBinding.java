/*
 * Binds the course list screen's layout to three optional models (course data, a user info view
 * model and a course list view model) and pushes their values into views and three included
 * bindings. Each setter stores its model, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and re-runs only the update blocks whose mask
 * overlaps them. invalidateAll sets bit 0x40, which every mask contains, so a full pass touches
 * every view. Three fixed click listeners route taps through onItemClick, which posts a named
 * event to the course list view model when one is set.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotia.orange.base.EventViewModel;

/**
 * CourseListBinding
 * 课程列表
 */
public class CourseListBinding extends CourseListFragmentBinding implements com.ralrotia.orange.listener.PositionClickListener.ItemClickCallback {

    /**
     * Records which layouts are included under the root (view 0) and under view 1, and which slots
     * of the bindings array their bindings occupy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have no binding expressions to their slots, 11 to 18, in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots cover views 0 to 18, and the same count is passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The two includes nested under view 1 fill slots 8 and 9; the constructor casts slot 8 to
        // UserInfoBinding2 and slot 9 to CourseItemBinding2.
        sIncludes.setIncludes(1, 
            new String[] {"user_sport_info_layout", "course_detail_layout"},
            new int[] {8, 9},
            new int[] {com.ralrotia.orange.R.layout.user_sport_info_layout, com.ralrotia.orange.R.layout.course_detail_layout});
        // The include directly under the root fills slot 10, later cast to PkRankListBinding.
        sIncludes.setIncludes(0, 
            new String[] {"pk_rank_list_layout"},
            new int[] {10},
            new int[] {com.ralrotia.orange.R.layout.pk_rank_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotia.orange.R.id.course_tag_layout, 11);
        sViewsWithIds.put(com.ralrotia.orange.R.id.course_tag_top_layout, 12);
        sViewsWithIds.put(com.ralrotia.orange.R.id.collected_empty_layout, 13);
        sViewsWithIds.put(com.ralrotia.orange.R.id.collected_empty_icon, 14);
        sViewsWithIds.put(com.ralrotia.orange.R.id.collected_empty_text, 15);
        sViewsWithIds.put(com.ralrotia.orange.R.id.course_list_refresh_layout, 16);
        sViewsWithIds.put(com.ralrotia.orange.R.id.guide_video_layout, 17);
        sViewsWithIds.put(com.ralrotia.orange.R.id.guide_video_parent, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView clickView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView courseTagList;
    @NonNull
    private final android.widget.TextView skipView;
    @NonNull
    private final android.widget.TextView danceStartView;
    /**
     * Created once in the constructor and attached only on a full pass (bit 0x40), because these
     * fields are final and never change afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Lets mapBindings walk root and fill a 19-slot array, then hands that array to the private
     * constructor, which casts each slot.
     */
    public CourseListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must agree with sIncludes and sViewsWithIds: slots 8, 9 and 10 hold included
     * bindings, 11 to 18 are id-only views, and 0 to 7 are tagged views whose tags are cleared
     * below. The 3 passed up is the number of observed local fields that onFieldChange handles.
     */
    private CourseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.ralrotia.orange.databinding.CourseItemBinding2) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (com.ralrotia.orange.databinding.PkRankListBinding) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.ralrotia.orange.databinding.UserInfoBinding2) bindings[8]
            );
        // Registers each included binding as contained in this one, so it is driven from this
        // binding's passes.
        setContainedBinding(this.titleBar);
        // Clears the tags mapBindings used to locate these views.
        this.recyclerView.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.clickView = (android.widget.ImageView) bindings[2];
        this.clickView.setTag(null);
        this.courseTagList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.courseTagList.setTag(null);
        this.skipView = (android.widget.TextView) bindings[6];
        this.skipView.setTag(null);
        this.danceStartView = (android.widget.TextView) bindings[7];
        this.danceStartView.setTag(null);
        setContainedBinding(this.emptyState);
        this.titleText.setTag(null);
        setContainedBinding(this.footerState);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralrotia.orange.listener.PositionClickListener(this, 2);
        // Together with mCallback2 above, ids 1, 2 and 3 match the cases in onItemClick, where 1
        // posts "click", 2 posts "skip" and 3 posts "dance_start".
        mCallback3 = new com.ralrotia.orange.listener.PositionClickListener(this, 3);
        mCallback1 = new com.ralrotia.orange.listener.PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x40, so the first executeBindings runs every
        // update block.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it in, since that bit alone selects every block in
     * executeBindings. The three included bindings are invalidated as well, so they redraw in the
     * same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        footerState.invalidateAll();
        titleBar.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of its three included bindings still has flags
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerState.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 2 is courseData, 8 is userInfoViewModel and 9 is
     * courseListViewModel. Any other id returns false, telling the caller the variable was not
     * used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCourseData((com.ralrotia.orange.dance.singledance.CourseData) variable);
        }
        else if (8 == variableId) {
            setUserInfoViewModel((com.ralrotia.orange.personal.UserInfoViewModel) variable);
        }
        else if (9 == variableId) {
            setCourseListViewModel((com.ralrotia.orange.dance.singledance.CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x10 and notifies property 2. For example, with flags 0x10 only,
     * the 0x50 block in executeBindings pushes courseData into titleBar and emptyState, while the
     * 0x48, 0x60 and 0x40 blocks are skipped.
     */
    @Override
    public void setCourseData(@Nullable com.ralrotia.orange.dance.singledance.CourseData CourseData) {
        this.mCourseData = CourseData;
        // Uses the same monitor under which executeBindings reads and clears mDirtyFlags, so a bit
        // set here is not lost between the read and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects the two 0x48 blocks: reading checkinClickListener and updating footerState.
     */
    @Override
    public void setUserInfoViewModel(@Nullable com.ralrotia.orange.personal.UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x20 selects both 0x60 blocks, which re-read every handler and the tag list from the
     * view model and rebind the grid, the tag list and the title click.
     */
    @Override
    public void setCourseListViewModel(@Nullable com.ralrotia.orange.dance.singledance.CourseListViewModel CourseListViewModel) {
        this.mCourseListViewModel = CourseListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to the three included bindings as well as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerState.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0, 1 and 2 are the user sport info, course detail and PK rank list bindings;
     * any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserSportInfo((com.ralrotia.orange.databinding.UserInfoBinding2) object, fieldId);
            case 1 :
                return onChangeCourseDetail((com.ralrotia.orange.databinding.CourseItemBinding2) object, fieldId);
            case 2 :
                return onChangePkRankList((com.ralrotia.orange.databinding.PkRankListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserSportInfo(com.ralrotia.orange.databinding.UserInfoBinding2 UserSportInfo, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets bit 0x1 and returns true, so the
        // library schedules a rebind.
        if (fieldId == com.ralrotia.orange.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseDetail(com.ralrotia.orange.databinding.CourseItemBinding2 CourseDetail, int fieldId) {
        // Same rule as above, setting bit 0x2.
        if (fieldId == com.ralrotia.orange.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePkRankList(com.ralrotia.orange.databinding.PkRankListBinding PkRankList, int fieldId) {
        // Same rule as above, setting bit 0x4.
        if (fieldId == com.ralrotia.orange.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then copies the three model fields to locals
     * so a setter running concurrently cannot change them mid-pass. A setter that runs after the
     * snapshot sets fresh bits and requests another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.personal.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        com.ralrotia.orange.dance.singledance.CourseData courseData = mCourseData;
        com.ralrotia.orange.dance.singledance.CourseListViewModel courseListViewModel = mCourseListViewModel;
        java.util.ArrayList<java.lang.Object> courseListViewModelLoadCourseTags = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Object, kotlin.Unit> courseListViewModelCourseItemClick = null;
        android.view.View.OnClickListener courseListViewModelAirPlayClickListener = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Object, kotlin.Unit> courseListViewModelTagItemClick = null;
        android.view.View.OnClickListener userInfoViewModelCheckinClickListener = null;

        // Mask 0x48 is the userInfoViewModel bit or the full-rebind bit.
        if ((dirtyFlags & 0x48L) != 0) {





                if (userInfoViewModel != null) {
                    // read userInfoViewModel.checkinClickListener
                    userInfoViewModelCheckinClickListener = userInfoViewModel.getCheckinClickListener();
                }
        }
        // Mask 0x60 is the courseListViewModel bit or the full-rebind bit; loadCourseTags() is
        // called again on every such pass.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null view model all four locals stay null, so the adapters and views
                // below receive null lists and handlers instead of stale ones.
                if (courseListViewModel != null) {
                    // read courseListViewModel.courseItemClick
                    courseListViewModelCourseItemClick = courseListViewModel.getCourseItemClick();
                    // read courseListViewModel.airPlayClickListener
                    courseListViewModelAirPlayClickListener = courseListViewModel.getAirPlayClickListener();
                    // read courseListViewModel.loadCourseTags()
                    courseListViewModelLoadCourseTags = courseListViewModel.loadCourseTags();
                    // read courseListViewModel.tagItemClick
                    courseListViewModelTagItemClick = courseListViewModel.getTagItemClick();
                }
        }
        // Mask 0x50 is the courseData bit or a full rebind; a null courseData is passed through
        // unchanged.
        if ((dirtyFlags & 0x50L) != 0) {

                this.titleBar.setCourseData(courseData);
                this.emptyState.setCourseData(courseData);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.titleBar.setViewModel(courseListViewModel);
                // Rebinds the course grid with the course item click handler and the view model
                // itself. The tag list gets the result of loadCourseTags() and the tag click
                // handler.
                com.ralrotia.orange.adapter.BindingAdapters.bindGridWithClickAndViewModel(this.recyclerView, com.ralrotia.orange.R.layout.course_dance_item, 1, courseListViewModelCourseItemClick, courseListViewModel);
                com.ralrotia.orange.adapter.BindingAdapters.bindListWithClick(this.courseTagList, courseListViewModelLoadCourseTags, com.ralrotia.orange.R.layout.course_tag_item, 1, courseListViewModelTagItemClick);
                this.titleText.setOnClickListener(courseListViewModelAirPlayClickListener);
        }
        // Only a full rebind reattaches the three fixed listeners, since nothing else can change
        // them.
        if ((dirtyFlags & 0x40L) != 0) {

                this.clickView.setOnClickListener(mCallback1);
                this.skipView.setOnClickListener(mCallback2);
                this.danceStartView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.footerState.setUserInfo(userInfoViewModel);
                // The checkin handler is attached to the root view of footerState.
                this.footerState.getRoot().setOnClickListener(userInfoViewModelCheckinClickListener);
        }
        // Runs the included bindings' pending work after this pass has pushed its values into
        // them.
        executeBindingsOn(footerState);
        executeBindingsOn(titleBar);
        executeBindingsOn(emptyState);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewType, android.view.View view) {
        // Reads the field once, so the null check and the postEvent call see the same reference
        // even if setCourseListViewModel runs meanwhile.
        EventViewModel courseListViewModel = mCourseListViewModel;
        // localize variables for thread safety
        // courseListViewModel != null
        boolean courseListViewModelJavaLangObjectNull = false;



        // Case 1 comes from clickView, 2 from skipView and 3 from danceStartView. Other values do
        // nothing, as does a null view model.
        switch(viewType) {
            case 2: {
                // courseListViewModel != null
                courseListViewModelJavaLangObjectNull = (courseListViewModel != null);
                // courseListViewModel != null
                if (courseListViewModelJavaLangObjectNull) {
                    courseListViewModel.postEvent("skip");
                }
                break;
            }
            case 3: {
                // courseListViewModel != null
                courseListViewModelJavaLangObjectNull = (courseListViewModel != null);
                // courseListViewModel != null
                if (courseListViewModelJavaLangObjectNull) {
                    courseListViewModel.postEvent("dance_start");
                }
                break;
            }
            case 1: {
                // courseListViewModel != null
                courseListViewModelJavaLangObjectNull = (courseListViewModel != null);
                // courseListViewModel != null
                if (courseListViewModelJavaLangObjectNull) {
                    courseListViewModel.postEvent("click");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userSportInfo
        flag 1 (0x2L): courseDetail
        flag 2 (0x4L): pkRankList
        flag 3 (0x8L): userInfoViewModel
        flag 4 (0x10L): courseData
        flag 5 (0x20L): courseListViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
