// Stands in for the internal multi-type list library (mutable.adapter.multitype, not served): a
// RecyclerView adapter showing a list of mixed items, each drawn by the binder registered for its
// class (the first registered class the item is an instance of).
package mutable.adapter.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemViewBinder<Any?, RecyclerView.ViewHolder>>()

    var items: List<Any?> = emptyList()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: KClass<T>, binder: ItemViewBinder<T, *>) {
        val index = classes.indexOf(clazz.java)
        val typed = binder as ItemViewBinder<Any?, RecyclerView.ViewHolder>
        if (index >= 0) {
            binders[index] = typed
        } else {
            classes.add(clazz.java)
            binders.add(typed)
        }
    }

    /** Shows a copy of the given list; the caller notifies the changes. */
    fun updateItems(list: List<*>) {
        items = ArrayList(list)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = classes.indexOfFirst { it.isInstance(item) }
        check(type >= 0) { "no binder registered for ${item?.javaClass?.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].onCreateViewHolder(parent, LayoutInflater.from(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders[holder.itemViewType].onBindViewHolder(holder, items[position])
    }
}
