/*
 * Shows an intern's PPO status, joining date, PPO reason and remark, and lets RGM and HO_USER
 * users change and submit them, while interns only view them. initializeViews runs first from
 * onViewCreated: it replaces user with the navigation argument and wires the listeners. onStart
 * then fills the fields from user, and runs again whenever the fragment restarts. List dialogs and
 * the date picker write their picks straight into user, so user is the only state the listeners
 * and the submit path share. Submitting validates user, asks for confirmation in the
 * END_INTERNSHIP flow, and sends one setUserActiveStatus request before popping back to the
 * profile screen.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentPpoBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.modules.intern.InternMainActivity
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
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PPOStatus
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable

class PpoFragment : Fragment() {

    private var _binding: FragmentPpoBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Starts empty and is replaced by the navigation argument in initializeViews. The dialog and
     * picker callbacks then edit it in place, and changeInternStatus sends it.
     */
    var user = User()
    /**
     * When it equals "END_INTERNSHIP", the submit button text changes, a confirmation dialog is
     * added and enableStatus is sent as false.
     */
    private var source = "NA"
    /**
     * Chooses the input pattern for dateOfJoining in onStart. A value loaded from arguments is
     * parsed as yyyy_MM_dd_HH_mm_ss, and a value from the picker as yyyy_MM_dd. Once set it stays
     * true for the fragment instance.
     */
    private var joiningDateFromPicker = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPpoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    /**
     * Runs after onViewCreated, so user already holds the arguments. On a restart it reapplies the
     * values picked so far.
     */
    override fun onStart() {
        super.onStart()

        val user = this.user
        val binding = this.binding

        // An intern sees the form only when a PPO status exists. Any role not listed here keeps
        // the visibility set in the layout.
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                if (user.ppoStatus.isValid()) {
                    binding.emptyLay.hide()
                    binding.constraintLay.show()
                } else {
                    binding.emptyLay.show()
                    binding.constraintLay.hide()
                }
            }
            RoleType.RGM.value, RoleType.HO_USER.value -> {
                binding.emptyLay.hide()
                binding.constraintLay.show()
            }
        }


        if (user.ppoStatus.isValid()) binding.tilPpo.editText?.text = user.ppoStatus.toEditable()

        // A blank or unknown status hides both dependent fields.
        when(user.ppoStatus){
            PPOStatus.YES.value->{
                binding.tilJoiningDate.show()
                binding.tilPpoReason.gone()
            }
            PPOStatus.NO.value->{
                binding.tilJoiningDate.gone()
                binding.tilPpoReason.show()
            }
            else->{
                binding.tilJoiningDate.gone()
                binding.tilPpoReason.gone()
            }
        }

        if (user.dateOfJoining.isValid()) binding.tilJoiningDate.editText?.text = DateTimeUtils.getDateTime(user.dateOfJoining,if (joiningDateFromPicker) DateTimeFormat.yyyy_MM_dd else DateTimeFormat.yyyy_MM_dd_HH_mm_ss,DateTimeFormat.d_MMM_yyyy).toEditable()
        if (user.ppoReason.isValid()) binding.tilPpoReason.editText?.text = user.ppoReason.toEditable()
        if (user.remark.isValid()) binding.tilRemark.editText?.text = user.remark.toEditable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        activity?.title = "PPO Details"

        // The spread turns each resource array into the ArrayList that
        // ListDialogFragment.newInstance receives.
        val ppoList = arrayListOf(*resources.getStringArray(R.array.ppo_intern))
        val ppoReasonList = arrayListOf(*resources.getStringArray(R.array.ppo_no_selected_intern))

        // Re-parses the arguments on every view creation, so returning to this screen resets user
        // to the navigation argument.
        arguments?.let {
            user = PpoFragmentArgs.fromBundle(requireArguments()).intern
            source = PpoFragmentArgs.fromBundle(requireArguments()).source
        }

        disableEditable()

        // Keeps a reference to the fragment as the receiver for hideKeyboard(view) inside the
        // listener lambdas.
        val updateLog = this

        val binding = this.binding

        // Clears each validation error set by processInternStatus as soon as the field's text
        // changes.
        binding.tilRemark.editText?.doOnTextChanged { _, _, _, _ ->
            binding.tilRemark.error = null
        }
        binding.tilPpo.editText?.doOnTextChanged { _, _, _, _ ->
            binding.tilPpo.error = null

        }
        binding.tilPpoReason.editText?.doOnTextChanged { _, _, _, _ ->
            binding.tilPpoReason.error = null

        }
        binding.tilJoiningDate.editText?.doOnTextChanged { _, _, _, _ ->
            binding.tilJoiningDate.error = null

        }


        // Clicks by an intern do nothing, because only RGM and HO_USER open the dialog.
        binding.actPpo.setOnClickListener {
            updateLog.hideKeyboard(it)
            when (PrefManager.userRole) {
                RoleType.RGM.value, RoleType.HO_USER.value -> {
                    ListDialogFragment.newInstance(
                        ppoList,
                        object : ListDialogFragment.ListDialogListener {
                            override fun onListSelect(selectedValue: String) {
                                binding.actPpo.setText(selectedValue.toEditable())

                                // Each choice shows the one dependent field it needs and blanks
                                // the other. The blanked value in user is set to "NA", and
                                // changeInternStatus sends that value only if it passes isValid.
                                when(selectedValue){
                                    PPOStatus.YES.value->{
                                        binding.tilJoiningDate.show()
                                        binding.tilPpoReason.gone()
                                        binding.tilPpoReason.editText?.setText("".toEditable())

                                        user.ppoReason = "NA"
                                    }
                                    PPOStatus.NO.value->{
                                        binding.tilJoiningDate.gone()
                                        binding.tilPpoReason.show()
                                        user.dateOfJoining = "NA"
                                        binding.tilJoiningDate.editText?.setText("".toEditable())

                                    }
                                    else-> {
                                        user.ppoReason = "NA"
                                        user.dateOfJoining = "NA"

                                        binding.tilJoiningDate.gone()
                                        binding.tilPpoReason.gone()

                                        binding.tilJoiningDate.editText?.setText("".toEditable())
                                        binding.tilPpoReason.editText?.setText("".toEditable())
                                    }
                                }

                                // Assigned after the branch, so validation and the request see the
                                // new status.
                                user.ppoStatus = selectedValue
                            }
                        }).show(
                        requireParentFragment().childFragmentManager,
                        ""
                    )
                }
            }
        }

        binding.actPpoReason.setOnClickListener {
            updateLog.hideKeyboard(it)
            when (PrefManager.userRole) {
                RoleType.RGM.value, RoleType.HO_USER.value -> {
                    // The pick is stored in user.ppoReason, which is what processInternStatus
                    // checks for the NO case.
                    ListDialogFragment.newInstance(ppoReasonList,
                        object : ListDialogFragment.ListDialogListener {
                            override fun onListSelect(selectedValue: String) {
                                binding.actPpoReason.setText(selectedValue.toEditable())
                                user.ppoReason = selectedValue

                            }
                        }).show(
                        requireParentFragment().childFragmentManager,
                        ""
                    )
                }
            }
        }

        binding.tieJoiningDate.setOnClickListener {
            activity?.hideKeyboard()
            when (PrefManager.userRole) {
                RoleType.RGM.value, RoleType.HO_USER.value -> {
                    // The result is passed as the picker's minimum date, so a joining date earlier
                    // than that value cannot be chosen.
                    val minRange =
                        DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, 0)
                    DateTimeUtils.openDatePicker(
                        requireActivity(),
                        shouldSetMinDate = true,
                        minDate = minRange
                    ) {
                        // The picker returns a yyyy_MM_dd string, which is stored unformatted.
                        // Setting the flag here makes onStart parse it with the same pattern.
                        user.dateOfJoining = it
                        joiningDateFromPicker = true
                        binding.tilJoiningDate.editText?.text =
                            DateTimeUtils.getDateTime(it,DateTimeFormat.yyyy_MM_dd,DateTimeFormat.d_MMM_yyyy).toEditable()
                    }
                }
            }
        }
        binding.submitBtn.setOnClickListener {
            processInternStatus()
        }
        // The label is fixed once per view creation, from source.
        binding.submitBtn.text = if (source == "END_INTERNSHIP") getString(R.string.endInternship) else getString(R.string.update)

    }

    /**
     * Interns get no submit button, and the remark box takes clicks but not focus, so it cannot be
     * typed into.
     */
    private fun disableEditable() {
        if (PrefManager.userRole == RoleType.INTERN.value) {
            binding.submitBtn.gone()
            binding.etRemark.isFocusable = false
            binding.etRemark.isClickable = true
        }
    }

    /**
     * Checks stop at the first failure: a missing status, then a YES status whose joining-date
     * text is blank, then a NO status without a valid reason. The YES check reads the field's text
     * rather than user.dateOfJoining.
     */
    private fun processInternStatus() {
        val binding = this.binding
        when {
            !user.ppoStatus.isValid() -> {
                binding.tilPpo.error =
                    getString(R.string.please_select_ppo_status)
                return
            }
            user.ppoStatus == PPOStatus.YES.value -> {
                if (binding.tilJoiningDate.editText?.text.toString().trim().isEmpty()) {
                    binding.tilJoiningDate.error =
                        getString(R.string.please_enter_a_valid_date_of_joining)
                    return
                }
            }
            user.ppoStatus == PPOStatus.NO.value -> {
                if (!user.ppoReason.isValid()) {
                    binding.tilPpoReason.error =
                        getString(R.string.please_select_ppo_reason)
                    return
                }
            }
        }

        // A blank remark leaves the earlier user.remark in place, so clearing the box does not
        // erase the stored remark.
        val remark = binding.tilRemark.editText?.text?.toString()?.trim()
        if (!remark.isNullOrEmpty()) user.remark = remark

        if (source == "END_INTERNSHIP"){
            showPop()
        } else {
            changeInternStatus()
        }

    }

    /**
     * Only the positive button continues. The analytics event is logged right after the request
     * starts, before its result is known.
     */
    private fun showPop() {
        DialogHelper(requireContext())
            .addTitle("Hi There!")
            .addMessage(resources.getString(R.string.end_internship_message))
            .addPositiveButton("Yes")
            .addNegativeButton("No")
            .addClickListener { which ->
                if (which.isPositiveButtonClicked()) {
                    changeInternStatus()
                    AnalyticsHelper.logEvent(AnalyticsEvent.CHANGE_INTERN_STATUS)
                }
            }
            .show()
    }

    /**
     * Builds the request body from user. dateOfJoining and ppoReason are added only when they pass
     * isValid, while remark and ppoStatus are always sent.
     */
    private fun changeInternStatus() {
        DefaultLoader.show(requireActivity())
        val map = HashMap<String, Any?>()
        map["internId"] = user.id
        // Ending the internship always sends enableStatus as false; otherwise the intern's current
        // flag is sent unchanged.
        if (source == "END_INTERNSHIP"){
            map["enableStatus"] = false
        } else {
            map["enableStatus"] = user.isEnabled
        }
        map["remark"] = user.remark
        map["ppoStatus"] = user.ppoStatus
        if (user.dateOfJoining.isValid()) {
            map["dateOfJoining"] = user.dateOfJoining
        }
        if (user.ppoReason.isValid()) {
            map["ppoReason"] = user.ppoReason
        }


        NetworkingUtils.commonApiHelper(
            ApiService.create().setUserActiveStatus(map)
        ) { success, body ->
            DefaultLoader.hide()
            // The loader is hidden first. If the view was destroyed while the request ran, the
            // callback stops before touching binding or navigation.
            if (_binding == null) return@commonApiHelper
            if (success && body != null) {
                // Pops back to profileFragment and keeps it on the stack.
                findNavController().popBackStack(R.id.profileFragment, false)
                SnackBarHelper(binding.root, "Status updated successfully").show()
            } else {
                // A failure with a body shows that body's message; a failure without one shows the
                // default error dialog.
                if (body != null) {
                    DialogHelper(this.requireContext())
                        .addTitle(OOPS)
                        .addMessage(body.getMessage())
                        .addPositiveButton("Okay")
                        .show()
                } else showDefaultErrorDialog()
            }
        }
    }

    private fun showDefaultErrorDialog() {
        DialogHelper(this.requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    /**
     * Casts the host activity by role, so the fragment must be hosted by the activity matching
     * PrefManager.userRole or the cast throws. Called from onResume so the bar stays hidden on
     * every return.
     */
    private fun hideBottomNavigation() {
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> (activity as InternMainActivity).setBottomNavigationVisibility(
                View.GONE
            )
            RoleType.RGM.value, RoleType.HO_USER.value -> (activity as ManagerMainActivity).setBottomNavigationVisibility(
                View.GONE
            )
        }
    }
}
