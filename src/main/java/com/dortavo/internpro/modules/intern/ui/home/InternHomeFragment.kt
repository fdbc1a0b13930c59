/*
 * Shows the intern's home dashboard: a greeting, navigation cards, visit, lead, connector,
 * learning and expense counts, and an unread-notification badge. The fragment fetches the
 * dashboard JSON only while PrefManager.shouldRefreshDashboard is set, copies it into
 * internDetails, and renders it through populateData. Once a fetch succeeds the flag is cleared,
 * so later onResume calls redraw the cached internDetails without a network call. The badge count
 * is requested 500 ms after the view is set up, on a coroutine from the fragment's MainScope. That
 * scope is cancelled in onDestroy.
 */
package com.dortavo.internpro.modules.intern.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentHomeInternBinding
import com.dortavo.internpro.models.InternDetails
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.getFirstName
import com.dortavo.internpro.utils.getValidString
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Delegating to MainScope() lets launch run coroutines on the main dispatcher, tied to this
 * fragment until cancel() in onDestroy.
 */
class InternHomeFragment : Fragment(), CoroutineScope by MainScope() {
    private var _binding: FragmentHomeInternBinding? = null
    /**
     * Holds the last parsed dashboard counts. It lives as long as the fragment instance, so a
     * recreated view can be filled again without refetching.
     */
    private var internDetails = InternDetails()
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Throws if read while _binding is null, so callbacks that may arrive late check _binding
     * first.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same HomeViewModel is returned for this fragment
        // instance.
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeInternBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes the late network and badge callbacks below skip their UI
        // work. Cancelling the scope stops any coroutine still pending from launch.
        _binding = null
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun initializeViews() {
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // For example, a stored user name whose first name is "Asha" is shown as "Asha!".
        val internName = "${PrefManager.userName.getFirstName()}!"
        binding.tvInterName.text = internName

        binding.cardLearn.setOnClickListener {
            findNavController().navigate(InternHomeFragmentDirections.actionNavigationHomeToLearnCategoryFragment())
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_LEARN_CATEGORY_LIST)
        }

