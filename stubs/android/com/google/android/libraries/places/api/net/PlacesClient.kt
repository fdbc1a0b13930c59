// Stand-in for Google Places SDK's PlacesClient and its requests/responses; no Places server exists here, so answers are computed from the request alone.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place

class PlacesClient internal constructor() {

    /**
     * With no place index to search, the typed query itself is the only prediction (its placeId is
     * the query); a blank query predicts nothing.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val predictions = if (query.isEmpty()) emptyList() else listOf(AutocompletePrediction(query))
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    /**
     * The place is the prediction's text as name and address; coordinates and address components
     * are unknown here, so they stay null.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        if (request.placeId.isBlank()) return Tasks.forException(IllegalArgumentException("Empty placeId"))
        return Tasks.forResult(FetchPlaceResponse(Place(request.placeId, request.placeId, request.placeId, null, null)))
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
