/*
 * Reports page enter and exit events for a fragment, driven by its visibility. Resume and pause
 * report only while the fragment is not hidden, and hide and show changes report separately. A
 * fragment hidden inside a running screen therefore gets one exit, not a second one on pause.
 * Subclasses can return false from shouldReportPage to turn all reporting off.
 */
package com.ralrotia.orange.base

import com.ralrotia.core_lib.CoreBaseFragment
import com.ralrotia.orange.report.PageReporter

open class BaseReportFragment : CoreBaseFragment(), PageReporter {

    override fun applyPageDuration(param: MutableMap<String, String>) {
        super.applyPageDuration(param)
    }

    override fun reportEnter() {
        super.reportEnter()
    }

    override fun reportExit() {
        super.reportExit()
    }

    override fun getEnterPageParam(): Map<String, String>? = super.getEnterPageParam()

    override fun getPageEnterEvent(): String = super.getPageEnterEvent()

    override fun getPageEnterSuffix(): String = super.getPageEnterSuffix()

    override fun getPageExitEvent(): String = super.getPageExitEvent()

    override fun getPageExitSuffix(): String = super.getPageExitSuffix()

    override fun getPageName(): String = super.getPageName()

    override fun handleEnterParam(param: MutableMap<String, String>) {
        super.handleEnterParam(param)
    }

    override fun handleExitParam(param: MutableMap<String, String>) {
        super.handleExitParam(param)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding counts as leaving the page and showing counts as entering it.
        if (shouldReportPage()) {
            if (hidden) {
                reportExit()
            } else {
                reportEnter()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The isHidden check skips a second exit report for a page whose hide already reported
        // one.
        if (shouldReportPage() && !isHidden) {
            reportExit()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldReportPage() && !isHidden) {
            reportEnter()
        }
    }

    open fun shouldReportPage(): Boolean = true
}
