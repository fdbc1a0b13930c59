// Jobs 21 (connector list), 22 (add a connector) and 23 (connector lookup for a visit) of shared/notes/JOBS.md.
package com.dortavo.internpro

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** On a phone-sized screen, so that the lists' rows are all drawn. */
@Config(qualifiers = "w411dp-h891dp")
class ConnectorJobsTest : AppTest() {
    /**
     * Drives the app through the connector screens: the intern's list with search and branch
     * filter, the manager's read-only list, adding a connector with its form checks, and looking
     * one up while starting a visit. The small helpers read every visible text, tap a view by id
     * and then idle, type into a TextInputLayout's edit text, and read its error. internConnectors
     * and createScreen bring the app to a starting screen, and each test then checks texts, field
     * errors, alerts and the navigation destination. withNoBranchTheFilterSaysSo swaps the
     * branches held by the shared server and puts them back in a finally block.
     */
    private fun texts(a: Activity) = visibleTexts(a.window.decorView)
    /**
     * Keeps only the two seeded names and sorts them, so checks ignore row order and other texts:
     * with both rows drawn the result is ["Meena Kale", "Suresh Patil"].
     */
    private fun names(a: Activity) = texts(a).filter { it in listOf("Suresh Patil", "Meena Kale") }.sorted()
    /**
     * Idling after the tap lets queued main-thread work, such as navigation or a dialog, run
     * before the next check.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<TextInputLayout>(id).editText!!.setText(text)
    /**
     * Returns null when the layout shows no error, which is what the form test expects once a good
     * value is typed.
     */
    private fun error(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Signs in as intern, opens the connector tab and waits for both seeded rows; the list tests
     * start from here.
     */
    private fun internConnectors(): Activity = signInIntern().also { a ->
        click(a, R.id.navigation_connector)
        waitUntil("connectors") { names(a).size == 2 }
    }

    /** Opens the create-connector screen and waits for its branches. */
    private fun createScreen(): Activity = internConnectors().also { a ->
        click(a, R.id.bNewConnector)
        // Checks that the tap really reached the create screen before waiting there.
        assertEquals(R.id.createConnectorFragment, hostNav(a).currentDestination?.id)
        waitUntil("its branches") { answered() }   // tapped before they come, the list shows none
        // Choosing "Pune Camp" here means every test built on createScreen starts with that branch
        // filled in, which internAddsAConnector checks.
        click(a, R.id.tieBranch)
        tapInDialog("Pune Camp")
    }

    private fun pickBirthDate(a: Activity) {
        click(a, R.id.tieDOB)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The month argument is zero-based, so 5 is June and the field shows "15 Jun 1990".
            updateDate(1990, 5, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    @Test
    fun internSearchesAndFiltersTheirConnectors() {
        val a = internConnectors()
        // Rows show their email and mobile behind the "Email: " and "Mob: " prefixes.
        assertTrue(texts(a).containsAll(listOf("Email: meena.k@mail.test", "Mob: 9876500012", "4 Dec 2026", "New connector")))
        // An intern's rows carry no "Intern: " line; the manager test checks for that line.
        assertFalse(texts(a).any { it.startsWith("Intern: ") })
        // "00011" matches only Suresh's number, so a search can match part of a mobile number.
        submitSearch(a, "00011")
        assertEquals(listOf("Suresh Patil"), names(a))
        // Clears the search first, so the branch filter's result is not also narrowed by the
        // search text.
        submitSearch(a, "")
        openBranchFilter(a)
        tapInDialog("Pune Camp")
        assertEquals("Pune Camp", a.findViewById<TextView>(R.id.branchName).text.toString())
        assertEquals(listOf("Meena Kale"), names(a))
        // Closing the filter hides the filter bar and brings both rows back.
        click(a, R.id.filterCloseBtn)
        assertFalse(a.findViewById<View>(R.id.filterView).isShown)
        assertEquals(listOf("Meena Kale", "Suresh Patil"), names(a))
    }

    @Test
    fun managerSeesWhoseConnectorsTheyAreAndCannotAdd() {
        val a = signInRgm()
        // Waits until the card is enabled, because a tap on a disabled card does nothing.
        waitUntil("dashboard cards") { a.findViewById<View>(R.id.cardConnector)?.isEnabled == true }
        click(a, R.id.cardConnector)
        waitUntil("connectors") { names(a).size == 2 }
        // Equal counts mean every row with a mobile line also names the intern "Isha Nair".
        assertEquals(texts(a).count { it.startsWith("Mob: ") }, texts(a).count { it == "Intern: Isha Nair" })
        assertFalse(a.findViewById<View>(R.id.bNewConnector).isShown)
    }

    @Test
    fun withNoBranchTheFilterSaysSo() {
        // Whatever server.branches returns is handed back in finally, so the later tests still get
        // branches even when this one fails.
        val branches = server.branches(JsonArray())
        try {
            val a = internConnectors()
            actionBarMenu(a).performIdentifierAction(R.id.filter, 0); idle()
            assertEquals("Currently no branch is available to apply filter", alertMessage())
        } finally {
            server.branches(branches)
        }
    }

    @Test
    fun internAddsAConnector() {
        val a = createScreen()
        type(a, R.id.tnlFullName, "Farhan Ali Sheikh")
        type(a, R.id.tilMobileNumber, "9123400029")
        type(a, R.id.tilEmail, "farhan@mail.test")
        click(a, R.id.bMale)
        pickBirthDate(a)
        assertEquals("15 Jun 1990", a.findViewById<TextView>(R.id.tieDOB).text.toString())
        assertEquals("Pune Camp", a.findViewById<TextView>(R.id.tieBranch).text.toString())
        // Twelve digits for Aadhaar, and a lowercase PAN, both of which the form accepts here.
        type(a, R.id.tilAadhaarNumber, "345634563456")
        type(a, R.id.tilPanNumber, "cdefa3456m")
        type(a, R.id.tilStreet, "2 Camp Road")
        type(a, R.id.tilCity, "Pune")
        click(a, R.id.tieState)
        tapInDialog("Goa")
        type(a, R.id.tilPincode, "411001")
        click(a, R.id.bAddConnector)
        // Waits for the list screen and for the new mobile number to appear together.
        waitUntil("the list with the new connector") {
            hostNav(a).currentDestination?.id == R.id.navigation_connector && "Mob: 9123400029" in texts(a)
        }
        // Filtering by the branch chosen in createScreen shows the new connector next to Meena
        // Kale.
        openBranchFilter(a)
        tapInDialog("Pune Camp")
        assertTrue(texts(a).containsAll(listOf("Farhan Ali Sheikh", "Email: farhan@mail.test", "Meena Kale")))
    }

    @Test
    fun createConnectorChecksEachFieldAndShowsTheServersRefusal() {
        val a = internConnectors()
        click(a, R.id.bNewConnector)
        // A bad email is typed first, so the loop's third round finds the email error.
        type(a, R.id.tilEmail, "suresh@")
        // Each tap on add shows the error of the first field that still fails, in the order name,
        // mobile, email; typing a good value clears that error before the next tap.
        for ((field, message, good) in listOf(
            Triple(R.id.tnlFullName, "Please enter a valid full name", "Suresh Patil"),
            Triple(R.id.tilMobileNumber, "Please enter a valid mobile number", "9876500011"),
            Triple(R.id.tilEmail, "Please enter a valid email", "suresh@mail.test"))) {
            click(a, R.id.bAddConnector)
            assertEquals(message, error(a, field))
            type(a, field, good)
            assertEquals(null, error(a, field))
        }
        click(a, R.id.bAddConnector)
        // The gender problem appears as text on screen, not as a field error, so the test waits
        // for it among the texts.
        waitUntil("gender message") { "Please select gender" in texts(a) }
        click(a, R.id.bFemale)
        click(a, R.id.bAddConnector)
        assertEquals("Please enter a valid Date of birth", error(a, R.id.tilDOB))
        pickBirthDate(a)
        click(a, R.id.bAddConnector)
        assertEquals("Please select a branch", error(a, R.id.tilBranch))
        click(a, R.id.tieBranch)
        tapInDialog("Andheri")
        // Each optional field fails on a short value (such as "1234" or "41100") and is then
        // emptied, because an empty field lets the form go on.
        for ((field, bad, message) in listOf(
            Triple(R.id.tilAadhaarNumber, "1234", "Please provide valid aadhaar number"),
            Triple(R.id.tilPanNumber, "ABC12", "Please provide valid pan number"),
            Triple(R.id.tilPincode, "41100", "Please enter a valid pincode"))) {
            type(a, field, bad)
            click(a, R.id.bAddConnector)
            assertEquals(message, error(a, field))
            type(a, field, "")
        }
        // The mobile number is Suresh's seeded one, so the server refuses it and the screen stays
        // on the form.
        click(a, R.id.bAddConnector)
        waitUntil("the server's answer") { alertMessage() != null }
        assertEquals("A record with mobile number 9876500011 already exists", alertMessage())
        assertEquals(R.id.createConnectorFragment, hostNav(a).currentDestination?.id)
    }

    @Test
    fun lookupPicksTheVisitCustomer() {
        val a = signInIntern()
        click(a, R.id.visit_main_navigation)
        click(a, R.id.fabNewVisit)
        clickText(a.window.decorView, "Connector")
        click(a, R.id.fabLookupCustomer)
        waitUntil("lookup list") { hostNav(a).currentDestination?.id == R.id.connectorListFragment2 && names(a).size == 2 }
        // In lookup mode the list has no branch filter and no add button.
        assertFalse(actionBarMenu(a).findItem(R.id.filter).isVisible)
        assertFalse(a.findViewById<View>(R.id.bNewConnector).isShown)

        // Two digits are refused at once with an alert, without waiting for a server answer.
        submitSearch(a, "98")
        assertEquals("Please enter more than 3 number.", alertMessage())
        // Four digits pass the length check but match no one; the test waits because that answer
        // comes from the server.
        submitSearch(a, "5555")
        waitUntil("no match") { alertMessage() == "No records found" }
        // "987650001" begins both seeded numbers (…11 and …12), so both rows come back.
        submitSearch(a, "987650001")
        waitUntil("matches") { names(a).size == 2 }
        // Tapping a name returns to the visit with that customer filled in.
        clickText(a.window.decorView, "Meena Kale")
        waitUntil("back on the visit") { hostNav(a).currentDestination?.id == R.id.newVisitCustomerSelectionFragment }
        assertEquals("Meena Kale", a.findViewById<TextView>(R.id.tvLookedUpCustomerDetails).text.toString())
    }
}
