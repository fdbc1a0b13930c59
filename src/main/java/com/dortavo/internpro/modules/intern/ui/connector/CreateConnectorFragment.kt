/*
 * Collects a new connector's details, validates them field by field, fills one Connector instance
 * and posts its map form to addConnector. Branch choices come from getBranchDetails, which runs
 * once the view is set up and fills branchList for BranchListDialogFragment. The date of birth,
 * branch and gender pickers write into connector directly, while text fields are copied in only
 * when the Add button passes validation. On success the fragment sets a dashboard refresh flag,
 * logs an analytics event, returns the connector as a fragment result and pops itself. Failures
 * open retry dialogs.
 */
package com.dortavo.internpro.modules.intern.ui.connector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentCreateConnectorBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.Connector
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getFirstName
import com.dortavo.internpro.utils.getLastName
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.getMiddleName
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidEmail
import com.dortavo.internpro.utils.isValidPanCardNo
import com.dortavo.internpro.utils.toEditable

/**
 * Add-connector form (destination of fromConnectorListToAddConnector). On success the connector
 * list, which reloads each time its view is made, is shown again.
 */
class CreateConnectorFragment : Fragment() {

    private var _binding: FragmentCreateConnectorBinding? = null
    private val binding get() = _binding!!

    /**
     * Form state that lives as long as the fragment. Pickers write to it at once, processConnector
     * fills in the rest, and addConnector sends it, so a retry sends the same values.
     */
    private val connector = Connector()
    /**
     * Filled by getBranchDetails and empty until that request succeeds. The branch picker shows
     * whatever the list holds when it is opened.
     */
    private val branchList = ArrayList<Branch>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateConnectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() = binding.apply {
        activity?.title = "Add Connector"
        // Each listed input clears its own error on the first edit, so errors set by
        // processConnector disappear as the user fixes them.
        listOf(tnlFullName, tilMobileNumber, tilEmail, tilDOB, tilBranch, tilAadhaarNumber, tilPanNumber,
            tilStreet, tilCity, tilState, tilPincode)
            .forEach { til -> til.editText?.doOnTextChanged { _, _, _, _ -> til.error = null } }

        tieDOB.setOnClickListener {
            hideKeyboard(it)
            // Opens on the date already chosen, or otherwise on the date that
            // getDateTimeAdujustYears gives for -18 years in yyyy_MM_dd format.
            val startDate = if (connector.dateOfBirth.isValid()) connector.dateOfBirth
            else DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, -18)
            DateTimeUtils.openDatePicker(requireActivity(), startDate = startDate, setMax18 = true) { date ->
                connector.dateOfBirth = date
                // The model keeps the yyyy_MM_dd value the picker returns, while the field shows
                // it reformatted as d_MMM_yyyy.
                tieDOB.setText(
                    DateTimeUtils.getDateTime(date, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                        .toEditable()
                )
            }
        }
        tieBranch.setOnClickListener {
            hideKeyboard(it)
            BranchListDialogFragment.newInstance(
                branchList,
                object : BranchListDialogFragment.BranchDialogListener {
                    override fun onBranchSelect(branch: Branch) {
                        tieBranch.setText(branch.name.toEditable())
                        // Stores both the branch object and its sfId; validation later checks
                        // connector.branch.name.
                        connector.branch = branch
                        connector.branchSFId = branch.sfId
                    }
                }
            ).show(childFragmentManager, "")
        }
        tieState.setOnClickListener {
            hideKeyboard(it)
            // Options come from the states string-array resource. Only the text field is updated,
            // and processConnector later reads the state from that field.
            ListDialogFragment.newInstance(
                arrayListOf(*resources.getStringArray(R.array.states)),
                object : ListDialogFragment.ListDialogListener {
                    override fun onListSelect(selectedValue: String) {
                        tieState.setText(selectedValue.toEditable())
                    }
                }).show(childFragmentManager, "")
        }
        // Records gender only on the checked event, and any button other than bFemale maps to
        // "Male". Validation checks the toggle group itself, not connector.gender.
        tbGender.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) connector.gender = if (checkedId == bFemale.id) "Female" else "Male"
        }
        bAddConnector.setOnClickListener { processConnector() }

        // The branch request starts, with the loader shown, as soon as the form is set up.
        getBranchDetails()
    }

    private fun processConnector() {
        hideKeyboard(view)
        binding.apply {
            // Runs of whitespace collapse to a single space; for example, " A  B   C " becomes "A
            // B C" before the name is split below.
            val fullName = tnlFullName.editText?.text.toString().trim().replace(Regex("\\s+"), " ")
            // Checks stop at the first failing field, which gets the error, and the fields after
            // it are not checked.
            if (fullName.isEmpty()) {
                tnlFullName.error = "Please enter a valid full name"
                return
            }
            val mobileNumber = tilMobileNumber.editText?.text.toString().trim()
            // Only the length is checked here: the number must be exactly 10 characters.
            if (mobileNumber.length != 10) {
                tilMobileNumber.error = "Please enter a valid mobile number"
                return
            }
            val email = tilEmail.editText?.text.toString().trim()
            // Email, Aadhaar, PAN and pincode are optional: an empty value passes and is sent as
            // "NA".
            if (email.isNotEmpty() && !email.isValidEmail()) {
                tilEmail.error = "Please enter a valid email"
                return
            }
            if (tbGender.checkedButtonId == View.NO_ID) {
                SnackBarHelper(tbGender, "Please select gender").show()
                return
            }
            if (!connector.dateOfBirth.isValid()) {
                tilDOB.error = "Please enter a valid Date of birth"
                return
            }
            if (!connector.branch.name.isValid()) {
                tilBranch.error = "Please select a branch"
                return
            }
            val aadhaar = tilAadhaarNumber.editText?.text.toString().trim()
            // Example: 12 characters pass and 11 fail, while an empty field passes.
            if (aadhaar.isNotEmpty() && aadhaar.length != 12) {
                tilAadhaarNumber.error = "Please provide valid aadhaar number"
                return
            }
            // Uppercased before isValidPanCardNo, so lowercase input is both checked and sent in
            // capitals.
            val pan = tilPanNumber.editText?.text.toString().trim().uppercase()
            if (pan.isNotEmpty() && !pan.isValidPanCardNo()) {
                tilPanNumber.error = "Please provide valid pan number"
                return
            }
            val pincode = tilPincode.editText?.text.toString().trim()
            if (pincode.isNotEmpty() && pincode.length != 6) {
                tilPincode.error = "Please enter a valid pincode"
                return
            }

            connector.fullName = fullName
            connector.firstName = fullName.getFirstName()
            connector.middleName = fullName.getMiddleName().ifEmpty { "NA" }
            // A name without a space gets lastName "NA" without calling getLastName, and an empty
            // middle name is likewise stored as "NA".
            connector.lastName = if (fullName.contains(" ")) fullName.getLastName() else "NA"
            connector.mobileNumber = mobileNumber
            connector.emailId = email.ifEmpty { "NA" }
            connector.aadhaarNumber = aadhaar.ifEmpty { "NA" }
            connector.panNumber = pan.ifEmpty { "NA" }
            connector.currentAddress.apply {
                street = tilStreet.editText?.text.toString().trim().ifEmpty { "NA" }
                city = tilCity.editText?.text.toString().trim().ifEmpty { "NA" }
                // The state is read from tieState, which the list dialog fills.
                state = tieState.text.toString().trim().ifEmpty { "NA" }
                postalCode = pincode.ifEmpty { "NA" }
                // The address also carries the connector's mobile number.
                this.mobileNumber = mobileNumber
                // Read after the other address fields in this block have been assigned.
                fullAddress = addressString
            }
        }
        // Reached only when every check above passed, because each failure returns from
        // processConnector before this call.
        addConnector()
    }

    /**
     * Each call shows the loader, and the callback hides it whatever the outcome.
     */
    private fun addConnector() {
        DefaultLoader.show(requireActivity())
        // The cast is unchecked, so the request body is whatever map getHashMap returns.
        @Suppress("UNCHECKED_CAST")
        val body = connector.getHashMap() as HashMap<String, Any>
        NetworkingUtils.commonApiHelper(ApiService.create().addConnector(body)) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                SnackBarHelper(binding.root, "Connector added successfully!").show()
                PrefManager.shouldRefreshDashboard = true
                AnalyticsHelper.logEvent(AnalyticsEvent.CONNECTOR_ADDED)
                // The result is set before the back stack is popped. It is keyed by
                // ConnectorListFragment's constants and carries the filled connector.
                setFragmentResult(
                    ConnectorListFragment.REQUEST_KEY_ADD_CONNECTOR,
                    bundleOf(ConnectorListFragment.DATA_KEY_CONNECTOR to connector)
                )
                findNavController().popBackStack()
            } else {
                // Retry calls addConnector again with the connector as already filled, without
                // running validation again.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { if (it.isPositiveButtonClicked()) addConnector() }
                    .show()
            }
        }
    }

    private fun getBranchDetails() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(ApiService.create().getBranchDetails()) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                // Cleared first so that a retried request does not append duplicates.
                branchList.clear()
                // Each element of BranchDetails is turned back into a string and parsed into a
                // Branch by Gson.
                val array = response.getJSONArray("BranchDetails")
                for (i in 0 until array.length()) {
                    branchList.add(Gson().fromJson(array.getJSONObject(i).toString(), Branch::class.java))
                }
            } else {
                // The dialog cannot be cancelled: the positive button repeats the request, and any
                // other button pops the form off the back stack.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) getBranchDetails()
                        else findNavController().popBackStack()
                    }
                    .show()
            }
        }
    }
}
