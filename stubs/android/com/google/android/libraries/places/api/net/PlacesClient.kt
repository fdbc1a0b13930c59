// Stand-in for Google Places SDK's PlacesClient and its requests/responses; no Places server exists here, so places come from Android's Geocoder.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Address
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.geocode
import com.google.android.libraries.places.api.model.placeOf
import java.io.IOException

class PlacesClient internal constructor(private val context: Context) {
    /** The places predicted so far, by placeId, so that fetchPlace gives back the one predicted. */
    private val predicted = HashMap<String, Address>()

    /** The places the geocoder finds for the query, each as a prediction whose placeId is its address line. */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        if (query.isEmpty()) return Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))
        val found = try { geocode(context, query) } catch (e: IOException) { return Tasks.forException(e) }
        return Tasks.forResult(FindAutocompletePredictionsResponse(found.map { a ->
            val id = a.getAddressLine(0) ?: a.featureName
            predicted[id] = a
            AutocompletePrediction(id)
        }))
    }

    /** The predicted place, or else the first the geocoder finds for the placeId; unknown ones fail. */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val address = try { predicted[request.placeId] ?: geocode(context, request.placeId).firstOrNull() } catch (e: IOException) { return Tasks.forException(e) }
            ?: return Tasks.forException(IllegalArgumentException("No place found for ${request.placeId}"))
        return Tasks.forResult(FetchPlaceResponse(placeOf(address, request.placeId)))
    }
}

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val country: String?,
    val sessionToken: AutocompleteSessionToken?
) {
    class Builder {
        private var country: String? = null
        var sessionToken: AutocompleteSessionToken? = null
        var query: String? = null

        fun setCountry(country: String?): Builder {
            this.country = country
            return this
        }

        fun build() = FindAutocompletePredictionsRequest(query, country, sessionToken)
    }

    companion object {
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)
