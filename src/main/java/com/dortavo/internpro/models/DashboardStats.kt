/*
 * Holds five dashboard statistic groups, each either a DashboardStatsItem or null, built from a
 * JSON object or from a Parcel. The JSON constructor fills each group from a nested object.
 * writeToParcel and CREATOR must agree on one layout: for each group, a presence flag followed by
 * that item's own parcel data, in a fixed field order.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class DashboardStats(
    var internStats: DashboardStatsItem? = DashboardStatsItem(),
    var connectorStats: DashboardStatsItem? = DashboardStatsItem(),
    var leadStats: DashboardStatsItem? = DashboardStatsItem(),
    var visitDetail: DashboardStatsItem? = DashboardStatsItem(),
    var expense: DashboardStatsItem? = DashboardStatsItem()
) : Parcelable {
    /**
     * Starts from the defaults, then replaces every group, so a missing or non-object key leaves
     * that group null rather than an empty item. The keys visitStats and expenseStats feed
     * visitDetail and expense.
     */
    constructor(data: JSONObject): this() {
        internStats = data.optJSONObject("internStats")?.let { DashboardStatsItem(it) }
        connectorStats = data.optJSONObject("connectorStats")?.let { DashboardStatsItem(it) }
        leadStats = data.optJSONObject("leadStats")?.let { DashboardStatsItem(it) }
        visitDetail = data.optJSONObject("visitStats")?.let { DashboardStatsItem(it) }
        expense = data.optJSONObject("expenseStats")?.let { DashboardStatsItem(it) }
    }

    /**
     * Writes internStats, connectorStats, leadStats, visitDetail, then expense. createFromParcel
     * reads in the same order, so any reordering or added field here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null group writes 0 with nothing after it; otherwise 1 is followed by the item. For
        // example, if only leadStats is set, the parcel gets 0, 0, 1, item, 0, 0.
        if (internStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            internStats!!.writeToParcel(parcel, flags)
        }

        if (connectorStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            connectorStats!!.writeToParcel(parcel, flags)
        }

        if (leadStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            leadStats!!.writeToParcel(parcel, flags)
        }

        if (visitDetail == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            visitDetail!!.writeToParcel(parcel, flags)
        }

        if (expense == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            expense!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DashboardStats> {
        override fun createFromParcel(parcel: Parcel): DashboardStats {
            // Kotlin evaluates arguments left to right, so each flag-then-item read lines up with
            // its matching write.
            return DashboardStats(
                if (parcel.readInt() == 0) null else DashboardStatsItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DashboardStatsItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DashboardStatsItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DashboardStatsItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DashboardStatsItem.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DashboardStats?> {
            return arrayOfNulls(size)
        }
    }
}
