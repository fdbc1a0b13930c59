// Jobs 16 and 17 of shared/notes/JOBS.md: the intern dashboard and the More tab.
package com.dortavo.internpro

import android.app.Activity
import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.utils.PrefManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Each test signs in as the intern and drives the intern's main activity through its navigation
 * host, comparing the destination and the text on screen with what the server returns.
 */
class InternHomeJobsTest : AppTest() {
    /**
     * The cast fails with an exception if the activity is not a FragmentActivity or has no
     * NavHostFragment under R.id.nav_host_fragment.
     */
    private fun nav(a: Activity) = ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Polls until the current destination is the given id, and passes the destination's resource
     * entry name as waitUntil's label.
     */
    private fun at(a: Activity, dest: Int) = waitUntil(a.resources.getResourceEntryName(dest)) { nav(a).currentDestination?.id == dest }
    /**
     * findViewById throws if the id is not in the shown layout; otherwise this returns the plain
     * text of the TextView.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun theDashboardShowsTheServersCountsAndEachCardOpensItsScreen() {
        val a = signInIntern()
        at(a, R.id.navigation_home)
        // Asks the server for the same dashboard with a blocking call, so the expected numbers
        // come from the server and are not hard-coded; body()!! fails the test on an empty
        // response.
        val d = JSONObject(ApiService.create().getInternDashboard().execute().body()!!.string())
        // Maps each counter view to its number in the server's JSON; every number is compared as
        // its decimal string, so a completed count of 3 must show "3".
        val shown = mapOf(R.id.tvLearningProgress to d.getJSONObject("article").getInt("completed"),
            R.id.tvLeadProgress to d.getJSONObject("lead").getInt("createdCount"), R.id.tvConnectorProgress to d.getJSONObject("connector").getInt("createdCount"),
            R.id.tvTotalVisits to d.getJSONObject("visit").getInt("total"), R.id.tvVisitPending to d.getJSONObject("visit").getInt("pending"),
            R.id.tvVisitCompleted to d.getJSONObject("visit").getInt("completed"), R.id.tvApprovedExpense to d.getJSONObject("expense").getInt("approved"),
            R.id.tvRejectedExpense to d.getJSONObject("expense").getInt("rejected"), R.id.tvPendingExpense to d.getJSONObject("expense").getInt("pending"))
        // The home fills its counters after its own request returns, so this polls until all nine
        // match at once.
        waitUntil("the server's counts") { shown.all { (id, n) -> text(a, id) == "$n" } }
        // The greeting is the signed-in intern's first name followed by "!".
        assertEquals("Isha!", text(a, R.id.tvInterName))

        // Each pair is a card and the destination it must open; the notification container is
        // checked like a card.
        for ((card, dest) in listOf(R.id.cardLearn to R.id.learnCategoryFragment, R.id.cardLead to R.id.navigation_lead,
                R.id.cardConnector to R.id.navigation_connector, R.id.cardVisit to R.id.visitDashboardFragment,
                R.id.cardExpenses to R.id.listOfInternConveyanceFragment, R.id.notificationParentContainer to R.id.notificationListFragment)) {
            // Every card lives on the home screen, so each pass clicks from home, goes back, and
            // waits for home again before the next pair.
            a.findViewById<View>(card).performClick()
            at(a, dest)
            (a as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            at(a, R.id.navigation_home)
        }
    }

    @Test
    fun answersThatComeAfterTheHomeIsGoneAreDropped() {
        signInIntern()
        // The flag is set so that the end of the test can see whether any late reply cleared it.
        PrefManager.shouldRefreshDashboard = true
        synchronized(server) {                                   // the server answers once the home is gone
            val c = start(InternMainActivity::class.java)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))   // the unread count is asked after 500 ms
            // The controller drives pause, stop and destroy in lifecycle order while the server is
            // still held, so every reply lands after destruction.
            c.pause().stop().destroy()
        }
        // The server is released once the synchronized block ends; this waits until it has
        // answered every request.
        waitUntil("the answers") { answered() }
        // A flag that is still true means no late answer reached the handler that resets it.
        assertTrue(PrefManager.shouldRefreshDashboard)
    }

    @Test
    fun theMoreTabShowsTheUserAndOpensTheProfileAndRaiseExpense() {
        signInIntern()
        // An 8 by 8 ARGB bitmap is compressed to PNG; PNG is lossless, so the quality of 100 has
        // no effect.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON value.
        ApiService.create().setProfileImage(mapOf("fileData" to Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))).execute()
        // Clears what PrefManager stores before the second signInIntern, so the More tab loads the
        // user as it is on the server after the upload.
        PrefManager.clearPrefs()
        val a = signInIntern()
        openMoreTab(a)
        val root = a.window.decorView
        assertEquals("Isha Nair", text(a, R.id.tvUserName))
        // The photo loads asynchronously; the ImageView holds a BitmapDrawable only once the
        // uploaded image has been decoded.
        waitUntil("the photo") { a.findViewById<ImageView>(R.id.ivUserImage).drawable is BitmapDrawable }
        assertTrue(visibleTexts(root).containsAll(listOf("Raise Expense", "Change Password", "Logout")))

        // Raise Expense opens the conveyance list, and back must return to the More tab before the
        // settings row is clicked.
        clickText(root, "Raise Expense")
        at(a, R.id.listOfInternConveyanceFragment)
        (a as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        at(a, R.id.navigation_more)
        a.findViewById<View>(R.id.settingLayout).performClick()
        at(a, R.id.profileFragment)
    }
}
