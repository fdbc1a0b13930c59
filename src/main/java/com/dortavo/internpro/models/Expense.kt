/*
 * Parcelable expense record whose string fields all default to "NA", plus an Attachment built by
 * its no-argument constructor. getHashMap copies a subset of these fields into a new map.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Expense(var id:String = "NA",
                   var billAmount:String = "NA",
                   var billDate:String = "NA",
                   var createDatetime:String = "NA",
                   var remark:String = "NA",
                   var userId:String = "NA",
                   var fileData:String = "NA",
                   var expenseStatus:String = "NA",
                   var rejectReason:String = "NA",
                   var expenseType:String = "NA",
                   var branch:String = "NA",
                   var raisedBy:String = "NA",
                   var attachment: Attachment = Attachment()): Parcelable
{

        // Only five keys go into the map; id, status, user, branch and attachment fields are left
        // out.
        fun getHashMap():HashMap<String,Any>{
                val hashMap = HashMap<String,Any>()
                // Values are stored as they stand, so an unset field appears as "NA" rather than
                // being omitted.
                hashMap.put("billAmount",billAmount)
                hashMap.put("billDate",billDate)
                hashMap.put("remark",remark)
                hashMap.put("fileData",fileData)
                hashMap.put("expenseType",expenseType)
                return hashMap
        }
}
