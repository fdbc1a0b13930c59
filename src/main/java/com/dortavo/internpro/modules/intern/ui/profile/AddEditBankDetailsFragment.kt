/*
 * Lets a user enter or edit a bank account with a proof photo and send it to the server.
 * onViewCreated calls initializeViews, which copies the navigation argument into bankAccount,
 * fills the fields, wires listeners, shows any reject reasons and starts loading bank names. A
 * photo comes from openPhotoOptionView, then a CAMERA permission check in onAddImageOptionPressed,
 * then the picker launch, and the getResult callback stores it in bankAccount.fileData. On submit,
 * processBankData checks fields in a fixed order and stops at the first failure, then addBank
 * posts bankAccount. The dialogs, picker and checks all write to the one shared bankAccount.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentAddEditBankDetailsBinding
import com.dortavo.internpro.models.BankAccount
import com.dortavo.internpro.models.BankName
import com.dortavo.internpro.modules.common.BankListDialogFragment
import com.dortavo.internpro.modules.common.ListDialogFragment
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.intern.ui.expense.AddEditExpenseFragment
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.ImagePickerActivity
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidData
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable
import com.dortavo.internpro.utils.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONArray
import org.json.JSONObject

class AddEditBankDetailsFragment : Fragment() {

    private var _binding: FragmentAddEditBankDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window, for
     * example from a network callback after the view is gone, throws a NullPointerException
     * because of the `!!`.
     */
    private val binding get() = _binding!!

    private var photoOptionFragment: PhotoOptionsFragment? = null
    /**
     * Replaced in initializeViews when navigation arguments exist, so in edit mode it starts as
     * the passed account, not as an empty one.
     */
    var bankAccount = BankAccount()
    private val bankNameList = ArrayList<BankName>()
    /**
     * Holds the last confirm-number input that passed the length check. The comparison in
     * processBankData uses this field, so the "NA" default fails against any real account number.
     */
    private var confirmAccNumber = "NA"

    /**
     * Registered when the fragment is built, because the Activity Result API needs registration
     * before the fragment is created. Both the image picker and the app-settings screen are
     * launched through it. Only a RESULT_OK result is handled, and the image work runs only when a
     * "path" Uri extra is present.
     */
    private val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data == null) {
                activity?.let { context ->
                    context.toast(resources.getString(R.string.string_unable_to_pick_image))
                }
                return@registerForActivityResult
            }
            // API 33 added the typed getParcelableExtra overload. Older releases fall back to the
            // deprecated untyped call.
            val path = if (Build.VERSION.SDK_INT >= 33) {
                result.data?.getParcelableExtra("path", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Uri>("path")
            }
            if (path != null) {
                DeviceUtils.getDownsizedBitmap(requireContext(), path, 35)
                binding.buttonAddIcon.gone()
                binding.ivImage.show()
                binding.ivEdit.show()
                // The encoded image in fileData is what processBankData checks and what addBank
                // sends. Setting it is what lets a submit pass the photo checks.
                bankAccount.fileData = DeviceUtils.encoder(this.requireContext(), path)
                ImageUtils.loadImageWithoutCache(
                    requireContext(),
                    path.toString(), binding.ivImage, R.drawable.ic_add
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditBankDetailsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        if (arguments != null) {
            // Safe Args parse of the bundle. It replaces the default BankAccount, so the later
            // field and image fills reflect the account being edited.
            bankAccount = AddEditBankDetailsFragmentArgs.fromBundle(requireArguments()).bankAccount
        }

        // Runs before the text watchers are added, so filling the fields does not trigger those
        // listeners.
        populateBankDetails()
        val accountTypeList = arrayListOf(
            *resources.getStringArray(R.array.bank_account_type_array)
        )


        activity?.title = "Add Bank Details"
        binding.apply {

            // Each watcher clears its layout's error as soon as the user types. The errors
            // themselves are set only in processBankData, so a fixed field stops showing its
            // message right away.
            tnlNameOnAccount.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tnlNameOnAccount.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            tnlAccountNumber.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tnlAccountNumber.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            tnlConfirmAccNumber.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tnlConfirmAccNumber.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            tnlIfsc.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tnlIfsc.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            tilAccountType.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilAccountType.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            tnlBankName.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tnlBankName.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // bankNameList is filled later by the async getBankNames call. A tap before that
            // response arrives may open the dialog with no banks in it. Choosing a bank writes
            // both the field text and bankAccount.bankName.
            tieBankName.setOnClickListener {
                hideKeyboard(it)
                val dialog = BankListDialogFragment.newInstance(
                    bankNameList,
                    object : BankListDialogFragment.BankDialogListener {
                        override fun onBankSelect(bank: BankName) {
                            tieBankName.setText(bank.name.toEditable())
                            bankAccount.bankName = bank.name
                        }
                    })
                // Shown on the parent fragment's child manager with an empty tag, so this fragment
                // must have a parent fragment, or requireParentFragment throws.
                dialog.show(requireParentFragment().childFragmentManager, "")
            }

            tieAccountType.setOnClickListener {
                hideKeyboard(it)
                // Choices come from the bank_account_type_array resource. The field has no other
                // input path, so bankAccount.accountType is set only here or from the navigation
                // argument.
                val dialog = ListDialogFragment.newInstance(
                    accountTypeList,
                    object : ListDialogFragment.ListDialogListener {
                        override fun onListSelect(selectedValue: String) {
                            tieAccountType.setText(selectedValue.toEditable())
                            bankAccount.accountType = selectedValue
                        }
                    })
                dialog.show(requireParentFragment().childFragmentManager, "")
            }

            cardBankImage.setOnClickListener {
                openPhotoOptionView()
            }

            ivEdit.setOnClickListener {
                openPhotoOptionView()
            }

            bAddBank.setOnClickListener {
                processBankData()
            }

            // rejectReason is parsed as a JSON array of strings, and each entry is put on its own
            // line with a trailing newline. For example, ["Blurry photo","Wrong IFSC"] becomes
            // "Blurry photo\nWrong IFSC\n". A value that is not a JSON array makes the JSONArray
            // constructor throw a JSONException.
            if (bankAccount.rejectReason.isValidData()) {
                rejectReason.show()
                val str = JSONArray(bankAccount.rejectReason)
                val sb = StringBuilder()
                for (i in 0 until str.length()) {
                    sb.append(str.getString(i))
                    sb.append("\n")
                }
                rejectReason.text = sb
            }
        }
        getBankNames()
    }

    private fun openPhotoOptionView() {
        // Any option string other than exactly "camera" or "gallery" only prints a message, and no
        // picker opens.
        photoOptionFragment = PhotoOptionsFragment.newInstance("Bank account picture", object : PhotoOptionsFragment.OnCompleteListener {
            override fun onComplete(option: String) {
                if (option == "camera")
                    onAddImageOptionPressed(true)
                else if (option == "gallery")
                    onAddImageOptionPressed(false)
                else
                    print("No option selected for picking photo!")
            }
        })
        // Shown on the activity's manager, tagged with the simple name of AddEditExpenseFragment.
        photoOptionFragment?.show(
            requireActivity().supportFragmentManager,
            AddEditExpenseFragment::class.simpleName
        )
    }

    /**
     * Shows the loader and fetches the bank list. Each entry in the "bankDetails" array is
     * converted through Gson into a BankName and appended to bankNameList. On failure or a null
     * body, a non-cancelable dialog offers Retry, which calls this method again, or Cancel, which
     * pops this screen off the back stack.
     */
    private fun getBankNames() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(ApiService.create().getBanksName()) { isSuccess: Boolean, response: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                val data = response.getJSONArray("bankDetails")
                for (i in 0 until data.length()) {
                    bankNameList.add(
                        Gson().fromJson(
                            data.getJSONObject(i).toString(), BankName::class.java
                        )
                    )
                }
            } else {
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            getBankNames()
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                    .show()
            }
        }
    }

    private fun processBankData() {
        hideKeyboard(view)
        val userDisplayRoleCode = PrefManager.userRole

        // An intern always submits for their own stored user id. For RGM and HO users, the userId
        // already on bankAccount, normally from the navigation argument, is kept as it is.
        if (userDisplayRoleCode == RoleType.INTERN.value) {
            bankAccount.userId = PrefManager.userId
        } else if (userDisplayRoleCode == RoleType.RGM.value || userDisplayRoleCode == RoleType.HO_USER.value) {
            bankAccount.userId = bankAccount.userId
        }

        // Checks run in order: name, account number, confirm number, match, IFSC, account type,
        // bank name, then photo. The first failure sets an error or shows a snackbar and returns,
        // so later fields are not checked and addBank is not reached. If a layout has no EditText,
        // its check is skipped and bankAccount keeps its earlier value.
        binding.let {
            val name = it.tnlNameOnAccount.editText?.text?.toString()?.trim()
            if (name != null) {
                if (name.length > 0) {
                    bankAccount.accountName = name
                } else {
                    it.tnlNameOnAccount.error = "Please enter a valid Name"
                    return
                }
            }

            val accountNumber = it.tnlAccountNumber.editText?.text?.toString()?.trim()
            if (accountNumber != null) {
                // Needs at least 9 characters after trimming. For example, "12345678" (8) fails
                // and "123456789" (9) passes.
                if (accountNumber.length > 0 && accountNumber.length > 8) {
                    bankAccount.accountNumber = accountNumber
                } else {
                    it.tnlAccountNumber.error = "Please enter a valid Account number"
                    return
                }
            }

            val confirmAccountNumber = it.tnlConfirmAccNumber.editText?.text?.toString()?.trim()
            if (confirmAccountNumber != null) {
                if (confirmAccountNumber.length > 0 && confirmAccountNumber.length > 8) {
                    confirmAccNumber = confirmAccountNumber
                } else {
                    it.tnlConfirmAccNumber.error = "Please enter a valid Confirm Account number"
                    return
                }
            }

            // Compares the stored confirm value with the account number just saved. A mismatch
            // such as "123456789" vs "123456780" blocks the submit.
            if (confirmAccNumber != bankAccount.accountNumber) {
                it.tnlConfirmAccNumber.error = "Account number does not match"
                return
            }

            val ifsc = it.tnlIfsc.editText?.text?.toString()?.trim()
            if (ifsc != null) {
                // IFSC must be exactly 11 characters after trimming. Only the length is checked,
                // not the content.
                if (ifsc.length > 0 && ifsc.length == 11) {
                    bankAccount.ifsc = ifsc
                } else {
                    it.tnlIfsc.error = "Please enter valid ifsc"
                    return
                }
            }

            // Checked on bankAccount rather than on the field text, because account type only
            // arrives through the selection dialog or the argument.
            if (!bankAccount.accountType.isValid()) {
                it.tilAccountType.error = "Please select a account type"
                return
            }

            val bankName = it.tnlBankName.editText?.text?.toString()?.trim()
            if (bankName != null) {
                if (bankName.length > 0) {
                    bankAccount.bankName = bankName
                } else {
                    it.tnlBankName.error = "Please enter valid bank name"
                    return
                }
            }

            // An account that already has an uploaded attachment but no newly picked image is
            // rejected. So editing always needs a fresh proof photo, even when the old one is
            // shown.
            if (bankAccount.attachment.publicUrl.isValidData() && !bankAccount.fileData.isValidData()) {
                SnackBarHelper(binding.root, "Please add new bank proof photo!").show()
                return
            }

            // For a new account, fileData is set only by the picker callback, so a submit without
            // picking a photo stops here.
            if (!bankAccount.fileData.isValidData()) {
                SnackBarHelper(binding.root, "Please add bank proof photo!").show()
                return
            }

            addBank()
        }
    }

    /**
     * Sends bankAccount.getHashMap() with the loader shown. On success it shows a snackbar,
     * navigates up and logs BANK_ADDED. On failure with a body, it shows the server message, and
     * Retry resubmits the same bankAccount. A null body gets the generic error dialog.
     */
    private fun addBank() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(ApiService.create().addBankDetails(bankAccount.getHashMap())) { isSuccess: Boolean, response: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                SnackBarHelper(binding.root, "Bank added successfully!").show()
                findNavController().navigateUp()
                AnalyticsHelper.logEvent(AnalyticsEvent.BANK_ADDED)
            } else {
                response?.let {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(response.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) {
                                addBank()
                            }
                        }.show()
                } ?: kotlin.run {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * Fallback for a failed add call with no response body. It has a single dismiss button and no
     * retry.
     */
    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    /**
     * A valid account number is taken as the sign that an existing account is being edited. The
     * text fields are filled only then, and the confirm field is left empty so the user has to
     * retype the number.
     */
    private fun populateBankDetails() {
        binding.apply {
            bankAccount.apply {
                if (accountNumber.isValid()) {
                    tnlNameOnAccount.editText?.setText(accountName.toEditable())
                    tnlAccountNumber.editText?.setText(accountNumber.toEditable())
                    tnlBankName.editText?.setText(bankName.toEditable())
                    tilAccountType.editText?.setText(accountType.toEditable())
                    tnlIfsc.editText?.setText(ifsc.toEditable())
                }
                // An existing attachment is shown as the current image, but fileData stays empty,
                // which is why processBankData asks for a new photo.
                if (attachment.publicUrl.isValidData()) {
                    buttonAddIcon.gone()
                    ivImage.show()
                    ivEdit.show()
                    val imagePath = ImageUtils.getImagePathFor(bankAccount.attachment.publicUrl)
                    ImageUtils.loadImageWithPlaceholder(
                        appInstance, imagePath, binding.ivImage
                    )
                }
            }
        }
    }

    /**
     * Chooses the host activity type from the stored role and hides its bottom navigation. It runs
     * on every resume, so the bar is hidden again after returning from the picker or from
     * settings. For any other role nothing is changed. If the host is not the activity matching
     * the role, the cast throws a ClassCastException.
     */
    private fun hideBottomNavigation() {
        val isFrom = PrefManager.userRole
        if (isFrom == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        } else if (isFrom == RoleType.RGM.value || isFrom == RoleType.HO_USER.value) {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }

    /**
     * Asks for CAMERA permission before either picker opens. Only when every requested permission
     * is granted is the camera or gallery picker launched. If any permission is permanently
     * denied, the settings dialog is shown instead, because the system will no longer show the
     * prompt.
     */
    private fun onAddImageOptionPressed(fromCamera: Boolean) {
        Dexter.withActivity(activity)
            .withPermissions(
                android.Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (fromCamera) launchCameraIntent() else launchGalleryIntent()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>,
                    token: PermissionToken
                ) {
                    // Goes straight on to the system prompt without showing a rationale of its
                    // own.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Go to settings cancels the dialog and opens the app's system details page. Cancel only
     * closes the dialog.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // The page is found by a "package:" URI built from the host activity's package name. It is
        // launched through getResult, and its result is ignored unless it comes back RESULT_OK
        // with a "path" extra.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.setData(uri)
        getResult.launch(intent)
    }

    /**
     * Same extras as launchGalleryIntent except image_picker_option, which is 0 here and 1 there.
     * The picked image comes back through getResult.
     */
    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        intent.putExtra("skip_crop", true)
        getResult.launch(intent)
    }

    /**
     * Uses picker option 1. Cropping is skipped through the skip_crop flag, as in the camera
     * launch.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        intent.putExtra("skip_crop", true)
        getResult.launch(intent)
    }
}
