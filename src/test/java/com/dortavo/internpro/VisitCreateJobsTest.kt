// Jobs 57–65 of shared/notes/JOBS.md: new visit (type, customer, route, route preview, create), view, complete and export visits.
package com.dortavo.internpro

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.modules.visits.MapViewFragment
import com.dortavo.internpro.modules.visits.SearchedAddressLookUpActivity
import com.dortavo.internpro.modules.visits.VisitAttachmentViewActivity
import com.dortavo.internpro.modules.visits.VisitDetailViewBottomSheetFragment
import com.dortavo.internpro.modules.visits.VisitHelper
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.timepicker.MaterialTimePicker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Runs under Robolectric with native graphics so views can be drawn into bitmaps and their pixels
 * read, and with DeviceGeocoder standing in for Geocoder. Each test drives the screens the way a
 * person would. It then checks the outcome a second way, through a separate HTTP session that logs
 * in as the intern and reads or writes visits on the server directly.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [VisitCreateJobsTest.DeviceGeocoder::class])
class VisitCreateJobsTest : AppTest() {

    /** The device's geocoder, knowing the places of this test's town: nearest first, or by name. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        companion object {
            /**
             * Builds one Address from a street such as "12 Link Road": the number before the first
             * space becomes featureName and subThoroughfare ("12"), and the rest becomes
             * thoroughfare ("Link Road").
             */
            private fun place(street: String, area: String, city: String, pin: String, lat: Double, lng: Double) =
                Address(Locale.ENGLISH).apply {
                    // The single address line reads "street, area, city pin", for example "12 Link
                    // Road, Andheri West, Mumbai 400053". This is the text that by-name lookups
                    // match against and that the origin check tests with startsWith.
                    setAddressLine(0, "$street, $area, $city $pin"); featureName = street.substringBefore(' ')
                    subThoroughfare = featureName; thoroughfare = street.substringAfter(' '); subLocality = area
                    // The state and country are the same for every place, so only the street,
                    // area, city, pin and coordinates set the places apart.
                    locality = city; adminArea = "Maharashtra"; countryName = "India"; postalCode = pin
                    latitude = lat; longitude = lng
                }
            /**
             * These are the only three places the geocoder knows. Every coordinate or name lookup
             * in these tests resolves to one of them.
             */
            val places = listOf(
                place("12 Link Road", "Andheri West", "Mumbai", "400053", 19.1364, 72.8296),
                place("4 MG Road", "Camp", "Pune", "411001", 18.5158, 73.8787),
                place("5 SV Road", "Vile Parle West", "Mumbai", "400056", 19.1197, 72.8468)
            )

