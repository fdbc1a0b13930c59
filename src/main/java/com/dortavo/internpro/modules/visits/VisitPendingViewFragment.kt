/*
 * Loads one pending visit by id, shows its details, and lets the user complete it with a result, a
 * remark, a camera photo stamped with location and time, and optionally a follow-up date and time.
 * getVisitDetail fills visitDetail from the server, and populateResults and populateVisitDetails
 * then build the form. While the view is shown, the location observer keeps writing the device
 * position into locationInfo and visitDetail.actualDestination, and resultLauncher turns each new
 * photo into postAttachment. On submit, processVisitUpdate validates the form,
 * processActualDirectionsAndUpdateVisit fetches the real distance and duration, and
 * updateVisitDetail uploads the attachment with visitDetail. After that the screen either opens
 * the new-visit flow as a follow-up or goes back.
 */
package com.dortavo.internpro.modules.visits

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.customviews.CustomViewHelper
import com.dortavo.internpro.databinding.FragmentVisitPendingViewBinding
import com.dortavo.internpro.models.Address
import com.dortavo.internpro.models.LocationDirections
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ImagePickerActivity
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.LocationUtils
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.goBack
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.locationInfoPopUp
import com.dortavo.internpro.utils.openDialer
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class VisitPendingViewFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and network
     * or location callbacks that arrive after the view is gone skip their view work.
     */
    private var binding: FragmentVisitPendingViewBinding? = null
    /**
     * Multipart form part holding the stamped JPEG. processVisitUpdate refuses to submit while
     * this is null, and the delete button sets it back to null.
     */
    private var postAttachment: MultipartBody.Part? = null
    private val args: VisitPendingViewFragmentArgs by navArgs()
    /**
     * Taken from the navigation arguments in initializeViews before getVisitDetail runs, and later
     * used as parentId of a follow-up visit.
     */
    private lateinit var visitId: String
    /**
     * Makes the location explanation pop-up appear only once. It is set back to true only when a
     * permission request ends in denial, so the next onResume can ask again.
     */
    private var shouldShowLocationPopUp = true
    /**
     * Makes fetchLocation add only one observer per view. onDestroyView resets it because
     * observers tied to viewLifecycleOwner are removed with the view.
     */
    private var isLocationObserved = false
    /**
     * Takes each new fix and is replaced by the geocoded Address when one is found. addText stamps
     * its coordinates, and the observer shares this object with visitDetail.actualDestination.
     */
    private var locationInfo = Address()


    /**
     * getVisitDetail replaces this object as a whole, so anything written into the old object is
     * gone from the new one. The location observer writes actualDestination again only on its next
     * successful geocode.
     */
    var visitDetail = VisitDetail()
    /**
     * Both stay "NA" until the pickers set them. They are joined as "$startDate $startTime" for
     * the follow-up start. The date is yyyy-MM-dd in UTC and the time is built without zero
     * padding, so 9:05 gives "9:5:00".
     */
    private var startDate = "NA"
    private var startTime = "NA"

    /**
     * Runs when the image picker returns. Any result other than RESULT_OK, or a missing "path"
     * extra, leaves the preview and postAttachment unchanged.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>("path")
            uri?.let {

                // !! throws if the returned Uri carries no path.
                val path = uri.path!!
                DeviceUtils.getDownsizedBitmap(path, 80)
                binding?.ivconnectorPostAttachment?.let { connectorPostAttachment ->
                    ImageUtils.loadImageWithoutCache(
                        requireContext(),
                        path,
                        connectorPostAttachment,
                        R.drawable.ic_gallery_gray
                    )
                }
                // Swaps the add placeholder for the preview and its delete button. The delete
                // listener in initializeViews undoes exactly these three changes.
                binding?.apply {
                    connectorPostAttachDelete.show()
                    ivconnectorPostAttachment.show()
                    ivConnectorPostAddAttachment.gone()
                }
                // addText returns a stamped copy, or the same bitmap unchanged if anything inside
                // it throws.
                val bitmap = BitmapFactory.decodeFile(path)
                val updatedBitmap = addText(bitmap)

                val mediaStorageDir = File(
                    requireActivity().getExternalFilesDir(null),
                    "HFFCFileDir"
                )
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs()
                }

                // The file name is fixed, so each new photo overwrites the previous file. The part
                // built below streams from this path when the upload runs, so it always sends the
                // latest photo.
                val file = File(mediaStorageDir, "attachment.jpeg")
                try {

                    // JPEG at quality 100; use closes the stream even if compress fails.
                    FileOutputStream(file).use { fOut ->
                        updatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    }

                    val filePath = file.path
                    val soundFile = File(filePath)
                    val attachmentRequestBody: RequestBody =
                        soundFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // Sent under the form field "image" with the file name attachment.jpeg.
                    postAttachment = MultipartBody.Part.createFormData(
                        "image",
                        soundFile.name,
                        attachmentRequestBody
                    )
                } catch (e: FileNotFoundException) {
                    // postAttachment keeps whatever value it had before, while the preview above
                    // already shows the new image.
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentVisitPendingViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Lets the next view created for this fragment register its own location observer.
        isLocationObserved = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    /**
     * Runs on every return to the screen, including after the settings pages opened by this
     * fragment, so the location service and permission are checked again.
     */
    override fun onResume() {
        super.onResume()
        // !! throws if the host activity has no action bar.
        val abandAppBar = (activity as AppCompatActivity).supportActionBar!!

        abandAppBar.show()

        if (LocationUtils.isLocationServiceEnabled(requireContext())) {
            startLocationProcess()
        } else {
            // The button labels are swapped. The positive button reads "No" and leaves to
            // visitMainFragment, and the negative button reads "Yes" and opens the location
            // service settings.
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enable all required location permission and services to continue visit completion.")
                .addPositiveButton("No")
                .addNegativeButton("Yes")
                .setCancelable(false)
                .addClickListener {
                    if (!it.isPositiveButtonClicked()) {
                        LocationUtils.enableLocationService(requireContext())
                    } else {
                        // false keeps visitMainFragment on the stack and removes only the entries
                        // above it.
                        findNavController().popBackStack(R.id.visitMainFragment, false)
                    }
                }.show()
        }

        // The host must be InternMainActivity for the intern role and ManagerMainActivity for
        // every other role, or the cast throws. The same check runs in initializeViews.
        if (PrefManager.userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        }else{
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }

    }

    /**
     * Sets up the views once per view creation. visitId must be set before getVisitDetail uses it,
     * and the load runs last so all listeners are in place when the data arrives.
     */
    private fun initializeViews() {

        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.pending_visit)
        }
        if (PrefManager.userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        }else{
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
        visitId = args.visitId
        handleResultSelection()

        binding?.apply {
            etVisitDate.setOnClickListener { showDatePicker() }
            etVisitTime.setOnClickListener { showTimePicker() }

            cvPostAttachContainer.setOnClickListener {
                // The analytics event is logged on every tap, whatever the permission outcome.
                onAddImageOptionPressed()
                AnalyticsHelper.logEvent(
                    AnalyticsEvent.VISIT_PENDING_ADD_ONSITE_ATTACHMENT
                )
            }

            connectorPostAttachDelete.setOnClickListener {
                connectorPostAttachDelete.gone()
                ivconnectorPostAttachment.gone()
                ivConnectorPostAddAttachment.show()
                postAttachment = null
            }

            fabCallCustomer.setOnClickListener {
                // The dialer opens only for a number that passes isValid. Otherwise an information
                // dialog is shown, and the call event is logged either way.
                if (visitDetail.mobileNumber.isValid()) {
                    onContactCustom()
                } else {
                    DialogHelper(requireContext())
                        .addTitle("Hi There!")
                        .addMessage("No mobile number found")
                        .addPositiveButton("Okay")
                        .show()
                }

                AnalyticsHelper.logEvent(
                    AnalyticsEvent.VISIT_DETAIL_INITIATE_CALL
                )
            }

            bPendingSubmit.setOnClickListener {
                processVisitUpdate()
            }

            // Builds a directions URL to the planned destination with the visit's travel mode and
            // hands it to any app that handles ACTION_VIEW.
            rlNaviGoogleMap.setOnClickListener {
                val mapIntent =
                    "https://www.google.com/maps/dir/?api=1&destination=${visitDetail.destination.latitude},${visitDetail.destination.longitude}&travelmode=${visitDetail.travelMode}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mapIntent)))
            }
        }

        getVisitDetail()
    }

    private fun onContactCustom() {
        // A null number does nothing.
        visitDetail.mobileNumber?.let { it.openDialer(requireContext()) }
    }

    /**
     * Supplies the dropdown entries of the result field. A selected entry reaches the TextWatcher
     * set in handleResultSelection as text.
     */
    private fun setupVisitReasonAdapter(actions: ArrayList<String>) {
        binding?.etVisitResult?.setAdapter(
            ArrayAdapter(
                requireActivity(),
                R.layout.support_simple_spinner_dropdown_item,
                actions
            )
        )
    }

    /**
     * Shows the loader and requests the visit. On failure it shows a dialog that cannot be
     * dismissed without a button, where Retry calls this method again and Cancel leaves the form
     * empty. On success it parses the "visit" object into a new VisitDetail, then fills the result
     * options before the details.
     */
    fun getVisitDetail() {
        DefaultLoader.show(activity)
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getVisitDetailById(visitId)
        ) { success, response ->
            DefaultLoader.hide()
            if (!success || response == null) {

                DialogHelper(requireContext())
                    .addTitle("failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            getVisitDetail()
                        }
                    }.show()
                return@commonApiHelper
            }

            val obj = response.getJSONObject("visit")

            visitDetail = Gson().fromJson(obj.toString(), VisitDetail::class.java)
            populateResults()
            populateVisitDetails()
        }
    }


    /**
     * Copies visitDetail into the read-only views. Fields that are null mostly leave their view
     * unchanged or show a dash.
     */
    private fun populateVisitDetails() {
        binding?.apply {

            visitDetail.apply {
                tvVisitReason.text = reason
                // Converts from yyyy-MM-dd HH:mm:ss to the display format, and shows a dash when
                // startDatetime is null.
                tvVisitDateTime.text =
                    startDatetime?.let {
                        DateTimeUtils.getDateTime(
                            it,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.d_MMM_yyyy_hh_mm_a
                        )
                    } ?: resources.getString(R.string.placeholder_dash)

                // An invalid fullname leaves the customer name empty.
                val fullName = StringBuilder()

                if (visitDetail.fullname.isValid()) fullName.append(visitDetail.fullname)
                tvCustomerName.text = fullName.toString()

                // A null objectType leaves the type view as it is, and an unknown type shows a
                // dash.
                objectType?.also {
                    val visitType = EnVisitType.get(it)

                    tvVisitType.text = visitType?.value
                        ?: resources.getString(R.string.placeholder_dash)
                }
                // The owner rows are only ever shown here, never hidden, so without an owner they
                // keep the visibility set in the layout.
                if (visitDetail.ownerName.isValid()) {
                    tvVisitOwnerData.show()
                    tvVisitOwner.show()
                    tvVisitOwnerData.text = visitDetail.ownerName
                }

                // Converts meters to kilometers rounded up to one decimal. Going through the
                // decimal string keeps binary float noise out of the rounding, so 12345 gives
                // 12.345, then 12.4, shown as "12.4 Km".
                estimatedDistance?.apply {
                    val distInKm = toInt() * 0.001
                    val num = BigDecimal(distInKm.toString()).setScale(1, RoundingMode.UP).toFloat()
                    tvTotolDistance.text = num.toString() + " Km"
                }
                tvTotalDuration.text =
                    estimatedDuration?.toInt()?.let { DateTimeUtils.convertSecondToHoursAndMinutes(it) }
                EnTravelMode.get(travelMode)?.let {
                    tvMode.text = it.value
                    ivVisitMode.setImageResource(it.icon)
                }
                // Uses the same origin choice as processActualDirectionsAndUpdateVisit:
                // actualOrigin unless originChange is set. The two must stay in sync.
                if (!visitDetail.originChange)
                    tvStartDestinationAddress.text = visitDetail.actualOrigin.addressString
                else tvStartDestinationAddress.text = visitDetail.origin.addressString
                tvEndDestinationAddress.text = visitDetail.destination.addressString
            }
        }
    }

    /**
     * Keeps the names of the shared result metadata entries whose type equals this visit's
     * objectType, in their stored order and with duplicates. If nothing matches, the dropdown is
     * empty.
     */
    private fun populateResults() {
        val results = arrayListOf<String>()
        VisitHelper.visitData.visitResultMetaData.forEach {
            if (it.type == visitDetail.objectType)
                results.add(it.name)
        }

        setupVisitReasonAdapter(actions = results)
    }

    /**
     * Checks run in a fixed order: result, then follow-up date and time, remark, attachment,
     * location and start time. The first failing check shows a dialog and stops, so later fields
     * are not flagged.
     */
    private fun processVisitUpdate() {
        binding?.apply {
            if (!etVisitResult.text?.trim().toString().isValid()) {
                DialogHelper(activity as Context).addTitle("Hi There!")
                    .addMessage("Please enter a valid result")
                    .addPositiveButton("Ok")
                    .show()
                tilVisitResult.error = "Please enter valid result"
                return
            } else visitDetail.result = etVisitResult.text?.trim().toString()

            if (etVisitResult.text.toString()
                    .contains(EnVisitResult.PAYMENT_RECEIVED.value)
            ) {
            }

            // anotherVisitRequired is set only by the result TextWatcher, so the date and time are
            // required only when that exact result text was chosen.
            if (visitDetail.anotherVisitRequired) {

                if (!etVisitDate.text?.trim().toString().isValid()) {
                    DialogHelper(activity as Context).addTitle("Hi There!")
                        .addMessage("Please enter new visit date")
                        .addPositiveButton("Ok")
                        .show()
                    tilVisitDate.error = "Please enter new visit date"
                    return
                }

                if (!etVisitTime.text?.trim().toString().isValid()) {
                    DialogHelper(activity as Context).addTitle("Hi There!")
                        .addMessage("Please enter new visit time")
                        .addPositiveButton("Ok")
                        .show()
                    tilVisitTime.error = "Please enter new visit time"
                    return
                }
            }

            if (!etRemark.text?.trim().toString().isValid()) {
                DialogHelper(activity as Context).addTitle("Hi There!")
                    .addMessage("Please enter remark")
                    .addPositiveButton("Ok")
                    .show()
                tilRemark.error = "Please enter remark"
                return
            } else visitDetail.remark = etRemark.text?.trim().toString()

            if (postAttachment == null) {
                DialogHelper(activity as Context).addTitle("Hi There!")
                    .addMessage("Please Upload Attachment")
                    .addPositiveButton("Ok")
                    .show()
                return
            }

            // A coordinate of exactly 0.0 is taken to mean that no location fix has arrived yet.
            if (visitDetail.actualDestination.latitude == 0.0 || visitDetail.actualDestination.longitude == 0.0) {
                DialogHelper(activity as Context).addTitle("Hi There!")
                    .addMessage("We are unable to fetch the current location for completion of the visit. Please move to an open area and try again after sometime.")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
            // Compares the two times as strings. Both use the zero-padded yyyy-MM-dd HH:mm:ss
            // form, so string order matches time order, and "… 09:30:00" sorts before "…
            // 10:05:00".
            if (DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss).compareTo(visitDetail.startDatetime.toString()) < 0) {
                DialogHelper(requireContext())
                    .addTitle("Hi There!").addMessage(
                        "You can't complete visit before " + visitDetail.startDatetime?.let {
                            DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.d_MMM_yyyy_h_mm_a)
                        } + "."
                    )
                    .addPositiveButton("Okay")
                    .show()

            } else {
                // The end time is stamped before the directions request, so a later Retry keeps
                // this time.
                visitDetail.endDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
                processActualDirectionsAndUpdateVisit()

                AnalyticsHelper.logEvent(
                    AnalyticsEvent.VISIT_PENDING_SUBMIT
                )
            }
        }
    }

    /**
     * Asks the server for the route from the chosen origin to the device's actual position in the
     * visit's travel mode. On success it stores the result and its distance and duration in
     * visitDetail, then starts the upload.
     */
    fun processActualDirectionsAndUpdateVisit() {
        val map = HashMap<String, Any>()

        if (!visitDetail.originChange) {

            map["originLatitude"] = visitDetail.actualOrigin.latitude
            map["originLongitude"] = visitDetail.actualOrigin.longitude
        } else {
            map["originLatitude"] = visitDetail.origin.latitude
            map["originLongitude"] = visitDetail.origin.longitude

        }

        map["destinationLatitude"] = visitDetail.actualDestination.latitude
        map["destinationLongitude"] = visitDetail.actualDestination.longitude
        map["travelMode"] = visitDetail.travelMode

        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getDirections(map)
        ) { success, response ->

            if (!success || response == null) {
                // Retry reruns only the directions request; visitDetail is not validated again.
                DialogHelper(requireContext())
                    .addTitle("failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            processActualDirectionsAndUpdateVisit()
                        }
                    }.show()
                return@commonApiHelper
            }

            val obj = response.getJSONObject("locationDirections")

            val result = Gson().fromJson(obj.toString(), LocationDirections::class.java)

            visitDetail.locationDirections = result
            // !! throws if the directions response has no distance or duration.
            visitDetail.actualDistance = result.distance!!
            visitDetail.actualDuration = result.duration!!

            // The update runs only after the directions arrive, so actualDistance and
            // actualDuration are always part of the upload.
            updateVisitDetail()
        }
    }

    /**
     * Sends postAttachment and visitDetail in one request. A null response only hides the loader
     * and leaves the user on the form. A failure response offers Retry, which repeats just this
     * upload.
     */
    fun updateVisitDetail() {
        DefaultLoader.show(requireContext())
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().update(postAttachment, visitDetail)
        ) { success, response ->
            DefaultLoader.hide()
            if (response == null) {
                return@commonApiHelper
            }

            if (success) {
                binding?.let {
                    it.clVisitDetailPendingView.let { view ->
                        CustomViewHelper.showToastForTask(
                            view,
                            "Visit updated successfully"
                        )
                    }
                }
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_COMPLETED)
                // Reuses the same visitDetail as the follow-up. Clearing id marks it as new, and
                // parentId links it to this visit. The !! calls throw if objectType is null or
                // unknown to EnVisitType.
                if (visitDetail.anotherVisitRequired) {
                    visitDetail.id = null
                    visitDetail.parentId = visitId
                    visitDetail.startDatetime = "$startDate $startTime"

                    findNavController().navigate(
                        VisitPendingViewFragmentDirections.actionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment(
                            EnVisitType.get(visitDetail.objectType!!)!!, visitDetail
                        )
                    )

                } else findNavController().popBackStack()
                // Set on both success paths so the visit list and dashboard reload when they are
                // shown next.
                PrefManager.shouldRefreshVisitList = true
                PrefManager.shouldRefreshVisitDashboard = true
            } else {
                DialogHelper(activity as Context)
                    .addTitle(OOPS)
                    .addMessage(response.getMessage())
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { dialog ->
                        if (dialog == DialogInterface.BUTTON_POSITIVE) {
                            updateVisitDetail()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Used only for a camera permission that was denied for good. It offers the app settings page
     * or a plain cancel.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }


    /**
     * Requests camera access. Granted opens the picker, permanently denied offers settings, and a
     * plain denial does nothing. The rationale callback continues the request without any extra
     * explanation.
     */
    private fun onAddImageOptionPressed() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) launchCameraIntent()
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The picker's result comes back through resultLauncher.
     */
    private fun launchCameraIntent() {
        val intent = Intent(context, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("set_bitmap_max_width_height", false)
        resultLauncher.launch(intent)
    }

    /**
     * Past days are disabled from today in UTC. The picker returns midnight UTC of the chosen day,
     * so both formatters below use UTC. In a UTC-5 zone a local formatter would turn that midnight
     * into the evening of the day before.
     */
    private fun showDatePicker() {
        val todayInUtcMilliseconds = MaterialDatePicker.todayInUtcMilliseconds()

        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()))
            .setStart(MaterialDatePicker.todayInUtcMilliseconds())
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select visit date")
                .setSelection(todayInUtcMilliseconds)
                .setCalendarConstraints(constraintsBuilder.build())
                .build()

        datePicker.addOnPositiveButtonClickListener { selection ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection
            val outputFormat = SimpleDateFormat(
                "d MMM, yyyy",
                Locale.getDefault()
            )
            outputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = outputFormat.format(calendar.time)
            // This machine-readable copy is what showTimePicker compares with today and what the
            // follow-up start uses.
            startDate = SimpleDateFormat(
                DateTimeFormat.yyyy_MM_dd.stringValue,
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                calendar.time
            )
            binding?.let {
                it.etVisitDate.setText(formattedDate)
                it.tilVisitDate.error = null
            }
        }

        datePicker.show(requireActivity().supportFragmentManager, "datePicker")

    }

    /**
     * Opens at the current local hour and minute. A picked time earlier than now is rejected only
     * when startDate is today. While no date has been picked, startDate is "NA" and any time is
     * accepted.
     */
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(currentHour)
            .setMinute(currentMinute)
            .setTitleText("Set visit time")
            .build()

        timePicker.addOnPositiveButtonClickListener {
            val selectedHour = timePicker.hour
            val selectedMinute = timePicker.minute

            val now = Calendar.getInstance()
            // Takes today's date with the picked hour and minute, so only the time of day is
            // compared with now.
            val selectedTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, selectedHour)
                set(Calendar.MINUTE, selectedMinute)
            }
            val formattedDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
            if (selectedTime.before(now) && startDate == formattedDate) {
                Toast.makeText(
                    requireContext(), "Visit cannot be of past date", Toast.LENGTH_SHORT
                ).show()
                return@addOnPositiveButtonClickListener
            }

            val timeFormat = DateTimeUtils.formatTime(
                selectedHour, selectedMinute, DateTimeFormat.hh_mm_a
            )

            // Stored in 24-hour form for the follow-up start, while the field shows the 12-hour
            // hh:mm a text.
            startTime = "$selectedHour:$selectedMinute:00"
            binding?.let {
                it.etVisitTime.setText(timeFormat)
                it.tilVisitTime.error = null
            }
        }
        timePicker.show(requireActivity().supportFragmentManager, "timePicker")
    }

    /**
     * After every edit of the result, resetData clears the result-specific fields first, then the
     * text decides whether the follow-up date and time section is shown.
     */
    private fun handleResultSelection() {
        binding?.apply {
            etVisitResult.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    tilVisitResult.error = null
                }

                override fun afterTextChanged(p0: Editable?) {
                    resetData()
                    val result = etVisitResult.text?.trim().toString()
                    when (result) {

                        "Select" -> {
                            DialogHelper(activity as Context)
                                .addTitle("Hi There!")
                                .addMessage("Please select result")
                                .addPositiveButton("Okay")
                                .show()
                            // resetData has already hidden the follow-up section and cleared the
                            // flag, so "Select" leaves no follow-up requirement.
                            return
                        }
                        // Only an exact match with this value turns on the follow-up requirement.
                        EnVisitResult.ANOTHER_VISIT_REQUIRED.value -> {
                            visitDetail.anotherVisitRequired = true
                            anotherVisitDateTime.show()
                        }
                        else -> {
                            visitDetail.anotherVisitRequired = false
                            anotherVisitDateTime.gone()
                        }
                    }
                }
            })

            etRemark.doOnTextChanged { text, start, before, count -> tilRemark.error = null }
        }
    }

    /**
     * Clears the PDC and PTP fields and the follow-up flag on visitDetail. The picked date, time
     * and their field texts are kept, so choosing the follow-up result again shows them still
     * filled in.
     */
    fun resetData() {
        visitDetail.pdcNumber = null
        visitDetail.pdcAmount = null
        visitDetail.pdcDeposited = false
        visitDetail.ptpDate = null
        visitDetail.anotherVisitRequired = false
        visitDetail.pdcDeposited = false
        binding?.also {
            it.anotherVisitDateTime.gone()
            it.tilRemark.error = null
        }
    }

    /**
     * With fine location granted it starts observing right away. Otherwise the explanation pop-up
     * leads to the permission request, and refusing it shows a toast and leaves the screen.
     */
    private fun startLocationProcess() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fetchLocation()
        } else {
            if (shouldShowLocationPopUp) {
                locationInfoPopUp { allowed ->
                    if (allowed) {
                        checkAndAskLocationPermission()
                    } else {
                        activity?.toast("Need location permission for visit!")
                        goBack()
                    }
                }
                // Cleared at once, so the onResume that follows the permission dialog does not
                // show the pop-up again.
                shouldShowLocationPopUp = false
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        // getLocation asks for a fresh fix on every call and returns one shared LiveData, so the
        // observer is added once per view. It keeps updating the position while the screen is
        // shown. The latest fix wins.
        val liveLocation = LocationUtils.getLocation(requireContext())
        if (isLocationObserved) return
        isLocationObserved = true
        liveLocation.observe(viewLifecycleOwner) { location ->
            location?.let {
                // Once a geocode has succeeded, locationInfo and visitDetail.actualDestination are
                // the same object, so these coordinate writes also reach the visit even when this
                // fix cannot be geocoded.
                locationInfo.latitude = it.latitude
                locationInfo.longitude = it.longitude

                // A null address leaves actualDestination untouched. Before the first successful
                // geocode, or after getVisitDetail replaces visitDetail, this observer gives the
                // visit no coordinates at all.
                var result = LocationUtils.getAddress(requireContext(), it)
                if (result != null) {
                    locationInfo = result
                    visitDetail.actualDestination = this@VisitPendingViewFragment.locationInfo
                }
            }
        }
    }

    /**
     * Asks for fine location. Granted starts observing. Permanently denied opens the app settings,
     * and a plain denial shows a toast. Both denials allow the pop-up again on the next resume.
     */
    private fun checkAndAskLocationPermission() {

        val permissionList = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)

        Dexter.withActivity(requireActivity()).withPermissions(permissionList)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report?.areAllPermissionsGranted() == true) {
                        fetchLocation()
                    } else {
                        if (report?.isAnyPermissionPermanentlyDenied() == true) {
                            openSettings()
                            shouldShowLocationPopUp = true
                        } else {
                            shouldShowLocationPopUp = true
                            activity?.toast("Location permission has been denied!!")
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()

    }

    // Open the app's settings page so denied permissions can be granted
    private fun openSettings() {
        // The package Uri opens this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        startActivity(intent)
    }

    // Stamps coordinates, address and current time onto the bottom of the image
    private fun addText(bitmapImage: Bitmap): Bitmap {
        try {

            // A mutable ARGB_8888 copy is needed because a bitmap from BitmapFactory is immutable
            // by default and a Canvas cannot draw on it.
            val bitmap = bitmapImage.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)
            val bitmapH = bitmap.height
            val formattedDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)


            // Three lines: coordinates, geocoded address and current time. A geocoding exception
            // reaches the catch below, and then the photo is used without a stamp.
            val message = """Lat: ${locationInfo.latitude} Long: ${locationInfo.longitude}
${getAddressFromLatLong()}
Date: $formattedDate"""

            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            // The text scales with the image, so a 4000 px tall photo gets 80 px text.
            textPaint.textSize = bitmapH * 0.02F
            textPaint.color = Color.WHITE
            val textLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The text wraps to the full canvas width and is left aligned.
                StaticLayout.Builder.obtain(message, 0, message.length, textPaint, canvas.width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(true).build()
            } else {
                TODO("VERSION.SDK_INT < M")
            }
            canvas.save()

            val textAreaHeight: Int = textLayout.getHeight()

            // The text starts 40 px above its own height from the bottom, inside a band 80 px
            // taller than the text. With a height of 4000 and 300 px of text, the band spans 3620
            // to 4000 and the text 3660 to 3960.
            val yStart = bitmap.height - textAreaHeight - 40F
            // Rectangle paint
            val rectangleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            rectangleBackgroundPaint.color = ContextCompat.getColor(requireContext(), R.color.colorBlackAlpha40)
            rectangleBackgroundPaint.setStyle(Paint.Style.FILL)


            // Draw a rectangle using drawRect()
            canvas.drawRect(
                0f,
                (canvas.height - textAreaHeight - 80).toFloat(),
                bitmap.width.toFloat(),
                canvas.height.toFloat(),
                rectangleBackgroundPaint
            )


            val xStart = 50f
            // The translate moves the layout's origin to the text start. restore below undoes it.
            canvas.translate(xStart, yStart)
            textLayout.draw(canvas)
            canvas.restore()


            return bitmap
        } catch (e: Exception) {
            return bitmapImage
        }
    }

    @Throws(IOException::class)
    private fun getAddressFromLatLong(): String {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // Asks for one result and reads its first address line followed directly by the feature
        // name, with no separator. The !! or an empty list throws, and addText catches it.
        val list =
            geocoder.getFromLocation(locationInfo.latitude, locationInfo.longitude, 1)!!
        return list[0].getAddressLine(0) + list[0].featureName

    }

}
