/*
 * Shows a message in a centered custom toast built from the application context, and keeps one
 * shared toast so each new message cancels the one before it.
 */
package com.ralrotia.orange.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.ToastBinding

class ToastUtil {

    companion object {

        var currentToast: Toast? = null

        private fun createToastView(context: Context, duration: Int): View {
            val view: View

            // Canceling the previous toast first makes a new message replace the old one instead
            // of queuing behind it.
            currentToast?.cancel()
            currentToast = null
            view = LayoutInflater.from(context).inflate(R.layout.util_toast_layout, null);
            val toast = Toast(context).apply {
                setDuration(duration)
                setGravity(Gravity.CENTER, 0, 0)
                setView(view)
            }

            currentToast = toast

            return view
        }

        fun showToast(
            message: String,
            cancelCurrent: Boolean = true,
            duration: Int = Toast.LENGTH_SHORT,
            gravity: Int? = null
        ) {
            val context = ContextHolder.getAppContext()
            val view = createToastView(context, duration)
            // A gravity other than NO_GRAVITY overrides the centered default set when the toast
            // was built; null keeps that default.
            gravity?.takeIf { it != Gravity.NO_GRAVITY }?.let { currentToast?.setGravity(it, 0, 0) }
            // Binding must follow createToastView, which inflates the layout this binds to.
            val viewBinding = ToastBinding.bind(view)
            viewBinding.toastText.text = message

            currentToast?.show()
        }
    }
}
