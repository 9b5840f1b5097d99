package com.ralrotia.groupx.user.login.mamanger

/** Posted (key: qualified class name) after any login has stored its session. */
class LoginEvent(val userId: Long)

/** Posted right after [LoginEvent] for the app's post-login work. */
class LoginSuccessEvent(val userId: Long)

/** Posted when the session is dropped; isSuccess false sends the user back to the login screen. */
class LogoutEvent(val isSuccess: Boolean)

/** Posted when the account was signed in elsewhere. */
class ForceOfflineEvent
