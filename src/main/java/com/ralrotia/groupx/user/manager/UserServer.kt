/*
 * Suspend lookup of users by uid list and business id; may return null.
 */
package com.ralrotia.groupx.user.manager

import common.user.mvp.MvpZtBaseUser

interface UserServer {
    suspend fun getUsersByUIDs(uid: List<Long>, bizId: String): MvpZtBaseUser.GetUsersByUIDsRsp?
}
