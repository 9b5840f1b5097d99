/*
 * Dismisses the loading indicator for the given context and ignores a null context.
 */
package com.ralrotia.orange.base

import android.content.Context
import com.ralrotia.orange.util.ext.UILoadingFixProxy

internal object LoadingHideFunction : Function1<Context?, Unit> {
    override fun invoke(context: Context?) {
        if (context != null) {
            UILoadingFixProxy.dismissLoading(context, false)
        }
    }
}
