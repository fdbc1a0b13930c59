/*
 * Edits or activates an intern record received through navigation arguments, showing different
 * fields depending on the role saved in PrefManager. Intern users see date of birth and gender,
 * while any other role fetches branches and sees actual start date, end date and branch, with
 * helper lines showing values already on the record. Date pickers, the branch dialog and the
 * gender toggle all write into the shared newIntern object, and processInternData validates the
 * visible fields before calling one of three network methods built from it. Each network method
 * shows a loader, hides it in its callback, and on failure can retry by calling itself again.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentActivateInternBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.NotificationsPermissions
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidData
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable

class ActivateInternFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding accessor below is usable
     * only between those two calls.
     */
    private var _binding: FragmentActivateInternBinding? = null
    /**
     * The non-null assertion throws if this is read while _binding is null, including from a
     * callback that runs after the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Working copy of the intern that every picker and selection mutates in place; request bodies
     * are later built from it, so its fields must already hold the picked values when a submit
     * method runs.
     */
    private var newIntern = User()
    /**
     * Filled only by a successful getBranchDetails and handed to the branch dialog, so the dialog
     * lists nothing until that request completes.
     */
    private val branchList = arrayListOf<Branch>()

    private val args: ActivateInternFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivateInternBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every resume, so the bottom navigation stays hidden even after returning from a
     * dialog or another screen.
     */
    override fun onResume() {
        super.onResume()
        NotificationsPermissions.hideBottomNavigation(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        // The navigation user replaces the default empty User only when an arguments bundle is
        // present; otherwise newIntern stays blank.
        arguments?.let {
            args.user.let { it1 -> newIntern = it1 }
        }

        binding.apply {
            // Any role other than INTERN takes the else branch, which starts the branch request
            // before the rest of the fields are shown.
            if (PrefManager.userRole == RoleType.INTERN.value) {
                tilDOB.show()
                tbGender.show()
            } else {
                getBranchDetails()
                tilActualEndDate.show()
                tilActualStartDate.show()
                tilBranch.show()

                // Stored values are parsed as yyyy_MM_dd_HH_mm_ss and shown as d_MMM_yyyy; the
                // helper line appears only when isValidData accepts the stored value.
                if (newIntern.activateStartDatetime.isValidData()) {
                    actualStartDateHelper.text =
                        "Intern Activation Date: ${
                            DateTimeUtils.getDateTime(
                                newIntern.activateStartDatetime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.d_MMM_yyyy
                            )
                        }"
                    actualStartDateHelper.show()
                }
                if (newIntern.activateEndDatetime.isValidData()) {
                    actualEndDateHelper.text =
                        "Intern End Date: ${
                            DateTimeUtils.getDateTime(
                                newIntern.activateEndDatetime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.d_MMM_yyyy
                            )
                        }"
                    actualEndDateHelper.show()
                }
                if (newIntern.branch.isValidData()) {
                    branchHelper.text = "Branch: ${newIntern.branch}"
                    branchHelper.show()
                }
            }
        }

        // The picker opens on today's date (a zero-year adjustment) unless the field already has
        // text, in which case that display text is converted from d_MMM_yyyy back to yyyy_MM_dd so
        // the picker reopens on the earlier choice.
        binding.etActualStartDate.setOnClickListener {
            activity?.hideKeyboard()
            var startDate = DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, 0)
            if (binding.tilActualStartDate.editText?.text.toString().isValid()) {
                startDate = DateTimeUtils.getDateTime(
                    binding.tilActualStartDate.editText?.text.toString(),
                    DateTimeFormat.d_MMM_yyyy,
                    DateTimeFormat.yyyy_MM_dd
                )
            }
            // The completion stores the picked yyyy_MM_dd string on newIntern and writes its
            // d_MMM_yyyy form into the field, so the model and the display hold different formats
            // of the same date.
            DateTimeUtils.openDatePicker(requireActivity(),
                startDate,
                shouldSetMaxDate = true,
                completion = {
                    newIntern.activateStartDatetime = it
                    binding.tilActualStartDate.editText?.setText(
                        DateTimeUtils.getDateTime(
                            it,
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    )
                }
            )
        }

        // Same flow as the start date picker but writes activateEndDatetime; the local is named
        // startDate only because it is the picker's initial date.
        binding.etActualEndDate.setOnClickListener {
            activity?.hideKeyboard()
            var startDate = DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, 0)
            if (binding.tilActualEndDate.editText?.text.toString().isValid()) {
                startDate = DateTimeUtils.getDateTime(
                    binding.tilActualEndDate.editText?.text.toString(),
                    DateTimeFormat.d_MMM_yyyy,
                    DateTimeFormat.yyyy_MM_dd
                )
            }
            DateTimeUtils.openDatePicker(requireActivity(),
                startDate,
                shouldSetMaxDate = true,
                completion = {
                    newIntern.activateEndDatetime = it
                    binding.tilActualEndDate.editText?.setText(
                        DateTimeUtils.getDateTime(
                            it,
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    )
                }
            )
        }

        // The dialog is shown on the parent fragment's child fragment manager with an empty tag,
        // and a selection sets both the branch name and its sfId on newIntern, not just the
        // visible text.
        binding.tieBranch.setOnClickListener { editText ->
            hideKeyboard(editText)
            BranchListDialogFragment.newInstance(branchList,
                object : BranchListDialogFragment.BranchDialogListener {
                    override fun onBranchSelect(branch: Branch) {
                        binding.tieBranch.text = branch.name.toEditable()
                        newIntern.branch = branch.name
                        newIntern.branchSfId = branch.sfId
                    }
                }).show(
                requireParentFragment().childFragmentManager, ""
            )
        }

        binding.tieDOB.setOnClickListener {
            activity?.hideKeyboard()
            // A minus-18 year adjustment makes an empty field open the picker eighteen years
            // before today, and setMax18 is passed on to the picker as well.
            var startDate = DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, -18)
            if (binding.tilDOB.editText?.text.toString().isValid()) {
                startDate = DateTimeUtils.getDateTime(
                    binding.tilDOB.editText?.text.toString(),
                    DateTimeFormat.d_MMM_yyyy,
                    DateTimeFormat.yyyy_MM_dd
                )
            }
            DateTimeUtils.openDatePicker(requireActivity(),
                startDate,
                shouldSetMaxDate = true,
                setMax18 = true,
                completion = {
                    newIntern.dob = it
                    binding.tilDOB.editText?.setText(
                        DateTimeUtils.getDateTime(
                            it,
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    )
                }
            )
        }

        // Only checked events are handled, so unchecking a button leaves the previously chosen
        // gender on newIntern.
        binding.tbGender.addOnButtonCheckedListener { _, checkId, isChecked ->
            if (isChecked) when (checkId) {
                binding.bFemale.id -> newIntern.gender = "Female"
                binding.bMale.id -> newIntern.gender = "Male"
            }
        }

        // The label is decided once from the status received in the arguments; processInternData
        // uses the same status test to pick between activation and update.
        if (newIntern.status == "INITIATE") {
            binding.submitBtn.text = "Activate"
        } else {
            binding.submitBtn.text = "Update"
        }

        binding.submitBtn.setOnClickListener {
            processInternData()
        }
    }

    /**
     * Fetches branches into branchList; the list is cleared only on success, so a failed call
     * leaves earlier entries in place.
     */
    private fun getBranchDetails() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().getBranchDetails()
        ) { isSuccess, res ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                branchList.clear()
                // getJSONArray throws if the response has no BranchDetails key, and each array
                // element is re-serialised and parsed into a Branch with Gson.
                val dataArray = res.getJSONArray("BranchDetails")
                for (i in 0 until dataArray.length()) {
                    branchList.add(
                        Gson().fromJson(
                            dataArray.getJSONObject(i).toString(),
                            Branch::class.java
                        )
                    )
                }
            } else {
                // The dialog cannot be dismissed by tapping outside: Retry calls getBranchDetails
                // again and Cancel pops this screen off the back stack.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) getBranchDetails() else findNavController().popBackStack()
                    }.show()
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure sets its error and returns, so at most one
     * new error appears per tap; the errors set here are never cleared in this method.
     */
    private fun processInternData() {
        hideKeyboard(view)
        binding.apply {
            // Roles other than RGM and INTERN pass both checks without any request being made.
            if (PrefManager.userRole == RoleType.RGM.value) {
                if (tilActualStartDate.editText?.text.toString().trim().isEmpty()) {
                    tilActualStartDate.error =
                        "Please select the actual start date."
                    return
                }
                if (tilActualEndDate.editText?.text.toString().trim().isEmpty()) {
                    binding.tilActualEndDate.error =
                        "Please select the actual end date."
                    return
                }
                // The branch check reads newIntern.branch rather than the field text, so only a
                // selection from the dialog or a branch already on the record passes.
                if (!newIntern.branch.isValid()) {
                    binding.tilBranch.error =
                        "Please select a branch"
                    return
                }
                // A status other than INITIATE means the intern is already active, so only dates
                // and branch are updated; INITIATE goes to activation.
                if (newIntern.status != "INITIATE")
                    updateInternStartEndAndBranch()
                else activateIntern()
            }
            if (PrefManager.userRole == RoleType.INTERN.value) {
                if (tilDOB.editText?.text.toString().trim().isEmpty()) {
                    binding.tilDOB.error =
                        "Please enter a valid Date of birth"
                    return
                }
                // NO_ID means no toggle button is checked, so the gender has never been chosen in
                // this view.
                if (tbGender.checkedButtonId == View.NO_ID) {
                    SnackBarHelper(
                        binding.tbGender,
                        "Please select gender"
                    ).show()
                    return
                }
                // Reached only after both the date of birth and gender checks pass.
                updateInter()
            }
        }
    }

    /**
     * Sends the body from updateInternByRGM through the createV2 service; on success it shows a
     * snackbar, navigates up and logs INTERN_UPDATED.
     */
    private fun updateInternStartEndAndBranch() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.createV2().updateInternByRGM(newIntern.updateInternByRGM())
        ) { isSuccess, res ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                SnackBarHelper(
                    binding.root,
                    getString(R.string.user_update_details)
                ).show()
                findNavController().navigateUp()
                AnalyticsHelper.logEvent(AnalyticsEvent.INTERN_UPDATED)
            } else {
                // A non-null response carries the server message and offers Retry, which re-runs
                // this same request; a null response falls back to the generic dialog with no
                // retry.
                if (res != null) {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(res.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) updateInternStartEndAndBranch()
                        }
                        .show()
                } else showDefaultErrorDialog()
            }
        }
    }

    /**
     * Used for the intern's own update; it sends getHashMapRGM through the create service and
     * follows the same success and failure handling as updateInternStartEndAndBranch.
     */
    private fun updateInter() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().updateIntern(newIntern.getHashMapRGM())
        ) { isSuccess, res ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                SnackBarHelper(
                    binding.root,
                    getString(R.string.user_update_details)
                ).show()
                findNavController().navigateUp()
                AnalyticsHelper.logEvent(AnalyticsEvent.INTERN_UPDATED)
            } else {
                if (res != null) {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(res.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) updateInter()
                        }
                        .show()
                } else showDefaultErrorDialog()
            }
        }
    }

    /**
     * Activates the intern with the getHashMapRGM body; on success it pops back to
     * navigation_intern, keeping that destination on the stack, and logs INTERN_ACTIVATED.
     */
    private fun activateIntern() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().activateIntern(newIntern.getHashMapRGM())
        ) { isSuccess, res ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                SnackBarHelper(
                    binding.root,
                    getString(R.string.activate_intern_details)
                ).show()
                // The hosting activity must be ManagerMainActivity, since the cast on the next
                // line throws for any other host; it restores the bottom navigation hidden in
                // onResume.
                findNavController().popBackStack(R.id.navigation_intern, false)
                (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
                AnalyticsHelper.logEvent(AnalyticsEvent.INTERN_ACTIVATED)
            } else {
                if (res != null) {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(res.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) activateIntern()
                        }
                        .show()
                } else showDefaultErrorDialog()
            }
        }
    }

    /**
     * Has no click listener, so dismissing it leaves the user on this screen with the entered data
     * intact.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }
}
