package com.ralrotia.groupx.user.register.event

/** Posted when a new account has been registered. */
class RegisterEvent
