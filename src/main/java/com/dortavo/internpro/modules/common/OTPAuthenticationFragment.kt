/*
 * Lets the user enter a six-digit code sent to the stored email address and checks it with the
 * server. On success it saves the returned user id and opens the password reset screen, removing
 * this screen from the back stack. The source argument picks the request type sent with both the
 * verify and resend calls. A one-minute countdown keeps the resend link disabled and restarts
 * after each successful resend, which uses up one of three allowed resends. Any failed or
 * unexpected response opens a dialog whose Retry repeats the call that failed.
 */
package com.dortavo.internpro.modules.common

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentOTPAuthenticationBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.Actions
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.NO_ACTION_FOUND
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RequestType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.fetchAction
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.setRequestDetails
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class OTPAuthenticationFragment : Fragment() {
    private var _binding: FragmentOTPAuthenticationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared in
     * onDestroyView and this accessor throws while it is null.
     */
    private val binding get() = _binding!!

    /**
     * Replaced on every fresh start and every resume, and read only while isCounterRunning is
     * true.
     */
    internal lateinit var countDownTimer: CountDownTimer
    /**
     * True from startTimer until onFinish; onPause, onResume and onDestroy touch the timer only
     * while it is set.
     */
    internal var isCounterRunning = false
    /**
     * Updated on each tick and used by onResume as the new duration, so a pause with 42,000 ms
     * left resumes as a 42-second countdown.
     */
    private var remainingMillis: Long = 0L
    private var isTimerPaused = false
    private val seconds: Long = 60 * 1000 // one minute
    /**
     * Any value other than the forgot-password or change-password sources, including this default,
     * maps to the registration request type.
     */
    private var source = "NA"
    /**
     * Holds the last code that passed validateOtp, so a Retry from the error dialog resends the
     * same code.
     */
    private var otp = "NA"
    /**
     * At 0, tapping resend shows a snackbar instead of calling the server.
     */
    private var resendOTPCount = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOTPAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.back_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pops every screen above emailVerifyFragment, including this one, and keeps
                // emailVerifyFragment; true is returned for any item.
                findNavController().popBackStack(R.id.emailVerifyFragment, false)
            }
        }
        return true
    }

    private fun initializeViews() {
        // Without arguments, source stays "NA" and requests use the registration type.
        if (arguments != null) {
            val args = OTPAuthenticationFragmentArgs.fromBundle(requireArguments())
            source = args.source
        }
        val welcomeMessage: String =
            getString(R.string.enter_otp_send_to_msg) + "\n" + PrefManager.userEmailId

        binding.tnlOtpId.editText?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the validation error as soon as the user edits the code.
                binding.tnlOtpId.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.forgotText.text = welcomeMessage
        binding.bVerifyOtp.setOnClickListener{
            validateOtp()
        }
        binding.tvResendOTP.setOnClickListener {
            if (resendOTPCount == 0) SnackBarHelper(binding.root, "Cannot resend OTP, Please try after sometime!").show()
            else resendOTP()
        }

        // The countdown starts as soon as the view is set up, so resend stays disabled for the
        // first minute.
        startTimer()
    }

    private fun validateOtp() {
        val otp = binding.tnlOtpId.editText?.text.toString().trim()
        // Only the trimmed length is checked, not the characters: "12345" shows the error, while
        // "123456" is stored and sent.
        if (otp.length == 6) {
            this.otp = otp
            return verifyOTP()
        }
        binding.tnlOtpId.error = "Please enter valid OTP"
    }
    internal fun verifyOTP() {
        DefaultLoader.show(requireActivity())
        val hashMap = HashMap<String, String>()
        hashMap["requestType"] = when(source) {
            Source.FORGOT_PASSWORD.value -> RequestType.FORGOT_PASSWORD.value
            Source.CHANGE_PASSWORD.value -> RequestType.CHANGE_PASSWORD.value
            else -> RequestType.REGISTRATION.value
        }
        hashMap["OTP"] = otp
        // The loader is hidden first in the callback, whatever the outcome.
        NetworkingUtils.commonApiHelper(ApiService.Factory.create(60).verifyOTP(hashMap)) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                val nextAction: Actions? = response.fetchAction()
                if (nextAction != null) {
                    when (nextAction) {
                        Actions.CONTINUE -> {
                            response.setRequestDetails()

                            // The response must contain a "user" object, because org.json's
                            // getJSONObject throws when the key is missing.
                            val userJsonObject = response.getJSONObject("user")
                            val user = Gson().fromJson(userJsonObject.toString(), User::class.java)
                            PrefManager.userId = user.id

                            val action =
                                OTPAuthenticationFragmentDirections.actionOTPAuthenticationFragmentToPasswordResetFragment()
                            action.setSource(source)

                            // Popping this fragment inclusively means Back from the reset screen
                            // does not return to the OTP entry.
                            findNavController().navigate(
                                action, NavOptions.Builder().setPopUpTo(
                                    R.id.OTPAuthenticationFragment,
                                    true
                                ).build()
                            )
                        }
                        else -> showDefaultErrorDialog(NO_ACTION_FOUND)
                    }

                } else showDefaultErrorDialog(DEFAULT_ERROR_MESSAGE)
            } else {
                // Uses the server's message when the response has one and falls back to the
                // default text otherwise.
                val message = response?.getMessage()
                if (message != null) showDefaultErrorDialog(message)
                else showDefaultErrorDialog(DEFAULT_ERROR_MESSAGE)
            }
        }
    }
    internal fun resendOTP() {
        DefaultLoader.show(requireActivity())
        val hashMap = HashMap<String, String>()
        hashMap["emailId"] = PrefManager.userEmailId
        hashMap["requestType"] = when(source) {
            Source.FORGOT_PASSWORD.value -> RequestType.FORGOT_PASSWORD.value
            Source.CHANGE_PASSWORD.value -> RequestType.CHANGE_PASSWORD.value
            else -> RequestType.REGISTRATION.value
        }

        NetworkingUtils.commonApiHelper(ApiService.Factory.create().resendOTP(hashMap)) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null){
                val nextAction: Actions? = response.fetchAction()
                if (nextAction != null){
                    when(nextAction){
                        Actions.CONTINUE -> {
                            response.setRequestDetails()
                            // A resend counts against resendOTPCount only after the server answers
                            // CONTINUE, so failed resends use up no attempt. The restarted timer
                            // disables the link for another minute.
                            startTimer()
                            resendOTPCount -= 1
                        }
                        else -> showDefaultErrorDialog(NO_ACTION_FOUND, false)
                    }
                } else showDefaultErrorDialog(DEFAULT_ERROR_MESSAGE, false)
            } else {
                val message = response?.getMessage()
                if (message != null) showDefaultErrorDialog(message, false)
                else showDefaultErrorDialog(DEFAULT_ERROR_MESSAGE, false)
            }
        }
    }
    /**
     * isVerifyOTPCall picks which request Retry repeats. Calls from verifyOTP use the default
     * true, and calls from resendOTP pass false. Cancel triggers no request.
     */
    private fun showDefaultErrorDialog(message: String?, isVerifyOTPCall: Boolean = true) {
        DialogHelper(requireContext())
        .addTitle("Hi There!")
        .addMessage(message ?: DEFAULT_ERROR_MESSAGE)
        .addPositiveButton("Retry")
        .addNegativeButton("Cancel")
        .addClickListener {
            if (it.isPositiveButtonClicked()) {
                if (isVerifyOTPCall) verifyOTP()
                else resendOTP()
            }
        }
        .show()
    }
    override fun onPause() {
        super.onPause()
        // Ticks write to binding, so the timer is stopped before the view can be destroyed.
        // onResume continues it from the remaining time.
        if (isCounterRunning) {
            countDownTimer.cancel()
            isTimerPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only on a timer that onPause stopped while it was still running. A timer that
        // finished stays finished, with the link enabled.
        if (isCounterRunning && isTimerPaused) {
            isTimerPaused = false
            // A cancelled CountDownTimer cannot continue from where it stopped, so a new one is
            // built for the time that was left.
            countDownTimer = timer(millisInFuture = remainingMillis)
            countDownTimer.start()
        }
    }

    override fun onDestroy() {
        if (isCounterRunning) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

    private fun startTimer() {
        // The resend link stays disabled until onFinish enables it again.
        binding.tvResendOTP.isEnabled = false
        // Reset before ticking starts, so a pause before the first tick resumes with the full
        // minute.
        remainingMillis = seconds
        isTimerPaused = false
        countDownTimer = timer(millisInFuture = seconds)
        countDownTimer.start()
        isCounterRunning = true
    }

    private fun timer(millisInFuture: Long): CountDownTimer {
        // Ticks once per second, and each tick records the remaining time and rewrites the link
        // text.
        return object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                val text: String = timeString(millisUntilFinished)
                binding.tvResendOTP.text = text
            }

            override fun onFinish() {
                binding.tvResendOTP.text = HtmlCompat.fromHtml("<u>Resend OTP</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvResendOTP.isEnabled = true
                // Clears isCounterRunning, so later lifecycle callbacks leave this finished timer
                // alone.
                countDownTimer.cancel()
                isCounterRunning = false
            }
        }
    }

    /**
     * Rounds down to whole seconds with two digits: 59,400 ms gives "59 seconds" and 5,000 ms
     * gives "05 seconds".
     */
    internal fun timeString(millisUntilFinished: Long): String {
        return String.format(
            Locale.getDefault(),
            "Resend OTP in %02d seconds",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        )
    }
}
