/*
 * Screen-level ViewModel for the seven-day challenge that fetches the activity info and the plan
 * from the shared repository and publishes each response in its own LiveData. Each launch method
 * starts a coroutine on uiContext that runs the matching suspend fetch. The two fetches are
 * independent and may be called in any order.
 */
package com.ralrotia.orange.sevenday.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.sevenday.server.SevenDayServer
import com.ralrotia.orange.sevenday.server.SevenDayServerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bellenor.cz.activity.fcgi.FcgiCzSeven

@HiltViewModel
class SevenDayVM @Inject constructor(): EventViewModel() {

    /** Repository层 */
    private var activityRepo: SevenDayServer = SevenDayServerImpl.getInstance()

    /**
     * Created on first access; it holds the latest response written by getPlans.
     */
    val planLiveData: MutableLiveData<FcgiCzSeven.GetSevenDaysPlanRsp> by lazy { MutableLiveData() }
    val activityInfoLiveData: MutableLiveData<FcgiCzSeven.GetSevenDaysActivityInfoRsp> by lazy { MutableLiveData() }

    /** 获取挑战信息 */
    internal suspend fun getActivityInfo() {
        activityInfoLiveData.setValueSafely(activityRepo.getActivityInfo())
    }

    /** 获取详细计划 */
    internal suspend fun getPlans() {
        planLiveData.setValueSafely(activityRepo.getPlans())
    }

    fun launchGetActivityInfo() {
        launchInScope(uiContext) {
            getActivityInfo()
        }
    }

    fun launchGetPlans() {
        launchInScope(uiContext) {
            getPlans()
        }
    }
}
