// Jobs 52–56 of shared/notes/JOBS.md: visit dashboard, advance filter, visit list by type, daily view, pick an intern.
package com.dortavo.internpro

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortavo.internpro.modules.advancefilter.AdvanceFilterMainActivity
import com.dortavo.internpro.modules.visits.VisitDetailCompleteViewFragmentArgs
import com.google.android.material.datepicker.MaterialDatePicker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Drives the visits screens end to end under Robolectric: each test first creates visits on the
 * backend over HTTP as the intern account, then signs in, opens the Visits tab and works through
 * the dashboard, lists, daily view and intern picker by clicks, checking the texts that rows and
 * views show. The screen helpers read views only from the navigation host's primary fragment, so
 * they follow whichever screen is on top. The filter screen is a separate activity that
 * Robolectric does not start by itself: openFilter builds it from the intent the host asked to
 * start, and handBack returns its result, so each filter change goes open, choose, Apply or back,
 * then hand back, in that order. Dates are checked against the day in India held in today.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisitListJobsTest : AppTest() {
    /** "Today" of the app's filters is the day in India. */
    private val today = LocalDate.now(ZoneId.of("Asia/Kolkata"))

    // ---- the screen, as a person sees it ----
    private fun shown(a: Activity): Fragment =
        ((a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    /**
     * at waits until the host's NavController is on dest; the label uses the resource entry name,
     * so a failed wait names the screen it expected.
     */
    private fun at(a: Activity, dest: Int) = waitUntil("screen ${a.resources.getResourceEntryName(dest)}") { hostNav(a).currentDestination?.id == dest }
    /**
     * Ids are looked up only inside the top fragment's view, not the activity's, so views on the
     * bottom navigation or the action bar need their own lookups.
     */
    private fun view(a: Activity, id: Int): View = shown(a).requireView().findViewById(id)
    /**
     * The id must belong to a TextView or a subclass; any other view fails the cast.
     */
    private fun text(a: Activity, id: Int) = (view(a, id) as TextView).text.toString()
    /**
     * Back goes through the dispatcher, as the system back does, and idle runs before the next
     * lookup so the popped screen is gone.
     */
    private fun back(a: Activity) { (a as AppCompatActivity).onBackPressedDispatcher.onBackPressed(); idle() }

    /** The rows a list shows, laid out as on a tall screen. */
    private fun rows(list: RecyclerView): List<View> {
        // The list is measured 1080 px wide and at least 20000 px tall, so it binds rows until
        // that height is filled; a list already taller keeps its own height. For example, a 25-row
        // page of 200 px rows needs 5000 px and is laid out whole.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height.coerceAtLeast(20000), View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, list.height.coerceAtLeast(20000))
        // Only laid-out children come back, in top-to-bottom order; rows below the laid-out height
        // are not among them.
        return (0 until list.childCount).map(list::getChildAt)
    }
    /**
     * Each row becomes its visible texts joined with " | ", such as "Dash Connector | COMPLETED |
     * ...", so the checks below rely on the order of texts inside a row.
     */
    private fun rowTexts(a: Activity, id: Int) = rows(view(a, id) as RecyclerView).map { visibleTexts(it).joinToString(" | ") }
    private fun tapRow(a: Activity, id: Int, text: String) {
        // The first row with any text containing text as a substring is taken; first throws when
        // no row matches.
        val row = rows(view(a, id) as RecyclerView).first { r -> visibleTexts(r).any { text in it } }
        // The click goes to the matching text inside the row, not to the row view.
        clickText(row, visibleTexts(row).first { text in it })
    }

    /** Card name -> count, as the dashboard shows them. */
    private fun cards(a: Activity) = rowTexts(a, R.id.VisitDashboardRecyclerView).associate { it.split(" | ").let { t -> t[0] to t.getOrElse(1) { "" } } }
    /**
     * cards keys each dashboard row by its first text and takes the second as the count, or ""
     * when a row has only one text; a missing card fails on !! and a blank count fails in toInt.
     */
    private fun count(a: Activity, card: String) = cards(a)[card]!!.toInt()

    /** Opens the Visits item of the bottom navigation and waits for the dashboard's cards. */
    private fun visitsTab(a: Activity) {
        // The navigation item is found in the activity, since it lies outside the shown fragment.
        a.findViewById<View>(R.id.visit_main_navigation).performClick()
        dashboardLoaded(a)
    }
    private fun dashboardLoaded(a: Activity) {
        // The destination is awaited first and then at least one card, since the cards can appear
        // after the screen is shown.
        at(a, R.id.visitDashboardFragment)
        waitUntil("dashboard cards") { cards(a).isNotEmpty() }
    }

    private fun menu(a: Activity, id: Int) = actionBarMenu(a).findItem(id)

    /**
     * The badge counts as on only when filterCount inside the filter action's view is VISIBLE;
     * INVISIBLE and GONE both read as off.
     */
    private fun badge(a: Activity) = menu(a, R.id.filter).actionView!!.findViewById<View>(R.id.filterCount).visibility == View.VISIBLE

    /** A person pulls the screen down: SwipeRefreshLayout calls its listener. */
    private fun pullToRefresh(a: Activity) {
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, skipping the gesture and spinner; getDeclaredField throws if the field
        // is absent. Nothing is awaited here, so callers use waitUntil.
        val srl = view(a, R.id.swipeRefreshLayout) as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Taps the filter action, brings up AdvanceFilterMainActivity as the host does and returns it. */
    private fun openFilter(a: Activity): AdvanceFilterMainActivity {
        menu(a, R.id.filter).actionView!!.performClick()
        // The shadow records the intent passed to startActivityForResult; taking it consumes it,
        // and the filter activity is built from that same intent so it gets the extras the host
        // set.
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(AdvanceFilterMainActivity::class.java, asked).setup().get().also { idle() }
    }
    /** The host hands the filter screen's result back to the screen that asked for it. */
    private fun handBack(a: Activity, filter: Activity) {
        // The filter must have finished before its result is handed back; receiveResult matches
        // the original intent to its request and delivers the code and data to the host.
        assertTrue(filter.isFinishing)
        shadowOf(a).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        idle()
    }
    /** Picks [choice] from the date dropdown and presses Apply. */
    private fun applyFilter(a: Activity, choice: String? = null, status: Int? = null) {
        val f = openFilter(a)
        if (choice != null) f.findViewById<AutoCompleteTextView>(R.id.etVisitDate).apply {
            showDropDown()
            // The item is clicked through the popup, as a tap would, so the adapter's item click
            // listener runs, which setting the text alone would not do; first throws if choice is
            // not offered, and performItemClick gives false when no listener is set.
            val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(this) as ListPopupWindow
            assertTrue(popup.performItemClick((0 until adapter.count).first { adapter.getItem(it) == choice }))
        }
        // status is the view id of a status button, clicked after the date choice.
        status?.let { f.findViewById<View>(it).performClick() }
        // With Custom, each date field opens a picker tagged "datePicker"; confirming without
        // touching the calendar accepts its opening selection.
        if (choice == "Custom") for (field in listOf(R.id.etVisitStartDate, R.id.etVisitEndDate)) {
            // idle lets the picker be added before it is looked up by tag.
            f.findViewById<View>(field).performClick(); idle()
            val picker = f.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment
            // idle after confirming dismisses this picker before the second field looks up the
            // same tag.
            picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick(); idle()
        }
        f.findViewById<View>(R.id.mbApplyFilter).performClick()
        handBack(a, f)
    }

    // ---- what the intern's other device does: visits planned (and completed) on the server ----
    private fun call(path: String, body: RequestBody, user: JSONObject? = null, method: String = "POST"): JSONObject = OkHttpClient().newCall(
        Request.Builder().url(server.url() + path).method(method, body).apply {
            // The session passcode and user id headers go on only when a user is given; login
            // itself is sent without them.
            user?.let { header("sessionPasscode", it.getString("sessionPasscode")).header("userId", it.getString("id")) }
        }.build()
    ).execute().use { JSONObject(it.body!!.string()) }
    private fun json(s: String) = s.toRequestBody("application/json".toMediaType())
    /**
     * The password is sent as a lowercase hex SHA-256 digest, 64 characters; "%02x" gives each
     * byte two digits, so a byte of -1 becomes "ff".
     */
    private fun login(email: String, password: String) = call("/InternPro/V1/ips/login", json(JSONObject().put("email", email)
        .put("password", MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }).toString())).getJSONObject("user")
    /**
     * lazy logs in on the first planVisit; JUnit makes a new test instance for each test, so each
     * test logs in at most once.
     */
    private val intern by lazy { login(INTERN, INTERN_PASSWORD) }

    private fun planVisit(name: String, type: String, day: LocalDate = today, complete: Boolean = false, metres: Int = 4000, time: String = "10:00:00"): String {
        // Origin and destination are the same place, and the street carries the name, so rows can
        // be found by "1 <name> Road".
        val place = """{"street":"1 $name Road","city":"Mumbai","latitude":19.1,"longitude":72.8}"""
        // Values are spliced raw into the JSON, so names must not contain quotes; LocalDate prints
        // as ISO year-month-day, so startDatetime reads day then time.
        val visit = call("/ips/visit/v1/add", json("""{"fullname":"$name","mobileNumber":"9876500001","objectType":"$type","reason":"Relationship meeting",
            "startDatetime":"$day $time","travelMode":"BIKE","origin":$place,"destination":$place,"estimatedDistance":$metres,"estimatedDuration":600}"""), intern)
            .getJSONObject("visit")
        // Completing sends the visit object returned by add, with a result put into it, plus a
        // three-byte image as a multipart PATCH.
        if (complete) call("/ips/visit/v1/update", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("visit", visit.put("result", "PTP received").toString())
            .addFormDataPart("image", "attachment.jpeg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).build(), intern, "PATCH")
        // The id is the server's id of the new visit, read from the add response.
        return visit.getString("id")
    }

    @Test
    fun internDashboardCountsTodaysVisitsAndRefreshes() {
        planVisit("Dash Lead", "LEAD", time = "18:00:00")
        planVisit("Dash Connector", "CONNECTOR", complete = true, time = "18:00:00")
        val home = signInIntern()
        visitsTab(home)
        val before = cards(home)
        // The cards and their order are checked exactly; the message prints all cards on failure.
        assertEquals(before.toString(), listOf("All", "Connector", "Lead", "My View"), before.keys.toList())
        // All must equal the sum of the two type cards.
        assertEquals(count(home, "All"), count(home, "Connector") + count(home, "Lead"))
        assertTrue(count(home, "Lead") >= 1 && count(home, "Connector") >= 1)
        // Day without a leading zero and an English short month; both ends of Today are the same
        // day.
        val day = DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH).format(today)
        assertEquals("Today ($day - $day)", text(home, R.id.tvVisitDateTime))
        assertEquals("Visits", title(home))
        // With the default Today filter the badge is off.
        assertFalse(badge(home))

        planVisit("Dash Lead 2", "LEAD", time = "18:00:00")
        pullToRefresh(home)
        // After the pull, Lead must rise by exactly one over the first reading, and All with it.
        waitUntil("refreshed counts") { count(home, "Lead") == before["Lead"]!!.toInt() + 1 }
        assertEquals(count(home, "All"), before["All"]!!.toInt() + 1)
        view(home, R.id.fabNewVisit).performClick()
        at(home, R.id.visitAddOptionFragment)
        back(home)

        // Coming back to the dashboard, its cards are awaited again before counts are read.
        dashboardLoaded(home)
        val all = count(home, "All")
        tapRow(home, R.id.VisitDashboardRecyclerView, "All")
        at(home, R.id.visitMainFragment)
        // One page holds 25 rows, so the list shows min(all, 25): all = 30 gives 25 rows, all = 3
        // gives 3.
        waitUntil("the day's visits, latest first") { rowTexts(home, R.id.rvVisitList).size == minOf(all, 25) }
        // A completed visit shows its name first and COMPLETED second.
        assertTrue(rowTexts(home, R.id.rvVisitList).any { it.startsWith("Dash Connector | COMPLETED") })
        planVisit("Dash Lead 3", "LEAD", time = "19:00:00")
        pullToRefresh(home)
        waitUntil("the refreshed list") { rowTexts(home, R.id.rvVisitList).any { it.startsWith("Dash Lead 3 | PENDING") } }
        view(home, R.id.fabNewVisit).performClick()
        at(home, R.id.visitAddOptionFragment)
        back(home)
        // A pending visit in the list opens the pending view.
        tapRow(home, R.id.rvVisitList, "Dash Lead 2")
        at(home, R.id.visitPendingViewFragment)
    }

    @Test
    fun filterNarrowsTheDashboardAndItsListsAndCancelKeepsIt() {
        // Yesterday is counted back from the India day.
        val yesterday = today.minusDays(1)
        planVisit("Yesterday Lead A", "LEAD", yesterday)
        planVisit("Yesterday Lead B", "LEAD", yesterday, complete = true)
        val home = signInIntern()
        visitsTab(home)

        val f = openFilter(home)
        // The date choices are exactly these four, in this order, and no status buttons show when
        // opened from the dashboard.
        assertEquals(listOf("Today", "Yesterday", "Last 7 days", "Custom"), f.findViewById<AutoCompleteTextView>(R.id.etVisitDate).adapter.let { ad -> (0 until ad.count).map { ad.getItem(it) } })
        assertFalse(f.findViewById<View>(R.id.statusContainer).isShown)
        // Backing out finishes the filter; handing that result back keeps the Today filter.
        back(f)
        handBack(home, f)
        assertTrue(text(home, R.id.tvVisitDateTime).startsWith("Today ("))

        applyFilter(home, "Yesterday")
        val day = DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH).format(yesterday)
        assertEquals("Yesterday ($day - $day)", text(home, R.id.tvVisitDateTime))
        assertTrue(badge(home))
        // The counts are exact, so they hold only while the server has no other visits of
        // yesterday for this intern; My View is left out of the comparison.
        waitUntil("yesterday's counts") { cards(home).filterKeys { it != "My View" } == mapOf("All" to "2", "Connector" to "0", "Lead" to "2") }

        tapRow(home, R.id.VisitDashboardRecyclerView, "Connector")
        at(home, R.id.visitMainFragment)
        // No connectors were planned for yesterday, so the list shows its empty state.
        waitUntil("empty state") { view(home, R.id.tvNoDataFound).isShown }
        back(home); dashboardLoaded(home)

        applyFilter(home, "Custom")
        // The pickers open on the first of this month and on today; confirming takes those days.
        val picked = { ms: Long -> DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH).format(Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC)) }
        // Picker days are UTC midnight millis, so they are formatted in UTC; the custom header has
        // no "Custom (" prefix, unlike Today and Yesterday.
        assertEquals(picked(MaterialDatePicker.thisMonthInUtcMilliseconds()) + " - " + picked(MaterialDatePicker.todayInUtcMilliseconds()), text(home, R.id.tvVisitDateTime))
    }

    @Test
    fun listOfATypeFiltersByStatusAndPages() {
        val done = planVisit("Done Connector", "CONNECTOR", complete = true)
        // One completed and 26 pending connectors: the pending ones fill more than one 25-row
        // page.
        repeat(26) { planVisit("Page Connector $it", "CONNECTOR") }
        val home = signInIntern()
        visitsTab(home)
        tapRow(home, R.id.VisitDashboardRecyclerView, "Connector")
        at(home, R.id.visitMainFragment)
        assertEquals("My Visits", title(home))
        val list = view(home, R.id.rvVisitList) as RecyclerView
        waitUntil("first page") { list.adapter!!.itemCount == 25 }

        applyFilter(home, status = R.id.buttonCompleted)
        // Every row shown must carry COMPLETED, and the list must not be empty.
        waitUntil("completed only") { rowTexts(home, R.id.rvVisitList).let { it.isNotEmpty() && it.all { r -> "COMPLETED" in r } } }
        assertTrue(badge(home))
        tapRow(home, R.id.rvVisitList, "Done Connector")
        at(home, R.id.visitDetailCompleteViewFragment)
        // The completed view's arguments carry the visit whose id was returned by planVisit.
        assertEquals(done, VisitDetailCompleteViewFragmentArgs.fromBundle(shown(home).requireArguments()).visitDetail.id)
        back(home)
        at(home, R.id.visitMainFragment)

        // 25 a page: scrolling to the end of the first page brings the next.
        applyFilter(home, status = R.id.buttonPending)
        waitUntil("pending, first page") { list.adapter!!.itemCount == 25 && rowTexts(home, R.id.rvVisitList).all { "PENDING" in it } }
        // The list is laid out again at 800 px so it can scroll; 400 px steps go on until it
        // cannot scroll further, and reaching the end is what asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        while (list.canScrollVertically(1)) list.scrollBy(0, 400)
        waitUntil("next page") { list.adapter!!.itemCount > 25 }
        assertTrue(rowTexts(home, R.id.rvVisitList).all { "PENDING" in it })
    }

    @Test
    fun dailyViewTotalsADaysCompletedVisits() {
        // This day is three days back in the JVM's zone, not counted from the India day.
        val day = LocalDate.now().minusDays(3)
        // 4170 m plus 5890 m is 10060 m, shown as "10.1 km"; each visit takes 600 s, so 20 min;
        // the pending visit counts in neither total.
        planVisit("Daily One", "LEAD", day, complete = true, metres = 4170)
        planVisit("Daily Two", "CONNECTOR", day, complete = true, metres = 5890)
        planVisit("Daily Pending", "LEAD", day)
        val home = signInIntern()
        visitsTab(home)
        tapRow(home, R.id.VisitDashboardRecyclerView, "My View")
        at(home, R.id.visitMyViewFragment)
        assertEquals("My daily view", title(home))
        fun pickDay(daysBack: Int) {
            val strip = view(home, R.id.rvDateSelector) as RecyclerView
            // The cell for daysBack is at position 29 - daysBack: 3 back is 26, 29 back is 0;
            // scrolling and then laying out makes its holder exist, without which
            // findViewHolderForAdapterPosition gives null.
            strip.scrollToPosition(29 - daysBack); rows(strip)
            strip.findViewHolderForAdapterPosition(29 - daysBack)!!.itemView.findViewById<View>(R.id.cvDateContainer).performClick()
        }
        pickDay(3)
        waitUntil("the day's visits") { text(home, R.id.tvTotalVisits) == "2" }
        assertEquals("10.1 km", text(home, R.id.tvTotolDistance))
        assertEquals("20 min", text(home, R.id.tvTotalDuration))
        // Rows are matched by street, since both completed visits must appear.
        assertEquals(2, rowTexts(home, R.id.rvMyVisitView).count { "1 Daily One Road" in it || "1 Daily Two Road" in it })

        // 29 days back has no visits of this intern planned by these tests.
        pickDay(29)
        waitUntil("an empty day") { view(home, R.id.tvNoDataFound).isShown }
        assertEquals("0", text(home, R.id.tvTotalVisits))

        pickDay(3)
        waitUntil("the day's visits") { rowTexts(home, R.id.rvMyVisitView).size == 2 }
        tapRow(home, R.id.rvMyVisitView, "1 Daily One Road, Mumbai")
        at(home, R.id.visitDetailCompleteViewFragment)
    }

    @Test
    fun managerPicksAnInternAndSeesTheirDashboardThenGoesHome() {
        val rgm = login(RGM, RGM_PASSWORD)
        // nanoTime makes each new intern's email unique between runs; the returned user id is then
        // used to activate that intern.
        val added = call("/InternPro/V1/ips/addIntern", json("""{"name":"Kabir Rao","email":"kabir${System.nanoTime()}@internpro.test","mobileNumber":"9820001234"}"""), rgm)
        call("/InternPro/V1/ips/activateIntern", json("""{"id":"${added.getJSONObject("user").getString("id")}"}"""), rgm)
        // These visits are planned as the intern account, so they appear in that intern's
        // dashboard below.
        planVisit("Team Lead", "LEAD")
        planVisit("Team Done", "CONNECTOR", complete = true)

        val home = signInRgm()
        visitsTab(home)
        // A manager's dashboard has an Intern card in place of My View, and no new-visit button.
        assertEquals(listOf("All", "Connector", "Lead", "Intern"), cards(home).keys.toList())
        assertFalse(view(home, R.id.fabNewVisit).isShown)
        tapRow(home, R.id.VisitDashboardRecyclerView, "Intern")
        at(home, R.id.listViewDataFragment)
        waitUntil("interns") { rowTexts(home, R.id.rvMetaDataListView).size >= 2 }
        // Intern rows read as an initial and the name.
        assertTrue(rowTexts(home, R.id.rvMetaDataListView).toString(), rowTexts(home, R.id.rvMetaDataListView).containsAll(listOf("I | Isha Nair", "K | Kabir Rao")))

        submitSearch(home, "zzz")
        assertEquals(0, rowTexts(home, R.id.rvMetaDataListView).size)
        // An all-capitals query still finds the mixed-case name.
        submitSearch(home, "ISHA")
        assertEquals(listOf("I | Isha Nair"), rowTexts(home, R.id.rvMetaDataListView))

        tapRow(home, R.id.rvMetaDataListView, "Isha Nair")
        dashboardLoaded(home)
        assertEquals("Dashboard of Isha Nair", text(home, R.id.tvViewOfName))
        assertEquals("User Dashboard", title(home))
        assertEquals(listOf("All", "Connector", "Lead", "My View"), cards(home).keys.toList())
        assertTrue(count(home, "Lead") >= 1)
        // The filter action is hidden while viewing an intern's dashboard.
        assertFalse(menu(home, R.id.filter).isVisible)

        // An intern's list: no filter, the owner on each row, and a pending visit opens its detail, not completion.
        tapRow(home, R.id.VisitDashboardRecyclerView, "Lead")
        at(home, R.id.visitMainFragment)
        assertEquals("User Visits", title(home))
        waitUntil("the intern's leads") { rowTexts(home, R.id.rvVisitList).any { it.startsWith("Team Lead | PENDING") } }
        assertTrue(rowTexts(home, R.id.rvVisitList).all { "Owner: Isha Nair" in it })
        assertFalse(menu(home, R.id.filter).isVisible)
        tapRow(home, R.id.rvVisitList, "Team Lead")
        at(home, R.id.visitDetailCompleteViewFragment)
        // The first back leaves the detail, the second the list.
        back(home); back(home)
        dashboardLoaded(home)

        tapRow(home, R.id.VisitDashboardRecyclerView, "My View")
        at(home, R.id.visitMyViewFragment)
        assertEquals("Intern daily view", title(home))
        waitUntil("the intern's completed visits") { rowTexts(home, R.id.rvMyVisitView).any { "1 Team Done Road" in it } }
        back(home)
        dashboardLoaded(home)

        (menu(home, R.id.action_home) as MenuItemImpl).invoke()
        dashboardLoaded(home)
        waitUntil("own dashboard") { cards(home).keys.toList() == listOf("All", "Connector", "Lead", "Intern") }
        // Back on the manager's own dashboard, the name header is hidden.
        assertFalse(view(home, R.id.tvViewOfName).isShown)
    }
}
