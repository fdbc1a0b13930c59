/*
 * Parses the visit metadata response into reason and result lists and swaps them into
 * VisitHelper.visitData, replacing earlier contents. It first hides DefaultLoader, then stops on
 * failure or an empty body. Parsing goes into local lists, so the shared lists change only after
 * both arrays are fully read.
 */
package com.dortavo.internpro.modules.visits

import com.google.gson.Gson
import com.dortavo.internpro.models.VisitReasonMetaData
import com.dortavo.internpro.models.VisitResultMetaData
import com.dortavo.internpro.utils.DefaultLoader
import org.json.JSONException
import org.json.JSONObject

/**
 * A single stateless instance that can be passed wherever a (Boolean, JSONObject?) -> Unit
 * callback is expected.
 */
object VisitMetaDataCallback : Function2<Boolean, JSONObject?, Unit> {
    override fun invoke(isSuccess: Boolean, response: JSONObject?) {
        // The loader is hidden before any early return, so it also closes on failure.
        DefaultLoader.hide()
        if (!isSuccess || response == null) return
        val reasons = ArrayList<VisitReasonMetaData>()
        val results = ArrayList<VisitResultMetaData>()
        // getJSONArray throws if "reason" or "result" is missing. That happens before the lists
        // are touched, so they keep their previous contents.
        try {
        val visitReason = response.getJSONArray("reason")
        val visitResult = response.getJSONArray("result")
        if (visitReason.length() > 0) {
            for (i in 0 until visitReason.length()) {
                reasons.add(
                    Gson().fromJson(
                        visitReason.getJSONObject(i).toString(),
                        VisitReasonMetaData::class.java
                    )
                )
            }
        }
        if (visitResult.length() > 0) {
            for (i in 0 until visitResult.length()) {
                results.add(
                    Gson().fromJson(
                        visitResult.getJSONObject(i).toString(),
                        VisitResultMetaData::class.java
                    )
                )
            }
        }
        } catch (e: JSONException) {
            // On a malformed response the shared lists are left untouched.
            return
        }
        // Clearing before adding means each successful response replaces the metadata instead of
        // appending to it.
        VisitHelper.visitData.visitResultMetaData.clear()
        VisitHelper.visitData.visitReasonMetaData.clear()
        VisitHelper.visitData.visitReasonMetaData.addAll(reasons)
        VisitHelper.visitData.visitResultMetaData.addAll(results)
    }
}
