/*
 * Five nullable, parcelable string fields default to "NA", but null can still be assigned, so
 * readers must handle both.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLookUpDTO(
    var name : String? ="NA",
    var mobileNumber : String? ="NA",
    var id : String? ="NA",
    var objectType : String? ="NA",
    var userId :String? ="NA"

) : Parcelable
