/*
 * Holds a lead's name, contact, loan and address fields, with "NA" or 0.0 as defaults, and is
 * Parcelable so it can be passed between Android components. getHashMap flattens a subset of these
 * fields into a string-keyed map.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lead(var id : String = "NA",
                var fullName : String = "NA",
                var firstName : String = "NA",
                var middleName : String = "NA",
                var lastName : String = "NA",
                var mobileNumber : String = "NA",
                var emailId : String = "NA",
                var createDatetime : String = "NA",
                var loanAmount : Double = 0.0,
                var loanType : String = "NA",
                var sfBranchId : String = "NA",
                val address: Address = Address(),
                var internName : String = "NA") : Parcelable {

    /**
     * Copies eight scalar fields plus "address" into a new map. The id, createDatetime, sfBranchId
     * and internName fields are not included.
     */
    fun getHashMap() : HashMap<String, Any> {

        val hashMap : HashMap<String, Any> = hashMapOf()

        hashMap["fullName"] = fullName
        hashMap["firstName"] = firstName
        hashMap["middleName"] = middleName
        hashMap["lastName"] = lastName
        hashMap["mobileNumber"] = mobileNumber
        hashMap["emailId"] = emailId
        hashMap["loanAmount"] = loanAmount
        hashMap["loanType"] = loanType

        // The address goes in as its own nested map rather than as the Address object.
        hashMap["address"] = address.getHashMap()

        return hashMap
    }
}
