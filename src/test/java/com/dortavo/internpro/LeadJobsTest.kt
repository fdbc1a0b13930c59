// Jobs 18 (lead list), 19 (add a lead) and 20 (lead lookup for a visit) of shared/notes/JOBS.md.
package com.dortavo.internpro

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** On a tall screen, so that the rows of the lists (which other tests add to) are all drawn. */
@Config(qualifiers = "w411dp-h1600dp")
class LeadJobsTest : AppTest() {
    /**
     * Reads every shown text under the activity's window.
     */
    private fun texts(a: Activity) = visibleTexts(a.window.decorView)
    /**
     * Keeps only the three seeded lead names and sorts them, so leads added by other tests and the
     * order of the rows do not affect the comparisons.
     */
    private fun names(a: Activity) = texts(a).filter { it in listOf("Amit Kulkarni", "Priya Desai", "Rahul Joshi") }.sorted()
    /**
     * Idles after the click so that work posted to the main looper, such as navigation and list
     * updates, has run before the next check.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    /**
     * editText!! fails if the TextInputLayout holds no EditText; setText fires the field's text
     * watchers as typing does.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<TextInputLayout>(id).editText!!.setText(text)
    /**
     * Returns null when the field shows no error, which the validation test uses to see an error
     * cleared.
     */
    private fun error(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Opens the lead tab from the bottom navigation and waits until all three seeded leads are
     * drawn.
     */
    private fun internLeads(): Activity = signInIntern().also { a ->
        click(a, R.id.navigation_lead)
        waitUntil("leads") { names(a).size == 3 }
    }

    @Test
    fun internSearchesAndFiltersTheirLeads() {
        val a = internLeads()
        assertTrue(texts(a).containsAll(listOf("Email: priya.d@mail.test", "Mob: 9876500002", "2 Dec 2026", "New lead")))
        // The intern's own list carries no "Intern: " line; the manager test expects that line on
        // every row.
        assertFalse(texts(a).any { it.startsWith("Intern: ") })
        // Searching the digits "00002" keeps only the lead whose mobile contains them, and an
        // empty search brings back all three.
        submitSearch(a, "00002")
        assertEquals(listOf("Priya Desai"), names(a))
        submitSearch(a, "")
        assertEquals(3, names(a).size)

        openBranchFilter(a)
        tapInDialog("Pune Camp")
        // The chosen branch shows in the filter bar, and only the lead in that branch stays in the
        // list.
        assertEquals("Pune Camp", a.findViewById<TextView>(R.id.branchName).text.toString())
        assertEquals(listOf("Rahul Joshi"), names(a))
        click(a, R.id.filterCloseBtn)
        // Closing the filter hides the bar and restores the full, unfiltered list.
        assertFalse(a.findViewById<View>(R.id.filterView).isShown)
        assertEquals(listOf("Amit Kulkarni", "Priya Desai", "Rahul Joshi"), names(a))
    }

    @Test
    fun managerSeesWhoseLeadsTheyAreAndCannotAdd() {
        val a = signInRgm()
        // Waits until the dashboard has enabled the lead card before clicking it.
        waitUntil("dashboard cards") { a.findViewById<View>(R.id.cardLead)?.isEnabled == true }
        click(a, R.id.cardLead)
        waitUntil("leads") { names(a).size == 3 }
        // Each row has one "Mob: " line, so equal counts mean every shown lead is labelled with
        // the intern's name.
        assertEquals(texts(a).count { it.startsWith("Mob: ") }, texts(a).count { it == "Intern: Isha Nair" })
        assertFalse(a.findViewById<View>(R.id.bNewLead).isShown)
        assertFalse(a.findViewById<View>(R.id.navView).isShown)
    }

    @Test
    fun withNoBranchTheFilterSaysSo() {
        // branches swaps the server's branch list for an empty one and returns the previous list,
        // which finally restores so other tests still see branches.
        val branches = server.branches(JsonArray())
        try {
            val a = internLeads()
            // Fires the filter action of the action bar menu directly, without opening the menu.
            actionBarMenu(a).performIdentifierAction(R.id.filter, 0); idle()
            assertEquals("Currently no branch is available to apply filter", alertMessage())
        } finally {
            server.branches(branches)
        }
    }

    @Test
    fun internAddsALead() {
        val a = internLeads()
        click(a, R.id.bNewLead)
        assertEquals(R.id.createLeadFragment, hostNav(a).currentDestination?.id)
        type(a, R.id.tnlFullName, "Kavya  Rao Iyer")
        type(a, R.id.tilMobileNumber, "9123400019")
        type(a, R.id.tilEmail, "kavya@mail.test")
        type(a, R.id.tilLoanAmount, "1500000")
        // The loan requirement and the state are chosen from dialogs, not typed.
        click(a, R.id.tieLoanRequirement)
        tapInDialog("Plot Loan")
        click(a, R.id.tieState)
        tapInDialog("Goa")
        type(a, R.id.tilStreet, "4 Beach Road")
        type(a, R.id.tilCity, "Panaji")
        type(a, R.id.tilPincode, "403001")
        click(a, R.id.bAddLead)
        // Both conditions are needed: the navigation back to the list, and the new lead's row
        // drawn after the list reloads.
        waitUntil("the list with the new lead") {
            hostNav(a).currentDestination?.id == R.id.navigation_lead && "Mob: 9123400019" in texts(a)
        }
        assertTrue(texts(a).containsAll(listOf("Kavya Rao Iyer", "Email: kavya@mail.test")))
    }

    @Test
    fun createLeadChecksEachFieldAndShowsTheServersRefusal() {
        val a = internLeads()
        click(a, R.id.bNewLead)
        val steps = listOf(
            Triple(R.id.tnlFullName, "Please enter a valid full name", "Anil Verma"),
            Triple(R.id.tilMobileNumber, "Please enter a valid mobile number", "9876500001"),
            Triple(R.id.tilEmail, "Please enter a valid email", "anil@mail.test"),
            Triple(R.id.tilLoanAmount, "Please enter a valid loan amount", "500000"))
        // The e-mail starts malformed, so its step checks a bad address and not an empty one.
        type(a, R.id.tilEmail, "anil@")
        for ((field, message, good) in steps) {
            click(a, R.id.bAddLead)
            assertEquals(message, error(a, field))
            type(a, field, good)
            // The error is gone right after typing, with no new submit, so editing a field clears
            // its own error.
            assertEquals(null, error(a, field))
        }
        click(a, R.id.bAddLead)
        // With the four text fields valid, the next check is the loan requirement chosen from the
        // dialog.
        assertEquals("Please select loan requirement", error(a, R.id.tilLoanReq))
        click(a, R.id.tieLoanRequirement)
        tapInDialog("Home Loan")
        type(a, R.id.tilPincode, "4000")
        click(a, R.id.bAddLead)
        assertEquals("Please enter a valid pincode", error(a, R.id.tilPincode))
        type(a, R.id.tilPincode, "")
        click(a, R.id.bAddLead)
        waitUntil("the server's answer") { alertMessage() != null }
        // The mobile entered in the steps already belongs to a seeded lead, so the server refuses
        // the request and the screen stays on the create form.
        assertEquals("A record with mobile number 9876500001 already exists", alertMessage())
        assertEquals(R.id.createLeadFragment, hostNav(a).currentDestination?.id)
    }

    @Test
    fun lookupPicksTheVisitCustomer() {
        val a = signInIntern()
        // Starts a new visit, picks Lead as the customer type, and opens the lead lookup.
        click(a, R.id.visit_main_navigation)
        click(a, R.id.fabNewVisit)
        clickText(a.window.decorView, "Lead")
        click(a, R.id.fabLookupCustomer)
        waitUntil("lookup list") { hostNav(a).currentDestination?.id == R.id.internLeadFragment2 && names(a).size == 3 }
        // In lookup mode the filter item and the add button are hidden, and the not-found card is
        // shown.
        assertFalse(actionBarMenu(a).findItem(R.id.filter).isVisible)
        assertFalse(a.findViewById<View>(R.id.bNewLead).isShown)
        assertTrue(a.findViewById<View>(R.id.cvNotfind).isShown)

        // "98" has two digits and is refused locally; "5555" reaches the server and matches
        // nothing; "98765000" matches the mobiles of all three seeded leads.
        submitSearch(a, "98")
        assertEquals("Please enter more than 3 number.", alertMessage())
        submitSearch(a, "5555")
        waitUntil("no match") { alertMessage() == "No records found" }
        submitSearch(a, "98765000")
        waitUntil("matches") { names(a).size == 3 }
        // Tapping a found lead returns to customer selection with the lead's name filled in.
        clickText(a.window.decorView, "Priya Desai")
        waitUntil("back on the visit") { hostNav(a).currentDestination?.id == R.id.newVisitCustomerSelectionFragment }
        assertEquals("Priya Desai", a.findViewById<TextView>(R.id.tvLookedUpCustomerDetails).text.toString())
    }
}
