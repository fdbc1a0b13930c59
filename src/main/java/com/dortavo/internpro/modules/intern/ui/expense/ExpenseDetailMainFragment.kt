/*
 * Shows one expense's details with the intern's stats, and lets manager roles approve or reject
 * it. initializeViews takes the expense from the navigation arguments, sets which views each role
 * sees, wires the click handlers and calls getExpenseDetails, which swaps in the server's copy and
 * fills the views. Approving goes straight to a Yes/No confirmation and then changeStatus;
 * rejecting first collects a reason in a bottom sheet. The shared expense field carries the id and
 * reject reason between these steps. onResume hides the host activity's bottom navigation and
 * onDestroyView restores it, with the user role deciding which activity type is cast.
 */
package com.dortavo.internpro.modules.intern.ui.expense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentExpenseDetailMainBinding
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.ConveyanceStatus
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show

class ExpenseDetailMainFragment : Fragment() {

    private var _binding: FragmentExpenseDetailMainBinding? = null
    /**
     * Non-null view of _binding; throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Starts as a default Expense, then is replaced by the navigation argument and later by the
     * server copy; its id drives both the detail load and the status change.
     */
    private var expense: Expense = Expense()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExpenseDetailMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The load callback checks _binding for null, so clearing it here makes late network
        // results return quietly.
        _binding = null
        // Undoes hideBottomNavigation; roles outside these three leave the navigation untouched.
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
            }

            RoleType.RGM.value, RoleType.HO_USER.value -> {
                (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
            }
        }
    }

    private fun initializeViews() {
        // With no arguments, expense stays default and its id is what getExpenseDetails requests.
        if (arguments != null) {
            val argument = ExpenseDetailMainFragmentArgs.fromBundle(requireArguments())
            expense = argument.expense
        }

        binding.apply {
            when (PrefManager.userRole) {
                RoleType.INTERN.value -> {
                    llExpenseStatus.gone()
                    llRaised.gone()
                }

                RoleType.RGM.value, RoleType.HO_USER.value -> {
                    // Uses the status from the navigation argument, before the server refresh. An
                    // argument status of APPROVED or REJECTED hides the buttons; any other status
                    // shows them for manager roles.
                    if (expense.expenseStatus == ConveyanceStatus.REJECTED.value || expense.expenseStatus == ConveyanceStatus.APPROVED.value) {
                        llExpenseStatus.gone()
                    } else {
                        llExpenseStatus.show()
                    }
                }
            }

            billImage.setOnClickListener {
                val action =
                    ExpenseDetailMainFragmentDirections.actionExpenseDetailMainFragmentToViewFullImageFragment()
                // After loading completes, this reads the server copy's attachment URL.
                action.source = expense.attachment.publicUrl
                findNavController().navigate(action)
            }

            approvedButton.setOnClickListener {
                openConfirmDialog(ConveyanceStatus.APPROVED)
            }

            rejectedButton.setOnClickListener {
                // Rejecting needs a reason first; approving skips straight to confirmation.
                openRejectReasonDialog()
            }
        }
        getExpenseDetails()
    }

    private fun openRejectReasonDialog() {
        val alertDialog = BottomSheetDialog(requireContext())

        val view: View =
            layoutInflater.inflate(R.layout.bill_reject_reason_dialog, null)

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val bOkay = view.findViewById<Button>(R.id.bOkay)

        ivClose.setOnClickListener {
            alertDialog.dismiss()
        }
        bOkay.setOnClickListener {
            val tnlBillRejectReason =
                view.findViewById<TextInputLayout>(R.id.tnlBillRejectReason).editText?.text?.toString()
                    ?.trim()
            // A blank entry leaves expense.rejectReason at its current value, and the rejection
            // still goes on to confirmation.
            if (!tnlBillRejectReason.isNullOrEmpty()) {
                expense.rejectReason = tnlBillRejectReason
            }
            // The confirmation opens before the sheet closes; nothing is sent until Yes is tapped.
            openConfirmDialog(ConveyanceStatus.REJECTED)
            alertDialog.dismiss()
        }
        // Back presses and outside taps don't close it, so only the close icon or Okay dismiss it.
        alertDialog.setCancelable(false)
        alertDialog.setContentView(view)
        alertDialog.show()
    }

    private fun openConfirmDialog(status: ConveyanceStatus) {
        DialogHelper(requireContext())
            .addTitle(status.displayText)
            .addMessage(status.message)
            .addPositiveButton("Yes")
            .addNegativeButton("No")
            .addClickListener { id ->
                if (id.isPositiveButtonClicked()) {
                    // Only the positive button triggers the request; No just closes the dialog.
                    changeStatus(status.value)
                }
            }
            .show()
    }


    private fun changeStatus(value: String) {
        // The callback hides the loader first on every outcome, so it can't stay stuck.
        DefaultLoader.show(requireActivity())
        // Always sends id and status; rejectReason is added only for a rejection, e.g. {id, status
        // = REJECTED value, rejectReason}.
        val data = HashMap<String, Any?>().apply {
            put("id", expense.id)
            put("status", value)
            if (value == ConveyanceStatus.REJECTED.value) {
                put("rejectReason", expense.rejectReason)
            }
        }
        val call = ApiService.create().setInternConveyanceStatus(data)
        NetworkingUtils.commonApiHelper(call) { success, result ->
            DefaultLoader.hide()
            // Success needs both the flag and a non-null result body.
            if (success && result != null) {
                SnackBarHelper(binding.root, "Status updated successfully!").show()
                // Flags the dashboard to reload when it is next shown.
                PrefManager.shouldRefreshDashboard = true
                // Pops back to the conveyance list, keeping it (inclusive = false) and dropping
                // this screen and anything above it.
                findNavController().popBackStack(R.id.listOfInternConveyanceFragment, false)
            } else {
                // A failure with a body shows the server's message; one without a body shows the
                // generic error.
                if (result != null) {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(result.getMessage())
                        .addPositiveButton("Okay")
                        .show()
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    private fun getExpenseDetails() {
        // The main layout stays hidden until data arrives, so default values are never shown.
        binding.mainLayout.gone()
        binding.pbLoader.show()


        val call = ApiService.create().getExpenseDetails(expense.id)
        NetworkingUtils.commonApiHelper(call) { success, result ->
            if (_binding == null) return@commonApiHelper
            binding.pbLoader.gone()
            if (success && result != null) {
                binding.mainLayout.show()

                // getJSONObject throws if the key is missing, so the response must hold both
                // expenseDetails and internStats objects.
                val expenseDetails = result.getJSONObject("expenseDetails")
                // Replaces the whole expense, so later image taps and status changes use server
                // values.
                expense = Gson().fromJson(expenseDetails.toString(), Expense::class.java)

                val internStats = result.getJSONObject("internStats")

                binding.apply {

                    // billDate is expected in yyyy_MM_dd form and shown as month and year.
                    tvGuide.text = "Intern performance for " + DateTimeUtils.getDateTime(
                        expense.billDate,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.MMM_yyyy
                    )

                    tvAmount.text = "₹ ${expense.billAmount}"
                    tvRaised.text = expense.raisedBy
                    tvDate.text = DateTimeUtils.getDateTime(
                        expense.billDate,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.d_MMM_yyyy
                    )

                    // An invalid remark leaves the layout's default text in place.
                    if (expense.remark.isValid()) {
                        tvRemark.text = expense.remark
                    }

                    // The reason row shows only when the expense is rejected and has a valid
                    // reason; otherwise the whole row is hidden.
                    if (expense.expenseStatus == ConveyanceStatus.REJECTED.value && expense.rejectReason.isValid()) {
                        tvRejectReason.text = expense.rejectReason
                    } else {
                        llRejectReason.gone()
                    }

                    val path = ImageUtils.getImagePathFor(expense.attachment.publicUrl)
                    ImageUtils.loadImageWithPlaceholder(
                        appInstance,
                        path,
                        billImage
                    )

                    // A missing key shows "-".
                    tvConnector.text = internStats.optString("connectorCount", "-")
                    tvLead.text = internStats.optString("leadCount", "-")
                    tvArticle.text = internStats.optString("articleReadCount", "-")
                }
            } else {
                // On failure the loader is gone but the main layout stays hidden, leaving only the
                // dialog.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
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
     * Runs on each onResume, so the navigation is hidden again whenever this screen returns to the
     * foreground; the cast throws if the host activity doesn't match the role.
     */
    private fun hideBottomNavigation() {
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
            }

            RoleType.RGM.value, RoleType.HO_USER.value -> {
                (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
            }
        }
    }
}
