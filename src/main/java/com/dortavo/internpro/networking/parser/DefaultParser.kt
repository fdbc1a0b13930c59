/*
 * Reads a Retrofit raw response body as text and parses it into a JSONObject, returning null on
 * any failure.
 */
package com.dortavo.internpro.networking.parser

import android.util.Log
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

object DefaultParser {

    private val TAG = DefaultParser::class.java.simpleName

    fun getJsonFromResponse(response: Response<ResponseBody>): JSONObject? {
        var responseJSON: JSONObject? = null
        try {
            var result = ""
            val responseBody: okhttp3.ResponseBody? = response.body()
            responseBody?.let {
                result = responseBody.byteStream().bufferedReader().use { it.readText() }
            }
            // A null body leaves result empty, so parsing throws and is caught; the finally block
            // closes the body on every path.
            responseJSON = JSONObject(result)
        } catch (e: Exception) {
            Log.e(TAG, "error while getting json from response: $e")
        } finally {
            response.body()?.close()
        }
        return responseJSON
    }

}
