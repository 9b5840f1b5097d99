/*
 * Builds login requests from protobuf messages and sends them through one suspending helper, call,
 * which turns the network client's callbacks into a coroutine result. Each public method puts the
 * caller's device id into its request and parses the reply with the default instance of the
 * matching response type. Requests go out without a session and with retry off, and NetMonitor is
 * told of the send and of the outcome.
 */
package com.ralrotia.groupx.user.login.mamanger

import bellenor.MvpLoginservice
import com.google.protobuf.Message
import common.login.mvp.MvpZtBaseLogin
import lib.net.monitor.NetException
import lib.net.monitor.report.NetMonitor
import lib.net.request.NetCallback
import lib.net.request.NetClient
import lib.net.request.NetError
import lib.net.request.NetRequest
import lib.net.request.NetResponse
import kotlin.coroutines.suspendCoroutine

/** The login backend calls, sent without a session through the network client. */
class LoginHelper : LoginApi {

    /**
     * LoginManager.sendVerifyCode discards this response, so only a failure reaches its caller.
     */
    suspend fun sendVerifyCode(phone: String, deviceId: String): MvpLoginservice.LoginSendVcodeRsp =
        call(
            "loginservice/LoginSendVcode",
            MvpLoginservice.LoginSendVcodeReq.newBuilder().setPhoneNo(phone).setDeviceID(deviceId).build(),
            MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance()
        )

    override suspend fun checkVerifyCode(phone: String, code: String, deviceId: String): MvpLoginservice.LoginCheckVcodeRsp =
        call(
            "loginservice/LoginCheckVcode",
            MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo(phone).setVcode(code).setDeviceID(deviceId).build(),
            MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance()
        )

    /**
     * Exchanges a WeChat auth code for a login, registering the account if needed.
     */
    override suspend fun wxAppLogin(code: String, deviceId: String): MvpLoginservice.WxAppLoginAndRegistRsp =
        call(
            "loginservice/WxAppLoginAndRegist",
            MvpLoginservice.WxAppLoginAndRegistReq.newBuilder().setCode(code).setDeviceID(deviceId).build(),
            MvpLoginservice.WxAppLoginAndRegistRsp.getDefaultInstance()
        )

    /** Carrier one-tap login: the operator's token stands for the phone number. */
    suspend fun quickLogin(token: String, bizId: String, deviceId: String): MvpZtBaseLogin.LoginAndRegistRsp =
        call(
            "zz/login/LoginAndRegist",
            MvpZtBaseLogin.LoginAndRegistReq.newBuilder().setToken(token)
                .setTokenType(MvpZtBaseLogin.TokenTypeEnum.TOKEN_TYPE_CARRIER).setBizID(bizId).setDeviceID(deviceId).build(),
            MvpZtBaseLogin.LoginAndRegistRsp.getDefaultInstance()
        )

    /**
     * The parsed message is cast to T, which holds only while each caller passes the default
     * instance of its own response type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Message> call(path: String, body: Message, proto: T): T = suspendCoroutine { continuation ->
        val req = NetRequest(path)
        // These calls run before a session exists, so the request must not require one.
        req.setNeedLogin(false)
        req.setRetry(false)
        req.setBody(body)
        req.setCallback(object : NetCallback {
            override fun onSuccess(request: NetRequest, response: NetResponse) {
                NetMonitor.reportSuccess(request, response)
                // The callback resumes the continuation once, with the reply parsed against proto.
                continuation.resumeWith(Result.success(response.parse(proto) as T))
            }

            override fun onFailure(request: NetRequest, error: NetError) {
                NetMonitor.reportFailure(request, error)
                // The caller's await throws a NetException built from the NetError's code, message
                // and type, with the NetError itself passed along.
                continuation.resumeWith(
                    Result.failure(NetException(error.errorCode, error.errorMessage, error.errorType, error))
                )
            }
        })
        // Reported before sending, so the monitor records the send ahead of any success or
        // failure.
        NetMonitor.reportSend(req)
        NetClient.send(req)
    }
}
