/*
 * A Parcelable list of KYCDocument values whose parcel form is only a single int marker with no
 * elements, so a list read back from a Parcel is always empty.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable

class KYCDocumentList() : ArrayList<KYCDocument>(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KYCDocumentList> {
        override fun createFromParcel(parcel: Parcel): KYCDocumentList {
            parcel.readInt()
            return KYCDocumentList()
        }

        override fun newArray(size: Int): Array<KYCDocumentList?> {
            return arrayOfNulls(size)
        }
    }
}
