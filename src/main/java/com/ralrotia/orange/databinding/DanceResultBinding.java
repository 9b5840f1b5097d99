/*
 * Keeps the result screen's views in step with a DanceResultViewModel. The views are collected
 * once into a bindings array and handed to the parent class, and later updates are driven by a bit
 * set of dirty flags. setViewModel and invalidateAll set broad flags and request a rebind, while
 * onFieldChange sets one bit when one of seventeen observed fields reports a change.
 * executeBindings then takes and clears the flags under the object lock, re-reads only the
 * view-model values whose bits are set, re-registers their observers and pushes the values into
 * the matching views. mDirtyFlags is the state all of these share, and after construction it is
 * read and written only inside synchronized(this).
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.BR;
import com.ralrotia.orange.R;

/**
 * Binds one DanceResultViewModel to the views of a result layout. Views that the parent exposes as
 * fields are passed up through its constructor, and the few bound views it does not expose are
 * kept here as mboundView fields.
 */
public class DanceResultBinding extends DanceResultFragmentBinding {

    /**
     * Null means this layout brings in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are looked up by id and stored at slots 20
     * to 28 of the bindings array. Slots 0 to 19 hold the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 20);
        sViewsWithIds.put(R.id.textView36, 21);
        sViewsWithIds.put(R.id.textView38, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.textView33, 24);
        sViewsWithIds.put(R.id.textView34, 25);
        sViewsWithIds.put(R.id.textView27, 26);
        sViewsWithIds.put(R.id.textView28, 27);
        sViewsWithIds.put(R.id.textView29, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views have no public field in the parent, so this class keeps them itself, and
     * executeBindings writes to them directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;

    /**
     * Entry point for inflation. The view tree under root is walked once here, and the resulting
     * array is handed to the private constructor.
     */
    public DanceResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, one slot for each index from 0 to 28. It must cover the highest
        // index used in sViewsWithIds and the largest tagged slot, or mapBindings has nowhere to
        // put a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below relies on the slot holding a view of that exact type. A layout change that
     * moves a view to another slot would fail here with a ClassCastException.
     */
    private DanceResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots, and it matches localFieldId values 0 to 16 used by
        // onFieldChange and updateRegistration. The order of the view arguments must match the
        // parent constructor's parameter order exactly.
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[23]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, so the
        // view tags are left free for other use.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.iconImage.setTag(null);
        this.infoText.setTag(null);
        this.shareButton.setTag(null);
        this.saveButton.setTag(null);
        this.hintText.setTag(null);
        this.againButton.setTag(null);
        this.extraText.setTag(null);
        this.tip1Text.setTag(null);
        this.tip3Text.setTag(null);
        this.nextText.setTag(null);
        this.labelText.setTag(null);
        this.tip2Text.setTag(null);
        this.bottomText.setTag(null);
        this.countdownText.setTag(null);
        // Links root to this binding so the binding can later be recovered from the view.
        setRootTag(root);
        // Flags everything dirty, so the first executeBindings fills every view even before any
        // view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 18 (0x40000). Every section mask in executeBindings includes
     * that bit, so it alone forces a full rebind, and any older bits become redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Answers from the flags alone: any nonzero bit, including one set by onFieldChange, means a
     * rebind is still due.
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
     * Only variable id 9 is accepted, the same id setViewModel reports through
     * notifyPropertyChanged. A wrong-typed value for id 9 fails with a ClassCastException, and any
     * other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.ralrotia.orange.dance.result.DanceResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting flag 17 (0x20000). Every section mask in
     * executeBindings includes that bit, so replacing the model re-reads every field and listener.
     * A null model is allowed and leaves the views with defaults.
     */
    @Override
    public void setViewModel(@Nullable com.ralrotia.orange.dance.result.DanceResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateRegistration in executeBindings, and each slot
     * n maps to dirty bit 1 << n. For example, slot 13 (the score image) maps to 0x2000. The
     * result tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAgainVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAgainText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAgainEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTip1Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTip2Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelExtraText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAgainText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTip3Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNextText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelScoreImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelBottomText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsGroupVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slot ids mark nothing and report no change.
        return false;
    }
    /**
     * Slot 0, bit 0x1. Only a whole-object change (BR._all) counts, and for any other fieldId this
     * returns false and no rebind is queued. The same applies to every handler below. This bit
     * drives againButton's visibility.
     */
    private boolean onChangeViewModelIsAgainVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAgainVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, fed by getMCallenge. Its text ends up in hintText.
     */
    private boolean onChangeViewModelAgainText(androidx.databinding.ObservableField<java.lang.String> ViewModelAgainText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. It observes the same getter as slot 0 but drives againButton's text color
     * instead of its visibility.
     */
    private boolean onChangeViewModelIsAgainEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAgainEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, fed by getMDebrisTip1, and it updates tip1Text.
     */
    private boolean onChangeViewModelTip1Text(androidx.databinding.ObservableField<java.lang.String> ViewModelTip1Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, fed by getMDebrisTip2, and it updates tip2Text.
     */
    private boolean onChangeViewModelTip2Text(androidx.databinding.ObservableField<java.lang.String> ViewModelTip2Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, fed by getMOneScore, and it updates extraText.
     */
    private boolean onChangeViewModelExtraText(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, fed by getMScoreData, and it updates infoText.
     */
    private boolean onChangeViewModelInfoText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, fed by getMTopGitTxt, and it updates mboundView18.
     */
    private boolean onChangeViewModelSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, fed by getNextChapterTxt, and it sets the text of againButton.
     */
    private boolean onChangeViewModelAgainText2(androidx.databinding.ObservableField<java.lang.String> ViewModelAgainText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, fed by getMHighPart, and it updates labelText.
     */
    private boolean onChangeViewModelLabelText(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, fed by getMBasicPointTxt, and it updates mboundView17.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, fed by getMHealth, and it updates tip3Text.
     */
    private boolean onChangeViewModelTip3Text(androidx.databinding.ObservableField<java.lang.String> ViewModelTip3Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, fed by getMNextChapterCharacter, and it updates nextText.
     */
    private boolean onChangeViewModelNextText(androidx.databinding.ObservableField<java.lang.String> ViewModelNextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, fed by getMLevel. Its Integer becomes the image resource of iconImage.
     */
    private boolean onChangeViewModelScoreImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelScoreImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, fed by getNextChapterPaceValue, and it updates countdownText.
     */
    private boolean onChangeViewModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000, fed by getMPerfectPart, and it updates bottomText.
     */
    private boolean onChangeViewModelBottomText(androidx.databinding.ObservableField<java.lang.String> ViewModelBottomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000, fed by getShowBasicPointBoard. It controls the visibility of
     * mboundView16.
     */
    private boolean onChangeViewModelIsGroupVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGroupVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes over the same snapshot of flags. The first pass reads each dirty value
     * from the view model and re-registers its observer, and the second pass writes those values
     * into views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a field change that arrives while views
            // are being written sets a fresh bit and causes another pass, instead of being wiped.
            // For example, if only tip1 changed, dirtyFlags is 0x8, and only the 0x60008 sections
            // run in both passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0 and false after unboxing) are what the views receive when the
        // view model is null.
        java.lang.String viewModelAgainTextGet = null;
        int viewModelIsAgainVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelFinishValue = null;
        java.lang.String viewModelSubtitleTextGet = null;
        int viewModelIsAgainEnableViewColorWhitePositionPosition = 0;
        java.lang.String viewModelTip1TextGet = null;
        java.lang.String viewModelTip2TextGet = null;
        java.lang.String viewModelExtraTextGet = null;
        android.view.View.OnClickListener viewModelPlayAgainValue = null;
        android.view.View.OnClickListener viewModelNextValue = null;
        android.view.View.OnClickListener viewModelCommentsValue = null;
        android.view.View.OnClickListener viewModelShareValue = null;
        java.lang.String viewModelInfoTextGet = null;
        android.view.View.OnClickListener viewModelSaveScoreValue = null;
        java.lang.String viewModelAgainText2Get = null;
        java.lang.String viewModelLabelTextGet = null;
        java.lang.Boolean viewModelIsGroupVisibleGet = null;
        int viewModelScoreImageGet = 0;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelTip3TextGet = null;
        java.lang.String viewModelNextTextGet = null;
        com.ralrotia.orange.dance.result.DanceResultViewModel viewModel = this.viewModel;
        java.lang.String viewModelBottomTextGet = null;
        java.lang.String viewModelCountdownTextGet = null;

        // 0x7ffff covers bits 0 to 18, meaning every observed slot plus the view-model and
        // invalidate bits. If none is set, the read pass is skipped.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // 0x60001 is slot 0's bit plus flags 17 and 18. The section therefore runs when that
            // field changed, when the model was replaced, or after invalidateAll, and each later
            // section follows the same pattern with its own bit.
            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAgainVisible = null;
                if (viewModel != null) {
                    // read viewModel.getShowDisableResultAgain()
                    viewModelIsAgainVisible = viewModel.getShowDisableResultAgain();
                }
                // Re-registers slot 0 on the current observable, so a replaced model's old field
                // stops feeding onFieldChange. A null argument leaves the slot with nothing to
                // observe.
                updateRegistration(0, viewModelIsAgainVisible);
                // safeUnbox turns a null field, or a null value inside it, into false. In that
                // case againButton is set to GONE.
                boolean viewModelIsAgainVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsAgainVisible != null ? viewModelIsAgainVisible.get() : null));
                if ((dirtyFlags & 0x60001L) != 0) {
                        if (viewModelIsAgainVisibleGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                }


                // read viewModel.getShowDisableResultAgain() ? View.VISIBLE : View.GONE
                viewModelIsAgainVisibleViewVISIBLEViewGONE = ((viewModelIsAgainVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAgainText = null;
                if (viewModel != null) {
                    viewModelAgainText = viewModel.getMCallenge();
                }
                updateRegistration(1, viewModelAgainText);


                    // read viewModel.getMCallenge().get()
                    viewModelAgainTextGet = (viewModelAgainText != null ? viewModelAgainText.get() : null);
            }
            // Reads the same observable as slot 0 but keeps it under slot 2. A true value gives
            // againButton white text, and false gives color_40_alpha_white.
            if ((dirtyFlags & 0x60004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAgainEnable = null;
                if (viewModel != null) {
                    // read viewModel.getShowDisableResultAgain()
                    viewModelIsAgainEnable = viewModel.getShowDisableResultAgain();
                }
                updateRegistration(2, viewModelIsAgainEnable);
                boolean viewModelIsAgainEnableGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsAgainEnable != null ? viewModelIsAgainEnable.get() : null));
                if ((dirtyFlags & 0x60004L) != 0) {
                        if (viewModelIsAgainEnableGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }


                // read viewModel.getShowDisableResultAgain() ? @color/white : @color/color_40_alpha_white
                viewModelIsAgainEnableViewColorWhitePositionPosition = ((viewModelIsAgainEnableGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(againButton, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(againButton, R.color.color_40_alpha_white)));
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTip1Text = null;
                if (viewModel != null) {
                    viewModelTip1Text = viewModel.getMDebrisTip1();
                }
                updateRegistration(3, viewModelTip1Text);


                    // read viewModel.getMDebrisTip1().get()
                    viewModelTip1TextGet = (viewModelTip1Text != null ? viewModelTip1Text.get() : null);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTip2Text = null;
                if (viewModel != null) {
                    viewModelTip2Text = viewModel.getMDebrisTip2();
                }
                updateRegistration(4, viewModelTip2Text);


                    // read viewModel.getMDebrisTip2().get()
                    viewModelTip2TextGet = (viewModelTip2Text != null ? viewModelTip2Text.get() : null);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelExtraText = null;
                if (viewModel != null) {
                    viewModelExtraText = viewModel.getMOneScore();
                }
                updateRegistration(5, viewModelExtraText);


                    // read viewModel.getMOneScore().get()
                    viewModelExtraTextGet = (viewModelExtraText != null ? viewModelExtraText.get() : null);
            }
            // Click listeners are plain getter results, not observable fields, so they are read
            // again only when the model is replaced or after invalidateAll. A listener swapped
            // inside the model later is not picked up until then.
            if ((dirtyFlags & 0x60000L) != 0) {


                // With a null model, all six listeners stay null, so the writes below remove any
                // click handlers previously set.
                if (viewModel != null) {
                        // read viewModel.saveScoreClick
                        viewModelSaveScoreValue = ((com.ralrotia.orange.dance.result.DanceResultViewModel) viewModel).getSaveScoreClick();
                        // read viewModel.goCommentClick
                        viewModelCommentsValue = ((com.ralrotia.orange.dance.result.DanceResultViewModel) viewModel).getGoCommentClick();
                        // read viewModel.finishClick
                        viewModelFinishValue = ((com.ralrotia.orange.dance.result.DanceResultViewModel) viewModel).getFinishClick();
                        // read viewModel.mGoNext
                        viewModelNextValue = ((com.ralrotia.orange.dance.result.DanceResultViewModel) viewModel).getMGoNext();
                        // read viewModel.playAgainClick
                        viewModelPlayAgainValue = ((com.ralrotia.orange.dance.result.DanceResultViewModel) viewModel).getPlayAgainClick();
                        // read viewModel.decrisClick
                        viewModelShareValue = ((com.ralrotia.orange.dance.result.DanceResultViewModel) viewModel).getDecrisClick();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInfoText = null;
                if (viewModel != null) {
                    viewModelInfoText = viewModel.getMScoreData();
                }
                updateRegistration(6, viewModelInfoText);


                    // read viewModel.getMScoreData().get()
                    viewModelInfoTextGet = (viewModelInfoText != null ? viewModelInfoText.get() : null);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getMTopGitTxt();
                }
                updateRegistration(7, viewModelSubtitleText);


                    // read viewModel.getMTopGitTxt().get()
                    viewModelSubtitleTextGet = (viewModelSubtitleText != null ? viewModelSubtitleText.get() : null);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAgainText2 = null;
                if (viewModel != null) {
                    viewModelAgainText2 = viewModel.getNextChapterTxt();
                }
                updateRegistration(8, viewModelAgainText2);


                    // read viewModel.getNextChapterTxt().get()
                    viewModelAgainText2Get = (viewModelAgainText2 != null ? viewModelAgainText2.get() : null);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLabelText = null;
                if (viewModel != null) {
                    viewModelLabelText = viewModel.getMHighPart();
                }
                updateRegistration(9, viewModelLabelText);


                    // read viewModel.getMHighPart().get()
                    viewModelLabelTextGet = (viewModelLabelText != null ? viewModelLabelText.get() : null);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getMBasicPointTxt();
                }
                updateRegistration(10, viewModelTitleText);


                    // read viewModel.getMBasicPointTxt().get()
                    viewModelTitleTextGet = (viewModelTitleText != null ? viewModelTitleText.get() : null);
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTip3Text = null;
                if (viewModel != null) {
                    viewModelTip3Text = viewModel.getMHealth();
                }
                updateRegistration(11, viewModelTip3Text);


                    // read viewModel.getMHealth().get()
                    viewModelTip3TextGet = (viewModelTip3Text != null ? viewModelTip3Text.get() : null);
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNextText = null;
                if (viewModel != null) {
                    viewModelNextText = viewModel.getMNextChapterCharacter();
                }
                updateRegistration(12, viewModelNextText);


                    // read viewModel.getMNextChapterCharacter().get()
                    viewModelNextTextGet = (viewModelNextText != null ? viewModelNextText.get() : null);
            }
            // A missing field or value unboxes to 0, and that 0 is passed as the resource to
            // setImageRes.
            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelScoreImage = null;
                if (viewModel != null) {
                    viewModelScoreImage = viewModel.getMLevel();
                }
                updateRegistration(13, viewModelScoreImage);


                    // read viewModel.getMLevel().get()
                    viewModelScoreImageGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelScoreImage != null ? viewModelScoreImage.get() : null));
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCountdownText = null;
                if (viewModel != null) {
                    viewModelCountdownText = viewModel.getNextChapterPaceValue();
                }
                updateRegistration(14, viewModelCountdownText);


                    // read viewModel.getNextChapterPaceValue().get()
                    viewModelCountdownTextGet = (viewModelCountdownText != null ? viewModelCountdownText.get() : null);
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelBottomText = null;
                if (viewModel != null) {
                    viewModelBottomText = viewModel.getMPerfectPart();
                }
                updateRegistration(15, viewModelBottomText);


                    // read viewModel.getMPerfectPart().get()
                    viewModelBottomTextGet = (viewModelBottomText != null ? viewModelBottomText.get() : null);
            }
            // This value stays a Boolean and is not unboxed, so a null reaches bindVisibility
            // unchanged.
            if ((dirtyFlags & 0x70000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGroupVisible = null;
                if (viewModel != null) {
                    viewModelIsGroupVisible = viewModel.getShowBasicPointBoard();
                }
                updateRegistration(16, viewModelIsGroupVisible);


                    // read viewModel.getShowBasicPointBoard().get()
                    viewModelIsGroupVisibleGet = (viewModelIsGroupVisible != null ? viewModelIsGroupVisible.get() : null);
            }
        }
        // Runs only on a model change or invalidate, matching the section that read the listeners.
        // againButton gets getMGoNext's listener, hintText gets playAgainClick and mboundView19
        // gets goCommentClick.
        if ((dirtyFlags & 0x60000L) != 0) {

            this.backButton.setOnClickListener(viewModelFinishValue);
            this.mboundView19.setOnClickListener(viewModelCommentsValue);
            this.shareButton.setOnClickListener(viewModelShareValue);
            this.saveButton.setOnClickListener(viewModelSaveScoreValue);
            this.hintText.setOnClickListener(viewModelPlayAgainValue);
            this.againButton.setOnClickListener(viewModelNextValue);
        }
        // Uses the app's own BindingAdapters to turn the Boolean into the visibility of
        // mboundView16.
        if ((dirtyFlags & 0x70000L) != 0) {

            com.ralrotia.orange.adapter.BindingAdapters.bindVisibility(this.mboundView16, viewModelIsGroupVisibleGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelSubtitleTextGet);
        }
        // Passes the unboxed getMLevel value as the image resource for iconImage.
        if ((dirtyFlags & 0x62000L) != 0) {

            com.ralrotia.orange.adapter.BindingAdapters.setImageRes(this.iconImage, viewModelScoreImageGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelInfoTextGet);
        }
        // hintText shows getMCallenge's text, and its click listener is set in the listener
        // section above.
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelAgainTextGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.againButton, viewModelAgainText2Get);
        }
        // againButton's color and visibility come from the same getter, but under separate bits
        // (0x4 and 0x1). A change seen on one slot updates only its own property.
        if ((dirtyFlags & 0x60004L) != 0) {

            this.againButton.setTextColor(viewModelIsAgainEnableViewColorWhitePositionPosition);
        }
        // The value here was settled in the read pass as VISIBLE for true and GONE for false or
        // null.
        if ((dirtyFlags & 0x60001L) != 0) {

            this.againButton.setVisibility(viewModelIsAgainVisibleViewVISIBLEViewGONE);
        }
        // Each remaining text write runs only when its slot bit, flag 17 or flag 18 is set.
        // Otherwise the view keeps the text from the last pass.
        if ((dirtyFlags & 0x60020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, viewModelExtraTextGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip1Text, viewModelTip1TextGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip3Text, viewModelTip3TextGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, viewModelNextTextGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip2Text, viewModelTip2TextGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, viewModelBottomTextGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, viewModelCountdownTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShowDisableResultAgain()
        flag 1 (0x2L): viewModel.getMCallenge()
        flag 2 (0x4L): viewModel.getShowDisableResultAgain()
        flag 3 (0x8L): viewModel.getMDebrisTip1()
        flag 4 (0x10L): viewModel.getMDebrisTip2()
        flag 5 (0x20L): viewModel.getMOneScore()
        flag 6 (0x40L): viewModel.getMScoreData()
        flag 7 (0x80L): viewModel.getMTopGitTxt()
        flag 8 (0x100L): viewModel.getNextChapterTxt()
        flag 9 (0x200L): viewModel.getMHighPart()
        flag 10 (0x400L): viewModel.getMBasicPointTxt()
        flag 11 (0x800L): viewModel.getMHealth()
        flag 12 (0x1000L): viewModel.getMNextChapterCharacter()
        flag 13 (0x2000L): viewModel.getMLevel()
        flag 14 (0x4000L): viewModel.getNextChapterPaceValue()
        flag 15 (0x8000L): viewModel.getMPerfectPart()
        flag 16 (0x10000L): viewModel.getShowBasicPointBoard()
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 19 (0x80000L): viewModel.getShowDisableResultAgain() is false
        flag 20 (0x100000L): viewModel.getShowDisableResultAgain() is true
        flag 21 (0x200000L): viewModel.getShowDisableResultAgain() is false
        flag 22 (0x400000L): viewModel.getShowDisableResultAgain() is true
    flag mapping end*/
}
