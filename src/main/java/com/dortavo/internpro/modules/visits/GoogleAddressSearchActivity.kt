/*
 * Lets the user search for an address and pick one to send back to the screen that opened this
 * one. A submitted query goes to searchAddress, which asks the Places client for autocomplete
 * predictions limited to India. fetchPlaceDetails then loads each prediction's details and turns
 * them into an Address added to searchedAddresses, which the inner adapter shows. Tapping a row
 * returns that Address with RESULT_OK and closes the screen. searchGeneration is shared by both
 * async callbacks, so results from an older query are dropped once a newer search starts.
 */
package com.dortavo.internpro.modules.visits

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.ActivityGoogleAddressSearchBinding
import com.dortavo.internpro.databinding.ContactRecyclerListItemBinding
import com.dortavo.internpro.models.Address
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.enableToolbar
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show

class GoogleAddressSearchActivity : AppCompatActivity() {
    /**
     * Backing list for the adapter. It is cleared at each new search and grows by one per finished
     * place fetch, so rows appear in the order the fetches complete, not in prediction order.
     */
    private val searchedAddresses: ArrayList<Address> = arrayListOf()
    /**
     * Raised by one per submitted search, so the first search is 1. Callbacks compare it with the
     * value they captured. For example, if "Mumbai" runs as 1 and then "Pune" as 2, any late
     * replies for "Mumbai" return early.
     */
    private var searchGeneration = 0
    private lateinit var searchedAddressListViewAdapter: SearchedAddressListViewAdapter
    private lateinit var binding: ActivityGoogleAddressSearchBinding
    private lateinit var placesClient: PlacesClient

    /**
     * initializeViews creates placesClient and the adapter here, before any search can be
     * submitted from the menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoogleAddressSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Search Address"
        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu?.findItem(R.id.action_search)
        val searchView = menuItem?.actionView as SearchView
        // Lets the search field span the whole toolbar. isIconified = false opens it already
        // expanded, so the user can type at once.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.isIconified = false
        searchView.requestFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Queries shorter than 3 characters, or null, send no request and only show the
                // dialog. For example, "Pu" shows the dialog.
                if (query != null && query.length >= 3) {
                    searchAddress(query)
                } else
                    DialogHelper(this@GoogleAddressSearchActivity).addTitle("Hi There!")
                        .addMessage("Please enter atleast 3 letters to search address")
                        .addPositiveButton("Ok")
                        .show()
                // Returning true marks the submit as handled here.
                return true
            }

            // Typing alone starts no search. Only a submit reaches searchAddress.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closes without calling setResult, so the caller gets RESULT_CANCELED and no address.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        enableToolbar()
        placesClient = Places.createClient(this)
        with(binding.searchedAddressRecyclerViewList) {
            this.layoutManager = LinearLayoutManager(context)
            this@GoogleAddressSearchActivity.searchedAddressListViewAdapter =
                SearchedAddressListViewAdapter()
            this.adapter = this@GoogleAddressSearchActivity.searchedAddressListViewAdapter
        }
    }

    /**
     * Each search gets a fresh session token. The old list is emptied and the empty-state views
     * are shown before the request goes out, so stale rows vanish at once.
     */
    private fun searchAddress(newText: String) {
        val sessionToken = AutocompleteSessionToken.newInstance()
        val placeBuilder = FindAutocompletePredictionsRequest.builder().apply {
            this.setCountry("IN")
            this.sessionToken = sessionToken
            this.query = newText
        }
        val request = placeBuilder.build()
        searchedAddresses.clear()
        searchedAddressListViewAdapter.notifyDataSetChanged()
        binding.ivSearchAddress.show()
        binding.searchHelperText.show()
        binding.searchedAddressRecyclerViewList.gone()
        // The value is captured before the async call, so only the reply to the latest search
        // passes the check below.
        val generation = ++searchGeneration
        val taskResponses = placesClient.findAutocompletePredictions(request)
        taskResponses.addOnSuccessListener { response ->
            if (generation != searchGeneration) return@addOnSuccessListener
            // One fetchPlace call per prediction. If there are no predictions, the empty state set
            // above stays visible.
            response.autocompletePredictions.forEach { prediction ->
                fetchPlaceDetails(prediction)
            }
        }
    }

