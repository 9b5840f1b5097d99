/*
 * Shows a confirmation dialog with an optional title, a message and one or two buttons.
 * Factory.create copies each argument onto a fresh instance; onCreateView then sizes the window
 * and inflates the layout, and onViewCreated reads the stored fields to fill in text, colours,
 * visibility and click handlers. Fields therefore have to be set before the view is created to
 * take effect.
 */
package com.ralrotia.orange.common

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import com.ralrotia.base_util.ext.getString
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.DialogSystemConfirmBinding

class ConfirmDialog : DialogFragment() {

    /**
     * Handlers get the dialog itself so they can close it; once a listener is set, the button no
     * longer dismisses on its own.
     */
    interface ButtonListener {
        fun onClick(dialog: ConfirmDialog, view: View)
    }

    companion object Factory {

        /**
         * Parameter defaults match the field initialisers below. With singleButton true only the
         * right button is shown, so leftText, leftListener and leftTextColor are then ignored.
         */
        fun create(
            title: String = "",
            content: CharSequence = "",
            leftText: String = R.string.record_delete.getString(),
            rightText: String = R.string.record_confirm_positive_btn.getString(),
            leftListener: ButtonListener? = null,
            rightListener: ButtonListener? = null,
            @ColorRes leftTextColor: Int = R.color.text_color_confirm_delete_btn,
            @ColorRes rightTextColor: Int = R.color.text_color_confirm_cancel_btn,
            singleButton: Boolean = false
        ): ConfirmDialog {
            val dw = ConfirmDialog()
            dw.title = title
            dw.content = content
            dw.leftText = leftText
            dw.rightText = rightText
            dw.leftListener = leftListener
            dw.rightListener = rightListener
            dw.leftTextColor = leftTextColor
            dw.rightTextColor = rightTextColor
            dw.singleButton = singleButton

            return dw
        }
    }

    /**
     * Null and empty both hide the title view, since TextUtils.isEmpty treats them alike.
     */
    private var title: String? = null
    private var leftText: String = R.string.record_delete.getString()
    private var rightText: String = R.string.record_confirm_positive_btn.getString()
    private var content: CharSequence = ""
    private var singleButton: Boolean = false

    /**
     * Public, unlike the text fields, so callers may swap handlers or colours after create, as
     * long as that happens before onViewCreated runs.
     */
    var leftListener: ButtonListener? = null
    var rightListener: ButtonListener? = null
    @ColorRes
    var leftTextColor: Int = R.color.text_color_confirm_delete_btn
    @ColorRes
    var rightTextColor: Int = R.color.text_color_confirm_cancel_btn

    private lateinit var binding: DialogSystemConfirmBinding

    /**
     * Relies on the dialog already existing, which DialogFragment creates before onCreateView; the
     * no-title feature is requested here, before any content is set, as Android requires.
     */
    private fun configureWindow() {
        val window = this.dialog!!.window
        if (null != window) {
            this.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.navigationBarColor = Color.WHITE

            // Writing the attributes back is what applies the full width, wrapped height and
            // centring.
            window.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        configureWindow()
        // Not attached to the container, because DialogFragment places the returned root into its
        // dialog itself.
        binding = DialogSystemConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDialogBaseSystemContent.text = content

        if (TextUtils.isEmpty(title)) {
            binding.tvDialogBaseSystemTitle.visibility = View.GONE
        } else {
            binding.tvDialogBaseSystemTitle.visibility = View.VISIBLE
            binding.tvDialogBaseSystemTitle.text = title
        }

        // Single-button mode hides the divider too, so no separator is left beside the lone right
        // button.
        if (singleButton) {
            binding.tvDialogBaseSystemLeftBn.visibility = View.GONE
            binding.viewDialogBaseSystemDivider.visibility = View.GONE
        } else {
            binding.tvDialogBaseSystemLeftBn.visibility = View.VISIBLE
            binding.viewDialogBaseSystemDivider.visibility = View.VISIBLE
            binding.tvDialogBaseSystemLeftBn.text = leftText
            binding.tvDialogBaseSystemLeftBn.setTextColor(ColorUtils.getColor(leftTextColor))
            // Without a listener the button just closes the dialog.
            binding.tvDialogBaseSystemLeftBn.setOnClickListener {
                leftListener?.onClick(this, it) ?: dismissAllowingStateLoss()
            }
        }

        binding.tvDialogBaseSystemRightBn.text = rightText
        binding.tvDialogBaseSystemRightBn.setTextColor(ColorUtils.getColor(rightTextColor))
        binding.tvDialogBaseSystemRightBn.setOnClickListener {
            rightListener?.onClick(this, it) ?: dismissAllowingStateLoss()
        }

    }

}
