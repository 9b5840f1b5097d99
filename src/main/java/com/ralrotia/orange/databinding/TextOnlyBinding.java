/*
 * Abstract binding base whose constructor passes the component, root and observed-field count to
 * ViewDataBinding and declares no fields.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView userInfoText
        ) {super(_bindingComponent, _root, _localFieldCount
        );
    }
}
