/*
 * Shows and edits the Aadhaar and PAN KYC documents passed in through navigation arguments, then
 * submits them to the server. initializeViews reads the KYCDocumentList argument, wires the text
 * watchers and buttons and shows any reject reasons. populateKycData then copies the documents
 * into the fields, and for RGM and HO_USER users adopts them as aadhaarDocument and panDocument. A
 * PAN photo comes from ImagePickerActivity, after a camera permission check, through the getResult
 * launcher, which encodes it into panDocument.fileData. processKycData validates the fields, fills
 * arrayList and calls addKYC, which posts the list and navigates up on success.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.app.Activity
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentAddEditKycDetailsBinding
import com.dortavo.internpro.models.KYCDocument
import com.dortavo.internpro.models.KYCDocumentList
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.intern.ui.expense.AddEditExpenseFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ImagePickerActivity
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isValidData
import com.dortavo.internpro.utils.isValidPanCardNo
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toEditable
import com.dortavo.internpro.utils.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONArray

class AddEditKycDetailsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding reads it with !!, so any read
     * outside that window throws a NullPointerException.
     */
    private var _binding: FragmentAddEditKycDetailsBinding? = null
    private var photoOptionFragment: PhotoOptionsFragment? = null
    /**
     * For INTERN users these stay fresh KYCDocument objects filled only from the form in
     * processKycData; for RGM and HO_USER users populateKycData replaces them with the loaded
     * documents, so edits change those objects in place, keeping their userId and other fields.
     */
    var aadhaarDocument = KYCDocument()
    var panDocument = KYCDocument()
    /**
     * Rebuilt on each accepted submit from whichever of the two documents has a valid number;
     * addKYC sends it as kycDetails, and Retry resends it as it stands.
     */
    private val arrayList = arrayListOf<KYCDocument>()
    /**
     * Replaced from the navigation arguments in initializeViews; the picker callback also edits
     * the PAN entry's attachment URL inside it.
     */
    private var kYCDocumentList: KYCDocumentList = KYCDocumentList()
    /**
     * Holds the stored PAN photo URL once populateKycData finds one; "NA" is what this file writes
     * when there is no stored photo to keep.
     */
    private var panImageUrl = "NA"

    private val binding get() = _binding!!

    /**
     * The picker's reply is read through the typed getParcelableExtra overload on API 33 and
     * above, and the older overload below; it must carry the image Uri in a "path" extra.
     */
    private val getResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled or failed pick leaves the form and panDocument untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data == null) {
                    activity?.toast(resources.getString(R.string.string_unable_to_pick_image))
                    return@registerForActivityResult
                }
                // it.data is the reply Intent, not the image itself; the image Uri is read from
                // its "path" extra below.
                val uri = it.data
                if (uri != null) {
                    val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        uri.getParcelableExtra("path", Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        uri.getParcelableExtra<Uri>("path")
                    }
                    // A reply without a Uri under "path" is ignored without a message, leaving any
                    // earlier preview and fileData as they were.
                    if (imageUri != null) {
                        DeviceUtils.getDownsizedBitmap(requireContext(), imageUri, 35)
                        // The preview and edit icon are shown as soon as a Uri arrives, before the
                        // encoding result is checked.
                        binding.buttonAddIcon.gone()
                        binding.ivPanImage.show()
                        binding.ivEdit.show()

                        // fileData takes the encoded result whether or not it is valid;
                        // processKycData tests it with isValidData, so an invalid encoding makes
                        // submission ask for a photo again.
                        val encoded = DeviceUtils.encoder(requireContext(), imageUri)
                        panDocument.fileData = encoded
                        if (encoded.isValidData()) {
                            // Once a new photo is encoded, the stored PAN photo URL is reset to
                            // the "NA" marker. populateKycData runs again when the view is
                            // recreated, and without this reset it would reload the old photo
                            // over the new one. Clearing panImageUrl also stops processKycData
                            // from asking for a new photo.
                            for (data in kYCDocumentList) {
                                // Only PAN entries with a valid stored URL are reset, and
                                // panImageUrl is reset alongside them; with no such entry
                                // panImageUrl keeps its current value.
                                if (data.documentType == "PAN"){
                                    if (data.attachment.publicUrl.isValidData()){
                                        data.attachment.publicUrl = "NA"
                                        panImageUrl = "NA"
                                    }
                                }
                            }
                            // Shows the picked image in ivPanImage from its local Uri string
                            // rather than from a server path.
                            ImageUtils.loadImageWithoutCache(
                                requireContext(),
                                imageUri.toString(),
                                binding.ivPanImage,
                                R.drawable.ic_add
                            )
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentAddEditKycDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after they are destroyed; binding reads after
        // this point throw.
        _binding = null
        if (PrefManager.userRole == RoleType.INTERN.value) {
        }
    }

    override fun onResume() {
        super.onResume()
        // For the INTERN role the host is cast to InternMainActivity, and its bottom navigation is
        // hidden each time this form resumes.
        if (PrefManager.userRole == RoleType.INTERN.value) {
           (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        // Applies the document list, which initializeViews fills from the arguments.
        populateKycData()
    }

    /**
     * Walks every document and routes it by an exact documentType match on "Aadhaar" or "PAN";
     * other types are skipped. Roles other than INTERN, RGM and HO_USER get no field changes,
     * though the PAN photo block still runs for them.
     */
    private fun populateKycData() {
        for (it in kYCDocumentList) {
            if (it.documentType == "Aadhaar") {
                val binding = binding
                when (PrefManager.userRole.toString()) {
                    // INTERN: the field is always shown and prefilled only when the stored number
                    // is valid; the loaded document is not adopted, so submission fills the fresh
                    // objects.
                    RoleType.INTERN.value -> {
                        //INTERN
                        if (it.documentNumber.isValid()) {
                            binding.tilAadhaarNumber.editText?.text = it.documentNumber.toEditable()
                            binding.tilAadhaarNumber.show()
                        }else{
                            binding.tilAadhaarNumber.show()
                        }
                    }
                    // RGM and HO_USER: the loaded document becomes aadhaarDocument so the update
                    // keeps its fields, and the field is hidden when no valid number exists.
                    RoleType.RGM.value, RoleType.HO_USER.value -> {
                        aadhaarDocument = it
                        // The watchers are already attached, so this assignment fires
                        // onTextChanged; an empty stored number gives count 0 and writes "NA" back
                        // into the document just adopted.
                        binding.tilAadhaarNumber.editText?.text = it.documentNumber.toEditable()
                        if (it.documentNumber.isValid()){
                            binding.tilAadhaarNumber.show()
                        }else{
                            binding.tilAadhaarNumber.gone()
                        }
                    }
                }
            }else if (it.documentType == "PAN") {
                val binding = binding
                when (PrefManager.userRole.toString()) {
                    // Same INTERN rule as for Aadhaar: the field always shows, prefilled only with
                    // a valid number.
                    RoleType.INTERN.value -> {
                        if (it.documentNumber.isValid()){
                            binding.tilPanNumber.editText?.text = it.documentNumber.toEditable()
                            binding.tilPanNumber.show()
                        }else{
                            binding.tilPanNumber.show()
                        }
                    }
                    // The loaded PAN document becomes panDocument; for these roles processKycData
                    // later copies its userId onto aadhaarDocument.
                    RoleType.RGM.value, RoleType.HO_USER.value -> {
                        panDocument = it
                        binding.tilPanNumber.editText?.text = it.documentNumber.toEditable()
                        if (it.documentNumber.isValid()){
                            binding.tilPanNumber.show()
                        }else{
                            binding.tilPanNumber.gone()
                        }
                    }
                }

                // Runs for every role: a valid stored URL shows the preview and is kept in
                // panImageUrl, which makes processKycData require a newly picked photo before
                // submitting.
                if (it.attachment.publicUrl.isValidData()) {
                    binding.buttonAddIcon.gone()
                    binding.ivPanImage.show()
                    binding.ivEdit.show()
                    //Load pan card image
                    panImageUrl = it.attachment.publicUrl
                    // The stored value is turned into a loadable path by
                    // ImageUtils.getImagePathFor and loaded with the application instance as
                    // context.
                    ImageUtils.loadImageWithPlaceholder(appInstance, ImageUtils.getImagePathFor(panImageUrl), binding.ivPanImage)
                }
            }

        }
    }

    private fun initializeViews() {
        activity?.title = "Add Kyc Details"
        val binding = binding
        binding.progressBar.hide()

        // Both role branches set the same label; any other role keeps the layout's text.
        when (PrefManager.userRole.toString()) {
            RoleType.RGM.value, RoleType.HO_USER.value -> {
                binding.bAddKyc.text = getString(R.string.update)
            }
            RoleType.INTERN.value -> {
                binding.bAddKyc.text = getString(R.string.update)
            }
        }

        // Without arguments the list stays empty, so no field is prefilled and no reject reason is
        // shown.
        if (arguments != null) {
            AddEditKycDetailsFragmentArgs.fromBundle(requireArguments()).apply {
                kYCDocumentList = kycDocuments
            }
        }

        // Editing either field clears the errors on both fields.
        binding.tilAadhaarNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAadhaarNumber.error = null
                binding.tilPanNumber.error = null
                // count is the number of characters just inserted, so it is 0 on any deletion;
                // deleting one digit of "1234" arrives with before 1 and count 0 and sets the
                // number to "NA". processKycData overwrites it from any non-empty field, so the
                // "NA" survives mainly when the field ends up empty.
                if (count == 0) {
                    aadhaarDocument.documentNumber = "NA"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tilPanNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPanNumber.error = null
                binding.tilAadhaarNumber.error = null
                // Same rule for the PAN number, whose value alone decides in processKycData
                // whether anything is submitted.
                if (count == 0) {
                    panDocument.documentNumber = "NA"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The card and the edit icon open the same camera or gallery chooser.
        binding.cardPanImage.setOnClickListener {
            openPhotoOptionView()
        }

        binding.ivEdit.setOnClickListener {
            openPhotoOptionView()
        }

        binding.bAddKyc.setOnClickListener {
            processKycData()
        }
        // Reject reasons are read only from the first document and must parse as a JSON array,
        // since JSONArray throws JSONException otherwise; each entry goes on its own line, so
        // ["Blurred photo","Name mismatch"] shows two lines plus a trailing newline.
        if (kYCDocumentList.isNotEmpty()) {
            if (kYCDocumentList.first().rejectReason.isValidData()){
                binding.rejectReason.show()
                val jsonArrayReject = JSONArray(kYCDocumentList.first().rejectReason)
                val length = jsonArrayReject.length()
                val stringBuilder = StringBuilder()
                for (i in 0 until length) {
                    stringBuilder.append(jsonArrayReject.getString(i)).append("\n")
                }
                binding.rejectReason.text = stringBuilder
            }

        }

    }

    /**
     * The chooser reports "camera" or "gallery" through onComplete; any other string only prints
     * to standard output.
     */
    private fun openPhotoOptionView() {
        photoOptionFragment = PhotoOptionsFragment.newInstance(
            "Pan card picture",
            object : PhotoOptionsFragment.OnCompleteListener {
                override fun onComplete(option: String) {
                    if (option == "camera") {
                        onAddImageOptionPressed(true)
                    } else if (option == "gallery") {
                        onAddImageOptionPressed(false)
                    } else
                        print("No option selected for picking photo!")
                }

            })
//        Show photo option fragment
        photoOptionFragment!!.show(
            requireActivity().supportFragmentManager,
            AddEditExpenseFragment::class.simpleName
        )
    }

    /**
     * Copies the form into the two documents, then submits only when the PAN number passes both
     * checks; Aadhaar is optional and is sent only if its number is valid. The photo checks then
     * decide between a snackbar and addKYC.
     */
    private fun processKycData() {
        hideKeyboard(view)
        val binding = binding

        val aadhaarNumber = binding.tilAadhaarNumber.editText?.text?.toString()?.trim()
        // An empty field is skipped, so the document keeps its current number, such as "NA" from
        // the text watcher or a loaded value.
        if ((aadhaarNumber?.length ?: 0) > 0) {
            //Set user id
            when (PrefManager.userRole.toString()) {
                RoleType.INTERN.value -> {
                    aadhaarDocument.userId = PrefManager.userId
                }
                RoleType.RGM.value, RoleType.HO_USER.value -> {
                    // For RGM and HO_USER the Aadhaar entry takes the PAN document's userId, so
                    // both entries carry the same user even when no Aadhaar document was loaded.
                    aadhaarDocument.userId = panDocument.userId
                }
            }

            // A non-empty but invalid number leaves documentType and documentNumber as they were.
            if (aadhaarNumber.isValid()) {
                aadhaarDocument.documentType = "Aadhaar"
                aadhaarDocument.documentNumber = aadhaarNumber!!
            }
        }

        val panNumber = binding.tilPanNumber.editText?.text?.toString()?.trim()
        if ((panNumber?.length ?: 0) > 0) {
            //Set user id
            when (PrefManager.userRole.toString()) {
                RoleType.INTERN.value -> {
                    panDocument.userId = PrefManager.userId
                }
                RoleType.RGM.value, RoleType.HO_USER.value -> {
                    panDocument.userId = panDocument.userId
                }
            }

            if (panNumber.isValid()) {
                panDocument.documentType = "PAN"
                panDocument.documentNumber = panNumber!!
            }
        }

        // The PAN number gates everything: a valid Aadhaar with an empty PAN field shows the PAN
        // error and sends nothing.
        if (panDocument.documentNumber.isValid() && panDocument.documentNumber.isValidPanCardNo()) {
            arrayList.clear()
            if (aadhaarDocument.documentNumber.isValid()) {
                arrayList.add(aadhaarDocument)
            }
            if (panDocument.documentNumber.isValid()) {
                arrayList.add(panDocument)
            }
            // Checked first, so while a stored photo URL is set, changing only the numbers still
            // requires picking the PAN photo again.
            if (panImageUrl.isValidData() && panDocument.fileData.isValidData().not()){
                SnackBarHelper(binding.root,"Please add new pan card photo!").show()
            }else if (panDocument.fileData.isValidData()) {
                addKYC()

            } else {
                SnackBarHelper(binding.root,"Please add pan card photo!").show()
            }
        }else {
            binding.tilPanNumber.error = "Please provide valid pan number"
        }
    }

    /**
     * Posts arrayList under "kycDetails"; success leaves the screen and logs KYC_ADDED. A failure
     * that returns data offers Retry, which calls addKYC again with the same list, and a failure
     * without data shows the fixed default message.
     */
    internal fun addKYC() {

        DefaultLoader.show(requireActivity())
        val body = hashMapOf<String, Any?>()
        body["kycDetails"] =  arrayList
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().addKycDocumentDetails(body)
        ) { isSuccess, data ->
            DefaultLoader.hide()
            // The reply uses binding and requireContext, so it expects this fragment's view to
            // still exist when it arrives.
            if (isSuccess && data != null) {
                SnackBarHelper(binding.root, "Kyc added successfully!").show()
                findNavController().navigateUp()
                AnalyticsHelper.logEvent(AnalyticsEvent.KYC_ADDED)
            } else {
                data?.let {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage(it.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { button ->
                            if (button.isPositiveButtonClicked())
                                addKYC()
                        }
                        .show()
                } ?: kotlin.run {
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
     * Called when the camera or gallery option is picked in the photo option view
     */
    private fun onAddImageOptionPressed(fromCamera: Boolean) {
        // Camera permission is requested for both sources. The granted and permanently-denied
        // checks are separate ifs, each evaluated on every report.
        Dexter.withActivity(activity)
            .withPermissions(android.Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        if (fromCamera) {
                            launchCameraIntent()
                        } else {
                            launchGalleryIntent()
                        }
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system request without showing a rationale first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    internal fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        // The positive button dismisses and then opens the app's settings page; the negative
        // button only dismisses.
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package-scheme Uri names this app, which is the form the application details
        // settings screen expects.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        // Launched through getResult, so returning from settings passes through the picker
        // handler, where only a RESULT_OK reply carrying a "path" Uri has any effect.
        getResult.launch(intent)
    }

    internal fun launchCameraIntent() {
        // The camera and gallery launchers differ only in image_picker_option, 0 here and 1 in
        // launchGalleryIntent; both pass the same aspect, size and crop extras.
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra(
            "free_style_lock",
            false
        )
        intent.putExtra("skip_crop", true)
        // The reply returns to getResult, which reads the "path" Uri and encodes it into
        // panDocument.
        getResult.launch(intent)
    }

    internal fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra(
            "free_style_lock",
            false
        )
        intent.putExtra("skip_crop", true)
        // Same reply path as launchCameraIntent.
        getResult.launch(intent)
    }
}
