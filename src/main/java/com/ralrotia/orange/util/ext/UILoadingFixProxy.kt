/*
 * Reference-counts loading dialogs per Context so that overlapping show and dismiss calls share
 * one dialog. showLoading opens a dialog only for the first request and counts later ones;
 * dismissLoading hides it when the count would reach zero or when forced. As an activity lifecycle
 * listener, it force-dismisses an AppCompatActivity's dialog when that activity is destroyed.
 */
package com.ralrotia.orange.util.ext

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.component.LoadingDialog
import com.ralrotia.orange.interceptor.ActivityLifecycleListener

object UILoadingFixProxy : ActivityLifecycleListener {
    /**
     * Keys hold contexts strongly until dismissLoading removes their entry.
     */
    private val loadingStates = ArrayMap<Context, LoadingCounter>()


    fun dismissLoading(context: Context, force: Boolean) {
        val loadingCount = loadingStates[context]
        // Dismissing a context with no entry does nothing.
        if (loadingCount != null) {
            // With count 3, two calls decrement it to 1 and the third dismisses and removes the
            // entry.
            if (force || loadingCount.count <= 1) {
                LoadingDialog.CONTROLLER.dismiss(context)
                loadingStates.remove(context)
            } else {
                loadingCount.count--
            }
        }
    }


    fun showLoading(context: Context, message: String) {
        val loadingCount = loadingStates[context]
        if (loadingCount == null) {
            val dialog = LoadingDialog.CONTROLLER.show(context, message)
            loadingStates[context] = LoadingCounter(1, dialog)
            Logger.d("UILoadingFixProxy show", "show loading")
        } else {
            loadingCount.count++
            Logger.d(
                "UILoadingFixProxy show",
                "show loading + 1"
            )
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Other activities get no observer, so their entries are not cleared on destroy.
        val appCompatActivity = (activity as? AppCompatActivity) ?: return

       appCompatActivity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> dismissLoading(activity, true)
                    else -> {}
                }
            }
        })

    }

}
