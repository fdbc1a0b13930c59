/*
 * Parcelable branch record that sorts by name.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Branch(
    var id : String = "NA",
    var sfId : String = "NA",
    var name: String = "NA",
    var address : Address = Address()): Parcelable,Comparable<Branch> {

    /**
     * Case-sensitive; equal names compare as 0 whatever the ids.
     */
    override fun compareTo(other: Branch): Int {
        return this.name.compareTo(other.name)
    }
}
