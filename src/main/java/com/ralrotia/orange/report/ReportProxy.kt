/*
 * Enriches analytics events with a unique id, session id, environment tag and shared params, and
 * sends them through ReportSender once a non-empty qimei is known. Until then events wait in
 * pendingEvents, which flushCachedEvents drains when qimei arrives from app info or the boot
 * callback. init must run before setupBeacon, which reads the stored application. initReporter
 * runs only once isLoggedIn holds, at init or on an AgreeEvent.
 */
package com.ralrotia.orange.report

import android.app.Application
import android.os.SystemClock
import android.util.ArrayMap
import app.base.info.BaseInfo
import com.ralrotia.boot.manager.BootManager
import com.ralrotia.commonutils.DeviceInfo
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.base.AppEnvironment
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.DanceType
import com.ralrotia.orange.dance.singledance.PkUser
import com.ralrotia.orange.user.protocol.AgreeEvent
import com.ralrotia.orange.user.protocol.isProtocolAgreed
import com.ralrotia.report.ReportSender
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.beacon.event.UserAction
import com.tencent.beacon.event.open.BeaconReport
import java.util.UUID

object ReportProxy{
    @JvmField
    val instance: ReportProxy = this


    /**
     * Events built before qimei is ready, guarded by their own lock since both reportEvent and the
     * flush path add to and drain them.
     */
    private val pendingEvents =mutableListOf<Pair<String,MutableMap<String,String>>>()
    /**
     * Shared values (qimei, env_version) merged into every event last, so they override caller
     * keys of the same name.
     */
    private val commonParams: ArrayMap<String,String> = ArrayMap()
    @Volatile
    private var qimeiReady:Boolean = false
    private lateinit var application: Application
    private var initialized: Boolean = false
    private var sessionId: String = ""
    private var lastEventTime: Long = 0L
    //进入堆栈的页面名
    var enterFrom: String = ""
    private var startTime: Long = 0L

    private fun isLoggedIn() :Boolean{
        return isProtocolAgreed()
    }

    init {
        LiveEventBus.get(LoginEvent::class.qualifiedName!!, LoginEvent::class.java).observeForever {
            BootManager.getInstance().setUserId(it.userId)
            UserAction.setUserID(it.userId.toString())
            // Resetting the timestamp makes the next event start a new session id.
            lastEventTime = 0L
        }
        //协议同意后，初始化上报并发送缓存事件
        LiveEventBus.get(AgreeEvent::class.qualifiedName!!, AgreeEvent::class.java).observeForever {
            if (isLoggedIn()) {
                initReporter()
            }
            // Runs even when isLoggedIn is false, but sends only if qimei is already set.
            flushCachedEvents()
        }
    }

    private fun putEnvBiz(data: MutableMap<String, String>) {
        val env = AppEnvironment.instance
        // Only the first matching environment is tagged; if none match, no env_biz key is added.
        if (env.isDevEnv) {
            data.put("env_biz", "dev")
        } else if (env.isProductionEnv) {
            data.put("env_biz", "release")
        } else if (env.isTestEnv) {
            data.put("env_biz", "test")
        }
    }

    private fun putSessionId(data: MutableMap<String, String>) {
        //1分钟无上传,session_id重新生成
        val now = System.currentTimeMillis()
        // Example: last event at 30000 ms and now 100000 ms is a 70000 ms gap, over 60000, so the
        // id becomes user id followed by now; lastEventTime 0 forces a new id on the first event.
        if ((now - lastEventTime) > 60 * 1000) {
            sessionId = UserManager.getUserId().toString() + now
        }
        lastEventTime = now
        data.put("session_id", sessionId)
    }

    fun putEnterFrom(params: MutableMap<String, String>): MutableMap<String, String> {
        params.put("enter_from", enterFrom)
        return params
    }

    fun getElapsedTime(): Long {
        // Measured from the last recordEnterTime call; before any call startTime is 0, so this is
        // time since boot.
        return SystemClock.elapsedRealtime() - startTime
    }

