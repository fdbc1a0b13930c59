/*
 * Bottom sheet that collects a new email address, validates it, and passes it back through
 * OnCompleteListener before closing. Create it with newInstance, which sets the user whose email
 * fills the confirmation text and the listener that receives the result. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentUpdateEmailBottomViewBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.utils.isValidEmail

class UpdateEmailBottomView : BottomSheetDialogFragment() {

    // ViewBinding
    private var _binding: FragmentUpdateEmailBottomViewBinding? = null
    /**
     * Throws if read outside the view's lifetime, so touch it only between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentUpdateEmailBottomViewBinding get() = _binding!!

    // User
    private var user: User = User()

    // Listener
    private var delegate: OnCompleteListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdateEmailBottomViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        binding.run {
            tvEmailConfirm.text = getString(R.string.update_intern_email, user.email)
            // Any edit clears the previous validation error.
            tnlEmailId.editText?.doOnTextChanged { text, start, before, count ->
                tnlEmailId.error = null
            }
            imgClose.setOnClickListener { dismiss() }
            updateBtn.setOnClickListener {
                checkValidation()
            }
        }
    }

    private fun checkValidation() {
        binding.run {
            // Surrounding spaces are trimmed before validation and before the address is passed
            // on.
            val email = tnlEmailId.editText?.text.toString().trim()
            if (email.isValidEmail()) {
                confirmDialog(email)
            } else {
                tnlEmailId.error = "Please enter a valid Email ID"
            }
        }
    }

    private fun confirmDialog(email: String) {
        // Reports the fixed option "Update" with the address; when no listener is set, the sheet
        // just closes.
        delegate?.onComplete("Update", email)
        dismiss()
    }

    interface OnCompleteListener {
        fun onComplete(option: String, email: String)
    }

    companion object {
        fun newInstance(
            user: User,
            delegate: OnCompleteListener,
        ) = UpdateEmailBottomView().also {
            it.user = user
            it.delegate = delegate
        }
    }
}
