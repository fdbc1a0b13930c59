/*
 * Holds one bank account's details, with "NA" defaults, built either directly or from a JSON
 * object. It is flattened back into a map for sending.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class BankAccount(var id: String = "NA", var accountName: String = "NA", var accountNumber: String = "NA", var ifsc: String = "NA", var accountType:String = "Savings", var bankName : String = "NA", var bankBranch:String = "NA", var isEditable: Boolean = false, var userId: String = "NA", var fileData: String = "NA", var attachment: Attachment = Attachment(), var rejectReason : String = "NA") : Parcelable{

    /**
     * Each optString falls back to the field's current default, so a missing key leaves "NA", or
     * "Savings" for accountType. isEditable and fileData are never read here.
     */
    constructor(json: JSONObject) : this(){
        id = json.optString("id", id)
        accountName = json.optString("accountName", accountName)
        accountNumber = json.optString("accountNumber", accountNumber)
        ifsc = json.optString("ifsc", ifsc)
        accountType = json.optString("accountType", accountType)
        bankName = json.optString("bankName", bankName)
        bankBranch = json.optString("bankBranch", bankBranch)
        userId = json.optString("userId", userId)
        rejectReason = json.optString("rejectReason", rejectReason)

        // Only an object value replaces the default Attachment(); it is re-serialized and parsed
        // with Gson.
        val attachment = json.optJSONObject("attachment")
        attachment?.let {
            this.attachment = Gson().fromJson(it.toString(), Attachment::class.java)
        }
    }


    /**
     * Puts eight fields into the map; id, isEditable, attachment and rejectReason are left out.
     */
    fun getHashMap():HashMap<String,Any>{
        val hashMap :HashMap<String,Any> = HashMap()
        hashMap["accountName"] = accountName
        hashMap["accountNumber"] = accountNumber
        hashMap["ifsc"] = ifsc
        hashMap["accountType"] = accountType
        hashMap["bankName"] = bankName
        hashMap["bankBranch"] = bankBranch
        hashMap["userId"] = userId
        hashMap["fileData"] = fileData
        return hashMap
    }
}
