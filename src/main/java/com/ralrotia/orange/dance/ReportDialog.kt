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
    private var binding3: DialogReportCourseBinding? = null

    /**
     * The binding is nullable, and the listeners below use safe calls, so nothing is wired if it
     * was never set.
     */
    override fun createContentView(inflater: LayoutInflater): View? {
        binding3 = DialogReportCourseBinding.inflate(inflater)
        return binding3?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three options do the same thing: show the report-success toast, then close.
        // dismissAllowingStateLoss lets the close go through even after the host state is saved.
        binding3?.firstTextView?.setTimeLimitClickListener {
            ToastHelper.showInfoToast(com.ralrotia.base_util.ext.getString(R.string.report_success))
            dismissAllowingStateLoss()
        }
        binding3?.secondTextView?.setTimeLimitClickListener {
            ToastHelper.showInfoToast(com.ralrotia.base_util.ext.getString(R.string.report_success))
            dismissAllowingStateLoss()
        }
        binding3?.thirdTextView?.setTimeLimitClickListener {
            ToastHelper.showInfoToast(com.ralrotia.base_util.ext.getString(R.string.report_success))
            dismissAllowingStateLoss()
        }
    }
}
