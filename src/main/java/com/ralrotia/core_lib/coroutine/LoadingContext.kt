/*
 * A coroutine context element that the launch helpers find by LoadingContextKey to show and
 * dismiss a loading indicator through LoadingHandlers. It holds the Context only weakly, so
 * handlers receive null once that Context is collected or when none was given.
 */
package com.ralrotia.core_lib.coroutine

import android.content.Context
import com.ralrotia.core_lib.handler.LoadingHandlers
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadingContext(context: Context? = null) :
    AbstractCoroutineContextElement(LoadingContextKey),
    CoroutineExceptionHandler {
    private val contextRef = context?.let { WeakReference(it) }

    companion object LoadingContextKey : CoroutineContext.Key<LoadingContext>

    fun showLoading(msg: String = "") {
        LoadingHandlers.showHandler()?.invoke(contextRef?.get(), msg)
    }

    fun dismissLoading() {
        LoadingHandlers.dismissHandler()?.invoke(contextRef?.get())
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
