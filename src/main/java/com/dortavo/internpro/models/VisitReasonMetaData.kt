/*
 * One parcelable entry with id, name and type, each defaulting to "NA".
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitReasonMetaData(
    var id : String ="NA",
    var name : String ="NA",
    var type : String ="NA",

    ) : Parcelable
