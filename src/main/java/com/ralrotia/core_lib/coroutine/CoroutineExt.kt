package com.ralrotia.core_lib.coroutine

import android.app.Activity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

private val service = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

/**
 * Receivers that do not implement the interface get an empty context, i.e. no loading and no
 * toast.
 */
internal fun Any.resolveUiContext(): CoroutineContext =
    if (this is MainCoroutineSupport) uiContext else EmptyCoroutineContext

/**
 * The context an [Activity]'s launches use: its uiContext, or empty.
 */
fun defaultLaunchContext(activity: Activity): CoroutineContext = activity.resolveUiContext()

/**
 * [Activity] 版启动器
 * 将一些简单的功能单独为 [Activity] 实现委托
 *
 * @param context 协程上下文
 * @param start 协程启动方式
 * @param loadTip loading 框内容
 * @param data [LogEntry]内容
 * @param onFinally 执行结束后的操作
 * @param onError [Exception] 发生时的操作
 * @param block 要执行的挂起代码
 */
inline fun Activity.launchActivity(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    data: String? = null,
    loadTip: String = "",
    noinline onFinally: (suspend CoroutineScope.() -> Unit)? = null,
    noinline onError: (suspend CoroutineScope.(Exception) -> Unit)? = null,
    noinline block: suspend CoroutineScope.() -> Unit
): Job = if (this is MainCoroutineSupport) {
    // Loading and toast apply only when context includes the receiver's uiContext.
    launch(context, start, data, loadTip, onFinally, onError, block)
} else {
    // This branch drops data, loadTip, onFinally and onError. The new Default-dispatcher scope is
    // not tied to the Activity, so nothing here cancels it.
    CoroutineScope(Dispatchers.Default).launch(context, start, block = block)
}
