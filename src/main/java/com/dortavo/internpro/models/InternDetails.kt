/*
 * Holds nine optional Int counters (created, pending, completed, lead, article and expense
 * tallies) and carries them through a Parcel. Each field is written as a presence flag, 0 for null
 * or 1 followed by the value. createFromParcel reads the same pairs back and rebuilds the object
 * through the constructor's positional parameters. Because reading is positional, writeToParcel,
 * the constructor parameters and the reader must all keep the same field order.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable

data class InternDetails(
    var createdCount :Int? = null,
    var total :Int? = null,
    var pending :Int? = null,
    var completed :Int? = null,
    var leadCount :Int? = null,
    var articleCompletedCount :Int? = null,
    var expenseApproved  :Int? = null,
    var expenseRejected  :Int? = null,
    var expensePending  :Int? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null is written as a lone 0, and a value as 1 followed by the value. So createdCount =
        // 7 writes 1, 7, while null writes just 0. A count of zero is still flagged 1, so it comes
        // back as 0 rather than null.
        if (createdCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdCount!!)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
        if (pending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pending!!)
        }
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completed!!)
        }
        if (leadCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leadCount!!)
        }
        if (articleCompletedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articleCompletedCount!!)
        }
        if (expenseApproved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseApproved!!)
        }
        if (expenseRejected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseRejected!!)
        }
        if (expensePending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expensePending!!)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternDetails> {
        override fun createFromParcel(parcel: Parcel): InternDetails {
            // Each argument reads its flag first and reads a value only when the flag is non-zero,
            // which consumes exactly what writeToParcel wrote for that field. Kotlin evaluates
            // arguments left to right, which keeps each pair matched to the right constructor
            // parameter.
            return InternDetails(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() })

        }

        override fun newArray(size: Int): Array<InternDetails?> {
            return arrayOfNulls(size)
        }
    }
}
