/*
 * Binds a PersonalPageViewModel to the personal page views. Nine observable fields of the view
 * model are registered as local slots 0–8. A change in any of them, a new view model or a full
 * invalidation sets bits in mDirtyFlags under a lock on this object, and then a rebind is
 * requested. executeBindings takes a snapshot of those bits, re-reads only the fields whose masks
 * match, and pushes the values into text, visibility, avatar and background views. Several changes
 * made before the pass runs are therefore handled in one pass.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.component.pag.OrangePAGView;
import com.ralrotia.orange.personal.PersonalPageViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalPageBinding extends PersonalPageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id, valued by that view's slot in the bindings array; a null sIncludes means
     * the layout includes no other layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views without binding expressions, in slots 12 to 31. Slots 0 to 11 are
        // filled from the binding tags on views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.personal_title, 13);
        sViewsWithIds.put(R.id.title_bg, 14);
        sViewsWithIds.put(R.id.iv_medal_seven_day, 15);
        sViewsWithIds.put(R.id.back_blue_view, 16);
        sViewsWithIds.put(R.id.split_line, 17);
        sViewsWithIds.put(R.id.nick_name_guideline, 18);
        sViewsWithIds.put(R.id.win_count_image_view, 19);
        sViewsWithIds.put(R.id.win_count_desc, 20);
        sViewsWithIds.put(R.id.win_rate_image_view, 21);
        sViewsWithIds.put(R.id.win_rate_desc, 22);
        sViewsWithIds.put(R.id.calorie_desc, 23);
        sViewsWithIds.put(R.id.days_trained_desc, 24);
        sViewsWithIds.put(R.id.tv_pk_title, 25);
        sViewsWithIds.put(R.id.tv_pk_manage, 26);
        sViewsWithIds.put(R.id.tv_songname_title, 27);
        sViewsWithIds.put(R.id.tv_pk_result_title, 28);
        sViewsWithIds.put(R.id.tv_pk_opponent_title, 29);
        sViewsWithIds.put(R.id.tx_pk_ranking_title, 30);
        sViewsWithIds.put(R.id.rv_pk_list, 31);
    }
    // views
    @NonNull
    private final TextView tvMcount;
    @NonNull
    private final TextView tvRate;

    public PersonalPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 32 entries, one per slot 0 to 31, which
        // the private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PersonalPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots. It matches the nine cases in
        // onFieldChange and the registration ids 0 to 8 used in executeBindings.
        super(bindingComponent, root, 9
                , (ImageView) bindings[12]
                , (View) bindings[16]
                , (TextView) bindings[23]
                , (TextView) bindings[8]
                , (TextView) bindings[24]
                , (TextView) bindings[9]
                , (Button) bindings[5]
                , (DiamondImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (OrangePAGView) bindings[1]
                , (ImageView) bindings[15]
                , (TextView) bindings[3]
                , (View) bindings[18]
                , (TextView) bindings[13]
                , (SmartRefreshLayout) bindings[11]
                , (RecyclerView) bindings[31]
                , (View) bindings[17]
                , (View) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[4]
                , (TextView) bindings[20]
                , (ImageView) bindings[19]
                , (TextView) bindings[22]
                , (ImageView) bindings[21]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.tvCalorie.setTag(null);
        this.tvMcountDays.setTag(null);
        this.vipButton.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout.setTag(null);
        this.pagBackground.setTag(null);
        // tvMcount and tvRate are not passed to the base class, so this class keeps them as its
        // own fields, taken from slots 6 and 7.
        this.tvMcount = (TextView) bindings[6];
        this.tvMcount.setTag(null);
        this.tvRate = (TextView) bindings[7];
        this.tvRate.setTag(null);
        this.personalCalorieRank.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvFans.setTag(null);
        this.tvLikes.setTag(null);
        // setRootTag stores this binding on the root view, where DataBindingUtil.getBinding can
        // find it.
        setRootTag(root);
        // Runs last, so the first binding pass is requested only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x400. Every mask in executeBindings includes
                // this bit, so the next pass re-reads all nine fields and also sets the PAG
                // background, which no other bit triggers. Plain assignment is enough, since this
                // bit already covers any bit that was pending.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or invalidation until executeBindings takes and clears the bits.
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
        // Variable id 7 is the only one this binding accepts. Any other id leaves state unchanged
        // and returns false, so the caller can tell the variable was not taken.
        if (7 == variableId) {
            setPersonalPageViewModel((PersonalPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalPageViewModel(@Nullable PersonalPageViewModel PersonalPageViewModel) {
        // Bit 0x200 is in every field mask, so a new view model makes the next pass re-read and
        // re-register all nine fields. Only the PAG background, tied to 0x400 alone, is left as it
        // is.
        this.mPersonalPageViewModel = PersonalPageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 7 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 0 holds
        // getCalorieText, 1 getAvatar, 2 getWinsText, 3 getNickname, 4 getWinRateText, 5 isSelf, 6
        // getEmptyState, 7 getGameDaysText and 8 getUserIdText. Each handler sets bit 1 << slot;
        // for example, a change in slot 6 sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCountChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onRateChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onOpponentChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onVipChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onIdChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Field, int fieldId) {
        // Observable fields report a newly set value with property id 0, so only that id marks the
        // slot dirty. Returning true has the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRateChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onOpponentChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipChanged(ObservableBoolean Field, int fieldId) {
        // Slot 6 holds the field from getEmptyState, so bit 0x40 leads to the refreshLayout and
        // tvFans visibility update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onIdChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String personalPageViewModelAvatarGet = null;
        String personalPageMcountGet = null;
        String personalPageRateGet = null;
        String personalPageViewModelNicknameGet = null;
        boolean personalPageVipGet = false;
        String personalPageMcountDaysGet = null;
        String tvIdANDpersonalPageViewModelId = null;
        int personalPageViewModelShowTabsViewVISIBLEPersonalPageViewModelShowTabsViewGONE = 0;
        int personalPageViewModelShowTabsViewGONEPersonalPageViewModelShowTabsViewVISIBLE = 0;
        // Read once into a local, so the whole pass works on one instance even if
        // setPersonalPageViewModel runs meanwhile.
        PersonalPageViewModel personalPageViewModel = mPersonalPageViewModel;
        String personalPageViewModelCalorieGet = null;
        String personalPageViewModelId = null;

        // 0x7ff covers bits 0x1 to 0x400, every bit this class sets. Each inner mask combines one
        // field bit with 0x200 and 0x400; for example, 0x601 is used for slot 0.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                    // read personalPageViewModel.calorie
                    ObservableField<String> personalPageViewModelCalorie = ((personalPageViewModel != null) ? personalPageViewModel.getCalorieText() : null);
                    // updateRegistration moves slot 0's listener to the current field, or drops it
                    // when the view model or field is null, so only the live field can mark the
                    // binding dirty.
                    updateRegistration(0, personalPageViewModelCalorie);
                    // read personalPageViewModel.calorie.get()
                    personalPageViewModelCalorieGet = ((personalPageViewModelCalorie != null) ? personalPageViewModelCalorie.get() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read personalPageViewModel.avatar
                    ObservableField<String> personalPageViewModelAvatar = ((personalPageViewModel != null) ? personalPageViewModel.getAvatar() : null);
                    updateRegistration(1, personalPageViewModelAvatar);
                    // read personalPageViewModel.avatar.get()
                    personalPageViewModelAvatarGet = ((personalPageViewModelAvatar != null) ? personalPageViewModelAvatar.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read personalPageViewModel.mcount
                    ObservableField<String> personalPageMcount = ((personalPageViewModel != null) ? personalPageViewModel.getWinsText() : null);
                    // Slot 2 holds the wins text, which is written to tvMcount.
                    updateRegistration(2, personalPageMcount);
                    // read personalPageViewModel.mcount.get()
                    personalPageMcountGet = ((personalPageMcount != null) ? personalPageMcount.get() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read personalPageViewModel.nickname
                    ObservableField<String> personalPageViewModelNickname = ((personalPageViewModel != null) ? personalPageViewModel.getNickname() : null);
                    updateRegistration(3, personalPageViewModelNickname);
                    // read personalPageViewModel.nickname.get()
                    personalPageViewModelNicknameGet = ((personalPageViewModelNickname != null) ? personalPageViewModelNickname.get() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read personalPageViewModel.rate
                    ObservableField<String> personalPageRate = ((personalPageViewModel != null) ? personalPageViewModel.getWinRateText() : null);
                    updateRegistration(4, personalPageRate);
                    // read personalPageViewModel.rate.get()
                    personalPageRateGet = ((personalPageRate != null) ? personalPageRate.get() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read personalPageViewModel.vip
                    ObservableBoolean personalPageVip = ((personalPageViewModel != null) ? personalPageViewModel.isSelf() : null);
                    updateRegistration(5, personalPageVip);
                    // read personalPageViewModel.vip.get()
                    personalPageVipGet = ((personalPageVip != null) ? personalPageVip.get() : false);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read personalPageViewModel.showTabsView
                    ObservableBoolean personalPageViewModelShowTabsView = ((personalPageViewModel != null) ? personalPageViewModel.getEmptyState() : null);
                    updateRegistration(6, personalPageViewModelShowTabsView);
                    // read personalPageViewModel.showTabsView.get()
                    boolean personalPageViewModelShowTabsViewGet = ((personalPageViewModelShowTabsView != null) ? personalPageViewModelShowTabsView.get() : false);
                if((dirtyFlags & 0x640L) != 0) {
                    if(personalPageViewModelShowTabsViewGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read personalPageViewModel.showTabsView.get() ? View.GONE : View.VISIBLE
                    personalPageViewModelShowTabsViewGONEPersonalPageViewModelShowTabsViewVISIBLE = ((personalPageViewModelShowTabsViewGet) ? (View.GONE) : (View.VISIBLE));
                    // read personalPageViewModel.showTabsView.get() ? View.VISIBLE : View.GONE
                    personalPageViewModelShowTabsViewVISIBLEPersonalPageViewModelShowTabsViewGONE = ((personalPageViewModelShowTabsViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read personalPageViewModel.mcountDays
                    ObservableField<String> personalPageMcountDays = ((personalPageViewModel != null) ? personalPageViewModel.getGameDaysText() : null);
                    updateRegistration(7, personalPageMcountDays);
                    // read personalPageViewModel.mcountDays.get()
                    personalPageMcountDaysGet = ((personalPageMcountDays != null) ? personalPageMcountDays.get() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    // read personalPageViewModel.id
                    ObservableField<String> personalPageViewModelIdField = ((personalPageViewModel != null) ? personalPageViewModel.getUserIdText() : null);
                    updateRegistration(8, personalPageViewModelIdField);
                    // read personalPageViewModel.id.get()
                    personalPageViewModelId = ((personalPageViewModelIdField != null) ? personalPageViewModelIdField.get() : null);

                        // read ("ID: ") + (personalPageViewModel.id.get())
                        tvIdANDpersonalPageViewModelId = ("ID: ") + (personalPageViewModelId);
            }
        }
        // Each view write uses the same mask as the read that fills its value. A value left null
        // because its read was skipped is therefore never written.
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.tvCalorie, personalPageViewModelCalorieGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.tvMcountDays, personalPageMcountDaysGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // bindVisibility receives false when the view model or the slot 5 field is null.
            BindingAdapters.bindVisibility(this.vipButton, personalPageVipGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The avatar URL is passed together with the ic_avatar_none drawable in both drawable
            // arguments. Both drawables are fetched from resources on each pass that touches the
            // avatar.
            BindingAdapters.setImageSrcWithPlaceholder(this.ivAvatar, personalPageViewModelAvatarGet, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_avatar_none));
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Tied only to 0x400, so the background path and its true flag are applied on
            // invalidateAll and not on view-model or field changes.
            BindingAdapters.setPagPath(this.pagBackground, "assets://pag/bg_normal.pag", true);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.tvMcount, personalPageMcountGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.tvRate, personalPageRateGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // personalCalorieRank receives the nickname read from slot 3.
            TextViewBindingAdapter.setText(this.personalCalorieRank, personalPageViewModelNicknameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The two views always get opposite visibilities, since both come from the same slot 6
            // boolean.
            this.refreshLayout.setVisibility(personalPageViewModelShowTabsViewGONEPersonalPageViewModelShowTabsViewVISIBLE);
            this.tvFans.setVisibility(personalPageViewModelShowTabsViewVISIBLEPersonalPageViewModelShowTabsViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // tvLikes shows the "ID: " text built from slot 8.
            TextViewBindingAdapter.setText(this.tvLikes, tvIdANDpersonalPageViewModelId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
