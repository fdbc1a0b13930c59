/*
 * Shows a manager the details of one intern passed in the fragment arguments. The intern's three
 * embedded JSON strings fill the learning, lead and connector counters at once, then a profile
 * request by the intern's id fills the personal, KYC, bank and qualification sections. The order
 * matters: onCreateView creates both view models and the binding, onViewCreated reads the
 * argument, and setInternDetails attaches the list adapter and its observer before
 * getInternDetails starts the request. Qualifications from the response go into
 * QualificationViewModel and come back through that observer to the adapter. The binding is
 * cleared when the view is destroyed, and the response callback checks for this before touching
 * views.
 */
package com.dortavo.internpro.modules.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentInternDetailsBinding
import com.dortavo.internpro.databinding.QualificationListItemsBinding
import com.dortavo.internpro.models.BankAccount
import com.dortavo.internpro.models.KYCDocument
import com.dortavo.internpro.models.KYCDocumentList
import com.dortavo.internpro.models.QualificationDetail
import com.dortavo.internpro.models.QualificationDetailsList
import com.dortavo.internpro.models.User
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.maskStartText
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.viewmodel.ProfileViewModel
import com.dortavo.internpro.viewmodel.QualificationViewModel
import org.json.JSONObject

class InternDetailsFragment : Fragment() {

