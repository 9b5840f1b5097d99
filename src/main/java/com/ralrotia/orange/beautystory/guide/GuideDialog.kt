/*
 * Shows a full-screen guide with an image, a text and an optional voice clip, and skips it once
 * its MmkvStore key is stored unless the caller forces it. The companion show checks that key and
 * the content, puts the three strings into the fragment arguments, attaches the dismiss listener
 * and then stores the key. When the view is created the dialog copies the arguments into fields.
 * onResume uses those fields to start the voice and onPause stops it. A tap anywhere closes the
 * dialog and notifies the listener.
 */
package com.ralrotia.orange.beautystory.guide

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ralrotia.base_util.ext.loadImage
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.databinding.DialogBeautyStoryGuideBinding
import com.ralrotia.orange.sound.SoundPoolManager

class GuideDialog : CoreBaseDialogFragment() {
    private lateinit var binding: DialogBeautyStoryGuideBinding

    /**
     * Filled by readArguments. Each field becomes empty when its key is missing, and an empty
     * voice URL means no sound is played.
     */
    private var guideImageUrl = ""
    private var guideText = ""
    private var guideVoiceUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBeautyStoryGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onPause() {
        super.onPause()
        SoundPoolManager.stopPlaying()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so readArguments has already set guideVoiceUrl. The
        // voice also restarts each time the dialog returns after onPause stopped it.
        if (guideVoiceUrl.isNotEmpty()) {
            SoundPoolManager.playUrl(guideVoiceUrl, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideSystemUi()
        // readArguments must run before bindContent, which reads the fields it fills.
        readArguments()
        bindContent()
    }

    private fun hideSystemUi() {
        // The layout flags let content draw behind the hidden status and navigation bars, and
        // sticky immersive mode lets the bars reappear only briefly after a swipe.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun readArguments() {
        guideImageUrl = arguments?.getString(ARG_GUIDE_IMAGE_URL).orEmpty()
        guideText = arguments?.getString(ARG_GUIDE_TEXT).orEmpty()
        guideVoiceUrl = arguments?.getString(ARG_GUIDE_VOICE_URL).orEmpty()
    }

    private fun bindContent() {
        binding.guideBeauty.loadImage(guideImageUrl)
        binding.guideText.text = guideText

        // dismissAllowingStateLoss also works after the state is saved, and onDismiss then
        // forwards to dismissListener.
        binding.root.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Set only by show and kept as a plain field, not in the arguments.
     */
    private var dismissListener: DismissListener? = null

    private fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    companion object {
        private const val ARG_GUIDE_IMAGE_URL = "guide_image_url"
        private const val ARG_GUIDE_TEXT = "guide_text"
        private const val ARG_GUIDE_VOICE_URL = "guide_voice_url"

        /**
         * @param firstEnter 是否首次进入
         * @param mmkvKey mmkv key
         * @param imageUrl 引导语图片
         * @param guideText 引导语文案
         * @param guideVoiceUrl 引导语音频
         * @param fm FragmentManager
         * @param dismissListener 关闭回调
         * @return 是否展示了弹窗
         */
        fun show(
            firstEnter: Boolean,
            mmkvKey: String,
            imageUrl: String,
            guideText: String,
            guideVoiceUrl: String,
            fm: FragmentManager,
            dismissListener: DismissListener?
        ): Boolean {
            // A true firstEnter shows the guide even when the key is stored. For example,
            // firstEnter=false with the key unset and only guideText given passes both checks and
            // shows the dialog.
            if (!firstEnter && MmkvStore.getBoolean(mmkvKey)) {
                return false
            }
            if (imageUrl.isEmpty() && guideText.isEmpty()) {
                return false
            }

            val dialog = GuideDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_GUIDE_IMAGE_URL, imageUrl)
                    putString(ARG_GUIDE_TEXT, guideText)
                    putString(ARG_GUIDE_VOICE_URL, guideVoiceUrl)
                }
            }
            dialog.setDismissListener(dismissListener)
            dialog.showDialog(fm, "BeautyStoryGuideDialog")
            // The key is stored after every successful show, so later calls with firstEnter false
            // return false.
            MmkvStore.putBoolean(mmkvKey, true)
            return true
        }
    }
}
