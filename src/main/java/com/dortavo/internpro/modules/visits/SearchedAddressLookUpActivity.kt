/*
 * Lets the user choose an address and hands it back to the calling screen. On start it reads the
 * lookup keys from the launching intent, loads related addresses from the server into a list, and
 * lets the toolbar search narrow that list by street text. A final row opens Google Places
 * autocomplete so the user can find an address that is not in the list. Whether the user taps a
 * listed row or picks a Places result, the activity finishes with RESULT_OK and the Address in the
 * "addressValue" extra. The search listener and the adapter share `addresses`, `filteredAddress`
 * and `isSearching`, which decide what the list shows.
 */
package com.dortavo.internpro.modules.visits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.ActivitySearchedAddressLookUpBinding
import com.dortavo.internpro.databinding.AddressSearchLastItemBinding
import com.dortavo.internpro.databinding.ContactRecyclerListItemBinding
import com.dortavo.internpro.models.Address
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.enableToolbar
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.message

class SearchedAddressLookUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchedAddressLookUpBinding
    /**
     * Set to true by the first query change and never cleared, so from then on the adapter reads
     * `filteredAddress` instead of `addresses`.
     */
    private var isSearching = false

    /**
     * These "NA" defaults are replaced in initializeViews before the server request uses them.
     */
    private var mobileNumber = "NA"
    private var objectId = "NA"
    private var objectType = "NA"
    private var addressType = "NA"

    private lateinit var searchedAddressListViewAdapter: SearchedAddressListViewAdapter
    /**
     * Filled only by the getAddressList callback, which appends rather than replaces; it is the
     * source both for filtering and for the unfiltered list.
     */
    private var addresses = ArrayList<Address>()
    private var filteredAddress = ArrayList<Address>()
    private val tAG = "SearchedAddressLookUp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchedAddressLookUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Related Address"
        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchItem: MenuItem? = menu?.findItem(R.id.action_search)
        val searchView: SearchView = searchItem?.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query matches every street, so clearing the search box shows the full
                // list again, now read from `filteredAddress`.
                isSearching = true
                filteredAddress =
                    addresses.filter { it.street.contains(newText.orEmpty(), true) } as ArrayList<Address>
                searchedAddressListViewAdapter.notifyDataSetChanged()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView, because filtering
                // already happens as each character is typed.
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing without calling setResult gives the caller the default RESULT_CANCELED
                // and no address.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {

        enableToolbar()
        // The intro dialog keeps appearing on every launch until its positive button has been
        // tapped once, which saves the flag in PrefManager.
        if (!PrefManager.isAddressPopUpViewed)
            DialogHelper(this).addTitle("Hi There!")
                .addMessage("This tab contains list of related addresses for the particular object.\nIncase required tap search button to find a new address.")
                .addPositiveButton("Okay")
                .addClickListener {
                    if (it.isPositiveButtonClicked()) {
                        PrefManager.isAddressPopUpViewed = true
                    }
                }
                .show()

        val recyclerView = binding.searchedAddressRecyclerViewList

        // toString() turns a missing extra into the text "null" instead of throwing, while the
        // `!!` on objectType and addressType throws if either extra is missing.
        mobileNumber = intent.getStringExtra("mobileNumber").toString()
        objectId = intent.getStringExtra("objectId").toString()
        objectType = intent.getStringExtra("objectType")!!
        addressType = intent.getStringExtra("addressType")!!

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter must exist before getAddressList runs, because the request callback calls
        // notifyDataSetChanged on it.
        searchedAddressListViewAdapter =
            SearchedAddressListViewAdapter()
        recyclerView.adapter = searchedAddressListViewAdapter
        getAddressList()
    }

    private fun getAddressList() {
        DefaultLoader.show(this)
        val call =
            ApiService.Factory.createV2()
                .getSearchedAddressList(mobileNumber, objectId, objectType, addressType)

        // The callback hides the loader first in both outcomes. On success, each object in the
        // "addressList" JSON array is parsed by Gson into an Address and appended. An empty array
        // adds nothing, but the list still shows the Places search row.
        NetworkingUtils.commonApiHelper(call) { isSuccess, data ->
            DefaultLoader.hide()
            if (isSuccess && data != null) {
                val jsonArray = data.getJSONArray("addressList")
                if (jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        addresses.add(
                            Gson().fromJson(
                                jsonArray.getJSONObject(i).toString(),
                                Address::class.java
                            )
                        )
                    }
                }
            } else {
                // On failure the server message is shown if there is one, and tapping Okay closes
                // the screen.
                DialogHelper(this)
                    .addTitle("failure")
                    .addMessage(data?.message ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            finish()
                        }
                    }
                    .show()
            }
            // Runs in both branches so the list redraws, even when only the search row is left to
            // show.
            searchedAddressListViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Registered as a property initializer so that registration happens while the activity is
     * being constructed, which the Activity Result API requires before the activity is started.
     * Result codes other than RESULT_OK and RESULT_ERROR, such as the user backing out of the
     * search, are ignored and leave the list open.
     */
    private val resultForPlacesSearch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.let { data ->
                        val place = Autocomplete.getPlaceFromIntent(data)
                        val address = Address()
                        place.latLng?.let {
                            address.latitude = it.latitude
                            address.longitude = it.longitude
                        }
                        // Each component fills at most one field, chosen by the first type that
                        // matches in this order. Street-like parts are joined in the order Places
                        // returns them: street_number "5" and then route "Elm Rd" give the street
                        // "5, Elm Rd".
                        place.addressComponents?.asList()?.forEach { componet ->
                            when {
                                componet.types.contains("postal_code") -> {
                                    address.postalCode = componet.name
                                }
                                componet.types.contains("country") -> {
                                    address.country = componet.name
                                }
                                componet.types.contains("administrative_area_level_1") -> {
                                    address.state = componet.name
                                }
                                componet.types.contains("locality") -> {
                                    address.city = componet.name
                                }
                                componet.types.contains("street_number")
                                        || componet.types.contains("route")
                                        || componet.types.contains("neighborhood")
                                        || componet.types.contains("sublocality_level_2")
                                        || componet.types.contains("sublocality_level_1")
                                        || componet.types.contains("sublocality_level_3")
                                        || componet.types.contains("premise") -> {
                                    address.street =
                                        if (!address.street.isValid()) componet.name else address.street + ", ${componet.name}"
                                }
                            }
                        }

                        // When the components give no usable street, the place name is used in its
                        // place.
                        if (!address.isValidStreet()) place.name?.let { address.street = it }

                        // As a last fallback the street is built from city, state and postal code
                        // joined by bare commas. For example, "Pune", "MH" and "411001" give
                        // "Pune,MH,411001".
                        if (!address.isValidStreet()) {
                            val buffer = StringBuilder()
                            if (address.city.isValid()) buffer.append(address.city)
                            if (address.state.isValid()) {
                                buffer.append(",")
                                buffer.append(address.state)
                            }
                            if (address.postalCode.isValid()) {
                                buffer.append(",")
                                buffer.append(address.postalCode)
                            }
                            address.street = buffer.toString()
                        }
                        // Returns the built address with the same extra key and result code as a
                        // tap on a listed row, so the caller handles both sources the same way.
                        val intent = Intent()
                        intent.putExtra("addressValue", address)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
                // An autocomplete error is logged and shown in a dialog, and the activity stays
                // open so the user can pick from the list or try again.
                AutocompleteActivity.RESULT_ERROR -> {
                    result.data?.let { data ->
                        val status = Autocomplete.getStatusFromIntent(data)
                        Log.e(tAG, status.statusMessage ?: "Nothing to see here")
                        DialogHelper(this)
                            .addTitle("Hi There!")
                            .addMessage(status.statusMessage ?: DEFAULT_ERROR_MESSAGE)
                            .addPositiveButton("Ok")
                            .show()
                    }
                }
            }
        }

    private fun openGoogleLocationSearch() {
        // NAME, ADDRESS_COMPONENTS and LAT_LNG are the fields the result callback reads to build
        // the Address.
        val fields = listOf(
            Place.Field.ID, Place.Field.NAME,
            Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
        )
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(this)
        resultForPlacesSearch.launch(intent)
    }

    private inner class SearchedAddressListViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class LastItemViewHolder(val binding: AddressSearchLastItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            /**
             * View type 1 marks an address row; any other type, in practice 6 from
             * getItemViewType, gets the search row layout.
             */
            return if (viewType == 1) {
                ItemViewHolder(
                    ContactRecyclerListItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            } else LastItemViewHolder(
                AddressSearchLastItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        /**
         * One extra row for the Places search. For example, 3 addresses with no search give 4
         * rows, and position 3 is the search row.
         */
        override fun getItemCount(): Int =
            if (!isSearching) addresses.size + 1 else filteredAddress.size + 1

        // The extra row after the addresses opens the Places search
        override fun getItemViewType(position: Int): Int =
            if ((if (!isSearching) position != addresses.size else position != filteredAddress.size)) 1 else 6

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                // Position is always below the active list's size here, because the row at index
                // size is the search row and is bound as LastItemViewHolder.
                val addresselement: Address =
                    if (!isSearching) addresses[position] else filteredAddress[position]
                holder.binding.apply {
                    val addressString = StringBuilder()
                    if (addresselement.street.isValid()) {
                        // The title shows only the text before the first comma, while the details
                        // line repeats the whole street. For example, street "5 Elm Rd, Unit 2"
                        // with city "Pune", state "MH" and postal code "411001" shows the title "5
                        // Elm Rd" and the details "5 Elm Rd, Unit 2, Pune, MH, 411001".
                        val array = addresselement.street.split(",")
                        tvContactName.text = array[0]
                        tvContactName.visibility = View.VISIBLE
                        addressString.append("${addresselement.street}, ")
                    } else {
                        tvContactName.gone()
                    }
                    if (addresselement.city.isValid())
                        addressString.append("${addresselement.city}, ")
                    if (addresselement.state.isValid())
                        addressString.append("${addresselement.state}, ")
                    if (addresselement.postalCode.isValid())
                        addressString.append(addresselement.postalCode)

                    tvDetails.text = addressString

                    // The click handler captures this row's Address and returns it to the caller,
                    // logging an analytics event first.
                    mainContainer.setOnClickListener {
                        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_TAPPED_RElATED_ADDRESS)
                        val intent = Intent()
                        intent.putExtra("addressValue", addresselement)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            } else if (holder is LastItemViewHolder) holder.apply {
                binding.apply {
                    // Opens Places autocomplete; its result arrives in resultForPlacesSearch,
                    // which may finish the activity.
                    mainContainer.setOnClickListener { openGoogleLocationSearch() }
                }

            }
        }

    }
}
