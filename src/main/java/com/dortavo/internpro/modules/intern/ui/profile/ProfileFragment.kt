/*
 * Shows one user's profile (basic details, statistics, KYC documents, bank account and
 * qualifications) and offers actions that depend on the role stored in PrefManager.
 * initializeViews reads an optional userId argument, wires the click handlers and calls
 * getInternDetails, which fetches the profile, rebuilds the user field and kycDocumentList from
 * the JSON, then runs the four populate methods that set texts, visibilities and button labels.
 * Interns get Add/Update buttons that open edit screens and can replace their photo through a
 * camera-permission check, ImagePickerActivity and the getResult launcher. RGM and HO_USER users
 * get Unlock buttons, start/end internship and email flows; unlock and email changes reload the
 * profile, while status and photo changes patch the view directly.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentProfileBinding
import com.dortavo.internpro.databinding.QualificationListItemsBinding
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.models.BankAccount
import com.dortavo.internpro.models.KYCDocument
import com.dortavo.internpro.models.KYCDocumentList
import com.dortavo.internpro.models.QualificationDetail
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DegreeType
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.DocumentType
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.ImagePickerActivity
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.UnlockObject
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isSuccess
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.maskStartText
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONObject

class ProfileFragment : Fragment() {
    /**
     * Created once with the fragment and never reassigned; each successful getInternDetails clears
     * and refills this same instance, so anything holding it sees the latest documents.
     */
    private val kycDocumentList = KYCDocumentList()
    /**
     * Assigned in initializeViews before getInternDetails starts, so it is ready when
     * populateQualificationDetails calls notifyDataSetChanged on it.
     */
    private lateinit var qualificationListAdapter: QualificationListAdapter
    /**
     * Overwritten from managerDetails.name on each successful load; stays "NA" until then, and
     * optString also yields "NA" when the name key is absent.
     */
    private var managerName: String = "NA"
    /**
     * Keeps a reference to the last email sheet shown; a new instance is built each time
     * updateEmail runs.
     */
    private var updateEmailBottomView: UpdateEmailBottomView? = null

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator, which is why the profile callback checks _binding
     * first.
     */
    val binding get() = _binding!!
    /**
     * Replaced as a whole on each successful load. Click handlers, the unlock id builder and the
     * qualification adapter all read this field when they run, so they use the latest loaded data
     * rather than a captured copy.
     */
    private var user: User = User()
    /**
     * Null until the menu provider's onCreateMenu runs; populateBasicDetails dereferences it for
     * manager roles.
     */
    private var mainMenu: Menu? = null
    /**
     * Profile to show when opened for another user; see getInternDetails for how it is chosen
     * against the signed-in user's id.
     */
    private var userId: String = "NA"

    /**
     * Holds the end-internship sheet most recently opened by openBottomView.
     */
    private var endInternshipBottomViewFragment: EndInternshipBottomViewFragment? = null
    private var photoOptionFragment: PhotoOptionsFragment? = null

    /**
     * Registered as a property initializer so registration happens before the fragment is started,
     * as the Activity Result API requires. Both image picker launches and the app settings screen
     * report back here, and only RESULT_OK results are acted on. A RESULT_OK with no data shows a
     * toast; otherwise the picked image's Uri is read from the "path" extra, encoded and uploaded.
     */
    private val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data == null) {
                activity?.toast(resources.getString(R.string.string_unable_to_pick_image))
                return@registerForActivityResult
            } else {
                val uri: Uri? = it.data?.getParcelableExtra("path")
                if (uri != null) {
                    val path: String = uri.path!!
                    DeviceUtils.getDownsizedBitmap(path, 35)
                    // The encoded string becomes the fileData value that uploadUserProfileImage
                    // sends, and that the retry dialog resends unchanged if the upload fails.
                    val fileEncodedInString: String = DeviceUtils.encoder(path)
                    uploadUserProfileImage(fileEncodedInString)
                }
            }
        }
    }

    /**
     * The binding is created here and cleared in onDestroyView; every binding access elsewhere
     * relies on falling inside that window.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Undoes the hiding done in onResume, so the host activity's bottom navigation comes back once
     * this screen's view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        showBottomNavigation()
    }

    /**
     * Runs on every resume, including returns from the edit screens, so the bottom navigation
     * stays hidden while the profile is visible.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    /**
     * initializeViews runs first, so the binding is wired and the profile request is started
     * before the menu provider is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initializeViews()
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.profile_menu, menu)
                mainMenu = menu
                // Both branches hide actionUpdateEmail; the role only decides whether
                // actionChangeStatus stays visible, which it does for every role except INTERN.
                if (RoleType.INTERN.value == PrefManager.userRole) {
                    mainMenu!!.findItem(R.id.actionUpdateEmail).isVisible = false
                    mainMenu!!.findItem(R.id.actionChangeStatus).isVisible = false
                } else {
                    mainMenu!!.findItem(R.id.actionUpdateEmail).isVisible = false
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // Interns pop back to navigation_more and keep that destination (inclusive
                        // is false); RGM and HO_USER pop one entry. For any other role nothing
                        // happens, yet the item still counts as handled.
                        if (PrefManager.userRole == RoleType.INTERN.value) findNavController().popBackStack(R.id.navigation_more, false)
                        else if (PrefManager.userRole == RoleType.HO_USER.value || PrefManager.userRole == RoleType.RGM.value) {
                            findNavController().popBackStack()
                        }
                    }

                    R.id.actionChangeStatus -> {
                        checkStatusAndInitiate()
                    }

                    R.id.actionPpoDetail -> {
                        val action = ProfileFragmentDirections.actionProfileFragmentToPopOfInternFragment(user)
                        findNavController().navigate(action)
                    }

                    R.id.actionUpdateEmail -> {
                        updateEmail()
                    }

                    else -> return false
                }
                // True marks the item as consumed; ids not matched above return false so other
                // menu providers or the activity can handle them.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The order matters: the argument is read before getInternDetails chooses which id to request,
     * role-based visibility is set before populate methods adjust it, and the adapter exists
     * before any load finishes.
     */
    private fun initializeViews() {
        if (arguments != null) {
            arguments?.let {
                // When no userId argument is passed it stays "NA". getInternDetails then falls
                // back to PrefManager.userId whenever isValid rejects it.
                userId = it.getString("userId", "NA")
            }
        }
        showActionView()
        // The adapter is attached once and keeps reading user.qualificationDetails, so later loads
        // only need a notify and no new adapter.
        binding.rvQualification.also { rvView ->
            rvView.layoutManager = LinearLayoutManager(rvView.context, LinearLayoutManager.VERTICAL, false)
            qualificationListAdapter = QualificationListAdapter()
            rvView.adapter = qualificationListAdapter
        }
        // The user id is read at click time, so it belongs to the last loaded profile; before the
        // first load it is whatever a fresh User holds.
        binding.expenseLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("userId", user.id)
            (activity as ManagerMainActivity).navController.navigate(R.id.raise_expense_navigation, bundle)
        }
        // Initial label only; populateBasicDetails relabels this button to "Edit" for RGM users
        // whose status is not INITIATE.
        if (PrefManager.userRole == RoleType.INTERN.value) binding.bActivateIntern.text = "Edit"
        else binding.bActivateIntern.text = "Activate"
        binding.bActivateIntern.setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToActivateInternFragment(user)
            findNavController().navigate(action)
        }
        // Interns open the KYC edit screen with the shared kycDocumentList. RGM and HO_USER act
        // only when no document is editable: every document id is sent for unlocking, for example
        // two locked documents send both ids. If any document is already editable, the click does
        // nothing for them.
        binding.bEditKycInfo.setOnClickListener {
            if (PrefManager.userRole == RoleType.INTERN.value) {
                val action = ProfileFragmentDirections.actionProfileFragmentToAddEditKycDetailsFragment3(kycDocumentList)
                findNavController().navigate(action)
            } else if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
                if (!isKycDocumentEditable()) {
                    val dataIdList = generateUnlockIds(UnlockObject.KYC_DOCUMENT)
                    if (dataIdList.size > 0) {
                        unlockDetails(UnlockObject.KYC_DOCUMENT, dataIdList)
                    } else {
                        SnackBarHelper(binding.root, "No kyc Document found to unlock!").show()
                    }
                }
            }
        }
        // Same pattern as the KYC button, except the editable check uses the single bank account.
        // generateUnlockIds returns exactly one id for BANK_ACCOUNT, so the list passed to
        // unlockDetails here always has size one.
        binding.bEditBankInfo.setOnClickListener {
            if (PrefManager.userRole == RoleType.INTERN.value) {
                val action = ProfileFragmentDirections.actionProfileFragmentToAddEditBankDetailsFragment3(user.bankAccount)
                findNavController().navigate(action)
            } else if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
                val isEditable: Boolean = user.bankAccount.isEditable
                if (!isEditable) {
                    val dataIdList = generateUnlockIds(UnlockObject.BANK_ACCOUNT)
                    if (dataIdList.size > 0) {
                        unlockDetails(UnlockObject.BANK_ACCOUNT, dataIdList)
                    } else {
                        SnackBarHelper(binding.root, "No bank account found to unlock!").show()
                    }
                }
            }
        }
        // Interns always start in add mode from here with a blank QualificationDetail; editing an
        // existing entry goes through the row icon in QualificationListAdapter. Manager roles
        // unlock all qualification ids when none is editable.
        binding.bEditQualificationInfo.setOnClickListener {
            if (PrefManager.userRole == RoleType.INTERN.value) {
                //Add Mode
                val action = ProfileFragmentDirections.actionProfileFragmentToAddEditQualificationDetailsFragment3(QualificationDetail())
                findNavController().navigate(action)
            } else if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
                if (!isQualificationEditable()) {
                    val dataIdList = generateUnlockIds(UnlockObject.QUALIFICATION)
                    if (dataIdList.size > 0) {
                        unlockDetails(UnlockObject.QUALIFICATION, dataIdList)
                    } else {
                        SnackBarHelper(binding.root, "No qualification found to unlock!").show()
                    }
                }
            }
        }
        binding.viewPPODetails.setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToPopOfInternFragment(user)
            findNavController().navigate(action)
        }
        binding.bPickPicture.setOnClickListener { openPhotoOptionView() }
        // Same decision as checkStatusAndInitiate: an enabled intern goes to the PPO screen with
        // source END_INTERNSHIP, a disabled one goes through the end-date sheet, a confirm dialog
        // and markActiveStatus.
        binding.bEnableStatus.setOnClickListener {
            if (user.isEnabled) {
                val action = ProfileFragmentDirections.actionProfileFragmentToPopOfInternFragment(user)
                action.setSource("END_INTERNSHIP")
                findNavController().navigate(action)
            } else {
                openBottomView()
            }
        }
        // Started last, so every handler and the adapter are in place before the response is
        // populated into the views.
        getInternDetails()
    }

    /**
     * Menu counterpart of the bEnableStatus click handler, using the same enabled check on the
     * currently loaded user.
     */
    private fun checkStatusAndInitiate() {
        if (user.isEnabled) {
            val action = ProfileFragmentDirections.actionProfileFragmentToPopOfInternFragment(user)
            action.setSource("END_INTERNSHIP")
            findNavController().navigate(action)
        } else {
            openBottomView()
        }
    }

    /**
     * The sheet is built with the current user. Only the "Update" option leads on to the
     * confirmation dialog; any other option just prints a message and nothing is sent.
     */
    private fun updateEmail() {
        updateEmailBottomView = UpdateEmailBottomView.newInstance(user, object : UpdateEmailBottomView.OnCompleteListener {
            override fun onComplete(option: String, email: String) {
                if (option == "Update") {
                    emailConfirmDialog(email)
                } else {
                    print("No option selected for edit!")
                }
            }
        })
        updateEmailBottomView!!.show(
            requireActivity().supportFragmentManager, ProfileFragment::class.java.simpleName
        )
    }

    /**
     * The new address is formatted into the message, and the request starts only when the positive
     * button is pressed.
     */
    private fun emailConfirmDialog(email: String) {
        DialogHelper(requireContext()).addTitle(getString(R.string.confirm_email))
            .addMessage(getString(R.string.new_credentials_send_message, email))
            .addPositiveButton("Yes").addNegativeButton("No").addClickListener {
                if (it.isPositiveButtonClicked()) {
                    initiateResetEmail(email)
                }
            }.show()
    }

    /**
     * Sends the loaded user's id with the new email. On success a dialog confirms it, and pressing
     * its Okay reloads the profile. A failure with a response body shows the server's message via
     * getMessage; a failure with no body shows the default error dialog.
     */
    fun initiateResetEmail(email: String) {
        DefaultLoader.show(requireActivity())
        val jsonParams: MutableMap<String, Any?> = HashMap()
        jsonParams["userId"] = user.id
        jsonParams["email"] = email
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().updateEmail(jsonParams)) { isSuccess: Boolean, res: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                DialogHelper(requireContext()).addTitle("success")
                    .addMessage(getString(R.string.new_credentials_sent_success_message, email))
                    .addPositiveButton("Okay").addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            getInternDetails()
                        }
                    }.show()
            } else {
                if (res != null) {
                    DialogHelper(requireContext()).addTitle(OOPS).addMessage(res.getMessage())
                        .addPositiveButton("Okay").show()
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * The sheet collects an end date for the loaded user; "Update" passes that date on to
     * openConfirmDialog, and any other option only prints a message.
     */
    private fun openBottomView() {
        endInternshipBottomViewFragment = EndInternshipBottomViewFragment.newInstance(user, object : EndInternshipBottomViewFragment.OnCompleteListener {
            override fun onComplete(option: String, endDate: String) {
                if (option == "Update") {
                    openConfirmDialog(endDate)
                } else {
                    print("No option selected for edit!")
                }
            }
        })
        endInternshipBottomViewFragment!!.show(
            requireActivity().supportFragmentManager, ProfileFragment::class.java.simpleName
        )
    }

    /**
     * Sends the object kind's value and the id list. On success the profile is reloaded, so
     * isEditable flags and the Add/Update/Unlock labels are recomputed from fresh data rather than
     * patched locally.
     */
    private fun unlockDetails(objectName: UnlockObject, dataIdList: ArrayList<String>) {
        DefaultLoader.show(requireActivity())
        val jsonParams: MutableMap<String, Any?> = HashMap()
        jsonParams["object"] = objectName.value
        jsonParams["ids"] = dataIdList
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().unlockFields(jsonParams)) { isSuccess: Boolean, res: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                getInternDetails()
            } else {
                if (res != null) {
                    DialogHelper(requireContext()).addTitle(OOPS).addMessage(res.getMessage())
                        .addPositiveButton("Okay").show()
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * The request targets userId when isValid accepts it, otherwise the signed-in user's id. The
     * loader is shown before the request and hidden first thing in the callback, whatever the
     * outcome.
     */
    fun getInternDetails() {
        DefaultLoader.show(requireActivity())
        val jsonParams: MutableMap<String, Any?> = HashMap()
        if (userId.isValid()) {
            jsonParams["userId"] = userId
        } else {
            jsonParams["userId"] = PrefManager.userId
        }
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().getProfileDetails(jsonParams)) { isSuccess: Boolean, res: JSONObject? ->
            DefaultLoader.hide()
            // The response can arrive after the view is destroyed; returning here keeps the
            // populate methods from touching a null binding.
            if (_binding == null) return@commonApiHelper
            if (isSuccess && res != null) {
                // Gson maps the whole user object, but KYC documents and qualifications are
                // rebuilt by hand below. org.json's getJSONObject and getJSONArray throw
                // JSONException when managerDetails, kycDocuments or qualifications is missing,
                // while optString falls back to its default.
                val resUser = res.getJSONObject("user")
                user = Gson().fromJson(resUser.toString(), User::class.java)
                val managerDetails = resUser.getJSONObject("managerDetails")
                managerName = managerDetails.optString("name", "NA")
                val kycDocumentsArray = resUser.getJSONArray("kycDocuments")
                // Both lists are emptied before the loop so they hold only the entries built here,
                // and both end up sharing the same KYCDocument instances.
                user.kycDocuments.clear()
                kycDocumentList.clear()
                for (j in 0 until kycDocumentsArray.length()) {
                    val kycJsonObject = kycDocumentsArray.getJSONObject(j)
                    val kycData = KYCDocument(kycJsonObject)
                    // For PAN entries, publicUrl is taken straight from the raw attachment object,
                    // or set to "NA" when there is no attachment object.
                    if (kycData.documentType == "PAN") {
                        kycData.attachment.publicUrl = kycDocumentsArray.getJSONObject(j).optJSONObject("attachment")?.optString("publicUrl") ?: "NA"
                    }
                    // kycDocumentList is a fragment field that is rebuilt on each successful
                    // load. It is only read when handing KYC data to the intern's edit screen.
                    kycDocumentList.add(kycData)
                    user.kycDocuments.add(kycData)
                }
                val qualificationDetailsArray = resUser.getJSONArray("qualifications")
                user.qualificationDetails.clear()
                for (j in 0 until qualificationDetailsArray.length()) {
                    val qualificationJsonObject: JSONObject = qualificationDetailsArray.getJSONObject(j)
                    // Each qualification is mapped on its own with Gson and appended in server
                    // order, which is the order the adapter shows them in.
                    val qualification: QualificationDetail = Gson().fromJson(qualificationJsonObject.toString(), QualificationDetail::class.java)
                    user.qualificationDetails.add(qualification)
                }
                // Populate order: basic details first, which also hides the email item on the
                // menu, then KYC, bank and qualifications, each reading the freshly rebuilt user.
                populateBasicDetails()
                populateKycDetails()
                populateBankDetails()
                populateQualificationDetails()
            } else {
                // Any failure offers Retry, which calls this method again with the same userId;
                // Cancel leaves the views as they were before the request.
                DialogHelper(requireContext()).addTitle(OOPS).addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry").addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            getInternDetails()
                        }
                    }.show()
            }
        }
    }

    /**
     * Writes the loaded user into the header and detail rows. Gender, branch and date-of-birth
     * rows are only shown when valid and are never hidden here. The activation button ends up
     * depending on role, status and whether date of birth and gender are filled in.
     */
    private fun populateBasicDetails() {
        // The image loads only for a valid URL; otherwise the view is left unchanged.
        if (user.profilePicUrl.isValid()) ImageUtils.loadCircularImage(
            appInstance, ImageUtils.getImagePathFor(user.profilePicUrl), binding.ivUserImage, R.drawable.ic_profile_image
        )
        binding.tvUserName.text = user.name
        binding.tvEmail.text = user.email
        binding.tvMobileNumber.text = user.mobileNumber
        if (PrefManager.userRole == RoleType.HO_USER.value || PrefManager.userRole == RoleType.RGM.value) {
            // Hides the email item again after each load for manager roles; this needs
            // onCreateMenu to have run already, since mainMenu is dereferenced with !!.
            mainMenu!!.findItem(R.id.actionUpdateEmail).isVisible = false
        }
        // Statistics are assigned as text directly, so their values arrive from the server already
        // as strings.
        user.statistics.let {
            binding.tvConnectorCount.text = it.connectorCount
            binding.tvLeadCount.text = it.leadCount
            binding.tvLearnCompletedCount.text = it.articleCount
            binding.tvExpenseCount.text = it.expenseCount
        }
        // This overrides showActionView for every role: the PPO link is shown exactly when
        // ppoStatus is valid, and the status text is written only in that case.
        if (user.ppoStatus.isValid()) binding.viewPPODetails.show()
        else binding.viewPPODetails.gone()
        if (user.ppoStatus.isValid()) binding.ppoMessage.text = user.ppoStatus
        if (user.gender.isValid()) {
            binding.tvGender.text = user.gender
            binding.clGender.show()
        }
        if (user.branch.isValid()) {
            binding.tvBranchName.text = user.branch
            binding.clBranch.show()
        }
        // Label reflects the current flag: enabled shows endInternship, disabled shows
        // startInternship. markActiveStatus applies the same rule after a successful toggle.
        if (user.isEnabled) binding.bEnableStatus.text = resources.getString(R.string.endInternship)
        else binding.bEnableStatus.text = resources.getString(R.string.startInternship)
        binding.tvManagerName.text = managerName
        if (user.dob.isValid()) {
            binding.clDob.show()
            // Stored as yyyy_MM_dd and shown as d_MMM_yyyy via DateTimeUtils.
            binding.tvDateOfBirth.text = DateTimeUtils.getDateTime(
                user.dob, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
            )
        }
        // For RGM: status INITIATE hides the status button and shows the activation button with
        // its initial label; any other valid status shows it labelled "Edit"; no valid status
        // hides it.
        if (PrefManager.userRole == RoleType.RGM.value) {
            if (user.status.isValid()) {
                if (user.status == "INITIATE") {
                    binding.bEnableStatus.gone()
                    binding.bActivateIntern.show()
                } else {
                    binding.bActivateIntern.text = "Edit"
                    binding.bActivateIntern.show()
                }
            } else binding.bActivateIntern.gone()
        } else {
            // For every other role the button disappears once both date of birth and gender are
            // valid; for example, a valid dob with no gender keeps it visible.
            if (user.dob.isValid() && user.gender.isValid()) binding.bActivateIntern.gone()
            else binding.bActivateIntern.show()
        }
    }

    /**
     * Both controls are reset to gone first, so after a reload each branch starts from a known
     * state and only turns on what it needs.
     */
    private fun populateKycDetails() {
        binding.bEditKycInfo.gone()
        binding.kycDetailsHeadingLayout.gone()
        when {
            // Intern rules in order: no documents gives "Add"; any editable document gives
            // "Update"; a PAN lacking a valid number or attachment URL gives "Add"; otherwise the
            // button is hidden.
            PrefManager.userRole == RoleType.INTERN.value -> {
                binding.kycDetailsHeadingLayout.show()
                if (user.kycDocuments.isEmpty()) {
                    binding.bEditKycInfo.show()
                    binding.bEditKycInfo.text = "Add"
                } else {
                    if (isKycDocumentEditable()) {
                        binding.bEditKycInfo.show()
                        binding.bEditKycInfo.text = "Update"
                    } else if (user.kycDocuments.any { it.documentType == "PAN" && (!it.documentNumber.isValid() || !it.attachment.publicUrl.isValid()) }) {
                        binding.bEditKycInfo.show()
                        binding.bEditKycInfo.text = "Add"
                    } else {
                        binding.bEditKycInfo.hide()
                    }
                }
            }

            // Managers see the section heading only when documents exist, and "Unlock" only when
            // none is editable; if one is editable the button stays gone from the reset above.
            PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value -> {
                if (user.kycDocuments.size == 0) {
                    binding.kycDetailsHeadingLayout.gone()
                    binding.bEditKycInfo.gone()
                } else {
                    binding.kycDetailsHeadingLayout.show()
                    if (!isKycDocumentEditable()) {
                        binding.bEditKycInfo.show()
                        binding.bEditKycInfo.text = "Unlock"
                    }
                }
            }

            else -> {
                binding.bEditKycInfo.gone()
                binding.kycDetailsHeadingLayout.gone()
            }
        }
        // The details block shows when there is at least one document. Aadhaar and PAN rows appear
        // only with a valid number and show it through maskStartText; other document types add no
        // row.
        for (kycDocument in user.kycDocuments) {
            binding.kycDetailsLayout.show()
            if (kycDocument.documentType == DocumentType.AADHAAR.value) {
                if (kycDocument.documentNumber.isValid()) {
                    binding.aadhaarConstraintLayout.show()
                    binding.tvAadhaarNumber.text = kycDocument.documentNumber.maskStartText()
                }
            } else if (kycDocument.documentType == DocumentType.PAN.value) {
                if (kycDocument.documentNumber.isValid()) {
                    binding.panConstraintLayout.show()
                    binding.tvPanNumber.text = kycDocument.documentNumber.maskStartText()
                }
            }
        }
    }

    /**
     * Unlike the KYC and qualification methods, nothing is reset first; every branch sets both the
     * heading and the button itself.
     */
    private fun populateBankDetails() {
        when {
            // Interns: no valid account number gives "Add", an editable account gives "Update", a
            // locked account shows the heading with no button.
            PrefManager.userRole == RoleType.INTERN.value -> {
                when {
                    !user.bankAccount.accountNumber.isValid() -> {
                        binding.bankDetailsHeadingLayout.show()
                        binding.bEditBankInfo.show()
                        binding.bEditBankInfo.text = "Add"
                    }

                    user.bankAccount.isEditable -> {
                        binding.bankDetailsHeadingLayout.show()
                        binding.bEditBankInfo.show()
                        binding.bEditBankInfo.text = "Update"
                    }

                    else -> {
                        binding.bankDetailsHeadingLayout.show()
                        binding.bEditBankInfo.gone()
                    }
                }
            }

            // Managers: no account hides the whole heading, a locked account offers "Unlock", an
            // editable one shows the heading only.
            PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value -> {
                when {
                    !user.bankAccount.accountNumber.isValid() -> {
                        binding.bankDetailsHeadingLayout.gone()
                        binding.bEditBankInfo.gone()
                    }

                    !user.bankAccount.isEditable -> {
                        binding.bankDetailsHeadingLayout.show()
                        binding.bEditBankInfo.show()
                        binding.bEditBankInfo.text = "Unlock"
                    }

                    else -> {
                        binding.bankDetailsHeadingLayout.show()
                        binding.bEditBankInfo.gone()
                    }
                }
            }

            else -> {
                binding.bankDetailsHeadingLayout.gone()
                binding.bEditBankInfo.gone()
            }
        }
        val bankAccount: BankAccount = user.bankAccount
        // Account fields are shown as stored, with no masking, and only when the account number is
        // valid.
        if (bankAccount.accountNumber.isValid()) {
            binding.bankDetailsLayout.show()
            binding.tvAccountName.text = bankAccount.accountName
            binding.tvAccountNumber.text = bankAccount.accountNumber
            binding.tvIFSC.text = bankAccount.ifsc
            binding.tvAccountType.text = bankAccount.accountType
        } else binding.bankDetailsLayout.gone()
    }

    /**
     * notifyDataSetChanged comes first because the adapter reads the replaced user's list; the
     * button and heading are then reset to gone before the role rules apply.
     */
    private fun populateQualificationDetails() {
        qualificationListAdapter.notifyDataSetChanged()
        binding.bEditQualificationInfo.gone()
        binding.qualificationHeadingLayout.gone()
        when {
            PrefManager.userRole == RoleType.INTERN.value -> {
                binding.qualificationHeadingLayout.show()
                when {
                    user.qualificationDetails.size == 0 -> {
                        binding.bEditQualificationInfo.show()
                        binding.bEditQualificationInfo.text = "Add"
                    }

                    // Interns may add while fewer than four entries exist; for example three
                    // entries give "Add" even if all are locked. With four or more, "Update"
                    // appears only if at least one is editable.
                    user.qualificationDetails.size < 4 -> {
                        binding.bEditQualificationInfo.show()
                        binding.bEditQualificationInfo.text = "Add"
                    }

                    else -> {
                        if (isQualificationEditable()) {
                            binding.bEditQualificationInfo.show()
                            binding.bEditQualificationInfo.text = "Update"
                        } else {
                            binding.bEditQualificationInfo.hide()
                        }
                    }
                }
            }

            // Managers see the heading only when qualifications exist, and "Unlock" when none is
            // editable; otherwise the button stays gone from the reset.
            PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value -> {
                if (user.qualificationDetails.size == 0) {
                    binding.qualificationHeadingLayout.gone()
                    binding.bEditQualificationInfo.gone()
                } else {
                    binding.qualificationHeadingLayout.show()
                    if (!isQualificationEditable()) {
                        binding.bEditQualificationInfo.show()
                        binding.bEditQualificationInfo.text = "Unlock"
                    }
                }
            }

            else -> {
                binding.bEditQualificationInfo.gone()
                binding.qualificationHeadingLayout.gone()
            }
        }
    }

    /**
     * The end date from the sheet is passed through unchanged. The analytics event is logged as
     * soon as the request starts, not after the server confirms it.
     */
    private fun openConfirmDialog(endDate: String) {
        DialogHelper(requireContext()).addTitle("Hi There!")
            .addMessage(resources.getString(R.string.start_internship_message)).addPositiveButton("Yes")
            .addNegativeButton("No").addClickListener {
                if (it.isPositiveButtonClicked()) {
                    markActiveStatus(endDate)
                    AnalyticsHelper.logEvent(AnalyticsEvent.CHANGE_INTERN_STATUS)
                }
            }.show()
    }

    /**
     * Sends the negation of the current flag, plus the optional fields only when isValid accepts
     * them. Example: isEnabled false sends enableStatus true; on success the local flag becomes
     * true and the button reads endInternship. The profile is not reloaded afterwards.
     */
    private fun markActiveStatus(endDate: String) {
        DefaultLoader.show(requireActivity())
        val jsonParams: MutableMap<String, Any?> = HashMap()
        jsonParams["internId"] = user.id
        jsonParams["enableStatus"] = !user.isEnabled
        jsonParams["remark"] = user.remark
        if (endDate.isValid()) jsonParams["internshipEndDate"] = endDate
        if (user.ppoStatus.isValid()) jsonParams["ppoStatus"] = user.ppoStatus
        if (user.dateOfJoining.isValid()) jsonParams["dateOfJoining"] = user.dateOfJoining
        if (user.ppoReason.isValid()) jsonParams["ppoReason"] = user.ppoReason
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().setUserActiveStatus(jsonParams)) { isSuccess: Boolean, res: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && res != null) {
                user.isEnabled = !user.isEnabled
                binding.bEnableStatus.text = if (user.isEnabled) resources.getString(R.string.endInternship)
                else resources.getString(R.string.startInternship)
                SnackBarHelper(binding.root, "Status updated successfully!").show()
            } else {
                if (res != null) {
                    DialogHelper(requireContext()).addTitle(OOPS).addMessage(res.getMessage())
                        .addPositiveButton("Okay").show()
                } else {
                    showDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * Shared fallback for failed requests that returned no response body.
     */
    fun showDefaultErrorDialog() {
        DialogHelper(requireContext()).addTitle(OOPS).addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay").show()
    }

    /**
     * Success requires the transport flag, a body, and the body's own isSuccess. The returned
     * profilePicUrl, or "NA" when absent, is stored in PrefManager and loaded into the image view
     * if valid. Any failure offers Retry, which resends the same encoded data.
     */
    fun uploadUserProfileImage(fileData: String) {
        DefaultLoader.show(requireActivity())
        val jsonParams: MutableMap<String, Any?> = HashMap()
        jsonParams["fileData"] = fileData
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().setProfileImage(jsonParams)) { isSuccess: Boolean, res: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && res != null && res.isSuccess()) {
                PrefManager.userImageUrl = res.getJSONObject("user").optString("profilePicUrl", "NA")
                if (PrefManager.userImageUrl.isValid()) ImageUtils.loadCircularImage(
                    appInstance, ImageUtils.getImagePathFor(PrefManager.userImageUrl), binding.ivUserImage,
                    R.drawable.ic_profile_image
                )
                AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_PICTURE_UPDATED)
            } else {
                DialogHelper(requireContext()).addTitle("Hi There!").addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry").addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            uploadUserProfileImage(fileData)
                        }
                    }.show()
            }
        }
    }

    /**
     * The sheet reports "camera" or "gallery"; any other value only prints a message and launches
     * nothing.
     */
    private fun openPhotoOptionView() {
        photoOptionFragment = PhotoOptionsFragment.newInstance("Profile picture", object : PhotoOptionsFragment.OnCompleteListener {
            override fun onComplete(option: String) {
                if (option == "camera") {
                    onAddImageOptionPressed(true)
                } else if (option == "gallery") {
                    onAddImageOptionPressed(false)
                } else {
                    print("No option selected for picking photo!")
                }
            }
        })
        photoOptionFragment!!.show(
            requireActivity().supportFragmentManager, ProfileFragment::class.java.simpleName
        )
    }

    /**
     * The CAMERA permission is requested for both the camera and the gallery choice. The picker
     * launches only when every requested permission is granted, and a permanent denial leads to
     * the settings dialog. The rationale callback continues the request without showing any
     * explanation.
     */
    private fun onAddImageOptionPressed(openCamera: Boolean) {
        Dexter.withActivity(activity).withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (openCamera) launchCameraIntent() else launchGalleryIntent()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Both buttons dismiss the dialog; only the positive one goes on to open the app's settings
     * page.
     */
    fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings() {
        // Opens this app's details page in system settings using a package: URI built from the
        // activity's package name. It is launched through getResult, which only reacts to
        // RESULT_OK with data.
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        getResult.launch(intent)
    }

    /**
     * Differs from launchGalleryIntent only in image_picker_option (0 here, 1 there); both request
     * a locked 1:1 crop.
     */
    fun launchCameraIntent() {
        val intent: Intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        getResult.launch(intent)
    }

    fun launchGalleryIntent() {
        val intent: Intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        getResult.launch(intent)
    }

    /**
     * Casts the host to the activity type that matches the role; roles other than INTERN, RGM and
     * HO_USER leave the navigation untouched.
     */
    private fun hideBottomNavigation() {
        if (PrefManager.userRole == RoleType.INTERN.value) (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        else if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }

    /**
     * Mirror of hideBottomNavigation, called from onDestroyView to make the navigation visible
     * again.
     */
    private fun showBottomNavigation() {
        if (PrefManager.userRole == RoleType.INTERN.value) (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        else if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        }
    }

    /**
     * Initial role split: managers get the status button, statistics and PPO link, interns get the
     * photo picker. populateBasicDetails later re-decides the PPO link from ppoStatus for every
     * role.
     */
    private fun showActionView() {
        if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
            binding.bPickPicture.gone()
            binding.bEnableStatus.show()
            binding.statsLayout.show()
            binding.viewPPODetails.show()
        } else if (PrefManager.userRole == RoleType.INTERN.value) {
            binding.bPickPicture.show()
            binding.bEnableStatus.gone()
            binding.statsLayout.gone()
            binding.viewPPODetails.gone()
        }
    }

    /**
     * True as soon as any document is editable; an empty list returns false, which is why the
     * callers check for emptiness separately.
     */
    private fun isKycDocumentEditable(): Boolean {
        user.kycDocuments.forEach {
            if (it.isEditable) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule for qualifications: any editable entry gives true, and an empty list gives false.
     */
    private fun isQualificationEditable(): Boolean {
        user.qualificationDetails.forEach {
            if (it.isEditable) {
                return true
            }
        }
        return false
    }

    /**
     * KYC and qualification return one id per entry and can be empty. Bank always returns exactly
     * one id, and any other UnlockObject returns an empty list.
     */
    private fun generateUnlockIds(unlockFields: UnlockObject): ArrayList<String> {
        val dataIds = ArrayList<String>()
        // Ids come from the currently loaded user, so they match what the last getInternDetails
        // returned.
        when (unlockFields) {
            UnlockObject.KYC_DOCUMENT -> {
                user.kycDocuments.forEach {
                    dataIds.add(it.id)
                }
            }

            UnlockObject.BANK_ACCOUNT -> {
                dataIds.add(user.bankAccount.id)
            }

            UnlockObject.QUALIFICATION -> {
                user.qualificationDetails.forEach {
                    dataIds.add(it.id)
                }
            }

            else -> {

            }
        }
        return dataIds
    }

    /**
     * Keeps no list of its own: the count and each row are read from user.qualificationDetails at
     * bind time, so a new load needs only a notify to show new data.
     */
    private inner class QualificationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(QualificationListItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                // Example: stream "Science" and percentage 82.5 give "Science | 82.5 %"; without a
                // valid stream the text is just "82.5 %".
                val qualificationDetail: QualificationDetail = user.qualificationDetails.get(position)
                holder.binding.also {
                    val stringBuilder = StringBuilder()
                    if (qualificationDetail.stream.isValid()) stringBuilder.append("${qualificationDetail.stream} | ")
                    stringBuilder.append("${qualificationDetail.percentage} %")
                    it.tvStream.text = stringBuilder
                    it.tvSchoolName.text = qualificationDetail.university
                    // DegreeType.get can return null, in which case a null display text is passed
                    // into the show_degree format.
                    val degreeType: DegreeType? = DegreeType.get(qualificationDetail.degreeType)
                    it.tvPassingYear.text = getString(
                        R.string.show_degree, degreeType?.displayText, qualificationDetail.startingYear, qualificationDetail.endingYear
                    )
                    // The edit icon is shown only for an intern on an editable entry; a locked
                    // entry hides it for every role.
                    if (qualificationDetail.isEditable) {
                        if (PrefManager.userRole == RoleType.INTERN.value) it.ivEditQualification.show()
                    } else it.ivEditQualification.gone()
                    // Opens the edit screen in edit mode with the entry at this row's bound
                    // position, read from the user's current list when clicked.
                    it.ivEditQualification.setOnClickListener {
                        val action =
                            ProfileFragmentDirections.actionProfileFragmentToAddEditQualificationDetailsFragment3(user.qualificationDetails.get(position))
                        findNavController().navigate(action)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return user.qualificationDetails.size
        }

        /**
         * Inner so the holder can be declared inside the adapter; it only holds the inflated row
         * binding.
         */
        private inner class ItemViewHolder(val binding: QualificationListItemsBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
