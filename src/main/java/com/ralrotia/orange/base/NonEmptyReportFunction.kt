/*
 * Works like NonEmptyLogFunction, skipping null or empty messages, but passes true as showToast's
 * second argument.
 */
package com.ralrotia.orange.base

import android.text.TextUtils
import com.ralrotia.orange.adapter.ToastUtil

internal object NonEmptyReportFunction: Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg ?: "", true)
        }
    }
}
