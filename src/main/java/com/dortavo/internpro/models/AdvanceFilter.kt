/*
 * Holds filter criteria (a date range, status, user, object types, an id type and selected ids)
 * and converts them to and from an Android Parcel so they can be passed between components. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable

data class AdvanceFilter(
    var startDatetime: String = "NA",
    var endDatetime: String = "NA",
    var status : String = "NA",
    var userId : String = "NA",
    var objectType : ArrayList<String>? = null,
    var idsType : String? = null,
    var selectedIds : ArrayList<String>? = null
) : Parcelable {
    /**
     * A null string read from the parcel falls back to "NA" for the four plain string fields,
     * while idsType and both lists stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDatetime)
        parcel.writeString(endDatetime)
        parcel.writeString(status)
        parcel.writeString(userId)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // empty.
        parcel.writeStringList(objectType)
        parcel.writeString(idsType)
        parcel.writeStringList(selectedIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvanceFilter> {
        override fun createFromParcel(parcel: Parcel): AdvanceFilter {
            return AdvanceFilter(parcel)
        }

        override fun newArray(size: Int): Array<AdvanceFilter?> {
            return arrayOfNulls(size)
        }
    }
}
