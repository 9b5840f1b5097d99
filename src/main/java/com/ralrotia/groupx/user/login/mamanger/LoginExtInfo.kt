package com.ralrotia.groupx.user.login.mamanger

/**
 * 扩展信息
 */
data class LoginExtInfo(
    //登录成功后是否需要返回首页
    val needReturnHome: Boolean,
    //其他额外信息
    val extInfo: Any? = null
)
