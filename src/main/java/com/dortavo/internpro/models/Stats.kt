/*
 * Pairs a date string with an integer value, defaulting to "NA" and 0; it is not Parcelable.
 */
package com.dortavo.internpro.models

data class Stats(
    var date : String ="NA",
    var value : Int = 0
)
