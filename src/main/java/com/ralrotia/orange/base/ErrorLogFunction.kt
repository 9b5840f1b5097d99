/*
 * Shows a short toast for logged errors unless the entry's code and subCode mark an expired
 * session.
 */
package com.ralrotia.orange.base

import com.ralrotia.orange.adapter.ToastUtil
import com.ralrotia.orange.util.ext.isSessionExpired
import lib.model.result.LogEntry

internal object ErrorLogFunction : Function1<LogEntry, Unit> {
    override fun invoke(entry: LogEntry) {
        if (!isSessionExpired(entry.code, entry.subCode)) {
            // A null message is shown as an empty toast.
            ToastUtil.showToast(entry.message ?: "", false)
        }
    }
}
