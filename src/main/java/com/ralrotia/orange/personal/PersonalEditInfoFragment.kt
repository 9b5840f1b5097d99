/*
 * Lets the user edit their nickname and avatar. Tapping the avatar opens a media picker that crops
 * the image, then hands the chosen file to PersonalEditAvatarFragment. The edited path comes back
 * over LiveEventBus and is kept in avatarUrl and the view model's avatarField. Saving checks the
 * nickname, uploads the avatar if one was set, and asks the view model to update. A true value
 * from loadingLiveData then shows a toast and goes back.
 */
package com.ralrotia.orange.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.upload.ImageUploader
import com.ralrotia.base_util.upload.uploadFile
import com.ralrotia.core_lib.coroutine.launchActivity
import com.ralrotia.mediaPicker.MediaPicker
import com.ralrotia.mediaPicker.MediaPickerOptions
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.PersonalEditInfoBinding
import com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM
import com.ralrotia.orange.report.ReportFacade.sendEvent
import com.ralrotia.orange.adapter.showToast
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalEditInfoFragment : HiltPersonalFragmentB() {
    /**
     * Bound to the layout through setViewModel, so the fields the layout shows are the same ones
     * the save listener reads.
     */
    private val viewModel: PersonalEditInfoVM by viewModels()
    private lateinit var binding: PersonalEditInfoBinding
    /**
     * Stays null until an edited avatar path arrives on the event bus. While it is null, saving
     * sends only the nickname.
     */
    var avatarUrl: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PersonalEditInfoBinding.inflate(inflater, container, false)

        binding.setViewModel(viewModel)
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.confirmButton.setOnClickListener(SaveClickListener())
        binding.avatar.setOnClickListener {
            openMediaPicker()
            sendEvent("profile_pic_click")
        }
        return binding.root
    }

    /**
     * 选择媒体
     */
    private fun openMediaPicker() {
        val options =
            MediaPickerOptions()

        options.selectionMode = 1
        // 确认按钮样式设置
        options.confirmButtonBackground = R.drawable.selector_btn_red
        options.confirmText = R.string.confirm

        // The picker crops the image to a 360 by 360 square before returning the file.
        options.cropWidth = 360
        options.cropHeight = 360
        options.crop = true

        // If the fragment has no context, for example after it is detached, the picker is not
        // opened.
        MediaPicker.create(context ?: return)
            .setOptions(options)
            .setCallback { resultCode, medias, finished ->
                if (resultCode == 1 && medias.size > 0) {
                    val transaction =
                        parentFragmentManager.beginTransaction().replace(
                            com.ralrotia.orange.R.id.fl_root,
                            PersonalEditAvatarFragment.newInstance(
                                medias[0].path
                            )
                        ).addToBackStack(
                            PersonalEditAvatarFragment::class.java.simpleName
                        )
                    // Lets the replace go through even if the callback arrives after the state was
                    // saved. The cost is that this transaction can be lost when the state is
                    // restored.
                    transaction.commitAllowingStateLoss()
                }
            }
            .start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only true counts as success. False is ignored, so the screen stays open.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { success ->
            if (success) {
                showToast(getString(R.string.save_success))
                parentFragmentManager.popBackStack()
            }
        }
        // Each path published under this key replaces both avatarUrl and the displayed avatar.
        LiveEventBus.get("live_bus_key_avatar_modify", String::class.java)
            .observe(this) { path ->
                avatarUrl = path
                viewModel.avatarField.set(path)
            }
    }

    private inner class SaveClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val nickName = viewModel.nickNameField.get()
            // An empty or null nickname is rejected first. A nickname longer than 16 characters,
            // such as one with 17, is rejected next. In both cases nothing is saved.
            if (TextUtils.isEmpty(nickName)) {
                showToast(getString(R.string.nickname_empty))
                return
            }
            if ((nickName?.length ?: 0) > 16) {
                showToast(getString(R.string.nickname_too_long))
                return
            }
            // With an avatar path, the coroutine uploads the file first and sends the returned URL
            // with the nickname. The fallback saves only the nickname if activity is null or the
            // launch expression yields null.
            avatarUrl?.let {
                activity?.launchActivity(context = loadingContext) {
                    val resultAvatarUrl = ImageUploader().uploadFile(it, it, false)
                    viewModel.launchUpdateUserInfo(nickName.toString(), resultAvatarUrl)
                } ?: kotlin.run {
                    viewModel.launchUpdateUserInfo(nickName.toString())
                }
            } ?: kotlin.run {
                viewModel.launchUpdateUserInfo(nickName.toString())
            }

            // Sent as soon as the save starts, before it has finished.
            sendEvent("profile_edit_save")
        }

    }

}
