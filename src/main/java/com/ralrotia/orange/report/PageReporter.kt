/*
 * Gives a page default enter and exit tracking: reportEnter and reportExit each build a parameter
 * map, let the page add entries through the param getters and handle hooks, then pass it to
 * ReportProxy under the page name joined to a suffix. ReportProxy state links pages: reportEnter
 * records this page as the next enter_from and restarts the timer that a later reportExit reports
 * as duration.
 */
package com.ralrotia.orange.report

import android.util.ArrayMap

/**
 *页面埋点接口
 */
interface PageReporter {

    fun getPageName(): String {
        return ""
    }

    fun getEnterPageParam(): Map<String, String>? = null

    fun getExitPageParam(): Map<String, String>? = null

    fun getPageEnterSuffix(): String {
        return "enter"
    }

    fun getPageExitSuffix(): String {
        return "exit"
    }

    fun getPageEnterEvent(): String {
        return "${getPageName()}_${getPageEnterSuffix()}"
    }

    fun getPageExitEvent(): String {
        return "${getPageName()}_${getPageExitSuffix()}"
    }

    fun handleEnterParam(param: MutableMap<String, String>) {
    }

    fun handleExitParam(param: MutableMap<String, String>) {
    }

    fun applyPageDuration(param: MutableMap<String, String>) {
        param.put("duration", ReportProxy.getElapsedTime().toString())
    }

    fun reportEnter() {
        // With the default empty page name nothing is reported, so a page must override
        // getPageName.
        if (getPageName().isBlank()) return
        var reportParams = ArrayMap<String, String>().also {
            ReportProxy.putEnterFrom(it)
        }
        getEnterPageParam()?.let {
            reportParams.putAll(it)
        }
        // The hook runs last, so it can overwrite enter_from or any page param.
        handleEnterParam(reportParams)
        ReportProxy.reportEvent(getPageEnterEvent(), reportParams)
        // Set after sending, so this event carries the previous page and the next enter carries
        // this one.
        ReportProxy.enterFrom = getPageName()
        ReportProxy.recordEnterTime()
    }

    fun reportExit() {
        if (getPageName().isBlank()) return
        val reportParams = ArrayMap<String, String>().also {
            applyPageDuration(it)
        }
        getExitPageParam()?.let {
            reportParams.putAll(it)
        }
        handleExitParam(reportParams)
        ReportProxy.reportEvent(getPageExitEvent(), reportParams)
    }
}
