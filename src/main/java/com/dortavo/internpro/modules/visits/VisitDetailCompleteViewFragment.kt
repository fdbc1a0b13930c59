/*
 * Shows one visit's details and serves two cases, chosen by whether the visit passed in through
 * navigation arguments has a valid id. Without one, the visit is an unsaved draft: its fields and
 * locally held route bitmap are displayed, the end time is worked out from start plus duration,
 * and the log-in button uploads it through addVisit. With one, getVisitDetail reloads the visit
 * from the server and hands it to populateVisitDetails, which shows attachments for completed
 * visits or the route map otherwise. Both paths share the visitDetail field, and both the cancel
 * and the successful-save paths set PrefManager refresh flags before returning to the visit
 * dashboard.
 */
package com.dortavo.internpro.modules.visits

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.customviews.CustomViewHelper
import com.dortavo.internpro.databinding.FragmentVisitDetailCompleteViewBinding
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.EnVisitStatus
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.openDialer
import com.dortavo.internpro.utils.show

import java.math.BigDecimal
import java.math.RoundingMode

import okhttp3.MultipartBody

class VisitDetailCompleteViewFragment : Fragment() {

    companion object {
        /**
         * Creates the fragment with no arguments bundle, while args is read through navArgs from
         * the fragment's arguments.
         */
        fun newInstance() = VisitDetailCompleteViewFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so network callbacks
     * that finish after the view is gone find null and skip their UI work.
     */
    private var binding : FragmentVisitDetailCompleteViewBinding? = null
    /**
     * Lazily reads the navigation arguments; initializeViews takes the visit from here.
     */
    private val args: VisitDetailCompleteViewFragmentArgs by navArgs()
    /**
     * Working copy of the visit: empty until initializeViews assigns the argument, then replaced
     * wholesale by the server copy in getVisitDetail; the listeners read this field at click time,
     * so they see whichever copy is current.
     */
    private var visitDetail : VisitDetail = VisitDetail()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVisitDetailCompleteViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes the binding?.let guards elsewhere skip work once
        // the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        // The stored role picks which host activity type to cast to; a non-intern role assumes a
        // ManagerMainActivity host, and either way the bottom navigation is hidden while this
        // screen is resumed.
        if (PrefManager.userRole == RoleType.INTERN.value){
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        } else {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        (activity as AppCompatActivity).supportActionBar?.title = "Visit details"
        // Mutations made later, such as clearing routeImage, apply to this object from the
        // arguments until a server copy replaces it.
        visitDetail = args.visitDetail
        binding?.let { binding ->

            if (!visitDetail.id.isValid()){
                // Log-in buttons appear only for a draft with no valid id, because only a draft
                // can be submitted from this screen.
                binding.mbLogInButtons.show()
            } else {
                binding.mbLogInButtons.gone()
            }

            binding.fabCallButton.setOnClickListener {
                if (visitDetail.mobileNumber.isValid()) {
                    initiateCall()
                } else {
                    // With no valid number, an informational dialog replaces the call; the
                    // analytics event below is logged in both cases.
                    DialogHelper(requireContext())
                        .addTitle("Hi There!")
                        .addMessage("No mobile number found")
                        .addPositiveButton("Okay")
                        .show()
                }
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_INITIATE_CALL)
            }

            binding.mbCancelVisit.setOnClickListener {
                // Positive means "No" here and negative means "Yes", so the early return keeps the
                // visit and only the negative choice leaves the screen.
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Are you sure want to cancel the visit?")
                    .addPositiveButton("No")
                    .addNegativeButton("Yes")
                    .addClickListener { result ->
                        if (result.isPositiveButtonClicked()) return@addClickListener
                        PrefManager.shouldRefreshVisitDashboard = true
                        PrefManager.shouldRefreshDashboard = true
                        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_CANCEL)
                        // Dropping the bitmap before navigating keeps it from travelling on with
                        // the visit object.
                        visitDetail.routeImage = null
                        findNavController().navigate(VisitDetailCompleteViewFragmentDirections.actionVisitDetailCompleteViewFragmentToVisitDashboardFragment(null, null))
                    }
                    .show()
            }

            binding.bViewVisitFullDetail.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_MORE_INFO)
                // Passes the current visitDetail, which for a saved visit is the copy reloaded
                // from the server.
                findNavController().navigate(VisitDetailCompleteViewFragmentDirections.actionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(visitDetail))
            }

            binding.ivVisitSelfie.setOnClickListener {
                with(Intent(requireActivity(), VisitAttachmentViewActivity::class.java)){
                    // The URL may be null when the visit has no onsite attachment; the extra is
                    // still put and the viewer activity is started.
                    putExtra("attachment", visitDetail.onsiteAttachment?.publicUrl)
                    startActivity(this)
                }
            }

            binding.ivVisitRoute.setOnClickListener {
                with(Intent(requireActivity(), VisitAttachmentViewActivity::class.java)){
                    putExtra("attachment", visitDetail.routeAttachment?.publicUrl)
                    startActivity(this)
                }
            }

            // The map image opens the viewer only for saved visits; a draft shows its local bitmap
            // there with no click action.
            if (visitDetail.id.isValid()){
                binding.mapViewImage.setOnClickListener {
                    with(Intent(requireActivity(), VisitAttachmentViewActivity::class.java)){
                        putExtra("attachment", visitDetail.routeAttachment?.publicUrl)
                        startActivity(this)
                    }
                }
            }

            binding.mbLoggedIn.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_LOGIN_CONTINUE)
                addVisit()
            }

            // Listeners are wired before data loads; drafts populate straight from the argument,
            // while saved visits first fetch the server copy, which populates on success.
            if (!visitDetail.id.isValid()){
                populateVisitDetails()
            } else {
                getVisitDetail()
            }

        }
    }

    private fun populateVisitDetails() {
        binding?.let { binding ->
            val visitDetail = this.visitDetail

            //Header
            binding.tvCustomerName.text = buildString {
                if (visitDetail.fullname.isValid()) append(visitDetail.fullname)
            }

            // A null objectType leaves the view unchanged, while an unrecognised one shows the
            // dash placeholder.
            visitDetail.objectType?.let {
                val enVisitType = EnVisitType.get(it)
                binding.tvVisitType.text = enVisitType?.value ?: resources.getString(R.string.placeholder_dash)
            }

            // The status label and its divider stay in their layout state unless a valid status
            // exists; colour is applied only when EnVisitStatus recognises the status.
            if (visitDetail.status.isValid()) {
                binding.tvVisitStatus.show()
                binding.view1.show()
                binding.tvVisitStatus.text = visitDetail.status
                EnVisitStatus.get(visitDetail.status!!)?.color?.let {
                    binding.tvVisitStatus.setTextColor(ContextCompat.getColor(requireContext(), it))
                }
            }

            binding.tvVReason.text = visitDetail.reason

            // Owner label and value are both revealed only when an owner name is valid.
            if (visitDetail.ownerName.isValid()){
                binding.tvVisitOwnerData.show()
                binding.tvVisitOwner.show()
                binding.tvVisitOwnerData.text = this.visitDetail.ownerName
            }


            //Map Details
            visitDetail.estimatedDistance?.let {
                // estimatedDistance is treated as metres. BigDecimal shifts the exact value three
                // places, and UP rounds away from zero to one decimal.
                // For example, 12301 becomes 12.301 and is shown as "12.4 Km".
                val distance = "${BigDecimal(it.toString()).movePointLeft(3).setScale(1, RoundingMode.UP).toFloat()} Km"
                // A null estimatedDistance leaves the distance text as laid out.
                binding.tvTotolDistance.text = distance
            }
            // The duration is handed over as seconds, and a null duration sets the text to null.
            binding.tvTotalDuration.text = visitDetail.estimatedDuration?.let { DateTimeUtils.convertSecondToHoursAndMinutes(it) }
            // Travel mode text and icon are set together, and only when EnTravelMode recognises
            // the value.
            EnTravelMode.get(visitDetail.travelMode)?.let {
                binding.tvMode.text = it.value
                binding.ivVisitMode.setImageResource(it.icon)
            }

            // Reformats the stored start timestamp for display using the same input and output
            // formats as the other times on this screen.
            binding.tvVisitStartTime.text = this.visitDetail.startDatetime?.let { DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.hh_mm_a_d_MMM_yyyy) }
            // originChange chooses the edited origin over the actual origin for the displayed
            // start address.
            binding.tvVisitOriginAddress.text =
                if (this.visitDetail.originChange) this.visitDetail.origin.addressString
                else this.visitDetail.actualOrigin.addressString
            if (visitDetail.id.isValid()){
                binding.tvVisitResult.text  = visitDetail.result

                binding.tvVisitReason.text  = visitDetail.reason

                // Completed visits show the details section with selfie and route attachments and
                // hide both the route map card and the reason line.
                if (this.visitDetail.status == EnVisitStatus.COMPLETED.key){
                    binding.clVisitDetails.show()
                    binding.cvVisitRouteMap.gone()
                    binding.tvVReason.gone()
                    this.visitDetail.onsiteAttachment?.publicUrl?.let { ImageUtils.loadImage(requireContext(), it, binding.ivVisitSelfie) }
                    this.visitDetail.routeAttachment?.publicUrl?.let { ImageUtils.loadImage(requireContext(), it, binding.ivVisitRoute) }
                } else {
                    // For a saved visit that is not completed, the end marker becomes a yellow
                    // "..." whose dialog reads estimatedDatetime when clicked, so it sees the
                    // value recomputed further down in this method.
                    binding.tvEndPointer.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_yellow)
                    binding.tvEndPointer.text = "..."
                    binding.tvEndPointer.setOnClickListener {
                        DialogHelper(requireContext())
                            .addTitle("Hi There!")
                            .addMessage("Estimate end time is ${this.visitDetail.estimatedDatetime?.let { DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.hh_mm_a_d_MMM_yyyy) }}")
                            .addPositiveButton("Okay")
                            .show()
                    }
                    binding.clVisitDetails.gone()
                    binding.cvVisitRouteMap.show()
                    this.visitDetail.routeAttachment?.publicUrl?.let { ImageUtils.loadImage(requireContext(), it, binding.mapViewImage) }
                }
            } else {
                // A draft has no uploaded attachment yet, so the bitmap carried in the visit
                // object is shown directly.
                binding.mapViewImage.setImageBitmap(this.visitDetail.routeImage)
                binding.cvVisitRouteMap.show()
                binding.clVisitDetails.gone()
            }

            // Saved visits show the real end time when present, else the estimated time from the
            // loaded data; drafts compute start plus duration converted to minutes, and a null
            // from any branch is turned into text by toString.
            binding.tvVisitEndTime.text = if (visitDetail.id.isValid()) {
                if (this.visitDetail.endDatetime.isValid())
                    this.visitDetail.endDatetime?.let { DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.hh_mm_a_d_MMM_yyyy) }
                else this.visitDetail.estimatedDatetime?.let { DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.hh_mm_a_d_MMM_yyyy) }
            } else {
                this.visitDetail.startDatetime?.let { startDatetime ->
                    this.visitDetail.estimatedDuration?.let {
                        DateTimeUtils.addMinutesInCurrentDatetime(
                            dateString = startDatetime,
                            minute = it.let { DateTimeUtils.convertSecondsToMinutes(it) },
                            inputFormat =  DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            outputFormat =  DateTimeFormat.hh_mm_a_d_MMM_yyyy
                        )
                    }
                }
            }.toString()

            // Runs after the end-time text so the saved-visit branch above reads the loaded
            // estimatedDatetime first; the recomputed value keeps the storage format and becomes
            // null when start or duration is missing.
            this.visitDetail.estimatedDatetime =
                this.visitDetail.startDatetime?.let { startDatetime ->
                    this.visitDetail.estimatedDuration?.let {
                        DateTimeUtils.addMinutesInCurrentDatetime(
                            dateString = startDatetime,
                            minute = it.let { DateTimeUtils.convertSecondsToMinutes(it) },
                            inputFormat =  DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            outputFormat =  DateTimeFormat.yyyy_MM_dd_HH_mm_ss
                        )
                    }
                }

            binding.tvVisitDestinationAddress.text = this.visitDetail.destination.addressString
        }
    }

    /**
     * Needs visitDetail.id to be set, which initializeViews ensures by calling this only when the
     * id is valid.
     */
    private fun getVisitDetail() {
        DefaultLoader.show(activity)
        NetworkingUtils.commonApiHelper(ApiService.createV2().getVisitDetailById(visitDetail.id!!)) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                with(response.getJSONObject("visit")){
                    // Only the "visit" object of the response is parsed, and it replaces the
                    // current visitDetail before the screen is filled.
                    visitDetail = Gson().fromJson(this.toString(), VisitDetail::class.java)
                }
                populateVisitDetails()
            } else {
                // The dialog cannot be dismissed by tapping outside it; Retry repeats the whole
                // fetch including the loader, and Cancel leaves the screen without data.
                DialogHelper(requireContext())
                    .addTitle("failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { result ->
                        if (result == DialogInterface.BUTTON_POSITIVE) getVisitDetail()
                    }
                    .show()
            }
        }
    }

    private fun addVisit() {
        DefaultLoader.show(activity)
        // The attachment reference is cleared and the user id comes from stored preferences before
        // the draft is sent.
        visitDetail.routeAttachment = null
        visitDetail.userId = PrefManager.userId
        // The bitmap goes to a file and then to a multipart part; the part is null when there is
        // no bitmap or the file conversion yields null.
        val image : MultipartBody.Part? = visitDetail.routeImage?.let {
            ImageUtils.convertBitmapTofile(requireContext(), it)?.let { ImageUtils.createFileToMultipartFile(it) }
        }
        NetworkingUtils.commonApiHelper(ApiService.createV2().addVisit(image = image, visit = visitDetail)) { isSuccess, response ->
            DefaultLoader.hide()
            // A null response gets the default error text, while a non-null failure shows the
            // server's own message; in both cases Retry re-enters addVisit and rebuilds the image
            // part.
            if (response != null) {
                if (isSuccess) {
                    binding?.clVisitDetailCompleteView?.let { it1 ->
                        CustomViewHelper.showToastForTask(it1, "Visit created successfully")
                    }
                    // Writes false for the "isNotificationClicked" extra on the host activity's
                    // intent, if a host and intent exist.
                    activity?.intent?.putExtra("isNotificationClicked",false)
                    AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_CREATED)
                    visitDetail.routeImage = null
                    // The refresh flags are set right after navigating, so the dashboard sees them
                    // when it next checks.
                    findNavController().navigate(VisitDetailCompleteViewFragmentDirections.actionVisitDetailCompleteViewFragmentToVisitDashboardFragment(null,null))
                    PrefManager.shouldRefreshVisitList = true
                    PrefManager.shouldRefreshVisitDashboard = true
                    PrefManager.shouldRefreshDashboard = true
                } else {
                    DialogHelper(requireActivity())
                        .addTitle(OOPS)
                        .addMessage(response.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { result ->
                            if (result == DialogInterface.BUTTON_POSITIVE) addVisit()
                        }
                        .show()
                }
            } else {
                DialogHelper(requireActivity())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { result ->
                        if (result == DialogInterface.BUTTON_POSITIVE) addVisit()
                    }
                    .show()
            }
        }
    }

    private fun initiateCall() {
        // Returns without dialing when the view binding has already been released.
        if (binding?.clVisitDetailCompleteView == null) return
        onContactCustom()
    }
    private fun onContactCustom() {
        // Dials only a non-null number; the caller has already checked it with isValid.
        visitDetail.mobileNumber?.let { it.openDialer(requireContext()) }
    }
}
