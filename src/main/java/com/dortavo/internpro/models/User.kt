/*
 * Holds a parcelable user record whose fields default to "NA" when unset, and turns chosen fields
 * into string-keyed maps. getHashMap copies a fixed set of profile and schedule fields.
 * getHashMapRGM and updateInternByRGM read PrefManager.userRole each time they are called, so the
 * same User yields different maps depending on the stored role. Every map carries the record's id.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor, so each property here is written
 * to the Parcel, and a new property must be of a type Parcelize can handle.
 */
@Parcelize
data class User(
    var id: String = "NA",
    var name: String = "NA",
    var mobileNumber: String = "NA",
    var email: String = "NA",
    var gender: String = "NA",
    var dob: String = "NA",
    var role: String = "NA",
    var manager: String = "NA",
    var branch: String = "NA",
    var password: String = "NA",
    var sessionPasscode: String = "NA",
    var hasPasswordReset: Boolean = false,
    var isEnabled: Boolean = false,
    var articleJson: String = "NA",
    var leadJson: String = "NA",
    var connectorJson: String = "NA",
    var conveyanceJson: String = "NA",
    var branchSfId: String = "NA",
    var expectedStartDatetime: String = "NA",
    var expectedEndDatetime: String = "NA",
    var profilePicUrl: String = "NA",
    var remark: String = "NA",
    var ppoStatus: String = "NA",
    var dateOfJoining: String = "NA",
    var ppoReason: String = "NA",
    var statistics: Statistics = Statistics(),
    val bankAccount: BankAccount = BankAccount(),
    var qualificationDetails: ArrayList<QualificationDetail> = arrayListOf(),
    var kycDocuments: ArrayList<KYCDocument> = arrayListOf(),
    var displayName: String = "NA",
    var userId: String = "NA",
    var actualStartDatetime: String = "NA",
    var actualEndDatetime: String = "NA",
    // NA for Null value
    var status: String = "NA",
    var activateStartDatetime: String = "NA",
    var activateEndDatetime: String = "NA"
) : Parcelable {

    /**
     * Leaves out password, sessionPasscode, the flags, the JSON strings, the nested objects and
     * the lists. Fields that were never set are put in as "NA" rather than skipped.
     */
    fun getHashMap(): HashMap<String, Any> {
        val userHashMap = HashMap<String, Any>()
        userHashMap["name"] = name
        userHashMap["mobileNumber"] = mobileNumber
        userHashMap["email"] = email
        userHashMap["gender"] = gender
        userHashMap["dob"] = dob
        userHashMap["role"] = role
        userHashMap["manager"] = manager
        userHashMap["branch"] = branch
        userHashMap["branchSfId"] = branchSfId
        userHashMap["expectedStartDatetime"] = expectedStartDatetime
        userHashMap["expectedEndDatetime"] = expectedEndDatetime
        userHashMap["remark"] = remark
        userHashMap["displayName"] = displayName
        userHashMap["actualStartDatetime"] = actualStartDatetime
        userHashMap["actualEndDatetime"] = actualEndDatetime
        userHashMap["id"] = id
        return userHashMap
    }

    fun getHashMapRGM(): HashMap<String, Any> {
        val userHashMap = HashMap<String, Any>()
        // For example, with the RGM role the map holds branch, branchSfId, the two activate times
        // and id, five keys in all; any other role gives dob, gender and id, three keys.
        if (PrefManager.userRole == RoleType.RGM.value) {
            userHashMap["branch"] = branch
            userHashMap["branchSfId"] = branchSfId
            userHashMap["activateStartDatetime"] = activateStartDatetime
            userHashMap["activateEndDatetime"] = activateEndDatetime
        } else {
            userHashMap["dob"] = dob
            userHashMap["gender"] = gender
        }
        userHashMap["id"] = id
        return userHashMap
    }

    fun updateInternByRGM(): HashMap<String, Any> {
        val userHashMap = HashMap<String, Any>()
        // Set branch name, sfId for RGM only
        if (PrefManager.userRole == RoleType.RGM.value) {
            userHashMap["branch"] = branch
            userHashMap["branchSfId"] = branchSfId
            userHashMap["activateStartDatetime"] = activateStartDatetime
            userHashMap["activateEndDatetime"] = activateEndDatetime
        }
        // Here the id goes under "internId", not "id", and for a role other than RGM this is the
        // only key in the map.
        userHashMap["internId"] = id
        return userHashMap
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

}
