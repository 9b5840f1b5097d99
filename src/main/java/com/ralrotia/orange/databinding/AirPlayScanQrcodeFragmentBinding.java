/*
 * Typed handles for the AirPlay QR-code scan layout, a back image and a camera preview. Callers
 * use the static inflate methods, which resolve the scan layout resource and return its concrete
 * binding through the library's inflateInternal. A concrete subclass finds the views and passes
 * them to the protected constructor.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AirPlayScanQrcodeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public static com.ralrotia.orange.databinding.AirPlayScanQrcodeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil; the component may be
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ralrotia.orange.databinding.AirPlayScanQrcodeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; otherwise root serves only
        // for layout parameters.
        return ViewDataBinding.<com.ralrotia.orange.databinding.AirPlayScanQrcodeFragmentBinding>inflateInternal(inflater, com.ralrotia.orange.R.layout.air_play_scan_qrcode_fragment, root, attachToRoot, component
        );
    }

    /**
     * Called by a concrete subclass with views it has already found in the inflated tree.
     */
    protected AirPlayScanQrcodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage
        , TextView titleText, PreviewView cameraPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.cameraPreview = cameraPreview;
    }
}
