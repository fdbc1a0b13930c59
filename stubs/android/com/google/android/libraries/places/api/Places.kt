// Stand-in for Google Places SDK's Places (the SDK is not served with Places.initialize); called members only.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    /**
     * As in the SDK, a client can only be made after initialize.
     */
    fun createClient(context: Context): PlacesClient {
        checkNotNull(apiKey) { "Places must be initialized first." }
        return PlacesClient(context.applicationContext)
    }
}
