/*
 * Runs the first step of creating or editing a visit: it reads the visit type and an optional
 * stored VisitDetail from navigation arguments, then lets the user look up a customer or enter a
 * new one (connector visits only), pick a date, a time and a reason. The single visitDetail object
 * is shared by every listener, which writes the user's choices into it before it is handed to the
 * destination selection screen. startDate and startTime hold "NA" until a value is picked or
 * defaulted, and validateAndContinue merges them into startDatetime. onViewCreated must set
 * visitType before initializeViews, because reasons, labels and navigation all read it.
 */
package com.dortavo.internpro.modules.visits

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentNewVisitCustomerSelectionBinding
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.LocationUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A non-empty parentId is treated as editing a stored visit, and an invalid one as a new visit;
 * this decides the defaults, the save rule for the start time and where the up button returns.
 */
class NewVisitCustomerSelectionFragment : Fragment() {

    /**
     * Nulled in onDestroyView so the fragment does not keep views after they are destroyed.
     */
    private var _binding: FragmentNewVisitCustomerSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Supplies visitType and the optional visitDetail; navArgs reads them lazily from the
     * fragment's arguments on first access.
     */
    private val args: NewVisitCustomerSelectionFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var visitType: EnVisitType
    /**
     * Starts empty and is replaced by the argument when one is passed; listeners mutate it in
     * place and it is passed forward on navigation.
     */
    private var visitDetail = VisitDetail()
    /**
     * "NA" means no date chosen; otherwise a yyyy-MM-dd string set either to today for a new visit
     * or by the date picker.
     */
    private var startDate: String = "NA"
    /**
     * "NA" until the time picker accepts a time; it is then stored without zero padding, so 9:05
     * becomes "9:5:00".
     */
    private var startTime: String = "NA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentNewVisitCustomerSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visitType = args.visitType
        // Keeps the empty default when no stored visit was passed.
        args.visitDetail?.let { this@NewVisitCustomerSelectionFragment.visitDetail = it }
        // Overrides any stored objectType with the current visit type, so the later CONNECTOR
        // checks compare against this key.
        visitDetail.objectType = visitType.key
        initializeViews()
        overrideOnBackPressed()

    }

    private fun initializeViews() {
        // The host activity must be InternMainActivity for intern users and ManagerMainActivity
        // otherwise, or the cast throws.
        if (PrefManager.userRole == RoleType.INTERN.value)
            (activity as InternMainActivity).setBottomNavigationVisibility(
                View.GONE
            )
        else
            (activity as ManagerMainActivity).setBottomNavigationVisibility(
                View.GONE
            )

        clearErrorGuide()
        populateReasons()
        // The existing/new customer choice is offered only for connector visits.
        if (visitDetail.objectType == EnVisitType.CONNECTOR.key) {
            binding.llConnectorType.show()
            binding.buttonExisting.isChecked = visitDetail.existingVisitor
            if (visitDetail.existingVisitor) {
                binding.lvNewCustomerInputViewContainer.gone()
            } else {
                binding.lvNewCustomerInputViewContainer.gone()
            }
        } else {
            binding.llConnectorType.gone()
        }
        // Lowercased with an English locale so the label does not change with the device language.
        binding.tvCustomerName.text = "Lookup ${visitType.value.lowercase(Locale.ENGLISH)}"
        // For a new visit, today is the default date and the lookup button is shown; an edited
        // visit leaves startDate at "NA" so its stored date is kept on save.
        if (!visitDetail.parentId.isValid()) {
            binding.etVisitDate.setText(DateTimeUtils.getDateTime(DateTimeFormat.d_MMM_yyyy).toEditable())
            startDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd).toString()
            binding.fabLookupCustomer.show()

        }
        // Shows a name already chosen, for example when returning from the lookup list with a
        // filled visitDetail.
        if (visitDetail.fullname.isValid()) {
            binding.tvLookedUpCustomerDetails.text = visitDetail.fullname
        }

        // Passes visitDetail with the choices made so far, together with a fixed source string, to
        // the connector list or the intern lead list.
        binding.fabLookupCustomer.setOnClickListener { view ->
            if (visitType == EnVisitType.CONNECTOR) {
                findNavController().navigate(
                    NewVisitCustomerSelectionFragmentDirections
                        .actionNewVisitCustomerSelectionFragmentToConnectorListFragment2(visitDetail, "NewVisitCustomerSelection")
                )
            } else
                findNavController().navigate(
                    NewVisitCustomerSelectionFragmentDirections.actionNewVisitCustomerSelectionFragmentToInternLeadFragment2(

                        visitDetail,
                        "NewVisitCustomerSelection"
                    )
                )
        }
        // The choice is copied into visitDetail.existingVisitor so it travels forward, but
        // validateAndContinue decides by the group's checked button.
        binding.tbCustomerExistenceSelector.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                // Only the newly checked button is acted on, and the uncheck events for the other
                // button are ignored. The new-customer input container is shown only for new.
                if (checkedId == binding.buttonExisting.id) {
                    binding.cvExistingCustomerInfo.show()
                    binding.lvNewCustomerInputViewContainer.gone()
                    visitDetail.existingVisitor = true
                } else if (checkedId == binding.buttonNew.id) {
                    binding.cvExistingCustomerInfo.gone()
                    binding.lvNewCustomerInputViewContainer.show()
                    visitDetail.existingVisitor = false

                }
            }

        }
        // Checking here runs the listener above. A stored connector visit keeps its new-customer
        // choice; otherwise the existing-customer card is shown and existingVisitor becomes true.
        binding.tbCustomerExistenceSelector.check(
            if (visitDetail.objectType == EnVisitType.CONNECTOR.key && visitDetail.parentId.isValid() && !visitDetail.existingVisitor)
                binding.buttonNew.id else binding.buttonExisting.id
        )
        // Both fields open pickers on click; the picker callbacks fill the text and clear any
        // error.
        binding.etVisitDate.setOnClickListener {
            showDatePicker()
        }
        binding.etVisitTime.setOnClickListener {
            setVisitTime()
        }

        binding.bContinue.setOnClickListener {
            validateAndContinue()
        }
        // Runs last, after all listeners are attached, so stored values overwrite the defaults set
        // above.
        if (visitDetail.parentId.isValid()) {
            populateVisitDetails()

        }
    }

    /**
     * Collects, in their stored order, the names of reason entries whose type equals the visit
     * type's key; if none match, the dropdown is empty.
     */
    private fun populateReasons() {
        var reasons = mutableListOf<String>()
        VisitHelper.visitData.visitReasonMetaData.forEach {
            if (it.type == visitType.key)
                reasons.add(it.name)
        }
        binding.actvVisitReason.setAdapter(
            ArrayAdapter<String>(
                requireActivity(),
                R.layout.support_simple_spinner_dropdown_item,
                reasons
            )
        )
    }

    /**
     * Each watcher clears its field's error as soon as the text changes, so an error set by
     * validateAndContinue disappears once the user types; date and time errors are cleared in the
     * picker callbacks instead.
     */
    private fun clearErrorGuide() {
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilFirstName.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilLastName.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilMobileNumber.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.actvVisitReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilVisitReason.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


    }

    private fun showDatePicker() {

        // Today's date as UTC-midnight milliseconds, the form MaterialDatePicker uses for
        // selections.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val calendarConstraints = CalendarConstraints.Builder()
            // The range of dates that can be selected is constrained by using DateValidatorPointForward. In this case, only
            // today and dates after today can be selected.
            .setValidator(DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()))
            .setStart(MaterialDatePicker.todayInUtcMilliseconds())
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select visit date")
                .setSelection(today)
                .setCalendarConstraints(calendarConstraints.build()).build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            // Selection is in milliseconds; kept both as display text and as the yyyy-MM-dd start date
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection
            val displayDateFormat = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH)
            val sqlTimeFormat = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
            // The selection is UTC midnight, so formatting in local time could show the previous
            // day: in a UTC-5 zone midnight UTC is 19:00 of the day before.
            displayDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            sqlTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
            val displayDate = displayDateFormat.format(calendar.time)
            startDate = sqlTimeFormat.format(calendar.time)
            binding.etVisitDate.setText(displayDate)
            binding.tilVisitDate.error = null

        }
        // Shown on the activity's fragment manager under a fixed tag.
        datePicker.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Opens a 12-hour picker preset to the current hour and minute; the result is checked against
     * now only when the chosen date is today.
     */
    private fun setVisitTime() {

        val c: Calendar = Calendar.getInstance()
        val hour: Int = c.get(Calendar.HOUR_OF_DAY)
        val minute: Int = c.get(Calendar.MINUTE)


        val picker = MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(hour)
            .setMinute(minute)
            .setTitleText(getString(R.string.select_visit_time))
            .build()


        picker.addOnPositiveButtonClickListener { view ->
            val hour = picker.hour
            val minute = picker.minute
            val currentDate = Calendar.getInstance()

            // Today's date with the picked hour and minute; seconds and milliseconds come from the
            // moment of creation, which is after currentDate, so picking the current minute still
            // passes.
            val selectedDateTime =
                Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                }
            // With the date set to today and the time now 14:30, picking 14:00 is rejected. A
            // later date, or startDate still "NA" on an edited visit, skips the check.
            if (selectedDateTime.before(currentDate) && startDate == DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)) {
                Toast.makeText(
                    requireContext(),
                    "Visit cannot be made prior to the current date time",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The display text comes from formatTime, while the value saved later is
                // startTime.
                val displayTime = DateTimeUtils.formatTime(hour, minute, DateTimeFormat.hh_mm_a)
                startTime = "$hour:$minute:00"
                binding.etVisitTime.setText(displayTime)
                binding.tilVisitTime.error = null
            }
        }

        // If the fragment is no longer attached to an activity, the picker is not shown.
        activity?.supportFragmentManager?.let {
            picker.show(
                it, "timePicker"
            )
        }
    }

    /**
     * Fills the form from a stored visit whose startDatetime is parsed with the yyyy-MM-dd
     * HH:mm:ss pattern; a null startDatetime passes null to setText.
     */
    private fun populateVisitDetails() {
        if (visitDetail.existingVisitor) {
            binding.buttonExisting.isChecked = true
        } else {
            binding.buttonNew.isChecked = true
        }
        binding.tvLookedUpCustomerDetails.text = visitDetail.fullname

        binding.etVisitDate.setText(
            visitDetail.startDatetime?.let {
                DateTimeUtils.getDateTime(
                    it,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.d_MMM_yyyy
                ).toEditable()
            }
        )
        binding.etVisitTime.setText(
            visitDetail.startDatetime?.let {
                DateTimeUtils.getDateTime(
                    it,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.hh_mm_a
                ).toEditable()
            }
        )
        // For connector visits the stored full name goes into the first-name field and the
        // new-customer inputs follow existingVisitor.
        if (visitDetail.objectType == EnVisitType.CONNECTOR.key) {
            if (visitDetail.existingVisitor) {
                binding.lvNewCustomerInputViewContainer.gone()

            } else {
                binding.lvNewCustomerInputViewContainer.show()
            }
            binding.etFirstName.text = visitDetail.fullname?.toEditable()
            binding.etMobileNumber.text = visitDetail.mobileNumber?.toEditable()
        }
        binding.actvVisitReason.setText(visitDetail.reason?.toEditable())
    }

    /**
     * Handles the toolbar up item (android.R.id.home), not the system back button; the provider is
     * tied to the view lifecycle and is active only while it is resumed.
     */
    private fun overrideOnBackPressed() {
        (requireHost() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // A new visit goes back one screen; an edited visit returns to
                        // visitMainFragment and keeps it on the stack because inclusive is false.
                        if (!visitDetail.parentId.isValid()) {
                            findNavController().popBackStack()
                            return true
                        } else {
                            findNavController().popBackStack(R.id.visitMainFragment, false)
                            return true
                        }
                    }
                    else -> return false;
                }
            }


        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Checks the fields in a fixed order; the first failure shows a dialog, marks the field when
     * it has an error slot and returns, so only one problem is reported at a time.
     */
    private fun validateAndContinue() {
        when (visitType) {
            EnVisitType.CONNECTOR -> {
                val isCustomerExisting = binding.tbCustomerExistenceSelector.checkedButtonId

                if (isCustomerExisting == binding.buttonNew.id) {
                    val firstName = binding.etFirstName.text?.trim().toString()
                    if (!firstName.isValid()) {
                        DialogHelper(requireContext())
                            .addTitle("Hi There!")
                            .addMessage(getString(R.string.please_enter_first_name))
                            .addPositiveButton("Ok")
                            .show()
                        binding.tilFirstName.error = getString(R.string.please_enter_first_name)
                        return
                    }
                    // Only the first name is stored as the full name; the last-name field is not
                    // read here.
                    visitDetail.fullname = "$firstName"
                    val mobileNumber = binding.etMobileNumber.text?.trim().toString()
                    // Length counts characters after trimming, not digits, so "98765" fails and
                    // any ten characters pass.
                    if (!mobileNumber.isValid() || mobileNumber.length < 10) {
                        DialogHelper(requireContext())
                            .addTitle("Hi There!")
                            .addMessage(getString(R.string.please_enter_valid_mobile_number))
                            .addPositiveButton("Ok")
                            .show()
                        binding.tilMobileNumber.error = getString(R.string.please_enter_valid_mobile_number)
                        return
                    }

                    visitDetail.mobileNumber = mobileNumber
                } else if (isCustomerExisting == binding.buttonExisting.id) {
                    // A lookup label that still reads "-" counts as no customer having been looked
                    // up.
                    if (binding.tvLookedUpCustomerDetails.text == "-") {
                        DialogHelper(requireContext())
                            .addTitle("Hi There!")
                            .addMessage("Please lookup ${visitType.value.lowercase(Locale.ENGLISH)}")
                            .addPositiveButton("Okay")
                            .show()
                        return
                    }

                }
            }
            else -> {
                // Non-connector visits always need a looked-up customer; this message uses
                // visitType.value without lowercasing.
                if (binding.tvLookedUpCustomerDetails.text == "-") {
                    DialogHelper(requireContext())
                        .addTitle("Hi There!")
                        .addMessage("Please lookup ${visitType.value}")
                        .addPositiveButton("Okay")
                        .show()
                    return
                }

            }
        }


        // The date is not checked here because a new visit already defaults startDate to today.
        val visitTime = binding.etVisitTime.text?.trim().toString()
        if (!visitTime.isValid()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage(getString(R.string.please_enter_valid_visit_time))
                .addPositiveButton("Ok")
                .show()
            binding.tilVisitTime.error = getString(R.string.please_enter_valid_visit_time)
            return
        }
        val reason = binding.actvVisitReason.text?.trim().toString()
        if (!reason.isValid()) {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage(getString(R.string.please_enter_visit_reason))
                .addPositiveButton("Ok")
                .show()
            binding.tilVisitReason.error = getString(R.string.please_enter_visit_reason)
            return
        }
        visitDetail.reason = reason
        if (!visitDetail.parentId.isValid()) {
            // A combined start time is written for a new visit. A visit with a parentId keeps the
            // stored parts that were not picked again. The result is startDate, a space, then startTime.
            visitDetail.startDatetime = "$startDate $startTime"
        } else if (startDate != "NA" || startTime != "NA") {
            // When only the time was picked again, the stored "yyyy-MM-dd HH:mm:ss" keeps its date
            // part and its time is replaced, giving for example the stored date followed by
            // "9:5:00".
            val stored = visitDetail.startDatetime?.split(" ")
            visitDetail.startDatetime =
                "${if (startDate != "NA") startDate else stored?.getOrNull(0)} ${if (startTime != "NA") startTime else stored?.getOrNull(1)}"
        }
        // Moves on only when location services are on; otherwise a dialog asks the user to turn
        // them on.
        if (LocationUtils.isLocationServiceEnabled(requireContext())) {
            findNavController().navigate(
                NewVisitCustomerSelectionFragmentDirections.actionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(
                    visitDetail
                )
            )
        } else {
            // The positive button is labelled "No" and leads back to visitDashboardFragment, while
            // the negative "Yes" calls enableLocationService; the dialog cannot be cancelled, so
            // one of the two runs.
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enable location service to continue visit creation.")
                .addPositiveButton("No")
                .addNegativeButton("Yes")
                .setCancelable(false)
                .addClickListener { which ->
                    if (!which.isPositiveButtonClicked())
                        LocationUtils.enableLocationService(requireContext())
                    else
                        findNavController().popBackStack(R.id.visitDashboardFragment, false)

                }
                .show()
        }

        // Logged after the dialog or the navigation call, so it is recorded even when location
        // services are off.
        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_INFORMATION_CONTINUE)
        // Unit.toString() returns "kotlin.Unit", so that text is logged as the event.
        AnalyticsHelper.logEvent(
            Unit.toString()
        )
    }

    companion object {

        /**
         * Builds the fragment without an arguments bundle, while args come only from navArgs, so
         * this screen is expected to be opened through navigation.
         */
        fun newInstance() = NewVisitCustomerSelectionFragment()
    }
}
