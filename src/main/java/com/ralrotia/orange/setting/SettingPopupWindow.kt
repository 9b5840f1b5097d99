/*
 * Popup menu with three entries: settings, logout and exit login. Each entry shows a dialog on the
 * given FragmentManager and then dismisses the popup. exitLoginBlock runs only from the confirm
 * dialog's left button, never directly from the popup.
 */
package com.ralrotia.orange.setting

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.orange.R
import com.ralrotia.orange.component.MessageDialog
import com.ralrotia.orange.user.fragment.LogoutDialog

class SettingPopupWindow(
    fragmentManager: FragmentManager,
    context: Context,
    exitLoginBlock: () -> Unit
) : PopupWindow(context) {

    private val settingTextView: TextView
    private val logoutTextView: TextView
    private val exitLoginTextView: TextView


    init {
        val view = View.inflate(context, R.layout.layout_setting_popup, null)
        contentView = view

        settingTextView = view.findViewById(R.id.setting_setting)
        logoutTextView = view.findViewById(R.id.setting_logout)
        exitLoginTextView = view.findViewById(R.id.setting_exit_login)


        // A transparent background drawable, which the outside-touch dismissal below relies on.
        this.setBackgroundDrawable(ColorDrawable(0))

        settingTextView.setTimeLimitClickListener {
            SettingDialogFragment().showDialog(fragmentManager)
            dismiss()
        }

        logoutTextView.setTimeLimitClickListener {
            LogoutDialog().showDialog(fragmentManager)
            dismiss()
        }

        exitLoginTextView.setTimeLimitClickListener {
            // Shown under the "exit_dialog" tag through showDialogIfAbsent; the popup is dismissed
            // right after, while the dialog stays up.
            MessageDialog.create(
                context.getString(R.string.confirm_exit),
                content = context.getString(R.string.confirm_logout),
                leftText = context.getString(R.string.continue_spot),
                leftListener = { exitLoginBlock() },
                rightListener = { dismiss() }
            ).showDialogIfAbsent(fragmentManager, "exit_dialog")
            dismiss()
        }

        // 保证background可以点外部 dismiss
        isOutsideTouchable = true
        // Focusable, so the popup takes input focus while it is shown.
        isFocusable = true

    }

}
