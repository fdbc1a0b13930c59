// Stand-in for Google Places SDK's Autocomplete widget (Autocomplete, AutocompleteActivity); called members only.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.NO_GEOCODER
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.geocode
import com.google.android.libraries.places.api.model.placeOf
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.io.IOException

object Autocomplete {
    internal const val EXTRA_PLACE = "places/selected_place"
    internal const val EXTRA_STATUS = "places/status"

    fun getPlaceFromIntent(intent: Intent): Place =
        checkNotNull(intent.getParcelableExtra(EXTRA_PLACE)) { "Intent holds no place." }

    fun getStatusFromIntent(intent: Intent): Status =
        intent.getParcelableExtra(EXTRA_STATUS) ?: Status(CommonStatusCodes.ERROR)

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        // Mode and fields are ignored, so the returned place holds whatever placeOf fills in; the
        // SDK's widget fills only the requested fields.
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
    }
}

/**
 * The search screen: a search box and, under it, the places Android's Geocoder finds for the typed
 * text; tapping one returns it with RESULT_OK. Without a geocoder, or when it fails, the screen
 * answers RESULT_ERROR with a status saying why.
 */
class AutocompleteActivity : Activity() {
    private val found = ArrayList<android.location.Address>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Geocoder.isPresent()) return fail(NO_GEOCODER)
        val rows = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        val query = EditText(this).apply { hint = "Search" }
        val list = ListView(this).apply { adapter = rows }
        query.doAfterTextChanged { text ->
            found.clear()
            if (!text.isNullOrBlank()) try {
                found += geocode(this, text.toString())
            } catch (e: IOException) {
                return@doAfterTextChanged fail(e.message ?: "Place search failed.")
            }
            rows.clear()
            rows.addAll(found.map { it.getAddressLine(0) ?: it.featureName })
        }
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, placeOf(found[position])))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            addView(list)
        })
    }

    private fun fail(message: String) {
        setResult(RESULT_ERROR, Intent().putExtra(Autocomplete.EXTRA_STATUS, Status(CommonStatusCodes.API_NOT_CONNECTED, message)))
        finish()
    }

    companion object {
        const val RESULT_ERROR = 2
    }
}
