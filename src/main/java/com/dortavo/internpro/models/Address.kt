/*
 * Holds a Parcelable postal address whose text fields default to "NA", with country defaulting to
 * "India" and coordinates to 0.0. It can give a string-keyed map of its text fields and two joined
 * forms. fullAddress() always joins four fields as they are, while addressString keeps only the
 * parts that pass isValid. The fullAddress property and the fullAddress() function are separate,
 * and neither one updates the other.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidData
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    var street: String = "NA",
    var postalCode: String = "NA",
    var city: String = "NA",
    var state: String = "NA",
    var country: String = "India",
    var mobileNumber: String = "NA",
    var fullAddress: String = "NA",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var placeName: String = "NA"
) : Parcelable {

    /**
     * Ignores validity, the country and the fullAddress property: an Address built with all
     * defaults gives "NA, NA, NA, NA".
     */
    fun fullAddress(): String {
        return "$street, $city, $state, $postalCode"
    }

    /**
     * The "full_address" key holds the stored fullAddress property, not this class's fullAddress()
     * result. latitude, longitude and placeName are left out of the map.
     */
    fun getHashMap(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "street" to this.street,
            "postalCode" to this.postalCode,
            "city" to this.city,
            "state" to this.state,
            "country" to this.country,
            "mobileNumber" to this.mobileNumber,
            "full_address" to this.fullAddress
        )
    }

    fun isValidStreet(): Boolean =
        street.isValid()

    /**
     * Uses isValidData, a different check from the isValid used by isValidStreet and
     * addressString.
     */
    fun isPartiallyValid(): Boolean =
        street.isValidData() || city.isValidData() || state.isValidData() || postalCode.isValidData()

    // Joins the valid address parts, skipping the invalid ones.
    val addressString: String get() {
        val stringBuilder = StringBuilder()
        // Only street is added without a ", " prefix. If street fails isValid and city is "Pune",
        // the result therefore starts with ", Pune".
        if (street.isValid()) stringBuilder.append(street)
        if (city.isValid()) stringBuilder.append(", $city")
        if (state.isValid()) stringBuilder.append(", $state")
        if (postalCode.isValid()) stringBuilder.append(", $postalCode")
        if (country.isValid()) stringBuilder.append(", $country")
        return stringBuilder.toString()
    }
}
