/*
 * Parcelable pair of a bank's id and name, both defaulting to "NA".
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankName(var id:String = "NA", var name : String = "NA") : Parcelable
