// Jobs 33–45 of shared/notes/JOBS.md: profile, photo, DOB/gender, activation, KYC, bank, qualifications, unlock, internship start/end, PPO, e-mail, one intern's expenses.
package com.dortavo.internpro

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.utils.PrefManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.dortavo.internpro.customviews.AppProgressDialog
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/**
 * Robolectric tests of the profile screens. Each test acts in the app, then checks the result both
 * on screen and through the server's own records via callServer.
 */
class ProfileJobsTest : AppTest() {
    /**
     * Computed from the device clock when the class is created, so dates built from it are always
     * in the future.
     */
    val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    /**
     * Same cast chain as in the other tests: it throws if the activity has no NavHostFragment at
     * nav_host_fragment.
     */
    fun nav(a: Activity) = ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Throws if the id is not in the current view tree.
     */
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * isShown also needs every parent to be visible, not just this view.
     */
    fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown
    /**
     * Sets the text of the TextInputLayout's inner EditText; the id has to be the layout's, not
     * the edit field's.
     */
    fun type(a: Activity, id: Int, s: String) = a.findViewById<TextInputLayout>(id).editText!!.setText(s)
    /**
     * Null when the field shows no error.
     */
    fun error(a: Activity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()
    /**
     * idle() after the click lets posted work, such as validation or navigation, run before the
     * next check.
     */
    fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    /**
     * All visible texts of the whole window, dialogs excluded.
     */
    fun texts(a: Activity) = visibleTexts(a.window.decorView)
    /** The profile is shown and done loading: its reload is answered, so leaving it next is safe. */
    fun onProfile(a: Activity) = nav(a).currentDestination?.id == R.id.profileFragment && answered()
    /**
     * The resource entry name labels the wait, so a timeout names the destination that was
     * expected.
     */
    fun at(a: Activity, dest: Int) = waitUntil("destination ${a.resources.getResourceEntryName(dest)}") { nav(a).currentDestination?.id == dest }

    /**
     * Always the most recent dialog, which may be one that is already dismissed. Callers check
     * isShowing where that matters.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    fun dialogTexts() = visibleTexts(dialog().window!!.decorView)
    /** Waits for the dialog that shows [s], then presses its [button]. */
    fun answer(s: String, button: Int = DialogInterface.BUTTON_POSITIVE) {
        // Waits until the newest dialog is a showing AlertDialog whose texts include s, and only
        // then presses the button.
        waitUntil("dialog \"$s\"") { dialog() is AlertDialog && dialog().isShowing && s in dialogTexts() }
        (dialog() as AlertDialog).getButton(button).performClick(); idle()
    }
    /** Picks a row of the list sheet the app shows (ListDialogFragment, bank and branch lists). */
    fun pick(s: String) { waitUntil("list with \"$s\"") { dialog().isShowing && s in dialogTexts() }; clickText(dialog().window!!.decorView, s) }
    /**
     * m is a month from 1 to 12. DatePicker months start at 0, so pickDate(2004, 5, 6) sets May 6.
     */
    fun pickDate(y: Int, m: Int, d: Int) {
        val p = dialog() as DatePickerDialog
        // The month is converted here from the 1-based value to the picker's 0-based one.
        p.updateDate(y, m - 1, d)
        // Confirms the picker through its positive button, as a user tap would.
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
    }
    /**
     * Waits for the message text anywhere in the window.
     */
    fun snack(a: Activity, s: String) = waitUntil("message \"$s\"") { s in texts(a) }

    /** The options menu as the activity builds it (the fragment's MenuProvider sets what shows). */
    fun menu(a: Activity): Menu = PopupMenu(a, a.window.decorView).menu.also {
        // Creating the panel menu and then preparing it runs the same callbacks the activity uses,
        // so each item's visibility is what the screen would show.
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it); a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, it)
    }
    /**
     * Dispatches the item even when it is hidden. The update-email test relies on this.
     */
    fun choose(a: Activity, item: Int) { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(a).findItem(item)); idle() }

    /** Test data: a call to the server with the session the app stored. */
    fun callServer(path: String, body: JSONObject): JSONObject {
        // The path is appended to the server's /InternPro/V1/ips/ prefix.
        val c = URL(server.url() + "/InternPro/V1/ips/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // Sends the session headers the app stored, so the server acts as the user who is signed
        // in.
        c.setRequestProperty("sessionPasscode", PrefManager.sessionPasscode)
        c.setRequestProperty("userId", PrefManager.userId)
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // Any non-2xx reply makes inputStream throw, so a rejected call fails the test at this
        // point.
        return JSONObject(c.inputStream.readBytes().decodeToString())
    }
    /**
     * Returns the "user" object from the server's profile details for that id.
     */
    fun serverUser(id: String) = callServer("getProfileDetails", JSONObject().put("userId", id)).getJSONObject("user")

    /** Test data: a new intern of the signed-in RGM (INITIATE; optionally activated, and started). */
    fun newIntern(name: String, active: Boolean = false, enabled: Boolean = false, branch: Boolean = true): String {
        // nanoTime keeps the e-mail unique from run to run.
        val id = callServer("addIntern", JSONObject().put("name", name).put("email", "i${System.nanoTime()}@internpro.test")
            .put("mobileNumber", "98765" + (10000..99999).random()).put("branch", if (branch) "Andheri" else "NA"))
            .getJSONObject("user").getString("id")
        // Activation with fixed start and end dates.
        if (active) callServer("activateIntern", JSONObject().put("id", id).put("activateStartDatetime", "2026-06-01").put("activateEndDatetime", "2026-12-01"))
        // Enabling the user makes the profile offer "End Internship" rather than "Start
        // Internship".
        if (enabled) callServer("setUserActiveStatus", JSONObject().put("internId", id).put("enableStatus", true))
        return id
    }

    /** The More tab, then its profile row; waits for the server's answer. */
    fun openOwnProfile(a: Activity) {
        openMoreTab(a)
        click(a, R.id.settingLayout)
        // A blank user name means the profile's data has not arrived yet.
        waitUntil("profile") { onProfile(a) && text(a, R.id.tvUserName).isNotBlank() }
    }

    /** The manager's Interns tab, the status tab (0 active, 1 inactive, 2 initiate), then the intern's row. */
    fun openInternProfile(a: Activity, name: String, tab: Int = 0) {
        // The tab is waited for first, because the manager's bottom navigation may not be built
        // right after sign-in.
        waitUntil("the Interns tab") { a.findViewById<View>(R.id.navigation_intern) != null }
        click(a, R.id.navigation_intern)
        // The list must have rows before a status tab is chosen.
        waitUntil("interns") { (a.findViewById<RecyclerView>(R.id.rvInternList)?.adapter?.itemCount ?: 0) > 0 }
        a.findViewById<TabLayout>(R.id.internsButtonGroup).getTabAt(tab)!!.select(); idle()
        // Scrolls until the named row is laid out, since clickText only finds views that exist.
        scrollTo(a.findViewById(R.id.rvInternList), name)
        clickText(a.window.decorView, name)
        // Also checks that the name shown matches, so the profile of some other intern cannot
        // pass.
        waitUntil("profile of $name") { onProfile(a) && text(a, R.id.tvUserName) == name }
    }

    /**
     * A fresh install first, so that no earlier user's stored session carries over.
     */
    fun signInAs(email: String, password: String): Activity { freshInstall(); return signIn(email, password) }

    @Test
    fun internSeesOwnProfile() {
        val a = signInIntern()
        openOwnProfile(a)
        val t = texts(a)
        // Each item of the signed-in intern's seeded profile must appear on screen.
        assertTrue(t.toString(), t.containsAll(listOf("Isha Nair", INTERN, "9820000003", "Female", "Andheri", "18 Feb 2003", "Rohan Mehta",
            "University of Mumbai", "Graduation (2021 - 2024)")))
        // Eight X's and then two characters: only the last two of the PAN are shown.
        assertTrue(t.toString(), t.any { it.matches(Regex("X{8}[0-9A-Z]{2}")) })       // the PAN, masked
        // Statistics and the status button are hidden on the intern's own profile. Picking a
        // picture is offered there.
        assertFalse(shown(a, R.id.statsLayout)); assertFalse(shown(a, R.id.bEnableStatus)); assertTrue(shown(a, R.id.bPickPicture))
        val m = menu(a)
        // The intern sees only the PPO item of the status, e-mail and PPO items.
        assertFalse(m.findItem(R.id.actionChangeStatus).isVisible); assertFalse(m.findItem(R.id.actionUpdateEmail).isVisible)
        assertTrue(m.findItem(R.id.actionPpoDetail).isVisible)
    }

    @Test
    fun managerSeesInternProfileAndOpensItsExpenses() {
        val a = signInRgm()
        openInternProfile(a, "Isha Nair")
        // The counts are compared with the server's statistics rather than with fixed numbers.
        val u = serverUser("U3").getJSONObject("statistics")
        assertEquals(u.getString("leadCount"), text(a, R.id.tvLeadCount)); assertEquals(u.getString("expenseCount"), text(a, R.id.tvExpenseCount))
        assertEquals(u.getString("connectorCount"), text(a, R.id.tvConnectorCount)); assertEquals(u.getString("articleCount"), text(a, R.id.tvLearnCompletedCount))
        assertTrue(texts(a).containsAll(listOf(INTERN, "Rohan Mehta", "Andheri")))
        // A manager cannot change an intern's picture.
        assertFalse(shown(a, R.id.bPickPicture))
        val m = menu(a)
        assertTrue(m.findItem(R.id.actionChangeStatus).isVisible); assertFalse(m.findItem(R.id.actionUpdateEmail).isVisible)
        click(a, R.id.expenseLayout)
        at(a, R.id.listOfInternConveyanceFragment)
        // The expenses list receives the intern's id as its userId argument.
        assertEquals("U3", nav(a).currentBackStackEntry!!.arguments!!.getString("userId"))
    }

    @Test
    fun internChangesProfilePicture() {
        val a = signInIntern()
        openOwnProfile(a)
        // Remembered so the wait below can tell when the URL changes.
        val old = PrefManager.userImageUrl   // a picture an earlier test uploaded, or the seed's
        click(a, R.id.bPickPicture)
        dialog().findViewById<View>(R.id.cameraLayout).performClick(); idle()
        pickImage(a, camera = true)
        // A new URL served under the server's /files/ path shows the upload finished.
        waitUntil("new picture url") { PrefManager.userImageUrl != old && PrefManager.userImageUrl.startsWith(server.url() + "/files/") }
        val served = URL(PrefManager.userImageUrl).openStream().use { it.readBytes() }
        // The served bytes must decode as an image of nonzero width.
        assertTrue(BitmapFactory.decodeByteArray(served, 0, served.size).width > 0)      // the downsized photo
        assertEquals(PrefManager.userImageUrl, serverUser("U3").getString("profilePicUrl"))
        waitUntil("picture shown") { a.findViewById<ImageView>(R.id.ivUserImage).drawable is BitmapDrawable }
        // android.R.id.home is the toolbar's up arrow.
        shadowOf(a).clickMenuItem(android.R.id.home); idle()
        at(a, R.id.navigation_more)
        waitUntil("picture on the More tab") { a.findViewById<ImageView>(R.id.ivUserImage).drawable is BitmapDrawable }
    }

    @Test
    fun internFillsDateOfBirthAndGender() {
        // A seeded intern whose date of birth and gender are not filled yet, which is why "Edit"
        // is shown.
        val a = signIn("zoya@internpro.test", "Zoya@1234")
        openOwnProfile(a)
        assertEquals("Edit", text(a, R.id.bActivateIntern))
        click(a, R.id.bActivateIntern)
        at(a, R.id.activateInternFragment)
        click(a, R.id.submitBtn)
        // The date of birth is checked first, and an empty one stops the submit.
        assertEquals("Please enter a valid Date of birth", error(a, R.id.tilDOB))
        click(a, R.id.tieDOB)
        pickDate(2004, 5, 6)
        click(a, R.id.submitBtn)
        // The gender check comes second and shows a message instead of a field error.
        snack(a, "Please select gender")
        click(a, R.id.bMale)
        click(a, R.id.submitBtn)
        waitUntil("back on the profile") { onProfile(a) && "6 May 2004" in texts(a) }
        // Once both are filled, the edit button is hidden.
        assertTrue(texts(a).contains("Male")); assertFalse(shown(a, R.id.bActivateIntern))
        val u = serverUser(PrefManager.userId)
        // The server stores the date in year-month-day form.
        assertEquals("2004-05-06", u.getString("dob")); assertEquals("Male", u.getString("gender"))
    }

    @Test
    fun rgmActivatesAnInternThenUpdatesItsDatesAndBranch() {
        val a = signInRgm()
        // A random suffix keeps the name apart from interns created by earlier runs.
        val name = "Tara Initiate ${(100..999).random()}"
        // Created with branch "NA", so the branch check below fires.
        val id = newIntern(name, branch = false)
        openInternProfile(a, name, tab = 2)
        assertEquals("Activate", text(a, R.id.bActivateIntern)); assertFalse(shown(a, R.id.bEnableStatus))
        // An intern in initiate status has no KYC or bank section to unlock.
        assertFalse(shown(a, R.id.kycDetailsHeadingLayout)); assertFalse(shown(a, R.id.bEditBankInfo))   // nothing to unlock yet
        click(a, R.id.bActivateIntern)
        at(a, R.id.activateInternFragment)
        assertEquals("Activate", text(a, R.id.submitBtn))
        click(a, R.id.submitBtn)
        // Each submit reports only the first empty field, in the order start date, end date,
        // branch.
        assertEquals("Please select the actual start date.", error(a, R.id.tilActualStartDate))
        click(a, R.id.etActualStartDate); pickDate(2026, 6, 2)
        click(a, R.id.submitBtn)
        assertEquals("Please select the actual end date.", error(a, R.id.tilActualEndDate))
        click(a, R.id.etActualEndDate); pickDate(2026, 7, 31)
        click(a, R.id.submitBtn)
        assertEquals("Please select a branch", error(a, R.id.tilBranch))
        click(a, R.id.tieBranch); pick("Pune Camp")
        click(a, R.id.submitBtn)
        at(a, R.id.navigation_intern)
        snack(a, "Intern activated successfully!")
        var u = serverUser(id)
        assertEquals("ACTIVE", u.getString("status")); assertEquals("Pune Camp", u.getString("branch"))
        // The chosen start date is stored with a midnight time.
        assertEquals("2026-06-02 00:00:00", u.getString("activateStartDatetime"))

        // Now active, so the intern is found on the first status tab.
        openInternProfile(a, name, tab = 0)
        assertEquals("Edit", text(a, R.id.bActivateIntern))
        click(a, R.id.bActivateIntern)
        at(a, R.id.activateInternFragment)
        // The form is prefilled with the activation date and branch that were saved.
        assertTrue(texts(a).containsAll(listOf("Update", "Intern Activation Date: 2 Jun 2026", "Branch: Pune Camp")))
        click(a, R.id.etActualStartDate); pickDate(2026, 6, 3)
        click(a, R.id.etActualEndDate); pickDate(2026, 8, 31)
        click(a, R.id.tieBranch); pick("Andheri")
        click(a, R.id.submitBtn)
        // An update returns to the profile, while the first activation returned to the interns
        // list.
        at(a, R.id.profileFragment)
        u = serverUser(id)
        // The new end date and branch both reached the server.
        assertEquals("Andheri", u.getString("branch")); assertEquals("2026-08-31 00:00:00", u.getString("activateEndDatetime"))
    }

    /**
     * The RGM unlocks the section of Isha's profile that [button] edits, and waits for the profile to reload; then Isha
     * signs in and opens her own profile, which is returned.
     */
    fun unlockedForIsha(button: Int): Activity {
        val m = signInRgm()
        openInternProfile(m, "Isha Nair")
        // Before the unlock, the section's button reads "Unlock" for the manager.
        assertEquals("Unlock", text(m, button))
        click(m, button)
        waitUntil("unlocked and the profile reloaded") {
            // Done when the button is hidden and no progress dialog is still showing.
            !shown(m, button) && ShadowDialog.getShownDialogs().none { it is AppProgressDialog && it.isShowing }
        }
        // Signs in as the intern on a fresh install, then opens her profile.
        return signInAs(INTERN, INTERN_PASSWORD).also { openOwnProfile(it) }
    }

    @Test
    fun managerUnlocksKycAndInternUpdatesIt() {
        val a = unlockedForIsha(R.id.bEditKycInfo)
        assertEquals("Update", text(a, R.id.bEditKycInfo))
        click(a, R.id.bEditKycInfo)
        at(a, R.id.addEditKycDetailsFragment3)
        // The form shows the reason the earlier document was rejected.
        assertTrue(texts(a).toString(), texts(a).any { it.startsWith("Please upload a clear photo") })    // the reject reason
        type(a, R.id.tilPanNumber, "PQRST67890")
        click(a, R.id.bAddKyc)
        // "PQRST67890" ends in a digit, and this PAN is rejected; "PQRST6789K" is accepted below.
        assertEquals("Please provide valid pan number", error(a, R.id.tilPanNumber))
        type(a, R.id.tilPanNumber, "PQRST6789K"); type(a, R.id.tilAadhaarNumber, "123456789012")
        click(a, R.id.bAddKyc)
        snack(a, "Please add pan card photo!")
        click(a, R.id.cardPanImage)
        dialog().findViewById<View>(R.id.galleryLayout).performClick(); idle()
        pickImage(a, camera = false)
        // The chosen gallery image is shown on the PAN card.
        assertTrue(shown(a, R.id.ivPanImage))
        click(a, R.id.bAddKyc)
        waitUntil("kyc saved") { onProfile(a) && "XXXXXXXX9K" in texts(a) }
        // After saving, both numbers are masked and the section is locked again.
        assertTrue(texts(a).contains("XXXXXXXX9012")); assertFalse(shown(a, R.id.bEditKycInfo))
        val pan = (0 until serverUser("U3").getJSONArray("kycDocuments").length()).map { serverUser("U3").getJSONArray("kycDocuments").getJSONObject(it) }
            .first { it.getString("documentType") == "PAN" }
        assertEquals("PQRST6789K", pan.getString("documentNumber")); assertFalse(pan.getBoolean("isEditable"))
        // The attachment was uploaded to the test server.
        assertTrue(pan.getJSONObject("attachment").getString("publicUrl").startsWith(server.url()))
    }

    @Test
    fun managerUnlocksBankAccountAndInternUpdatesIt() {
        val a = unlockedForIsha(R.id.bEditBankInfo)
        assertEquals("Update", text(a, R.id.bEditBankInfo))
        click(a, R.id.bEditBankInfo)
        at(a, R.id.addEditBankDetailsFragment3)
        type(a, R.id.tnlAccountNumber, "987654321012"); type(a, R.id.tnlConfirmAccNumber, "987654321099")
        click(a, R.id.bAddBank)
        // A confirmation that differs from the account number is rejected before the IFSC is
        // checked.
        assertEquals("Account number does not match", error(a, R.id.tnlConfirmAccNumber))
        type(a, R.id.tnlConfirmAccNumber, "987654321012"); type(a, R.id.tnlIfsc, "SBIN000123")
        click(a, R.id.bAddBank)
        // The 10-character IFSC "SBIN000123" is rejected; the 11-character "SBIN0001234" passes.
        assertEquals("Please enter valid ifsc", error(a, R.id.tnlIfsc))
        type(a, R.id.tnlIfsc, "SBIN0001234")
        click(a, R.id.tieAccountType); pick("Current")
        click(a, R.id.tieBankName)
        waitUntil("bank list") { "HDFC Bank" in dialogTexts() }
        // The search box filters the list: "state" hides other banks.
        dialog().findViewById<EditText>(R.id.etSearchBox).setText("state"); idle()
        assertFalse("HDFC Bank" in dialogTexts())
        pick("State Bank of India")
        click(a, R.id.bAddBank)
        snack(a, "Please add bank proof photo!")
        click(a, R.id.cardBankImage)
        dialog().findViewById<View>(R.id.cameraLayout).performClick(); idle()
        pickImage(a, camera = true)
        click(a, R.id.bAddBank)
        waitUntil("bank saved") { onProfile(a) && "987654321012" in texts(a) }
        // Saved, and the section is locked again.
        assertTrue(texts(a).containsAll(listOf("SBIN0001234", "Current"))); assertFalse(shown(a, R.id.bEditBankInfo))
        val b = serverUser("U3").getJSONObject("bankAccount")
        assertEquals("State Bank of India", b.getString("bankName")); assertFalse(b.getBoolean("isEditable"))
    }

    /** Fills the qualification form and saves it; [degree] null when editing (the type is locked). */
    fun saveQualification(a: Activity, degree: String?, school: String, from: String, to: String, percent: String) {
        at(a, R.id.addEditQualificationDetailsFragment3)
        // When editing, degree is null and the locked type is left as it is.
        if (degree != null) { click(a, R.id.tieDegreeType); pick(degree) }
        type(a, R.id.tnlSchoolName, school); type(a, R.id.tilStartYear, from); type(a, R.id.tilEndYear, to); type(a, R.id.tnlPercentage, percent)
        click(a, R.id.bAddQualification)
        // Waits for the profile to reload and show the school.
        waitUntil("qualification saved") { onProfile(a) && school in texts(a) }
    }

    @Test
    fun managerUnlocksQualificationsAndInternAddsAndEditsThem() {
        val a = unlockedForIsha(R.id.bEditQualificationInfo)
        assertEquals("Add", text(a, R.id.bEditQualificationInfo))
        click(a, R.id.bEditQualificationInfo)
        at(a, R.id.addEditQualificationDetailsFragment3)
        click(a, R.id.bAddQualification)
        // The degree type is validated first.
        assertEquals("Please select a degree type", error(a, R.id.tilDegree))
        click(a, R.id.tieDegreeType); pick("12th Class")
        // The end year is set before the start year so that the year check fails.
        type(a, R.id.tnlSchoolName, "St. Xavier's"); type(a, R.id.tilStartYear, "2020"); type(a, R.id.tilEndYear, "2019")
        click(a, R.id.bAddQualification)
        assertEquals("Please enter a valid ending year", error(a, R.id.tilEndYear))
        // A lone "." is not a number, and 101 is above the range. Both are rejected.
        type(a, R.id.tilEndYear, "2021"); type(a, R.id.tnlPercentage, ".")
        click(a, R.id.bAddQualification)
        assertEquals("Please enter a valid percentage", error(a, R.id.tnlPercentage))
        type(a, R.id.tnlPercentage, "101")
        click(a, R.id.bAddQualification)
        assertEquals("Please enter a valid percentage", error(a, R.id.tnlPercentage))
        type(a, R.id.tnlPercentage, "88")
        click(a, R.id.bAddQualification)
        // The row shows the degree and then the years in parentheses.
        waitUntil("added") { onProfile(a) && "12th Class (2020 - 2021)" in texts(a) }

        // The row to edit is found among the laid-out children by its university text.
        val row = a.findViewById<RecyclerView>(R.id.rvQualification).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { "University of Mumbai" in visibleTexts(it) }
        row.findViewById<View>(R.id.ivEditQualification).performClick(); idle()
        at(a, R.id.addEditQualificationDetailsFragment3)
        assertEquals("Graduation", a.findViewById<TextView>(R.id.tieDegreeType).text.toString())
        click(a, R.id.tieDegreeType)
        // Tapping the locked degree field opens no list.
        assertFalse(dialog().isShowing && "10th Class" in dialogTexts())                // the degree type is locked
        type(a, R.id.tnlPercentage, "81")
        click(a, R.id.bAddQualification)
        // The percentage is shown with one decimal, so 81 appears as "81.0 %".
        waitUntil("edited") { onProfile(a) && "Commerce | 81.0 %" in texts(a) }

        click(a, R.id.bEditQualificationInfo); saveQualification(a, "10th Class", "City School", "2017", "2018", "90")
        click(a, R.id.bEditQualificationInfo); saveQualification(a, "Post Graduation", "IIM Indore", "2024", "2026", "75")
        // The add button is hidden once four qualifications exist.
        assertFalse(shown(a, R.id.bEditQualificationInfo))                               // four, none editable
        assertEquals(4, serverUser("U3").getJSONArray("qualifications").length())
    }

    @Test
    fun managerStartsAnInternship() {
        val a = signInRgm()
        val name = "Omar Start ${(100..999).random()}"
        // Active but not enabled, so the profile offers "Start Internship".
        val id = newIntern(name, active = true)
        openInternProfile(a, name)
        assertEquals("Start Internship", text(a, R.id.bEnableStatus))
        click(a, R.id.bEnableStatus)
        val sheet = dialog()
        sheet.findViewById<View>(R.id.updateBtn).performClick(); idle()
        // Submitting without an end date sets the sheet's field error.
        assertEquals("Please enter a valid internship end date", sheet.findViewById<TextInputLayout>(R.id.tilEndDate).error)
        sheet.findViewById<View>(R.id.tieEndDate).performClick(); idle()
        // The picker's minimum date is no earlier than a day ago, so past dates cannot be picked.
        assertTrue((dialog() as DatePickerDialog).datePicker.minDate > System.currentTimeMillis() - 86_400_000)   // not in the past
        pickDate(nextYear, 3, 30)
        // Tapping the field again after a pick has to open a new picker.
        sheet.findViewById<View>(R.id.tieEndDate).performClick(); idle()   // a second tap opens the picker again
        assertTrue(dialog() is DatePickerDialog && dialog().isShowing)
        pickDate(nextYear, 3, 31)
        sheet.findViewById<View>(R.id.updateBtn).performClick(); idle()
        // A confirmation is shown before the status changes.
        answer("Are you sure you want to start this internship?")
        snack(a, "Status updated successfully!")
        assertEquals("End Internship", text(a, R.id.bEnableStatus))
        val u = serverUser(id)
        // The intern is enabled, and the expected end date is stored without a time.
        assertTrue(u.getBoolean("isEnabled")); assertEquals("$nextYear-03-31", u.getString("expectedEndDatetime"))
    }

    @Test
    fun managerEndsAnInternshipWithPpoDecision() {
        val a = signInRgm()
        val name = "Lina End ${(100..999).random()}"
        // Active and enabled, so the button ends the internship through the PPO form.
        val id = newIntern(name, active = true, enabled = true)
        openInternProfile(a, name)
        assertEquals("End Internship", text(a, R.id.bEnableStatus))
        click(a, R.id.bEnableStatus)
        at(a, R.id.popOfInternFragment)
        assertEquals("End Internship", text(a, R.id.submitBtn))
        click(a, R.id.submitBtn)
        // PPO status is checked first.
        assertEquals("Please select PPO status", error(a, R.id.tilPpo))
        click(a, R.id.actPpo); pick("No")
        click(a, R.id.submitBtn)
        // "No" needs a reason; choosing "Yes" instead needs a joining date.
        assertEquals("Please select PPO reason", error(a, R.id.tilPpoReason))
        click(a, R.id.actPpo); pick("Yes")
        click(a, R.id.submitBtn)
        assertEquals("Please enter a valid date of joining", error(a, R.id.tilJoiningDate))
        click(a, R.id.tieJoiningDate); pickDate(nextYear, 1, 4)
        type(a, R.id.tilRemark, "Strong performer")
        click(a, R.id.submitBtn)
        answer("Are you sure you want to end this internship?")
        // Ending the internship reloads the profile, which then offers "Start Internship" again.
        waitUntil("profile again") { onProfile(a) && text(a, R.id.bEnableStatus) == "Start Internship" }
        assertEquals("Yes", text(a, R.id.ppoMessage))
        val u = serverUser(id)
        assertFalse(u.getBoolean("isEnabled")); assertEquals("INACTIVE", u.getString("status"))
        // The joining date is stored with a midnight time, and the remark as typed.
        assertEquals("$nextYear-01-04 00:00:00", u.getString("dateOfJoining")); assertEquals("Strong performer", u.getString("remark"))
    }

    @Test
    fun managerUpdatesPpoDetails() {
        val a = signInRgm()
        val name = "Dev Ppo ${(100..999).random()}"
        val id = newIntern(name, active = true, enabled = true)
        openInternProfile(a, name)
        // No PPO details are shown before one is recorded.
        assertFalse(shown(a, R.id.viewPPODetails))
        choose(a, R.id.actionPpoDetail)
        at(a, R.id.popOfInternFragment)
        // Opened from the menu, the form updates the PPO without ending the internship.
        assertEquals("Update", text(a, R.id.submitBtn))
        click(a, R.id.actPpo); pick("Need to be decided")
        click(a, R.id.submitBtn)
        waitUntil("profile again") { onProfile(a) && text(a, R.id.ppoMessage) == "Need to be decided" }
        val u = serverUser(id)
        // The intern stays enabled after a PPO-only update.
        assertEquals("Need to be decided", u.getString("ppoStatus")); assertTrue(u.getBoolean("isEnabled"))
    }

    @Test
    fun internSeesPpoReadOnlyOrEmpty() {
        var a = signInIntern()
        openOwnProfile(a)
        choose(a, R.id.actionPpoDetail)
        at(a, R.id.popOfInternFragment)
        // The intern's view is read-only: the details are shown without the submit button.
        assertTrue(shown(a, R.id.constraintLay)); assertFalse(shown(a, R.id.submitBtn)); assertFalse(shown(a, R.id.emptyLay))
        assertEquals("Need to be decided", a.findViewById<TextView>(R.id.actPpo).text.toString())
        click(a, R.id.actPpo)
        // Tapping the PPO field opens no choice list for an intern.
        assertFalse(dialog().isShowing && "Yes" in dialogTexts())

        // A seeded intern with no PPO recorded gets the empty layout.
        a = signInAs("zoya@internpro.test", "Zoya@1234")
        openOwnProfile(a)
        choose(a, R.id.actionPpoDetail)
        at(a, R.id.popOfInternFragment)
        assertTrue(shown(a, R.id.emptyLay)); assertFalse(shown(a, R.id.constraintLay))
    }

    @Test
    fun updateEmailSheetRunsWhenOpenedThoughItsMenuItemIsHidden() {
        val a = signInRgm()
        val name = "Sam Mail ${(100..999).random()}"
        val id = newIntern(name, active = true)
        openInternProfile(a, name)
        // The item is hidden, but choose() dispatches it anyway.
        assertFalse(menu(a).findItem(R.id.actionUpdateEmail).isVisible)
        choose(a, R.id.actionUpdateEmail)
        val sheet = dialog()
        // The sheet shows the current address; newIntern's addresses start with "i".
        assertTrue(visibleTexts(sheet.window!!.decorView).any { it.startsWith("Current email ID: i") })
        sheet.findViewById<TextInputLayout>(R.id.tnlEmailId).editText!!.setText("sam.mail@")
        sheet.findViewById<View>(R.id.updateBtn).performClick(); idle()
        // A malformed address fails before any confirmation.
        assertEquals("Please enter a valid Email ID", sheet.findViewById<TextInputLayout>(R.id.tnlEmailId).error)
        sheet.findViewById<TextInputLayout>(R.id.tnlEmailId).editText!!.setText(INTERN)                 // another user's address
        sheet.findViewById<View>(R.id.updateBtn).performClick(); idle()
        // A well-formed address first needs a confirmation.
        answer("New login credentials will be sent to $INTERN. Do you want to continue?")
        // Then the server refuses an address that is already in use.
        answer("E-mail $INTERN is already in use")
        // The sheet is opened again, so a fresh dialog is used for the second attempt.
        choose(a, R.id.actionUpdateEmail)
        val again = dialog()
        val email = "sam${System.nanoTime()}@internpro.test"
        again.findViewById<TextInputLayout>(R.id.tnlEmailId).editText!!.setText(email)
        again.findViewById<View>(R.id.updateBtn).performClick(); idle()
        answer("New login credentials will be sent to $email. Do you want to continue?")
        answer("success")
        // The profile shows the new address once the update succeeds.
        waitUntil("new e-mail shown") { text(a, R.id.tvEmail) == email }
        assertEquals(email, serverUser(id).getString("email"))
    }
}
