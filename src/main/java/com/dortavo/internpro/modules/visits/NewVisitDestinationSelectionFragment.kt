/*
 * Lets the user choose where a new visit starts and ends and how they will travel, then asks the
 * server for a route before moving on to the map screen. The visit record arrives through
 * navigation arguments and is changed in place by the chip listener, the address-search result
 * callback and the device location lookup. Both search buttons launch the same lookup activity and
 * set selectedLocationType, which the shared result callback reads to decide where the returned
 * address goes. Pressing the direction button checks both ends, posts coordinates and travel mode
 * to the directions endpoint, stores distance and duration on the visit and navigates onward with
 * it.
 */
package com.dortavo.internpro.modules.visits

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.dortavo.internpro.databinding.FragmentNewVisitDestinationSelectionBinding
import com.dortavo.internpro.models.Address
import com.dortavo.internpro.models.LocationDirections
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.LocationUtils
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.locationInfoPopUp
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toast
import org.json.JSONObject

class NewVisitDestinationSelectionFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so asynchronous
     * callbacks must check _binding or isVisible before touching views.
     */
    private var _binding: FragmentNewVisitDestinationSelectionBinding? = null
    /**
     * Throws if read while _binding is null, for example from a callback that arrives after the
     * view is destroyed.
     */
    internal val binding get() = _binding!!
    /**
     * Starts as an empty default and is replaced by the navigation argument in onViewCreated.
     */
    private var visitDetail: VisitDetail = VisitDetail()
    private var address: Address = Address()
    /**
     * Records which end the pending search is for; it is saved and restored so that a result
     * delivered after recreation still lands on the right side.
     */
    private var selectedLocationType: EnLocationType = EnLocationType.ORIGIN
    private val args: NewVisitDestinationSelectionFragmentArgs by navArgs()
    private val TAG = "DestinationSelection"

    companion object {
        fun newInstance(): NewVisitDestinationSelectionFragment {
            return NewVisitDestinationSelectionFragment()
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. On RESULT_OK the "addressValue" extra is required and the !!
     * throws if it is absent.
     */
    var resultForAddressSearch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if(it.resultCode == Activity.RESULT_OK){
            it.data?.let { data ->
                data.extras?.getParcelable<Address>("addressValue")!!
                    .also { address = it
                        when (selectedLocationType) {
                            EnLocationType.ORIGIN -> {
                                visitDetail.origin = address
                                binding.tvOriginAddress.setText(address.addressString)
                                // Marks that the user replaced the device origin, so
                                // populateDetails and getDurationAndDistance use origin instead of
                                // actualOrigin.
                                visitDetail.originChange = true
                            }

                            EnLocationType.DESTINATION -> {
                                visitDetail.destination = address
                                binding.tvDestinationAddress.setText(address.addressString)
                            }
                            else -> {}
                        }
                    }
            }
        }else{
            // A non-OK result that carries data is read as a Places Autocomplete status and its
            // message is shown; a cancel without data shows nothing.
            it.data?.let { data ->
                val status = Autocomplete.getStatusFromIntent(data)
                Log.e(TAG, status.statusMessage ?: "Nothing to see here")
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage(status.statusMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Ok")
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("selectedLocationType")?.let {
            // valueOf throws on an unknown name; onSaveInstanceState only ever writes enum names.
            selectedLocationType = EnLocationType.valueOf(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selectedLocationType", selectedLocationType.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewVisitDestinationSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cast requires the host to be an AppCompatActivity with a support action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is what lets the network callback in getDurationAndDistance detect
        // a destroyed view.
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initializeViews because the listeners and populateDetails read
        // visitDetail.
        args.visitDetail.also {
            visitDetail = it
        }
        initializeViews()
    }

    private fun initializeViews() {
        binding.apply {
            // Stores the checked chip's label as the travel mode; if no chip is checked,
            // findViewById returns null and the mode is left as it was. populateDetails matches
            // the stored value against EnTravelMode keys, so a label that differs from its key
            // falls back to bike when the view is rebuilt.
            visitMode.setOnCheckedStateChangeListener { _, _ ->
                visitMode.findViewById<Chip?>(visitMode.checkedChipId)?.apply {
                    visitDetail.travelMode = this.text.toString()
                }
            }
            // The dialog's positive button is "No", so only the negative "Yes" button starts an
            // origin search.
            fabSearchOriginAddress.setOnClickListener {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Your current location is already selected as origin address. Would you like to change it?")
                    .addPositiveButton("No")
                    .addNegativeButton("Yes")
                    .addClickListener { it1 ->
                        if (!it1.isPositiveButtonClicked()) {
                            // Set before launching so the shared result callback stores the
                            // returned address as the origin.
                            selectedLocationType = EnLocationType.ORIGIN
                            resultForAddressSearch.launch(
                                Intent(
                                    activity,
                                    SearchedAddressLookUpActivity::class.java
                                )
                                    .putExtra("mobileNumber", visitDetail.mobileNumber)
                                    .putExtra("objectId", visitDetail.objectId)
                                    .putExtra("objectType", visitDetail.objectType)
                                    .putExtra("addressType", EnLocationType.ORIGIN.value)
                            )
                            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_SEARCH_ORIGIN)
                        }
                    }
                    .show()
            }
            // The destination search opens directly, with no confirmation dialog.
            fabSearchDestinationAddress.setOnClickListener {
                selectedLocationType = EnLocationType.DESTINATION
                resultForAddressSearch.launch(
                    Intent(
                        activity,
                        SearchedAddressLookUpActivity::class.java
                    )
                        .putExtra("mobileNumber", visitDetail.mobileNumber)
                        .putExtra("objectId", visitDetail.objectId)
                        .putExtra("objectType", visitDetail.objectType)
                        .putExtra(
                            "addressType",
                            EnLocationType.DESTINATION.value
                        )
                )
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_SEARCH_DESTINATION)
            }
            bGetDirection.setOnClickListener {
                validateInput()
            }
            // With no usable device origin yet, a location lookup starts and the spinner shows
            // until it completes; otherwise the origin search button is revealed at once.
            if (!visitDetail.actualOrigin.isValidStreet()) {
                setActualOrigin()
                progress1.show()
            } else {
                progress1.gone()
                fabSearchOriginAddress.show()
            }
            // Runs after the listeners are attached, so checking a chip here also passes through
            // the chip listener.
            populateDetails()
        }
    }


    /**
     * Checks the chip that matches the stored travel mode; an unknown or empty mode falls back to
     * bike and is written back to the visit. The origin text is filled only when the device origin
     * is a valid street, and it then shows the user-chosen origin if originChange is set.
     */
    private fun populateDetails() {
        binding.apply {
            visitDetail.also {
                when (it.travelMode) {
                    EnTravelMode.BIKE.key -> {
                        chipBike.isChecked = true
                        visitDetail.travelMode = EnTravelMode.BIKE.key
                    }

                    EnTravelMode.CAR.key -> {
                        chipCar.isChecked = true
                        visitDetail.travelMode = EnTravelMode.CAR.key
                    }

                    EnTravelMode.WALK.key -> {
                        chipWalk.isChecked = true
                        visitDetail.travelMode = EnTravelMode.WALK.key
                    }

                    EnTravelMode.BUS.key -> {
                        chipBus.isChecked = true
                        visitDetail.travelMode = EnTravelMode.BUS.key
                    }

                    else -> {
                        chipBike.isChecked = true
                        visitDetail.travelMode = EnTravelMode.BIKE.key
                    }

                }
                if (visitDetail.actualOrigin.isValidStreet()) {
                    tvOriginAddress.setText(
                        if (visitDetail.originChange) visitDetail.origin.addressString
                        else visitDetail.actualOrigin.addressString
                    )
                }
                if (visitDetail.destination.isValidStreet()) {
                    tvDestinationAddress.setText(visitDetail.destination.addressString)
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a dialog and returns, so a route is
     * requested only when both ends pass. The origin check always uses actualOrigin, even when the
     * user has chosen a different origin.
     */
    private fun validateInput() {
        when {
            !this.visitDetail.actualOrigin.isPartiallyValid() -> {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Visit cannot be continued. Please ensure that all location permissions are obtained.")
                    .addPositiveButton("Okay")
                    .addClickListener {
                        it.isPositiveButtonClicked()
                    }
                    .show()
                return
            }

            !this.visitDetail.destination.isPartiallyValid() -> {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Please select destination address")
                    .addPositiveButton("Okay")
                    .addClickListener {
                        it.isPositiveButtonClicked()
                    }
                    .show()
                return
            }

            else -> {
                getDurationAndDistance()
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_GET_ROUTE)
            }

        }
    }

    /**
     * Once permission is held, the last known location becomes actualOrigin; a null location
     * leaves the spinner showing. Views are updated only while the fragment is visible, because
     * the location callback may arrive after the view is gone.
     */
    private fun setActualOrigin() {
        checkLocation {
            if (it) {
                LocationUtils.getLastLocation(requireContext()) {
                    it?.let {
                        visitDetail.actualOrigin = it
                        if (isVisible) {
                            binding.apply {
                                tvOriginAddress.setText(visitDetail.actualOrigin.addressString)
                                progress1.gone()
                                fabSearchOriginAddress.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * onCompletion is only ever called with true; a refusal at either the info pop-up or the
     * system prompt shows a toast and pops this screen, so the callback never runs.
     */
    private fun checkLocation(onCompletion: (Boolean) -> Unit) {
        if (!LocationUtils.hasLocationPermission(requireContext())) {
            locationInfoPopUp {
                if (it) {
                    LocationUtils.askLocationPermission(requireActivity()) {
                        if (!it) {
                            activity?.toast(
                                "Location permission is required to log Visits!"
                            )
                            findNavController().popBackStack()
                        } else {
                            onCompletion(true)
                        }
                    }
                } else {
                    activity?.toast(
                        "Location permission is required to log Visits!"
                    )
                    findNavController().popBackStack()
                }
            }
        } else {
            onCompletion(true)
        }
    }

    fun getDurationAndDistance() {
        binding.apply {
            // Hiding the button while the request is in flight stops repeat requests.
            bGetDirection.gone()
            loader.show()
        }
        HashMap<String, Any?>().apply {
            // The origin follows originChange: if it is false the device coordinates are sent, and
            // if the user picked an origin through search its coordinates are sent instead.
            if (!visitDetail.originChange) {
                put("originLatitude", visitDetail.actualOrigin.latitude)
                put("originLongitude", visitDetail.actualOrigin.longitude)
            } else {
                put("originLatitude", visitDetail.origin.latitude)
                put("originLongitude", visitDetail.origin.longitude)
            }
            put("destinationLatitude", visitDetail.destination.latitude)
            put("destinationLongitude", visitDetail.destination.longitude)
            put("travelMode", visitDetail.travelMode)
        }.also {
            // If the view was destroyed before the reply arrives, the callback returns without
            // touching the views or the visit.
            NetworkingUtils.commonApiHelper(ApiService.Factory.createV2().getDirections(it)) { status, response ->
                if (_binding == null) return@commonApiHelper
                binding.apply {
                    bGetDirection.show()
                    loader.hide()
                }
                if (status && response != null) {
                    // The response must contain a "locationDirections" object; getJSONObject
                    // throws if it is missing, and the !! on distance and duration throws if
                    // either is null.
                    val jObject: JSONObject = response.getJSONObject("locationDirections")
                    val locationDirections =
                        Gson().fromJson(jObject.toString(), LocationDirections::class.java)
                    visitDetail.apply {
                        this.locationDirections = locationDirections
                        estimatedDistance = locationDirections.distance!!
                        estimatedDuration = locationDirections.duration!!
                    }
                    // The visit, now carrying the directions, distance and duration, is passed to
                    // the map screen as a navigation argument.
                    findNavController().navigate(
                        NewVisitDestinationSelectionFragmentDirections
                            .actionNewVisitDestinationSelectionFragmentToMapViewFragment(
                                visitDetail
                            )
                    )
                } else {
                    // The dialog cannot be dismissed by tapping outside it, so the user must
                    // choose Retry or Cancel. Cancel leaves the direction button visible so the
                    // user can try again.
                    DialogHelper(requireContext())
                        .addTitle("failure")
                        .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                        .setCancelable(false)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            // Retry calls getDurationAndDistance again, which rebuilds the request
                            // from the current visit values and hides the button again.
                            if (it == DialogInterface.BUTTON_POSITIVE) getDurationAndDistance()
                        }
                        .show()
                }
            }
        }
    }

}
