/*
 * Binds one device row: a ConstraintLayout root that takes clicks and a TextView that shows the
 * name of the LelinkServiceInfo held in an ObservableField on the LelinkServiceItem. Setters and
 * the field-change handler only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask matches. The bits are
 * 0x1 for the observed field, 0x2 for the presenter, 0x4 for the device model and 0x8 for a full
 * refresh. mCallback is built with this binding as its ItemClickCallback, and onItemClick hands
 * the clicked view and the device to the presenter.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class AirPlayDeviceBinding extends AirPlayBinding implements com.ralrotia.orange.listener.PositionClickListener.ItemClickCallback{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AirPlayDeviceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the root and index 1 is the TextView. No ids or
        // includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AirPlayDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the ObservableField that executeBindings registers under
        // id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ralrotia.orange.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside mask 0xd, so a full refresh both re-reads the name and attaches the
            // click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including bits set after the last
            // executeBindings took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setPresenter((com.ralrotia.orange.airplay.connection.DeviceItemHandler) variable);
        }
        else if (9 == variableId) {
            setDeviceModel((com.ralrotia.orange.airplay.device.LelinkServiceItem) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout does not use the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ralrotia.orange.airplay.connection.DeviceItemHandler Presenter) {
        this.mConnectionInfo = Presenter;
        synchronized (this) {
            // 0x2 is not in mask 0xd, so no view is touched here; onItemClick reads
            // mConnectionInfo at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDeviceModel(@Nullable com.ralrotia.orange.airplay.device.LelinkServiceItem DeviceModel) {
        this.mDeviceInfo = DeviceModel;
        synchronized (this) {
            // 0x4 is in mask 0xd, so a new model makes executeBindings re-read and re-register the
            // device field and reset the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDeviceChanged((androidx.databinding.ObservableField<com.hpplay.sdk.source.browse.api.LelinkServiceInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onDeviceChanged(androidx.databinding.ObservableField<com.hpplay.sdk.source.browse.api.LelinkServiceInfo> Device, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // fieldId 0 is what ObservableField reports on set(), so a new
                    // LelinkServiceInfo sets 0x1. Returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so bits another thread sets during
        // binding stay for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.airplay.device.LelinkServiceItem deviceInfo = mDeviceInfo;
        androidx.databinding.ObservableField<com.hpplay.sdk.source.browse.api.LelinkServiceInfo> deviceInfoDevice = null;
        com.hpplay.sdk.source.browse.api.LelinkServiceInfo deviceInfoDeviceGet = null;
        java.lang.String deviceInfoDeviceGetName = null;

        if ((dirtyFlags & 0xdL) != 0) {

                    // read deviceInfo.Device
                    deviceInfoDevice = (deviceInfo != null) ? deviceInfo.getServiceInfo() : null;
                    // Registering under local id 0 routes later set() calls on this field to
                    // onFieldChange. With a null model the whole chain stays null and the text is
                    // set to null.
                    updateRegistration(0, deviceInfoDevice);


                    if (deviceInfoDevice != null) {
                        // read deviceInfo.Device.get()
                        deviceInfoDeviceGet = deviceInfoDevice.get();
                    }


                    if (deviceInfoDeviceGet != null) {
                        // read deviceInfo.Device.get().getName()
                        deviceInfoDeviceGetName = deviceInfoDeviceGet.getName();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: dirty bits 0x4 give 0x4 & 0xd = 0x4, so the name is written; dirty bits 0x2
            // give 0, so this step is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceInfoDeviceGetName);
        }
    }

    @Override
    public final void onItemClick(int position,android.view.View view) {
        // connectionInfo
        com.ralrotia.orange.airplay.connection.DeviceItemHandler connectionInfo = mConnectionInfo;
        // connectionInfo != null
        boolean connectionInfoJavaLangObjectNull = false;
        // deviceInfo
        com.ralrotia.orange.airplay.device.LelinkServiceItem deviceInfo = mDeviceInfo;



        // Without a presenter the click is dropped. The position is not used, and deviceInfo is
        // passed on even when it is null.
        connectionInfoJavaLangObjectNull = (connectionInfo) != (null);
        if (connectionInfoJavaLangObjectNull) {


            connectionInfo.connectDevice(view, deviceInfo);
        }
    }
}
