/*
 * ViewHolder that only carries a row's binding and view model, which BindingListAdapter assigns
 * right after construction.
 */
package com.ralrotia.orange.base.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 占位view holder
 */
class BindingViewHolder<T, VM : ItemViewModel<T>>(view: View?) :
    RecyclerView.ViewHolder(view!!) {
    var binding: ViewDataBinding? = null
    var viewModel: VM? = null
}
