/*
 * Presents an upgrade prompt as a dialog fragment whose title, content and cancel mode come from
 * its arguments. newInstance stores them and onCreate reads them into fields. onCreateView then
 * inflates the binding and installs the back-key filter. onViewCreated fixes the width and wires
 * the buttons, so updateViews depends on both the binding and the fields being set first. The
 * forceUpgrade flag drives the button layout, the back-key handling and isCancelable together.
 */
package com.ralrotia.orange.upgrade

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.base_util.ext.showView
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.DialogUpgradeTipBinding
import com.tencent.upgrade.core.UpgradeManager

class UpgradeTipDialog : CoreBaseDialogFragment() {
    private lateinit var binding: DialogUpgradeTipBinding

    private var title: String = ""
    private var content: String = ""
    /**
     * Set in onCreate; true only when the arguments exist and the cancelable entry reads as false,
     * including when that entry is absent.
     */
    private var forceUpgrade = false

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
        private const val ARG_CANCELABLE = "cancelable"

        fun newInstance(
            title: String,
            content: String,
            cancelable: Boolean
        ): UpgradeTipDialog {
            // In the arguments, which a dialog rebuilt by the system gets back, and read in onCreate.
            return UpgradeTipDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_CONTENT, content)
                    putBoolean(ARG_CANCELABLE, cancelable)
                }
            }
        }
    }

    private fun updateViews() {
        with(binding) {
            tvContent.text = content
            tvTitle.text = title
            later.text = com.ralrotia.base_util.ext.getString(R.string.back_home)
            upgradeNow.text = com.ralrotia.base_util.ext.getString(R.string.download_right_now)

            // With the flag set, both buttons close the dialog, and the upgrade button starts the
            // download before closing it.
            if (forceUpgrade) { // 非强制更新
                later.showView()
                later.setTimeLimitClickListener {
                    dismissAllowingStateLoss()
                }
                upgradeNow.setTimeLimitClickListener {
                    UpgradeManager.getInstance().startDownload()
                    dismissAllowingStateLoss()
                }
            } else { // 强制更新
                later.hideView()
                // 让立即下载按钮的左侧贴齐父布局
                val constraintSet = ConstraintSet()
                // Cloning copies the root's current constraints, so only the start edge of the
                // upgrade button changes when the set is applied.
                constraintSet.clone(root as? ConstraintLayout)
                constraintSet.connect(R.id.upgrade_now, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.applyTo(root as? ConstraintLayout)

                upgradeNow.setTimeLimitClickListener {
                    UpgradeManager.getInstance().startDownload()
                    // The button stays on screen and stops taking clicks once the download starts,
                    // and this branch does not dismiss the dialog.
                    it?.isClickable = false
                    binding.upgradeNow.text = com.ralrotia.base_util.ext.getString(R.string.downloading)
                }
            }
        }
    }

    private fun adjustWidth() {
        binding.root.apply {
            layoutParams.apply {
                // Width is fixed at 255 dp; the reassignment below hands the changed params back
                // to the view so the new width is applied.
                width = 255.dpToPxInt()
            }
            layoutParams = layoutParams
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(ARG_TITLE).orEmpty()
        content = arguments?.getString(ARG_CONTENT).orEmpty()
        // A missing arguments bundle yields null, which is not equal to false, so the flag stays
        // false.
        forceUpgrade = arguments?.getBoolean(ARG_CANCELABLE) == false
        setStyle(STYLE_NO_TITLE, R.style.dialogstyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpgradeTipBinding.inflate(inflater)
        // Returning true consumes the back key, so back does nothing while forceUpgrade is false.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            KeyEvent.KEYCODE_BACK == keyCode && !forceUpgrade // true 则不响应
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustWidth()
        updateViews()
    }

    /**
     * Reports cancelable exactly when forceUpgrade is true.
     */
    override fun isCancelable(): Boolean {
        return forceUpgrade
    }
}
