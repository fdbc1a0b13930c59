/*
 * Runs a prepared Retrofit call asynchronously and reduces its outcome to a success flag plus
 * optional parsed JSON for the caller's completion lambda. Only a 200 counts as success. A 201 is
 * parsed but reported as a failure, any other status except 401, or a transport error, yields
 * (false, null), and a 401 can send the user back to MainActivity instead of calling back.
 */
package com.dortavo.internpro.networking

import android.content.Intent
import android.util.Log
import com.dortavo.internpro.MainActivity
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.networking.parser.DefaultParser
import com.dortavo.internpro.utils.PrefManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkingUtils {

    /**
     * shouldLogout affects only the 401 branch. completion runs at most once per call and never on
     * a 401, whatever shouldLogout is.
     */
    fun commonApiHelper(
        call: Call<ResponseBody>,
        shouldLogout: Boolean = true,
        completion: (Boolean, JSONObject?) -> Unit
    ) {
        // enqueue returns at once, so completion runs later, after this method has already
        // returned.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when (response.code()) {
                    200 -> {
                        // json can be null if the parser cannot read the body, and the flag stays
                        // true in that case.
                        val json: JSONObject? = DefaultParser.getJsonFromResponse(response)
                        completion(true, json)
                    }
                    // A 201 reply logs an error and yields completion(false, json), with the
                    // parsed body still handed over.
                    201 -> {
                        Log.e(
                            "CommonApiHelper",
                            "Response is not OK: " + response.code()
                        )
                        val json: JSONObject? = DefaultParser.getJsonFromResponse(response)
                        completion(false, json)
                    }
                    401 -> {
                        // Session expired: return to the main screen and clear the passcode
                        Log.d(
                            "CommonApiHelper",
                            "Response is : " + response.code() + " | Logging out!"
                        )
                        if (shouldLogout) {
                            val intent = Intent(appInstance, MainActivity::class.java)
                            // FLAG_ACTIVITY_NEW_TASK is required here because the activity is
                            // started from the application context, not from an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            appInstance.applicationContext.startActivity(intent)
                            PrefManager.sessionPasscode = "NA"
                        }
                    }
                    else -> {
                        // Any other status, for example 404 or 500, is logged and yields
                        // completion(false, null) without reading the body.
                        Log.e(
                            "CommonApiHelper",
                            "Response is not OK: " + response.code()
                        )
                        completion(false, null)
                    }
                }
            }

            // Reached when the call produces no HTTP response at all, for example because of no
            // connectivity or a timeout.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("CommonApiHelper", "Failure while API call: " + t.message)
                completion(false, null)
            }
        })
    }
}
