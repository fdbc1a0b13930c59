/*
 * Holds one statistics group: daily and monthly lists of DataValuePair plus five counters, filled
 * from JSON or from a Parcel. The JSON constructor parses the lists through dataValuePair and
 * reads the counters with optInt. writeToParcel and CREATOR share one layout: each list's length
 * followed by its elements, then the five counters in declaration order.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

data class DashboardStatsItem(
    var daily: ArrayList<DataValuePair> = arrayListOf(),
    var monthly: ArrayList<DataValuePair> = arrayListOf(),
    var total: Int = 0,
    var pending: Int = 0,
    var completed: Int = 0,
    var approved: Int = 0,
    var rejected: Int = 0,
) : Parcelable {
    constructor(data: JSONObject): this() {
        daily = dataValuePair(data.optJSONArray("daily"))
        monthly = dataValuePair(data.optJSONArray("monthly"))
        // optInt returns 0 when the key is absent or not numeric, so missing counters read as
        // zero.
        total = data.optInt("total")
        pending = data.optInt("pending")
        completed = data.optInt("completed")
        approved = data.optInt("approved")
        rejected = data.optInt("rejected")
    }

    /**
     * A null array, as from an absent daily or monthly key, yields an empty list. Each element
     * must be a JSON object or getJSONObject throws; each one is turned back into text and mapped
     * by Gson.
     */
    private fun dataValuePair(optJSONArray: JSONArray?): ArrayList<DataValuePair> {
        var outData: ArrayList<DataValuePair> = arrayListOf()

        if(optJSONArray != null) {
            var size = optJSONArray.length()
            for(i in 0 until size) {
                val inner = optJSONArray.getJSONObject(i);
                outData.add(Gson().fromJson(inner.toString(), DataValuePair::class.java))
            }
        }
        return outData;
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, two daily entries and no monthly ones write 2, entry, entry, 0, then total,
     * pending, completed, approved and rejected.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daily.size)
        daily.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(monthly.size)
        monthly.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(total)
        parcel.writeInt(pending)
        parcel.writeInt(completed)
        parcel.writeInt(approved)
        parcel.writeInt(rejected)
    }

    companion object CREATOR : Parcelable.Creator<DashboardStatsItem> {
        override fun createFromParcel(parcel: Parcel): DashboardStatsItem {
            // Each count must be read before its elements, and daily before monthly, to mirror
            // writeToParcel.
            val dailyCount = parcel.readInt()
            val daily = arrayListOf<DataValuePair>()
            for(i in 0 until dailyCount){
                // parcelableCreator looks up DataValuePair's creator to read one element.
                daily.add(parcelableCreator<DataValuePair>().createFromParcel(parcel))
            }

            val monthlyCount = parcel.readInt()
            val monthly = arrayListOf<DataValuePair>()
            for(i in 0 until monthlyCount) {
                monthly.add(parcelableCreator<DataValuePair>().createFromParcel(parcel))
            }
            // The five reads fill total, pending, completed, approved and rejected in that order,
            // matching the constructor's parameter order.
            return DashboardStatsItem(
                daily,
                monthly,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<DashboardStatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
