/*
 * Holds one education record of a user as a Parcelable data class and turns it into a string-keyed
 * map.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QualificationDetail(
    var id: String = "NA",
    var userId: String = "NA",
    var university: String ="NA",
    var degreeType: String = "NA",
    var stream: String = "NA" ,
    var startingYear: String = "NA",
    var endingYear: String = "NA",
    var isEditable: Boolean = false,
    var percentage: Double = 0.0,
    var gapsInMonths: Int = 0
):Parcelable{
    /**
     * Builds a new map on each call with every field except id and isEditable, so neither of those
     * appears in the returned values; percentage stays a Double and gapsInMonths an Int.
     */
    fun getHashMap(): HashMap<String, Any>{
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = userId
        hashMap["university"] = university
        hashMap["degreeType"] = degreeType
        hashMap["stream"] = stream
        hashMap["startingYear"] = startingYear
        hashMap["endingYear"] = endingYear
        hashMap["percentage"] = percentage
        hashMap["gapsInMonths"] = gapsInMonths
        return hashMap
    }
}
