/*
 * Declares the login calls an implementation must supply and adapts their service-specific replies
 * into one LoginAndRegistRsp shape. Implementers provide checkVerifyCode and wxAppLogin. The
 * default methods call one of these and copy fields across, so callers handle phone and
 * third-party results the same way. The interface also extends SignOutSupport.
 */
package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin
import bellenor.MvpLoginservice

interface LoginApi : SignOutSupport {
    suspend fun checkVerifyCode(phone: String, code: String, deviceId: String): MvpLoginservice.LoginCheckVcodeRsp

    /**
     * Copies the uid, session key, IM signature, first-login flag, nickname, avatar and rCode from
     * the check reply. The phone number comes from the argument, not the reply.
     */
    suspend fun loginWithVerifyCode(
        phone: String,
        code: String,
        deviceId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp {
        val rsp = checkVerifyCode(phone, code, deviceId)
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder()
            .setUID(rsp.uid)
            .setSKey(rsp.sKey)
            .setIMUserSIG(rsp.imsig)
            .setFirstLogin(rsp.firstLogin)
            .setPhoneNo(phone)
            .setNickName(rsp.nickName)
            .setHeadImgURL(rsp.headImgURL)
            .setRCode(rsp.rCode)
            .build()
    }

    suspend fun wxAppLogin(code: String, deviceId: String): MvpLoginservice.WxAppLoginAndRegistRsp

    /**
     * Only code and deviceId reach wxAppLogin. Phone and IM signature come from the reply itself,
     * while nickname, sex and avatar are read from its wxUserInfo.
     */
    suspend fun loginWithWx(
        openId: String,
        tokenType: MvpZtBaseLogin.TokenTypeEnum,
        accessToken: String,
        code: String,
        codeType: MvpZtBaseLogin.CodeTypeEnum,
        deviceId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp {
        val rsp = wxAppLogin(code, deviceId)
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder()
            .setUID(rsp.userID)
            .setSKey(rsp.sKey)
            .setFirstLogin(rsp.firstLogin)
            .setPhoneNo(rsp.phoneNo)
            .setIMUserSIG(rsp.imUserSig)
            .setNickName(rsp.wxUserInfo.nickName)
            .setSex(rsp.wxUserInfo.sex)
            .setHeadImgURL(rsp.wxUserInfo.headImgURL)
            .build()
    }

    /**
     * Builds the same mapping as loginWithWx and calls wxAppLogin whatever codeType is passed;
     * unlike the verify-code path, no rCode is set.
     */
    suspend fun loginWithCode(
        code: String,
        codeType: MvpZtBaseLogin.CodeTypeEnum,
        deviceId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp {
        val rsp = wxAppLogin(code, deviceId)
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder()
            .setUID(rsp.userID)
            .setSKey(rsp.sKey)
            .setFirstLogin(rsp.firstLogin)
            .setPhoneNo(rsp.phoneNo)
            .setIMUserSIG(rsp.imUserSig)
            .setNickName(rsp.wxUserInfo.nickName)
            .setSex(rsp.wxUserInfo.sex)
            .setHeadImgURL(rsp.wxUserInfo.headImgURL)
            .build()
    }
}
