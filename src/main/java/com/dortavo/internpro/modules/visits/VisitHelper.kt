/*
 * Process-wide singleton holding one shared VisitMetaData instance.
 */
package com.dortavo.internpro.modules.visits

import com.dortavo.internpro.models.VisitMetaData

object VisitHelper {
    val visitData = VisitMetaData()
}
