/*
 * Loads the user's clock-in summary record list one page at a time and publishes each response
 * through a lazily created LiveData. launchRecordList starts the suspend fetch in the UI context.
 * fetchRecordList queries the record server with the current user id and posts the response, so
 * the LiveData holds only the latest page fetched.
 */
package com.ralrotia.orange.record.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.record.server.RecordServer
import com.ralrotia.orange.record.server.RecordServerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bellenor.cz.uservideo.mvp.CzUserVideo

@HiltViewModel
class RecordListVM @Inject constructor(private val userInfo: UserInfoProfile) :
    CoroutineViewModel() {
    private var recordRepo: RecordServer = RecordServerImpl.getInstance()
    private val recordListLiveData by lazy {
        MutableLiveData<CzUserVideo.GetUserClockInSummaryRecordListRsp>()
    }

    fun getRecordList() = recordListLiveData

    suspend fun fetchRecordList(page: Int) {
        // The third argument is true only for page 0, and the last is always 300.
        val rsp = recordRepo.getRecordList(
            userInfo.getUserId(),
            page,
            page == 0,
            300
        )
        getRecordList().setValueSafely(rsp)
    }

    fun launchRecordList(page: Int) {
        launchInScope(uiContext) {
            fetchRecordList(page)
        }
    }
}
