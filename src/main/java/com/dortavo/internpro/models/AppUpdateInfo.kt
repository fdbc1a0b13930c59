/*
 * Describes an app update record (per-platform versions, an optional flag, a feature list, an
 * active flag and timestamps) and converts it to and from an Android Parcel. writeToParcel and the
 * Parcel constructor walk the ten fields in one fixed order, so adding or moving a field means
 * changing both together. The CREATOR companion rebuilds instances through that constructor.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateInfo(
    val id: String = "NA",
    val title: String = "NA",
    val description: String = "NA",
    val androidVersion: String = "NA",
    val iosVersion: String = "NA",
    var isOptional: Boolean = false,
    val features: ArrayList<String>? = null,
    var isActive: Boolean = false,
    val createDatetime: String = "NA",
    val updateDatetime: String = "NA",
) : Parcelable {
    /**
     * The booleans are decoded from ints, so any nonzero value reads as true, and missing strings
     * become "NA".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(androidVersion)
        parcel.writeString(iosVersion)
        // Parcel booleans are stored as 1 or 0 to match the readInt() != 0 decoding in the
        // constructor.
        parcel.writeInt(if (isOptional) 1 else 0)
        parcel.writeStringList(features)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(createDatetime)
        parcel.writeString(updateDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateInfo> {
        override fun createFromParcel(parcel: Parcel): AppUpdateInfo {
            return AppUpdateInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
