/*
 * Shows the "More" tab: the signed-in user's name and picture from PrefManager, a row that opens
 * the profile screen, and a three-entry list whose taps SimpleRecyclerViewAdapter routes back to
 * itemClickListener by position. The view binding is created in onCreateView, filled in
 * onViewCreated through initializeViews, and released in onDestroy. The list order must match the
 * positions itemClickListener handles: expense request, password change, then logout. Logout asks
 * for confirmation and sends the logout request without waiting for its result. After a short
 * delay it clears stored preferences and restarts MainActivity.
 */
package com.dortavo.internpro.modules.intern.ui.more

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.MainActivity
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.FragmentMoreProfileBinding
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.Source
import com.dortavo.internpro.utils.getActivityAsContext
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid

class MoreProfileFragment : Fragment() {

    private var _binding: FragmentMoreProfileBinding? = null
    /**
     * Non-null accessor for _binding, which throws if it is read before onCreateView or after
     * onDestroy clears it.
     */
    private val binding: FragmentMoreProfileBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the inflated views, so any binding read after this point throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
    }

    private fun initializeViews() {

        val userName = PrefManager.userName
        // The name is shown only when the stored value is not the literal "NA"; otherwise the
        // label keeps the text from the layout.
        if (userName != "NA") {
            binding.tvUserName.text = userName
        }

        // The picture is loaded only for a URL that passes isValid, and the profile drawable is
        // passed as the fallback image.
        if (PrefManager.userImageUrl.isValid()) {
            ImageUtils.loadCircularImage(
                getActivityAsContext(), ImageUtils.getImagePathFor(PrefManager.userImageUrl),
                binding.ivUserImage, R.drawable.ic_profile_image
            )
        }

        binding.settingLayout.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_more_to_profile)
        }

        binding.moreRecyclerList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        binding.moreRecyclerList.isNestedScrollingEnabled = false

        // Indices 0, 1 and 2 are the positions itemClickListener maps to the expense flow, the
        // password change and logout, so any reorder or insertion here must be mirrored there.
        val mList: ArrayList<String> = arrayListOf(
            appInstance.getString(R.string.raise_expense),
            appInstance.getString(R.string.change_password),
            appInstance.getString(R.string.logout)
        )
        val recyclerViewAdapter = SimpleRecyclerViewAdapter(mList)
        recyclerViewAdapter.setItemClickListener(itemClickListener)

        binding.moreRecyclerList.adapter = recyclerViewAdapter
        recyclerViewAdapter.notifyDataSetChanged()

    }

    /**
     * Created when the fragment is constructed, so it already exists when initializeViews hands it
     * to the adapter.
     */
    private val itemClickListener = object : SimpleRecyclerViewClickListener {
        override fun onItemClick(position: Int) {

            when (position) {
                0 -> findNavController().navigate(R.id.action_navigation_more_to_raise_conveyance_navigation)
                1 -> {

                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    // Password change starts a new MainActivity, which receives
                    // Source.CHANGE_PASSWORD's value under the onBoardStartSource key; this screen
                    // stays on the back stack.
                    intent.putExtra("onBoardStartSource", Source.CHANGE_PASSWORD.value)
                    startActivity(intent)
                }
                2 -> {
                    DialogHelper(requireContext())
                        .addTitle("Hi There!")
                        .addMessage("Are you sure you want to Logout?")
                        .addPositiveButton("Yes")
                        .addNegativeButton("No")
                        .addClickListener {
                            // Only the positive "Yes" button logs the analytics event and logs
                            // out; "No" does nothing.
                            if (it.isPositiveButtonClicked()) {
                                AnalyticsHelper.logEvent(AnalyticsEvent.LOGGED_OUT)
                                logout()
                            }
                        }.show()
                }
            }
        }
    }

    private fun logout() {

        val service: ApiService = ApiService.create()
        // The empty callback ignores the server's answer, so the local logout below goes ahead
        // whether the request succeeds or fails.
        NetworkingUtils.commonApiHelper(
            service.logout()
        ) { _, _ -> }

        // Clear the session and restart at MainActivity shortly after the logout request
        Handler(Looper.getMainLooper()).postDelayed({
            // Preferences are cleared before MainActivity is started, so the new activity sees no
            // stored session.
            PrefManager.clearPrefs()
            startActivity(Intent(activity, MainActivity::class.java))
            SnackBarHelper(binding.root, "You're logged out").show()
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, while the newly started MainActivity sits above them; the safe call skips
            // this step when the fragment has no activity.
            activity?.finishAffinity()
        }, 200)
    }
}
