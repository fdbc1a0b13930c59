/*
 * Models a KYC document record that can be built from a JSON object, restored from a Parcel, and
 * written back to one. Every String field starts as "NA", and both the JSON reader and the parcel
 * reader fall back to that value when one is absent. writeToParcel and the Parcel constructor must
 * keep the same field order, including the nested attachment placed between fileData and
 * rejectReason.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

import org.json.JSONObject

class KYCDocument() : Parcelable {
    constructor(json: JSONObject) : this() {
        id = json.optString("id", id)
        documentType = json.optString("documentType", documentType)
        documentNumber = json.optString("documentNumber", documentNumber)
        userId = json.optString("userId", userId)
        isEditable = json.optBoolean("isEditable", isEditable)
        fileData = json.optString("fileData", fileData)
        rejectReason = json.optString("rejectReason", rejectReason)

        // The attachment object is read only for PAN documents; every other type keeps the default
        // Attachment().
        if (documentType == "PAN") {
            json.optJSONObject("attachment")?.let {
                attachment = Gson().fromJson(it.toString(), Attachment::class.java)

            }
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: "NA"
        documentType = parcel.readString() ?: "NA"
        documentNumber = parcel.readString() ?: "NA"
        userId = parcel.readString() ?: "NA"
        // The Boolean travels as one byte, with 1 meaning true, matching writeToParcel.
        isEditable = parcel.readByte() != 0.toByte()
        fileData = parcel.readString() ?: "NA"
        attachment = parcel.readParcelable<Attachment>(Attachment::class.java.classLoader) ?: Attachment()
        rejectReason = parcel.readString() ?: "NA"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(documentType)
        parcel.writeString(documentNumber)
        parcel.writeString(userId)
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeString(fileData)
        parcel.writeParcelable(attachment, flags)
        parcel.writeString(rejectReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KYCDocument> {
        override fun createFromParcel(parcel: Parcel): KYCDocument {
            return KYCDocument(parcel)
        }

        override fun newArray(size: Int): Array<KYCDocument?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These initializers run in the primary constructor, which each secondary constructor calls
     * first. The defaults therefore exist before they are used as fallbacks or overwritten.
     */
    var id: String = "NA"
    var documentType: String = "NA"
    var documentNumber: String = "NA"
    var fileData: String = "NA"
    var userId: String = "NA"
    var attachment: Attachment = Attachment()
    var rejectReason: String = "NA"
    var isEditable: Boolean = false
}
