/*
 * Two lists, of reason and of result entries, each starting empty rather than null; not
 * Parcelable.
 */
package com.dortavo.internpro.models

data class VisitMetaData(
    val visitReasonMetaData: ArrayList<VisitReasonMetaData> = arrayListOf(),
    val visitResultMetaData: ArrayList<VisitResultMetaData> = arrayListOf()

)
