/*
 * Forwards analytics events to the shared firebaseLogger with optional parameters.
 */
package com.dortavo.internpro.utils

import android.os.Bundle
import com.dortavo.internpro.firebaseLogger

object AnalyticsHelper {

    fun logEvent(event: AnalyticsEvent, params: Bundle? = null){
        firebaseLogger.logEvent(event.value, params)
    }

    /**
     * Takes a raw event name for events outside AnalyticsEvent.
     */
    fun logEvent(event: String, params: Bundle? = null){
        firebaseLogger.logEvent(event, params)
    }

}
