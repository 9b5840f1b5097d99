/*
 * Defines what a coroutine host must supply: a scope plus loading and toast elements, with default
 * methods that route through MainCoroutineSupportHelpers. The helpers' launchInScope starts a
 * coroutine in mainScope, shows loading and runs the block. It turns CoreException and LogEntry
 * into toast-handler calls followed by onError, then always dismisses loading and runs onFinally.
 * The loading and toast elements are looked up in the context argument rather than in the scope,
 * so callers pass uiContext, or a context containing it, to get them. async applies the same
 * loading bracket but does no error handling.
 */
package com.ralrotia.core_lib.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.core.error.LogEntry

/**
 * 线程调度接口
 */
interface MainCoroutineSupport {
    /**
     * 所有协程启动时应该使用的 [CoroutineScope]
     */
    val mainScope: CoroutineScope

    /**
     * loading 相关方法的实现
     */
    val loadingContext: LoadingContext

    /**
     * toast 相关方法的实现
     */
    val toastContext: ToastExceptionHandler

    /**
     * 此属性的效果为添加 loading 与 toast 功能
     */
    val uiContext: CoroutineContext
        get() = MainCoroutineSupportHelpers.combinedContext(this)

    /**
     * 在 [mainScope] 中启动挂起作用域
     */
    fun launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    data: String? = null,
    loadTip: String = "",
    onFinally: (suspend CoroutineScope.() -> Unit)? = null,
    onError: (suspend CoroutineScope.(Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
    ): Job = MainCoroutineSupportHelpers.launchInScope(this, context, start, data, loadTip, onFinally, onError, block)

    /**
     * 同 [launch]
     */
    fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        data: String? = null,
        loadTip: String = "",
        onFinally: (suspend CoroutineScope.() -> Unit)? = null,
        onError: (suspend CoroutineScope.(Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(context, start, data, loadTip, onFinally, onError, block)

    /**
     * 将挂起方法和 loading 框加入 async
     *   start 协程创建后的启动方式
     *   block 协程中的挂起方法
     */
    fun <T> async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend () -> T
    ): Deferred<T> = MainCoroutineSupportHelpers.asyncInScope(this, context, start, block)

    /**
     * 取消 [mainScope] 中所有任务
     */
    fun cancelCoroutine() = MainCoroutineSupportHelpers.cancelScope(this)

    /**
     * Entry point for callers holding a MainCoroutineSupport; onCompletion is passed on as
     * onFinally, and the call goes through the instance's launch, so overrides apply.
     */
    companion object {
        /**
         * 同 [launch]，[onCompletion] 即结束后的操作
         */
        fun launchInScope(
            mainCoroutineSupport: MainCoroutineSupport,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            data: String? = null,
            loadTip: String = "",
            onCompletion: (suspend CoroutineScope.() -> Unit)? = null,
            onError: (suspend CoroutineScope.(Exception) -> Unit)? = null,
            block: suspend CoroutineScope.() -> Unit
        ): Job = mainCoroutineSupport.launch(context, start, data, loadTip, onCompletion, onError, block)
    }

    object MainCoroutineSupportHelpers {
        /**
         * 取消Scope.
         * 此方法取消 mainScope 中所有任务
         * */
        fun cancelScope(mainCoroutineSupport: MainCoroutineSupport) {
            // Once cancelled, the scope's Job is finished, so later launch or async calls on it
            // start already cancelled.
            mainCoroutineSupport.mainScope.cancel()
        }

        /**
         * 加载及异常时的 UI 相关
         */
        fun combinedContext(mainCoroutineSupport: MainCoroutineSupport)
                : CoroutineContext = mainCoroutineSupport.loadingContext +
                mainCoroutineSupport.toastContext


        /**
         * 启动挂起作用域
         * 对传递的 [block] 执行进行操作
         * 显示 loading 框
         * 并处理其中抛出的 [CoreException] 与 [LogEntry]
         */
        fun launchInScope(
            mainCoroutineSupport: MainCoroutineSupport,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            data: String? = null,
            loadTip: String = "",
            onFinally: (suspend CoroutineScope.() -> Unit)? = null,
            onError: (suspend CoroutineScope.(Exception) -> Unit)? = null,
            block: suspend CoroutineScope.() -> Unit
        ): Job = mainCoroutineSupport.mainScope.launch(context, start) {
            // Example: with context = uiContext and a block throwing CoreException(1, "x"),
            // loading shows, the toast handler receives "x", onError runs, then loading is
            // dismissed and onFinally runs. With the default EmptyCoroutineContext, none of these
            // UI calls happen.
            try {
                context[LoadingContext.LoadingContextKey]?.showLoading(loadTip)
                block()
            } catch (e: CoreException) {
                context[ToastExceptionHandler.ToastExceptionHandlerKey]?.handleException(context, e)
                onError?.invoke(this, e)
            } catch (e: LogEntry) {
                // When data is given, a new LogEntry with data in its third constructor slot is
                // reported in place of the original; with null data the original entry is passed
                // unchanged.
                context[ToastExceptionHandler.ToastExceptionHandlerKey]?.apply {
                    data?.let {
                        handleException(
                            context,
                            LogEntry(e.code, e.errorMsg, it, e.extra)
                        )
                    } ?: handleException(context, e)
                }
                onError?.invoke(this, e)
            } finally {
                // Runs on success, on a handled error, on cancellation or on any uncaught
                // exception alike. onFinally runs after dismissal, with the launched coroutine's
                // scope as receiver.
                context[LoadingContext.LoadingContextKey]?.dismissLoading()
                onFinally?.invoke(this)
            }
        }

        /**
         * 开始挂起作用域
         * 显示 loading 框
         * 结束后移除 loading 框
         */
        fun <T> asyncInScope(
            mainCoroutineSupport: MainCoroutineSupport,
            context: CoroutineContext,
            start: CoroutineStart,
            block: suspend () -> T
        ): Deferred<T> = mainCoroutineSupport.mainScope.async(context, start) {
            // Loading shows with an empty tip, and exceptions are not caught here; they still pass
            // through finally, so loading is dismissed.
            try {
                context[LoadingContext.LoadingContextKey]?.showLoading()
                block()
            } finally {
                context[LoadingContext.LoadingContextKey]?.dismissLoading()
            }
        }
    }
}
