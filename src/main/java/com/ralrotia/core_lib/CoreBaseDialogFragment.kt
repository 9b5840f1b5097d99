/*
 * DialogFragment base that gives MainCoroutineSupport a main-dispatcher scope plus lazily created
 * loading and toast helpers. Its coroutine methods forward to the interface defaults. Coroutine
 * cleanup runs from both dismiss and onDestroy, so cancelCoroutine can be called twice for one
 * dialog.
 */
package com.ralrotia.core_lib

import androidx.fragment.app.DialogFragment
import com.ralrotia.core_lib.coroutine.LoadingContext
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class CoreBaseDialogFragment : DialogFragment(), MainCoroutineSupport {
    /**
     * Scope tied to this dialog; dismiss cancels it, and onDestroy cancels it as well.
     */
    override val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    override val uiContext: CoroutineContext
        get() = super.uiContext

    /**
     * requireContext throws if the fragment is not attached, so the first access must happen while
     * it is attached; the context from that first access is kept afterwards.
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

    override fun dismiss() {
        // Uses the state-loss variant so that dismissing after the host has saved its state does
        // not throw.
        super.dismissAllowingStateLoss()
        cancelCoroutine()
    }

    override fun onDestroy() {
        // Cancels before the framework's destroy runs, unlike the activity and fragment bases.
        cancelCoroutine()
        super.onDestroy()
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
