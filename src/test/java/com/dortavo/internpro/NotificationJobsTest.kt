// Jobs 4, 5, 6, 9, 46 and 47 of shared/notes/JOBS.md: push notifications, opening them, the notifications-enabled check, the unread badge, the list and the picture viewer.
package com.dortavo.internpro

import android.app.Activity
import androidx.activity.ComponentActivity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.notification.NotificationImageActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.services.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Robolectric tests of the push and in-app notification flows; the server's unread count from
 * unread() is the check that a tap really marked a notification read.
 */
class NotificationJobsTest : AppTest() {
    /**
     * Read on each use, so shadowOf(app) always refers to the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Casts to FragmentActivity and NavHostFragment, so it throws if the activity has no
     * nav_host_fragment of that kind.
     */
    private fun nav(a: Activity) = ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Moves the main looper's clock forward by ms and runs everything posted to be due in that
     * window.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Returns the same activity once its home destination is current, so a call can chain on it,
     * as in badge(home(a), 1).
     */
    private fun home(a: Activity) = a.also { waitUntil("home") { nav(a).currentDestination?.id == R.id.navigation_home } }

    /** What the server's console sends to [email], returned as the push carries it. */
    private fun push(email: String, title: String, vararg kv: Pair<String, String>): JsonObject = server.push(email, JsonObject().apply {
        // The defaults are added before kv, and addProperty replaces a key that is already there.
        // A pair such as "createDatetime" therefore overrides the default value.
        addProperty("title", title); addProperty("message", "$title today"); addProperty("createDatetime", "2027-01-01 10:00:00")
        addProperty("datetime", "2027-01-01 10:00:00"); kv.forEach { addProperty(it.first, it.second) }
    })
    /**
     * An 8x8 ARGB bitmap encoded as PNG; server.picture turns the bytes into a URL the app can
     * fetch.
     */
    private fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** The server's unread count for the signed-in user, asked with the session the app stored. */
    private fun unread() = JSONObject(ApiService.createV2().getUnreadNotificationCount().execute().body()!!.string()).getInt("unread")

    /** The last link the app opened (ACTION_VIEW) since the previous call. */
    private fun viewed(): String? {
        // Holds the data of the last ACTION_VIEW intent seen while draining; it stays null when
        // none was started.
        var url: String? = null
        // Drains the whole queue of started activities, so any intent that is not ACTION_VIEW is
        // dropped as well, and the next call sees only newer starts.
        while (true) { val i = shadowOf(app).nextStartedActivity ?: return url; if (i.action == Intent.ACTION_VIEW) url = i.dataString }
    }

