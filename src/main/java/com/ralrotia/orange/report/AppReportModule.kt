package com.ralrotia.orange.report

import android.app.Application
import com.ralrotia.report.ReportSender

/** Binds the report sender to the application: its lines are logged under the app's package. */
class AppReportModule(application: Application) {
    init {
        ReportSender.appTag = application.packageName
    }
}
