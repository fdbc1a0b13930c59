/*
 * Shows a bottom sheet with three actions: close, change password and logout. Change password
 * starts MainActivity with a source extra and dismisses the sheet. Logout asks for confirmation,
 * logs an analytics event and calls logout(). That method fires the server logout without waiting
 * for its result, then after a short delay clears local preferences and restarts at MainActivity.
 */
package com.dortavo.internpro.modules.common

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.MainActivity
import com.dortavo.internpro.databinding.FragmentMoreBinding
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.blockUserInteraction
import com.dortavo.internpro.utils.isPositiveButtonClicked

class MoreFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentMoreBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    private fun initializeView() {
        binding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            tvChangePassword.setOnClickListener {
                val intent = Intent(requireActivity(), MainActivity::class.java)
                // The source value travels under the "onBoardStartSource" key as an Intent extra.
                intent.putExtra("onBoardStartSource", Source.CHANGE_PASSWORD.value)
                startActivity(intent)
                dismiss()
            }
            tvLogout.setOnClickListener {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Are you sure you want to Logout?")
                    .addPositiveButton("Yes")
                    .addNegativeButton("No")
                    .addClickListener {
                        if(it.isPositiveButtonClicked()){
                            AnalyticsHelper.logEvent(AnalyticsEvent.LOGGED_OUT)
                            logout()
                        }
                    }.show()
            }
        }
    }

    fun logout() {
        ApiService.create().logout().apply {
            // The callback ignores the result, so local logout goes ahead whether the request
            // succeeds or fails.
            NetworkingUtils.commonApiHelper(this) { _, _ -> }
        }
        // Runs 200 ms later on the main thread, after the logout request has already been built
        // and handed to commonApiHelper.
        Handler(Looper.getMainLooper()).postDelayed({
            // Preferences are cleared before the new MainActivity is launched.
            PrefManager.clearPrefs()
            startActivity(Intent(activity, MainActivity::class.java))
            SnackBarHelper(binding.root, "You're logged out").show()
            // Finishes the host and the activities below it with the same affinity, leaving the
            // newly started MainActivity.
            activity?.finishAffinity()
        }, 200)
    }

    companion object {
        fun newInstance() = MoreFragment()
    }
}
