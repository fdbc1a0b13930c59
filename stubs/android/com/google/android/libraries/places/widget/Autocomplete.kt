// Stand-in for Google Places SDK's Autocomplete widget (Autocomplete, AutocompleteActivity); called members only.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_PLACE = "places/selected_place"
    internal const val EXTRA_STATUS = "places/status"

    fun getPlaceFromIntent(intent: Intent): Place =
        checkNotNull(intent.getParcelableExtra(EXTRA_PLACE)) { "Intent holds no place." }

    fun getStatusFromIntent(intent: Intent): Status =
        intent.getParcelableExtra(EXTRA_STATUS) ?: Status(CommonStatusCodes.ERROR)

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
    }
}

/**
 * Without a Places server there is nothing to search, so the activity answers at once with
 * RESULT_ERROR and a status saying so.
 */
class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = Status(CommonStatusCodes.API_NOT_CONNECTED, "Place search is not available on this device.")
        setResult(RESULT_ERROR, Intent().putExtra(Autocomplete.EXTRA_STATUS, status))
        finish()
    }

    companion object {
        const val RESULT_ERROR = 2
    }
}
