/*
 * Builds a recording settings screen on a data-bound layout. The back icon pops this fragment off
 * the parent back stack, and the switch writes the auto-save choice into the view model. The
 * action button opens a confirm dialog for clearing the cache. When the dialog's listener fires,
 * the cache is deleted in a coroutine, the view model reloads the size, a refresh event is posted,
 * and only then is the dialog dismissed.
 */
package com.ralrotia.orange.dancesettle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.common.ConfirmDialog
import com.ralrotia.orange.databinding.RecordPermissionSettingFragmentBinding
import com.ralrotia.orange.dancesettle.manager.RecordFileManager
import com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordPermissionSettingFragment : HiltEpisodeSettleFragment() {

    private lateinit var binding: RecordPermissionSettingFragmentBinding
    private val viewModel: RecordPermissionSettingVM by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecordPermissionSettingFragmentBinding.inflate(inflater, container, false)
        // Handing the view model to the binding lets the layout read its state directly.
        binding.viewModel = viewModel
        binding.settingIcon.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAutoSaveVideo(isChecked)
        }
        binding.actionButton.setOnClickListener {
            showConfirmDeleteDialog()
        }
        return binding.root
    }

    private fun showConfirmDeleteDialog() {
        val dialog = ConfirmDialog.create(
            title = com.ralrotia.base_util.ext.getString(R.string.confirm_delete_cache_title),
            content = com.ralrotia.base_util.ext.getString(R.string.confirm_delete_cache_hint),
            leftText = com.ralrotia.base_util.ext.getString(R.string.record_delete),
            rightText = com.ralrotia.base_util.ext.getString(R.string.record_confirm_positive_btn),
            object : ConfirmDialog.ButtonListener {
                override fun onClick(dialog: ConfirmDialog, view: View) {
                    // deleteCache suspends on the IO dispatcher, so the steps below run only after
                    // the files are gone, and the reloaded size reflects the emptied cache.
                    launchInScope {
                        RecordFileManager.deleteCache()
                        viewModel.loadCacheFileSize()
                        // The same string serves as both the bus key and the posted value, and any
                        // observer of this key on the bus receives it.
                        LiveEventBus.get<String>("event_refresh_record_ui")
                            .post("event_refresh_record_ui")
                        ToastHelper.showToast(com.ralrotia.base_util.ext.getString(R.string.record_video_setting_cache_delete_success))
                        // dismissAllowingStateLoss avoids an exception if the fragment's state was
                        // already saved while the deletion ran.
                        dialog.dismissAllowingStateLoss()
                    }
                }
            })
        showDialog(dialog, childFragmentManager, ConfirmDialog::class.java.simpleName)
    }

}
