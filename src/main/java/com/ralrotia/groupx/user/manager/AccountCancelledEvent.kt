package com.ralrotia.groupx.user.manager

/** Posted when the account has been cancelled (closed) by its user. */
class AccountCancelledEvent
