/*
 * Shows a popup holding one report menu item; tapping it opens a ReportDialog through the given
 * fragment manager and then dismisses the popup. The popup takes focus and closes when touched
 * outside.
 */
package com.ralrotia.orange.dance

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.orange.R

class MorePopup(fragmentManager: FragmentManager, context: Context) : PopupWindow(context) {
    private val reportMenu: TextView

    init {
        val contentView = View.inflate(context, R.layout.layout_more_popup, null)
        setContentView(contentView)
        reportMenu = contentView.findViewById(R.id.report_menu)
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        reportMenu.setTimeLimitClickListener {
            ReportDialog().showDialog(
                fragmentManager
            )
            dismiss()
        }
        isOutsideTouchable = true
        isFocusable = true
    }
}