    private fun fetchPlaceDetails(prediction: AutocompletePrediction) {
        val placeFields = listOf(
            Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
        )

        // The field list limits the reply to the values read below: id, name, address, address
        // components and coordinates.
        val request = FetchPlaceRequest.builder(prediction.placeId, placeFields).build()
        // Reads the current value without raising it, so every detail fetch from one search shares
        // that search's generation.
        val generation = searchGeneration
        val taskResponse = placesClient.fetchPlace(request)
        taskResponse.addOnSuccessListener { response ->
            if (generation != searchGeneration) return@addOnSuccessListener
            val place = response.place
            val address = Address()
            place.latLng?.let {
                address.latitude = it.latitude
                address.longitude = it.longitude
            }

            // The if-else chain gives each component to the first type it matches. Street-like
            // types are joined in component order with ", ". For example, street_number "12" then
            // route "MG Road" gives "12, MG Road".
            place.addressComponents?.asList()?.forEach { addressComponent ->
                if (addressComponent.types.contains("postal_code")) {
                    address.postalCode = addressComponent.name
                } else if (addressComponent.types.contains("country")) {
                    address.country = addressComponent.name
                } else if (addressComponent.types.contains("administrative_area_level_1")) {
                    address.state = addressComponent.name
                } else if (addressComponent.types.contains("locality")) {
                    address.city = addressComponent.name
                } else if (addressComponent.types.contains("street_number") || addressComponent.types.contains(
                        "route"
                    ) || addressComponent.types.contains("neighborhood") || addressComponent.types.contains(
                        "sublocality_level_2"
                    ) || addressComponent.types.contains("sublocality_level_1") || addressComponent.types.contains(
                        "sublocality_level_3"
                    ) || addressComponent.types.contains("premise")
                ) {
                    if (address.street.isValid())
                        address.street += ", ${addressComponent.name}"
                    else
                        address.street = addressComponent.name
                }
            }

            // First fallback: use the place name as the street when isValidStreet rejects the
            // parts gathered above.
            if (!address.isValidStreet()) {
                place.name?.let {
                    address.street = it
                }
            }

            // Last fallback: build the street from city, state and postal code, joined by commas
            // without spaces, for example "Pune,Maharashtra,411001". If the city is not valid but
            // the state is, the result starts with a comma, as in ",Maharashtra".
            if (!address.isValidStreet()) {
                // Place name is not valid. Making custom address
                val streetString = StringBuilder()
                if (address.city.isValid())
                    streetString.append(address.city)

                if (address.state.isValid())
                    streetString.append(",${address.state}")

                if (address.postalCode.isValid())
                    streetString.append(",${address.postalCode}")

                address.street = streetString.toString()
            }

            // placeName and fullAddress are the two values the list rows show.
            place.name?.let {
                address.placeName = it
            }

            place.address?.let {
                address.fullAddress = it
            }

            // Each finished fetch adds one address and redraws the whole list.
            searchedAddresses.add(address)
            searchedAddressListViewAdapter.notifyDataSetChanged()
            if (searchedAddresses.size == 0) {
                binding.ivSearchAddress.show()
                binding.searchHelperText.show()
                binding.searchedAddressRecyclerViewList.gone()
            } else {
                // Hides the empty-state image and text and shows the list once there is at least
                // one address.
                binding.ivSearchAddress.gone()
                binding.searchHelperText.gone()
                binding.searchedAddressRecyclerViewList.show()
            }

        }
    }

    /**
     * As an inner class, it reads searchedAddresses directly, so changes to the list show up after
     * notifyDataSetChanged.
     */
    private inner class SearchedAddressListViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(
                ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int {
            return searchedAddresses.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position comes from getItemCount, which is searchedAddresses.size, so the index
            // stays within the list.
            val address = searchedAddresses[position]
            when (holder) {
                is ItemViewHolder -> {
                    holder.binding.apply {
                        tvContactName.text = address.placeName
                        tvDetails.text = address.fullAddress
                        // Puts the tapped Address under the key "addressValue", sets RESULT_OK and
                        // finishes, handing the choice back to the caller.
                        mainContainer.setOnClickListener {
                            val contactResult = Intent()
                            contactResult.putExtra("addressValue", address)
                            setResult(RESULT_OK, contactResult)
                            finish()
                        }
                    }
                }
            }
        }


        /**
         * Holds the row binding so onBindViewHolder can set its texts and click listener.
         */
        private inner class ItemViewHolder (val binding: ContactRecyclerListItemBinding):
            RecyclerView.ViewHolder(binding.root)
    }
}
