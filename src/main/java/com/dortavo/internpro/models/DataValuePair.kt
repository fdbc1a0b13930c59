/*
 * Parcelable holder pairing a date string with an integer value.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataValuePair(var date:String = "NA",
                         var value:Int = 0) : Parcelable
