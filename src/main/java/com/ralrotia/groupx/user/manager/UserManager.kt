/*
 * Exposes the signed-in user's fields as static calls. Each read asks UserInfoProfile.readStored
 * for a UserInfo, using the app context from ContextHolder, and nothing is cached here.
 */
package com.ralrotia.groupx.user.manager

import com.ralrotia.commonutils.ContextHolder

/** Static view of the signed-in user for code outside the injected graph; reads UserInfoProfile's store. */
object UserManager {
    private val info: UserInfo get() = UserInfoProfile.readStored(ContextHolder.getAppContext())

    @JvmStatic
    fun getInstance(): UserManager = this

    /**
     * A user counts as logged in only with a nonzero id and a nonempty sKey, both taken from the
     * same UserInfo.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = info.let { it.userId != 0L && it.sKey.isNotEmpty() }

    @JvmStatic
    fun getUserId(): Long = info.userId

    @JvmStatic
    fun getUid(): Long = info.userId

    @JvmStatic
    fun getSKey(): String = info.sKey

    fun getHeadImgUrl(): String = info.avatar

    fun getNickName(): String = info.nickname

    fun getUserName(): String = info.nickname

    val phoneNumber: String get() = info.phone

    val wechatName: String get() = info.wechatName

    val wechatAvatar: String get() = info.wechatAvatar
}
