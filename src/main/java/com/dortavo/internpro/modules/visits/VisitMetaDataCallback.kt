package com.dortavo.internpro.modules.visits

import com.google.gson.Gson
import com.dortavo.internpro.models.VisitReasonMetaData
import com.dortavo.internpro.models.VisitResultMetaData
import com.dortavo.internpro.utils.DefaultLoader
import org.json.JSONObject

/**
 * Shared handler for the visit metadata response. The loader is hidden on every outcome. On
 * failure the cached lists keep their previous contents.
 */
object VisitMetaDataCallback : Function2<Boolean, JSONObject?, Unit> {
    override fun invoke(isSuccess: Boolean, response: JSONObject?) {
        DefaultLoader.hide()
        if (!isSuccess || response == null) return
        // Both lists are cleared before refilling, so repeated loads do not duplicate entries.
        VisitHelper.visitData.visitResultMetaData.clear()
        VisitHelper.visitData.visitReasonMetaData.clear()
        // getJSONArray throws if "reason" or "result" is missing. That happens after the lists
        // were cleared, leaving them empty.
        val visitReason = response.getJSONArray("reason")
        val visitResult = response.getJSONArray("result")
        if (visitReason.length() > 0) {
            for (i in 0 until visitReason.length()) {
                VisitHelper.visitData.visitReasonMetaData.add(
                    Gson().fromJson(
                        visitReason.getJSONObject(i).toString(),
                        VisitReasonMetaData::class.java
                    )
                )
            }
        }
        if (visitResult.length() > 0) {
            for (i in 0 until visitResult.length()) {
                VisitHelper.visitData.visitResultMetaData.add(
                    Gson().fromJson(
                        visitResult.getJSONObject(i).toString(),
                        VisitResultMetaData::class.java
                    )
                )
            }
        }
    }
}
