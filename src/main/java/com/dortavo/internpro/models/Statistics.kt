/*
 * Four parcelable string fields, each defaulting to "NA" when no value is given.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Statistics(

    var expenseCount : String ="NA",
    var leadCount : String ="NA",
    var connectorCount : String ="NA",
    var articleCount : String ="NA",

) : Parcelable
