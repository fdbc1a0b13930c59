// Jobs 48 (manager dashboard), 49 (intern list), 50 (add intern), 51 (legacy intern detail) of shared/notes/JOBS.md.
package com.dortavo.internpro

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.customviews.AppProgressDialog
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.utils.PrefManager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Checks the manager side against the live test server: dashboard totals and charts, the intern
 * list with its tabs, search and branch filter, the add-intern flow, and the intern detail.
 * Expected values are read from the server through ask, not written into the test.
 */
class ManagerJobsTest : AppTest() {
    /**
     * The cast fails for any activity other than ManagerMainActivity.
     */
    private fun host(a: Activity) = (a as ManagerMainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun dest(a: Activity) = host(a).navController.currentDestination?.id
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    /**
     * Robolectric's clickMenuItem invokes the options menu item with that id as a selection would.
     */
    private fun menu(a: Activity, id: Int) { shadowOf(a).clickMenuItem(id); idle() }
    private fun back(a: Activity) { (a as ManagerMainActivity).onBackPressedDispatcher.onBackPressed(); idle() }
    /**
     * Clicks the tab's own view, so the TabLayout selects it as a tap does; getTabAt(i)!! fails if
     * i is past the last tab.
     */
    private fun tab(a: Activity, id: Int, i: Int) { a.findViewById<TabLayout>(id).getTabAt(i)!!.view.performClick(); idle() }
    private fun type(a: Activity, id: Int, s: String) = a.findViewById<TextInputLayout>(id).editText!!.setText(s)
    private fun error(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()
    /**
     * The most recent AlertDialog Robolectric recorded, which may already be dismissed, or null if
     * none was made.
     */
    private fun alert(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
    private fun message(d: AlertDialog?) = d?.let { shadowOf(it).message?.toString() }
    /**
     * Finds a sheet added to the activity's fragment manager under the given tag.
     */
    private fun sheet(a: Activity, tag: String) = (a as ManagerMainActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    /**
     * The branch sheet is a child of the nav host; the newest dialog fragment is last in that
     * list.
     */
    private fun branchSheet(a: Activity) = host(a).childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    /**
     * Depth-first search in child order; it returns the first shown TextView whose text equals t
     * exactly.
     */
    private fun find(v: View, t: String): View? = when {
        v is TextView && v.text.toString() == t && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), t) }
        else -> null
    }

    /** Taps the shown text [t] under [root] (the row or option holding it), as a person does. */
    private fun tap(root: View, t: String) {
        // error throws IllegalStateException listing every visible text, so a failed tap shows
        // what was on screen.
        var v: View = find(root, t) ?: error("no \"$t\" in ${visibleTexts(root)}")
        // Climbs to the nearest ancestor that has a click listener; if none does, the cast fails
        // once the parent is no longer a View.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /** Picks a date in the date picker the app just opened. */
    private fun pickDate(y: Int, m: Int, d: Int) {
        // DatePicker months are zero-based, so (2004, 4, 15) is 15 May 2004.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(y, m, d)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Asks the server directly, with the session the app stored, what it keeps. */
    private fun ask(path: String, body: JSONObject? = null): JSONObject {
        // Sends the session passcode PrefManager holds, so the server answers for the signed-in
        // manager.
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("sessionPasscode", PrefManager.sessionPasscode)
        // A body turns the request into a POST with the JSON as its payload; without one, the
        // connection stays a GET.
        if (body != null) { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.write(body.toString().toByteArray()) }
        // Reads the whole reply as one JSON object; HttpURLConnection throws on an error status
        // when the input stream is read.
        return JSONObject(c.inputStream.reader().readText())
    }

    /** Waits for the app's loader to go away. */
    private fun loaded() = waitUntil("loader") { ShadowDialog.getShownDialogs().none { it is AppProgressDialog && it.isShowing } }

    /** The texts of the intern list row by row, scrolled through as a person reads a list longer than the screen. */
    private fun rows(a: Activity): List<String> {
        // The result is one flat list of texts taken row after row, not one entry per row.
        val list = a.findViewById<RecyclerView>(R.id.rvInternList)
        // For each adapter position, scrolls to it and advances the clock 20 ms so its holder is
        // bound, then reads the holder's texts. A position with no holder adds nothing, and a list
        // with no adapter gives an empty result.
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
            list.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { visibleTexts(it) } ?: emptyList()
        }.also { list.scrollToPosition(0); idle() }
    }

    // ---- job 48 ----------------------------------------------------------------------------

    /** The dashboard's totals and chart series are those the server computes for the range the app asked for. */
    private fun assertDashboardIsTheServers(a: Activity) {
        // Asks with the same start and end PrefManager stored, so the server's totals are for the
        // range the app displays.
        val s = ask("/InternPro/V3/ips/getManagerDashboard", JSONObject().put("startDateTime", PrefManager.startDate).put("endDateTime", PrefManager.endDate))
        // Turns one count into the string the screen shows, for example internStats.total 4 into
        // "4".
        fun n(k: String, f: String) = s.getJSONObject(k).getInt(f).toString()
        assertEquals(n("internStats", "total"), text(a, R.id.tvInternTotalCount))
        assertEquals(n("connectorStats", "total"), text(a, R.id.tvConnectorTotalCount))
        assertEquals(n("leadStats", "total"), text(a, R.id.tvLeadTotalCount))
        assertEquals(listOf(n("visitStats", "total"), n("visitStats", "pending"), n("visitStats", "completed")),
            listOf(text(a, R.id.tvVisitTotal), text(a, R.id.tvVisitPending), text(a, R.id.tvVisitCompleted)))
        assertEquals(listOf(n("expenseStats", "approved"), n("expenseStats", "pending"), n("expenseStats", "rejected")),
            listOf(text(a, R.id.tvApprovedExpense), text(a, R.id.tvPendingExpense), text(a, R.id.tvRejectedExpense)))
        // The toggle decides which series the charts draw: daily when bDaily is checked, monthly
        // otherwise.
        val series = if (a.findViewById<com.google.android.material.button.MaterialButtonToggleGroup>(R.id.tbStats).checkedButtonId == R.id.bDaily) "daily" else "monthly"
        for ((k, chart, none) in listOf(Triple("internStats", R.id.bChartIntern, R.id.tvNoIntern),
                Triple("connectorStats", R.id.bChartConnector, R.id.tvNoConnector), Triple("leadStats", R.id.bChartLead, R.id.tvNoLead))) {
            val points: JSONArray = s.getJSONObject(k).getJSONArray(series)
            val c = a.findViewById<LineChart>(chart)
            // The no-data text shows exactly when the series is empty, and the chart shows exactly
            // when it is not.
            assertEquals("$k $series", points.length() == 0, a.findViewById<View>(none).isShown)
            assertEquals(points.length() > 0, c.isShown)
            val entries = c.data!!.dataSets.single().entries
            // Each point's value becomes an entry at its index, so values 3 and 5 must appear as
            // (3.0, 0) and (5.0, 1).
            assertEquals((0 until points.length()).map { points.getJSONObject(it).getInt("value").toFloat() to it }, entries.map { it.value to it.xIndex })
            assertEquals(points.length(), c.data!!.xVals.size)
        }
    }

    @Test
    fun rgmDashboardShowsTheServersTotalsAndChartsAndRefetchesForAFilter() {
        val a = signInRgm()
        assertTrue(a is ManagerMainActivity)
        // The refresh flag clears when the dashboard data has been received.
        waitUntil("dashboard") { !PrefManager.shouldRefreshDashboard }
        assertEquals("Hi Rohan!", text(a, R.id.tvManagerName))
        assertTrue(a.findViewById<View>(R.id.statsLay).isShown)
        assertFalse(a.findViewById<View>(R.id.clNoAccess).isShown)
        // Tab 1 swaps the totals for the charts.
        tab(a, R.id.statsAndChartButtonGroup, 1)
        assertTrue(a.findViewById<View>(R.id.chartLay).isShown)
        assertFalse(a.findViewById<View>(R.id.statsLay).isShown)
        assertDashboardIsTheServers(a)
        click(a, R.id.bMonthly)
        assertDashboardIsTheServers(a)

        val firstStart = PrefManager.startDate
        menu(a, R.id.filter)
        val filter = sheet(a, "ManagerMainDashboardFragment")
        assertEquals(listOf("This Month", "Last Month", "Last 3 Months", "Last 6 Months"),
            visibleTexts(filter.requireView()).filter { it.startsWith("This") || it.startsWith("Last") })
        tap(filter.requireView(), "Last 6 Months")
        // Picking a range triggers a new fetch; the loader disappearing marks the point after
        // which the shown values are checked.
        loaded()
        assertTrue(PrefManager.startDate != firstStart)
        assertDashboardIsTheServers(a)
        click(a, R.id.bDaily)
        assertDashboardIsTheServers(a)

        // The more menu is a sheet tagged "MainActivity" offering the password change and logout.
        menu(a, R.id.more)
        assertTrue(visibleTexts(sheet(a, "MainActivity").requireView()).containsAll(listOf("Change password", "Logout")))
    }

    @Test
    fun dashboardCardsOpenTheirScreens() {
        val a = signInRgm()
        waitUntil("dashboard") { !PrefManager.shouldRefreshDashboard }
        for ((card, to) in listOf(R.id.cardIntern to R.id.navigation_intern, R.id.cardConnector to R.id.connectorListFragment2,
                R.id.cardLead to R.id.internLeadFragment2, R.id.cardVisit to R.id.visitDashboardFragment,
                R.id.btnExpensesReview to R.id.listOfInternConveyanceFragment)) {
            click(a, card)
            // The card's resource name is the assertion message, so a failure names the card.
            assertEquals(a.resources.getResourceName(card), to, dest(a))
            back(a)
            assertEquals(R.id.navigation_home, dest(a))
        }
    }

    @Test
    fun hoUserDashboardHasNoAccessAndFetchesNothing() {
        // This user has no dashboard access: the range stays "NA", the refresh flag stays set
        // because nothing was fetched, and every card is disabled.
        val a = signIn(HO_USER, HO_USER_PASSWORD)
        assertTrue(a is ManagerMainActivity)
        idle()
        assertTrue(a.findViewById<View>(R.id.clNoAccess).isShown)
        assertEquals("NA", PrefManager.startDate)
        assertTrue(PrefManager.shouldRefreshDashboard)
        for (id in listOf(R.id.cardIntern, R.id.cardConnector, R.id.cardLead, R.id.cardVisit, R.id.btnExpensesReview))
            assertFalse(a.findViewById<View>(id).isEnabled)
        menu(a, R.id.filter)
        // The filter action shows an alert in place of the filter sheet.
        assertEquals("You have no access", message(alert()))
    }

    // ---- job 49 ----------------------------------------------------------------------------

    @Test
    fun rgmInternListHasTabsSearchAndBranchFilter() {
        val a = signInRgm()
        waitUntil("dashboard") { !PrefManager.shouldRefreshDashboard }
        click(a, R.id.navigation_intern)
        assertEquals(R.id.navigation_intern, dest(a))
        assertEquals("Your Interns", title(a))
        // The server's full user list, which the local names function filters the way the screen
        // should.
        val users = ask("/InternPro/V1/ips/getUsers").getJSONArray("users").let { u -> (0 until u.length()).map { u.getJSONObject(it) } }
        /** The names the server's interns give for a tab, a branch and a search, or the empty row. */
        fun names(status: String, branch: String? = null, q: String = "") = users.filter { it.getString("status") == status &&
            (branch == null || it.getString("branch") == branch) && (it.getString("name").contains(q, true) || it.getString("mobileNumber").contains(q)) }
            .map { it.getString("name") }.ifEmpty { listOf("No records found") }
        // Name rows have no line break, while each detail row joins the e-mail and the branch line
        // with "\n", so this keeps only names.
        fun shown() = rows(a).filter { !it.contains("\n") }
        waitUntil("interns") { rows(a).isNotEmpty() }
        assertEquals(names("ACTIVE"), shown())
        val isha = users.single { it.getString("id") == "U3" }
        // Integer percent of articles read; for example, 1 of 3 gives 33.
        val learnt = JSONObject(isha.getString("articleJson")).let { it.getInt("completed") * 100 / it.getInt("totalCount") }
        assertTrue(rows(a).contains("intern@internpro.test\nAndheri | Learning: $learnt%"))
        // Tab 1 lists INACTIVE users and tab 2 lists INITIATE users.
        tab(a, R.id.internsButtonGroup, 1)
        assertEquals(names("INACTIVE"), shown())
        tab(a, R.id.internsButtonGroup, 2)
        assertEquals(names("INITIATE"), shown())

        click(a, R.id.action_search)
        // The edit field inside the appcompat SearchView; setting its text filters the list with
        // no submit.
        val search = a.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        for (q in listOf("NEEL", "9820000004", "Isha")) {   // Isha is active, so not under Initiate
            search.setText(q); idle()
            // The search matches a name case-insensitively or part of a mobile number, and it
            // applies within the selected tab.
            assertEquals(q, names("INITIATE", q = q), shown())
        }
        search.setText(""); idle()
        assertEquals(names("INITIATE"), shown())

        menu(a, R.id.filter)
        tap(branchSheet(a).requireView(), "Pune Camp")
        assertEquals("Pune Camp", text(a, R.id.branchName))
        assertTrue(a.findViewById<View>(R.id.filterView).isShown)
        assertEquals(names("INITIATE", "Pune Camp"), shown())
        // After ✕, the list matches the tab's full list again.
        click(a, R.id.filterCloseBtn)   // its ✕ gives back the whole list of the selected tab
        assertFalse(a.findViewById<View>(R.id.filterView).isShown)
        assertEquals(names("INITIATE"), shown())
        menu(a, R.id.filter)
        tap(branchSheet(a).requireView(), "Pune Camp")
        // The branch filter stays applied when the tab changes.
        tab(a, R.id.internsButtonGroup, 0)
        assertEquals(names("ACTIVE", "Pune Camp"), shown())
        menu(a, R.id.filter)
        // Choosing another branch replaces the first, not adds to it.
        tap(branchSheet(a).requireView(), "Andheri")
        assertEquals(names("ACTIVE", "Andheri"), shown())

        val list = a.findViewById<RecyclerView>(R.id.rvInternList)
        // The row may sit below the screen, so it is scrolled into view before the tap.
        scrollTo(list, "Isha Nair")
        tap(list, "Isha Nair")
        assertEquals(R.id.profileFragment, dest(a))
        // The tapped row opens the profile with that user's id as its argument.
        assertEquals("U3", host(a).navController.currentBackStackEntry!!.arguments!!.getString("userId"))
    }

    @Test
    fun hoUserInternListHasNoAccess() {
        val a = signIn(HO_USER, HO_USER_PASSWORD)
        click(a, R.id.navigation_intern)
        assertTrue(a.findViewById<View>(R.id.clNoAccess).isShown)
        assertFalse(a.findViewById<View>(R.id.bAddIntern).isShown)
        // Nothing is listed, not even the empty row.
        assertEquals(emptyList<String>(), rows(a))
        menu(a, R.id.filter)
        assertEquals("You have no access", message(alert()))
    }

    // ---- job 50 ----------------------------------------------------------------------------

    /** Fills the add-intern form as a person does, checking each message on the way. */
    private fun fillNewIntern(a: Activity, email: String) {
        // An empty form fails on the name first, and a single word is still rejected.
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid full name", error(a, R.id.tnlFullName))
        type(a, R.id.tnlFullName, "Asha")
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid full name", error(a, R.id.tnlFullName))
        type(a, R.id.tnlFullName, "Asha Rao")
        // Five digits fail the mobile check, and "asha@" fails the e-mail check.
        type(a, R.id.tilMobileNumber, "98765")
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid mobile number", error(a, R.id.tilMobileNumber))
        type(a, R.id.tilMobileNumber, "9876543210")
        type(a, R.id.tilEmail, "asha@")
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid email", error(a, R.id.tilEmail))
        type(a, R.id.tilEmail, email)
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid Date of birth", error(a, R.id.tilDOB))
        click(a, R.id.tieDOB); pickDate(2004, 0, 9)
        click(a, R.id.tieDOB); pickDate(2004, 4, 15)   // a second pick replaces the first
        assertEquals("15 May 2004", text(a, R.id.tieDOB))
        click(a, R.id.bPreviewIntern)
        // The gender message is shown as a text on screen, not as a field error.
        assertTrue(visibleTexts(a.window.decorView).contains("Please select gender"))
        readMessage()
        click(a, R.id.bFemale)
        click(a, R.id.bPreviewIntern)
        assertEquals("Please select a branch", error(a, R.id.tilBranch))
        click(a, R.id.tieBranch)
        tap(branchSheet(a).requireView(), "Pune Camp")
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid internship start date", error(a, R.id.tilStartDate))
        // Dates from the picker show as day, short month and year, for example (2027, 0, 4) as "4
        // Jan 2027".
        click(a, R.id.tieStartDate); pickDate(2027, 0, 4)
        click(a, R.id.bPreviewIntern)
        assertEquals("Please enter a valid internship end date", error(a, R.id.tilEndDate))
        click(a, R.id.tieEndDate); pickDate(2027, 5, 30)
        type(a, R.id.tilRemark, "Referred by the branch")
        // With every field valid, this click leaves the form for the preview.
        click(a, R.id.bPreviewIntern)
    }

    @Test
    fun rgmAddsAnInternWhoShowsUnderInitiate() {
        val a = signInRgm()
        waitUntil("dashboard") { !PrefManager.shouldRefreshDashboard }
        click(a, R.id.navigation_intern)
        waitUntil("interns") { rows(a).isNotEmpty() }
        click(a, R.id.bAddIntern)
        assertEquals(R.id.addInternFragment3, dest(a))
        idle()
        // The e-mail already belongs to a seeded user, so the server refuses the add.
        fillNewIntern(a, "newintern@internpro.test")   // Neel Shah's e-mail
        assertEquals(R.id.internAddPreviewFragment, dest(a))
        click(a, R.id.bAddIntern)
        // The confirm alert comes first; its positive button sends the request, whose refusal
        // appears in a new alert.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("error") { message(alert())?.contains("already exists") == true }
        assertEquals("A user with e-mail newintern@internpro.test already exists", message(alert()))
        alert()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        back(a)
        assertEquals(R.id.addInternFragment3, dest(a))
        type(a, R.id.tnlFullName, "Asha Rao")        // the fields without an id come back empty
        type(a, R.id.tilMobileNumber, "9876543210")
        type(a, R.id.tilEmail, "asha.rao@internpro.test")
        click(a, R.id.bPreviewIntern)

        assertEquals(R.id.internAddPreviewFragment, dest(a))
        val preview = host(a).childFragmentManager.primaryNavigationFragment!!.requireView()
        // The preview repeats every entered value, with the dates in display form.
        assertTrue(visibleTexts(preview).containsAll(listOf("Asha Rao", "9876543210", "asha.rao@internpro.test", "Female", "Pune Camp",
            "15 May 2004", "4 Jan 2027", "30 Jun 2027")))
        assertEquals("Please check the email ID asha.rao@internpro.test. The login credentials will be sent to this email.", text(a, R.id.tvNote))
        click(a, R.id.bAddIntern)
        assertEquals("The login credentials will be sent to asha.rao@internpro.test. Do you want to add this intern?", message(alert()))
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("back on the list") { dest(a) == R.id.navigation_intern }
        assertTrue(visibleTexts(a.window.decorView).contains("New intern added successfully!"))

        val added = ask("/InternPro/V1/ips/getUsers").getJSONArray("users").let { u -> (0 until u.length()).map { u.getJSONObject(it) } }
            .single { it.getString("email") == "asha.rao@internpro.test" }
        // The server stores the dates as yyyy-MM-dd, the branch's id next to its name, status
        // INITIATE, and the signed-in manager's id U1 as the manager.
        assertEquals(listOf("Asha Rao", "9876543210", "Female", "2004-05-15", "Pune Camp", "SF-PUN-02", "2027-01-04", "2027-06-30", "INITIATE", "U1"),
            listOf("name", "mobileNumber", "gender", "dob", "branch", "branchSfId", "expectedStartDatetime", "expectedEndDatetime", "status", "manager").map(added::getString))
        // The list reloads after the add; waiting for every answer keeps the tab switch from
        // reading the old list.
        waitUntil("interns reloaded") { answered() && rows(a).isNotEmpty() }
        tab(a, R.id.internsButtonGroup, 2)
        // The new intern is listed under Initiate next to the one already there.
        assertTrue(rows(a).toString(), rows(a).containsAll(listOf("Asha Rao", "Neel Shah")))
    }

    /** An RGM with no team: totals 0, the no-data texts instead of charts, and the empty row under each tab. */
    @Test
    fun rgmWithoutInternsSeesZerosNoDataAndEmptyTabs() {
        // This manager has no team, so every total is 0 and each chart gives way to its no-data
        // text.
        val a = signIn("rgm2@internpro.test", "Rgm2@12345")
        waitUntil("dashboard") { !PrefManager.shouldRefreshDashboard }
        assertEquals("Hi Vikram!", text(a, R.id.tvManagerName))
        assertEquals(listOf("0", "0", "0"), listOf(R.id.tvInternTotalCount, R.id.tvConnectorTotalCount, R.id.tvLeadTotalCount).map { text(a, it) })
        tab(a, R.id.statsAndChartButtonGroup, 1)
        for ((chart, none) in listOf(R.id.bChartIntern to R.id.tvNoIntern, R.id.bChartConnector to R.id.tvNoConnector, R.id.bChartLead to R.id.tvNoLead)) {
            assertFalse(a.findViewById<View>(chart).isShown)
            assertTrue(a.findViewById<View>(none).isShown)
        }
        click(a, R.id.navigation_intern)
        waitUntil("interns") { rows(a).isNotEmpty() }
        // Each of the three tabs shows only the empty row.
        for (i in 0..2) {
            tab(a, R.id.internsButtonGroup, i)
            assertEquals(listOf("No records found"), rows(a))
        }
    }

    // ---- job 51 ----------------------------------------------------------------------------

    @Test
    fun legacyInternDetailLoadsTheInternItIsGiven() {
        val a = signInRgm()
        waitUntil("dashboard") { !PrefManager.shouldRefreshDashboard }
        // Only the id and empty JSON strings are passed; the e-mail and PAN must come from the
        // server.
        val isha = User(id = "U3", articleJson = "{}", leadJson = "{}", connectorJson = "{}")
        host(a).navController.navigate(R.id.internDetailsFragment, bundleOf("intern" to isha))   // nothing in the app opens it
        waitUntil("profile") { text(a, R.id.tvEmail).isNotEmpty() }
        assertEquals("intern@internpro.test", text(a, R.id.tvEmail))
        // The counts show 0 for the empty JSON passed in.
        assertEquals(listOf("0", "0", "0"), listOf(text(a, R.id.tvLeadCount), text(a, R.id.tvConnectorCount), text(a, R.id.tvLearnTotalCount)))
        assertTrue(a.findViewById<View>(R.id.panConstraintLayout).isShown)
        // The PAN shows as five capital letters, four digits and one capital letter.
        assertTrue(text(a, R.id.tvPanNumber).matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]")))
        // Lets the qualification list lay out its rows before they are read.
        idle()
        val row = a.findViewById<RecyclerView>(R.id.rvQualification).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.tvSchoolName).text.toString() == "University of Mumbai" }
        // The stream text shows the stream and then the level, joined by a comma.
        assertEquals("Commerce, graduation", row.findViewById<TextView>(R.id.tvStream).text.toString())
    }
}
