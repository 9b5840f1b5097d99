/*
 * Abstract binding base whose constructor only forwards the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
, RecyclerView rvRight
) {super(_bindingComponent, _root, _localFieldCount
);
}
}
