/*
 * Lets an intern create an expense with amount, date, type, description and a bill photo, and lets
 * RGM or head-office users open an existing expense from navigation arguments and approve or
 * reject it. onViewCreated wires every listener once; onResume then hides the bottom navigation
 * for interns or fills the read-only fields for reviewers. The `expense` object is the shared
 * state: the date picker, type list and image-picker callback write into it, and
 * processConveyanceData validates it before addConveyance posts it. Status changes go from the
 * approve button or the rejection sheet, through a yes/no confirmation, to changeStatus.
 */
package com.dortavo.internpro.modules.intern.ui.expense

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentAddConveyanceBinding
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.intern.ui.profile.PhotoOptionsFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.ConveyanceStatus
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ExpenseType
import com.dortavo.internpro.utils.ImagePickerActivity
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable
import com.dortavo.internpro.utils.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import org.json.JSONObject

class AddEditExpenseFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; `binding` throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentAddConveyanceBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Interns start with an empty Expense that the form fills in. For RGM and HO users,
     * initializeViews replaces it with the expense passed in the navigation arguments.
     */
    var expense = Expense()
    private var photoOptionFragment: PhotoOptionsFragment? = null
    /**
     * Starts as "NA" and is overwritten only by a non-empty rejection text. The last entered value
     * therefore stays in place if the rejection sheet is opened again.
     */
    private var reason :String = "NA"

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. The camera, gallery and app-settings launches all share
     * this one callback.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri: Uri?
                if (it.data == null) {
                    activity?.toast(resources.getString(R.string.string_unable_to_pick_image))
                    return@registerForActivityResult
                }
                // The picker returns a Uri extra named "path", whose path is used as a local file
                // path. On success the add button gives way to the preview and edit icon. The file
                // is encoded into expense.fileData, which processConveyanceData requires before
                // submitting, and the preview is loaded into ivBillImage.
                uri = it.data?.getParcelableExtra("path")
                uri?.let { urii ->
                    DeviceUtils.getDownsizedBitmap(filPath = urii.path!!, 35).run {
                        binding.buttonAddIcon.gone()
                        binding.ivBillImage.show()
                        binding.ivEdit.show()
                    }
                    expense.fileData = DeviceUtils.encoder(urii.path!!)
                    ImageUtils.loadImageWithoutCache(
                        requireContext(),
                        urii.path!!,
                        binding.ivBillImage,
                        R.drawable.ic_add
                    )
                }

            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentAddConveyanceBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may still
        // live on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so reviewer fields are refilled from `expense` each time. Roles
        // other than these three do nothing here. The intern branch assumes the host activity is
        // InternMainActivity.
        when(PrefManager.userRole){
            RoleType.INTERN.value -> {
                (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
            }
            RoleType.RGM.value, RoleType.HO_USER.value -> {
                populatedConveyanceDetails()
            }
        }

    }

    /**
     * Copies amount, remark and bill date straight from `expense` into the fields. The
     * approve/reject buttons appear only for PENDING; APPROVED and REJECTED hide them, and any
     * other status leaves their visibility as it was. Submit is always hidden, because reviewers
     * only change status.
     */
    private fun populatedConveyanceDetails() {
        binding.tnlBillAmount.editText?.setText(expense.billAmount.toEditable())
        binding.tnlBillDescription.editText?.setText(expense.remark.toEditable())
        binding.tieBillDate.setText(expense.billDate.toEditable())
        when(expense.expenseStatus){
            ConveyanceStatus.APPROVED.value -> {
                binding.statusButton.gone()
            }
            ConveyanceStatus.REJECTED.value -> {
                binding.statusButton.gone()
            }
            ConveyanceStatus.PENDING.value -> {
                binding.statusButton.show()
            }
        }
        binding.bSubmitConveyance.hide()
    }

    private fun initializeViews() {
        // The expense is replaced only when arguments exist and the role is RGM or HO user. The
        // `!!` requires the navigation argument to carry a non-null expense.
        arguments?.let {
            when(PrefManager.userRole){
                RoleType.RGM.value, RoleType.HO_USER.value  -> {
                    expense = AddEditExpenseFragmentArgs.fromBundle(requireArguments()).expense!!
                }
            }
        }

        // The display strings from R.array.expense feed the type picker. A selection is then
        // matched against each ExpenseType.displayText to get the value that is stored.
        val statesArray = resources.getStringArray(R.array.expense)
        val data = ArrayList(statesArray.toList())

        // Each watcher clears its field's error on the first edit, so errors set by
        // processConveyanceData disappear once the user changes the text.
        binding.tnlBillAmount.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tnlBillAmount.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tilBillDate.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilBillDate.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tilExpenseType.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilExpenseType.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tnlBillDescription.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tnlBillDescription.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tieBillDate.setOnClickListener {
            activity?.hideKeyboard()
            // The picker opens on the date in the field, converted from dd_MM_yyyy_slash to
            // yyyy_MM_dd, or on today's date (0 years adjusted) when the field is not valid.
            val cal = DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, 0)
            val selectedDate = if (binding.tilBillDate.editText?.text.toString()
                    .isValid()
            ) DateTimeUtils.getDateTime(
                binding.tilBillDate.editText?.text.toString(),
                DateTimeFormat.dd_MM_yyyy_slash,
                DateTimeFormat.yyyy_MM_dd
            )
            else cal

            DateTimeUtils.openDatePicker(
                requireActivity(),
                selectedDate,
                shouldSetMaxDate = true
            ) { date ->
                expense.billDate = date
                // expense.billDate keeps the yyyy_MM_dd string sent to the server, while the field
                // shows the same date reformatted to dd_MM_yyyy_slash.
                binding.tilBillDate.editText?.text = DateTimeUtils.getDateTime(
                    date,
                    DateTimeFormat.yyyy_MM_dd,
                    DateTimeFormat.dd_MM_yyyy_slash
                ).toEditable()
            }
        }

        // The list dialog is shown on the parent fragment's child fragment manager, so
        // requireParentFragment throws if this fragment has no parent.
        binding.actvExpenseType.setOnClickListener { view ->
            hideKeyboard(view)
            val dialog = ListDialogFragment.newInstance(data, object : ListDialogFragment.ListDialogListener {
                override fun onListSelect(selectedValue: String) {
                    binding.actvExpenseType.setText(selectedValue.toEditable())

                    // A selected text that matches none of the four display texts still appears in
                    // the field but leaves expense.expenseType unchanged.
                    when (selectedValue) {
                        ExpenseType.TRAVEL.displayText -> {
                            expense.expenseType = ExpenseType.TRAVEL.value
                        }
                        ExpenseType.MEAL.displayText -> {
                            expense.expenseType = ExpenseType.MEAL.value
                        }
                        ExpenseType.FUEL.displayText -> {
                            expense.expenseType = ExpenseType.FUEL.value
                        }
                        ExpenseType.OTHER.displayText -> {
                            expense.expenseType = ExpenseType.OTHER.value
                        }
                    }


                }
            })
            dialog.show(requireParentFragment().childFragmentManager, "")
        }

        // Rejection first asks for a reason in a bottom sheet; approval goes straight to the
        // confirmation dialog.
        binding.rejectedButton.setOnClickListener {
            bottomPop()
        }
        binding.approvedButton.setOnClickListener {
            // Approval always sends "NA" as the reason.
            openConfirmDialog(ConveyanceStatus.APPROVED,"NA")
        }

        binding.cardBillImage.setOnClickListener {
            openPhotoOptionView()
        }

        binding.ivEdit.setOnClickListener {
            openPhotoOptionView()
        }

        binding.bSubmitConveyance.setOnClickListener {
            processConveyanceData()
        }
    }

    /**
     * The sheet is not cancelable, so only the close icon or a valid OK dismisses it.
     */
    private fun bottomPop() {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.bill_reject_reason_dialog, null)
        val cross = view.findViewById<ImageView>(R.id.ivClose)
        val okay = view.findViewById<Button>(R.id.bOkay)
        cross.setOnClickListener {
            dialog.dismiss()
        }
        okay.setOnClickListener {
            // A non-empty trimmed entry replaces reason and opens the confirm dialog. An empty one
            // sets an error and keeps the sheet open.
            view.findViewById<TextInputLayout>(R.id.tnlBillRejectReason).editText?.text?.toString()?.trim()?.let {
                if(it.isNotEmpty()){
                    reason = it
                }
                else {
                    view.findViewById<TextInputLayout>(R.id.tnlBillRejectReason).error = "Please enter a rejection reason"
                    return@setOnClickListener
                }
            }
            // If the edit text or its text is null, the let block above is skipped, and the
            // current reason (initially "NA") is sent.
            openConfirmDialog(ConveyanceStatus.REJECTED,reason)
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The status value is the title and its displayText is the message. Only the positive button
     * leads to changeStatus; "No" just closes the dialog.
     */
    private fun openConfirmDialog(status: ConveyanceStatus, reason: String) {
        DialogHelper(requireContext())
            .addTitle(status.value)
            .addMessage(status.displayText)
            .addPositiveButton("Yes")
            .addNegativeButton("No")
            .addClickListener { res ->
                if (res.isPositiveButtonClicked())
                    changeStatus(status.value,reason)
            }.show()
    }

    /**
     * Sends the expense id, new status and reason as a string map; the loader stays up until the
     * callback runs.
     */
    private fun changeStatus(value: String, reason: String) {
        DefaultLoader.show(requireActivity())
        val hashMap = HashMap<String,String?>()
        hashMap["id"] = expense.id
        hashMap["status"] = value
        hashMap["rejectReason"] = reason
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().setInternConveyanceStatus(hashMap)) { b: Boolean, Object: JSONObject? ->
            DefaultLoader.hide()
            // Success needs both the flag and a JSON body. It pops back to
            // listOfInternConveyanceFragment, keeping that screen because inclusive is false, and
            // sets shouldRefreshDashboard so the dashboard reloads.
            if(b && Object != null){
                findNavController().popBackStack(R.id.listOfInternConveyanceFragment, false)
                SnackBarHelper(binding.root,"Status updated successfully!").show()
                PrefManager.shouldRefreshDashboard = true
            }
            else {
                // A failure with a body shows the server's message. A failure with no body falls
                // back to the default error dialog.
                if(Object != null){
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(Object.getMessage())
                        .addPositiveButton("Okay")
                        .show()
                }
                if(Object == null)
                    showDefaultErrorDialog()
            }
        }
    }

    /**
     * Checks run in order and return at the first failure, so only one error shows at a time:
     * amount, date, photo, then the type default.
     */
    private fun processConveyanceData() {
        hideKeyboard(view)
        // Validations
        binding.tnlBillAmount.editText?.text?.toString()?.trim()?.let {
            if(it.isEmpty()){
                binding.tnlBillAmount.error = "Please enter bill amount"
                return
            }
            else {
                // The amount is stored as the trimmed text; the layout is what restricts its
                // input.
                expense.billAmount = it
            }
        }

        // The date is only checked for being non-empty. The value itself was already written to
        // expense.billDate by the picker callback.
        binding.tilBillDate.editText?.text?.toString()?.trim()?.let {
            if(it.isEmpty()){
                binding.tilBillDate.error = "Please enter a valid Date of bill"
                return
            }
        }

        var ownerDescription : String? = null
        // The description is optional; an empty trimmed string is stored as the remark. If the
        // edit text is null, remark keeps its earlier value.
        binding. tnlBillDescription.editText?.text?.let {
            ownerDescription = it.toString().trim()
        }
        ownerDescription?.let {
            expense.remark = it
        }

        // fileData is filled only by the image-picker callback, so submitting without picking a
        // photo stops here.
        if(!expense.fileData.isValid()){
            SnackBarHelper(binding.root,"Please select bill photo!").show()
            return
        }

        // When no type was picked in the list, the expense is sent as FUEL.
        if (!expense.expenseType.isValid())
            expense.expenseType = ExpenseType.FUEL.value
        addConveyance()
    }

    /**
     * Posts expense.getHashMap() with whatever the form has written into `expense`.
     */
    fun addConveyance(){
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().addConveyance(expense.getHashMap())) { b: Boolean, Object: JSONObject? ->
            DefaultLoader.hide()
            // On success, it shows a snackbar, returns to the list screen, logs ADD_CONVEYANCE and
            // flags the dashboard for refresh.
            if(b && Object != null){
                SnackBarHelper(binding.root,"Conveyance added successfully!").show()
                findNavController().popBackStack(R.id.listOfInternConveyanceFragment, false)
                AnalyticsHelper.logEvent(AnalyticsEvent.ADD_CONVEYANCE)
                PrefManager.shouldRefreshDashboard = true
            }
            else {
                if(Object != null){
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(Object.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {res ->
                            if(res.isPositiveButtonClicked())
                                // Retry resends the same `expense` without running the validations
                                // again.
                                addConveyance()
                        }
                        .show()
                }
                if(Object == null)
                    showDefaultErrorDialog()
            }
        }
    }

    /**
     * Used whenever a request fails without a JSON body.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    /**
     * "camera" and "gallery" map to the two launch paths; any other option is only printed. The
     * sheet is stored in photoOptionFragment and shown on the activity's fragment manager, with
     * this class's simple name as the tag.
     */
    private fun openPhotoOptionView() {
        photoOptionFragment = PhotoOptionsFragment.newInstance("Bill picture", object : PhotoOptionsFragment.OnCompleteListener {
                override fun onComplete(option: String) {
                    if (option == "camera") {
                        onAddImageOptionPressed(true)
                    } else if (option == "gallery") {
                        onAddImageOptionPressed(false)
                    } else print("No option selected for picking photo!")

                }
            }
        )
        photoOptionFragment!!.show(requireActivity().supportFragmentManager, AddEditExpenseFragment::class.simpleName)
    }

    /**
     * Both the camera and gallery paths request only the CAMERA permission before launching.
     */
    private fun onAddImageOptionPressed(fromCamera: Boolean) {
        Dexter.withActivity(activity)
            .withPermissions(android.Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The two checks are independent: a full grant launches the picker, and any
                    // permanent denial opens the settings prompt.
                    if (report.areAllPermissionsGranted()) {
                        if (fromCamera)
                            launchCameraIntent()
                        else {
                            launchGalleryIntent()
                        }
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                // The request continues without showing any rationale.
                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Offered only after a permanent denial. "Go to settings" closes the dialog and opens this
     * app's details page.
     */
    fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Targets this app's package. The page is launched through getResult, so its result
        // reaches the image callback, which acts only on RESULT_OK.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        getResult.launch(intent)
    }

    /**
     * Opens ImagePickerActivity with image_picker_option 0. This is the only extra that differs
     * from launchGalleryIntent, which passes 1.
     */
    fun launchCameraIntent() {
        val intent = Intent(activity as Context?, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        // The aspect ratio is locked at 1:1.
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        // The picked file comes back to the getResult callback as the "path" extra.
        getResult.launch(intent)
    }

    fun launchGalleryIntent() {
        val intent = Intent(activity as Context?, ImagePickerActivity::class.java)
        // Same extras as launchCameraIntent except image_picker_option, which is 1 here.
        intent.putExtra("image_picker_option", 1)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        // Uses the same callback as the camera path, so a gallery pick fills fileData and the
        // preview in the same way.
        getResult.launch(intent)
    }
}
