/*
 * Builds view models by calling the given class's no-argument constructor through reflection on
 * each create call.
 */
package com.ralrotia.orange.base.recycler.factory

import androidx.lifecycle.ViewModel

/**
 * 通过反射实现。<br></br>
 */
class ReflectiveViewModelCreator<VM : ViewModel>(private var viewModelClass: Class<VM>) :
    ViewModelCreator<VM>() {
    override fun create(): VM {
        return viewModelClass.newInstance()
    }
}
