/*
 * Starts the app's SDKs and global handlers in two stages. initialize() sets up logging, loading,
 * device-id and permission hooks with device details blank or set to placeholders.
 * onUserLoggedIn() then starts crash reporting, IM, push and beacon collection, and runs the X5
 * web core, light view and upgrade check on a new thread. The second stage runs from initialize()
 * when the protocol is already agreed, and otherwise when an AgreeEvent reaches the bus observer
 * registered at construction.
 */
package com.ralrotia.orange.base

import android.app.Application
import android.os.Bundle
import androidx.collection.ArrayMap
import com.ralrotia.base.light.gl.LightInitializer
import com.ralrotia.base_util.DebugChecker
import com.ralrotia.boot.rqd.RQDManager
import com.ralrotia.commonutils.DeviceInfo
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.handler.LoadingHandlers
import com.ralrotia.core_lib.handler.LogBridge
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.SessionManager
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.adapter.PermissionDialogs
import com.ralrotia.orange.group.IMManager
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.user.protocol.AgreeEvent
import com.ralrotia.orange.user.protocol.isProtocolAgreed
import com.ralrotia.push.PushManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.beacon.qimei.Qimei
import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.superplayer.api.SuperPlayerSDKMgr
import com.tencent.tauth.Tencent
import com.tencent.upgrade.bean.UpgradeConfig
import com.tencent.upgrade.core.UpgradeManager
import lib.core.common.device.DeviceIdProvider

class AppInitializer(
    userManager: SessionManager,
    private val imManager: IMManager,
    private val userLoginManager: LoginManager,
    private val application: Application
) {
    /**
     * This observer is registered forever at construction and keyed by the event class's qualified
     * name, so whoever posts AgreeEvent must use that same key to trigger the consent stage.
     */
    init {
        LiveEventBus.get<Any>(AgreeEvent::class.qualifiedName!!).observeForever {
            onUserLoggedIn()
        }
    }

    private fun initBeaconReport() {
        // Process-info collection follows the agreement state at call time; it is called once in
        // initialize() and again in onUserLoggedIn() after consent.
        BeaconReport.getInstance().setCollectProcessInfo(isProtocolAgreed())
    }

    private fun initCrashReport() {
        RQDManager.getInstance().load(true)
        CrashReport.setDeviceModel(application, DeviceInfo.getModel());
        // The device id is set only when the QIMEI callback fires, so for a while after loading it
        // keeps whatever initialize() wrote.
        BeaconReport.getInstance().getQimei { qimei: Qimei ->
            CrashReport.setDeviceId(application, qimei.qimeiNew)
        }
    }

    private fun clearDeviceInfo() {
        // A single space is written to both crash-report fields, and initialize() calls this
        // first.
        CrashReport.setDeviceModel(application, " ")
        CrashReport.setDeviceId(application, " ")
    }

    private fun initDeviceIdProvider() {
        // DeviceIdProvider lookups now return the device model, whatever input they are given.
        DeviceIdProvider.deviceIdFunction = DeviceModelFunction
    }

    private fun initLightView() {
        LightInitializer.initialize(application)
    }

    private fun initUiLoading() {
        LoadingHandlers.setShowHandler(LoadingShowFunction)
        LoadingHandlers.setHideHandler(LoadingHideFunction)
    }

    private fun initPush() {
        PushManager.getInstance().initialize(application)
        // A session that is already logged in is bound at once; later logins and logouts reach
        // push through the two observers registered below.
        if (UserManager.isLoggedIn()) {
            PushManager.getInstance().bindAccount(UserManager.getUserId().toString())
        }
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).observeForever(LoginSuccessObserver)
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!).observeForever(LogoutObserver)
        PushManager.getInstance().addPushMessageListener(PushMessageListener)
    }

    private fun initSuperPlayer() {
        if (!isProtocolAgreed()) {
            // Before consent the player gets placeholder strings in place of real device fields.
            SuperPlayerSDKMgr.setDeviceInfo("unkonwn", "unkonwn", "unkonwn", "unkonwn", "unkonwn")
        }
        // Player downloads go under the app's cache directory.
        val downloadPath = application.cacheDir
        SuperPlayerSDKMgr.initSDK(application,
            2750303, downloadPath.absolutePath, null)
        SuperPlayerSDKMgr.setOnLogListener(SuperPlayerLogListener())
    }

    private fun initLogging() {
        LogBridge.setInfoLogger(InfoLogFunction)
        LogBridge.setErrorLogger(ErrorLogFunction)
        LogBridge.setNonEmptyLogger(NonEmptyLogFunction)
        LogBridge.setNonEmptyReporter(NonEmptyReportFunction)
    }

    private fun initUpgrade() {
        val config = UpgradeConfig().apply {
            // The build number in this log line and currentBuildNo below are separate literals, so
            // change both together.
            Logger.debug("initUpgradeConfig", "user id is " + UserManager.getUserId() + ", buildNo is 1210")
            autoCheckUpgrade = true
            silenceMode = false
            debugMode = DebugChecker.isDebug(application)
            userId = UserManager.getUserId().toString()
            appId = "YOUR_UPGRADE_APP_ID"
            currentBuildNo = 1210
            // Upgrade strategies are handed to UpgradeDialogCallback, which reposts them on the
            // event bus as AbnormalDialogData.
            customDialogCallback = UpgradeDialogCallback
        }
        UpgradeManager.getInstance().init(application, config)
    }

    private fun initX5() {
        val extras = Bundle()
        // The real serial and model set here replace the placeholders written by
        // initAnonymousDevice.
        extras.putString("serial", DeviceInfo.getSerial());
        extras.putString("model", DeviceInfo.getModel());
        QbSdk.setUserID(application, extras)
        val map = ArrayMap<String, Any>()
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)
        // Lets the X5 core download over non-Wi-Fi connections.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(application, X5InitCallback())
    }

    private fun initAnonymousDevice() {
        // Placeholder serial and model are registered with QbSdk before consent; initX5 overwrites
        // them once onUserLoggedIn runs.
        val extras = Bundle()
        extras.putString("serial", "unkonwn");
        extras.putString("model", "unkonwn");
        QbSdk.setUserID(application, extras)
    }

    private fun onUserLoggedIn() {
        // The reporting, IM and push steps run on the caller's thread. X5, light view and upgrade
        // setup run on a new thread that nobody joins, so they may finish after this method
        // returns.
        ReportProxy.setupBeacon()
        initCrashReport()
        imManager.initSdk()
        imManager.autoLogin()
        initBeaconReport()
        Tencent.setIsPermissionGranted(true)
        initPush()
        Thread {
            initX5()
            initLightView()
            initUpgrade()
        }.start()
    }

    // Device identifiers stay blank until the user has agreed to the protocol.
    fun initialize() {
        clearDeviceInfo()
        userLoginManager.start()
        initBeaconReport()
        initDeviceIdProvider()
        initUiLoading()
        initLogging()
        PermissionDialogs.requestPermissions()
        initAnonymousDevice()
        initSuperPlayer()
        Thread {
            onBackgroundInit()
        }.start()
        // When consent is already stored, the consent stage runs right away; otherwise it waits
        // for the AgreeEvent observer set up in the init block.
        if (isProtocolAgreed()) {
            onUserLoggedIn()
        }
    }

    private fun onBackgroundInit() {

    }
}
