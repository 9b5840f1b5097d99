/*
 * Keeps an item view together with the data binding obtained for it once at creation; the binding
 * is typed as nullable `ViewDataBinding`.
 */
package com.ralrotia.mutableadapter_databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ViewDataBinding? = DataBindingUtil.bind(view)
}
