// Jobs 24–29 of shared/notes/JOBS.md: expense list, raise a bill, expense detail and decision, decide from a list row, expense detail sheet, full bill image.
package com.dortavo.internpro

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.customviews.AppProgressDialog
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.intern.ui.expense.ExpenseDetailsFragment
import com.dortavo.internpro.modules.intern.ui.expense.ExpenseListFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDate
import java.util.Base64
import kotlin.random.Random

/**
 * Runs the expense screens end to end: an intern raises bills in the app, and managers list,
 * filter, open, approve and reject them, while an HO user is shut out. Native graphics mode gives
 * bitmaps real pixels, which blue() needs to recognize the bill photo. For the manager tests,
 * bills are posted straight to the test server over HTTP with a fresh intern login (post, intern,
 * raiseOnServer), and onServer reads back a bill's stored fields. Random five-digit amounts
 * identify each bill's row. settle polls while advancing the main looper, rowShown selects a tab
 * and scrolls until the row appears, and confirm and rejectSheet answer the decision dialogs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpenseJobsTest : AppTest() {
    /**
     * Every bill is dated on the first day of the current month, both in the app's date picker and
     * in bills posted to the server.
     */
    private val firstOfMonth = LocalDate.now().withDayOfMonth(1)
    /**
     * nextInt(89999) returns 0 to 89998, so the amounts run from 10000 to 99998: always five
     * digits, shown as "₹ 12345".
     */
    private fun amount() = (10000 + Random.nextInt(89999)).toString()

    /**
     * Each poll moves the main looper clock on by 50 ms, so delayed posts such as snackbars and
     * animations run before the condition is checked.
     */
    private fun settle(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    private fun at(a: Activity, dest: Int) = settle("screen ${a.resources.getResourceEntryName(dest)}") { hostNav(a).currentDestination?.id == dest }
    /**
     * Fails when the view is hidden, instead of letting a tap on a hidden view go unnoticed.
     */
    private fun click(v: View) { assertTrue("$v is not shown", v.isShown); v.performClick(); idle() }
    /** Every text under [root], also one still sliding in (a snackbar). */
    private fun texts(root: View): List<String> = if (root is TextView) listOf(root.text.toString())
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).flatMap { texts((root as ViewGroup).getChildAt(it)) }
    private fun seen(a: Activity, text: String) = settle("\"$text\"") { text in texts(a.window.decorView) }
    private fun field(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id)
    /**
     * Looks only at attached child views, so rows scrolled out of view are not found; rowShown
     * scrolls for that reason.
     */
    private fun rowIn(list: RecyclerView, text: String): View? = (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) }
    /**
     * Matches the amount's whole text exactly, so "₹ 1234" would not match "₹ 12345".
     */
    private fun row(a: Activity, amount: String) = rowIn(a.findViewById(R.id.rvConveyanceList), "₹ $amount")
    /** Selects tab [tab] (0 Pending, 1 Rejected, 2 Approved) and waits for the row of [amount] there. */
    private fun rowShown(a: Activity, amount: String, tab: Int): View {
        loaded()   // a load (also the one after a decision) ends on the Pending rows
        a.findViewById<TabLayout>(R.id.expenseButtonGroup).getTabAt(tab)!!.select()
        val rv = a.findViewById<RecyclerView>(R.id.rvConveyanceList)
        settle("row of ₹ $amount") {   // scrolling down the list, as a person looks for it
            // Returns true once the row is found. Otherwise it scrolls half a screen, or jumps
            // back to the top at the end, so the search keeps cycling until settle gives up.
            row(a, amount) != null || false.also { if (rv.canScrollVertically(1)) rv.scrollBy(0, rv.height / 2) else rv.scrollToPosition(0) }
        }
        // The row is looked up again after settle has seen it.
        return row(a, amount)!!
    }
    private fun filter(a: Activity) = settle("the branch filter") {
        assertTrue(actionBarMenu(a).findItem(R.id.filter).isVisible)
        actionBarMenu(a).performIdentifierAction(R.id.filter, 0); idle()
        // Tapped before the branches came, it says there are none: a person closes that and taps again.
        val d = ShadowAlertDialog.getLatestAlertDialog()
        // Returns true unless the "no branch" alert is showing; that alert is dismissed so the
        // next poll can retry. Any other alert, such as "You have no access", ends the wait and
        // stays open.
        !(d?.isShowing == true && shadowOf(d).message == "Currently no branch is available to apply filter").also { if (it) d.dismiss() }
    }
    private fun confirm(title: String, yes: Boolean = true) {
        val d = ShadowAlertDialog.getLatestAlertDialog()
        // Checks the dialog's title first, so an unexpected dialog fails the test before a button
        // is tapped.
        assertEquals(title, shadowOf(d).title)
        d.getButton(if (yes) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
    }
    /**
     * The reason goes into the bottom sheet, OK is tapped, and only then does the "Reject"
     * confirmation appear.
     */
    private fun rejectSheet(reason: String) {
        val d = ShadowDialog.getLatestDialog() as BottomSheetDialog
        d.findViewById<TextInputLayout>(R.id.tnlBillRejectReason)!!.editText!!.setText(reason)
        d.findViewById<Button>(R.id.bOkay)!!.performClick(); idle()
        confirm("Reject")
    }
    /** A person waits for the app's loader to go before reading or tapping what it loads. */
    private fun loaded() = settle("the loader gone") { (ShadowDialog.getLatestDialog() as? AppProgressDialog)?.isShowing != true }
    private fun count(a: Activity, id: Int): Int {
        loaded()
        // Throws if the counter does not hold a plain integer.
        return a.findViewById<TextView>(id).text.toString().toInt()
    }
    /** The bill photo shown: the solid blue picture taken (pickImage) or raised on the server. */
    private fun blue(v: ImageView) = (v.drawable as? BitmapDrawable)?.bitmap?.getPixel(2, 2)?.let { Color.blue(it) > 200 && Color.red(it) < 60 } == true
    private fun pickDate(a: Activity) {
        click(a.findViewById(R.id.tieBillDate))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(firstOfMonth.year, firstOfMonth.monthValue - 1, 1) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
    private fun openRaise(a: Activity) {
        click(a.findViewById(R.id.bAddConveyance))
        at(a, R.id.addConveyanceFragment)
    }

    // What the intern's other phone does (setup of the manager's jobs): a bill raised on the server, and its state there.
    private fun post(path: String, body: JSONObject, user: JSONObject? = null): JSONObject {
        // Paths hang under the test server's base URL. When a user is given, its session passcode
        // and id go in the headers.
        val c = URL(server.url() + "/InternPro/V1/ips/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        user?.let { c.setRequestProperty("sessionPasscode", it.getString("sessionPasscode")); c.setRequestProperty("userId", it.getString("id")) }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reads the reply as JSON; an error status makes the stream throw instead.
        return JSONObject(c.inputStream.bufferedReader().readText())
    }
    /**
     * Sends the password as a SHA-256 hex digest, two hex characters per byte, 64 in all. Each
     * call logs in anew.
     */
    private fun intern() = post("login", JSONObject().put("email", INTERN).put("password",
        MessageDigest.getInstance("SHA-256").digest(INTERN_PASSWORD.toByteArray()).joinToString("") { "%02x".format(it) })).getJSONObject("user")
    private fun raiseOnServer(amount: String, remark: String = "Fuel to a lead"): String {
        // A solid blue 24×16 JPEG, the picture blue() later recognizes once the server sends it
        // back.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return post("addExpense", JSONObject().put("billAmount", amount).put("billDate", firstOfMonth.toString()).put("remark", remark)
            .put("expenseType", "FUEL").put("fileData", Base64.getMimeEncoder().encodeToString(jpeg.toByteArray())), intern()).getJSONObject("expense").getString("id")
    }
    private fun onServer(id: String, key: String, match: String = "id"): String {
        // Fetches the expense list and takes the first entry whose match field equals the given
        // value. It throws when nothing matches, and it matches on billAmount for bills raised in
        // the app, whose id the test never sees.
        val all = post("getExpense", JSONObject().put("userId", "NA"), intern()).getJSONArray("expenses")
        return (0 until all.length()).map(all::getJSONObject).first { it.getString(match) == id }.getString(key)
    }

    private fun rgmExpenses() = (signInRgm() as AppCompatActivity).also { a ->
        at(a, R.id.navigation_home)
        click(a.findViewById(R.id.btnExpensesReview))
        at(a, R.id.listOfInternConveyanceFragment)
    }

    @Test
    fun internRaisesABillWithACameraPhoto() {
        val a = signInIntern()
        at(a, R.id.navigation_home)
        // The home screen's pending count before raising; it must be one higher after raising the
        // bill.
        val pending = count(a, R.id.tvPendingExpense)
        click(a.findViewById(R.id.cardExpenses))
        at(a, R.id.listOfInternConveyanceFragment)
        openRaise(a)
        val amount = amount()
        field(a, R.id.tnlBillAmount).editText!!.setText(amount)
        pickDate(a)
        assertEquals("01/%02d/%d".format(firstOfMonth.monthValue, firstOfMonth.year), field(a, R.id.tilBillDate).editText!!.text.toString())
        click(a.findViewById(R.id.actvExpenseType))
        tapInDialog("Meal")
        assertEquals("Meal", a.findViewById<TextView>(R.id.actvExpenseType).text.toString())
        field(a, R.id.tnlBillDescription).editText!!.setText("Petrol for two lead visits")
        click(a.findViewById(R.id.cardBillImage))
        tapInDialog("Camera")
        pickImage(a, camera = true)
        // Waits for the edit icon and the blue photo together.
        settle("bill photo") { a.findViewById<View>(R.id.ivEdit).isShown && blue(a.findViewById(R.id.ivBillImage)) }

        click(a.findViewById(R.id.bSubmitConveyance))
        seen(a, "Conveyance added successfully!")
        at(a, R.id.listOfInternConveyanceFragment)
        // Picking "Meal" stores the type as "MEAL".
        assertEquals("MEAL", onServer(amount, "expenseType", match = "billAmount"))
        val r = rowShown(a, amount, 0)
        // Builds the row's month text, for example MARCH → "MAR" → "mar" → "Mar".
        assertTrue(texts(r).toString(), "Bill Date: 1 ${firstOfMonth.month.name.take(3).lowercase().replaceFirstChar(Char::uppercase)} ${firstOfMonth.year}" in texts(r))
        // The intern's own row has no approve button.
        assertFalse(r.findViewById<View>(R.id.approvedButton).isShown)
        (a as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        at(a, R.id.navigation_home)
        // Polls, because the count on the home screen refreshes after returning there.
        settle("pending count") { count(a, R.id.tvPendingExpense) == pending + 1 }
    }

    @Test
    fun aBillNeedsAmountDateAndPhotoAndTakesAGalleryPhoto() {
        val a = signInIntern()
        at(a, R.id.navigation_home)
        openMoreTab(a)
        // Opens the raise screen from the More tab's list, a second way in.
        clickText(a.findViewById(R.id.moreRecyclerList), a.getString(R.string.raise_expense))
        at(a, R.id.listOfInternConveyanceFragment)
        openRaise(a)
        val submit = a.findViewById<View>(R.id.bSubmitConveyance)
        // Checks come in the order amount, date, photo. Each tap shows only the first missing one,
        // and the photo message appears as screen text.
        click(submit)
        assertEquals("Please enter bill amount", field(a, R.id.tnlBillAmount).error)
        val amount = amount()
        field(a, R.id.tnlBillAmount).editText!!.setText(amount)
        click(submit)
        assertNull(field(a, R.id.tnlBillAmount).error)
        assertEquals("Please enter a valid Date of bill", field(a, R.id.tilBillDate).error)
        pickDate(a)
        click(submit)
        seen(a, "Please select bill photo!")
        assertEquals(R.id.addConveyanceFragment, hostNav(a).currentDestination?.id)

        click(a.findViewById(R.id.cardBillImage))
        tapInDialog("Gallery")
        pickImage(a, camera = false)
        settle("bill photo") { blue(a.findViewById(R.id.ivBillImage)) }
        click(submit)
        at(a, R.id.listOfInternConveyanceFragment)
        // No type was picked, so the bill goes as fuel.
        assertEquals("FUEL", onServer(amount, "expenseType", match = "billAmount"))
        click(rowShown(a, amount, 0))
        at(a, R.id.expenseDetailMainFragment)
        settle("details") { a.findViewById<TextView>(R.id.tvAmount).text == "₹ $amount" }
        // For the intern, a pending bill's detail shows neither the status section nor the
        // raised-by section.
        assertFalse(a.findViewById<View>(R.id.llExpenseStatus).isShown || a.findViewById<View>(R.id.llRaised).isShown)
    }

    @Test
    fun aCameraRefusedForGoodLeadsToTheAppSettings() {
        val a = signInIntern()
        at(a, R.id.navigation_home)
        click(a.findViewById(R.id.cardExpenses))
        at(a, R.id.listOfInternConveyanceFragment)
        openRaise(a)
        click(a.findViewById(R.id.cardBillImage))
        tapInDialog("Camera")
        // Tapping Camera opens Dexter's permission activity. Denying the camera there leads to a
        // dialog whose button opens this app's settings page.
        val dexter = followStartedActivity()
        assertEquals("com.karumi.dexter.DexterActivity", dexter.javaClass.name)
        dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        tapInDialog(a.getString(R.string.go_to_settings))
        val settings = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + a.packageName, settings.data.toString())
    }

    @Test
    fun rgmSeesTheTabsAndNarrowsThemByBranch() {
        val first = amount(); val second = amount()
        raiseOnServer(first); raiseOnServer(second)
        val a = rgmExpenses()
        val r = rowShown(a, first, 0)
        // Rows in a manager's list name who raised the bill and carry an approve button.
        assertTrue("Raised by: Isha Nair" in texts(r))
        assertTrue(r.findViewById<View>(R.id.approvedButton).isShown)
        rowShown(a, second, 0)

        filter(a)
        tapInDialog("Pune Camp")
        assertEquals("Pune Camp", a.findViewById<TextView>(R.id.branchName).text.toString())
        // Both of Isha's bills drop out of the Pune Camp view, and the Approved tab shows none of
        // hers either.
        settle("no Andheri rows") { row(a, first) == null && row(a, second) == null }
        a.findViewById<TabLayout>(R.id.expenseButtonGroup).getTabAt(2)!!.select()
        assertNull(rowIn(a.findViewById(R.id.rvConveyanceList), "Raised by: Isha Nair"))
        click(a.findViewById(R.id.filterCloseBtn))
        assertFalse(a.findViewById<View>(R.id.filterView).isShown)
        // Closing the filter brings the first bill back, and filtering by Andheri shows the
        // second.
        rowShown(a, first, 0)
        filter(a)
        tapInDialog("Andheri")
        rowShown(a, second, 0)
    }

    @Test
    fun hoUserHasNoAccessToExpenses() {
        val a = signIn(HO_USER, HO_USER_PASSWORD)
        at(a, R.id.navigation_home)
        // The HO user's review button is disabled. The expense tab shows a no-access panel, no add
        // button and an empty list, and the filter answers with an alert.
        assertFalse(a.findViewById<View>(R.id.btnExpensesReview).isEnabled)
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.raise_expense_navigation
        at(a, R.id.listOfInternConveyanceFragment)
        assertTrue(a.findViewById<View>(R.id.clNoAccess).isShown)
        assertFalse(a.findViewById<View>(R.id.bAddConveyance).isShown)
        assertEquals(0, a.findViewById<RecyclerView>(R.id.rvConveyanceList).adapter!!.itemCount)
        filter(a)
        assertEquals("You have no access", alertMessage())
    }

    @Test
    fun rgmSeesOneInternsExpensesFromTheProfile() {
        val amount = amount()
        raiseOnServer(amount)
        val a = signInRgm()
        at(a, R.id.navigation_home)
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_intern
        at(a, R.id.navigation_intern)
        settle("Isha in the intern list") { rowIn(a.findViewById(R.id.rvInternList), "Isha Nair") != null }
        click(rowIn(a.findViewById(R.id.rvInternList), "Isha Nair")!!)
        at(a, R.id.profileFragment)
        // Waits until the profile has both shown its expense entry and received its answer before
        // tapping.
        settle("the profile loaded") { a.findViewById<View>(R.id.expenseLayout).isShown && answered() }
        click(a.findViewById(R.id.expenseLayout))
        at(a, R.id.listOfInternConveyanceFragment)
        rowShown(a, amount, 0)
        // A single intern's list opened from the profile has no branch filter.
        assertFalse(actionBarMenu(a).findItem(R.id.filter).isVisible)
    }

    @Test
    fun rgmRejectsFromTheDetailAfterSeeingTheBillAndItsFullImage() {
        val amount = amount()
        val id = raiseOnServer(amount, "Toll and fuel")
        val a = rgmExpenses()
        click(rowShown(a, amount, 0))
        at(a, R.id.expenseDetailMainFragment)
        settle("details") { a.findViewById<View>(R.id.mainLayout).isShown }
        assertEquals("₹ $amount", a.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("Isha Nair", a.findViewById<TextView>(R.id.tvRaised).text.toString())
        assertEquals("Toll and fuel", a.findViewById<TextView>(R.id.tvRemark).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tvGuide).text.startsWith("Intern performance for "))
        // The intern's connector, lead and article figures must each be a plain integer.
        assertTrue(listOf(R.id.tvConnector, R.id.tvLead, R.id.tvArticle).all { a.findViewById<TextView>(it).text.toString().toIntOrNull() != null })
        assertFalse(a.findViewById<View>(R.id.llRejectReason).isShown)
        val bill = a.findViewById<ImageView>(R.id.billImage)
        settle("bill image from the server") { blue(bill) }

        // Tapping the bill opens the full-image screen, and going back returns to the same detail.
        click(bill)
        at(a, R.id.viewFullImageFragment)
        settle("full bill image") { blue(a.findViewById(R.id.imageView)) }
        a.onBackPressedDispatcher.onBackPressed()
        at(a, R.id.expenseDetailMainFragment)
        settle("details again") { a.findViewById<View>(R.id.mainLayout).isShown }

        click(a.findViewById(R.id.rejectedButton))
        rejectSheet("Bill is not legible")
        seen(a, "Status updated successfully!")
        at(a, R.id.listOfInternConveyanceFragment)
        assertEquals("REJECTED", onServer(id, "expenseStatus"))
        // Tab 1 holds rejected bills. Their detail shows the reason and hides the decision
        // buttons.
        click(rowShown(a, amount, 1))
        at(a, R.id.expenseDetailMainFragment)
        settle("reject reason") { a.findViewById<View>(R.id.llRejectReason).isShown }
        assertEquals("Bill is not legible", a.findViewById<TextView>(R.id.tvRejectReason).text.toString())
        assertFalse(a.findViewById<View>(R.id.llExpenseStatus).isShown)
    }

    @Test
    fun rgmApprovesFromTheDetailAndTheCountsChange() {
        val amount = amount()
        val id = raiseOnServer(amount)
        val a = signInRgm() as AppCompatActivity
        at(a, R.id.navigation_home)
        // Both counts are read before deciding, so approving must move exactly one bill from
        // pending to approved.
        val pending = count(a, R.id.tvPendingExpense); val approved = count(a, R.id.tvApprovedExpense)
        click(a.findViewById(R.id.btnExpensesReview))
        click(rowShown(a, amount, 0))
        at(a, R.id.expenseDetailMainFragment)
        settle("details") { a.findViewById<View>(R.id.mainLayout).isShown }
        click(a.findViewById(R.id.approvedButton))
        confirm("Approve")
        at(a, R.id.listOfInternConveyanceFragment)
        assertEquals("APPROVED", onServer(id, "expenseStatus"))
        rowShown(a, amount, 2)
        a.onBackPressedDispatcher.onBackPressed()
        at(a, R.id.navigation_home)
        settle("counts") { count(a, R.id.tvApprovedExpense) == approved + 1 && count(a, R.id.tvPendingExpense) == pending - 1 }
    }

    @Test
    fun rgmDecidesFromListRows() {
        val approve = amount(); val reject = amount(); val blank = amount()
        val ids = listOf(approve, reject, blank).map { raiseOnServer(it) }
        val a = rgmExpenses()
        click(rowShown(a, approve, 0).findViewById(R.id.approvedButton))
        // Answering No keeps the bill "PENDING" on the server; the second tap approves it.
        confirm("Approve", yes = false)
        assertEquals("PENDING", onServer(ids[0], "expenseStatus"))
        click(rowShown(a, approve, 0).findViewById(R.id.approvedButton))
        confirm("Approve")
        seen(a, "Status updated successfully!")
        rowShown(a, approve, 2)

        click(rowShown(a, reject, 0).findViewById(R.id.rejectedButton))
        rejectSheet("Duplicate bill")
        rowShown(a, reject, 1)
        assertEquals("Duplicate bill", onServer(ids[1], "rejectReason"))
        // A reason left empty: the code still asks, and sends the "NA" it holds.
        click(rowShown(a, blank, 0).findViewById(R.id.rejectedButton))
        rejectSheet("")
        rowShown(a, blank, 1)
        assertEquals("REJECTED", onServer(ids[2], "expenseStatus"))
    }

    @Test
    fun theDetailSheetShowsTheBillAndDecides() {
        val approve = amount(); val reject = amount()
        val ids = listOf(approve, reject).map { raiseOnServer(it) }
        val a = rgmExpenses()
        // The sheet lives in the nav host's child fragment manager, and its views are in the
        // dialog's window, where the activity's findViewById does not look.
        val host = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        // Waits for the list to load before navigating to the sheet.
        rowShown(a, approve, 0)
        for ((i, id) in ids.withIndex()) {
            hostNav(a).navigate(ExpenseListFragmentDirections.actionListOfInternConveyanceFragmentToExpenseDetailsFragment(Expense(id = id, expenseStatus = "PENDING")))
            settle("the sheet") { host.fragments.any { it is ExpenseDetailsFragment && it.dialog?.isShowing == true } }
            val v = host.fragments.filterIsInstance<ExpenseDetailsFragment>().last().dialog!!.window!!.decorView
            settle("details in the sheet") { v.findViewById<View>(R.id.mainLayout).isShown }
            assertTrue(v.findViewById<TextView>(R.id.tvArticle).text.toString().toIntOrNull() != null)
            settle("bill image") { blue(v.findViewById(R.id.billImage)) }
            if (i == 1) v.findViewById<TextInputLayout>(R.id.tilBillRejectReason).editText!!.setText("Wrong date")
            click(v.findViewById(if (i == 0) R.id.approvedButton else R.id.rejectedButton))
            confirm(if (i == 0) "Approve" else "Reject")
            // The sheet has closed once the destination is back on the list.
            settle("sheet closed") { hostNav(a).currentDestination?.id == R.id.listOfInternConveyanceFragment }
        }
        assertEquals("APPROVED", onServer(ids[0], "expenseStatus"))
        assertEquals("Wrong date", onServer(ids[1], "rejectReason"))
    }
}
