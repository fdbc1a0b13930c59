// Jobs 24–29 of shared/notes/JOBS.md: expense list, raise a bill, expense detail and decision, decide from a list row, expense detail sheet, full bill image.
package com.dortavo.internpro

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.modules.intern.ui.expense.ExpenseDetailsFragment
import com.dortavo.internpro.modules.intern.ui.expense.ExpenseListFragmentDirections
import com.dortavo.internpro.modules.intern.ui.profile.PhotoOptionsFragment
import com.dortavo.internpro.utils.ImagePickerActivity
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDate
import java.util.Base64
import kotlin.random.Random

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpenseJobsTest : AppTest() {
    private val today = LocalDate.now()
    private fun amount() = (10000 + Random.nextInt(89999)).toString()

    // ---- the screen, as a person sees it ----
    private fun settle(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    private fun nav(a: Activity) = ((a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    private fun at(a: Activity, dest: Int) = settle("screen ${a.resources.getResourceEntryName(dest)}") { nav(a).navController.currentDestination?.id == dest }
    private fun click(v: View) { assertTrue("$v is not shown", v.isShown); v.performClick(); idle() }
    private fun texts(root: View): List<String> = if (root is TextView) listOf(root.text.toString())
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).flatMap { texts((root as ViewGroup).getChildAt(it)) }
    private fun seen(a: Activity, text: String) = settle("\"$text\"") { text in texts(a.window.decorView) }
    /** The action bar's menu, as its toolbar holds it. */
    private fun menu(a: Activity, id: Int): MenuItem {
        fun bar(v: View): Toolbar? = v as? Toolbar ?: (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { bar((v as ViewGroup).getChildAt(it)) }
        settle("menu item") { bar(a.window.decorView)?.menu?.findItem(id) != null }
        return bar(a.window.decorView)!!.menu.findItem(id)
    }
    private fun tap(a: Activity, id: Int) { assertTrue(menu(a, id).isVisible); (menu(a, id) as MenuItemImpl).invoke(); idle() }
    private fun field(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id)
    private fun rowIn(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) }
    private fun row(a: Activity, amount: String) = rowIn(a.findViewById(R.id.rvConveyanceList), "₹ $amount")
    private fun tab(a: Activity, i: Int) { a.findViewById<TabLayout>(R.id.expenseButtonGroup).getTabAt(i)!!.select(); idle() }
    private fun rowShown(a: Activity, amount: String, tabIndex: Int): View {
        tab(a, tabIndex)
        settle("row of ₹ $amount") { row(a, amount) != null }
        return row(a, amount)!!
    }
    private inline fun <reified T : DialogFragment> sheet(fm: FragmentManager): T {
        settle(T::class.java.simpleName) { fm.fragments.any { it is T && it.dialog?.isShowing == true } }
        return fm.fragments.filterIsInstance<T>().last()
    }
    private fun pickIn(sheet: DialogFragment, listId: Int, text: String) {
        val list = sheet.dialog!!.findViewById<RecyclerView>(listId)
        settle("\"$text\" in the list") { rowIn(list, text) != null }
        click(rowIn(list, text)!!)
    }
    private fun confirm(title: String, yes: Boolean = true) {
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(title, shadowOf(d).title)
        d.getButton(if (yes) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
    }
    private fun rejectSheet(reason: String) {
        val d = ShadowDialog.getLatestDialog() as BottomSheetDialog
        d.findViewById<TextInputLayout>(R.id.tnlBillRejectReason)!!.editText!!.setText(reason)
        d.findViewById<Button>(R.id.bOkay)!!.performClick(); idle()
        confirm("Reject")
    }
    private fun count(a: Activity, id: Int): Int { settle("count") { a.findViewById<TextView>(id).text.toString().toIntOrNull() != null }; return a.findViewById<TextView>(id).text.toString().toInt() }

    /** A real small JPEG, as a camera or gallery holds it. */
    private fun photo(w: Int = 64, h: Int = 48): File = File.createTempFile("bill", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * The host's part of the bill photo: it brings up the ImagePickerActivity the app started, answers the camera
     * intent by writing [image] where the camera was asked to (or the gallery intent with [image]'s Uri), and hands
     * the picker's result back to the app.
     */
    private fun answerPicker(a: Activity, image: File) {
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, asked.component!!.className)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, asked).setup().get()
        val system = shadowOf(picker).nextStartedActivityForResult.intent
        val reply = if (system.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            @Suppress("DEPRECATION") val out = system.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            picker.contentResolver.openOutputStream(out)!!.use { image.inputStream().copyTo(it) }
            null
        } else Intent().setData(Uri.fromFile(image)).also { assertEquals(Intent.ACTION_GET_CONTENT, system.action) }
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, reply)
        assertTrue(picker.isFinishing)
        shadowOf(a).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    // ---- what the intern's other device does (setup of the manager's jobs): a bill raised on the server ----
    private fun post(path: String, body: JSONObject, user: JSONObject? = null): JSONObject {
        val c = URL(server.url() + "/InternPro/V1/ips/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        user?.let { c.setRequestProperty("sessionPasscode", it.getString("sessionPasscode")); c.setRequestProperty("userId", it.getString("id")) }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }
    private fun internOnServer(): JSONObject = post("login", JSONObject().put("email", INTERN)
        .put("password", MessageDigest.getInstance("SHA-256").digest(INTERN_PASSWORD.toByteArray()).joinToString("") { "%02x".format(it) })).getJSONObject("user")
    private fun raiseOnServer(amount: String, remark: String = "Fuel to a lead"): String = post("addExpense", JSONObject()
        .put("billAmount", amount).put("billDate", today.withDayOfMonth(1).toString()).put("remark", remark).put("expenseType", "FUEL")
        .put("fileData", Base64.getMimeEncoder().encodeToString(photo().readBytes())), internOnServer()).getJSONObject("expense").getString("id")
    private fun onServer(id: String): JSONObject {
        val all = post("getExpense", JSONObject().put("userId", "NA"), internOnServer()).getJSONArray("expenses")
        return (0 until all.length()).map(all::getJSONObject).first { it.getString("id") == id }
    }

    private fun rgmExpenses() = (signInRgm() as AppCompatActivity).also { a ->
        at(a, R.id.navigation_home)
        click(a.findViewById(R.id.btnExpensesReview))
        at(a, R.id.listOfInternConveyanceFragment)
    }

    @Test
    fun internRaisesABillWithACameraPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val a = signInIntern() as AppCompatActivity
        at(a, R.id.navigation_home)
        val pending = count(a, R.id.tvPendingExpense)
        click(a.findViewById(R.id.cardExpenses))
        at(a, R.id.listOfInternConveyanceFragment)
        click(a.findViewById(R.id.bAddConveyance))
        at(a, R.id.addConveyanceFragment)

        val amount = amount()
        field(a, R.id.tnlBillAmount).editText!!.setText(amount)
        click(a.findViewById(R.id.tieBillDate))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(today.year, today.monthValue - 1, 1); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        assertEquals(today.withDayOfMonth(1).let { "%02d/%02d/%d".format(it.dayOfMonth, it.monthValue, it.year) }, field(a, R.id.tilBillDate).editText!!.text.toString())
        click(a.findViewById(R.id.actvExpenseType))
        pickIn(sheet<ListDialogFragment>(nav(a).childFragmentManager), R.id.rvList, "Meal")
        assertEquals("Meal", a.findViewById<TextView>(R.id.actvExpenseType).text.toString())
        field(a, R.id.tnlBillDescription).editText!!.setText("Petrol for two lead visits")
        click(a.findViewById(R.id.cardBillImage))
        click(sheet<PhotoOptionsFragment>(a.supportFragmentManager).dialog!!.findViewById(R.id.cameraLayout))
        answerPicker(a, photo())
        settle("bill photo") { a.findViewById<View>(R.id.ivBillImage).isShown && a.findViewById<View>(R.id.ivEdit).isShown }

        click(a.findViewById(R.id.bSubmitConveyance))
        seen(a, "Conveyance added successfully!")
        at(a, R.id.listOfInternConveyanceFragment)
        val r = rowShown(a, amount, 0)
        assertTrue(texts(r).toString(), texts(r).contains("Bill Date: 1 ${today.month.name.lowercase().replaceFirstChar(Char::uppercase).take(3)} ${today.year}"))
        assertFalse(r.findViewById<View>(R.id.approvedButton).isShown)

        a.onBackPressedDispatcher.onBackPressed(); idle()
        at(a, R.id.navigation_home)
        settle("pending count") { count(a, R.id.tvPendingExpense) == pending + 1 }
    }

    @Test
    fun aBillNeedsAmountDateAndPhotoAndTakesAGalleryPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val a = signInIntern() as AppCompatActivity
        at(a, R.id.navigation_home)
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_more
        at(a, R.id.navigation_more)
        click(rowIn(a.findViewById(R.id.moreRecyclerList), a.getString(R.string.raise_expense))!!)
        at(a, R.id.listOfInternConveyanceFragment)
        click(a.findViewById(R.id.bAddConveyance))
        at(a, R.id.addConveyanceFragment)
        val submit = a.findViewById<View>(R.id.bSubmitConveyance)

        click(submit)
        assertEquals("Please enter bill amount", field(a, R.id.tnlBillAmount).error)
        val amount = amount()
        field(a, R.id.tnlBillAmount).editText!!.setText(amount)
        click(submit)
        assertNull(field(a, R.id.tnlBillAmount).error)
        assertEquals("Please enter a valid Date of bill", field(a, R.id.tilBillDate).error)
        click(a.findViewById(R.id.tieBillDate))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        click(submit)
        seen(a, "Please select bill photo!")
        assertEquals(R.id.addConveyanceFragment, nav(a).navController.currentDestination?.id)

        click(a.findViewById(R.id.cardBillImage))
        click(sheet<PhotoOptionsFragment>(a.supportFragmentManager).dialog!!.findViewById(R.id.galleryLayout))
        answerPicker(a, photo())
        settle("bill photo") { a.findViewById<View>(R.id.ivEdit).isShown }
        click(submit)
        at(a, R.id.listOfInternConveyanceFragment)
        rowShown(a, amount, 0)
    }

    @Test
    fun aPermanentlyRefusedCameraLeadsToTheAppSettings() {
        val a = signInIntern() as AppCompatActivity
        at(a, R.id.navigation_home)
        click(a.findViewById(R.id.cardExpenses))
        at(a, R.id.listOfInternConveyanceFragment)
        click(a.findViewById(R.id.bAddConveyance))
        click(a.findViewById(R.id.cardBillImage))
        click(sheet<PhotoOptionsFragment>(a.supportFragmentManager).dialog!!.findViewById(R.id.cameraLayout))
        // Dexter asks through its own activity; the host refuses for good.
        val dexter = followStartedActivity()
        assertEquals("com.karumi.dexter.DexterActivity", dexter.javaClass.name)
        dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        settle("settings dialog") { a.getString(R.string.go_to_settings) in (ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts) ?: emptyList()) }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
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
        assertTrue(texts(r).contains("Raised by: Isha Nair"))
        rowShown(a, second, 0)
        assertTrue(r.findViewById<View>(R.id.approvedButton).isShown)

        tap(a, R.id.filter)
        pickIn(sheet<BranchListDialogFragment>(nav(a).childFragmentManager), R.id.rvBranchList, "Pune Camp")
        assertEquals("Pune Camp", a.findViewById<TextView>(R.id.branchName).text.toString())
        settle("no Andheri rows") { row(a, first) == null }
        tab(a, 2)
        assertNull(rowIn(a.findViewById(R.id.rvConveyanceList), "Raised by: Isha Nair"))
        click(a.findViewById(R.id.filterCloseBtn))
        assertFalse(a.findViewById<View>(R.id.filterView).isShown)
        rowShown(a, first, 0)
    }

    @Test
    fun hoUserHasNoAccessToExpenses() {
        val a = signIn(HO_USER, HO_USER_PASSWORD) as AppCompatActivity
        at(a, R.id.navigation_home)
        assertFalse(a.findViewById<View>(R.id.btnExpensesReview).isEnabled)
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.raise_expense_navigation
        at(a, R.id.listOfInternConveyanceFragment)
        assertTrue(a.findViewById<View>(R.id.clNoAccess).isShown)
        assertFalse(a.findViewById<View>(R.id.bAddConveyance).isShown)
        assertEquals(0, a.findViewById<RecyclerView>(R.id.rvConveyanceList).adapter!!.itemCount)
        tap(a, R.id.filter)
        assertEquals("You have no access", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun rgmSeesOneInternsExpensesFromTheProfile() {
        val amount = amount()
        raiseOnServer(amount)
        val a = signInRgm() as AppCompatActivity
        at(a, R.id.navigation_home)
        a.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_intern
        at(a, R.id.navigation_intern)
        settle("Isha in the intern list") { rowIn(a.findViewById(R.id.rvInternList), "Isha Nair") != null }
        click(rowIn(a.findViewById(R.id.rvInternList), "Isha Nair")!!)
        at(a, R.id.profileFragment)
        settle("expense count") { a.findViewById<View>(R.id.expenseLayout).isShown }
        click(a.findViewById(R.id.expenseLayout))
        at(a, R.id.listOfInternConveyanceFragment)
        rowShown(a, amount, 0)
        assertFalse(menu(a, R.id.filter).isVisible)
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
        assertTrue(listOf(R.id.tvConnector, R.id.tvLead, R.id.tvArticle).all { a.findViewById<TextView>(it).text.toString().toIntOrNull() != null })
        assertFalse(a.findViewById<View>(R.id.llRejectReason).isShown)
        val bill = a.findViewById<ImageView>(R.id.billImage)
        settle("bill image from the server") { bill.drawable?.intrinsicWidth == 64 }

        click(bill)
        at(a, R.id.viewFullImageFragment)
        settle("full bill image") { a.findViewById<ImageView>(R.id.imageView).drawable?.intrinsicWidth == 64 }
        a.onBackPressedDispatcher.onBackPressed(); idle()
        at(a, R.id.expenseDetailMainFragment)

        click(a.findViewById(R.id.rejectedButton))
        rejectSheet("Bill is not legible")
        seen(a, "Status updated successfully!")
        at(a, R.id.listOfInternConveyanceFragment)
        assertEquals("REJECTED", onServer(id).getString("expenseStatus"))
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
        val pending = count(a, R.id.tvPendingExpense); val approved = count(a, R.id.tvApprovedExpense)
        click(a.findViewById(R.id.btnExpensesReview))
        click(rowShown(a, amount, 0))
        at(a, R.id.expenseDetailMainFragment)
        settle("details") { a.findViewById<View>(R.id.mainLayout).isShown }
        click(a.findViewById(R.id.approvedButton))
        confirm("Approve")
        at(a, R.id.listOfInternConveyanceFragment)
        assertEquals("APPROVED", onServer(id).getString("expenseStatus"))
        rowShown(a, amount, 2)
        a.onBackPressedDispatcher.onBackPressed(); idle()
        at(a, R.id.navigation_home)
        settle("counts") { count(a, R.id.tvApprovedExpense) == approved + 1 && count(a, R.id.tvPendingExpense) == pending - 1 }
    }

    @Test
    fun rgmDecidesFromListRows() {
        val approve = amount(); val reject = amount(); val blank = amount()
        val ids = listOf(approve, reject, blank).map { raiseOnServer(it) }
        val a = rgmExpenses()
        click(rowShown(a, approve, 0).findViewById(R.id.approvedButton))
        confirm("Approve", yes = false)
        assertEquals("PENDING", onServer(ids[0]).getString("expenseStatus"))
        click(rowShown(a, approve, 0).findViewById(R.id.approvedButton))
        confirm("Approve")
        seen(a, "Status updated successfully!")
        rowShown(a, approve, 2)

        click(rowShown(a, reject, 0).findViewById(R.id.rejectedButton))
        rejectSheet("Duplicate bill")
        rowShown(a, reject, 1)
        assertEquals("Duplicate bill", onServer(ids[1]).getString("rejectReason"))

        // A reason left empty: the code still asks and sends its "NA".
        click(rowShown(a, blank, 0).findViewById(R.id.rejectedButton))
        rejectSheet("")
        rowShown(a, blank, 1)
        assertEquals("REJECTED", onServer(ids[2]).getString("expenseStatus"))
    }

    @Test
    fun theDetailSheetShowsTheBillAndDecides() {
        val approve = amount(); val reject = amount()
        val ids = listOf(approve, reject).map { raiseOnServer(it) }
        val a = rgmExpenses()
        rowShown(a, approve, 0)
        for ((i, id) in ids.withIndex()) {
            nav(a).navController.navigate(ExpenseListFragmentDirections.actionListOfInternConveyanceFragmentToExpenseDetailsFragment(Expense(id = id, expenseStatus = "PENDING")))
            val s = sheet<ExpenseDetailsFragment>(nav(a).childFragmentManager)
            val v = s.dialog!!.window!!.decorView
            settle("details in the sheet") { v.findViewById<View>(R.id.mainLayout).isShown }
            assertTrue(v.findViewById<TextView>(R.id.tvArticle).text.toString().toIntOrNull() != null)
            settle("bill image") { v.findViewById<ImageView>(R.id.billImage).drawable?.intrinsicWidth == 64 }
            if (i == 0) click(v.findViewById(R.id.approvedButton)) else {
                v.findViewById<TextInputLayout>(R.id.tilBillRejectReason).editText!!.setText("Wrong date")
                click(v.findViewById(R.id.rejectedButton))
            }
            confirm(if (i == 0) "Approve" else "Reject")
            settle("sheet closed") { nav(a).navController.currentDestination?.id == R.id.listOfInternConveyanceFragment }
        }
        assertEquals("APPROVED", onServer(ids[0]).getString("expenseStatus"))
        assertEquals("Wrong date", onServer(ids[1]).getString("rejectReason"))
    }
}