            /**
             * Reporting the geocoder as present lets the app's address lookups reach the methods
             * below.
             */
            @JvmStatic @Implementation
            fun isPresent() = true
        }

        /**
         * Ranks the places by squared difference in degrees. No square root is taken because it
         * does not change the order, and the earth's curvature is ignored. For example, a fix at
         * 19.1363, 72.8297 is 0.0001 away in each axis from 12 Link Road, a score of 2e-8, so that
         * place comes first. take(max) returns all three when max exceeds 3.
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            places.sortedBy { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lng) * (it.longitude - lng) }.take(max)

        /**
         * Case-insensitive substring match on the full address line, so "MG Road" finds only the
         * Pune place. A name matching nothing gives an empty list.
         */
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> =
            places.filter { it.getAddressLine(0).contains(name, true) }.take(max)
    }

    /**
     * India's zone serves as the phone's default zone during each test and as the fixed zone for
     * timestamps sent to the server in now().
     */
    private val india = TimeZone.getTimeZone("Asia/Kolkata")
    private val hostZone = TimeZone.getDefault()

    /** The phone is set to India's time, as the app expects (its dates are written in IST). */
    @Before fun indianPhone() = TimeZone.setDefault(india)
    /**
     * Puts the host zone back so later tests do not inherit India's time.
     */
    @After fun hostClock() = TimeZone.setDefault(hostZone)

    // ---- the screens, as a person sees them ----
    private fun settle(what: String, done: () -> Boolean) = waitUntil(what) {
        // Each poll advances the main looper by 20 ms of fake time, so delayed posts and
        // animations get a chance to run before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done()
    }
    /**
     * The cast fails with an exception if the activity is not an AppCompatActivity or the
     * container holds something other than a NavHostFragment.
     */
    private fun host(a: Activity) = (a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The primary navigation fragment is the one for the current destination; the !! throws if
     * none is set.
     */
    private fun shown(a: Activity): Fragment = host(a).childFragmentManager.primaryNavigationFragment!!
    /**
     * The destination's resource entry name goes into the wait's description, so a timeout names
     * the screen that was expected.
     */
    private fun at(a: Activity, dest: Int) = settle("screen ${a.resources.getResourceEntryName(dest)}") { host(a).navController.currentDestination?.id == dest }
    /**
     * Checks isShown before clicking, because performClick also fires on hidden views and would
     * let the test press a button a person could not see.
     */
    private fun click(a: Activity, id: Int) { val v = a.findViewById<View>(id); assertTrue("${a.resources.getResourceEntryName(id)} not shown", v.isShown); v.performClick(); idle() }
    /**
     * Reads any TextView, including EditText and drop-down fields, as a plain string.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Sets the text directly, with no key events.
     */
    private fun type(a: Activity, id: Int, value: String) = a.findViewById<EditText>(id).setText(value)
    /**
     * single() fails when no fragment of type T, or more than one, is attached under the nav host.
     */
    private inline fun <reified T : Fragment> sheet(a: Activity): T = host(a).childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The app's latest dialog says [message]; [button] (if given) is pressed. */
    private fun dialog(message: String, button: Int? = null) {
        // This is the most recently shown alert dialog, which may already be dismissed; the next
        // line asserts that it is still showing.
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("dialog gone: ${shadowOf(d).message}", d.isShowing)
        // The message must match exactly. button takes an AlertDialog.BUTTON_* constant, and null
        // leaves the dialog open.
        assertEquals(message, shadowOf(d).message.toString())
        button?.let { d.getButton(it).performClick(); idle() }
    }
    /**
     * Reads the text of a plain toast. Toasts with a custom view carry their text in that view,
     * which topToast reads instead.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /** The app's own top toast (CustomViewHelper). */
    private fun topToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTextView).text.toString()

    /** Dashboard card [name]'s count as shown. */
    private fun card(a: Activity, name: String): Int {
        // Waits for the card's label to appear. The count is then taken as the text that comes
        // right after the first occurrence of the label in visibleTexts order: ["Lead", "3", ...]
        // gives 3. toInt throws if that text is not a number.
        settle("card $name") { name in visibleTexts(shown(a).requireView()) }
        return visibleTexts(shown(a).requireView()).let { it[it.indexOf(name) + 1].toInt() }
    }

    /** Scrolls the visit list to the row showing all [texts] and opens it. */
    private fun openRow(a: Activity, vararg texts: String) {
        // Opens the list row whose visible texts include every one of the given texts.
        val list = a.findViewById<RecyclerView>(R.id.rvVisitList)
        // Only looks at rows currently attached to the RecyclerView. Rows scrolled off screen are
        // recycled and not searched.
        fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { visibleTexts(it).containsAll(texts.toList()) }
        // Waits until the adapter has items and at least one row has been laid out, so the scan
        // below has something to look at.
        settle("visits listed") { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        // Checks before each scroll and stops at the first match. It moves one position at a time
        // up to itemCount, idling 50 ms so each new position is laid out.
        for (i in 0 until list.adapter!!.itemCount) {
            if (row() != null) break
            list.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Fails with the wanted texts when no position in the list brings a matching row into
        // view.
        assertTrue("no row ${texts.toList()}", row() != null)
        // row() is searched again here because views can change after the last check.
        row()!!.performClick(); idle()
    }

    /** Visits tab, then the dashboard card [name]'s list. */
    private fun visitList(a: Activity, name: String) {
        // Clicks the bottom-navigation item's view directly rather than through a menu.
        a.findViewById<View>(R.id.visit_main_navigation).performClick()
        at(a, R.id.visitDashboardFragment)
        // Used only to wait for the card to appear; the count it returns is discarded.
        card(a, name)
        // Clicking the card's label opens that card's visit list.
        clickText(shown(a).requireView(), name)
        at(a, R.id.visitMainFragment)
    }

    /** Visits tab → New visit → the given type, on the customer screen. */
    private fun newVisit(a: Activity, type: String) {
        a.findViewById<View>(R.id.visit_main_navigation).performClick()
        at(a, R.id.visitDashboardFragment)
        // Waits until VisitHelper's shared reason metadata is non-empty before starting the
        // new-visit flow.
        settle("visit metadata") { VisitHelper.visitData.visitReasonMetaData.isNotEmpty() }
        click(a, R.id.fabNewVisit)
        at(a, R.id.visitAddOptionFragment)
        assertEquals("New Visit", title(a))
        // Waits for the visit type choices to be listed before clicking the requested one.
        settle("types") { visibleTexts(shown(a).requireView()).containsAll(listOf("Connector", "Lead")) }
        clickText(shown(a).requireView(), type)
        at(a, R.id.newVisitCustomerSelectionFragment)
    }

    /** The lookup button, then the customer's row in the list it opens. */
    private fun lookup(a: Activity, list: Int, name: String) {
        // Opens the customer list for the chosen type, picks the named row, and expects to return
        // to the customer step.
        click(a, R.id.fabLookupCustomer)
        at(a, list)
        settle("customers") { name in visibleTexts(shown(a).requireView()) }
        clickText(shown(a).requireView(), name)
        at(a, R.id.newVisitCustomerSelectionFragment)
    }

    /** Sets the app's time picker to [hour]:[minute] (by default two minutes from now) and presses OK. */
    private fun pickTime(a: Activity, hour: Int? = null, minute: Int = 0) {
        // The picker is the dialog fragment tagged "timePicker" in the activity's fragment
        // manager.
        click(a, R.id.etVisitTime)
        val picker = (a as AppCompatActivity).supportFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker
        // "Soon" means two minutes ahead, so the default time lies in the future.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        // With no hour given, both hour and minute come from soon and the minute argument is
        // ignored. With an hour given, the minute argument is used: pickTime(a, 0, 0) sets
        // midnight.
        picker.hour = hour ?: soon.get(Calendar.HOUR_OF_DAY); picker.minute = if (hour == null) soon.get(Calendar.MINUTE) else minute
        // Presses the picker's own OK button, found by the Material library's id.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        idle()
    }

    /** The date picker opens on today; the person confirms it. */
    private fun pickToday(a: Activity) {
        // The date picker is tagged "datePicker". Confirming without changing anything accepts the
        // date it opened on.
        click(a, R.id.etVisitDate)
        val picker = (a as AppCompatActivity).supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
    }

    /** Picks [choice] from the drop-down field [id] after checking it is offered, with exactly [offered] when given. */
    private fun pick(a: Activity, id: Int, choice: String, offered: List<String>? = null) {
        // Lists the drop-down's adapter items as strings. When offered is given, it must equal
        // them in the same order.
        val field = a.findViewById<MaterialAutoCompleteTextView>(id)
        val items = (0 until field.adapter.count).map { field.adapter.getItem(it).toString() }
        offered?.let { assertEquals(it, items) }
        assertTrue("$items", choice in items)
        // Passing false for filter sets the text without filtering, so the suggestion list does
        // not pop up.
        field.setText(choice, false)
    }

    /** The screen [a] opened for a result, brought up as the host brings it up. */
    private fun <T : Activity> opened(a: Activity, cls: Class<T>): Pair<Intent, T> {
        // Takes, and so consumes, the next activity started for a result. It checks its class,
        // then builds that activity from the very same intent and runs it through setup.
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(cls.name, asked.component!!.className)
        // The request intent is returned with the activity so answer can deliver the result to the
        // matching request.
        return asked to Robolectric.buildActivity(cls, asked).setup().get().also { idle() }
    }

    /** The finished screen's result goes back to [a]. */
    private fun answer(a: Activity, asked: Intent, from: Activity) {
        // The opened screen must have called finish. receiveResult then matches the asked intent
        // to its request code and passes the screen's result code and data to the requester.
        assertTrue(from.isFinishing)
        shadowOf(a).receiveResult(asked, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    // ---- what the phone does ----
    /** The phone answers Dexter's permission request as the person does; [rationale] is Android's "ask again later" state after a refusal. */
    private fun answerPermission(grant: Boolean, rationale: Boolean = false) {
        // The next started activity must be Dexter's permission activity; the last permission
        // request made from it is the one answered.
        val dexter = followStartedActivity()
        assertEquals("com.karumi.dexter.DexterActivity", dexter.javaClass.name)
        val asked = shadowOf(dexter).lastRequestedPermission
        // On grant, every requested permission is granted to the application. On refusal, each
        // permission's rationale state is set before the result arrives, so the value Dexter reads
        // reflects it.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        else asked.requestedPermissions.forEach { shadowOf(dexter.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
        // Every permission gets the same outcome, in an array matching the requested list's
        // length.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        idle()
    }

    /** The app's location explanation, then Android's permission question. */
    private fun allowLocation(grant: Boolean = true, rationale: Boolean = false) {
        // The latest dialog is the app's location explanation; its tvAction view is pressed before
        // Android's question is answered.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tvAction).performClick(); idle()
        answerPermission(grant, rationale)
    }

    /**
     * The application's LocationManager, whose shadow both feeds GPS fixes and switches location
     * services on and off in these tests.
     */
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The phone's GPS gets a fix. */
    private fun fix(lat: Double, lng: Double) {
        // The shadow stores the fix as the last known GPS location and passes it to listeners
        // registered for GPS. The timestamp is the current time and the accuracy 5 m.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f })
        idle()
    }

    // ---- the intern's other device: visits planned on the server ----
    private val http = OkHttpClient()
    /**
     * India's wall-clock time shifted by plusMinutes, in the server's "yyyy-MM-dd HH:mm:ss" form.
     * now(-5) is five minutes ago, and the result does not depend on the default zone.
     */
    private fun now(plusMinutes: Long = 0) = LocalDateTime.now(india.toZoneId()).plusMinutes(plusMinutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private val json = "application/json".toMediaType()

    /** Posts [body] to the visit endpoint [path] in a session of the intern's own. */
    private fun send(path: String, body: RequestBody): JSONObject {
        // Logs in again on every call. The password is sent as its SHA-256 digest in lowercase
        // hex, two characters per byte, so 64 characters. The "user" object of the reply supplies
        // the session.
        val me = JSONObject(http.newCall(Request.Builder().url(server.url() + "/InternPro/V1/ips/login").post(JSONObject().put("email", INTERN)
            .put("password", MessageDigest.getInstance("SHA-256").digest(INTERN_PASSWORD.toByteArray()).joinToString("") { "%02x".format(it) })
            .toString().toRequestBody(json)).build()).execute().body!!.string()).getJSONObject("user")
        // The visit call carries that login's sessionPasscode and id as the sessionPasscode and
        // userId headers.
        val res = http.newCall(Request.Builder().url(server.url() + "/ips/visit/v1/" + path).post(body)
            .header("sessionPasscode", me.getString("sessionPasscode")).header("userId", me.getString("id")).build()).execute()
        // The body is parsed before the status is checked, so a failure shows the server's reply.
        // A body that is not JSON throws instead.
        return JSONObject(res.body!!.string()).also { assertEquals(it.toString(), 200, res.code) }
    }

    /**
     * Every spot is placed in Mumbai, Maharashtra; only the street and coordinates vary.
     */
    private fun spot(street: String, lat: Double, lng: Double) = JSONObject().put("street", street).put("city", "Mumbai").put("state", "Maharashtra").put("latitude", lat).put("longitude", lng)

    /** A visit the intern planned elsewhere, to 5 SV Road; its id. */
    private fun planned(name: String, type: String, reason: String, start: String, mobile: String? = "9876500002"): String = send("add", MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("visit", null, JSONObject().put("fullname", name).put("mobileNumber", mobile).put("objectType", type)
            .put("existingVisitor", true).put("reason", reason).put("travelMode", "BIKE").put("startDatetime", start)
            .put("actualOrigin", spot("12 Link Road", 19.1364, 72.8296)).put("destination", spot("5 SV Road", 19.1197, 72.8468))
            .put("estimatedDistance", 2600).put("estimatedDuration", 320).toString().toRequestBody(json)).build())
        .getJSONObject("visit").getString("id")

    /**
     * Posts an empty JSON object to getAll and turns the reply's "visits" array into a list.
     */
    private fun myVisits(): List<JSONObject> = send("getAll", "{}".toRequestBody(json)).getJSONArray("visits").let { all -> (0 until all.length()).map(all::getJSONObject) }

    // ---- jobs 57–62 ----
    @Test
    fun internPlansALeadVisitAndCreatesIt() {
        val a = signInIntern()
        a.findViewById<View>(R.id.visit_main_navigation).performClick()
        at(a, R.id.visitDashboardFragment)
        // The Lead card's count before creating a visit, compared at the end with the count after.
        val leadsToday = card(a, "Lead")
        newVisit(a, "Lead")
        assertEquals("Lookup lead", text(a, R.id.tvCustomerName))
        lookup(a, R.id.internLeadFragment2, "Amit Kulkarni")
        assertEquals("Amit Kulkarni", text(a, R.id.tvLookedUpCustomerDetails))
        pickTime(a)
        // The Lead type offers exactly these three reasons, in this order.
        pick(a, R.id.actvVisitReason, "Collect documents", listOf("Introduce loan products", "Collect documents", "EMI collection"))
        click(a, R.id.bContinue)
        at(a, R.id.newVisitDestinationSelectionFragment)

        // the device's position becomes the origin
        allowLocation()
        // A fix 0.0001 degrees off 12 Link Road. DeviceGeocoder ranks that place nearest, so the
        // origin becomes its address line.
        fix(19.1363, 72.8297)
        settle("origin") { text(a, R.id.tvOriginAddress).startsWith("12 Link Road, Andheri West") }

        // the destination, from the lead's addresses on the server
        click(a, R.id.fabSearchDestinationAddress)
        // asked is the request intent, kept so the lookup's result can be passed back to it.
        val (asked, lookup) = opened(a, SearchedAddressLookUpActivity::class.java)
        assertEquals("Related Address", lookup.title)
        // A dialog appears when the lookup opens; its positive button is pressed before the
        // addresses are listed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        settle("addresses") { "22 Juhu Tara Road" in visibleTexts(lookup.window.decorView) }
        clickText(lookup.window.decorView, "22 Juhu Tara Road")
        answer(a, asked, lookup)
        // The chosen server address is shown as street, city, state, pin and country joined by
        // commas.
        assertEquals("22 Juhu Tara Road, Mumbai, Maharashtra, 400049, India", text(a, R.id.tvDestinationAddress))
        click(a, R.id.chipCar)
        click(a, R.id.bGetDirection)
        at(a, R.id.mapViewFragment)

        // the route preview: figures from the server's directions, the map snapshot, then on
        val sheet = sheet<MapViewFragment>(a).requireView()
        settle("route preview") { sheet.findViewById<View>(R.id.fbNavigate).isShown }
        // The preview's visible texts must be exactly these four, in this order.
        assertEquals(listOf("Route", "4.2 km", "6 min", "via direct route"), visibleTexts(sheet))
        val map = sheet.findViewById<ViewGroup>(R.id.mapFragment)
        // Draws the map container into a bitmap. At least one pixel must equal the route colour
        // resource exactly, so a single solid pixel of the line is enough.
        val drawn = Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888).also { map.draw(Canvas(it)) }
        val routeColour = ContextCompat.getColor(a, R.color.hf_blue)
        assertTrue("route drawn", (0 until drawn.width).any { x -> (0 until drawn.height).any { y -> drawn.getPixel(x, y) == routeColour } })
        sheet.findViewById<View>(R.id.fbNavigate).performClick(); idle()
        at(a, R.id.visitDetailCompleteViewFragment)
        val review = visibleTexts(shown(a).requireView())
        assertTrue(review.toString(), review.containsAll(listOf("Amit Kulkarni", "Lead", "Collect documents", "Car", "4.2 Km", "6 Min", "Create visit", "Cancel visit")))
        // The review shows the route as a bitmap drawable, which must be larger than 100 pixels on
        // each side.
        val route = (a.findViewById<ImageView>(R.id.mapViewImage).drawable as BitmapDrawable).bitmap
        assertTrue(route.width > 100 && route.height > 100)

        // the call button dials the lead; Cancel asks first
        click(a, R.id.fabCallButton)
        // The call button starts a dial intent whose data is a tel: URI with the lead's number.
        assertEquals("tel:9876500001", shadowOf(a).nextStartedActivity.data.toString())
        click(a, R.id.mbCancelVisit)
        // The positive answer to the cancel question leaves the review in place, as the next line
        // checks.
        dialog("Are you sure want to cancel the visit?", AlertDialog.BUTTON_POSITIVE)
        assertEquals(R.id.visitDetailCompleteViewFragment, host(a).navController.currentDestination?.id)

        // The server's count before creating, so the create can be shown to add exactly one visit.
        val before = myVisits().size
        click(a, R.id.mbLoggedIn)
        at(a, R.id.visitDashboardFragment)
        assertEquals("Visit created successfully", topToast())
        // Of all the visits, the new one is found by its reason and PENDING status.
        val created = myVisits().also { assertEquals(before + 1, it.size) }.first { it.optString("reason") == "Collect documents" && it.getString("status") == "PENDING" }
        assertEquals("Amit Kulkarni", created.getString("fullname"))
        assertEquals("CAR", created.getString("travelMode"))
        assertEquals("22 Juhu Tara Road", created.getJSONObject("destination").getString("street"))
        assertTrue(created.getJSONObject("routeAttachment").getString("publicUrl").isNotEmpty())
        // The dashboard's Lead card grows by one.
        assertEquals(leadsToday + 1, card(a, "Lead"))
    }

    @Test
    fun theCustomerStepAsksForEachMissingEntry() {
        val a = signInIntern()
        newVisit(a, "Connector")
        // Choosing "new" shows the name fields; with the first name empty, Continue complains
        // about it first.
        click(a, R.id.buttonNew)
        assertTrue("a new connector's name can be entered", a.findViewById<View>(R.id.etFirstName).isShown)
        click(a, R.id.bContinue)
        dialog(a.getString(R.string.please_enter_first_name), AlertDialog.BUTTON_POSITIVE)
        click(a, R.id.buttonExisting)
        click(a, R.id.bContinue)
        // Switching to "existing" with nobody looked up gives the lookup message next.
        dialog("Please lookup connector", AlertDialog.BUTTON_POSITIVE)
        lookup(a, R.id.connectorListFragment2, "Suresh Patil")
        click(a, R.id.bContinue)
        dialog(a.getString(R.string.please_enter_valid_visit_time), AlertDialog.BUTTON_POSITIVE)
        // Midnight lies earlier in the day than the current time. The app rejects it with a toast
        // and leaves the time field empty.
        pickTime(a, 0, 0)
        assertEquals("Visit cannot be made prior to the current date time", toast())
        assertEquals("", text(a, R.id.etVisitTime))
        pickTime(a)
        click(a, R.id.bContinue)
        dialog(a.getString(R.string.please_enter_visit_reason), AlertDialog.BUTTON_POSITIVE)
        pick(a, R.id.actvVisitReason, "Connector onboarding", listOf("Relationship meeting", "Connector onboarding"))

        // location services off: the app asks to turn them on; No goes back to the dashboard
        shadowOf(locationManager).setLocationEnabled(false)
        // With location services off, Continue raises the enable-location dialog, and its positive
        // button returns to the dashboard.
        click(a, R.id.bContinue)
        dialog("Please enable location service to continue visit creation.", AlertDialog.BUTTON_POSITIVE)
        at(a, R.id.visitDashboardFragment)
    }

    @Test
    fun theRouteStepTakesAnotherOriginAndAPlaceFromTheSearch() {
        val a = signInIntern()
        newVisit(a, "Connector")
        lookup(a, R.id.connectorListFragment2, "Suresh Patil")
        pickTime(a)
        pick(a, R.id.actvVisitReason, "Relationship meeting")
        click(a, R.id.bContinue)
        at(a, R.id.newVisitDestinationSelectionFragment)

        // refusing the location permission leaves the step
        allowLocation(grant = false, rationale = true)
        // A refusal in the ask-again state shows this toast and sends the person back to the
        // customer step, where Continue opens the route step again.
        assertEquals("Location permission is required to log Visits!", toast())
        at(a, R.id.newVisitCustomerSelectionFragment)
        click(a, R.id.bContinue)
        at(a, R.id.newVisitDestinationSelectionFragment)
        allowLocation()
        click(a, R.id.bGetDirection)
        // With permission granted but no GPS fix yet, asking for directions gives this dialog.
        dialog("Visit cannot be continued. Please ensure that all location permissions are obtained.", AlertDialog.BUTTON_POSITIVE)
        fix(19.1363, 72.8297)
        // Once a fix arrives, the origin search button becomes visible, which marks the origin as
        // set.
        settle("origin") { a.findViewById<View>(R.id.fabSearchOriginAddress).isShown }
        click(a, R.id.bGetDirection)
        dialog("Please select destination address", AlertDialog.BUTTON_POSITIVE)

        // another origin: the connector's addresses, narrowed by the search box
        click(a, R.id.fabSearchOriginAddress)
        // Here the negative button is the one that goes on to open the address lookup.
        dialog("Your current location is already selected as origin address. Would you like to change it?", AlertDialog.BUTTON_NEGATIVE)
        val (asked, lookup) = opened(a, SearchedAddressLookUpActivity::class.java)
        settle("addresses") { visibleTexts(lookup.window.decorView).containsAll(listOf("9 Marol Naka", "3 Station Road")) }
        // Searching "station" keeps "3 Station Road" and removes "9 Marol Naka".
        submitSearch(lookup, "station")
        settle("filtered") { "9 Marol Naka" !in visibleTexts(lookup.window.decorView) }
        clickText(lookup.window.decorView, "3 Station Road")
        answer(a, asked, lookup)
        assertEquals("3 Station Road, Pune, Maharashtra, 411001, India", text(a, R.id.tvOriginAddress))

        // the destination is not in the list: the last row searches places
        click(a, R.id.fabSearchDestinationAddress)
        val (asked2, lookup2) = opened(a, SearchedAddressLookUpActivity::class.java)
        settle("search row") { "Not in the list? Search the address on Google" in visibleTexts(lookup2.window.decorView) }
        clickText(lookup2.window.decorView, "Not in the list? Search the address on Google")
        // The lookup itself opens the places autocomplete screen for a result.
        val (asked3, places) = opened(lookup2, AutocompleteActivity::class.java)
        // The screen is read by position: its first child is the query field and its second the
        // results list.
        val screen = places.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (screen.getChildAt(0) as EditText).setText("MG Road"); idle()
        val found = screen.getChildAt(1) as ListView
        // The single result has the same text as the Pune place's address line in DeviceGeocoder.
        assertEquals(listOf("4 MG Road, Camp, Pune 411001"), (0 until found.adapter.count).map { found.adapter.getItem(it) })
        found.performItemClick(null, 0, 0); idle()
        // Results travel back innermost first: the places screen to the lookup, then the lookup to
        // the activity.
        answer(lookup2, asked3, places)
        answer(a, asked2, lookup2)
        // The text matches the Pune place's separate Address fields joined by commas, with the
        // house number and street shown apart.
        assertEquals("4, MG Road, Camp, Pune, Maharashtra, 411001, India", text(a, R.id.tvDestinationAddress))

        // the preview can be closed to change the plan
        click(a, R.id.bGetDirection)
        at(a, R.id.mapViewFragment)
        val sheet = sheet<MapViewFragment>(a).requireView()
        settle("route preview") { sheet.findViewById<View>(R.id.fbNavigate).isShown }
        // The distance only needs to end in " km" here, since the origin and destination differ
        // from the first test.
        assertTrue(sheet.findViewById<TextView>(R.id.tvDistance).text.endsWith(" km"))
        // The cancel card closes the preview and returns to the destination step with the plan
        // kept.
        sheet.findViewById<View>(R.id.cvCancel).performClick()
        at(a, R.id.newVisitDestinationSelectionFragment)

        // on the review, Cancel (after Yes) drops the plan and goes back to the dashboard
        click(a, R.id.bGetDirection)
        at(a, R.id.mapViewFragment)
        // The sheet is looked up again each time because navigating back and forward attaches a
        // new fragment.
        settle("route preview") { sheet<MapViewFragment>(a).requireView().findViewById<View>(R.id.fbNavigate).isShown }
        sheet<MapViewFragment>(a).requireView().findViewById<View>(R.id.fbNavigate).performClick()
        at(a, R.id.visitDetailCompleteViewFragment)
        val before = myVisits().size
        click(a, R.id.mbCancelVisit)
        dialog("Are you sure want to cancel the visit?", AlertDialog.BUTTON_NEGATIVE)
        at(a, R.id.visitDashboardFragment)
        // Cancelling from the review sends nothing to the server: the visit count is unchanged.
        assertEquals(before, myVisits().size)
    }

    // ---- jobs 63–64 ----
    @Test
    fun internCompletesAPendingVisitWithAPhotoAndPlansTheNext() {
        // Starting five minutes ago means the visit may be completed now.
        val id = planned("Priya Desai", "LEAD", "EMI collection", now(-5))
        // The fix is set before signing in; it lies 0.0001 degrees off 5 SV Road, which the
        // geocoder ranks nearest.
        fix(19.1198, 72.8467)
        val a = signInIntern()
        visitList(a, "Lead")
        openRow(a, "Priya Desai", "EMI collection")
        at(a, R.id.visitPendingViewFragment)
        allowLocation()
        settle("visit") { text(a, R.id.tvCustomerName) == "Priya Desai" }

        // Each submit stops at the next missing entry in turn: result, date, time, remark, then
        // attachment.
        click(a, R.id.bPendingSubmit)
        dialog("Please enter a valid result", AlertDialog.BUTTON_POSITIVE)
        pick(a, R.id.etVisitResult, "Another visit required", listOf("Another visit required", "Payment received - Full EMI", "PTP received", "Not interested"))
        // This result shows the fields for the next visit's date and time.
        assertTrue(a.findViewById<View>(R.id.anotherVisitDateTime).isShown)
        click(a, R.id.bPendingSubmit)
        dialog("Please enter new visit date", AlertDialog.BUTTON_POSITIVE)
        pickToday(a)
        click(a, R.id.bPendingSubmit)
        dialog("Please enter new visit time", AlertDialog.BUTTON_POSITIVE)
        pickTime(a)
        click(a, R.id.bPendingSubmit)
        dialog("Please enter remark", AlertDialog.BUTTON_POSITIVE)
        type(a, R.id.etRemark, "Asked for two more weeks")
        click(a, R.id.bPendingSubmit)
        dialog("Please Upload Attachment", AlertDialog.BUTTON_POSITIVE)

        // the onsite photo: camera permission, the camera, then the stamp of place and time
        click(a, R.id.cvPostAttachContainer)
        pickImage(a, camera = true)
        // The photo is read back from the app's external files directory. The pixel at (5, 5) must
        // have blue above 200, while the one at (5, 295) must not.
        val stamped = BitmapFactory.decodeFile(File(a.getExternalFilesDir(null), "HFFCFileDir/attachment.jpeg").path)
        assertTrue(Color.blue(stamped.getPixel(5, 5)) > 200 && Color.blue(stamped.getPixel(5, 295)) < 200)

        click(a, R.id.bPendingSubmit)
        // With "Another visit required", a successful submit opens the customer step for the
        // follow-up visit.
        at(a, R.id.newVisitCustomerSelectionFragment)
        assertEquals("Visit updated successfully", topToast())
        val done = myVisits().first { it.getString("id") == id }
        assertEquals("COMPLETED", done.getString("status"))
        assertEquals("Another visit required", done.getString("result"))
        assertEquals("Asked for two more weeks", done.getString("remark"))
        // The actual destination's street comes from the GPS fix geocoded near 5 SV Road.
        assertTrue(done.getJSONObject("actualDestination").getString("street").startsWith("5 SV Road, Vile Parle West"))
        assertTrue(done.getJSONObject("onsiteAttachment").getString("publicUrl").isNotEmpty())

        // the follow-up visit's form, prefilled; Up goes back to the list, where the visit shows completed
        assertEquals("Priya Desai", text(a, R.id.tvLookedUpCustomerDetails))
        assertEquals("EMI collection", text(a, R.id.actvVisitReason))
        assertTrue(text(a, R.id.etVisitTime).isNotEmpty())
        // Up is sent as the android.R.id.home menu item.
        shadowOf(a).clickMenuItem(android.R.id.home); idle()
        at(a, R.id.visitMainFragment)
        openRow(a, "Priya Desai", "COMPLETED")
        at(a, R.id.visitDetailCompleteViewFragment)
        settle("details") { text(a, R.id.tvVisitResult) == "Another visit required" }
        assertEquals("COMPLETED", text(a, R.id.tvVisitStatus))
        click(a, R.id.ivVisitSelfie)
        val photo = shadowOf(a).nextStartedActivity
        assertEquals(VisitAttachmentViewActivity::class.java.name, photo.component!!.className)
        // The photo viewer receives the server's public URL of the onsite attachment in the
        // "attachment" extra.
        assertEquals(done.getJSONObject("onsiteAttachment").getString("publicUrl"), photo.getStringExtra("attachment"))
        click(a, R.id.bViewVisitFullDetail)
        // Waits for the detail bottom sheet to attach; the visit's remark must appear in it.
        settle("more info") { host(a).childFragmentManager.fragments.any { it is VisitDetailViewBottomSheetFragment } }
        assertTrue(visibleTexts(sheet<VisitDetailViewBottomSheetFragment>(a).requireView()).contains("Asked for two more weeks"))
    }

    @Test
    fun aVisitCannotBeCompletedBeforeItsStart() {
        // Starts at 23:59:00 on today's date in India, so the visit is not yet due when the test
        // runs.
        planned("Suresh Patil", "CONNECTOR", "Connector onboarding", now().substring(0, 10) + " 23:59:00")
        // This fix is nearest 5 SV Road: a squared score of about 0.00116, against about 0.00322
        // for 12 Link Road.
        fix(19.1087, 72.8791)
        val a = signInIntern()
        visitList(a, "Connector")
        // with location services off the app asks to turn them on; No goes back to the list
        shadowOf(locationManager).setLocationEnabled(false)
        // With location services off, opening the pending visit raises this dialog, and its
        // positive button keeps the person on the list.
        openRow(a, "Suresh Patil", "Connector onboarding")
        dialog("Please enable all required location permission and services to continue visit completion.", AlertDialog.BUTTON_POSITIVE)
        at(a, R.id.visitMainFragment)
        shadowOf(locationManager).setLocationEnabled(true)
        openRow(a, "Suresh Patil", "Connector onboarding")
        at(a, R.id.visitPendingViewFragment)
        allowLocation()
        settle("visit") { text(a, R.id.tvCustomerName) == "Suresh Patil" }
        pick(a, R.id.etVisitResult, "Documents collected", listOf("Another visit required", "Documents collected"))
        // Unlike "Another visit required", this result keeps the follow-up date and time hidden.
        assertTrue(!a.findViewById<View>(R.id.anotherVisitDateTime).isShown)
        type(a, R.id.etRemark, "Came early")
        click(a, R.id.cvPostAttachContainer)
        pickImage(a, camera = true)
        click(a, R.id.bPendingSubmit)
        // The start appears as "d MMM yyyy" in English followed by 11:59 PM. No button is pressed,
        // so the dialog stays open at the end.
        dialog("You can't complete visit before " + now().substring(0, 10).let { LocalDate.parse(it) }.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)) + ", 11:59 PM.")
    }

    // ---- jobs 63 and 65, as a manager ----
    @Test
    fun managerViewsAnInternsPendingVisitAndExports() {
        // Starts 30 minutes ahead. The mobile is null, which org.json's put treats as removing the
        // key, so no number is sent.
        val start = now(30)
        planned("Priya Desai", "LEAD", "Introduce loan products", start, mobile = null)
        val a = signInRgm()
        a.findViewById<View>(R.id.visit_main_navigation).performClick()
        at(a, R.id.visitDashboardFragment)
        // Only waits for the All card, which shows the dashboard has loaded.
        card(a, "All")

        // export: its menu item stays hidden; opened, it asks and shows the server's answer
        settle("menu") { actionBarMenu(a).findItem(R.id.action_exportVisit) != null }
        // The export item is found in the action bar menu but stays hidden; MenuItemImpl.invoke
        // runs its action anyway.
        val export = actionBarMenu(a).findItem(R.id.action_exportVisit)
        assertTrue(!export.isVisible)
        (export as MenuItemImpl).invoke(); idle()
        dialog("Are you sure want to export visit", AlertDialog.BUTTON_POSITIVE)
        // After the positive answer, the test waits for a second dialog carrying the server's
        // reply.
        settle("export answer") { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().startsWith("The report of") }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.endsWith("will be mailed to rgm@internpro.test"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()

        clickText(shown(a).requireView(), "Lead")
        at(a, R.id.visitMainFragment)
        openRow(a, "Priya Desai", "Introduce loan products")
        at(a, R.id.visitDetailCompleteViewFragment)
        // The owner field shows the intern who planned the visit, not the signed-in manager.
        settle("details") { text(a, R.id.tvVisitOwnerData) == "Isha Nair" }
        assertEquals("PENDING", text(a, R.id.tvVisitStatus))
        // The manager is not shown the buttons for acting on the visit.
        assertTrue(!a.findViewById<View>(R.id.mbLogInButtons).isShown)
        click(a, R.id.tvEndPointer)
        // The estimated end is the start plus 5 minutes: a start of 14:30:00 reads "02:35 PM"
        // followed by the date.
        val end = LocalDateTime.parse(start, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).plusMinutes(5)
        dialog("Estimate end time is " + end.format(DateTimeFormatter.ofPattern("hh:mm a, d MMM yyyy", Locale.ENGLISH)), AlertDialog.BUTTON_POSITIVE)
        click(a, R.id.fabCallButton)
        // The visit was planned without a mobile number, so the call button shows this message.
        dialog("No mobile number found")
    }
}
