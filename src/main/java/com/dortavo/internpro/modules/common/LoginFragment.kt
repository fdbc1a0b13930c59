/*
 * Runs the email and password sign-in screen. Input is checked locally, then authenticateUser
 * sends the credentials with device and app details to the login endpoint. On success it stores
 * the returned user in PrefManager. A user whose hasPasswordReset is false is sent to the password
 * reset screen, and any other user is routed by role to a main activity. The response callback can
 * arrive after the view is destroyed, so it checks the binding before using any view.
 */
package com.dortavo.internpro.modules.common

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentLoginBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidEmail
import com.dortavo.internpro.utils.toEditable
import com.dortavo.internpro.utils.toSHA256
import java.util.HashMap

class LoginFragment : Fragment() {
    private var _binding: FragmentLoginBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        // Assumes the host is an AppCompatActivity with a support action bar; either being absent
        // throws here.
        val activity = (this.activity as AppCompatActivity?)!!
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        binding.apply {
            // Pre-fills the field only when a stored email passes validation.
            if(PrefManager.userEmailId.isValidEmail()){
                tnlEmailId.editText?.text = PrefManager.userEmailId.toEditable()
            }
            // Each field's error is cleared as soon as the user edits it, so a stale message never
            // stays on corrected input.
            tnlEmailId.editText?.doOnTextChanged { _, _, _, _ ->
                tnlEmailId.error = null
            }
            tnlPassword.editText?.doOnTextChanged { _, _, _, _ ->
                tnlPassword.error = null
            }
            bLogin.setOnClickListener {
                login()
            }
            tvForgotPassword.setOnClickListener {
                val direction = LoginFragmentDirections.actionLoginFragmentToEmailVerifyFragment2()
                // Tags the navigation with the forgot-password source so the verify screen can
                // tell which entry point opened it.
                direction.source = Source.FORGOT_PASSWORD.value
                findNavController().navigate(direction)
            }
        }
    }

    private fun login() {
        binding.apply {
            val email = tnlEmailId.editText?.text.toString().trim()
            if(!email.isValidEmail()){
                tnlEmailId.error = "Please enter a valid Email ID"
                return
            }
            val password = tnlPassword.editText?.text.toString().trim()
            // Rejects any password under 8 characters after trimming: "abc1234" (7) fails,
            // "abc12345" (8) passes.
            if(!password.isValid() || password.length <= 7){
                tnlPassword.error = "Invalid password. Password length has to be at least 8 character long."
                return
            }
            // Only the value returned by toSHA256 is passed on, so authenticateUser and its retry
            // never see the typed text.
            authenticateUser(email, password.toSHA256())
        }
    }

    /**
     * Expects the password already transformed by login(); Retry calls this again with the same
     * two values.
     */
    fun authenticateUser(email: String, password: String){
        DefaultLoader.show(requireActivity())
        val requestPayload = HashMap<String, Any>()
        requestPayload["email"] = email
        requestPayload["password"] = password
        requestPayload["deviceId"] = DeviceUtils.getDeviceId()
        requestPayload["deviceType"] = "android"
        // Reads versionName for this app's own package at the moment of the request.
        val appVersion = appInstance.packageManager
            .getPackageInfo(appInstance.packageName, 0).versionName
        requestPayload["appVersion"] = appVersion
        requestPayload["deviceModel"] = Build.MODEL
        requestPayload["osVersion"] = Build.VERSION.SDK_INT
        val call = ApiService.create().login(requestPayload)
        NetworkingUtils.commonApiHelper(call) { isSuccessful, responseJson ->
            DefaultLoader.hide()
            // The request may finish after onDestroyView; returning here avoids the binding getter
            // throwing.
            if (_binding == null) return@commonApiHelper
            if(isSuccessful && responseJson != null){
                val userJson = responseJson.getJSONObject("user")
                val user = Gson().fromJson(userJson.toString(), User::class.java)
                PrefManager.sessionPasscode = user.sessionPasscode
                PrefManager.userId = user.id
                PrefManager.userEmailId = user.email
                PrefManager.userName = user.name
                PrefManager.userRole = user.role
                PrefManager.userImageUrl = user.profilePicUrl
                PrefManager.shouldRefreshDashboard = true
                // A user whose hasPasswordReset is false goes to the reset screen instead, with no
                // role routing or analytics.
                if(user.hasPasswordReset){
                    SnackBarHelper(binding.root, "Welcome back ${user.name}!").show()
                    when (user.role) {
                        RoleType.INTERN.value -> {
                            findNavController().navigate(R.id.action_loginFragment_to_internMainActivity)
                            // finishAffinity finishes this activity and those below it with the
                            // same affinity, so Back cannot return to login.
                            activity?.finishAffinity()
                        }
                        RoleType.RGM.value , RoleType.HO_USER.value -> {
                            findNavController().navigate(R.id.action_loginFragment_to_managerMainActivity)
                            activity?.finishAffinity()
                        }
                        else -> {
                            // Session data is already saved at this point even though no main
                            // screen opens for an unrecognised role.
                            DialogHelper(requireContext()).addTitle(OOPS)
                                .addMessage(DEFAULT_ERROR_MESSAGE).addPositiveButton("Okay").show()
                        }
                    }
                    // A registration token is only fetched when the stored id equals "NA"; a null
                    // token is ignored.
                    if(PrefManager.fcmRegistrationId == "NA"){
                        NotificationHelper.getFCMRegistrationId { fcmToken ->
                            fcmToken?.let { NotificationHelper.sendFCMIdToSource(fcmToken) }
                        }
                    }
                    AnalyticsHelper.logEvent(AnalyticsEvent.LOGIN)
                } else {
                    // Pops loginFragment inclusively, so Back from the reset screen does not
                    // return to login.
                    val options = NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
                    findNavController().navigate(R.id.toPasswordReset, null, options)
                }
            } else {
                // A failed call with a body shows the server's message with Retry, while a null
                // body falls through to the generic dialog.
                responseJson?.apply {
                    DialogHelper(requireContext()).addTitle(OOPS)
                        .addMessage(responseJson.getMessage()).addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if(it.isPositiveButtonClicked()){
                                authenticateUser(email, password)
                            }
                        }.show()
                } ?: kotlin.run {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    private fun showDefaultErrorDialog(){
        DialogHelper(requireContext()).addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE).addPositiveButton("Okay").show()
    }

}
