package com.ralrotia.groupx.user.register.data

import com.ralrotia.groupx.user.manager.UserInfoProfile

/** Registration data (no registration screen uses it yet). */
class RegisterRepository(private val userInfoProfile: UserInfoProfile)
