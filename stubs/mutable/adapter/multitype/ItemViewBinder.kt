// Stands in for the internal multi-type list library (mutable.adapter.multitype, not served): the
// per-item-class view maker and binder that MultiTypeAdapter uses.
package mutable.adapter.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> {
    abstract fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): VH

    abstract fun onBindViewHolder(holder: VH, item: T)
}
