/*
 * Drives a dance result screen from a DanceEndViewModel. Seven observable fields on the view model
 * are registered as local fields 0 to 6, and each change sets one dirty bit that executeBindings
 * turns into text or visibility updates on its views. setViewModel and invalidateAll set two
 * further bits that force every field to be read again. An integer stage value picks which of
 * three linear layouts is shown, and a PAG animation path is set only on full invalidation.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DanceEndBinding extends DanceEndFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts and no id table, so every bound view comes from the 13 slots
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views for binding
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives the fixed PAG asset path on each full invalidation.
     */
    @NonNull
    private final com.ralrotia.orange.component.pag.OrangePAGView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3, mboundView6 and mboundView9 are the three layouts whose visibility follows the
     * stage value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public DanceEndBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots: the root FrameLayout in slot 0, the tagged views in slots 1 to 11,
        // and contentText in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DanceEndBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields, matching ids 0 to 6 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[12]
            );
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralrotia.orange.component.pag.OrangePAGView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Attaches this binding to the root view and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 8. Every mask tested in executeBindings includes
                // 0x100, so every field is read again and every view rewritten. The PAG path,
                // tested on 0x100 alone, is set only on this kind of pass.
                mDirtyFlags = 0x100L;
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
        // 9 is the same id that setViewModel passes to notifyPropertyChanged. A value of another
        // type under id 9 fails the cast with ClassCastException. Any other id returns false
        // without storing anything.
        if (9 == variableId) {
            setViewModel((com.ralrotia.orange.dance.result.DanceEndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotia.orange.dance.result.DanceEndViewModel ViewModel) {
        // The reference is stored before the flag is set, so the scheduled pass reads the new view
        // model. Bit 0x80 is in every per-field mask, so all seven fields are fetched again and
        // registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true result
        // tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeader((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelScore((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStage((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHint((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTag((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeader(ObservableField<java.lang.String> ViewModelHeader, int fieldId) {
        // fieldId 0 is the notification an ObservableField sends when its value is replaced, and
        // only then is bit 0x1 set; other ids are ignored. The six handlers below follow the same
        // rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScore(ObservableField<java.lang.String> ViewModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStage(ObservableField<java.lang.Integer> ViewModelStage, int fieldId) {
        // Bit 0x8 reruns the three stage comparisons and all three visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(ObservableField<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot swap it partway through; the
        // next pass picks up the new one.
        com.ralrotia.orange.dance.result.DanceEndViewModel viewModel = mViewModel;
        int viewModelStageGetValueInt = 0;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelTagGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelScoreGet = null;
        boolean viewModelStageGetValueIntInt1Int = false;
        boolean viewModelStageGetValueIntInt2Int = false;
        java.lang.String viewModelHeaderGet = null;
        boolean viewModelStageGetValueIntInt0Int = false;
        int viewModelStageGetValueIntInt0IntViewGONEViewVISIBLE = 0;
        int viewModelStageGetValueIntInt2IntViewGONEViewVISIBLE = 0;
        int viewModelStageGetValueIntInt1IntViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> viewModelHeader = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        ObservableField<java.lang.String> viewModelScore = null;
        ObservableField<java.lang.Integer> viewModelStage = null;
        java.lang.Integer viewModelStageGet = null;
        ObservableField<java.lang.String> viewModelLabel = null;
        ObservableField<java.lang.String> viewModelHint = null;
        ObservableField<java.lang.String> viewModelTag = null;

        // 0x1ff is the union of the seven field bits, the view model bit 0x80 and the full bit
        // 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each field block runs when its own bit, 0x80 or 0x100 is set. For example, a header
            // change alone gives 0x1, so only this block and the mboundView4 update run.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getRankText();
                }
                // Registers local field 0 on the current header observable so that later set calls
                // reach onFieldChange. With no view model, null is passed and nothing stays
                // registered for slot 0.
                updateRegistration(0, viewModelHeader);
                // A missing view model or observable leaves the text null, which setText shows as
                // empty.
                if (viewModelHeader != null) {
                    // read viewModel.header.get()
                    viewModelHeaderGet = viewModelHeader.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getKcalText();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.getScoreText();
                }
                updateRegistration(2, viewModelScore);
                if (viewModelScore != null) {
                    // read viewModel.score.get()
                    viewModelScoreGet = viewModelScore.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stage
                    viewModelStage = viewModel.getStage();
                }
                updateRegistration(3, viewModelStage);
                if (viewModelStage != null) {
                    // read viewModel.stage.get()
                    viewModelStageGet = viewModelStage.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or stage value
                // shows the stage 0 layout.
                viewModelStageGetValueInt = ViewDataBinding.safeUnbox(viewModelStageGet);

                // read viewModel.stage.get().intValue() == 2
                viewModelStageGetValueIntInt2Int = (viewModelStageGetValueInt) == (2);
                // read viewModel.stage.get().intValue() == 1
                viewModelStageGetValueIntInt1Int = (viewModelStageGetValueInt) == (1);
                // read viewModel.stage.get().intValue() == 0
                viewModelStageGetValueIntInt0Int = (viewModelStageGetValueInt) == (0);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelStageGetValueIntInt2Int) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelStageGetValueIntInt1Int) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelStageGetValueIntInt0Int) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.stage.get().intValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelStageGetValueIntInt1IntViewGONEViewVISIBLE = ((viewModelStageGetValueIntInt1Int) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.stage.get().intValue() == 0 ? View.VISIBLE : View.GONE
                    viewModelStageGetValueIntInt0IntViewGONEViewVISIBLE = ((viewModelStageGetValueIntInt0Int) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.stage.get().intValue() == 2 ? View.VISIBLE : View.GONE
                    viewModelStageGetValueIntInt2IntViewGONEViewVISIBLE = ((viewModelStageGetValueIntInt2Int) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getTitleText();
                }
                updateRegistration(4, viewModelLabel);
                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getKcalTipsText();
                }
                updateRegistration(5, viewModelHint);
                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTag = viewModel.getDayTips();
                }
                updateRegistration(6, viewModelTag);
                if (viewModelTag != null) {
                    // read viewModel.tag.get()
                    viewModelTagGet = viewModelTag.get();
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // contentText shows the score text.
            TextViewBindingAdapter.setText(this.contentText, viewModelScoreGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // 0x100 comes only from invalidateAll, so the asset is set once per full invalidation
            // and not on field changes.
            com.ralrotia.orange.adapter.BindingAdapters.setPagPath(this.mboundView1, "assets://pag/result_score_bg.pag", true);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The subtitle text goes to two views, mboundView10 and mboundView7; the hint likewise
            // goes to mboundView11 and mboundView8 below.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSubtitleGet);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelHintGet);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelHintGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // At most one layout is visible: stage 0 shows mboundView3, 2 shows mboundView6 and 1
            // shows mboundView9. For example, stage 1 makes mboundView9 VISIBLE and the other two
            // GONE, while a value such as 3 hides all three.
            this.mboundView3.setVisibility(viewModelStageGetValueIntInt0IntViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelStageGetValueIntInt2IntViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelStageGetValueIntInt1IntViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTagGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.header
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.score
        flag 3 (0x8L): viewModel.stage
        flag 4 (0x10L): viewModel.label
        flag 5 (0x20L): viewModel.hint
        flag 6 (0x40L): viewModel.tag
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.stage.get().intValue() == 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.stage.get().intValue() == 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.stage.get().intValue() == 1 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.stage.get().intValue() == 1 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.stage.get().intValue() == 2 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.stage.get().intValue() == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
