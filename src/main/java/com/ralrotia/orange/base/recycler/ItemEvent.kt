/*
 * Click callbacks shared by all rows; subclasses override only the events they handle, and the
 * defaults do nothing.
 */
package com.ralrotia.orange.base.recycler

import android.view.View

/**
 * 事件回调接口，所有回调方法、参数都应该为抽象类型
 */
abstract class ItemEvent<T, VM : ItemViewModel<T>> {
    open fun onItemClick(view: View, vm: VM) {}

    open fun onPrimaryClick(view: View, vm: VM) {}
}
