/*
 * Lets a user fill in or edit one education record (institution, degree type, field of study,
 * start and end years, percentage) and send it to the server. When the view is created, an
 * incoming navigation argument may replace the shared qualificationDetails object and prefill the
 * fields. Text watchers clear field errors as the user types, and a list dialog sets the degree
 * type. The add button runs processQualificationData, which checks fields in a fixed order, stops
 * at the first failure, and writes accepted values into qualificationDetails before
 * addQualification posts it. A good response shows a snackbar and navigates up; a failure shows a
 * dialog, which may offer a retry.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentAddEditQualificationDetailsBinding
import com.dortavo.internpro.models.QualificationDetail
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DegreeType
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.toEditable

class AddEditQualificationDetailsFragment : Fragment() {

    private var _binding: FragmentAddEditQualificationDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * The one record shared by prefill, the degree dialog, validation and upload; addQualification
     * sends it as a hash map.
     */
    var qualificationDetails: QualificationDetail = QualificationDetail()
    /**
     * True when the incoming record already has a degree type; while true, tapping the degree
     * field opens no dialog, so that value cannot be changed here.
     */
    var isDegreeTypeExist: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditQualificationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; the upload callback checks _binding
        // for this reason.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is hidden again when the user returns
        // from another screen.
        hideBottomNavigation()
    }

    private fun populateQualificationDetails() {
        binding.tnlSchoolName.editText?.text = qualificationDetails.university.toEditable()
        if (qualificationDetails.stream.isValid())
            // The field of study is written only when the record holds a valid stream; otherwise
            // the field keeps its current text.
            binding.tnlFieldOfStudy.editText?.text = qualificationDetails.stream.toEditable()
        binding.tilStartYear.editText?.text = qualificationDetails.startingYear.toEditable()
        binding.tilEndYear.editText?.text = qualificationDetails.endingYear.toEditable()
        // A Double prints with a decimal point, so a stored 80 appears as "80.0".
        binding.tnlPercentage.editText?.text = qualificationDetails.percentage.toString().toEditable()
        // Shows the display text of the matching DegreeType; if no type matches, the field is
        // given null instead of a label.
        binding.tilDegree.editText?.text = DegreeType.get(qualificationDetails.degreeType)?.displayText?.toEditable()
    }

    private fun initializeViews() {

        // get the qualification details if passed in the arguments
        if (arguments != null) {
            val args: AddEditQualificationDetailsFragmentArgs by navArgs()
            val incomingQualification = args.qualification
            // The incoming object replaces the default record even when it is not used for
            // prefill.
            qualificationDetails = incomingQualification
            // A record without a valid degree type counts as new, so its fields stay blank and the
            // degree can still be chosen.
            if (incomingQualification.degreeType.isValid()) {
                isDegreeTypeExist = true
                populateQualificationDetails()
            }
        }

        // create a list of degree-types
        val arrayList: ArrayList<String> = resources.getStringArray(R.array.degree).toCollection(
            ArrayList()
        )

        binding.progressBar.hide()

        // School/collage/university name change listener
        binding.tnlSchoolName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tnlSchoolName.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Degree Type change listener
        binding.tilDegree.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilDegree.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Field of study change listener
        binding.tnlFieldOfStudy.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tnlFieldOfStudy.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Starting year change listener
        binding.tilStartYear.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilStartYear.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Ending year change listener
        binding.tilEndYear.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilEndYear.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Percentage change listener
        binding.tnlPercentage.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tnlPercentage.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Degree Type Select Dialog
        binding.tieDegreeType.setOnClickListener {
            hideKeyboard(it)
            if (!isDegreeTypeExist) {
                // The dialog is shown on the parent fragment's childFragmentManager;
                // requireParentFragment throws if this fragment has no parent fragment.
                ListDialogFragment.newInstance(arrayList, object : ListDialogFragment.ListDialogListener {
                    override fun onListSelect(selectedValue: String) {
                        binding.tieDegreeType.text = selectedValue.toEditable()
                        // The !! operator throws if the chosen string has no matching DegreeType.
                        qualificationDetails.degreeType = DegreeType.getValueFromDisplay(selectedValue)!!.value
                    }
                }).show(this.requireParentFragment().childFragmentManager, "")
            }
        }

        // Add Qualification/Update
        binding.bAddQualification.setOnClickListener {
            processQualificationData()
        }

    }

    private fun processQualificationData() {

        hideKeyboard(view)

        // assign user-id
        if (PrefManager.userRole == RoleType.INTERN.value) {
            // Only interns get a user id filled in, and only when the record lacks one; for other
            // roles the record keeps whatever userId it arrived with.
            if (!qualificationDetails.userId.isValid())
                qualificationDetails.userId = PrefManager.userId
        }

        // check for degree type
        if (!qualificationDetails.degreeType.isValid()) {
            binding.tilDegree.error = "Please select a degree type"
            return
        }

        // check for school/collage/university name
        binding.tnlSchoolName.editText?.text?.toString()?.trim()?.let {
            if (it.isNotEmpty())
                qualificationDetails.university = it
            else {
                binding.tnlSchoolName.error = "Please enter a valid Name"
                return
            }
        }

        // check for starting year
        binding.tilStartYear.editText?.text?.toString()?.trim()?.let {
            if (it.isNotEmpty() && it.length == 4)
                qualificationDetails.startingYear = it
            else {
                binding.tilStartYear.error = "Please enter a valid starting year"
                return
            }
        }

        // check for ending year
        binding.tilEndYear.editText?.text?.toString()?.trim()?.let {
            if (it.isNotEmpty() && it.length == 4)
                qualificationDetails.endingYear = it
            else {
                binding.tilEndYear.error = "Please enter a valid ending year"
                return
            }
        }

        // check for both starting and ending year
        val startYear = qualificationDetails.startingYear.toDoubleOrNull()
        val endYear = qualificationDetails.endingYear.toDoubleOrNull()
        // Start must be strictly before end: 2019 to 2023 gives -4 and passes, while 2020 to 2020
        // gives 0 and fails. A failure marks both year fields.
        if (startYear == null || endYear == null || (startYear - endYear) >= 0) {
            binding.tilStartYear.error = "Please enter a valid starting year"
            binding.tilEndYear.error = "Please enter a valid ending year"
            return
        }

        // check for percentage
        binding.tnlPercentage.editText?.text?.toString()?.trim()?.let {
            // "85.5" is stored as 85.5, while "abc" fails parsing and sets the error.
            if (it.isNotEmpty() && it.toDoubleOrNull() != null)
                qualificationDetails.percentage = it.toDouble()
            else {
                binding.tnlPercentage.error = "Please enter a valid percentage"
                return
            }
        }
        // Values up to and including 100 pass, so 100.5 is rejected and 100 is accepted.
        if (qualificationDetails.percentage > 100) {
            binding.tnlPercentage.error = "Please enter a valid percentage"
            return
        }

        // check for field of study
        binding.tnlFieldOfStudy.editText?.text?.toString()?.trim()?.let {
            // The field of study is optional: empty input leaves the record's stream as it was.
            if (it.isNotEmpty())
                qualificationDetails.stream = it
        }

        // upload the qualification details to api server
        addQualification()
    }

    /**
     * The retry path calls this method again, and each call posts the current qualificationDetails
     * without running validation again.
     */
    internal fun addQualification() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().addQualificationDetails(qualificationDetails.getHashMap())
        ) { success, responseJson ->
            DefaultLoader.hide()
            // The loader is hidden first so it never stays on screen; if the view was destroyed
            // while the request was pending, the method returns and touches no UI.
            if (_binding == null) return@commonApiHelper
            // Success needs both the flag and a non-null response body.
            if (success && responseJson != null) {
                SnackBarHelper(binding.root, "Qualification added successfully!").show()
                findNavController().navigateUp()
                AnalyticsHelper.logEvent(AnalyticsEvent.QUALIFICATION_ADDED)
            } else {
                // With an error body, the dialog shows the server's message, and Retry sends the
                // same record again. With no body, a generic dialog is shown instead.
                responseJson?.run {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(this.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { action ->
                            kotlin.run {
                                if (action.isPositiveButtonClicked())
                                    addQualification()
                            }
                        }
                        .show()
                } ?: run {
                    showDefaultErrorDialog()
                }

            }
        }
    }

    /**
     * This dialog has a single button and no retry.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    private fun hideBottomNavigation() {
        val userRole = PrefManager.userRole
        // The cast throws a ClassCastException if the fragment is hosted by another activity type;
        // roles other than these three leave the navigation unchanged.
        if (userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        } else if (userRole == RoleType.RGM.value || userRole == RoleType.HO_USER.value) {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }

}
