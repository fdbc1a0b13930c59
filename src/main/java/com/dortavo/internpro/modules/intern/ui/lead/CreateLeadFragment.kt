/*
 * Collects a new lead in a form, checks it one field at a time, fills a single Lead object and
 * posts it to the server with the add-lead API call. initializeViews makes typing clear a field's
 * error and opens list pickers for loan type and state. The add button runs processLead, which
 * stops at the first field that fails and otherwise calls addLead. addLead shows a loader; on
 * success it passes the lead back to the caller as a fragment result and pops the back stack, and
 * on failure it offers a retry that sends the same lead again.
 */
package com.dortavo.internpro.modules.intern.ui.lead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentCreateLeadBinding
import com.dortavo.internpro.models.Lead
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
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
import com.dortavo.internpro.utils.isValidEmail
import com.dortavo.internpro.utils.toEditable

/**
 * Add-lead form (destination of fromLeadListToAddLead). On success the lead list, which reloads
 * each time its view is made, is shown again.
 */
class CreateLeadFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window, including from the network callback in addLead.
     */
    private var _binding: FragmentCreateLeadBinding? = null
    private val binding get() = _binding!!

    /**
     * One Lead for the life of the fragment, filled in place by the loan picker and by
     * processLead; a retry in addLead sends this same object again.
     */
    private val lead = Lead()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view; the next onCreateView
        // inflates a new one.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() = binding.apply {
        activity?.title = "Add Lead"
        // Each listed layout gets a listener on its inner edit text that clears its error on any
        // change, so an error set by processLead goes away as soon as the user edits that field.
        listOf(tnlFullName, tilMobileNumber, tilEmail, tilLoanAmount, tilLoanReq, tilStreet, tilCity, tilState, tilPincode)
            .forEach { til -> til.editText?.doOnTextChanged { _, _, _, _ -> til.error = null } }

        // The loan requirement comes only from the R.array.loan_type list. The choice goes to the
        // field and to lead.loanType, which is the value processLead checks.
        tieLoanRequirement.setOnClickListener {
            hideKeyboard(it)
            showList(R.array.loan_type) { value ->
                tieLoanRequirement.setText(value.toEditable())
                lead.loanType = value
            }
        }
        // The chosen state goes only into the field; processLead reads it back from tieState when
        // it builds the address.
        tieState.setOnClickListener {
            hideKeyboard(it)
            showList(R.array.states) { value -> tieState.setText(value.toEditable()) }
        }
        bAddLead.setOnClickListener { processLead() }
    }

    /**
     * Shows a ListDialogFragment over the string array arrayId, on childFragmentManager with an
     * empty tag, and passes the picked string to onSelect.
     */
    private fun showList(arrayId: Int, onSelect: (String) -> Unit) {
        ListDialogFragment.newInstance(
            arrayListOf(*resources.getStringArray(arrayId)),
            object : ListDialogFragment.ListDialogListener {
                override fun onListSelect(selectedValue: String) = onSelect(selectedValue)
            }).show(childFragmentManager, "")
    }

    private fun processLead() {
        hideKeyboard(view)
        binding.apply {
            // Trims the name and collapses runs of whitespace, so "  first   last " becomes "first
            // last"; a field of only spaces becomes empty and fails.
            val fullName = tnlFullName.editText?.text.toString().trim().replace(Regex("\\s+"), " ")
            if (fullName.isEmpty()) {
                tnlFullName.error = "Please enter a valid full name"
                return
            }
            val mobileNumber = tilMobileNumber.editText?.text.toString().trim()
            // Only the length is checked: any 10 characters pass, while 9 or 11 fail.
            if (mobileNumber.length != 10) {
                tilMobileNumber.error = "Please enter a valid mobile number"
                return
            }
            val email = tilEmail.editText?.text.toString().trim()
            // Email is optional. Empty passes and is stored later as "NA"; any other text must
            // pass isValidEmail.
            if (email.isNotEmpty() && !email.isValidEmail()) {
                tilEmail.error = "Please enter a valid email"
                return
            }
            val loanAmount = tilLoanAmount.editText?.text.toString().trim().toDoubleOrNull()
            if (loanAmount == null || loanAmount <= 0) {
                tilLoanAmount.error = "Please enter a valid loan amount"
                return
            }
            // lead.loanType is assigned only by the loan picker, so this check rejects "NA" until
            // a list choice replaces it.
            if (lead.loanType == "NA") {
                tilLoanReq.error = "Please select loan requirement"
                return
            }
            val pincode = tilPincode.editText?.text.toString().trim()
            // Pincode is optional, but if it is given it must be exactly 6 characters long.
            if (pincode.isNotEmpty() && pincode.length != 6) {
                tilPincode.error = "Please enter a valid pincode"
                return
            }

            // The lead is written only after every check has passed, so a failed submit changes
            // nothing but the loan type the picker already set.
            lead.fullName = fullName
            lead.firstName = fullName.getFirstName()
            lead.middleName = fullName.getMiddleName().ifEmpty { "NA" }
            // A one-word name has no space, so the last name becomes "NA" without calling
            // getLastName; the middle name falls back to "NA" when its helper returns empty.
            lead.lastName = if (fullName.contains(" ")) fullName.getLastName() else "NA"
            lead.mobileNumber = mobileNumber
            lead.emailId = email.ifEmpty { "NA" }
            lead.loanAmount = loanAmount
            // Empty optional parts become "NA", the address repeats the lead's mobile number, and
            // fullAddress is assigned last, from addressString.
            lead.address.apply {
                street = tilStreet.editText?.text.toString().trim().ifEmpty { "NA" }
                city = tilCity.editText?.text.toString().trim().ifEmpty { "NA" }
                state = tieState.text.toString().trim().ifEmpty { "NA" }
                postalCode = pincode.ifEmpty { "NA" }
                this.mobileNumber = mobileNumber
                fullAddress = addressString
            }
        }
        addLead()
    }

    private fun addLead() {
        DefaultLoader.show(requireActivity())
        // Sends the map from getHashMap. The callback hides the loader before it checks either
        // outcome.
        NetworkingUtils.commonApiHelper(ApiService.create().addLead(lead.getHashMap())) { isSuccess, response ->
            DefaultLoader.hide()
            // Success needs both the success flag and a non-null response.
            if (isSuccess && response != null) {
                SnackBarHelper(binding.root, "Lead added successfully!").show()
                // Marks the dashboard for a refresh, logs the event, and hands the saved lead to
                // InternLeadFragment under its REQUEST_KEY_ADD_LEAD before returning to the
                // previous screen.
                PrefManager.shouldRefreshDashboard = true
                AnalyticsHelper.logEvent(AnalyticsEvent.LEAD_ADDED)
                setFragmentResult(
                    InternLeadFragment.REQUEST_KEY_ADD_LEAD,
                    bundleOf(InternLeadFragment.DATA_KEY_LEAD to lead)
                )
                findNavController().popBackStack()
            } else {
                // The message comes from the response when there is one, otherwise
                // DEFAULT_ERROR_MESSAGE. Retry calls addLead again with the same lead; the
                // listener does nothing for any other button.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { if (it.isPositiveButtonClicked()) addLead() }
                    .show()
            }
        }
    }
}
