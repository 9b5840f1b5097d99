/*
 * A ViewModel base that runs coroutines on the main dispatcher in its own mainScope. It hands
 * launch, async and cancellation to MainCoroutineSupportHelpers. The loading and toast elements
 * are each created once, on first access, and uiContext combines them. Callers must pass uiContext
 * as the launch context to get loading and toast behaviour. When the ViewModel is cleared, the
 * scope is cancelled before the registered clear callbacks run.
 */
package com.ralrotia.core_lib

import androidx.lifecycle.ViewModel
import com.ralrotia.core_lib.coroutine.LoadingContext
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport.MainCoroutineSupportHelpers
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * 代理[MainCoroutineSupport]中方法的实现
 * 在[mainScope]中启动协程
 */
open class CoroutineViewModel: ViewModel(), MainCoroutineSupport{

    /**
     * Built from Dispatchers.Main alone; CoroutineScope adds a Job, so cancelling this scope
     * cancels every coroutine started from it.
     */
    override val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private val clearCallbacks = arrayListOf<() -> Unit>()

    private val loadingContextLazy = lazy {
        LoadingContext()
    }

    private val toastContextLazy = lazy {
        ToastExceptionHandler()
    }

    /**
     * Callbacks run in registration order from onCleared, after mainScope is cancelled; a block
     * added twice runs twice.
     */
    fun addClearCallback(block: () -> Unit) {
        clearCallbacks.add(block)
    }

    open fun cancelMainScope() {
        MainCoroutineSupportHelpers.cancelScope(this)
    }

    override val uiContext: CoroutineContext
        get() = MainCoroutineSupportHelpers.combinedContext(this)

    override val loadingContext: LoadingContext
        get() = loadingContextLazy.value

    override val toastContext: ToastExceptionHandler
        get() = toastContextLazy.value

    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        data: String?,
        loadTip: String,
        onFinally: (suspend CoroutineScope.() -> Unit)?,
        onError: (suspend CoroutineScope.(Exception) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit
    ): Job = MainCoroutineSupportHelpers.launchInScope(this, context, start, data, loadTip, onFinally, onError, block)

    override fun <T> async(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend () -> T
    ): Deferred<T> = MainCoroutineSupportHelpers.asyncInScope(this, context, start, block)

    override fun onCleared() {
        cancelMainScope()
        clearCallbacks.forEach { it.invoke() }
        super.onCleared()
    }
}
