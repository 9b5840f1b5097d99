/*
 * Function slots that other code installs at start-up. toastHandler returns the function given to
 * setInfoLogger and errorHandler the one given to setErrorLogger; each is null until its setter
 * has run.
 */
package com.ralrotia.core_lib.handler

import net.core.error.LogEntry

/** The app's message and error sinks, installed at start and read by ToastExceptionHandler. */
object LogBridge {
    private var infoLogger: ((String?) -> Unit)? = null
    /**
     * Receives structured LogEntry values, not plain text.
     */
    private var errorLogger: ((LogEntry) -> Unit)? = null
    private var nonEmptyLogger: ((String?) -> Unit)? = null
    private var nonEmptyReporter: ((String?) -> Unit)? = null

    fun setInfoLogger(logger: (String?) -> Unit) {
        infoLogger = logger
    }

    fun setErrorLogger(logger: (LogEntry) -> Unit) {
        errorLogger = logger
    }

    fun setNonEmptyLogger(logger: (String?) -> Unit) {
        nonEmptyLogger = logger
    }

    fun setNonEmptyReporter(reporter: (String?) -> Unit) {
        nonEmptyReporter = reporter
    }

    fun toastHandler(): ((String?) -> Unit)? = infoLogger

    fun errorHandler(): ((LogEntry) -> Unit)? = errorLogger
}
