package com.ralrotia.core_lib.handler

import android.content.Context

/** The app's loading-dialog show/hide functions, installed at start and read by LoadingContext. */
object LoadingHandlers {
    private var show: ((Context?, String) -> Unit)? = null
    private var hide: ((Context?) -> Unit)? = null

    fun setShowHandler(handler: (Context?, String) -> Unit) {
        show = handler
    }

    fun setHideHandler(handler: (Context?) -> Unit) {
        hide = handler
    }

    fun showHandler(): ((Context?, String) -> Unit)? = show

    fun dismissHandler(): ((Context?) -> Unit)? = hide
}
