/*
 * Decides which screen follows app launch. If a password change was requested, it replaces itself
 * with email verification. If a stored user id and session passcode both pass isValid, it calls
 * the auto-login endpoint. Otherwise it opens login and removes itself from the back stack. A
 * successful auto-login writes the returned user into PrefManager and routes by role to the intern
 * or manager activity. A failed call or an unknown role falls back to login. The action bar is
 * hidden while this screen is resumed and shown again on stop.
 */
package com.dortavo.internpro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dortavo.internpro.databinding.FragmentInitialBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.isValid

class InitialFragment : Fragment() {
    private var _binding: FragmentInitialBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentInitialBinding.inflate(inflater, container, false).run {
        // Stored before root is returned so onViewCreated can reach the views through binding.
        _binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        // Logged once per view creation, so recreating the view logs the event again.
        AnalyticsHelper.logEvent(AnalyticsEvent.APP_OPENED)
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    private fun initializeViews() {
        Glide.with(requireActivity()).load(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_loader
            )
        ).into(binding.ivLoader)
        // MainActivity sets this flag from the launch extras; it is checked first so it wins over
        // any saved session.
        if (PrefManager.isPasswordChangeRequested) {
            // Popping before navigating keeps this fragment from staying under the verification
            // screen.
            findNavController().popBackStack()
            findNavController().navigate(
                R.id.emailVerifyFragment,
                bundleOf("source" to Source.CHANGE_PASSWORD.value)
            )
        } else if (PrefManager.userId.isValid() && PrefManager.sessionPasscode.isValid()) {
            // Both stored values must pass isValid; if either is missing, control falls through to
            // the login branch.
            autoLogin()
        } else {
            findNavController().navigate(
                R.id.toLoginFragment, null, navOptions {
                    // Inclusive popUpTo removes this fragment too, so pressing back on login does
                    // not return here.
                    popUpTo(R.id.initialFragment) {
                        inclusive = true
                    }
                }
            )
        }
    }

    private fun autoLogin() {
        // Device details sent in the auto-login request body.
        val params: HashMap<String, Any> = hashMapOf()
        params["deviceId"] = DeviceUtils.getDeviceId()
        params["deviceType"] = "android"
        params["appVersion"] = appInstance.packageManager.getPackageInfo(appInstance.packageName, 0).versionName
        params["deviceModel"] = Build.MODEL
        // This is the integer API level, for example 34, not the release name.
        params["osVersion"] = Build.VERSION.SDK_INT

        // The callback receives a success flag and the parsed JSON response, which may be null.
        NetworkingUtils.commonApiHelper(ApiService.create().autoLogin(params)) { success, responseObj ->
            if (success.not() || responseObj == null) {
                // Any failure or null response goes to login; the return skips the preference
                // writes below.
                findNavController().navigate(
                    R.id.toLoginFragment, null, navOptions {
                        popUpTo(R.id.initialFragment) {
                            inclusive = true
                        }
                    }
                )
                return@commonApiHelper
            }
            val userObject =
                Gson().fromJson(responseObj.getJSONObject("user").toString(), User::class.java)
            // The server's session values replace the stored ones, so the next launch auto-logs in
            // with the fresh passcode.
            PrefManager.sessionPasscode = userObject.sessionPasscode
            PrefManager.userId = userObject.id
            PrefManager.userEmailId = userObject.email
            PrefManager.userName = userObject.name
            PrefManager.userRole = userObject.role
            PrefManager.userImageUrl = userObject.profilePicUrl
            // Signals the dashboard to reload its data.
            PrefManager.shouldRefreshDashboard = true

            when (userObject.role) {
                RoleType.INTERN.value -> {
                    findNavController().navigate(R.id.initialFragmentToInternMainActivity)
                    // finishAffinity also closes the activities beneath this one in the task, so
                    // back cannot return to the launch flow.
                    activity?.finishAffinity()
                }

                // Both of these roles share the manager activity.
                RoleType.RGM.value,
                RoleType.HO_USER.value -> {
                    findNavController().navigate(R.id.action_initialFragment_to_managerMainActivity)
                    activity?.finishAffinity()
                }

                else -> {
                    // For an unrecognized role, the user data is already saved but the login
                    // screen is shown.
                    findNavController().navigate(
                        R.id.toLoginFragment, null, navOptions {
                            popUpTo(R.id.initialFragment) {
                                inclusive = true
                            }
                        }
                    )
                }
            }
            // Logged after every role branch, including the fallback to login.
            AnalyticsHelper.logEvent(AnalyticsEvent.AUTO_LOGIN)
        }
    }
}
