/*
 * Activity base that gives MainCoroutineSupport a scope on the main dispatcher, a LoadingContext
 * bound to this activity and a ToastExceptionHandler, the last two created lazily. The coroutine
 * methods forward to the interface defaults. onDestroy calls cancelCoroutine after the framework's
 * own teardown.
 */
package com.ralrotia.core_lib

import com.ralrotia.core_lib.coroutine.LoadingContext
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import com.ralrotia.basic.ui.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class CoreBaseActivity : BaseActivity(), MainCoroutineSupport {
    /**
     * CoroutineScope() adds its own Job when the given context has none, which gives the scope a
     * parent that can be cancelled.
     */
    override val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Created on first access to loadingContext and then reused for the activity's lifetime.
     */
    private val loadingContextLazy = lazy {
        LoadingContext(this)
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

    override val uiContext: CoroutineContext
        get() = super.uiContext

    override fun <T> async(context: CoroutineContext, start: CoroutineStart, block: suspend () -> T): Deferred<T> {
        return super.async(context, start, block)
    }

    override fun launch(context: CoroutineContext, start: CoroutineStart, tag: String?, loadTip: String, onStart: (suspend CoroutineScope.() -> Unit)?, onError: (suspend CoroutineScope.(e: Exception) -> Unit)?, block: suspend CoroutineScope.() -> Unit): Job {
        return super.launch(context, start, tag, loadTip, onStart, onError, block)
    }

    //cancel coroutine
    override fun cancelCoroutine() {
        super.cancelCoroutine()
    }
}
