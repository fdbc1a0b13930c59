/*
 * Collects an e-mail address, checks its format locally, and posts it with a request type to
 * initiateChangeOrForgotPassword before opening the OTP screen. The navigation argument source is
 * read once in initializeViews. It decides whether the stored address is prefilled and which
 * RequestType value is sent, and it is passed on unchanged in the bundle for the OTP screen. Each
 * request shows DefaultLoader and hides it in the callback. A failed or unrecognised reply opens a
 * dialog whose Retry runs initiateRequest again with the same address, so retries repeat until the
 * user cancels or the reply says to continue.
 */
package com.dortavo.internpro.modules.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentEmailVerifyBinding
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.Actions
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.NO_ACTION_FOUND
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RequestType
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.fetchAction
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValidEmail
import com.dortavo.internpro.utils.setRequestDetails
import com.dortavo.internpro.utils.toEditable
import java.util.HashMap

/**
 * First step of the forgot and change password flows: the e-mail is sent to
 * initiateChangeOrForgotPassword, which mails an OTP, and the OTP screen follows with the same source.
 */
class EmailVerifyFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding uses !! and so throws if it is
     * read outside that window.
     */
    private var _binding: FragmentEmailVerifyBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays "NA" when the fragment opens without arguments. Any value other than the
     * change-password source is treated as forgot password when the request is built.
     */
    private var source = "NA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Hides any soft keyboard the e-mail field left open as the view goes away.
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        if (arguments != null) {
            source = EmailVerifyFragmentArgs.fromBundle(requireArguments()).source
        }
        binding.apply {
            // A password change starts from a signed-in session, so the stored address is offered.
            if (source == Source.CHANGE_PASSWORD.value && PrefManager.userEmailId.isValidEmail()) {
                tnlEmailId.editText?.text = PrefManager.userEmailId.toEditable()
            }
            // Clears the message from an earlier failed check as soon as the user edits the field.
            tnlEmailId.editText?.doOnTextChanged { _, _, _, _ ->
                tnlEmailId.error = null
            }
            bVerifyEmail.setOnClickListener {
                // Trimmed so that stray spaces do not fail isValidEmail. An empty field also
                // fails, showing the error without sending a request.
                val email = tnlEmailId.editText?.text.toString().trim()
                if (!email.isValidEmail()) {
                    tnlEmailId.error = "Please enter a valid Email ID"
                    return@setOnClickListener
                }
                initiateRequest(email)
            }
        }
    }

    private fun initiateRequest(email: String) {
        DefaultLoader.show(requireActivity())
        val hashMap = HashMap<String, Any>()
        hashMap["emailId"] = email
        // Example: a source equal to Source.CHANGE_PASSWORD.value sends
        // RequestType.CHANGE_PASSWORD.value, while "NA" or any other source sends the
        // forgot-password type.
        hashMap["requestType"] = when (source) {
            Source.CHANGE_PASSWORD.value -> RequestType.CHANGE_PASSWORD.value
            else -> RequestType.FORGOT_PASSWORD.value
        }
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.create().initiateChangeOrForgotPassword(hashMap)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            // A success flag that comes with a null body is handled like a failure.
            if (isSuccess && response != null) {
                val nextAction: Actions? = response.fetchAction()
                // Only Actions.CONTINUE moves on. Any other action, or none, shows NO_ACTION_FOUND
                // with a retry.
                if (nextAction == Actions.CONTINUE) {
                    // Called before navigating, so whatever setRequestDetails records from this
                    // reply is in place before the OTP screen is created.
                    response.setRequestDetails()
                    // The OTP screen shows and resends to this stored address.
                    PrefManager.userEmailId = email
                    // Navigates by destination id rather than by an action, passing the bundle key
                    // "source" that OTPAuthenticationFragmentArgs.fromBundle reads.
                    findNavController().navigate(
                        R.id.OTPAuthenticationFragment,
                        bundleOf("source" to source)
                    )
                } else showErrorDialog(NO_ACTION_FOUND, email)
            } else {
                // Uses the server's message when there is one, and falls back to
                // DEFAULT_ERROR_MESSAGE when the body is null or getMessage gives null.
                showErrorDialog(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE, email)
            }
        }
    }

    /**
     * email is captured, so Retry resends the exact address that failed even if the field has
     * changed since. The listener acts only on the positive button.
     */
    private fun showErrorDialog(message: String, email: String) {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(message)
            .addPositiveButton("Retry")
            .addNegativeButton("Cancel")
            .addClickListener {
                if (it.isPositiveButtonClicked()) initiateRequest(email)
            }
            .show()
    }
}
