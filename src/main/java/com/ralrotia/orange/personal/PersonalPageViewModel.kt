/*
 * Holds a user's profile page state: battle stats, medals and a paged list of PK game records,
 * loaded through the repository and exposed as observable fields and LiveData. Each launch method
 * starts one coroutine for one request. List paging depends on pageIndex and minRecordId
 * persisting between calls, so pages must be requested in order. Deletion takes two steps:
 * requestDeletePkRecord stores the record and asks for a confirm dialog, then
 * launchDeleteUserPkRecord deletes that stored record.
 */
package com.ralrotia.orange.personal

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.personal.entity.PKRecordItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bellenor.cz.uservideo.mvp.CzUserVideo
import kotlin.math.roundToInt

@HiltViewModel
class PersonalPageViewModel @Inject constructor(private val userInfoProfile: UserInfoProfile) :
    EventViewModel() {

    var editMode = false    // 当前是否处于编辑模式

    var emptyState = ObservableBoolean(true)
    private var pageIndex = 0
    /**
     * Starts at 0xFFFFFFFF so that any smaller non-Best record id replaces it; the lowest id seen
     * so far is sent as the cursor for the next page.
     */
    private var minRecordId = 0xFFFFFFFFL
    private var selectedRecord: PKRecordItemEntity? = null
    var pendingDeleteRecord: PKRecordItemEntity? = null
        private set

    // PK游戏详情列表
    private val pkRecordsHolder by lazy {
        MutableLiveData<List<PKRecordItemEntity>>()
    }

    val avatar = ObservableField<String>()
    val nickname = ObservableField<String>()
    val userIdText = ObservableField<String>()
    val winsText = ObservableField<String>()
    val winRateText = ObservableField<String>()
    val calorieText = ObservableField<String>()
    val gameDaysText = ObservableField<String>()

    val isSelf = ObservableBoolean()
    private val repository: UserVideoApi = PersonalPageServerIml.getInstance()

    val pkRecords: MutableLiveData<List<PKRecordItemEntity>>
        get() {
            return pkRecordsHolder
        }

    fun setNickname(newNickname: String) {
        this.nickname.set(newNickname)
    }

    /**
     * Keeps at most one record selected by clearing the flag on the previous record before setting
     * it on the new one. Selecting the current record again does nothing.
     */
    fun selectPkRecord(pkRecordItemEntity: PKRecordItemEntity) {
        if (pkRecordItemEntity == selectedRecord) {
            return
        }
        selectedRecord?.isSelected?.set(false)
        selectedRecord = pkRecordItemEntity
        selectedRecord?.isSelected?.set(true)
    }

    fun requestDeletePkRecord(pkRecordItem: PKRecordItemEntity) {
        this.pendingDeleteRecord = pkRecordItem
        postEventData("show_confirm_delete_dialog")
    }

    private suspend fun deleteUserPkRecord(recordId: Long) {
        repository.deleteUserPkRecord(recordId, userInfoProfile.getUserId())
        // Posts the record that was pending, not the id; the pending record stays set after
        // deletion.
        postEventData("deleted_pk_record", value = this.pendingDeleteRecord)
    }

    private suspend fun getUserMedal() {
        val medals = repository.getUserMedal()
        postEventData("get_user_medal", value = medals)
    }

    private suspend fun getUserPkRecordList(userId: Long, offset: Int) {
        val rsp = repository.getUserPkRecordList(
            userId,
            userInfoProfile.getUserId(),
            CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK,
            minRecordId,
            offset
        )

        // 显示列表为空的提示
        if (rsp.czPkRecordsCount == 0 && pageIndex == 0) {
            // Only an empty first page shows the empty state. An empty later page falls through,
            // posts an empty list and still advances pageIndex.
            emptyState.set(true)
            return
        }
        // 隐藏列表为空的提示
        emptyState.set(false)

        val pkRecordItems: MutableList<PKRecordItemEntity> = mutableListOf()
        rsp.czPkRecordsList?.forEachIndexed { index, item ->
            val selected: Boolean = (index == 0) && (pageIndex == 0)
            // Only the first record of the first page starts selected and becomes selectedRecord;
            // each item copies the current editMode for its delete button.
            val recordItem = PKRecordItemEntity(
                isBest = (item.tag == "Best"),
                isSelected = ObservableBoolean(selected),
                pkRecord = item,
                isShowDelete = editMode
            )
            if (recordItem.isSelected.get()) {
                selectedRecord = recordItem
            }
            // Best-tagged records are left out of the cursor. For example, ids 50 (Best), 42 and
            // 37 leave minRecordId at 37.
            if (item.tag != "Best" && item.id < this.minRecordId) {
                this.minRecordId = item.id
            }
            pkRecordItems.add(recordItem)
        }
        this.pkRecords.postValue(pkRecordItems)
        pageIndex++
    }

    private suspend fun queryUserBattleInfo(userId: Long) {
        val resp = repository.queryUserBattleInfo(userId)
        avatar.set(resp.avatar)
        nickname.set(resp.nickName)
        userIdText.set(userId.toString())
        winsText.set(resp.wins.toString())
        // winRate is scaled from a fraction: 0.456 becomes 45.6 and rounds to 46.
        winRateText.set((resp.winRate * 100).roundToInt().toString())
        calorieText.set(resp.calorie.toString())
        gameDaysText.set(resp.gameDays.toString())
        // The page counts as the viewer's own when the queried id equals the id from
        // userInfoProfile.
        isSelf.set(userInfoProfile.getUserId() == userId)
    }

    fun launchQueryUserPkRecordList(userId: Long) {
        launchInScope {
            // The offset grows with the page count: 0, then 20, then 40; minRecordId pages the records.
            getUserPkRecordList(userId, pageIndex * 20)
        }
    }

    fun launchDeleteUserPkRecord() {
        launchInScope {
            // Nothing is deleted when no record is pending or the record has no id.
            pendingDeleteRecord?.pkRecord?.id?.let { deleteUserPkRecord(it) }
        }
    }

    fun launchGetUserMedal() {
        launchInScope {
            getUserMedal()
        }
    }

    fun launchQueryUserBattleInfo(userId: Long) {
        // Unlike the other launchers, this one passes uiContext to launchInScope, and the query
        // then writes the observable fields directly.
        launchInScope(
            uiContext
        ) {
            queryUserBattleInfo(userId)
        }
    }
}
