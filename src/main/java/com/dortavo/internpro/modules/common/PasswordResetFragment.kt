/*
 * Lets a user enter a new password twice, checks it, hashes it with SHA-256 and sends it to the
 * server with a request type picked from the navigation source argument. The source, read in
 * initializeViews, also decides where the back button goes and what happens after a successful
 * response. On success the returned user is stored in PrefManager and the screen goes back to
 * login, restarts MainActivity, or opens the intern or manager activity by role. On failure it
 * shows a retry dialog or a default error dialog.
 */
package com.dortavo.internpro.modules.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dortavo.internpro.MainActivity
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentPasswordResetBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RequestType
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.removeRequestDetails
import com.dortavo.internpro.utils.toSHA256
import org.json.JSONObject

class PasswordResetFragment : Fragment() {

    private var _binding: FragmentPasswordResetBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays "NA" when no arguments arrive, which makes back finish the activity and the request
     * type fall to registration.
     */
    private var source = "NA"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPasswordResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the view is gone, so the network callback checks _binding for null before
        // touching any view.
        _binding = null
        activity?.let {
            it.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.back_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            // Both the forgot-password and change-password flows pop back to emailVerifyFragment
            // and keep it, since inclusive is false. Any other source closes the host activity.
            // The method returns true for every item, so all selections are consumed here.
            if (source == Source.FORGOT_PASSWORD.value) {
                findNavController().popBackStack(R.id.emailVerifyFragment, false)
            } else if (source == Source.CHANGE_PASSWORD.value) {
                findNavController().popBackStack(R.id.emailVerifyFragment, false)
            }  else {
                activity?.finish()
            }
        }
        return true
    }

    private fun initializeViews() {
        activity?.title = "Password Reset"
        // Arguments may be absent, for example when the fragment is not opened through navigation;
        // source then keeps its default.
        if (arguments != null) {
            val args = PasswordResetFragmentArgs.fromBundle(requireArguments())
            source = args.source
        }
        binding.bSetNewPassword.setOnClickListener {
            processPasswordReset()
        }
        // Clears a shown validation error as soon as the user edits the field.
        binding.tnlPassword.editText?.doOnTextChanged { _, _, _, _ ->
            binding.tnlPassword.error = null
        }
        binding.tnlPasswordConfirmation.editText?.doOnTextChanged { _, _, _, _ ->
            binding.tnlPasswordConfirmation.error = null
        }
    }

    private fun processPasswordReset() {
        val password = binding.tnlPassword.editText?.text.toString().trim()
        // The length is checked after trimming, so "  abcdefg  " becomes 7 characters and is
        // rejected.
        if(!password.isValid() || password.length < 8) {
            binding.tnlPassword.error = "Invalid password. Password length has to be at least 8 character long."
            return
        }
        val reEnterPassword = binding.tnlPasswordConfirmation.editText?.text.toString().trim()
        if(!reEnterPassword.isValid() || reEnterPassword.length < 8) {
            binding.tnlPasswordConfirmation.error = "Invalid password in re-enter field. Password length has to be at least 8 character long."
            return
        }
        // The two trimmed strings are compared only after both have passed validation, so this
        // error only ever concerns a mismatch.
        if (password != reEnterPassword) {
            binding.tnlPasswordConfirmation.error = "Both password don't match. Please verify and try again."
            return
        }
        // Both strings are equal at this point, so hashing either gives the same digest. Only the
        // digest is sent.
        setPassword(reEnterPassword.toSHA256())

    }

    private fun setPassword(password: String) {
        // The loader is hidden at the start of the callback, on both success and failure.
        DefaultLoader.show(requireActivity())
        val map = HashMap<String, String>()
        map["password"] = password
        // Each known source maps to its own request type. Any other value, including "NA", is sent
        // as registration.
        map["requestType"] =  when {
            source == Source.FORGOT_PASSWORD.value -> RequestType.FORGOT_PASSWORD.value
            source == Source.CHANGE_PASSWORD.value -> RequestType.CHANGE_PASSWORD.value
            else -> RequestType.REGISTRATION.value
        }
        val api = ApiService.Factory.create().setPassword(map)
        NetworkingUtils.commonApiHelper(api) { success: Boolean, response: JSONObject? ->
            DefaultLoader.hide()
            // The callback can arrive after the user has left the screen. Returning here avoids
            // touching a destroyed view, and the loader is already hidden.
            if (_binding == null) return@commonApiHelper
            var isErrorHandled = false
            if (success && null != response) {
                response.removeRequestDetails()
                // getJSONObject throws JSONException if the response has no "user" object.
                val userJson = response.getJSONObject("user")
                val user = Gson().fromJson(userJson.toString(), User::class.java)
                // The user data is saved before navigation. The forgot-password and
                // change-password paths then reset sessionPasscode to "NA", while the registration
                // path keeps it.
                PrefManager.sessionPasscode = user.sessionPasscode
                PrefManager.userId = user.id
                PrefManager.userEmailId = user.email
                PrefManager.userName = user.name
                PrefManager.userRole = user.role
                SnackBarHelper(binding.root, "New password set successfully!").show()
                if (source == Source.FORGOT_PASSWORD.value) {
                    findNavController().popBackStack(R.id.loginFragment, false)
                    PrefManager.sessionPasscode = "NA"
                } else if (source == Source.CHANGE_PASSWORD.value) {
                    startActivity(Intent(activity, MainActivity::class.java))
                    activity?.finishAffinity()
                    PrefManager.sessionPasscode = "NA"
                } else {
                    // Interns go to the intern activity, and RGM or HO users go to the manager
                    // activity. Any other role only gets the error dialog, although the
                    // preferences were already written.
                    when (user.role) {
                        RoleType.INTERN.value -> {
                            findNavController().navigate(R.id.action_PasswordResetFragment_to_internMainActivity)
                            activity?.finishAffinity()
                        }
                        RoleType.RGM.value, RoleType.HO_USER.value -> {
                            findNavController().navigate(R.id.action_PasswordResetFragment_to_managerMainActivity)
                            activity?.finishAffinity()
                        }
                        else -> {
                            showDefaultErrorDialog()
                        }
                    }
                }
                // Logged on every successful response, including the unknown-role case.
                AnalyticsHelper.logEvent(AnalyticsEvent.SET_PASSWORD)
            } else {
                if (null != response) {
                    // Retry calls setPassword again with the already hashed value, so the password
                    // is not hashed a second time.
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(response.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { button: Int ->
                            if (button.isPositiveButtonClicked()) {
                                setPassword(password)
                            }
                        }
                        .show()
                    isErrorHandled = true
                }
                // Reached only when the response is null.
                if (!isErrorHandled) {
                    showDefaultErrorDialog()
                }
            }
        }

    }

    /**
     * Shows a generic error dialog with a single dismiss button and no retry.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }
}
