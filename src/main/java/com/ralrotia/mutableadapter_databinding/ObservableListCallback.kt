/*
 * Forwards changes of an `ObservableList` to a `RecyclerView` adapter. Each callback first passes
 * the whole list to `updateAdapterList` and only then sends the matching notify call. The adapter
 * therefore already holds the new data when it is told which range changed. The default
 * `updateAdapterList` only handles `MultiTypeAdapter`; for any other adapter it does nothing.
 */
package com.ralrotia.mutableadapter_databinding

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import mutable.adapter.multitype.MultiTypeAdapter

open class ObservableListCallback<T>(private val adapter: RecyclerView.Adapter<*>) :
    ObservableList.OnListChangedCallback<ObservableList<T>>() {

    /**
     * A null list skips the item update, but the caller still sends its notify call afterwards.
     */
    protected open fun updateAdapterList(dataList: ObservableList<T>?) {
        if (adapter is MultiTypeAdapter && dataList != null) {
            adapter.updateItems(dataList)
        }
    }

    override fun onChanged(dataList: ObservableList<T>?) {
        updateAdapterList(dataList)
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(dataList: ObservableList<T>?, position: Int, count: Int) {
        updateAdapterList(dataList)
        adapter.notifyItemRangeChanged(position, count)
    }

    override fun onItemRangeInserted(dataList: ObservableList<T>?, position: Int, count: Int) {
        updateAdapterList(dataList)
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onItemRangeMoved(dataList: ObservableList<T>?, fromPos: Int, toPos: Int, count: Int) {
        updateAdapterList(dataList)
        // A single item is reported by its from and to positions; a move of several items is
        // signalled as a full change.
        if (count == 1) adapter.notifyItemMoved(fromPos, toPos) else adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(dataList: ObservableList<T>?, position: Int, count: Int) {
        updateAdapterList(dataList)
        adapter.notifyItemRangeRemoved(position, count)
    }

}
