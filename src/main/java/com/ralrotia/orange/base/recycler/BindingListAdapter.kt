/*
 * Single-layout RecyclerView adapter that pairs each row with a data binding and an item view
 * model. onCreateViewHolder inflates layoutId and asks the ViewModelCreator for one view model per
 * holder. onBindViewHolder sets that view model and the shared ItemEvent as binding variables,
 * then passes the row's position and item to the view model. The list is replaced through setItems
 * or appended to through addItems, and each change triggers a full refresh.
 */
package com.ralrotia.orange.base.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.orange.base.recycler.factory.ViewModelCreator

/**
 * 单种item复用的适配器
 */
class BindingListAdapter<T : Any?, VM : ItemViewModel<T>>(
    private val variableId: Int,
    @param:LayoutRes private val layoutId: Int,
    private val eventVariableId: Int,
    private val mEvent: ItemEvent<T, VM>,
    private val mFactory: ViewModelCreator<VM>
) : RecyclerView.Adapter<BindingViewHolder<T, VM>>() {

    /**
     * Stays null until the first addItems or setItems call, and getItemCount treats null as zero
     * rows.
     */
    var items: MutableList<T>? = null
        private set

    /**
     * Creates the list on first use; a null argument adds nothing but still triggers a refresh.
     */
    fun addItems(list: List<T>?) {
        if (items == null) {
            items = ArrayList()
        }
        if (list != null) {
            items?.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setItems(data: MutableList<T>) {
        // Keeps the caller's list object as backing storage rather than copying it.
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T, VM>, position: Int) {
        holder.binding!!.setVariable(variableId, holder.viewModel)
        holder.binding!!.setVariable(eventVariableId, mEvent)
        // The view model belongs to the holder, not the item, so a recycled row reuses it and
        // bindItem overwrites the previous item.
        holder.viewModel?.let {
            it.setItemCount(itemCount)
            it.attachBinding(holder.binding)
            if (items != null) {
                it.bindItem(position, items!![position])
            }
        }
        // Applies the pending binding changes immediately, so the row shows the new values before
        // it is laid out.
        holder.binding!!.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T, VM> {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
            )
        val holder: BindingViewHolder<T, VM> = BindingViewHolder(binding.root)
        holder.binding = binding
        // Creates one view model per holder, so the number of view models follows the number of
        // holders.
        holder.viewModel = mFactory.create()
        return holder
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
