/*
 * Abstract fragment-activity base with the same page reporting as OBaseActivity: onResume reports
 * enter and onPause reports exit. Every PageReporter member forwards to the interface default, so
 * concrete subclasses override only what they customize. Orientation requests are ignored, and
 * full-screen status bar and custom density are turned off.
 */
package com.ralrotia.orange.base

import com.ralrotia.core_lib.CoreBaseFragmentActivity
import com.ralrotia.orange.report.PageReporter

abstract class OBaseFragmentActivity : CoreBaseFragmentActivity(), PageReporter {
    override fun applyPageDuration(param: MutableMap<String, String>) {
        // Explicit super<PageReporter> selects the interface's default implementation.
        super<PageReporter>.applyPageDuration(param)
    }

    override fun getEnterPageParam(): Map<String, String>? {
        return super<PageReporter>.getEnterPageParam()
    }

    override fun getExitPageParam(): Map<String, String>? {
        return super<PageReporter>.getExitPageParam()
    }

    override fun getPageEnterEvent(): String {
        return super<PageReporter>.getPageEnterEvent()
    }

    override fun getPageEnterSuffix(): String {
        return super<PageReporter>.getPageEnterSuffix()
    }

    override fun getPageExitEvent(): String {
        return super<PageReporter>.getPageExitEvent()
    }

    override fun getPageExitSuffix(): String {
        return super<PageReporter>.getPageExitSuffix()
    }

    override fun getPageName(): String {
        return super<PageReporter>.getPageName()
    }

    override fun handleEnterParam(param: MutableMap<String, String>) {
        super<PageReporter>.handleEnterParam(param)
    }

    override fun handleExitParam(param: MutableMap<String, String>) {
        super<PageReporter>.handleExitParam(param)
    }

    override fun onPause() {
        super.onPause()
        // Reports exit after the platform pause work, once per pause.
        reportExit()
    }

    override fun onResume() {
        super.onResume()
        // Reports enter on every resume, including a return from another screen.
        reportEnter()
    }
    /**
     * 页面进入时调用
     */
    override fun reportEnter() {
        super<PageReporter>.reportEnter()
    }

    /**
     * 页面退出时调用
     */
    override fun reportExit() {
        super<PageReporter>.reportExit()
    }
    /**
     * Empty body, so setRequestedOrientation calls are ignored unless a subclass overrides it.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        //屏蔽掉横屏转换，需要横屏转换，在子类 override 处理一下。
    }

    override fun isStatusBarFullScreen(): Boolean = false

    override fun enableCustomDensity(): Boolean = false
}
