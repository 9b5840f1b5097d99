/*
 * Runs the phone-number and SMS-code login screen: the layout is bound to this fragment's
 * observable fields, and one shared callback keeps the login-enabled flag in sync with both
 * inputs. Button taps start coroutines that ask LoginVerityCodeViewModel to send or check a code.
 * A keyboard listener moves the form up while the soft keyboard is visible and puts it back when
 * the keyboard hides. The observers are only registered in onViewCreated, so the enabled flag
 * stays false until the first input change.
 */
package com.ralrotia.orange.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel
import com.ralrotia.mediaPicker.utils.DisplayUtils
import com.ralrotia.orange.adapter.KeyboardWatcher
import com.ralrotia.orange.databinding.PhoneLoginFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneLoginFragment : LoginAuxFragmentBase() {
    private lateinit var binding : PhoneLoginFragmentBinding
    private val viewModel: LoginVerityCodeViewModel by viewModels()
    val phoneInputObserver = ObservableField("")
    val codeInputObserver = ObservableField("")
    val loginEnabledObserver = ObservableField(false)
    /**
     * Enables login only when the phone is non-empty and the code is exactly 6 characters; for
     * example, a phone of "1380000" with code "123456" gives true, but code "12345" gives false.
     */
    private val inputChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            loginEnabledObserver.set(!phoneInputObserver.get().isNullOrEmpty() && (codeInputObserver.get()?.length == 6))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneLoginFragmentBinding.inflate(inflater, container,false)

        // Drops the login layout's top margin while the soft keyboard is shown
        KeyboardWatcher.addKeyboardListener(container, object : KeyboardWatcher.KeyboardListener {
            // Makes repeated show or hide events harmless, so each margin change is applied once
            // per keyboard transition.
            private var isMoved = false
            override fun onKeyboardShown(keyboardHeight: Int) {
                if (isMoved) return
                isMoved = true
                var params = binding.phoneLoginLayout.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                binding.phoneLoginLayout.layoutParams = params
            }

            override fun onKeyboardHidden() {
                if (!isMoved) return
                isMoved = false
                var params = binding.phoneLoginLayout.layoutParams as ConstraintLayout.LayoutParams
                // Restores the original 100dp gap, converted to pixels for the current screen
                // density.
                params.topMargin = DisplayUtils.dpToPx(context, 100f)
                binding.phoneLoginLayout.layoutParams = params
            }
        })

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Exposes this fragment, with its observable fields, to the layout as the presenter.
        binding.presenter = this
        // Both fields share one callback, so a change to either one recomputes the enabled flag.
        phoneInputObserver.addOnPropertyChangedCallback(inputChangeCallback)
        codeInputObserver.addOnPropertyChangedCallback(inputChangeCallback)
        binding.clearIcon.setOnClickListener {
            requireActivity().finish()
        }
        binding.tvGetCode.setTimeLimitClickListener {
            launchInScope(uiContext) {
                // Takes the phone from the EditText text itself, whereas login reads it from
                // phoneInputObserver.
                var phone = binding.etPhone.text.toString()
                viewModel.sendVerifyCode(phone)
            }
        }
        binding.tvLogin.setTimeLimitClickListener {
            launchInScope(uiContext) {
                // Null field values become empty strings before they are sent for verification.
                var phone = phoneInputObserver.get() ?: ""
                var code = codeInputObserver.get() ?: ""
                viewModel.verifyCode(phone, code)
            }
        }
    }
}
