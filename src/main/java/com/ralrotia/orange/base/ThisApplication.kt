/*
 * Application entry point. onCreate first runs setup that every process needs: the event bus
 * provider, the context holder, the main-thread handler and MMKV. A process other than the main
 * one then just calls super.onCreate and stops. The main process goes on to logging, interceptors,
 * login and WeChat registration, reporting, utility extensions, LiveEventBus and networking. Then
 * it calls super.onCreate, runs initTask, and finally records the current version as the last
 * launched one.
 */
package com.ralrotia.orange.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.MainHandler
import com.ralrotia.commonutils.log.LogConfig
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.LoginObserver
import com.ralrotia.orange.interceptor.InterceptorDispatcher
import com.ralrotia.orange.network.NetworkManager
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.upgrade.VersionStore
import com.ralrotia.orange.wxapi.WXRegister
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import app.event.bus.AppEventBus
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ThisApplication : Hilt_ThisApplication() {
    /**
     * Must be set by the time onCreate reaches initTask.initialize(); otherwise that lateinit
     * access throws.
     */
    lateinit var initTask: AppInitializer
    companion object {
        lateinit var appContext: Application
    }
    init {
        // Assigned in the constructor, so appContext exists before onCreate runs.
        appContext = this
    }
    var isMainProcess = false
    private fun checkMainProcess() {
        // True only when a running process has this pid and its name equals the application's
        // default process name; a null ActivityManager or process list gives false.
        isMainProcess = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.find {
                it.pid == Process.myPid() && packageManager.getApplicationInfo(packageName, 0).processName == it.processName
            } != null
    }

    override fun onCreate() {
        checkMainProcess()
        AppEventBus.getInstance().register(AppInfoProvider())
        ContextHolder.init(this)
        MainHandler.init(Handler(Looper.getMainLooper()))
        MMKV.initialize(this)
        // Secondary processes skip the rest of the setup below.
        if (!isMainProcess) {
            super.onCreate()
            return
        }
        logLaunchInfo()
        InterceptorDispatcher(this)
        initAccountAndWx()
        ReportProxy.instance.init(this)
        com.ralrotia.orange.util.ext.init()
        initLiveEventBus()
        NetworkManager().init(this)
        super.onCreate()
        // Runs after super.onCreate, so initTask is used only after the base onCreate has
        // finished.
        initTask.initialize()
        // Runs after logLaunchInfo, so the launch log still shows the version stored on the
        // previous launch.
        VersionStore.instance.saveLastVersion()
    }


    private fun initLiveEventBus() {
        // Keeps LiveEventBus observers active whatever their lifecycle state.
        LiveEventBus.config().setContext(this).lifecycleObserverAlwaysActive(true)
    }

    private fun logLaunchInfo() {
        LogConfig.setEnabled(true)
        Logger.setEnabled(true)
        Logger.info("ThisApplication", "=========================== app launch version" + VersionStore.instance.getCurrentVersion() + "  last:" + VersionStore.instance.getLastVersion() + " ===============================")
    }

    private fun initAccountAndWx() {
        LoginManager.setQqAppId("YOUR_QQ_APP_ID")
        LoginManager.setWxAppId("YOUR_WX_APP_ID")
        WXRegister.register(ContextHolder.getAppContext())
        LoginObserver(this)
    }
}
