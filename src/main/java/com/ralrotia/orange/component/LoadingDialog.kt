/*
 * Shows and hides a non-cancelable loading dialog with an optional message. The companion picks a
 * fragment manager from the context: the activity's support manager for a FragmentActivity, or the
 * child manager of the wrapped fragment for a Hilt fragment context. Show and dismiss both use the
 * tag "LoadingComponent", so dismiss reaches the dialog that show added. The message travels in
 * the arguments under "loading_message" and is read again when the view is built.
 */
package com.ralrotia.orange.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import dagger.hilt.android.internal.managers.ViewComponentManager

import com.ralrotia.base_util.ext.dismissDialogByTag
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.ralrotia.orange.R

class LoadingDialog : CoreBaseDialogFragment() {

    companion object CONTROLLER {
        /**
         * For a context of any other type, the dialog is created and returned but never shown.
         */
        fun show(context: Context, message: String?): LoadingDialog {
            val dialog = LoadingDialog()
            when (context) {
                is FragmentActivity -> {
                    // Non-cancelable, so a back press or an outside touch does not close it; only
                    // dismiss does.
                    dialog.isCancelable = false
                    // Kept in the fragment arguments so the message is still there if the system
                    // recreates the dialog.
                    val bundle = Bundle().apply {
                        this.putString("loading_message", message)
                    }
                    dialog.arguments = bundle
                    dialog.showDialogIfAbsent(context.supportFragmentManager, "LoadingComponent")
                }

                is ViewComponentManager.FragmentContextWrapper -> {
                    dialog.isCancelable = false
                    val bundle = Bundle().apply {
                        this.putString("loading_message", message)
                    }
                    dialog.arguments = bundle
                    dialog.showDialogIfAbsent(context.fragment.childFragmentManager, "LoadingComponent")
                }
            }
            return dialog
        }

        fun dismiss(context: Context) {
            when (context) {
                is FragmentActivity -> {
                    context.supportFragmentManager.dismissDialogByTag("LoadingComponent")
                }
                is ViewComponentManager.FragmentContextWrapper -> {
                    val fragment = context.fragment
                    // The child fragment manager is only reached while the fragment is added, so
                    // this does nothing once the fragment has been removed.
                    if (fragment.isAdded) {
                        context.fragment.childFragmentManager.dismissDialogByTag("LoadingComponent")
                    }
                }
            }
        }
    }

    /**
     * Set in onCreateView; onViewCreated relies on that call having run first.
     */
    private lateinit var messageView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogNormal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.component_loading_layout, container, false)
        messageView = view.findViewById(R.id.loading_message)
        messageView.text = arguments?.getString("loading_message")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString("loading_message")
        // A null or empty message hides the text view with GONE, so it takes no space in the
        // layout.
        if (message.isNullOrEmpty()) {
            messageView.visibility = View.GONE
        } else {
            messageView.text = message
        }
    }
}
