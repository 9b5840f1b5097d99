/*
 * Carries an optional new nickname and avatar to listeners after a profile update.
 */
package com.ralrotia.orange.personal.event

data class UpdateUserInfoLivaEvent(
    val nickName: String? = null,
    val avatar: String? = null
)
