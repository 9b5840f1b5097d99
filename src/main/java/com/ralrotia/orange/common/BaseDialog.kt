/*
 * Provides a dialog shell: a shared layout with a close icon and a container, into which
 * subclasses place their own view by overriding createContentView.
 */
package com.ralrotia.orange.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralrotia.core_lib.CoreBaseDialogFragment
import com.ralrotia.orange.databinding.DialogBaseBinding

open class BaseDialog : CoreBaseDialogFragment() {

    lateinit var bseeBinding: DialogBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets only the inflated layout's own shapes show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bseeBinding = DialogBaseBinding.inflate(inflater)

        // Subclass content is placed in the centre of the base container.
        createContentView(inflater)?.apply {
            // Adding the view first gives it FrameLayout.LayoutParams from the container; a
            // freshly inflated root has none before that, so the cast would fail.
            bseeBinding.flContainer.addView(this)
            (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        }

        bseeBinding.ivClose.setOnClickListener {
            dismiss()
        }

        return bseeBinding.root
    }

    open fun createContentView(inflater: LayoutInflater): View? {
        return null
    }

}
