/*
 * Shows a report dialog with three options. Tapping any of them shows the same success toast and
 * closes the dialog.
 */
package com.ralrotia.orange.dance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.orange.R
import com.ralrotia.orange.common.BaseDialog
import com.ralrotia.orange.databinding.DialogReportCourseBinding
import com.ralrotia.orange.adapter.ToastHelper

class ReportDialog: BaseDialog() {
    /**
     * Stays null until createContentView inflates the layout, so every later access uses safe
     * calls.
     */
    private var binding: DialogReportCourseBinding? = null

    override fun createContentView(inflater: LayoutInflater): View? {
        binding = DialogReportCourseBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three options behave the same way. dismissAllowingStateLoss lets the dialog close
        // even after its state has been saved.
        binding?.firstTextView?.setTimeLimitClickListener {
            ToastHelper.showInfoToast(com.ralrotia.base_util.ext.getString(R.string.report_success))
            dismissAllowingStateLoss()
        }
        binding?.secondTextView?.setTimeLimitClickListener {
            ToastHelper.showInfoToast(com.ralrotia.base_util.ext.getString(R.string.report_success))
            dismissAllowingStateLoss()
        }
        binding?.thirdTextView?.setTimeLimitClickListener {
            ToastHelper.showInfoToast(com.ralrotia.base_util.ext.getString(R.string.report_success))
            dismissAllowingStateLoss()
        }
    }
}
