// Jobs 12, 13 and 14 of shared/notes/JOBS.md: first-login password, forgot password, change password.
package com.dortavo.internpro

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.utils.PrefManager
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PasswordJobsTest : AppTest() {
    private fun at(main: MainActivity, dest: Int) =
        waitUntil(main.resources.getResourceEntryName(dest)) { mainNav(main).currentDestination?.id == dest }
    private fun field(main: MainActivity, id: Int) = main.findViewById<TextInputLayout>(id)
    private fun type(main: MainActivity, id: Int, text: String) = field(main, id).editText!!.setText(text)
    private fun click(main: MainActivity, id: Int) { main.findViewById<View>(id).performClick(); idle() }
    private fun passwords(main: MainActivity, first: String, second: String) {
        type(main, R.id.tnlPassword, first); type(main, R.id.tnlPasswordConfirmation, second)
        click(main, R.id.bSetNewPassword)
    }
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for the app's error dialog, checks its message and cancels it. */
    private fun dismissError(message: String) {
        waitUntil("\"$message\"") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    }

    /** From the e-mail screen: Verify, the OTP the server logged for [email], then the new password twice. */
    private fun verifyAndSet(main: MainActivity, email: String, password: String) {
        click(main, R.id.bVerifyEmail)
        at(main, R.id.OTPAuthenticationFragment)
        type(main, R.id.tnlOtpId, server.lastOtp(email))
        click(main, R.id.bVerifyOtp)
        at(main, R.id.passwordResetFragment)
        passwords(main, password, password)
    }

    /** Job 13 from the login screen's link, back to the login screen. */
    private fun forgot(main: MainActivity, email: String, password: String) {
        click(main, R.id.tvForgotPassword)
        at(main, R.id.emailVerifyFragment)
        type(main, R.id.tnlEmailId, email)
        verifyAndSet(main, email, password)
        at(main, R.id.loginFragment)
    }

    @Test
    fun firstLoginSetsAPasswordAndLandsByRole() {
        val main = openLogin()
        typeLogin(main, "newintern@internpro.test", "Welcome@1")
        at(main, R.id.passwordResetFragment)
        assertEquals("Password Reset", main.title.toString())
        passwords(main, "Neel@20", "Neel@20")
        assertEquals("Invalid password. Password length has to be at least 8 character long.", field(main, R.id.tnlPassword).error)
        passwords(main, "Neel@2027", "Neel@20")
        assertEquals("Invalid password in re-enter field. Password length has to be at least 8 character long.", field(main, R.id.tnlPasswordConfirmation).error)
        passwords(main, "Neel@2027", "Neel@2028")
        assertEquals("Both password don't match. Please verify and try again.", field(main, R.id.tnlPasswordConfirmation).error)
        passwords(main, "Neel@2027", "Neel@2027")
        assertTrue(followStartedActivity() is InternMainActivity)

        PrefManager.clearPrefs()
        assertTrue(signIn("newintern@internpro.test", "Neel@2027") is InternMainActivity)
    }

    @Test
    fun forgotPasswordSetsANewOneThroughTheMailedOtp() {
        val main = openLogin()
        click(main, R.id.tvForgotPassword)
        at(main, R.id.emailVerifyFragment)
        type(main, R.id.tnlEmailId, "ho@internpro")
        click(main, R.id.bVerifyEmail)
        assertEquals("Please enter a valid Email ID", field(main, R.id.tnlEmailId).error)
        type(main, R.id.tnlEmailId, HO_USER)
        click(main, R.id.bVerifyEmail)
        at(main, R.id.OTPAuthenticationFragment)
        assertTrue(main.findViewById<TextView>(R.id.forgot_text).text.endsWith(HO_USER))
        type(main, R.id.tnlOtpId, "12345")
        click(main, R.id.bVerifyOtp)
        assertEquals("Please enter valid OTP", field(main, R.id.tnlOtpId).error)
        val otp = server.lastOtp(HO_USER)
        type(main, R.id.tnlOtpId, ((otp.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        click(main, R.id.bVerifyOtp)
        dismissError("Incorrect OTP, please try again")
        type(main, R.id.tnlOtpId, otp)
        click(main, R.id.bVerifyOtp)
        at(main, R.id.passwordResetFragment)
        passwords(main, "Head@67890", "Head@67890")
        at(main, R.id.loginFragment)
        assertEquals("NA", PrefManager.sessionPasscode)

        typeLogin(main, HO_USER, HO_USER_PASSWORD)
        dismissError("Incorrect e-mail or password")
        typeLogin(main, HO_USER, "Head@67890")
        assertTrue(followStartedActivity() is ManagerMainActivity)

        PrefManager.clearPrefs()
        forgot(openLogin(), HO_USER, HO_USER_PASSWORD)      // the seed's password again, for the other tests
    }

    @Test
    fun resendCountsDownAndStopsAfterThree() {
        val app = start(MainActivity::class.java); val main = app.get()
        waitUntil("login screen") { mainNav(main).currentDestination?.id == R.id.loginFragment }
        click(main, R.id.tvForgotPassword)
        type(main, R.id.tnlEmailId, INTERN)
        click(main, R.id.bVerifyEmail)
        at(main, R.id.OTPAuthenticationFragment)
        val resend = main.findViewById<TextView>(R.id.tvResendOTP)
        later(10)
        assertTrue(resend.text.toString(), resend.text.matches(Regex("Resend OTP in [45][0-9] seconds")))
        assertFalse(resend.isEnabled)
        app.pause().resume()   // the user leaves to read the code in the mail app, and comes back
        repeat(3) {
            val sent = server.lastOtp(INTERN)
            later(60)
            assertEquals("Resend OTP", resend.text.toString())
            resend.performClick()
            waitUntil("a new OTP") { server.lastOtp(INTERN) != sent && !resend.isEnabled }
        }
        later(60)
        resend.performClick()
        idle()
        assertTrue(visibleTexts(main.window.decorView).contains("Cannot resend OTP, Please try after sometime!"))
        type(main, R.id.tnlOtpId, server.lastOtp(INTERN))
        click(main, R.id.bVerifyOtp)
        at(main, R.id.passwordResetFragment)
    }

    /**
     * The home the new password opened has sent what it sends after a moment (the unread count), and had its answers, before
     * the session is dropped; sent later, with no session, its 401 would start the login screen in the middle of the next step.
     */
    private fun leaveHome() {
        later(1)
        waitUntil("the home's requests answered") { answered() }
        PrefManager.clearPrefs()
    }

    /** Job 14 from the intern's More list and the manager's More sheet; each user then signs in with the new password. */
    @Test
    fun changePasswordFromTheMoreListAndTheMoreSheet() {
        val intern = signInIntern()
        openMoreTab(intern)
        clickText(intern.window.decorView, "Change Password")
        changeTo(INTERN, "Intern@456")
        assertTrue(followStartedActivity() is InternMainActivity)
        leaveHome()
        forgot(openLogin(), INTERN, INTERN_PASSWORD)

        PrefManager.clearPrefs()
        val rgm = signInRgm()
        clickText(openMoreSheet(rgm).window!!.decorView, "Change password")
        changeTo(RGM, "Rgm@67890")
        assertTrue(followStartedActivity() is ManagerMainActivity)
        leaveHome()
        forgot(openLogin(), RGM, RGM_PASSWORD)
    }

    /** MainActivity restarted in the change-password flow: the stored e-mail is offered; after the OTP and new password, login again. */
    private fun changeTo(email: String, password: String) {
        var main = followStartedActivity() as MainActivity
        at(main, R.id.emailVerifyFragment)
        assertEquals(email, field(main, R.id.tnlEmailId).editText!!.text.toString())
        verifyAndSet(main, email, password)
        main = followStartedActivity() as MainActivity
        // Should a session the password change ended still be tried, its 401 starts the login screen anew (job 7): so the
        // app's requests are answered first.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil("login screen") { answered() && (mainNav(main).currentDestination?.id == R.id.loginFragment || app.peekNextStartedActivity() != null) }
        if (mainNav(main).currentDestination?.id != R.id.loginFragment) main = followStartedActivity() as MainActivity
        at(main, R.id.loginFragment)
        typeLogin(main, email, password)
    }
}
