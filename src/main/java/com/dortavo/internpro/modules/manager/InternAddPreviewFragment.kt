/*
 * Shows a read-only preview of a new intern passed in through navigation arguments, then sends it
 * to the server once the manager confirms the email address. The view is inflated in onCreateView
 * and filled in initializeViews from onViewCreated. Tapping the add button opens a confirmation
 * dialog, and its positive choice runs addIntern. On success the screen pops back to the intern
 * list, shows the bottom navigation again and logs an analytics event; on failure the manager gets
 * a retry dialog or a generic error.
 */
package com.dortavo.internpro.modules.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentInternAddPreviewBinding
import com.dortavo.internpro.models.User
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
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.message

class InternAddPreviewFragment : Fragment() {

    private var _binding: FragmentInternAddPreviewBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Starts as an empty User and is replaced from the arguments in initializeViews; addIntern
     * sends whatever this holds at that time.
     */
    private var newIntern = User()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInternAddPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    /**
     * Hidden on every resume, so the bottom navigation stays hidden while this screen is shown;
     * only the success path in addIntern shows it again.
     */
    override fun onResume() {
        super.onResume()
        (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
    }

    private fun initializeViews() {
        activity?.title = getString(R.string.intern_details)
        // Replaced only when an arguments bundle exists; otherwise the empty default User is shown
        // and submitted.
        arguments?.let {newIntern = InternAddPreviewFragmentArgs.fromBundle(requireArguments()).newIntern}

        binding.apply {
            tvNote.text = getString(R.string.check_email_while_preview_of_intern, newIntern.email)
            tvName.text = newIntern.name
            tvMobileNumber.text = newIntern.mobileNumber
            tvEmail.text = newIntern.email
            tvGender.text = newIntern.gender
            tvBranchName.text = newIntern.branch
            // Stored dates arrive in the yyyy_MM_dd pattern and are reformatted to d_MMM_yyyy for
            // display; the same conversion is used for both internship dates.
            tvDob.text = DateTimeUtils.getDateTime(newIntern.dob, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
            tvInternShipStartDate.text =
                DateTimeUtils.getDateTime(newIntern.expectedStartDatetime, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
            tvInternShipEndDate.text =
                DateTimeUtils.getDateTime(newIntern.expectedEndDatetime, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)

            bAddIntern.setOnClickListener {
                confirmationDialog()
            }
        }
    }

    private fun confirmationDialog() {
        DialogHelper(requireContext())
            .addTitle(getString(R.string.confirm_email))
            .addMessage(getString(R.string.verify_intern_add_message, newIntern.email))
            .addPositiveButton("Yes")
            .addNegativeButton("No")
            .addClickListener {
                // Only the positive button starts the request; the negative button just closes the
                // dialog.
                if (it.isPositiveButtonClicked()) {
                    addIntern()
                }
            }
            .show()
    }

    private fun addIntern() {
        // The loader covers the request, and the callback hides it first in every outcome.
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().addIntern(newIntern.getHashMap())
        ) { success, response ->
            DefaultLoader.hide()
            // Three outcomes: success with a body, a body that reports failure (its message is
            // shown with a retry), or no body at all (the generic error).
            when {
                (success && response != null) -> {
                    SnackBarHelper(
                        binding.root,
                        getString(R.string.new_intern_added_successfully)
                    ).show()
                    // With inclusive set to false, the stack returns to navigation_intern and
                    // keeps that destination, removing this preview and any screens above it.
                    findNavController().popBackStack(R.id.navigation_intern, false)
                    (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
                    AnalyticsHelper.logEvent(AnalyticsEvent.INTERN_ADDED)
                }
                (response != null) -> {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(response.message)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            // Retry calls addIntern again with the same newIntern, which shows the
                            // loader again and repeats the request.
                            if (it.isPositiveButtonClicked()) addIntern()
                        }
                        .show()
                }
                else -> {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * Has only an Okay button and no listener, so it just closes with no retry.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

}
