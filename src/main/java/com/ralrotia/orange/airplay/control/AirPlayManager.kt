/*
 * bindSdk registers connect, play and browse listeners on the Lelink SDK and binds it; on success
 * status moves from NOT_INIT to INITED and browsing starts. Browse results replace serviceList,
 * and a pin or QR code is parsed into a receiver that is then connected to. Connecting and
 * dropping move status between INITED and CONNECTED, and play start and stop move it between
 * CONNECTED and IN_MIRROR. unbindSdk resets to NOT_INIT.
 */
package com.ralrotia.orange.airplay.control

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.IServiceInfoParseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.log.Logger

/**
 * The casting session shared by the AirPlay screens: SDK binding, found receivers, the connected
 * receiver and the mirror, as a MirrorState. The SDK's callbacks come on the main thread.
 */
object AirPlayManager {
    private const val TAG = "AirPlayManager"

    /** The Lelink app credentials are not in the project. */
    private const val APP_ID = ""
    private const val APP_SECRET = ""

    /**
     * The session steps in order: not bound, bound and browsing, connected to a receiver,
     * mirroring.
     */
    enum class MirrorState { NOT_INIT, INITED, CONNECTED, IN_MIRROR }

    /**
     * Updates use setValue, so each one must come on the main thread.
     */
    private val status = MutableLiveData(MirrorState.NOT_INIT)
    private val serviceList = MutableLiveData<MutableList<LelinkServiceInfo>>(mutableListOf())
    /**
     * Receiver of the current connection; null when none is connected.
     */
    private var serviceInfo: LelinkServiceInfo? = null

    private val sdk: LelinkSourceSDK get() = LelinkSourceSDK.getInstance()

    private val connectListener = object : IConnectListener {
        override fun onConnect(info: LelinkServiceInfo?, extra: Int) {
            serviceInfo = info
            status.value = MirrorState.CONNECTED
        }

        override fun onDisconnect(info: LelinkServiceInfo?, what: Int, extra: Int) {
            Logger.info(TAG, "disconnect ${info?.name} what=$what")
            // A drop of the tracked receiver, or any drop while none is tracked, clears the
            // connection; a drop of another receiver is only logged.
            if (info == serviceInfo || serviceInfo == null) {
                serviceInfo = null
                // After unbindSdk the state stays NOT_INIT instead of jumping back to INITED.
                if (status.value != MirrorState.NOT_INIT) {
                    status.value = MirrorState.INITED
                }
            }
        }
    }

    private val playListener = object : ILelinkPlayerListener {
        override fun onStart() {
            status.value = MirrorState.IN_MIRROR
        }

        override fun onStop() {
            // A stop outside mirroring, e.g. while only CONNECTED, leaves the state as it is.
            if (status.value == MirrorState.IN_MIRROR) {
                status.value = MirrorState.CONNECTED
            }
        }

        override fun onError(what: Int, extra: Int) {
            // Errors are only logged; status does not change.
            Logger.error(TAG, "mirror error $what/$extra")
        }
    }

    private val parseListener = IServiceInfoParseListener { resultCode, info ->
        if (resultCode == IServiceInfoParseListener.PARSE_SUCCESS && info != null) {
            // A parsed receiver is connected at once; the outcome arrives through connectListener.
            sdk.connect(info)
        } else {
            Logger.error(TAG, "no receiver for the code")
        }
    }

    fun getStatus(): LiveData<MirrorState> = status

    fun getServiceList(): LiveData<MutableList<LelinkServiceInfo>> = serviceList

    fun getServiceInfo(): LelinkServiceInfo? = serviceInfo

    fun bindSdk() {
        sdk.setConnectListener(connectListener)
        sdk.setPlayListener(playListener)
        sdk.setBrowseResultListener { resultCode, list ->
            if (resultCode == IBrowseListener.BROWSE_SUCCESS) {
                // Each successful browse replaces the list with a copy; a failed browse keeps the
                // old list.
                serviceList.value = list.toMutableList()
            }
        }
        // The NOT_INIT check keeps a repeated bind from restarting browsing once the session is
        // bound.
        sdk.bindSdk(ContextHolder.getAppContext(), APP_ID, APP_SECRET) { success ->
            if (success && status.value == MirrorState.NOT_INIT) {
                status.value = MirrorState.INITED
                startBrowse()
            }
        }
    }

    fun unbindSdk() {
        sdk.unBindSdk()
        serviceInfo = null
        // serviceList is not cleared, so earlier receivers stay listed until the next browse
        // result.
        status.value = MirrorState.NOT_INIT
    }

    fun startBrowse() {
        sdk.startBrowse()
    }

    fun connectWithPinCode(pin: String) {
        sdk.addPinCodeToLelinkServiceInfo(pin, parseListener)
    }

    fun connectWithQrCode(qrText: String) {
        sdk.addQRCodeToLelinkServiceInfo(qrText, parseListener)
    }

    fun disconnect() {
        // Does nothing when no receiver is tracked.
        serviceInfo?.let { sdk.disConnect(it) }
    }

    fun startMirror() {
        // Mirroring starts only from CONNECTED; in any other state the call is ignored.
        if (status.value == MirrorState.CONNECTED) {
            sdk.startMirror(ContextHolder.getAppContext())
        }
    }

    fun stopMirror() {
        // Stops whatever the state; status moves back only when the play listener's onStop
        // arrives.
        sdk.stopPlay()
    }
}