        binding.cardLead.setOnClickListener {
            findNavController().navigate(
                InternHomeFragmentDirections.actionNavigationHomeToNavigationLead(
                    null,
                    null
                )
            )
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_LEAD_LIST)
        }

        binding.cardConnector.setOnClickListener {
            findNavController().navigate(
                InternHomeFragmentDirections.actionNavigationHomeToNavigationConnector(
                    null,
                    null
                )
            )
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_CONNECTOR_LIST)
        }

        binding.cardVisit.setOnClickListener {
            // Sets a flag in PrefManager before opening the visit screens, asking them to refresh
            // their own dashboard.
            PrefManager.shouldRefreshVisitDashboard = true
            findNavController().navigate(InternHomeFragmentDirections.actionNavigationHomeToVisitMainNavigation())
        }

        binding.cardExpenses.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_raise_expense_navigation)
        }

        binding.notificationParentContainer.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_home_to_notificationListFragment)
        }

        homeViewModel.text.observe(viewLifecycleOwner) {
        }

        // onViewCreated runs before onResume. When the flag is set, onResume skips populateData
        // and this request fills the screen on success. When the flag is clear, onResume renders
        // the cached internDetails instead.
        if (PrefManager.shouldRefreshDashboard)
            getInternDashboard()
        // Fetch the unread notification count shortly after the view is set up
        Handler(Looper.getMainLooper()).postDelayed({
            launch { getUnreadNotificationCount() }
        }, 500)
    }

    suspend fun getUnreadNotificationCount() {
        // NotificationHelper runs on Dispatchers.Default and reports the count through
        // setNotificationBadge rather than by return value.
        withContext(Dispatchers.Default) {
            NotificationHelper.getUnreadNotificationCount(::setNotificationBadge)
        }
    }

    fun setNotificationBadge(notificationCount: Int) {
        setBadge(notificationCount)
    }

    private fun setBadge(badgeCount: Int) {
        // Ignores counts that arrive after the binding is cleared. A positive count shows the
        // badge with that number and zero hides it. A negative count leaves the badge unchanged.
        if (_binding?.badgeNotificationCount != null) {
            if (badgeCount > 0) {
                binding.badgeNotificationCount.show()
                binding.badgeNotificationCount.text = badgeCount.toString()
            }
            if (badgeCount == 0) {
                binding.badgeNotificationCount.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.show()
        // Only the cached counts are drawn here. With the flag set, getInternDashboard draws them
        // when its response arrives.
        if (!PrefManager.shouldRefreshDashboard)
            populateData()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    private fun getInternDashboard() {
        // The loader is hidden first in the callback, whatever the outcome, so it never stays up
        // after a response.
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().getInternDashboard()
        ) { success, response ->
            DefaultLoader.hide()
            // Stops UI updates and dialogs once the fragment has been destroyed.
            if (_binding == null) return@commonApiHelper
            if (success && response != null) {
                setDetails(response)
                // Cleared only after setDetails has parsed the response without throwing, so a
                // failed parse leaves the next visit to refetch.
                PrefManager.shouldRefreshDashboard = false
            } else {
                // On failure the flag stays set. Retry repeats the whole request, loader included,
                // and Cancel leaves the dashboard showing whatever was last rendered.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            getInternDashboard()
                        }
                    }
                    .show()
            }
        }
    }

    private fun setDetails(response: JSONObject) {
        // The article, lead and connector sections are required, because getJSONObject throws if
        // any one is missing. Visit and expense use optJSONObject and may be absent.
        val articleDetails = response.getJSONObject("article")
        val leadDetails = response.getJSONObject("lead")
        val connectorDetails = response.getJSONObject("connector")
        val visitDetails = response.optJSONObject("visit")
        val expenseDetails = response.optJSONObject("expense")

        // Inside a present section, a missing key gives 0 through optInt's default.
        this.internDetails.articleCompletedCount = articleDetails.optInt("completed", 0)
        this.internDetails.leadCount = leadDetails.optInt("createdCount", 0)
        this.internDetails.createdCount = connectorDetails.optInt("createdCount", 0)
        // When the visit or expense section is absent, the earlier values in internDetails are
        // kept rather than reset.
        visitDetails?.let {
            this.internDetails.total = it.optInt("total", 0)
            this.internDetails.pending = it.optInt("pending", 0)
            this.internDetails.completed = it.optInt("completed", 0)
        }

        expenseDetails?.let {
            this.internDetails.expenseApproved = it.optInt("approved", 0)
            this.internDetails.expenseRejected = it.optInt("rejected", 0)
            this.internDetails.expensePending = it.optInt("pending", 0)
        }

        populateData()
    }

    private fun populateData() {
        // Each count is turned into a string and passed to getValidString along with the
        // mock_zero_value resource string as its fallback.
        binding.tvTotalVisits.text = internDetails.total.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvVisitCompleted.text = internDetails.completed.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvVisitPending.text = internDetails.pending.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvConnectorProgress.text = internDetails.createdCount.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvLearningProgress.text = internDetails.articleCompletedCount.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvLeadProgress.text = internDetails.leadCount.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )

        binding.tvApprovedExpense.text = internDetails.expenseApproved.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvRejectedExpense.text = internDetails.expenseRejected.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        binding.tvPendingExpense.text = internDetails.expensePending.toString().getValidString(
            resources.getString(R.string.mock_zero_value)
        )
        // The first populateData with the flag set hands any pending notification to
        // NotificationHelper. When the flag is false, the present marker is cleared and the flag
        // is set back to true, so that pass opens nothing and the next populateData checks again.
        if (InternMainActivity.shouldOpenNotification)
            NotificationHelper.processNotificationIfPresent(activity)
        else {
            NotificationHelper.isNotificationPresent = false
            InternMainActivity.shouldOpenNotification = true
        }
    }
}