    private fun badge(a: Activity, count: Int) {
        // Runs the delayed work first, so a count refresh the app posts after a short delay has
        // happened before the check.
        later(600)
        // A count above zero needs the badge shown with exactly that number. Zero needs it hidden,
        // not showing "0".
        waitUntil("badge $count") { a.findViewById<TextView>(R.id.badge_notification_count).let { if (count > 0) it.isShown && it.text == "$count" else !it.isShown } }
    }
    private fun openBell(a: Activity, text: String) {
        // The bell is the clickable container, not the badge inside it.
        a.findViewById<View>(R.id.notificationParentContainer).performClick()
        waitUntil("\"$text\" in the list") { text in visibleTexts(a.window.decorView) }
    }
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.rvNotification)
    /**
     * Looks only at attached children, meaning rows that are laid out. It throws
     * NoSuchElementException if no visible row shows the title.
     */
    private fun row(a: Activity, title: String): View = list(a).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { title in visibleTexts(it) } }
    /**
     * idle() lets the fragment pop finish before the caller checks the destination.
     */
    private fun back(a: Activity) { (a as ComponentActivity).onBackPressedDispatcher.onBackPressed(); idle() }

    @Test
    fun aPushIsShownAndItsTapOpensItsLinkAndMarksItRead() {
        val a = home(signInIntern())
        // Priority "H", a web click action and both a big picture and a thumbnail, so one
        // notification exercises every optional field.
        val n = push(INTERN, "Holiday list", "bigMessage" to "All the holidays of 2027", "priority" to "H", "onClickAction" to "web",
            "webUrl" to "example.com/holidays", "imageUrl" to server.picture(png()), "thumbnailUrl" to server.picture(png()))
        // Taken after the push, so this count already includes the holiday notification as unread.
        val before = unread()

        // The messaging service is built and created by Robolectric, so onMessageReceived runs as
        // it would on a device.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The app reads the notification as JSON under the "internNotification" data key.
        fun deliver(n: JsonObject) = service.onMessageReceived(RemoteMessage.Builder("internpro@fcm.googleapis.com").addData("internNotification", n.toString()).build())
        deliver(n)
        val manager = app.getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification has been posted so far.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Holiday list", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Holiday list today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Either the big-picture extra or its icon form is accepted as proof that the picture was
        // attached.
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE) ?: shown.extras.get(Notification.EXTRA_PICTURE_ICON))
        assertNotNull(shown.getLargeIcon())
        // Priority "H" has to land on a channel of high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(shown.channelId).importance)
        // A picture the server cannot give leaves it out of the notification.
        deliver(push(INTERN, "Fee reminder", "imageUrl" to server.url() + "/files/gone.png"))
        // Two notifications are posted now, so this one is found by its title.
        val plain = shadowOf(manager).allNotifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Fee reminder" }
        assertNull(plain.extras.get(Notification.EXTRA_PICTURE))

        // The tap reaches the running InternMainActivity (single top); a link without its scheme gets http://.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(InternMainActivity::class.java.name, tap.component!!.className)
        // Delivers the tap as onNewIntent to the activity that is already running, instead of
        // starting a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, tap)
        assertEquals("http://example.com/holidays", viewed())
        // Reading the first notification takes the count back to before. The second push had added
        // one on top of that number.
        waitUntil("read on the server") { unread() == before }
        // The second one's tap carries its own notification: it opens no link and marks that one read.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, shadowOf(plain.contentIntent).savedIntent)
        // Reading the second one takes it one below before.
        waitUntil("the second read on the server") { unread() == before - 1 }
        assertNull(viewed())
    }

    @Test
    fun anAppStartedFromATappedNotificationActsOnIt() {
        signInIntern()
        val update = push(INTERN, "Update available", "screenToOpen" to "app_update")
        val before = unread()
        val start = Intent(app, InternMainActivity::class.java).putExtra("internNotification", update.toString())
        val a = Robolectric.buildActivity(InternMainActivity::class.java, start).setup().get()
        // The update screen opens the store page for this package. The exact URL, including its
        // query, is asserted.
        waitUntil("the store page") { viewed() == "https://play.google.com/store/apps/details?id=${app.packageName}&hl=it" }
        waitUntil("read on the server") { unread() == before - 1 }

        // A screen the app does not know opens nothing, but the notification is read.
        val other = push(INTERN, "Leave calendar", "screenToOpen" to "leave_calendar")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a,
            Intent(app, InternMainActivity::class.java).putExtra("internNotification", other.toString()))
        // Unread is before - 1 again only once this notification has been marked read.
        waitUntil("read on the server") { unread() == before - 1 }
        assertNull(viewed())
    }

    @Test
    fun withNotificationsTurnedOffBothHomesAskForThem() {
        // Turned off before sign-in, so the home's check runs with notifications disabled.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The title has to match exactly, trailing space included. last() picks the newest such
        // dialog, because the second sign-in shows another.
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { shadowOf(it).title == "Notification " }
        signInIntern()
        val d = dialog()
        assertEquals("To continue receiving important updates, please enable notifications for this app.", shadowOf(d).message)
        // Not cancelable, so the user must press one of its buttons.
        assertFalse(shadowOf(d).isCancelable)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Clears the intern's session so that the RGM sign-in starts fresh.
        com.dortavo.internpro.utils.PrefManager.clearPrefs()
        signInRgm()
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        // The negative button only closes the dialog; the next line checks that no settings screen
        // was started.
        assertFalse(dialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theBellListsNotificationsNewestFirstAndATapOpensOne() {
        // The later createDatetime on "Quiz results" makes it the newer notification, so it must
        // be listed first.
        push(INTERN, "Branch meet", "createDatetime" to "2028-01-01 10:00:00", "imageUrl" to server.picture(png()))
        push(INTERN, "Quiz results", "createDatetime" to "2028-01-02 10:00:00", "onClickAction" to "web", "webUrl" to "https://example.com/quiz")
        val a = home(signInIntern())
        // Read from the server, so the badge is compared with the real count rather than a fixed
        // number.
        val count = unread()
        badge(a, count)
        openBell(a, "Quiz results")
        val texts = visibleTexts(list(a))
        // Both titles must be present; indexOf returns -1 for a missing one, and the message
        // prints the texts for that case.
        assertTrue(texts.toString(), texts.indexOf("Quiz results") < texts.indexOf("Branch meet"))
        assertTrue("Unread" in visibleTexts(row(a, "Quiz results")))

        clickText(list(a), "Quiz results")
        assertEquals("https://example.com/quiz", viewed())
        // The row loses its "Unread" label at once, before the server confirms the read.
        assertFalse("Unread" in visibleTexts(row(a, "Quiz results")))
        waitUntil("read on the server") { unread() == count - 1 }

        // The picture opens full screen, and its back control closes it (job 47).
        row(a, "Branch meet").findViewById<View>(R.id.ivNotificationImage).performClick()
        val viewer = followStartedActivity() as NotificationImageActivity
        waitUntil("the picture") { viewer.findViewById<ImageView>(R.id.imageFullView).drawable != null }
        viewer.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(viewer.isFinishing)

        back(a)
        // The home badge is one lower after the read.
        badge(home(a), count - 1)
    }

    @Test
    fun aManagerWithNoNotificationsSeesTheEmptyRowAndNewOnesOnPulling() {
        val a = home(signIn(HO_USER, HO_USER_PASSWORD))
        openBell(a, "No notifications yet")
        push(HO_USER, "Quarterly review")
        // Reads SwipeRefreshLayout's private mListener by reflection to trigger the refresh that a
        // pull would start. This depends on the library's field name.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(a.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("the new one") { "Quarterly review" in visibleTexts(list(a)) }

        back(a)
        // Exactly one unread: the notification pushed after the list was opened.
        badge(home(a), 1)
        openBell(a, "Quarterly review")
        clickText(list(a), "Quarterly review")
        back(a)
        // Opening the row marked it read, so the badge is hidden and the server's count is zero.
        badge(home(a), 0)
        assertEquals(0, unread())
    }

    @Test
    fun theManagerListComesInPagesUntilTheEnd() {
        // 25 notifications, enough to fill more than the first page the app loads.
        repeat(25) { push(RGM, "Team update $it") }
        val a = home(signInRgm())
        badge(a, unread())
        openBell(a, "Team update 0")
        // The full count, fetched from the server with both paging arguments null.
        val all = JSONObject(ApiService.createV2().getAllNotification(null, null).execute().body()!!.string()).getJSONArray("notifications").length()
        // The first page holds exactly 25 rows.
        assertEquals(25, list(a).adapter!!.itemCount)
        list(a).scrollToPosition(24)
        // Scrolling to the last row loads the next page, until the list holds everything the
        // server has.
        waitUntil("the second page") { list(a).adapter!!.itemCount == all }
    }
}
