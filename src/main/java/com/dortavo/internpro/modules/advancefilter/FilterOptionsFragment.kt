/*
 * Shows the visit filter screen inside its host activity and hands the chosen filter back to the
 * caller. When the view is created, it reads the incoming AdvanceFilter and screen tag from the
 * activity intent. It then restores the last applied choices from PrefManager.VisitAdvanceFilter,
 * wires up the date-range dropdown and hides the sections the calling screen does not use. The two
 * MaterialDatePicker dialogs write start and end timestamps straight into the shared advanceFilter
 * field. Pressing apply fills in the status and, for preset ranges, the date window, saves
 * everything back to preferences, then sets RESULT_OK with the filter and finishes the activity.
 */
package com.dortavo.internpro.modules.advancefilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentFilterOptionsBinding
import com.dortavo.internpro.models.AdvanceFilter
import com.dortavo.internpro.modules.visits.EnVisitType
import com.dortavo.internpro.modules.visits.VisitMainActivity
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DateTimeZone
import com.dortavo.internpro.utils.EnVisitStatus
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray

class FilterOptionsFragment : Fragment() {
    private var _binding: FragmentFilterOptionsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Working copy of the filter: replaced from the intent in initializeView, then changed by the
     * pickers and the apply button before being sent back.
     */
    private var advanceFilter = AdvanceFilter()
    /**
     * Tag of the calling screen, compared with VisitMainActivity.Screen tags to decide which
     * sections to hide and whether idsType is restored.
     */
    private var screen = "NA"
    private var visitType = "NA"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFilterOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Backs the dropdown of etVisitDate; its entries are the exact strings the apply handler and
     * the text watcher match on, so renaming one means changing all three places.
     */
    private val visitDateSelectionType = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    //common function to setup view and UI
    private fun initializeView() {
        activity?.title = "Filters"
        // Fetch data from the intent
        advanceFilter = requireActivity().intent.getParcelableExtra<Parcelable>("appliedFilter")!! as AdvanceFilter
        screen = requireActivity().intent.getStringExtra("screen")!!
        // visitType is optional and falls back to "NA".
        visitType = requireActivity().intent.getStringExtra("visitType") ?: "NA"
        // Preferences are restored before the adapter and text watcher are attached, so setting
        // etVisitDate here does not fire the watcher; populateStoredFilter sets the custom-range
        // visibility itself.
        populateStoredFilter()
        setVisitDateSelectionAdapter()
        handleVisitDateSelection()

        binding.apply {

            //Hide the views not needed on the calling screen
            if (screen == VisitMainActivity.Screen.VISIT_DASHBOARD_FRAGMENT.tag) {
                //update some main view ui that are not required in dashboard fragment
                statusContainer.gone()
            } else if (screen == VisitMainActivity.Screen.VISIT_MAIN_FRAGMENT.tag) {
                //update some main view ui that are not required in main fragment
                view1.gone()
                // In the main-fragment flow the whole date section is hidden, including the custom
                // range container, even if a stored "Custom" choice made it visible.
                tvDateDuration.gone()
                tilVisitDate.gone()
                llVisitStartDateTime.gone()
                if (visitType == EnVisitType.ALL.key) {
                }
            }

            // These calls replace any start and end text set by populateStoredFilter, showing the
            // incoming filter's timestamps in d MMM yyyy form instead of the stored dd MM yyyy
            // form.
            etVisitStartDate.setText(
                DateTimeUtils.getDateTime(
                    advanceFilter.startDatetime,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.d_MMM_yyyy
                ).toEditable()
            )
            etVisitEndDate.setText(
                DateTimeUtils.getDateTime(
                    advanceFilter.endDatetime,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.d_MMM_yyyy
                ).toEditable()
            )
            etVisitStartDate.setOnClickListener {
                processStartDate()
            }
            etVisitEndDate.setOnClickListener {
                processEndDate()
            }

            // The checked toggle's label, uppercased, becomes the status, so a "Pending" label is
            // stored as "PENDING".
            mbApplyFilter.setOnClickListener {

                //add status in advance filter
                advanceFilter.status = tbVisitStatusSelector.findViewById<MaterialButton>(
                    tbVisitStatusSelector.checkedButtonId
                ).text.toString().uppercase()

                // Preset options overwrite both ends of the range; "Custom" or any unmatched text
                // has no branch, so the dates already set by the pickers or carried in from the
                // intent are kept.
                when (etVisitDate.text.toString()) {

                    "Today" -> {
                        // Today spans the whole current day: for a day D the range runs from "D
                        // 00:00:00" to "D 23:59:59".
                        advanceFilter.startDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 00:00:00"
                        advanceFilter.endDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
                    }

                    "Yesterday" -> {
                        // The same full-day window, shifted one day back by the -1 offset and
                        // computed in DateTimeZone.IST.
                        advanceFilter.startDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd, DateTimeZone.IST, -1) + " 00:00:00"
                        advanceFilter.endDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd, DateTimeZone.IST, -1) + " 23:59:59"
                    }

                    "Last 7 days" -> {
                        // The start comes from DateTimeUtils.getDateTimeLastSevenDays; the end is
                        // closed at the last second of today.
                        advanceFilter.startDatetime = DateTimeUtils.getDateTimeLastSevenDays(DateTimeFormat.yyyy_MM_dd)
                        advanceFilter.endDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
                    }
                }

                // Saves preferences and then finishes the activity with the result; finish() does
                // not stop this handler, so the analytics event on the next line is still logged.
                storeAppliedFiltersInPref()
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_FILTER_APPLIED)
            }
        }
    }

    /**
     * Opens a picker preset to the current month; on confirm it stores the picked day at 00:00:00
     * as the start of the range and shows it in the start field.
     */
    private fun processStartDate() {
        // Create a MaterialDatePicker builder for a date picker
        val materialDateBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Set start date")
            .setSelection(MaterialDatePicker.thisMonthInUtcMilliseconds())

        // Create the date picker instance
        val datePicker = materialDateBuilder.build()

        // Set a listener for the date selected event
        datePicker.addOnPositiveButtonClickListener { selection ->
            // Convert the selection (Long value) to a Calendar instance
            val calendar = Calendar.getInstance()
            // The picker returns UTC midnight of the chosen day, so it is formatted in UTC.
            calendar.timeInMillis = selection

            // Format the selected date (day, month, and year)
            val formatter = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = formatter.format(calendar.time)

            // Start is pinned to midnight so the range includes the whole chosen day.
            advanceFilter.startDatetime = "$formattedDate 00:00:00"

            binding.etVisitStartDate.setText(
                DateTimeUtils.getDateTime(
                    advanceFilter.startDatetime,
                    DateTimeFormat.yyyy_MM_dd,
                    DateTimeFormat.d_MMM_yyyy
                ).toEditable()
            )
        }

        // Show the date picker
        datePicker.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Mirrors processStartDate for the end of the range, preselecting today and pinning the time
     * to 23:59:59.
     */
    private fun processEndDate() {
        // Create a MaterialDatePicker builder for a date picker
        val materialDateBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Set end date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())

        // Create the date picker instance
        val datePicker = materialDateBuilder.build()

        // Set a listener for the date selected event
        datePicker.addOnPositiveButtonClickListener { selection ->
            // Convert the selection (Long value) to a Calendar instance
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection

            // Format the selected date (day, month, and year)
            val formatter = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
            // Formatting in UTC keeps the chosen day: on a device at UTC−5, formatting that UTC
            // midnight in local time would give the evening of the previous day.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = formatter.format(calendar.time)

            // 23:59:59 makes the end inclusive of the whole chosen day.
            advanceFilter.endDatetime = "$formattedDate 23:59:59"

            binding.etVisitEndDate.setText(
                DateTimeUtils.getDateTime(
                    advanceFilter.endDatetime,
                    DateTimeFormat.yyyy_MM_dd,
                    DateTimeFormat.d_MMM_yyyy
                ).toEditable()
            )
        }

        // Show the date picker
        datePicker.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Restores the controls from the values saved by storeAppliedFiltersInPref; each block runs
     * only when its stored value passes isValid, otherwise the layout defaults stay.
     */
    private fun populateStoredFilter() {
        binding.apply {
            // date selection type
            if (PrefManager.VisitAdvanceFilter.visitDateSelectionType.isValid()) {
                etVisitDate.setText(PrefManager.VisitAdvanceFilter.visitDateSelectionType.toEditable())
                // check choice type -
                if (PrefManager.VisitAdvanceFilter.visitDateSelectionType == "Custom") {
                    llVisitStartDateTime.show()
                } else llVisitStartDateTime.gone()
            }

            // start date
            if (PrefManager.VisitAdvanceFilter.visitStartDate.isValid()) {
                etVisitStartDate.setText(
                    DateTimeUtils.getDateTime(
                        PrefManager.VisitAdvanceFilter.visitStartDate,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.dd_MM_yyyy
                    ).toEditable()
                )
            }

            // end date
            if (PrefManager.VisitAdvanceFilter.visitEndDate.isValid()) {
                etVisitEndDate.setText(
                    DateTimeUtils.getDateTime(
                        PrefManager.VisitAdvanceFilter.visitEndDate,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.dd_MM_yyyy
                    ).toEditable()
                )
            }

            // status
            if (PrefManager.VisitAdvanceFilter.visitStatus.isValid()) {
                // Maps the stored status to a toggle by position: child 0 for COMPLETED, 1 for
                // PENDING and 2 for any other value, so the toggle order in the layout must match.
                val button = when (PrefManager.VisitAdvanceFilter.visitStatus) {
                    EnVisitStatus.COMPLETED.key -> {
                        tbVisitStatusSelector.getChildAt(0) as? MaterialButton
                    }

                    EnVisitStatus.PENDING.key -> {
                        tbVisitStatusSelector.getChildAt(1) as? MaterialButton
                    }

                    else -> {
                        tbVisitStatusSelector.getChildAt(2) as? MaterialButton
                    }
                }
                button?.isChecked = true
            }

            // visit type
            if (PrefManager.VisitAdvanceFilter.visitType.isValid()) {
                // visitType was saved as a Gson JSON array of objectType, so it is read back with
                // JSONArray.
                val jsonArray = JSONArray(PrefManager.VisitAdvanceFilter.visitType)
                for (index in 0 until jsonArray.length()) {
                    EnVisitType.get(jsonArray.getString(index))
                }
            }

            // Both idsType and selectedIds must be stored, and idsType is copied into the filter
            // only when the screen was opened from the visit dashboard.
            if (PrefManager.VisitAdvanceFilter.idsType.isValid() && PrefManager.VisitAdvanceFilter.selectedIds.isValid()) {
                if (screen == VisitMainActivity.Screen.VISIT_DASHBOARD_FRAGMENT.tag) {
                    advanceFilter.idsType = PrefManager.VisitAdvanceFilter.idsType
                }
            }
        }
    }

    /**
     * Appends the four range options and attaches them as the dropdown for etVisitDate.
     */
    private fun setVisitDateSelectionAdapter() {
        // set visit date selection adapter
        visitDateSelectionType.add("Today")
        visitDateSelectionType.add("Yesterday")
        visitDateSelectionType.add("Last 7 days")
        visitDateSelectionType.add("Custom")

        binding.etVisitDate.setAdapter(
            ArrayAdapter(
                requireActivity(), R.layout.support_simple_spinner_dropdown_item,
                visitDateSelectionType
            )
        )
    }

    // Flexible date selection logic
    private fun handleVisitDateSelection() {
        binding.apply {
            // Shows the custom start/end container only while the trimmed field reads exactly
            // "Custom"; any other option hides it.
            etVisitDate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val selectedOption = etVisitDate.text.trim().toString()
                    if (selectedOption == "Custom") {
                        llVisitStartDateTime.show()
                    } else {
                        llVisitStartDateTime.gone()
                    }
                }
            })
        }
    }

    /**
     * Persists the filter so populateStoredFilter can restore it the next time the screen opens;
     * visitType and selectedIds are stored as JSON strings.
     */
    private fun storeAppliedFiltersInPref() {
        PrefManager.VisitAdvanceFilter.visitDateSelectionType = binding.etVisitDate.text.toString()
        PrefManager.VisitAdvanceFilter.visitStartDate = advanceFilter.startDatetime
        PrefManager.VisitAdvanceFilter.visitStatus = advanceFilter.status
        PrefManager.VisitAdvanceFilter.visitEndDate = advanceFilter.endDatetime
        PrefManager.VisitAdvanceFilter.visitType = Gson().toJson(advanceFilter.objectType)
        PrefManager.VisitAdvanceFilter.idsType = advanceFilter.idsType.toString()
        PrefManager.VisitAdvanceFilter.selectedIds = Gson().toJson(advanceFilter.selectedIds)

        navigateBack()
    }

    private fun navigateBack() {
        val intent = Intent()
        // The result uses the key "applied filter data", not the "appliedFilter" key it came in
        // under, so the caller must read this key.
        intent.putExtra("applied filter data", advanceFilter as Parcelable)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

}
