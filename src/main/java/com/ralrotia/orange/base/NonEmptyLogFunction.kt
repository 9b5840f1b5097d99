/*
 * Shows a toast only for messages that are neither null nor empty.
 */
package com.ralrotia.orange.base

import android.text.TextUtils
import com.ralrotia.orange.adapter.ToastUtil

internal object NonEmptyLogFunction : Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg ?: "", false)
        }
    }
}
