// Jobs 1, 2, 3, 7, 8, 10, 11 and 15 of shared/notes/JOBS.md: app init, advertising id, push-token registration, session expiry, app update prompt, auto-login, login, logout.
package com.dortavo.internpro

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.dortavo.internpro.customviews.AppUpdateDialog
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.services.MyFirebaseMessagingService
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.isValid
import com.google.android.libraries.places.api.Places
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class SignInJobsTest : AppTest() {
    /**
     * Returns the error text the TextInputLayout with this id shows, or null when it shows none.
     */
    private fun error(main: MainActivity, id: Int) = main.findViewById<TextInputLayout>(id).error?.toString()

    /** The session ends on the server side (as when it expires there). */
    private fun endSessionOnServer(passcode: String) =
        (URL(server.url() + "/InternPro/V2/ips/logout").openConnection() as HttpURLConnection).run {
            // Reading responseCode is what sends the request; the status comes back so loggedOut
            // can see a passcode the app already ended get 401.
            setRequestProperty("sessionPasscode", passcode); responseCode
        }

    /**
     * True while the main navigation graph is on the login fragment.
     */
    private fun onLogin(main: MainActivity) = mainNav(main).currentDestination?.id == R.id.loginFragment

    @Test
    fun loginLandsEachRoleOnItsActivity() {
        assertTrue(signInIntern() is InternMainActivity)
        assertEquals("INTERN", PrefManager.userRole)
        for ((email, password) in listOf(RGM to RGM_PASSWORD, HO_USER to HO_USER_PASSWORD)) {
            // Prefs are cleared between roles so each sign-in starts with no stored session.
            PrefManager.clearPrefs()
            assertTrue(signIn(email, password) is ManagerMainActivity)
            assertEquals(email, PrefManager.userEmailId)
        }
    }

    @Test
    fun loginChecksTheEntriesAndShowsTheServersMessage() {
        val main = openLogin()
        typeLogin(main, "intern@internpro", INTERN_PASSWORD)
        assertEquals("Please enter a valid Email ID", error(main, R.id.tnlEmailId))
        // The password is 8 characters with its spaces but 6 without, so the expected error shows
        // the spaces are not counted toward the minimum of 8.
        typeLogin(main, INTERN, " Short1 ")
        assertEquals("Invalid password. Password length has to be at least 8 character long.", error(main, R.id.tnlPassword))
        typeLogin(main, INTERN, "Wrong@1234")
        waitUntil("error dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }   // not the loader before it
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Incorrect e-mail or password", shadowOf(dialog).message.toString())
        // A failed login leaves no valid passcode behind.
        assertFalse(PrefManager.sessionPasscode.isValid())
    }

    /** Jobs 1 and 10: a relaunch (application, then launcher) with the session the app stored routes by role. */
    @Test
    fun storedSessionLogsInAgainByRole() {
        for ((email, password, landing) in listOf(Triple(INTERN, INTERN_PASSWORD, InternMainActivity::class.java),
                Triple(HO_USER, HO_USER_PASSWORD, ManagerMainActivity::class.java))) {
            PrefManager.clearPrefs()
            signIn(email, password)
            // Running the application's onCreate again before launching MainActivity plays a
            // relaunch in that order, with the stored session still in PrefManager.
            RuntimeEnvironment.getApplication().onCreate()
            start(MainActivity::class.java)
            assertEquals(landing, followStartedActivity().javaClass)
            assertEquals(email, PrefManager.userEmailId)
        }
        // Startup must have set night mode to off and initialized Places; createClient throws when
        // Places was not initialized.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        Places.createClient(RuntimeEnvironment.getApplication())
    }

    /** Jobs 7 and 10: a session the server no longer knows sends the app back to the login screen. */
    @Test
    fun expiredSessionSendsTheAppBackToLogin() {
        val intern = signInIntern()
        endSessionOnServer(PrefManager.sessionPasscode)
        // Opening the lead tab makes a call with the ended passcode; its 401 resets the passcode
        // to NA and starts MainActivity, which then navigates to login.
        intern.findViewById<View>(R.id.navigation_lead).performClick()
        val main = followStartedActivity() as MainActivity
        assertEquals("NA", PrefManager.sessionPasscode)
        waitUntil("login screen") { onLogin(main) }

        PrefManager.clearPrefs()
        signInRgm()
        endSessionOnServer(PrefManager.sessionPasscode)
        // For the manager the ended session is met at launch instead, through MainActivity's
        // stored-session path.
        start(MainActivity::class.java)
        waitUntil("login screen") { onLogin(followStartedActivity() as MainActivity) }
    }

    /** Jobs 2 and 3: the advertising id is stored, and the token Firebase hands over is registered once signed in. */
    @Test
    fun pushTokenIsRegisteredAfterLogin() {
        // The service is built and created through Robolectric so onNewToken can be called on it
        // directly.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val main = openLogin()
        waitUntil("advertising id") { PrefManager.advertisementId.isValid() }
        // A token handed over before sign-in is not kept: after login fcmRegistrationId is still
        // NA, and only the token given once signed in is stored.
        service.onNewToken("token-before-login")
        typeLogin(main, INTERN, INTERN_PASSWORD)
        followStartedActivity()
        assertEquals("NA", PrefManager.fcmRegistrationId)
        service.onNewToken("token-1")
        waitUntil("token stored") { PrefManager.fcmRegistrationId == "token-1" }
    }

    /** Job 8: a newer release on the server prompts interns and managers; Skip only when optional. */
    @Test
    fun newerReleaseShowsTheUpdateDialog() {
        // The server's update info object is changed in place, so its old values are copied first
        // and written back in finally.
        val info = server.appUpdateInfo()
        val old = info.deepCopy()
        try {
            info.addProperty("androidVersion", "1.10.0")   // newer by number, older as text
            info.addProperty("title", "InternPro 1.10.0")
            signInIntern()
            waitUntil("update dialog") { ShadowDialog.getLatestDialog() is AppUpdateDialog }
            val dialog = ShadowDialog.getLatestDialog()
            val texts = visibleTexts(dialog.window!!.decorView)
            // Besides title and version, each release note shows next to its number, which is why
            // the bare digits are among the expected texts.
            assertTrue(texts.toString(), texts.containsAll(listOf("InternPro 1.10.0", "1.10.0", "1", "Visit planning", "2", "Expense claims")))
            dialog.findViewById<View>(R.id.buttonUpdate).performClick()
            // Update opens the store page through an ACTION_VIEW intent; Skip then dismisses the
            // dialog.
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.dortavo.internpro&hl=it", store.dataString)
            dialog.findViewById<View>(R.id.buttonSkip).performClick()
            assertFalse(dialog.isShowing)

            info.addProperty("isOptional", false)
            info.addProperty("androidVersion", "1.2.10")
            PrefManager.clearPrefs()
            signInRgm()
            // The first dialog can still be the latest one, so the wait is for a different
            // AppUpdateDialog.
            waitUntil("mandatory update dialog") { ShadowDialog.getLatestDialog().let { it is AppUpdateDialog && it !== dialog } }
            // When isOptional is false, Skip is hidden and the dialog cannot be cancelled.
            assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonSkip).isShown)
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        } finally {
            // Writes every original key back even when an assertion failed, so later tests see the
            // update info as it was.
            old.entrySet().forEach { info.add(it.key, it.value) }
        }
    }

    /** Job 15, from the intern's More list and the manager's More sheet: "No" keeps the session, "Yes" ends it. */
    @Test
    fun logoutEndsTheSession() {
        val intern = signInIntern()
        openMoreTab(intern)
        clickText(intern.window.decorView, "Logout")
        // No must leave the passcode in place; the second Logout click reopens the question.
        answer("No")
        assertTrue(PrefManager.sessionPasscode.isValid())
        clickText(intern.window.decorView, "Logout")
        loggedOut(answer("Yes"))

        val rgm = signInRgm()
        // The manager's Logout sits in the More sheet rather than a tab.
        clickText(openMoreSheet(rgm).window!!.decorView, "Logout")
        loggedOut(answer("Yes"))
    }

    /** Answers the logout question with [button]; returns the session it ended. */
    private fun answer(button: String): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to Logout?", shadowOf(dialog).message.toString())
        // The passcode is read before the click because Yes clears it; loggedOut needs it to query
        // the server.
        val passcode = PrefManager.sessionPasscode
        (if (button == "Yes") dialog.getButton(AlertDialog.BUTTON_POSITIVE) else dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).performClick()
        // The app clears its session 200 ms after sending the logout; on a device the request has left by then.
        waitUntil("the logout sent") { answered() }
        // Robolectric's main looper does not advance time by itself, so 300 ms are played to pass
        // the 200 ms delay and let the session be cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return passcode
    }

    private fun loggedOut(passcode: String) {
        val main = followStartedActivity() as MainActivity
        // Logout lands on MainActivity's login screen with the user id reset to NA, and the server
        // answers 401 to the old passcode, showing the session ended there too.
        waitUntil("login screen") { onLogin(main) }
        assertEquals("NA", PrefManager.userId)
        assertEquals(401, endSessionOnServer(passcode))
    }
}
