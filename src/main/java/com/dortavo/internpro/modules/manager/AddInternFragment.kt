/*
 * Collects a new intern's personal and internship details in a form, checks them, and passes the
 * filled User to a preview screen through navigation. View setup loads an optional intern from the
 * navigation arguments into newIntern. It wires error clearing, three date pickers, a branch
 * dialog and a gender toggle, then starts a branch request that fills branchList. Pickers, the
 * dialog and the toggle write into newIntern as the user chooses. processInternData copies typed
 * name, mobile, email and remark on preview, stopping at the first failing field. The host
 * activity's bottom navigation is hidden in onResume and shown again in onDestroyView.
 */
package com.dortavo.internpro.modules.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dortavo.internpro.databinding.FragmentAddInternBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidEmail
import com.dortavo.internpro.utils.toEditable

class AddInternFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that span.
     */
    private var _binding: FragmentAddInternBinding? = null
    private val binding get() = _binding!!

    /**
     * Shared state for the whole form: replaced from the arguments in initializeViews, updated by
     * the picker, dialog and toggle listeners and by processInternData, and finally sent to the
     * preview screen.
     */
    var newIntern = User()

    /**
     * Filled only by a successful getBranchDetails call and handed to the branch dialog; it stays
     * empty until that request succeeds.
     */
    private val branchList = ArrayList<Branch>()

    //OVERRIDDEN FUNCTIONS
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddInternBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the binding reference with the view and shows the bottom navigation that onResume hid.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already run initializeViews by now, so newIntern holds the argument
        // intern and its values are copied into the fields on every resume; without arguments the
        // fields keep what was typed.
        if (arguments != null) {
            populateInternDetails()
        }
        (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
    }

    /**
     * Stored dates are converted from the yyyy_MM_dd form to the d_MMM_yyyy form shown in the
     * fields, the reverse of what the picker listeners read back from the text.
     */
    private fun populateInternDetails() {
        //PERSONAL INFO
        binding.tnlFullName.editText?.text = newIntern.name.toEditable()
        binding.tilMobileNumber.editText?.text = newIntern.mobileNumber.toEditable()
        binding.tilEmail.editText?.text = newIntern.email.toEditable()
        if (newIntern.dob.isValid()) {
            binding.tilDOB.editText?.text = DateTimeUtils.getDateTime(
                newIntern.dob, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
            ).toEditable()
        }
        binding.tilBranch.editText?.text = newIntern.branch.toEditable()
        // Only the exact strings "Male" and "Female" check a button; any other value leaves the
        // toggle group unchanged.
        when (newIntern.gender) {
            "Male" -> binding.tbGender.check(binding.bMale.id)
            "Female" ->  binding.tbGender.check(binding.bFemale.id)
        }

        //INTERNSHIP
        if (newIntern.expectedStartDatetime.isValid()) {
            binding.tilStartDate.editText?.text = DateTimeUtils.getDateTime(
                newIntern.expectedStartDatetime, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
            ).toEditable()
        }
        if (newIntern.expectedEndDatetime.isValid()) {
            binding.tilEndDate.editText?.text = DateTimeUtils.getDateTime(
                newIntern.expectedEndDatetime, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
            ).toEditable()
        }

        //REMARK
        if (newIntern.remark.isValid()) {
            binding.tilRemark.editText?.text = newIntern.remark.toEditable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    //INITIALIZE VIEWS
    private fun initializeViews() {
        if (arguments != null) {
            // The intern from the arguments replaces the default empty User, so the pickers,
            // dialog and validation edit that object.
            val args = AddInternFragmentArgs.fromBundle(requireArguments())
            newIntern = args.intern
        }

        activity?.setTitle("Add Intern")

        binding.apply {
            //PROGRESS BAR SETUP
            progressBar.hide()

            //CLEAR ERRORS ON EDIT
            tnlFullName.editText?.doOnTextChanged { _, _, _, _ -> tnlFullName.error = null }
            // Each of these clears a field's error as soon as its text changes, so a message set
            // by processInternData goes away once the user edits. Text set by
            // populateInternDetails or the pickers clears it too.
            tilMobileNumber.editText?.doOnTextChanged { _, _, _, _ -> tilMobileNumber.error = null }
            tilEmail.editText?.doOnTextChanged { _, _, _, _ -> tilEmail.error = null }
            tilDOB.editText?.doOnTextChanged { _, _, _, _ -> tilDOB.error = null }
            tilStartDate.editText?.doOnTextChanged { _, _, _, _ -> tilStartDate.error = null }
            tilEndDate.editText?.doOnTextChanged { _, _, _, _ -> tilEndDate.error = null }
            tilRemark.editText?.doOnTextChanged { _, _, _, _ -> tilRemark.error = null }


            //LISTENERS
            //DOB
            tieDOB.setOnClickListener {
                activity?.hideKeyboard()
                // The picker opens on the date 18 years back, unless the field already shows a
                // date. In that case the displayed d_MMM_yyyy text is converted back to yyyy_MM_dd
                // and used as the start. Only this picker asks for a max date.
                var lastDate = DateTimeUtils.getDateTimeAdujustYears(
                    DateTimeFormat.yyyy_MM_dd, -18
                )
                if (tilDOB.editText?.text.toString().isValid()) {
                    lastDate = DateTimeUtils.getDateTime(
                        tilDOB.editText?.text.toString(),
                        DateTimeFormat.d_MMM_yyyy,
                        DateTimeFormat.yyyy_MM_dd
                    )
                }

                DateTimeUtils.openDatePicker(
                    requireActivity(),
                    startDate = lastDate,
                    shouldSetMaxDate = true,
                    shouldSetMinDate = false
                ) { it ->
                    newIntern.dob = it
                    // The picker returns the date in yyyy_MM_dd form; it is stored unchanged in
                    // newIntern and shown converted to d_MMM_yyyy.
                    tilDOB.editText?.setText(
                        DateTimeUtils.getDateTime(
                            it, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    )
                }
            } //DOB

            //START EXPECTED DATE
            tieStartDate.setOnClickListener {
                activity?.hideKeyboard()
                // An offset of 0 years opens the start picker on the current date when the field
                // is empty; neither a min nor a max date is requested here.
                var lastDate = DateTimeUtils.getDateTimeAdujustYears(
                    DateTimeFormat.yyyy_MM_dd, 0
                )
                if (tilStartDate.editText?.text.toString().isValid()) {
                    lastDate = DateTimeUtils.getDateTime(
                        tilStartDate.editText?.text.toString(),
                        DateTimeFormat.d_MMM_yyyy,
                        DateTimeFormat.yyyy_MM_dd
                    )
                }

                DateTimeUtils.openDatePicker(
                    requireActivity(),
                    startDate = lastDate,
                    shouldSetMaxDate = false,
                    shouldSetMinDate = false
                ) { it ->
                    newIntern.expectedStartDatetime = it
                    tilStartDate.editText?.setText(
                        DateTimeUtils.getDateTime(
                            it, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    )
                }
            } //START EXPECTED DATE

            // END EXPECTED DATE
            tieEndDate.setOnClickListener {
                activity?.hideKeyboard()
                var lastDate = DateTimeUtils.getDateTimeAdujustYears(
                    DateTimeFormat.yyyy_MM_dd, 0
                )
                if (tilEndDate.editText?.text.toString().isValid()) {
                    lastDate = DateTimeUtils.getDateTime(
                        tilEndDate.editText?.text.toString(),
                        DateTimeFormat.d_MMM_yyyy,
                        DateTimeFormat.yyyy_MM_dd
                    )
                }

                // Unlike the start picker, this one requests a min date and no max date; the
                // chosen value is stored in expectedEndDatetime.
                DateTimeUtils.openDatePicker(
                    requireActivity(),
                    startDate = lastDate,
                    shouldSetMaxDate = false,
                    shouldSetMinDate = true
                ) { it ->
                    newIntern.expectedEndDatetime = it
                    tilEndDate.editText?.setText(
                        DateTimeUtils.getDateTime(
                            it, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    )
                }
            } //END EXPECTED DATE

            //BRANCH
            tilBranch.editText?.doOnTextChanged { _, _, _, _ -> tilBranch.error = null }
            tieBranch.setOnClickListener {
                hideKeyboard(it)
                // On selection the branch name is shown and both name and sfId are stored in
                // newIntern. The dialog is shown in the parent fragment's child manager, so
                // requireParentFragment throws if this fragment has no parent fragment.
                BranchListDialogFragment.newInstance(
                    branchList,
                    object : BranchListDialogFragment.BranchDialogListener {
                        override fun onBranchSelect(branch: Branch) {
                            tieBranch.setText(branch.name.toEditable())
                            newIntern.branch = branch.name
                            newIntern.branchSfId = branch.sfId
                        }
                    }
                ).show(requireParentFragment().childFragmentManager, "")
            }

            //GENDER BUTTON
            tbGender.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked && checkedId == bFemale.id) {
                    // Only checks are recorded and unchecks are ignored, so gender keeps the last
                    // checked value; validation therefore looks at checkedButtonId instead.
                    newIntern.gender = "Female"
                } else if (isChecked && checkedId == bMale.id) {
                    newIntern.gender = "Male"
                }
            }

            //PREVIEW BUTTON
            bPreviewIntern.setOnClickListener {
                processInternData()
            }

            //REQUESTs FROM API
            getBranchDetails()
        }
    }

    //PROCESS INTERN DATA
    private fun processInternData() {
        // Fields are checked in form order. Each failure sets an error and returns from the whole
        // function, not just the let block, so only the first bad field is flagged and no
        // navigation happens.
        hideKeyboard(view)

        binding.apply {
            //FULL NAME
            tnlFullName.editText?.let { it1 ->
                val humanName = it1.text.toString().trim()

                // A full name needs at least one space after trimming: "Ann Lee" splits into 2
                // parts and passes, "Ann" gives 1 and fails.
                if (humanName.isEmpty() || humanName.split(" ").size <= 1) {
                    tnlFullName.error = "Please enter a valid full name"
                    return
                }
                newIntern.name = humanName
            }

            //MOBILE NUMBER
            tilMobileNumber.editText?.let { it1 ->
                val mobileNumber = it1.text.toString().trim()

                // Only the length is checked: "9876543210" passes and a 9-character entry fails;
                // the characters themselves are not checked here.
                if (mobileNumber.isEmpty() || mobileNumber.length != 10) {
                    tilMobileNumber.error = "Please enter a valid mobile number"
                    return
                }
                newIntern.mobileNumber = mobileNumber
            }

            //EMAIL
            tilEmail.editText?.let { it1 ->
                val email = it1.text.toString().trim()

                if (!email.isValidEmail()) {
                    tilEmail.error = "Please enter a valid email"
                    return
                }
                newIntern.email = email
            }

            //DOB
            tilDOB.editText?.let {
                val dob = it.text.toString().trim()

                // Date, start and end fields are only checked for non-empty text; the values sent
                // on come from newIntern, set by the pickers, not from this text.
                if (dob.isEmpty()) {
                    tilDOB.error = "Please enter a valid Date of birth"
                    return
                }
            }

            //GENDER
            if (tbGender.checkedButtonId == -1) {
                // A checkedButtonId of -1 means no gender button is checked; the message goes to a
                // snackbar because the toggle group has no error text.
                SnackBarHelper(tbGender, "Please select gender").show()
                return
            }

            //BRANCH
            if (!newIntern.branch.isValid()) {
                // The branch is checked on newIntern, which only the branch dialog sets, so typed
                // text alone does not satisfy it.
                tilBranch.error = "Please select a branch"
                return
            }

            //START EXPECTED DATE
            tilStartDate.editText?.let {
                val startDate = it.text.toString().trim()

                if (startDate.isEmpty()) {
                    tilStartDate.error = "Please enter a valid internship start date"
                    return
                }
            }

            //END EXPECTED DATE
            tilEndDate.editText?.let {
                val endDate = it.text.toString().trim()

                if (endDate.isEmpty()) {
                    tilEndDate.error = "Please enter a valid internship end date"
                    return
                }
            }

            //REMARK
            tilRemark.editText?.let { it1 ->
                val remark = it1.text.toString().trim()
                // An empty remark leaves any earlier remark in newIntern untouched, so clearing
                // the field does not remove it.
                if (remark.isNotEmpty()) {
                    newIntern.remark = remark
                }
            }
            // Reached only when every check above has passed.
            goToPreviewScreen()
        }
    }

    //GO TO PREVIEW SCREEN
    private fun goToPreviewScreen() {
        // The whole newIntern object is passed as the preview screen's navigation argument.
        findNavController().navigate(
            AddInternFragmentDirections.actionAddInternFragment3ToInternAddPreviewFragment(
                newIntern
            )
        )
    }

    //API CALLS METHODS
    internal fun getBranchDetails() {
        // The loader is hidden in the callback whatever the outcome, so each call shows and hides
        // it once.
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().getBranchDetails()
        ) { isSuccess, responseJson ->
            DefaultLoader.hide()

            // The list is cleared first so a retried or repeated call does not duplicate branches.
            // getJSONArray throws if the response lacks the "BranchDetails" key.
            if (isSuccess && responseJson != null) {
                //BRANCH DETAILS
                branchList.clear()
                val dataArray = responseJson.getJSONArray("BranchDetails")
                for (i in 0 until dataArray.length()) {
                    val branchDetails = dataArray.getJSONObject(i)
                    val gson = Gson()
                    // Each element is turned back into a JSON string so Gson can map it onto
                    // Branch.
                    val branch = gson.fromJson(
                        branchDetails.toString(),
                        Branch::class.java
                    )
                    branchList.add(branch)
                }
            } else {
                // The dialog cannot be dismissed without a choice. Retry calls getBranchDetails
                // again, with a new loader, and any other button pops this screen off the back
                // stack.
                DialogHelper(
                    requireContext()
                )
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        when {
                            which.isPositiveButtonClicked() -> {
                                getBranchDetails()
                            }
                            else -> {
                                findNavController().popBackStack()
                            }
                        }
                    }
                    .show()
            }
        }
    }
}
