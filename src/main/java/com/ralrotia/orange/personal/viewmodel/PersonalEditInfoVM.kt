/*
 * Edits the signed-in user's nickname and avatar, with both fields starting from the stored
 * profile. launchUpdateUserInfo runs the update in a coroutine using the loading context. After
 * the server call, the live profile fields and the saved user info are updated, an event is posted
 * on the NICKNAME_MODIFY channel, and loadingLiveData receives true.
 */
package com.ralrotia.orange.personal.viewmodel

import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.personal.PersonalPageServerIml
import com.ralrotia.orange.personal.UserVideoApi
import com.ralrotia.orange.personal.event.UpdateUserInfoLivaEvent
import com.jeremyliao.liveeventbus.LiveEventBus

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PersonalEditInfoVM @Inject constructor(
    private val userInfoProfile: UserInfoProfile
) : CoroutineViewModel() {

    private val userInfoRepository: UserVideoApi = PersonalPageServerIml.getInstance()

    val nickNameField = ObservableField(userInfoProfile.getUserInfo().nickname)
    val avatarField = ObservableField< String >(userInfoProfile.getUserInfo().avatar)

    /**
     * 加载更新用户信息
     */
    val loadingLiveData by lazy {
        MutableLiveData<Boolean>()
    }


    fun launchUpdateUserInfo(
        nickName: String,
        avatar: String = ""
    ) {
        // An empty input such as "" keeps the stored value, so only non-empty text replaces it;
        // the avatar follows the same rule.
        val name = if (TextUtils.isEmpty(nickName)) {
            userInfoProfile.getUserInfo().nickname
        } else {
            nickName
        }
        val newAvatar = if (TextUtils.isEmpty(avatar)) {
            userInfoProfile.getUserInfo().avatar
        } else {
            avatar
        }
        launchInScope(
            context = loadingContext
        ) { updateUserInfo(name,newAvatar) }
    }


    private suspend fun updateUserInfo(
        nickName: String,
        avatar: String
    ) {
        val userId = userInfoProfile.getUserInfo().userId
        // The local updates below run only after this call returns; if it throws, none of them
        // happen.
        val rsp = userInfoRepository.updateUserInfo(userId, nickName, avatar)
        userInfoProfile.currentProfile.avatarUrl.set(avatar)
        userInfoProfile.currentProfile.nickName.set(nickName)
        // copy keeps every other field of the stored user info and replaces only nickname and
        // avatar.
        val newUserInfo = userInfoProfile.getUserInfo().copy(
            nickname = nickName,
            avatar = avatar
        )
        userInfoProfile.saveUserInfo(newUserInfo)
        LiveEventBus.get<Any>("NICKNAME_MODIFY").post(UpdateUserInfoLivaEvent(nickName,avatar))
        loadingLiveData.postValue(true)
    }


}
