package com.ralrotia.groupx.user.register

import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.register.data.RegisterRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Registration screen model (no registration screen uses it yet). */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val registerRepository: RegisterRepository,
    private val userInfoProfile: UserInfoProfile
) : CoroutineViewModel()
