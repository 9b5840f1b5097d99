/*
 * Factory for new view models; BindingListAdapter calls create once per holder.
 */
package com.ralrotia.orange.base.recycler.factory

import androidx.lifecycle.ViewModel

abstract class ViewModelCreator<VM : ViewModel> {
    abstract fun create(): VM
}
