// Server rules the jobs rest on (jobs 7, 11, 19), reached through the app's own ApiService and NetworkingUtils.
package com.dortavo.internpro

import com.dortavo.internpro.models.Lead
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.toSHA256
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call

class ServerRulesTest : AppTest() {
    /**
     * Turns the callback of commonApiHelper into a plain return: the callback stores the success
     * flag and JSON body as a pair, and the pair is returned once waitUntil sees it set.
     */
    private fun answer(call: Call<ResponseBody>): Pair<Boolean, JSONObject?> {
        var out: Pair<Boolean, JSONObject?>? = null
        NetworkingUtils.commonApiHelper(call) { ok, json -> out = ok to json }
        waitUntil("the server's answer") { out != null }
        return out!!
    }

    /**
     * The password goes out as its SHA-256 hash from toSHA256, with deviceType fixed to android.
     */
    private fun login(email: String, password: String) =
        answer(ApiService.create().login(mapOf("email" to email, "password" to password.toSHA256(), "deviceType" to "android")))

    /**
     * Copies the passcode and user id from the answer's user object into PrefManager, so the
     * ApiService calls that follow run under this session; the stale-passcode step below depends
     * on calls reading PrefManager's value.
     */
    private fun useSession(login: Pair<Boolean, JSONObject?>) = login.second!!.getJSONObject("user").let {
        PrefManager.sessionPasscode = it.getString("sessionPasscode")
        PrefManager.userId = it.getString("id")
    }

    @Test
    fun loginIssuesAPasscodeTheNextCallsMustCarry() {
        val wrong = login(INTERN, "Wrong@1234")
        assertFalse(wrong.first)
        assertTrue(wrong.second!!.getMessage().isNotBlank())

        useSession(login(INTERN, INTERN_PASSWORD))
        assertTrue(answer(ApiService.create().getLeads()).first)

        // With a passcode the server never issued, the 401 is handled inside commonApiHelper: the
        // passcode is reset to NA and the callback is not run, so the wait is on the reset rather
        // than on the callback.
        PrefManager.sessionPasscode = "stale-passcode"
        var answered = false
        NetworkingUtils.commonApiHelper(ApiService.create().getLeads()) { _, _ -> answered = true }
        waitUntil("401 clears the passcode") { PrefManager.sessionPasscode == "NA" }
        assertFalse("a 401 reaches no caller", answered)
    }

    @Test
    fun anAddedLeadShowsInTheList() {
        useSession(login(INTERN, INTERN_PASSWORD))
        val lead = Lead().apply {
            fullName = "Kiran Rao"; firstName = "Kiran"; lastName = "Rao"
            mobileNumber = "9811122233"; emailId = "kiran.rao@example.com"; loanAmount = 250000.0; loanType = "Home Loan"
        }
        assertTrue(answer(ApiService.create().addLead(lead.getHashMap())).first)
        val leads = answer(ApiService.create().getLeads()).second!!.getJSONArray("leads")
        // Only leads with this mobile number are kept, so other leads in the list do not matter;
        // the equality then requires exactly one of them.
        val mine = (0 until leads.length()).map { leads.getJSONObject(it) }.filter { it.optString("mobileNumber") == "9811122233" }
        assertEquals(listOf("Kiran Rao"), mine.map { it.getString("fullName") })
    }
}