    private var _binding: FragmentInternDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so asynchronous code must check
     * _binding first.
     */
    private val binding get() = _binding!!
    /**
     * The "{}" JSON strings let setInternDetails parse this placeholder without error and show
     * zero for every counter if no "intern" argument is supplied.
     */
    private var intern: User = User(articleJson = "{}", leadJson = "{}", connectorJson = "{}")
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var viewModel: QualificationViewModel
    private lateinit var qualificationListAdapter: QualificationListAdapter
    /**
     * Set to true only after a successful profile response has been parsed.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Set by populateKycDetails and read there to decide whether the edit KYC button appears.
     */
    private var isAadhaarUploaded = false
    private var isPanUploaded = false
    /**
     * Replaced with a new BankAccount on each successful profile response.
     */
    var bankAccount = BankAccount()
    /**
     * Cleared and refilled from the response's "kycDocument" array on each successful load.
     */
    private var kycDocumentsList: ArrayList<KYCDocument> = arrayListOf()
    private val kycDocumentList = KYCDocumentList()
    private var qualificationsList: ArrayList<QualificationDetail> = arrayListOf()
    private val qualificationList = QualificationDetailsList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes both view models to this fragment's ViewModelStore.
        profileViewModel =
            ViewModelProvider(this)[ProfileViewModel::class.java]
        viewModel =
            ViewModelProvider(this)[QualificationViewModel::class.java]
        _binding = FragmentInternDetailsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the view hierarchy, and the network callback relies on this
        // null to skip late updates.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, the placeholder intern with empty JSON stays in use.
        arguments?.getParcelable<User>("intern")?.let { intern = it }
        initializeViews()
    }

    private fun initializeViews() {
        setInternDetails()
    }

    private fun setInternDetails() {
        intern.run {
            binding.run {
                // The JSONObject constructor throws JSONException on malformed text, while optInt
                // falls back to 0 for absent keys; for example, articleJson
                // {"totalCount":5,"completed":2} shows 2 completed out of 5.
                val lead = JSONObject(leadJson)
                val connector = JSONObject(connectorJson)
                val learning = JSONObject(articleJson)

                val totalCount: Int = learning.optInt("totalCount", 0)
                val completedCount: Int = learning.optInt("completed", 0)
                tvLearnCompletedCount.text = completedCount.toString()
                tvLearnTotalCount.text = totalCount.toString()

                val leadCreatedCount: Int = lead.optInt("createdCount", 0)
                val leadTarget: Int = lead.optInt("target", 0)
                tvLeadCount.text = leadCreatedCount.toString()
                tvLeadTarget.text = leadTarget.toString()


                val connectorCreatedCount: Int = connector.optInt("createdCount", 0)
                val connectorTarget: Int = connector.optInt("target", 0)
                tvConnectorCount.text = connectorCreatedCount.toString()
                tvConnectorTarget.text = connectorTarget.toString()

                rvQualification.run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
                // The adapter starts with an empty list and gets its data only through the
                // observer below.
                qualificationListAdapter = QualificationListAdapter()
                rvQualification.adapter = qualificationListAdapter
                qualificationListAdapter.notifyDataSetChanged()

                // The observer is tied to viewLifecycleOwner, so it stops with the view; each
                // emission replaces the adapter's list reference and redraws every row.
                viewModel.qualification.observe(viewLifecycleOwner) { qualification ->
                    qualificationListAdapter.qualification = qualification
                    qualificationListAdapter.notifyDataSetChanged()
                }
            }
        }
        // Called after the observer is registered, so the qualifications set by the response reach
        // the adapter.
        getInternDetails()
    }

    /**
     * Shows the loader and posts {"id": intern.id}; the callback hides the loader before doing
     * anything else, so it is hidden on both success and failure.
     */
    fun getInternDetails() {
        DefaultLoader.show(requireActivity())
        val requestBody = HashMap<String, Any?>().apply {
            put("id", intern.id)
        }
        NetworkingUtils.commonApiHelper(
            call = ApiService.create().getProfileDetails(requestBody)
        ) { success, response ->
            // hide loader
            DefaultLoader.hide()
            // Stops here if the view was destroyed while the request was pending, because binding
            // would throw.
            if (_binding == null) return@commonApiHelper

            // check for success
            if (success && response != null) {
                // getJSONObject and getJSONArray throw if "user", "manager", "kycDocument", "bank"
                // or "qualification" is missing.
                val userObject = response.getJSONObject("user")
                val managerObject = response.getJSONObject("manager")
                val kycDocObject = response.getJSONArray("kycDocument")
                bankAccount = BankAccount(response.getJSONObject("bank"))

                kycDocumentsList.clear()
                for (docIndex in 0 until kycDocObject.length()) {
                    kycDocumentsList.add(KYCDocument(kycDocObject.getJSONObject(docIndex)))
                }

                // Each entry is turned back into a string and parsed by Gson into a
                // QualificationDetail.
                val qualificationObject = response.getJSONArray("qualification")
                qualificationsList.clear()
                for (qualIndex in 0 until qualificationObject.length()) {
                    qualificationsList.add(
                        Gson().fromJson(
                            qualificationObject.getJSONObject(qualIndex).toString(),
                            QualificationDetail::class.java
                        )
                    )
                }
                // Passes the same ArrayList instance to the view model; the observer in
                // setInternDetails then hands it to the adapter.
                viewModel.setQualification(qualificationsList)
                isDataLoaded = true
                for (qualification in qualificationsList) qualificationList.add(qualification)

                val userJson = userObject.toString()
                // Personal fields come from the server's user object, not from the User in the
                // arguments.
                val user = Gson().fromJson(userJson, User::class.java)
                val manager = managerObject.getString("name")
                binding.run {
                    tvUserName.text = user.name
                    tvEmail.text = user.email
                    tvGender.text = user.gender
                    tvBranchName.text = user.branch
                    tvMobileNumber.text = user.mobileNumber
                    tvManagerName.text = manager
                    // The date of birth is converted from the yyyy_MM_dd pattern to the d_MMM_yyyy
                    // pattern for display.
                    tvDateOfBirth.text = DateTimeUtils.getDateTime(
                        user.dob,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.d_MMM_yyyy
                    )
                }

                // Runs only after kycDocumentsList and bankAccount have been refreshed above.
                populateKycDetails()
                populateBankDetails()
            } else {
                // On failure, Retry calls getInternDetails again and shows the loader once more;
                // Cancel leaves only the counters taken from the argument.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { if (it.isPositiveButtonClicked()) getInternDetails() }
                    .show()
            }
        }
    }

    /**
     * Any document reveals the KYC section. Only the exact strings "Aadhaar" and "PAN" fill a row,
     * and only when the number passes isValid. The Aadhaar number is masked with maskStartText,
     * while the PAN is shown in full.
     */
    private fun populateKycDetails() {
        for (document in kycDocumentsList) {
            kycDocumentList.add(document)
            binding.kycDetailsLayout.show()
            // aadhaar
            if (document.documentType == "Aadhaar") {
                if (document.documentNumber.isValid()) {
                    binding.aadhaarConstraintLayout.show()
                    isAadhaarUploaded = true
                    binding.tvAadhaarNumber.text = document.documentNumber.maskStartText()
                }
            } else if (document.documentType == "PAN") {
                if (document.documentNumber.isValid()) {
                    binding.panConstraintLayout.show()
                    isPanUploaded = true
                    binding.tvPanNumber.text = document.documentNumber
                }
            }
        }

        // The edit button appears if at least one of the two documents was shown.
        if (isAadhaarUploaded || isPanUploaded) {
            binding.bEditKycInfo.show()
            binding.bEditKycInfo.text = getString(R.string.edit_smallcase)
        }
    }

    private fun populateBankDetails() {
        // The bank section and its edit button stay hidden unless the account number passes
        // isValid.
        if (bankAccount.accountNumber.isValid()) {
            binding.bankDetailsLayout.show()
            binding.run {
                tvAccountName.text = bankAccount.accountName
                tvAccountNumber.text = bankAccount.accountNumber
                tvIFSC.text = bankAccount.ifsc
                tvAccountType.text = bankAccount.accountType
            }

            binding.bEditBankInfo.show()
            binding.bEditBankInfo.text = getString(R.string.edit_smallcase)
        }
    }

    /**
     * Asks the server to set the opposite of the current isEnabled for this intern. If the
     * response body is present but reports failure, its message is shown; with no body at all, the
     * generic dialog is shown.
     */
    private fun markActiveStatus() {
        DefaultLoader.show(requireActivity())
        val requestBody = HashMap<String, Any?>().apply {
            put("internId", intern.id)
            put("enableStatus", !intern.isEnabled)
        }
        NetworkingUtils.commonApiHelper(
            call = ApiService.create().setUserActiveStatus(requestBody)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                // The local flag flips only after the server confirms, so the next call requests
                // the opposite state again.
                intern.isEnabled = !intern.isEnabled
                SnackBarHelper(binding.root, "Status updated successfully!").show()
            } else {
                if (response != null) {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(response.getMessage())
                        .addPositiveButton("Okay")
                        .show()
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    /**
     * Shows one row per QualificationDetail; its list is swapped in by the fragment's observer
     * rather than changed in place.
     */
    private class QualificationListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var qualification: ArrayList<QualificationDetail> = arrayListOf()

        override fun getItemCount(): Int {
            return qualification.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                QualificationListItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

        /**
         * For example, stream "Science", degreeType "BSc" and years 2018 and 2021 show "Science,
         * BSc" and "2018 - 2021", with the university name below.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates ItemViewHolder, so this check holds for every
            // row.
            if (holder is ItemViewHolder) {
                val binding = holder.binding
                val item = qualification[position]
                binding.run {
                    ivEditQualification.show()
                    tvStream.text = "${item.stream}, ${item.degreeType}"
                    tvPassingYear.text = "${item.startingYear} - ${item.endingYear}"
                    tvSchoolName.text = item.university
                    ivEditQualification.setOnClickListener {
                    }
                }
            }
        }

        /**
         * Keeps the row binding so onBindViewHolder can set the views without looking them up.
         */
        private class ItemViewHolder(val binding: QualificationListItemsBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
