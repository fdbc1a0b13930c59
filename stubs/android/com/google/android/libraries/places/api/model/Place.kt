// Stand-in for Google Places SDK model classes (Place, AddressComponent(s), AutocompletePrediction, AutocompleteSessionToken); called members only.
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?
) : Parcelable {
    enum class Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }
}

@Parcelize
class AddressComponents(private val components: List<AddressComponent>) : Parcelable {
    fun asList(): List<AddressComponent> = components
}

@Parcelize
class AddressComponent(val name: String, val types: List<String>) : Parcelable

class AutocompletePrediction(val placeId: String)

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString(): String = id

    companion object {
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}
