/*
 * Backs a settings screen for recorded videos. It holds an auto-save switch persisted in MmkvStore
 * under "key_is_auto_save_video" and a text showing the video cache size. Construction reads the
 * stored switch, defaulting to true, and starts an asynchronous cache size load. setAutoSaveVideo
 * updates the observable, writes the new value to the store and reports a click event whose status
 * is "open" or "close".
 */
package com.ralrotia.orange.record.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.dancesettle.manager.RecordFileManager
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.adapter.MmkvStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedHashMap
import javax.inject.Inject

@HiltViewModel
class RecordPermissionSettingVM @Inject constructor(userInfoProfile: UserInfoProfile) :
    CoroutineViewModel() {
    private val autoSaveVideo = ObservableBoolean(true)
    private val cacheSize = ObservableField<String>()
    private val autoSaveDefault = true

    init {
        autoSaveVideo.set(MmkvStore.getBoolean("key_is_auto_save_video", true, autoSaveDefault))
        loadCacheFileSize()
    }

    fun getCacheSize(): ObservableField<String> {
        return cacheSize
    }

    fun getAutoSaveVideo(): ObservableBoolean {
        return autoSaveVideo
    }


    fun loadCacheFileSize() {
        // The cache size is computed inside a coroutine and formatted into a string resource; call
        // this again to refresh the text after the cache changes.
        launchInScope {
            cacheSize.set(
                R.string.record_video_setting_cache_size.getFormattedString(
                    RecordFileManager.getCacheFileSize()
                )
            )
        }
    }

    fun setAutoSaveVideo(state: Boolean) {
        // The observable changes before the store write, so the bound switch updates immediately.
        autoSaveVideo.set(state)
        MmkvStore.putBoolean("key_is_auto_save_video", state, autoSaveDefault)
        val reportParams = LinkedHashMap<String, String>()
        reportParams["status"] = if (state) "open" else "close"
        ReportProxy.reportEvent("video_record_auto_save_click", reportParams)
    }
}
