/*
 * Shows one image full screen and hides the host's bottom navigation while the screen is visible.
 * The image path comes from the navigation argument source, goes through
 * ImageUtils.getImagePathFor, and is loaded into binding.imageView. Bottom navigation is hidden in
 * onResume and shown again in onDestroyView, with InternMainActivity or ManagerMainActivity chosen
 * by the stored user role. viewImage is a second path: it shows a loader while asking the server
 * for the attachment named by attachmentId, then loads the returned documentUrl, or shows an error
 * dialog if the request fails.
 */
package com.dortavo.internpro.modules.intern.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentViewFullImageBinding
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType

class ViewFullImageFragment : Fragment() {

    private var _binding: FragmentViewFullImageBinding? = null
    private var expense = Expense()
    /**
     * Starts as "NA" and is replaced by the navigation argument when arguments are present.
     */
    var source = "NA"
    /**
     * Sent as the "id" request field by viewImage; nothing in this class changes it from "NA".
     */
    var attachmentId = "NA"

    private val binding: FragmentViewFullImageBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewFullImageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released first because the restore below uses only the activity and
        // PrefManager, not the views.
        _binding = null

        // Roles other than INTERN, RGM and HO_USER leave the bar unchanged; each cast assumes the
        // host activity matches the role and throws ClassCastException otherwise.
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> (activity as InternMainActivity).setBottomNavigationVisibility(
                View.VISIBLE
            )
            RoleType.RGM.value, RoleType.HO_USER.value -> (activity as ManagerMainActivity).setBottomNavigationVisibility(
                View.VISIBLE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar is hidden again after the user returns from another
        // screen or app.
        hideBottomNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
    }

    private fun initializeViews() {

        // Without arguments nothing is loaded and source keeps "NA".
        if (arguments != null) {
            val args = ViewFullImageFragmentArgs.fromBundle(requireArguments())
            source = args.source

            ImageUtils.loadImage(
                appInstance, ImageUtils.getImagePathFor(source),
                binding.imageView
            )
        }

    }

    private fun viewImage() {
        DefaultLoader.show(requireActivity())
        val map = HashMap<String, String>()
        map["id"] = attachmentId

        val service: ApiService = ApiService.create()
        NetworkingUtils.commonApiHelper(
            service.viewAttachment(map)
        ) { success, jsonObject ->

            DefaultLoader.hide()

            // A success flag with a null body counts as a failure and shows the error dialog.
            if (success && jsonObject != null) {

                // The documentUrl field is resolved and loaded the same way as the source argument
                // in initializeViews.
                val imageUrl = jsonObject.getString("documentUrl")

                ImageUtils.loadImage(
                    appInstance, ImageUtils.getImagePathFor(imageUrl),
                    binding.imageView
                )


            } else {
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }


    /**
     * Matches the restore in onDestroyView but uses View.GONE, so the bar takes no layout space
     * while this screen is shown.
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