    fun buildDanceParams(data: DanceData?, pkUser: PkUser?): MutableMap<String, String> {
        val result = buildCourseParams(data)
        // With null data these and the course fields hold the text "null" from string conversion.
        result["duration"] = data?.duration.toString()
        result["total_score"] = data?.currentScore.toString()
        return result
    }

    fun buildCourseParams(data: DanceData?): MutableMap<String, String> {
        val category = if(data?.danceType==DanceType.GirlTeamDance) "girl_group" else "dance"
        return mutableMapOf(
            "course_id" to "${data?.courseId}",
            "course_name" to "${data?.name}",
            "train_mode" to "single",
            "from" to "invite_ok",
            "category" to category,
            "level" to "${data?.level}"
        )
    }

    fun init(application: Application) {
        this.application = application
        AppReportModule(application)
        if (isLoggedIn()) {
            initReporter()
        }
    }

    fun reportEvent(event: String, data: Map<String, String> = ArrayMap()) {
        // Copies the caller's map so the added fields never change it.
        val reportData:MutableMap<String, String> = ArrayMap()
        reportData.putAll(data)
        reportData["event_uuid"] = UUID.randomUUID().toString()
        putSessionId(reportData)
        putEnvBiz(reportData)
        reportData.putAll(commonParams)
        if (qimeiReady) {
            Logger.info("ReportProxy", "report event:$event data:$reportData")
            ReportSender.send(event, reportData)
        } else {
            // Queued data already has uuid, session and env; commonParams are merged again at
            // flush so a qimei arriving later is included.
            synchronized(pendingEvents){
                pendingEvents.add(Pair(event,reportData))
            }
            // qimei may have come in since the check above, after its flush ran.
            flushCachedEvents()
        }
    }

    /**
     * Reading the lateinit application throws if init has not run yet.
     */
    fun setupBeacon(){
        DeviceInfo.setReportEnabled(true)
        BeaconReport.getInstance().setAndroidID(DeviceInfo.androidId(application))
        BeaconReport.getInstance().setImei(DeviceInfo.imei(application))
        BeaconReport.getInstance().setImei2(DeviceInfo.imei2(application))
        BeaconReport.getInstance().setModel(DeviceInfo.getModel())
        BeaconReport.getInstance().setImsi(DeviceInfo.imsi(application))
    }

    fun recordEnterTime() {
        startTime = SystemClock.elapsedRealtime()
    }

    private fun flushCachedEvents(){
        if(qimeiReady) {
            synchronized(pendingEvents) {
                pendingEvents.forEach {
                    it.second.putAll(commonParams)
                    Logger.info("ReportProxy", "report in cache event:${it.first} data:${it.second}")
                    ReportSender.send(it.first, it.second)
                }
                pendingEvents.clear()
            }
        }
    }

    private fun initReporter() {
        // Makes the setup run once even though both init and AgreeEvent can call it.
        if(initialized){
            return
        }
        initialized = true
        BootManager.getInstance().setUserId(UserManager.getUserId())
        UserAction.setUserID(UserManager.getUserId().toString())
        BootManager.getInstance().registerQimeiCallback(object : BootManager.QimeiCallback {

            override fun onQimeiUpdated(q: String) {
                Logger.info("ReportProxy", "update qimei:$q")
                commonParams.put("qimei", q)
                // Readiness follows the stored value, so an empty qimei keeps events queued.
                qimeiReady = commonParams["qimei"]?.isNotEmpty() == true
                flushCachedEvents()
            }
        })
        BaseInfo.getInstance().appInfoProvider.also {
            Logger.info("ReportProxy", "init qimei:${it.getQIMEI()}")
            // Either this value or a later callback can make qimei ready; the callback overwrites
            // it.
            commonParams.put("qimei", it.getQIMEI())
            commonParams.put("env_version", it.version)
            qimeiReady = commonParams["qimei"]?.isNotEmpty() == true
            UserAction.setAppKey(it.appKey)
        }
        UserAction.setLogAble(false, false)
        // Sent straight through ReportSender, bypassing the queue and the added session and common
        // fields.
        ReportSender.send("android_start", emptyMap())
    }
}
