package com.dortavo.internpro

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.dortavo.internpro.utils.ImagePickerActivity
import java.io.ByteArrayOutputStream
import java.io.File
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.internpro.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.bumptech.glide.Glide
import com.dortavo.internpro.networking.ApiClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.dortavo.internpro.utils.PrefManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Base of the job tests: the replacement server on this machine, and the app started as the host starts it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** Seed users of stubs/server/seed.json. */
        const val INTERN = "intern@internpro.test"
        const val INTERN_PASSWORD = "Intern@123"
        const val RGM = "rgm@internpro.test"
        const val RGM_PASSWORD = "Rgm@12345"
        const val HO_USER = "ho@internpro.test"
        const val HO_USER_PASSWORD = "Head@12345"

        /**
         * One server per Robolectric sandbox: a test class with other graphics or shadows runs in a sandbox of its own,
         * with its own copy of this class and of the app's ApiClient.
         */
        val server: StubServer by lazy { StubServer.start(0) }

        init {
            // On a device Retrofit sees the Dalvik VM and answers on the main thread; the host does the same.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    init {
        // The app's ApiClient finds the server by the internpro.server setting, which is one for the whole JVM: it names
        // this sandbox's server, or a client the app builds later would call the server of the sandbox that ran last.
        System.setProperty("internpro.server", server.url())
    }

    /**
     * A test starts like a fresh install. The app's objects outlive one test in this JVM: appInstance (a lazy)
     * is pointed at this test's Application, as a device process has one, and the preferences are emptied.
     */
    @Before
    fun freshInstall() {
        val lazy = Class.forName("com.dortavo.internpro.MyApplicationKt").getDeclaredField("appInstance\$delegate")
            .apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, RuntimeEnvironment.getApplication())
        // Nor does a new process hold the last test's snackbar as the one on screen (its timeout died with that looper).
        snackbars.getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        PrefManager.clearPrefs()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")

    /** A snackbar is on screen, or waits for its turn behind the one that is. */
    private fun snackbarShown() = snackbars.getDeclaredField("snackbarManager").apply { isAccessible = true }.get(null)?.let { m ->
        listOf("currentSnackbar", "nextSnackbar").any { snackbars.getDeclaredField(it).apply { isAccessible = true }.get(m) != null }
    } == true

    /**
     * A test ends with nothing of its own left to run into the next one: the app's requests are answered and their
     * callbacks have run (a few quiet rounds let work handed to a background dispatcher send its request), image
     * loads are stopped, and the main looper is idle.
     */
    @After
    fun leaveNothingRunning() {
        repeat(5) { waitUntil("the app's requests answered", 30) { answered() }; Thread.sleep(20) }
        Glide.tearDown()
        idle()
    }

    /**
     * Every client the app's requests go through: the ones ApiClient holds now, and the ones its cached Retrofits were
     * built with (a call with another timeout puts a new client in ApiClient, and the cached Retrofit keeps the old one).
     */
    private fun appClients() = listOf("okHttpClient", "okHttpClientV2", "retrofit", "retrofitV2").mapNotNull {
        when (val held = ApiClient::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null)) {
            is Retrofit -> held.callFactory() as OkHttpClient
            else -> held as OkHttpClient?
        }
    }

    /** A request of the app's is on its way: counted by its client, or running on a thread OkHttp names after it. */
    private fun calling() = appClients().any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 } ||
        Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }

    /**
     * No request of the app's waits for its answer; what the answered ones posted has run, and sent no new one. A wait
     * for a screen that loads asks for it, as a person waits for the screen to finish loading; a wait for a passing
     * message (a snackbar) must not, as the next answer can take that message away.
     */
    fun answered(): Boolean {
        val before = calling()
        idle()
        return !before && !calling()
    }

    /** Runs the main looper until [done] holds, while the server answers on its own threads. */
    fun waitUntil(what: String = "condition", seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * After a tap on the photo sheet's camera or gallery row: the person grants CAMERA, Dexter's activity reports it, and
     * the app's ImagePickerActivity is answered as the host answers it (the camera app writes a small JPEG to the Uri it
     * is given; the gallery hands one back). The picker's result goes back to [host]. Returns the image's bytes.
     */
    fun pickImage(host: Activity, camera: Boolean): ByteArray {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        followStartedActivity()
        val asked = shadowOf(host).nextStartedActivityForResult
        // FileProvider keeps the roots it first resolved for the whole JVM; each test here has a new data directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, asked.intent).setup().get()
        val source = shadowOf(picker).nextStartedActivityForResult
        val bytes = ByteArrayOutputStream().also {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        if (camera) {
            picker.contentResolver.openOutputStream(source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(bytes) }
            shadowOf(picker).receiveResult(source.intent, Activity.RESULT_OK, null)
        } else {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "gallery-${System.nanoTime()}.jpg").apply { writeBytes(bytes) }
            shadowOf(picker).receiveResult(source.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.clearNextStartedActivities()
        idle()
        return bytes
    }

    fun <T : Activity> start(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls).setup().also { idle() }

    /** The texts a person sees: every shown TextView (buttons and fields included) under [root]. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is TextView && v.text.isBlank() && !v.hint.isNullOrBlank()) out += v.hint.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Scrolls [list] down, as a person looks for [text] in a list longer than the screen, until it shows there. */
    fun scrollTo(list: RecyclerView, text: String) =
        waitUntil("\"$text\" in the list") { text in visibleTexts(list) || run { list.scrollBy(0, list.height / 2); false } }

    /** Taps the shown text [text] under [root], as a person taps a row or link: its nearest clickable view. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (!v.isShown) null else if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(root) ?: throw AssertionError("no shown \"$text\"")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    fun mainNav(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    /** Starts the app and waits for the login screen. */
    fun openLogin(): MainActivity = start(MainActivity::class.java).get().also { main ->
        waitUntil("login screen") { mainNav(main).currentDestination?.id == R.id.loginFragment }
    }

    /** Types into the login screen and presses Login, as a person does. */
    fun typeLogin(main: MainActivity, email: String, password: String) {
        main.findViewById<TextInputLayout>(R.id.tnlEmailId).editText!!.setText(email)
        main.findViewById<TextInputLayout>(R.id.tnlPassword).editText!!.setText(password)
        main.findViewById<View>(R.id.bLogin).performClick()
    }

    /** The activity the app started last, brought up as the host brings it up. */
    fun followStartedActivity(seconds: Int = 10): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil("an activity to start", seconds) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Signs in through the app's own login screen and returns the activity the role lands on: the one this sign-in
     * started, once what earlier steps started (a 401 starts the login again) has been answered and set aside.
     */
    fun signIn(email: String, password: String): Activity {
        waitUntil("the earlier requests answered") { answered() }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        typeLogin(openLogin(), email, password)
        return followStartedActivity().also { readMessage() }   // the welcome
    }

    /**
     * A person reads a message before acting on: the clock moves on until no snackbar is shown or waiting. A message
     * shown while another is still up waits behind it, and Material holds a waiting message only weakly: a garbage
     * collection then drops it unseen.
     */
    fun readMessage() = waitUntil("the message read") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); !snackbarShown() }

    fun signInIntern() = signIn(INTERN, INTERN_PASSWORD)
    fun signInRgm() = signIn(RGM, RGM_PASSWORD)

    fun title(activity: Activity): String? = (activity as AppCompatActivity).supportActionBar?.title?.toString()

    /** The nav controller of the intern or manager activity. */
    fun hostNav(a: Activity) =
        ((a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The action bar's menu, as its toolbar holds it. */
    fun actionBarMenu(a: Activity): Menu = a.findViewById<Toolbar>(R.id.action_bar).menu

    /** Opens the action bar's search, types [text] and presses search on the keyboard. */
    fun submitSearch(a: Activity, text: String) {
        val item = actionBarMenu(a).findItem(R.id.action_search)
        item.expandActionView()
        idle()
        (item.actionView as SearchView).setQuery(text, true)
        idle()
    }

    /** The message of the alert dialog shown last. */
    fun alertMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /** Opens the intern's More tab from the bottom navigation and waits for it. */
    fun openMoreTab(a: Activity) {
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_more
        waitUntil("the More tab") { hostNav(a).currentDestination?.id == R.id.navigation_more }
    }

    /** Opens the manager's More sheet from the action bar once the menu answers, and returns it. */
    fun openMoreSheet(a: Activity): Dialog {
        var sheet: Dialog? = null
        waitUntil("the More sheet") {
            sheet = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Logout" in visibleTexts(it.window!!.decorView) }
            if (sheet == null) { shadowOf(a).clickMenuItem(R.id.more); idle() }
            sheet != null
        }
        return sheet!!
    }

    /** Opens a list's branch filter once its branches have come (they load after the list). */
    fun openBranchFilter(a: Activity) = waitUntil("the branch filter") {
        actionBarMenu(a).performIdentifierAction(R.id.filter, 0); idle()
        ShadowDialog.getShownDialogs().any { it.isShowing && it is BottomSheetDialog }
    }

    /** Taps [text] in the showing dialog or sheet that holds it, once its list has been drawn. */
    fun tapInDialog(text: String) {
        var root: View? = null
        waitUntil("\"$text\" in the dialog") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in visibleTexts(it.window!!.decorView) }?.window?.decorView
            root != null
        }
        clickText(root!!, text)
    }
}
