/*
 * Abstract binding for the dialog_beauty_story_guide layout. It holds the guide image and text
 * views and inflates the layout through the data binding library, which creates the concrete
 * binding instance.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

public abstract class DialogBeautyStoryGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView guideImage;

    /** The same view as guideImage, under the name the screens use. */
    public final ImageView guideBeauty;

    @NonNull
    public final TextView guideText;

    protected DialogBeautyStoryGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline straightLine, ImageView guideImage,
            TextView guideText, ImageView hand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideImage = guideImage;
        this.guideBeauty = this.guideImage;
        this.guideText = guideText;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, so callers that do not pass a
     * component get the app-wide one.
     */
    @NonNull
    public static DialogBeautyStoryGuideBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBeautyStoryGuideBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_beauty_story_guide into root, attaching it only
        // when attachToRoot is true, and casts the resulting binding to this type.
        return ViewDataBinding.<DialogBeautyStoryGuideBinding>inflateInternal(
                inflater, R.layout.dialog_beauty_story_guide, root, attachToRoot, component);
    }

}
