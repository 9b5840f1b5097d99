/*
 * Binds the AirPlay link screen to its views. A static table maps view ids to slots in the array
 * that mapBindings fills from the inflated tree. The private constructor passes each slot, cast to
 * its view type, to the superclass and keeps the PAG view itself. Its only bound work is loading a
 * fixed PAG animation into that background view. This runs on the first pass because invalidateAll
 * sets the single dirty bit, and executeBindings clears it. No variable or observable field is
 * bound, so setVariable and onFieldChange change nothing.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

public class AirPlayLinkBindingImpl extends AirPlayLinkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry gives a view id its index in the bindings array. Slots 0 and 1 are not listed
        // here; the constructor reads them as the root layout and the PAG view.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title_airplay_link, 3);
        sViewsWithIds.put(R.id.tv_subtitle_airplay_link, 4);
        sViewsWithIds.put(R.id.fl_airplay_link_input_container, 5);
        sViewsWithIds.put(R.id.et_airplay_code, 6);
        sViewsWithIds.put(R.id.tv_link_by_airplay_code, 7);
        sViewsWithIds.put(R.id.iv_scan_qrcode, 8);
        sViewsWithIds.put(R.id.fl_airplay_equipment_container, 9);
        sViewsWithIds.put(R.id.tv_equipment_list_title, 10);
        sViewsWithIds.put(R.id.divider_equipment_list, 11);
        sViewsWithIds.put(R.id.rv_airplay_equipment_list, 12);
        sViewsWithIds.put(R.id.group_airplay_link_input, 13);
        sViewsWithIds.put(R.id.iv_link_success, 14);
        sViewsWithIds.put(R.id.tv_airplay_link_info, 15);
        sViewsWithIds.put(R.id.guideline_middle, 16);
        sViewsWithIds.put(R.id.tv_disconnect, 17);
        sViewsWithIds.put(R.id.tv_open_screen_mirror, 18);
        sViewsWithIds.put(R.id.tv_stop_screen_mirror, 19);
        sViewsWithIds.put(R.id.group_airplay_link_success, 20);
    }
    @NonNull
    private final com.ralrotia.orange.component.pag.OrangePAGView pagView;
    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public AirPlayLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, slots 0 to 20, which matches the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AirPlayLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not the slot order;
        // for example, slot 11 comes first and slot 0, the root, comes eighth.
        super(bindingComponent, root, 0
        , (android.view.View) bindings[11]
        , (android.widget.EditText) bindings[6]
        , (com.ralrotia.basic.ui.layout.NBFrameLayout) bindings[9]
        , (com.ralrotia.basic.ui.layout.NBFrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (com.ralrotia.basic.ui.text.NBTextView) bindings[7]
        , (com.ralrotia.basic.ui.text.NBTextView) bindings[18]
        , (com.ralrotia.basic.ui.text.NBTextView) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
        // The root and PAG views have their view tags cleared once they are taken from the
        // bindings array.
        this.rootLayout.setTag(null);
        this.pagView = (com.ralrotia.orange.component.pag.OrangePAGView) bindings[1];
        this.pagView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the background animation is set without any call
        // from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it means that everything must be
            // rebound.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag is set, for example between construction and the
            // first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a rebind requested while views are
        // updated sets new flags instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when the flag from invalidateAll is set. A later pass with no flags set
            // leaves the animation as it is.
            com.ralrotia.orange.adapter.BindingAdapters.setPagPath(this.pagView, "assets://pag/bg_normal.pag", true);
        }
    }
}
