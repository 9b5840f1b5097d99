/*
 * Backs a record detail screen. It pages one day's clock-in records from RecordServer with a
 * cursor and wraps each record in a selectable list item. It exposes visibility flags, save text
 * and icon, and the selected video's local Uri through observable fields and LiveData. Loading the
 * first page selects its first item through the same path as a tap, and each selection looks up
 * the composite video file on the device to refresh the UI.
 */
package com.ralrotia.orange.record.viewmodel

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.dancesettle.entity.RecordDetailListItemEntity
import com.ralrotia.orange.dancesettle.manager.RecordFileManager
import com.ralrotia.orange.record.server.RecordServer
import com.ralrotia.orange.record.server.RecordServerImpl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import bellenor.cz.uservideo.mvp.CzUserVideo

@HiltViewModel
class RecordDetailVM @Inject constructor(
    private val userInfoProfile: UserInfoProfile
) : EventViewModel() {

    /**
     * The repository comes from a shared instance, not from injection.
     */
    private val repository: RecordServer = RecordServerImpl.getInstance()

    /**
     * A cursor of 0 means the first page. Each load replaces it with the cursor returned by the
     * server, so the next launchRecordDetailList call continues from there.
     */
    private var cursor: Int = 0

    /**
     * 视频列表数据请求
     */
    val recordsLiveData by lazy {
        MutableLiveData<MutableList<RecordDetailListItemEntity>>()
    }

    /**
     * 视频列表为空的提示
     */
    val emptyVisible = ObservableBoolean(true)

    /**
     * 视频列表内容
     */
    val contentVisible = ObservableBoolean(false)

    /**
     * 视频列表下载
     */
    val downloadVisible = ObservableBoolean(false)

    /**
     * 视频列表保存提示
     */
    val saveText = ObservableField<String>()

    /**
     * 视频列表保存按钮图标定义
     */
    val saveIcon = ObservableField<Drawable>()

    /**
     * 选中视频的本地Uri
     */
    val videoUriLiveData by lazy {
        MutableLiveData<Uri?>()
    }

    val hasMoreLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val summaryLiveData by lazy {
        MutableLiveData<CzUserVideo.CZUserClockSummaryRecord>()
    }

    /**
     * These are names of composite videos marked as saved. The set is held in memory only, so it
     * is empty again for a new view model.
     */
    private val savedVideoNames = mutableSetOf<String>()

    var selectedItem: RecordDetailListItemEntity? = null
        private set

    fun launchDeleteClockInRecord(recordDs: Long) {
        launchInScope(uiContext) {
            getDeleteClockInRecord(recordDs)
        }
    }

    fun launchRecordDetailList(ds: Int) {
        launchInScope(uiContext) {
            getRecordDetailList(ds)
        }
    }

    /**
     * 根据选中的视频UI状态
     */
    fun launchSelectedVideoUI() {
        launchInScope {
            // With no selection or no record the name is empty. Whether the file lookup returns a
            // Uri decides between the content view and the download view.
            val compositeVideoName = selectedItem?.record?.compositeVideoName.orEmpty()
            val videoUri = RecordFileManager.getRecordVideoFileUri(compositeVideoName)

            contentVisible.set(videoUri != null)
            downloadVisible.set(videoUri == null)
            videoUriLiveData.setValueSafely(videoUri)

            if (isSaved()) {
                saveText.set(getString(R.string.record_already_save))
                saveIcon.set(ColorUtils.getDrawable(R.drawable.record_download))
            } else {
                saveIcon.set(ColorUtils.getDrawable(R.drawable.record_down))
                saveText.set(getString(R.string.record_save))
            }
        }
    }

    /**
     * 选中的视频item
     */
    fun selectRecordItem(recordDetailItem: RecordDetailListItemEntity) {
        // Selecting an equal item again does nothing, which avoids rerunning the UI refresh.
        if (recordDetailItem == selectedItem) return
        // 取消选中之前选中
        selectedItem?.isSelected?.set(false)
        // 选中当前
        selectedItem = recordDetailItem
        recordDetailItem.isSelected?.set(true)

        launchSelectedVideoUI()
    }

    fun markSaved() {
        // This does nothing when no item or record is selected. Otherwise it sets the saved label
        // and icon directly instead of rerunning launchSelectedVideoUI.
        selectedItem?.record?.let {
            savedVideoNames.add(it.compositeVideoName)
            saveText.set(getString(R.string.record_already_save))
            saveIcon.set(ColorUtils.getDrawable(R.drawable.record_download))
        }
    }

    fun isSaved(): Boolean {
        selectedItem?.let {
            // With a null record the lookup is for null, which this set of non-null names cannot
            // hold, so the result is false.
            return savedVideoNames.contains(it.record?.compositeVideoName)
        }
        return false
    }

    private suspend fun getDeleteClockInRecord(recordDs: Long) {
        repository.deleteClockInRecord(recordDs, userInfoProfile.userId)
        // The event is posted only after the delete call returns. If that call throws, no event is
        // sent.
        postEventData("record_deleted")
    }

    /**
     * 获取打卡视频列表
     */
    private suspend fun getRecordDetailList(ds: Int) {
        // The request always asks for 30 records from the current cursor and uses the signed-in
        // user's own id.
        val response = repository.getRecordDetailList(
            dstUserId = userInfoProfile.userId, cursor = cursor,
            ds = resolveDate(ds),
            limit = 30
        )
        val recordDetailListItems = mutableListOf<RecordDetailListItemEntity>()

        for ((index, record) in response.userClockInRecordsList.orEmpty().withIndex()) {
            // Only the first item of the first page is preselected. For example, with cursor 0 and
            // three records, item 0 starts selected, and selectRecordItem refreshes the video UI
            // before the list is published.
            val isSelected = index == 0 && cursor == 0
            val recordDetailItem = RecordDetailListItemEntity(
                ObservableBoolean(isSelected),
                record
            )

            if (isSelected) {
                selectRecordItem(recordDetailItem)
            }

            recordDetailListItems.add(recordDetailItem)
        }

        // This must be read before the cursor is overwritten by the response's cursor.
        val isFirstPage = cursor == 0
        cursor = response.cursor

        // 当前界面UI状态
        if (recordDetailListItems.size == 0 && isFirstPage) {
            emptyVisible.set(true)
            contentVisible.set(false)
            downloadVisible.set(false)
        } else {
            emptyVisible.set(false)
        }

        // Only the new page's items are published, so the observer must append them to earlier
        // pages itself.
        recordsLiveData.setValueSafely(recordDetailListItems)

        hasMoreLiveData.setValueSafely(response.isMore)

        summaryLiveData.setValueSafely(response.summaryRecord)
    }

    /**
     * ds为0时使用当天日期
     */
    private fun resolveDate(ds: Int): Int {
        // A ds of 0 becomes today's date as a yyyyMMdd integer, year first, eight digits. Any
        // other value passes through unchanged.
        if (ds == 0) return TimeUtils.formatter.formatDate("yyyyMMdd", System.currentTimeMillis()).toInt()

        return ds
    }

}
