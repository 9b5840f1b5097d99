/*
 * Base class for per-row view models. On each bind, BindingListAdapter calls setItemCount, then
 * attachBinding, then bindItem, in that order.
 */
package com.ralrotia.orange.base.recycler

import androidx.databinding.ViewDataBinding
import com.ralrotia.core_lib.CoroutineViewModel

/**
 * 适配器item的viewmodel
 */
abstract class ItemViewModel<T> : CoroutineViewModel() {

    /**
     * 设置entity数据
     *
     * @param position
     * @param item
     */
    abstract fun bindItem(position: Int, item: T)

    /**
     * 附加binding（默认空实现）
     *
     * @param binding
     */
    fun attachBinding(binding: ViewDataBinding?) {
    }

    /**
     * Receives the adapter's total row count on every bind, before bindItem runs.
     */
    fun setItemCount(count: Int) {
    }
}
