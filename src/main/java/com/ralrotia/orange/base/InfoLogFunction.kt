/*
 * Shows each info message as a toast, and a null message as an empty one.
 */
package com.ralrotia.orange.base

import com.ralrotia.orange.adapter.ToastUtil

internal object InfoLogFunction : Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        ToastUtil.showToast(msg ?: "", false)
    }
}
