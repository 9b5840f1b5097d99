/*
 * Fragment base matching the activity version. It has a main-dispatcher scope, lazy loading and
 * toast helpers, and coroutine methods that forward to the MainCoroutineSupport defaults.
 * cancelCoroutine runs in onDestroy after the framework's teardown.
 */
package com.ralrotia.core_lib

import androidx.fragment.app.Fragment
import com.ralrotia.core_lib.coroutine.LoadingContext
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class CoreBaseFragment : Fragment(), MainCoroutineSupport {
    /**
     * Cancelled only in onDestroy, not when the view is destroyed, so work can outlast
     * onDestroyView.
     */
    override val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    override val uiContext: CoroutineContext
        get() = super.uiContext

    /**
     * Built on first access with requireContext, which throws when the fragment is not attached;
     * that first context is then kept for the fragment's lifetime.
     */
    private val loadingContextLazy = lazy {
        LoadingContext(requireContext())
    }
    override val loadingContext: LoadingContext
        get() = loadingContextLazy.value
    private val toastContextLazy = lazy {
        ToastExceptionHandler()
    }
    override val toastContext: ToastExceptionHandler
        get() = toastContextLazy.value

    override fun onDestroy() {
        super.onDestroy()
        cancelCoroutine()
    }

    override fun <T> async(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend () -> T
    ): Deferred<T> {
        return super.async(context, start, block)
    }

    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        tag: String?,
        loadTip: String,
        onStart: (suspend CoroutineScope.() -> Unit)?,
        onError: (suspend CoroutineScope.(e: Exception) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return super.launch(context, start, tag, loadTip, onStart, onError, block)
    }

    //cancel coroutine
    override fun cancelCoroutine() {
        super.cancelCoroutine()
    }
}
