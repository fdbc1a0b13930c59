/*
 * Parcelable id, name and type triple; any field not supplied defaults to "NA".
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitResultMetaData(
    var id: String = "NA",
    var name: String = "NA",
    var type: String = "NA"
) : Parcelable
