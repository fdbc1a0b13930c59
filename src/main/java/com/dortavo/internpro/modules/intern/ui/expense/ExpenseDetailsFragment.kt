/*
 * Shows one expense in a bottom sheet and lets RGM and HO_USER users approve or reject it.
 * initializeViews reads the expense argument, sets which views each role sees and wires the
 * buttons, then getExpenseDetails fetches the server copy and intern stats and replaces the
 * expense field with it. A decision button opens openConfirmDialog, and a confirmed choice goes to
 * changeStatus, which posts the new status, notifies the delegate, dismisses the sheet and raises
 * the dashboard refresh flag. Async callbacks check _binding first, because onDestroyView clears
 * it.
 */
package com.dortavo.internpro.modules.intern.ui.expense

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentExpenseDetailsBinding
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.common.OnCompleteListener
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.ConveyanceStatus
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.message
import org.json.JSONObject

class ExpenseDetailsFragment : BottomSheetDialogFragment() {
    /**
     * Holds a blank Expense until initializeViews reads the argument, and is replaced again once
     * the fetch succeeds.
     */
    private var expense: Expense = Expense()

    private var _binding: FragmentExpenseDetailsBinding? = null
    /**
     * Throws if read after onDestroyView, which is why both network callbacks check _binding
     * before touching views.
     */
    private val binding get() = _binding!!

