/*
 * Connector holds a person's profile, with "NA" as the default for every text field. It can be
 * passed between Android components through a Parcel and turned into a map. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them: twelve strings, then the branch,
 * the current address and the permanent address, then two more strings. getHashMap leaves out id,
 * createDatetime and internName.
 */
package com.dortavo.internpro.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Connector(
    var id: String = "NA",
    var firstName: String = "NA",
    var middleName: String = "NA",
    var lastName: String = "NA",
    var fullName: String = "NA",
    var gender: String = "NA",
    var dateOfBirth: String = "NA",
    var mobileNumber: String = "NA",
    var emailId: String = "NA",
    var panNumber: String = "NA",
    var aadhaarNumber: String = "NA",
    var branchSFId: String = "NA",
    var branch: Branch = Branch(),
    val currentAddress: Address = Address(),
    val permanentAddress: Address = Address(),
    val createDatetime: String = "NA",
    var internName: String = "NA"
) : Parcelable {
  /**
   * The read order must match writeToParcel step for step, or every later field gets the wrong
   * value. Each !! throws if a string slot held null. The nested objects depend on Branch and
   * Address reading back the same layout their own writeToParcel produces.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcelableCreator<Branch>().createFromParcel(parcel),
      parcelableCreator<Address>().createFromParcel(parcel),
      parcelableCreator<Address>().createFromParcel(parcel),
      parcel.readString()!!,
      parcel.readString()!!
  )

  // Branch values are taken from the branch object, not from branchSFId
  fun getHashMap(): HashMap<String, Any?> {
    // Each address becomes a nested map rather than a flat set of keys.
    val map = HashMap<String, Any?>()
    map["firstName"] = firstName
    map["middleName"] = middleName
    map["lastName"] = lastName
    map["fullName"] = fullName
    map["gender"] = gender
    map["dateOfBirth"] = dateOfBirth
    map["mobileNumber"] = mobileNumber
    map["emailId"] = emailId
    map["panNumber"] = panNumber
    map["aadhaarNumber"] = aadhaarNumber
    map["branchSFId"] = branch.sfId
    map["branchName"] = branch.name
    map["branchDetailId"] = branch.id
    map["currentAddress"] = currentAddress.getHashMap()
    map["permanentAddress"] = permanentAddress.getHashMap()
    return map
  }

  /**
   * Nested objects are written inline, not with writeParcelable, so no class name or null marker
   * is stored before them. The constructor therefore reads them straight back with
   * createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(firstName)
    parcel.writeString(middleName)
    parcel.writeString(lastName)
    parcel.writeString(fullName)
    parcel.writeString(gender)
    parcel.writeString(dateOfBirth)
    parcel.writeString(mobileNumber)
    parcel.writeString(emailId)
    parcel.writeString(panNumber)
    parcel.writeString(aadhaarNumber)
    parcel.writeString(branchSFId)
    branch.writeToParcel(parcel, flags)
    currentAddress.writeToParcel(parcel, flags)
    permanentAddress.writeToParcel(parcel, flags)
    parcel.writeString(createDatetime)
    parcel.writeString(internName)
  }

  /**
   * Returns 0 because the contents include no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR lets Android find it as the class's static CREATOR field when it
   * unparcels.
   */
  companion object CREATOR : Parcelable.Creator<Connector> {
    override fun createFromParcel(parcel: Parcel): Connector {
      return Connector(parcel)
    }

    /**
     * The array's entries start as null until the framework fills them.
     */
    override fun newArray(size: Int): Array<Connector?> {
      return arrayOfNulls(size)
    }
  }
}
