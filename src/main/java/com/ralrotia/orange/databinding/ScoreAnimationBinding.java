/*
 * Binds four integer ObservableFields of a GirlTeamViewModel to two score icons and two score
 * texts, and on full invalidation starts a PAG animation with a fixed left margin. Setting the
 * view model or changing a watched field sets a bit in mDirtyFlags and schedules a pass.
 * executeBindings then takes and clears the bits under the lock, re-reads only the fields whose
 * bits are set, re-registers their observers and updates the matching views. Observer slots 0 to 3
 * tie onFieldChange, the dirty bits and the executeBindings branches together.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScoreAnimationBinding extends GirlTeamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 10 are found by id. Slots 0 to 5 are not listed here, so mapBindings finds
        // them by the binding tags in the layout, and the constructor clears those tags
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotia.orange.R.id.score_animation_layout, 6);
        sViewsWithIds.put(com.ralrotia.orange.R.id.textView16, 7);
        sViewsWithIds.put(com.ralrotia.orange.R.id.textView17, 8);
        sViewsWithIds.put(com.ralrotia.orange.R.id.score_left_icon_layout, 9);
        sViewsWithIds.put(com.ralrotia.orange.R.id.imageView9, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView firstScoreIcon;
    @NonNull
    private final android.widget.ImageView fourthScoreIcon;

    public ScoreAnimationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScoreAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves observer slots 0 to 3, one for each score field. Views are
        // passed in the superclass parameter order, so slot 10 (imageView9) arrives as
        // animationLayout and ends up in girlDanceProgressBar.
        super(bindingComponent, root, 4
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.pagView.setTag(null);
        this.firstScoreIcon = (android.widget.ImageView) bindings[4];
        this.firstScoreIcon.setTag(null);
        this.fourthScoreIcon = (android.widget.ImageView) bindings[5];
        this.fourthScoreIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with the invalidateAll bit alone and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings checks (0x3f, 0x31, 0x32, 0x34,
                // 0x38 and 0x20), so a full invalidation re-reads all four fields and reapplies
                // the PAG setup. Assigning rather than ORing drops any other bits, which loses
                // nothing because this one bit triggers every branch.
                mDirtyFlags = 0x20L;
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
            // 9 is the same id that setGirlTeamViewModel passes to notifyPropertyChanged. Any
            // other id returns false, so the caller knows this binding has no such variable.
            if (9 == variableId) {
                setGirlTeamViewModel((com.ralrotia.orange.dance.grilteam.GirlTeamViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)  {
        // localFieldId is the slot given to updateRegistration: 0 is the next level icon field, 1
        // the target score, 2 the level icon and 3 the score.
        switch(localFieldId) {
            case 0 :
                return onChangeFourthScore((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeThirdScore((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFirstScore((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSecondScore((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstScore(androidx.databinding.ObservableField<java.lang.Integer> firstScore, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its value is set, marks the field
        // dirty; other ids return false. Bit 0x4 is read only by the 0x34 branches, so only
        // firstScoreIcon is redone.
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
    private boolean onChangeThirdScore(androidx.databinding.ObservableField<java.lang.Integer> thirdScore, int fieldId) {
        // Bit 0x2 appears only in the 0x32 masks, so a new target score redraws topText alone. For
        // example, setting the field to 120 gives the text 120 on the next pass.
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
    private boolean onChangeFourthScore(androidx.databinding.ObservableField<java.lang.Integer> fourthScore, int fieldId) {
        // Bit 0x1 feeds only the 0x31 branches, which update fourthScoreIcon.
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
    private boolean onChangeSecondScore(androidx.databinding.ObservableField<java.lang.Integer> secondScore, int fieldId) {
        // Bit 0x8 feeds only the 0x38 branches, which update bottomText.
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
    public void setGirlTeamViewModel(@Nullable com.ralrotia.orange.dance.grilteam.GirlTeamViewModel GirlTeamViewModel) {
        this.mGirlTeamViewModel = GirlTeamViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks but not in 0x20. A new model
            // therefore re-reads and re-registers all four fields without restarting the PAG
            // animation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.dance.grilteam.GirlTeamViewModel girlTeamViewModel = mGirlTeamViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> girlTeamViewModelFourthScore = null;
        int girlTeamViewModelFourthScoreGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> girlTeamViewModelThirdScore = null;
        java.lang.Integer girlTeamViewModelThirdScoreGet = null;
        java.lang.String girlTeamViewModelThirdScoreString = null;
        androidx.databinding.ObservableField<java.lang.Integer> girlTeamViewModelFirstScore = null;
        int girlTeamViewModelFirstScoreGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> girlTeamViewModelSecondScore = null;
        java.lang.Integer girlTeamViewModelSecondScoreGet = null;
        java.lang.String girlTeamViewModelSecondScoreString = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // With a null model the field stays null. updateRegistration then drops the old
                // observer on slot 0, and safeUnbox turns the missing value into 0, so the icon
                // gets resource 0.
                if (girlTeamViewModel != null) {
                    girlTeamViewModelFourthScore = girlTeamViewModel.getNextLevelIcon();
                }
                // Registers an observer on the current field in slot 0, replacing any observer on
                // a previous model's field, so the field's next change calls onFieldChange(0).
                updateRegistration(0, girlTeamViewModelFourthScore);
                girlTeamViewModelFourthScoreGet = safeUnbox(girlTeamViewModelFourthScore != null ? girlTeamViewModelFourthScore.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (girlTeamViewModel != null) {
                    girlTeamViewModelThirdScore = girlTeamViewModel.getTargetScore();
                }
                updateRegistration(1, girlTeamViewModelThirdScore);
                if (girlTeamViewModelThirdScore != null) {
                    girlTeamViewModelThirdScoreGet = girlTeamViewModelThirdScore.get();
                }
                // a missing value is shown as "null"
                girlTeamViewModelThirdScoreString = ("") + (girlTeamViewModelThirdScoreGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (girlTeamViewModel != null) {
                    girlTeamViewModelFirstScore = girlTeamViewModel.getLevelIcon();
                }
                updateRegistration(2, girlTeamViewModelFirstScore);
                girlTeamViewModelFirstScoreGet = safeUnbox(girlTeamViewModelFirstScore != null ? girlTeamViewModelFirstScore.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (girlTeamViewModel != null) {
                    girlTeamViewModelSecondScore = girlTeamViewModel.getScore();
                }
                updateRegistration(3, girlTeamViewModelSecondScore);
                if (girlTeamViewModelSecondScore != null) {
                    girlTeamViewModelSecondScoreGet = girlTeamViewModelSecondScore.get();
                }
                girlTeamViewModelSecondScoreString = ("") + (girlTeamViewModelSecondScoreGet);
            }
        }
        // The view updates repeat the fetch masks, so each value used here was computed above in
        // the same pass.
        if ((dirtyFlags & 0x34L) != 0) {
            com.ralrotia.orange.adapter.BindingAdapters.setImageRes(this.firstScoreIcon, girlTeamViewModelFirstScoreGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.ralrotia.orange.adapter.BindingAdapters.setImageRes(this.fourthScoreIcon, girlTeamViewModelFourthScoreGet);
        }
        // Only the invalidateAll bit reaches here: the first pass after construction, or a pass
        // after an explicit invalidateAll. Later model or field changes leave the animation alone.
        if ((dirtyFlags & 0x20L) != 0) {
            com.ralrotia.orange.adapter.BindingAdapters.setLayoutMarginLeft(this.pagView, -2000f);
            com.ralrotia.orange.adapter.BindingAdapters.setPagPath(this.pagView, "assets://pag/targetScore_progress.pag", true);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, girlTeamViewModelSecondScoreString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, girlTeamViewModelThirdScoreString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): girlTeamViewModel.FourthScore
        flag 1 (0x2L): girlTeamViewModel.ThirdScore
        flag 2 (0x4L): girlTeamViewModel.FirstScore
        flag 3 (0x8L): girlTeamViewModel.SecondScore
        flag 4 (0x10L): girlTeamViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