    /**
     * Only newInstance sets this, and it is not kept in the arguments. A sheet built any other way
     * has a null delegate, so changeStatus skips the onComplete call.
     */
    private var delegate: OnCompleteListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentExpenseDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hides the host's bottom navigation each time the sheet resumes; nothing here shows it
        // again.
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        // The expense comes as its argument, from the graph or from newInstance, so a recreated sheet keeps it.
        arguments?.let { expense = ExpenseDetailsFragmentArgs.fromBundle(it).expense }
        binding.tilBillRejectReason.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //ignored
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any error on the reason field as soon as its text changes.
                binding.tilBillRejectReason.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                //ignored
            }
        })

        // A role other than these three leaves both views as the layout defines them.
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                binding.tilBillRejectReason.gone()
                binding.llExpenseStatus.gone()
            }

            RoleType.RGM.value, RoleType.HO_USER.value -> {
                // This check reads the expense it was opened with, because the server copy has
                // not loaded yet. Decision buttons and the reason field appear only while that
                // status is neither rejected nor approved.
                if (expense.expenseStatus != ConveyanceStatus.REJECTED.value && expense.expenseStatus != ConveyanceStatus.APPROVED.value) {
                    binding.tilBillRejectReason.show()
                    binding.llExpenseStatus.show()
                } else {
                    binding.tilBillRejectReason.gone()
                    binding.llExpenseStatus.gone()
                }
            }
        }

        binding.approvedButton.setOnClickListener {
            openConfirmDialog(status = ConveyanceStatus.APPROVED)
        }

        binding.rejectedButton.setOnClickListener {
            // Trimming turns a blank entry into an empty string. In that case rejectReason keeps
            // whatever value the expense already had.
            val remark = binding.tilBillRejectReason.editText?.text?.toString()?.trim()
            if (!remark.isNullOrEmpty()) expense.rejectReason = remark
            openConfirmDialog(status = ConveyanceStatus.REJECTED)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Runs after the listeners are set, so the buttons already work while the fetch is in
        // flight.
        getExpenseDetails()
    }

    private fun getExpenseDetails() {
        // The content stays hidden behind the loader until the response arrives.
        binding.mainLayout.gone()
        binding.pbLoader.show()

        NetworkingUtils.commonApiHelper(
            ApiService.create().getExpenseDetails(expense.id)
        ) { isSuccess, response ->
            if (_binding == null) return@commonApiHelper
            binding.pbLoader.gone()
            if (isSuccess && response != null) {
                binding.mainLayout.show()
                val expenseJsonObj = response.getJSONObject("expenseDetails")
                // Replaces the whole object, so later calls to changeStatus use the server's id
                // and status.
                expense = Gson().fromJson(expenseJsonObj.toString(), Expense::class.java)
                val internStats = response.getJSONObject("internStats")

                // billDate is parsed with the yyyy_MM_dd pattern and shown in the MMM_yyyy
                // pattern, giving a month-and-year heading.
                val guideText = "Intern performance for ${
                    DateTimeUtils.getDateTime(
                        expense.billDate,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.MMM_yyyy
                    )
                }"

                binding.tvGuide.text = guideText
                // Each count falls back to "-" when its key is missing from internStats.
                binding.tvConnector.text = internStats.optString("connectorCount", "-")
                binding.tvLead.text = internStats.optString("leadCount", "-")
                binding.tvArticle.text = internStats.optString("articleReadCount", "-")

                // An invalid remark leaves tvRemark with its layout text.
                if (expense.remark.isValid()) binding.tvRemark.text = expense.remark

                // The reason row is shown only when the fetched status is rejected and the reason
                // is valid. For example, an approved expense hides the row whatever its reason
                // holds.
                if (expense.expenseStatus == ConveyanceStatus.REJECTED.value && expense.rejectReason.isValid()) {
                    binding.tvRejectReason.text = expense.rejectReason
                } else {
                    binding.llRejectReason.gone()
                }

                // The bill image path is built from the attachment's public URL and loaded with a
                // placeholder.
                val imagePath = ImageUtils.getImagePathFor(expense.attachment.publicUrl)
                ImageUtils.loadImageWithPlaceholder(appInstance, imagePath, binding.billImage)
            } else {
                // On failure the sheet closes and a generic error dialog takes its place.
                dismiss()
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * The status supplies the dialog's title, its message and the value sent to the server.
     */
    private fun openConfirmDialog(status: ConveyanceStatus) {
        DialogHelper(requireContext())
            .addTitle(status.displayText)
            .addMessage(status.message)
            .addPositiveButton("Yes")
            .addNegativeButton("No")
            .addClickListener { which ->
                if (which.isPositiveButtonClicked()) {
                    // Only the positive button triggers the update; "No" does nothing.
                    changeStatus(value = status.value)
                }
            }
            .show()
    }

    private fun changeStatus(value: String) {
        // The loader is hidden at the start of the callback, before the binding check, so it also
        // goes away when the view is already gone.
        DefaultLoader.show(requireActivity())
        val params = HashMap<String, Any?>()
        params["id"] = expense.id
        params["status"] = value

        // The reason is sent only for a rejection. It may be null if nothing was typed and the
        // server copy had none.
        if (value == ConveyanceStatus.REJECTED.value) {
            params["rejectReason"] = expense.rejectReason
        }

        NetworkingUtils.commonApiHelper(
            ApiService.create().setInternConveyanceStatus(params)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            if (_binding == null) return@commonApiHelper
            // On success the order is: confirm, notify the delegate, close the sheet, then flag
            // the dashboard for refresh.
            if (isSuccess && response != null) {
                // The snackbar is shown on the host activity's content before dismiss.
                SnackBarHelper(requireActivity().findViewById(android.R.id.content), "Status updated successfully!").show()
                delegate?.onComplete()
                dismiss()
                PrefManager.shouldRefreshDashboard = true
            } else {
                // A failed response that has a body shows its server message; a missing response
                // falls back to the generic dialog.
                if (response != null) {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(response.message)
                        .addPositiveButton("Okay")
                        .show()
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * Shows the same generic dialog that getExpenseDetails uses on failure.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    private fun hideBottomNavigation() {
        val role = PrefManager.userRole
        // The cast is unchecked, so the host must match the role. INTERN expects
        // InternMainActivity, while RGM and HO_USER both expect ManagerMainActivity.
        when (role) {
            RoleType.INTERN.value -> {
                (activity as InternMainActivity).setBottomNavigationVisibility(visibility = View.GONE)
            }

            RoleType.RGM.value -> {
                (activity as ManagerMainActivity).setBottomNavigationVisibility(visibility = View.GONE)
            }

            RoleType.HO_USER.value -> {
                (activity as ManagerMainActivity).setBottomNavigationVisibility(visibility = View.GONE)
            }
        }
    }

    companion object {
        /**
         * The expense is stored under the "expense" key, the key that ExpenseDetailsFragmentArgs
         * reads back in initializeViews.
         */
        fun newInstance(expense: Expense, delegate: OnCompleteListener): ExpenseDetailsFragment {
            // The delegate is set directly and the expense goes in the arguments. expense.id must
            // be set, since getExpenseDetails fetches by it.
            return ExpenseDetailsFragment().apply {
                this.delegate = delegate
                arguments = Bundle().apply { putParcelable("expense", expense) }
            }
        }
    }
}
