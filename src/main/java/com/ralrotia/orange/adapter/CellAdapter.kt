/*
 * Adapts a mutable item list to rows inflated from one layout resource. Each item is bound into
 * its row as bean and, when present, the view model as viewModel. Taps and long presses on a row
 * go to the two callbacks with its position and item.
 */
package com.ralrotia.orange.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.orange.BR
import com.ralrotia.orange.base.EventViewModel

/**
 * 基于 DataBinding 的通用 RecyclerView 适配器
 * 用于 "bindList" 等绑定适配器
 */
open class CellAdapter(
    private val recyclerView: RecyclerView?,
    items: MutableList<Any>,
    private val layoutRes: Int,
    spanCount: Int,
    val onCellClick: (index: Int, item: Any) -> Unit,
    val onCellLongClick: (index: Int, item: Any) -> Unit,
    isOldData: Boolean,
    private val viewModel: EventViewModel?
) : RecyclerView.Adapter<BindingViewHolder>() {

    var items: MutableList<Any> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Appends in place, so the caller's list object grows too. For example, 3 items plus 2 new
     * ones notifies positions 3 and 4, and null inserts nothing and notifies a count of 0.
     */
    fun addItems(newItems: List<Any>?) {
        val start = items.size
        val count = newItems?.size ?: 0
        newItems?.let { items.addAll(it) }
        notifyItemRangeInserted(start, count)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding?.setVariable(BR.bean, items[position])
        viewModel?.let { holder.binding?.setVariable(BR.viewModel, it) }

        holder.itemView.setOnClickListener { onCellClick(position, items[position]) }
        // Returning true consumes the long press, so the plain click listener does not also fire.
        holder.itemView.setOnLongClickListener {
            onCellLongClick(position, items[position])
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(recyclerView?.context)
        val view = layoutInflater.inflate(layoutRes, parent, false)
        return BindingViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
