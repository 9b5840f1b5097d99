package com.ralrotia.groupx.user.login.mamanger

/** Marks a login backend whose sessions can be signed out of. */
interface SignOutSupport
