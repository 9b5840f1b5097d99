package com.ralrotia.groupx.user.manager

/** The signed-in user as stored: session (uid, sKey, imSig) and profile. */
data class UserInfo(
    val userId: Long = 0,
    val nickname: String = "",
    val avatar: String = "",
    val phone: String = "",
    val sKey: String = "",
    val imSig: String = "",
    val wechatName: String = "",
    val wechatAvatar: String = ""
)
