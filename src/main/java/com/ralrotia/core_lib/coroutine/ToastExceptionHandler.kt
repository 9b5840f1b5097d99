/*
 * A context element that turns an exception into a user message after logging it. A LogEntry with
 * code 9002 sends a fixed text to the toast handler, while any other LogEntry goes to the error
 * handler. A CoreException sends getMsg to the toast handler, and any other throwable sends its
 * message. Each LogBridge handler may be null, in which case that branch does nothing.
 */
package com.ralrotia.core_lib.coroutine

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.handler.LogBridge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import net.core.error.LogEntry

class ToastExceptionHandler : AbstractCoroutineContextElement(ToastExceptionHandlerKey), CoroutineExceptionHandler {
    companion object ToastExceptionHandlerKey : CoroutineContext.Key<ToastExceptionHandler>

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.d("FailToastContext", "handleException  $exception")
        when (exception) {
            is LogEntry -> {
                if (exception.code == 9002) LogBridge.toastHandler()?.invoke("网络异常，请稍后再试") else
                    LogBridge.errorHandler()?.invoke(exception)
            }
            is CoreException -> {
                LogBridge.toastHandler()?.invoke(exception.getMsg())
            }
            else -> {
                LogBridge.toastHandler()?.invoke(exception.message)
            }
        }
    }
}
