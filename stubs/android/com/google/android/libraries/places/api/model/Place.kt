// Stand-in for Google Places SDK model classes (Place, AddressComponent(s), AutocompletePrediction, AutocompleteSessionToken); called members only.
// Places come from Android's Geocoder: geocode and placeOf below serve both the autocomplete screen and PlacesClient.
package com.google.android.libraries.places.api.model

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import java.io.IOException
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

internal const val NO_GEOCODER = "Place search is not available on this device."

/** What Android's Geocoder finds for [text], five places at most; without a geocoder, an IOException says so. */
internal fun geocode(context: Context, text: String): List<Address> {
    if (!Geocoder.isPresent()) throw IOException(NO_GEOCODER)
    return Geocoder(context).getFromLocationName(text, 5).orEmpty()
}

/** A geocoded address as a Place, its parts named with the Places component types. */
internal fun placeOf(a: Address, id: String? = null): Place {
    val parts = listOf(
        a.subThoroughfare to "street_number", a.thoroughfare to "route", a.subLocality to "sublocality_level_1",
        a.locality to "locality", a.adminArea to "administrative_area_level_1", a.countryName to "country",
        a.postalCode to "postal_code"
    ).mapNotNull { (name, type) -> name?.let { AddressComponent(it, listOf(type)) } }
    return Place(id, a.featureName, a.getAddressLine(0), LatLng(a.latitude, a.longitude), AddressComponents(parts))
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
