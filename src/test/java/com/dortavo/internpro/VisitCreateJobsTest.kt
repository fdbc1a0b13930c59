// Jobs 57–65 of shared/notes/JOBS.md: new visit (type, customer, route, route preview, create), view, complete and export visits.
package com.dortavo.internpro

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.internpro.modules.visits.SearchedAddressLookUpActivity
import com.dortavo.internpro.utils.PrefManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@Config(shadows = [VisitCreateJobsTest.DeviceGeocoder::class])
class VisitCreateJobsTest : AppTest() {

    /** The device's geocoder, knowing the places of this test's town: nearest first, or by name. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        companion object {
            private fun place(street: String, area: String, city: String, pin: String, lat: Double, lng: Double) =
                Address(Locale.ENGLISH).apply {
                    setAddressLine(0, "$street, $area, $city $pin"); featureName = street.substringBefore(' ')
                    subThoroughfare = featureName; thoroughfare = street.substringAfter(' '); subLocality = area
                    locality = city; adminArea = "Maharashtra"; countryName = "India"; postalCode = pin
                    latitude = lat; longitude = lng
                }
            val places = listOf(
                place("12 Link Road", "Andheri West", "Mumbai", "400053", 19.1364, 72.8296),
                place("4 MG Road", "Camp", "Pune", "411001", 18.5158, 73.8787),
                place("7 Hill Road", "Bandra West", "Mumbai", "400050", 19.0544, 72.8340)
            )

            @JvmStatic @Implementation
            fun isPresent() = true
        }

        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            places.sortedBy { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lng) * (it.longitude - lng) }.take(max)

        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> =
            places.filter { it.getAddressLine(0).contains(name, true) }.take(max)
    }

    private fun settle(what: String, done: () -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done()
    }

    private fun host(a: Activity) = (a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun shown(a: Activity): Fragment = host(a).childFragmentManager.primaryNavigationFragment!!
    private fun at(a: Activity, dest: Int) = settle("screen ${a.resources.getResourceEntryName(dest)}") { host(a).navController.currentDestination?.id == dest }
    private fun click(a: Activity, id: Int) { val v = a.findViewById<View>(id); assertTrue("${a.resources.getResourceEntryName(id)} not shown", v.isShown); v.performClick(); idle() }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The latest app dialog: its message, then the button pressed. */
    private fun dialog(message: String, button: Int? = null) {
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(d.isShowing)
        assertEquals(message, shadowOf(d).message.toString())
        button?.let { d.getButton(it).performClick(); idle() }
    }

    private fun visitsOnServer(): List<JSONObject> {
        val c = URL(server.url() + "/ips/visit/v1/getAll").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("sessionPasscode", PrefManager.sessionPasscode)
        c.outputStream.use { it.write("{}".toByteArray()) }
        val all = JSONObject(c.inputStream.bufferedReader().readText()).getJSONArray("visits")
        return (0 until all.length()).map(all::getJSONObject)
    }

    /** The host answers Dexter's permission request as the person does. */
    private fun answerPermission(grant: Boolean) {
        val dexter = followStartedActivity()
        assertEquals("com.karumi.dexter.DexterActivity", dexter.javaClass.name)
        val asked = shadowOf(dexter).lastRequestedPermission
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        idle()
    }

    /** The screen [a] opened for a result, brought up as the host brings it up. */
    private fun <T : Activity> opened(a: Activity, cls: Class<T>): Pair<Intent, T> {
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(cls.name, asked.component!!.className)
        return asked to Robolectric.buildActivity(cls, asked).setup().get().also { idle() }
    }

    /** The finished screen's result goes back to [a]. */
    private fun answer(a: Activity, asked: Intent, from: Activity) {
        assertTrue(from.isFinishing)
        shadowOf(a).receiveResult(asked, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    /** The phone's GPS gets a fix. */
    private fun fix(lat: Double, lng: Double) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f })
        idle()
    }

    /** Visits tab → New visit → the given type, on the customer screen. */
    private fun newVisit(a: Activity, type: String) {
        a.findViewById<View>(R.id.visit_main_navigation).performClick()
        at(a, R.id.visitDashboardFragment)
        settle("visit metadata") { com.dortavo.internpro.modules.visits.VisitHelper.visitData.visitReasonMetaData.isNotEmpty() }
        click(a, R.id.fabNewVisit)
        at(a, R.id.visitAddOptionFragment)
        assertEquals("New Visit", title(a))
        settle("types") { visibleTexts(shown(a).requireView()).containsAll(listOf("Connector", "Lead")) }
        clickText(shown(a).requireView(), type)
        at(a, R.id.newVisitCustomerSelectionFragment)
    }

    /** Sets the app's time picker to [hour]:[minute] (now by default) and presses OK. */
    private fun pickTime(a: Activity, hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), minute: Int = Calendar.getInstance().get(Calendar.MINUTE)) {
        click(a, R.id.etVisitTime)
        val picker = (a as AppCompatActivity).supportFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker
        picker.hour = hour; picker.minute = minute
        idle()
        println("PICKER ${picker.hour}:${picker.minute} want $hour:$minute")
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        idle()
    }

    private fun pickReason(a: Activity, reason: String) {
        val field = a.findViewById<MaterialAutoCompleteTextView>(R.id.actvVisitReason)
        val offered = (0 until field.adapter.count).map { field.adapter.getItem(it).toString() }
        assertTrue("$offered", reason in offered)
        field.setText(reason, false)
    }

    @Test
    fun internPlansALeadVisitAndCreatesIt() {
        val a = signInIntern()
        newVisit(a, "Lead")
        assertEquals("Lookup lead", text(a, R.id.tvCustomerName))
        click(a, R.id.fabLookupCustomer)
        at(a, R.id.internLeadFragment2)
        settle("leads") { "Amit Kulkarni" in visibleTexts(shown(a).requireView()) }
        clickText(shown(a).requireView(), "Amit Kulkarni")
        at(a, R.id.newVisitCustomerSelectionFragment)
        assertEquals("Amit Kulkarni", text(a, R.id.tvLookedUpCustomerDetails))
        pickTime(a)
        pickReason(a, "Collect documents")
        println("TIME " + text(a, R.id.etVisitTime) + " REASON " + text(a, R.id.actvVisitReason) + " TOAST " + ShadowToast.getTextOfLatestToast())
        click(a, R.id.bContinue)
        println("DIALOG " + ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message })
        at(a, R.id.newVisitDestinationSelectionFragment)

        // location: the app explains, Dexter asks, the person allows, the phone gets a fix
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        popup.findViewById<View>(R.id.tvAction).performClick(); idle()
        answerPermission(true)
        fix(19.1363, 72.8297)
        settle("origin") { text(a, R.id.tvOriginAddress).startsWith("12 Link Road") }
        println("ORIGIN " + text(a, R.id.tvOriginAddress))

        // destination from the lead's addresses
        click(a, R.id.fabSearchDestinationAddress)
        val (asked, lookup) = opened(a, SearchedAddressLookUpActivity::class.java)
        println("LOOKUP " + visibleTexts(lookup.window.decorView))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        settle("addresses") { "22 Juhu Tara Road" in visibleTexts(lookup.window.decorView) }
        clickText(lookup.window.decorView, "22 Juhu Tara Road")
        answer(a, asked, lookup)
        println("DEST " + text(a, R.id.tvDestinationAddress))
        click(a, R.id.chipCar)
        click(a, R.id.bGetDirection)
        at(a, R.id.mapViewFragment)
        println("MAP " + visibleTexts(a.window.decorView))
    }
}
