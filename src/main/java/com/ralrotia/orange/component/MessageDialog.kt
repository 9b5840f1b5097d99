/*
 * Shows a centered message dialog with an optional title, content, tips line and up to two
 * buttons. Callers set every value through create or the setters before the dialog is shown;
 * onCreateView then reads those fields once and binds them into the view binding. onViewCreated
 * sets the dialog width from the activity's requested orientation. Color and background values are
 * resource IDs that are resolved only at bind time, and each button closes the dialog after
 * running its listener.
 */
package com.ralrotia.orange.component

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.showView
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.ComponentDialogCenterBinding

class MessageDialog : CoreBaseDialogFragment() {
    /**
     * Color resource IDs, resolved with ContextCompat.getColor when the buttons are bound.
     */
    @ColorRes
    private var leftTextColor = R.color.white

    @ColorRes
    private var rightTextColor = R.color.white
    private var title = ""
    private var content: CharSequence = ""
    private var tips: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    /**
     * A drawable resource applied to the root view in setupDialog.
     */
    private var backgroundRes: Int = R.drawable.bg_dialog_color
    private var titleColor: Int = R.color.white
    private var tipsListener: View.OnClickListener? = null
    private var leftListener: View.OnClickListener? = null
    private var rightListener: View.OnClickListener? = null
    /**
     * Read by the key listener that setupDialog installs on the dialog.
     */
    private var blockBack = false
    private lateinit var binding: ComponentDialogCenterBinding

    private fun bindContent(content: CharSequence) {
        // LinkMovementMethod makes any clickable spans in the content respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        if (content.isEmpty()) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = content
        }
    }

    private fun bindLeftButton(leftText: String?) {
        val context = requireContext()
        binding.tvLeftText.text = leftText
        binding.tvLeftText.setTextColor(ContextCompat.getColor(context, leftTextColor))
        // Only null hides the button; an empty string does not take this branch.
        if (leftText == null) {
            binding.tvLeftText.hideView()
        }
        // The listener runs first and the dialog then closes, even when no listener was set.
        // dismissAllowingStateLoss does not throw if the state is already saved.
        binding.tvLeftText.setOnClickListener {
            leftListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    private fun bindRightButton(rightText: String?) {
        val context = requireContext()
        binding.tvRightText.text = rightText
        binding.tvRightText.setTextColor(ContextCompat.getColor(context, rightTextColor))
        if (rightText == null) {
            binding.tvRightText.hideView()
        }
        binding.tvRightText.setOnClickListener {
            rightListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    private fun bindTitle(title: String) {
        // The title color is applied only when there is a title to show.
        if (title.isEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            val context = requireContext()
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, titleColor))
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
    }

    private fun bindTips() {
        // Null and empty tips are both hidden. The text and listener are still set, and a null
        // listener clears any earlier one.
        if (tips.isNullOrEmpty()) {
            binding.tvTips.hideView()
        } else {
            binding.tvTips.showView()
        }
        binding.tvTips.text = tips
        binding.tvTips.setOnClickListener(tipsListener)
    }

    private fun adjustWidth() {
        val root = binding.root
        val layoutParams = root.layoutParams
        val activity = requireActivity()
        // This checks the orientation the activity requested, not the current one, so an
        // unspecified orientation gets the 400dp width.
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutParams.width = 300.dpToPxInt()
        } else {
            layoutParams.width = 400.dpToPxInt()
        }
        // Assigning the params back makes the view lay itself out again at the new width.
        root.layoutParams = layoutParams
    }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_TITLE, R.style.dialogstyle)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflated without a parent. setupDialog and the bind calls all need the binding, so
            // it has to be assigned first.
            binding = ComponentDialogCenterBinding.inflate(inflater)
            setupDialog()
            bindTitle(title)
            bindContent(content)
            bindLeftButton(leftText)
            bindRightButton(rightText)
            bindTips()
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            adjustWidth()
        }

        private fun setupDialog() {
            // Returning true marks a key event as handled. The back key counts as handled only
            // while blockBack is false; otherwise it passes on to the dialog's default handling.
            // If no dialog exists yet, no listener is set.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK && !blockBack
            }
            binding.root.setBackgroundResource(backgroundRes)
        }

        fun getBlockBack(): Boolean {
            return blockBack
        }

        fun setBlockBack(blockBack: Boolean) {
            this.blockBack = blockBack
        }

        fun setContent(content: CharSequence) {
            this.content = content
        }

        fun setTitle(title: String) {
            this.title = title
        }

        fun setLeftText(leftText: String?) {
            this.leftText = leftText
        }

        fun setRightText(rightText: String?) {
            this.rightText = rightText
        }

        fun getLeftListener(): View.OnClickListener? {
            return leftListener
        }

        fun setLeftListener(leftListener: View.OnClickListener?) {
            this.leftListener = leftListener
        }

        fun getRightListener(): View.OnClickListener? {
            return rightListener
        }

        fun setRightListener(rightListener: View.OnClickListener?) {
            this.rightListener = rightListener
        }

        fun setLeftTextColor(leftTextColor: Int) {
            this.leftTextColor = leftTextColor
        }

        fun setBackgroundRes(backgroundRes: Int) {
            this.backgroundRes = backgroundRes
        }

        fun setTipsListener(tipsListener: View.OnClickListener?) {
            this.tipsListener = tipsListener
        }

        fun setRightTextColor(rightTextColor: Int) {
            this.rightTextColor = rightTextColor
        }

        fun setTitleColor(titleColor: Int) {
            this.titleColor = titleColor
        }

        fun setTips(tips: String?) {
            this.tips = tips
        }

        companion object BUILDER {
            /**
             * Applies every argument through its setter on a new instance. The empty default for
             * tips is treated as absent by bindTips. For example, create(content = "Saved",
             * rightText = "OK") hides the title and the left button and shows "OK" on the right.
             */
            fun create(
                title: String = "",
                content: CharSequence = "",
                leftText: String? = null,
                rightText: String? = null,
                leftListener: View.OnClickListener? = null,
                rightListener: View.OnClickListener? = null,
                @ColorRes leftTextColor: Int = R.color.white,
                @ColorRes rightTextColor: Int = R.color.white,
                blockBack: Boolean = true,
                @DrawableRes backgroundRes: Int = R.drawable.bg_dialog_color,
                @ColorRes titleColor: Int = R.color.white,
                tips: String = "",
                tipsListener: View.OnClickListener? = null,
                cancelable: Boolean = true
            ): MessageDialog {
                return MessageDialog().apply {
                    // Stored by DialogFragment itself, apart from blockBack, which only changes
                    // the key listener.
                    this.isCancelable = cancelable
                    this.setTitle(title)
                    this.setContent(content)
                    this.setLeftText(leftText)
                    this.setRightText(rightText)
                    this.setLeftListener(leftListener)
                    this.setRightListener(rightListener)
                    this.setLeftTextColor(leftTextColor)
                    this.setRightTextColor(rightTextColor)
                    this.setBlockBack(blockBack)
                    this.setBackgroundRes(backgroundRes)
                    this.setTitleColor(titleColor)
                    this.setTips(tips)
                    this.setTipsListener(tipsListener)
                }
            }
        }
}
