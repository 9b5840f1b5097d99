/*
 * Shows a loading indicator with the message for the given context and does nothing for a null
 * context.
 */
package com.ralrotia.orange.base

import android.content.Context
import com.ralrotia.orange.util.ext.UILoadingFixProxy

internal object LoadingShowFunction : Function2<Context?, String, Unit> {
    override fun invoke(context: Context?, message: String) {
        if (context != null) {
            UILoadingFixProxy.showLoading(context, message)
        }
    }
}
