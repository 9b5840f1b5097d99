/*
 * Fills the BaseDialog shell with the gift layout, whose action button closes the dialog just as
 * the shell's close icon does.
 */
package com.ralrotia.orange.common

import android.view.LayoutInflater
import android.view.View
import com.ralrotia.orange.databinding.GiftDialogBinding

class GiftDialog : BaseDialog() {

    private lateinit var binding: GiftDialogBinding

    override fun createContentView(inflater: LayoutInflater): View? {
        binding = GiftDialogBinding.inflate(inflater)
        binding.actionButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
