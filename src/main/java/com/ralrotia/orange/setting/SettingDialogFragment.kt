/*
 * Builds the settings dialog's content view and handles every tap in it: a checkbox whose state is
 * kept in MmkvStore, rows that open the app's permission settings page, rows that open web pages
 * through the "webview" route, and a button that deletes rank records. Two ObservableField flags
 * hold whether storage and camera permissions are granted. Their listeners are registered at
 * construction, before any view exists. createContentView stores the binding, and onResume then
 * sets the flags so the listeners can relabel the two permission rows.
 */
package com.ralrotia.orange.setting

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport.MainCoroutineSupportHelpers
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.databinding.SettingDialogBinding
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.upgrade.VersionStore
import com.ralrotia.orange.util.ext.addOnPropertyChanged
import com.ralrotia.orange.util.ext.toPermissionSettingPage
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingDialogFragment : HiltSettingFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment; it is used only to delete the rank records.
     */
    private val viewModel: UserInfoViewModel by viewModels()

    /**
     * Starts false and is set on each onResume; the listener registered in init rewrites the photo
     * row label whenever the value changes.
     */
    private var storagePermissionState = ObservableField(false)
    private var cameraPermissionState = ObservableField(false)

    init {
        // The view may not be created yet when the state changes
        storagePermissionState.addOnPropertyChanged {
            binding ?: return@addOnPropertyChanged
            requireBinding().goSettingPhoto.text =
                    if (storagePermissionState.get() == true) com.ralrotia.base_util.ext.getString(R.string.already_active)
                    else com.ralrotia.base_util.ext.getString(R.string.goto_set)
        }
        cameraPermissionState.addOnPropertyChanged {
            binding ?: return@addOnPropertyChanged

            requireBinding().goSettingCamera.text =
                    if (cameraPermissionState.get() == true) com.ralrotia.base_util.ext.getString(R.string.already_active)
                    else com.ralrotia.base_util.ext.getString(R.string.goto_set)
        }
    }

    /**
     * Null until createContentView runs; requireBinding turns a null here into an exception.
     */
    private var binding: SettingDialogBinding? = null

    override fun createContentView(inflater: LayoutInflater): View {
        val binding = SettingDialogBinding.inflate(inflater)
        this.binding = binding

        // Same key and store as the write in onClick, so the checkbox shows the last value saved
        // there; both places must use the same key.
        binding.pkCheckBox.isChecked = MmkvStore.getBoolean("is_open_pk_rank_info", isUser = false)

        binding.settingPhotoLayout.setOnClickListener(this)
        binding.settingCameraLayout.setOnClickListener(this)
        binding.informationLayout.setOnClickListener(this)
        binding.userAgreementLayout.setOnClickListener(this)
        binding.privacyPolicyLayout.setOnClickListener(this)
        binding.pkCheckBox.setOnClickListener(this)
        binding.deleteRankButton.setOnClickListener(this)
        binding.personalInfoLayout.setOnClickListener(this)
        binding.thirdPartyListLayout.setOnClickListener(this)
        binding.sdkListLayout.setOnClickListener(this)
        binding.settingVerstionTv.text =
                getString(R.string.current_version_main, VersionStore.getCurrentVersion())

        return binding.root
    }

    /**
     * Dispatches by comparing the clicked view with the binding's views. These are the same
     * instances registered in createContentView, so any other view falls through and nothing
     * happens.
     */
    override fun onClick(v: View?) {
        val binding = requireBinding()
        val context = context
        when (v) {
            // Both the photo and camera rows open the same permission settings page; the null
            // check skips the call once the fragment has no context.
            binding.settingPhotoLayout -> if (context != null) {
                context?.toPermissionSettingPage()
            }
            binding.settingCameraLayout -> if (context != null) {
                context?.toPermissionSettingPage()
            }
            // Each document row opens the "webview" route and passes its page address under the
            // "url" key.
            binding.informationLayout -> {
                DMRouter.getInstance()
                        .build("webview")
                        .withValue("url", "https://app.example/dist/index.html#/information")
                        .jump()

            }

            binding.userAgreementLayout -> {
                DMRouter.getInstance()
                        .build("webview")
                        .withValue("url", "http://terms.example/rule/preview/b307aff4-a0cf-4c1e-b8be-0539a64f393c")
                        .jump()
            }

            binding.privacyPolicyLayout -> DMRouter.getInstance()
                    .build("webview")
                    .withValue("url", "http://terms.example/rule/preview/6ec00ad0-cfde-4b53-89fe-04abb4273f17")
                    .jump()

            binding.personalInfoLayout -> DMRouter.getInstance()
                    .build("webview")
                    .withValue("url", "http://terms.example/rule/preview/673aabe5-64d5-4950-942d-be51e33d9a57")
                    .jump()

            binding.thirdPartyListLayout -> DMRouter.getInstance()
                    .build("webview")
                    .withValue("url", "http://terms.example/rule/preview/c10a3886-2d8a-494c-9b71-8050ebcbe9b7")
                    .jump()
            binding.sdkListLayout -> DMRouter.getInstance()
                    .build("webview")
                    .withValue("url", "http://terms.example/rule/preview/d89d5aa7-82af-4e41-ae1a-bd9a83575a52")
                    .jump()

            // The toast follows the delete call in the same block, so it appears only if that call
            // returns without throwing.
            binding.deleteRankButton -> {
                MainCoroutineSupportHelpers.launchInScope(this, toastContext) {
                    viewModel.deleteAllUserPkRankRecord()
                    ToastHelper.showToast(com.ralrotia.base_util.ext.getString(R.string.delete_rank_success))
                }
            }
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state that is saved here.
            binding.pkCheckBox -> {
                MmkvStore.putBoolean("is_open_pk_rank_info", binding.pkCheckBox.isChecked)
            }
        }
    }

    private fun requireBinding(): SettingDialogBinding {
        // Keeps the message a lateinit property would give, so an early access fails the same way.
        return binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }

    /**
     * Checked on every resume, so returning from the permission settings page refreshes both
     * labels. ObservableField only notifies on an actual change, so a flag that stays false keeps
     * the layout's own text.
     */
    override fun onResume() {
        super.onResume()
        storagePermissionState.set(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        cameraPermissionState.set(hasPermission(Manifest.permission.CAMERA))
    }

    /**
     * Returns false when the fragment is detached and context is null.
     */
    private fun hasPermission(permission: String): Boolean {
        val context = context
        return null != context && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
