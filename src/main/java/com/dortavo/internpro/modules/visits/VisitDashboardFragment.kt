/*
 * Shows a two-column grid of visit summary cards (dashlets) fetched for the current AdvanceFilter,
 * and turns a card tap into navigation to the matching visit screen. The filter is built when the
 * view is created: navigation arguments from the list view can narrow it to one intern, then saved
 * preference values or today's date range fill in the dates. The advance-filter activity can
 * replace the filter as a whole through the result launcher. getDashboardData posts the filter,
 * refills dashboardData, refreshes the adapter and, on success, loads visit metadata into
 * VisitHelper through VisitMetaDataCallback. PrefManager flags and the VisitAdvanceFilter store
 * are shared with other screens and decide when the dashboard reloads and which filter it starts
 * from.
 */
package com.dortavo.internpro.modules.visits

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.ConnectorVisitCardViewBinding
import com.dortavo.internpro.databinding.FragmentVisitDashboardBinding
import com.dortavo.internpro.models.AdvanceFilter
import com.dortavo.internpro.models.Dashlet
import com.dortavo.internpro.modules.advancefilter.AdvanceFilterMainActivity
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.capitalizeFirstLetter
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.lowercased
import com.dortavo.internpro.utils.show

class VisitDashboardFragment : Fragment() {
    /**
     * Backing list for the adapter. It lives on the fragment, not the view, so it survives view
     * recreation. It is cleared and refilled only on a successful response, so after a failed call
     * the previous cards stay.
     */
    private val dashboardData: ArrayList<Dashlet> = ArrayList()
    private lateinit var visitDashboardViewAdapter: VisitDashboardViewAdapter
    /**
     * Badge inside the filter menu item's action view. It stays null until the options menu is
     * created, so setupFilterBadge does nothing before then.
     */
    private var filterCount: TextView? = null
    /**
     * True when the screen was opened from listViewDataFragment. Set in observer, it decides where
     * the up button goes.
     */
    private var hasPreviousEntry = false
    /**
     * Request body for the dashboard and export calls, also handed to the visit list screens on
     * card taps. observer, initializeViews, getDataFromPreference and getDashboardData all change
     * it in place, and the filter activity result replaces it.
     */
    private var advanceFilter = AdvanceFilter()
    /**
     * Starts as "NA" and is replaced from navigation arguments or a returned filter. A valid value
     * switches the menu to the home-only layout and the title to the user dashboard.
     */
    var userId = "NA"
    /**
     * Never reassigned here. It is passed along with the ALL, CONNECTOR and LEAD card navigations,
     * and a valid value also switches the menu to the home-only layout.
     */
    private var entityId = "NA"
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. On RESULT_OK the returned filter replaces the current one
     * entirely.
     */
    private val getAppliedFilterResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val appliedFilterData = it.data?.extras?.getParcelable<AdvanceFilter>("applied filter data")
                advanceFilter = appliedFilterData!!
                // A returned user id is adopted only when no valid userId is set yet and it
                // differs from the signed-in user.
                if (!userId.isValid() && advanceFilter.userId != PrefManager.userId) {
                    userId = advanceFilter.userId.toString()
                }
                // With an ids type, the title uses entity_dashboard filled with that type
                // lowercased and then first-letter capitalized. Without one it falls back to the
                // plain visit title.
                if (advanceFilter.idsType.isValid()) {
                    val actionBar = (activity as AppCompatActivity).supportActionBar
                    actionBar?.title = getString(
                        R.string.entity_dashboard,
                        advanceFilter.idsType?.lowercased()?.capitalizeFirstLetter()
                    )
                } else {
                    val actionBar = (activity as AppCompatActivity).supportActionBar
                    actionBar?.title = getString(R.string.title_visit)
                }
                // Order matters: refresh the badge from the saved filter, reload the cards for the
                // new filter, then redraw the date header from the new start and end dates.
                setupFilterBadge()
                getDashboardData()
                setDashboardDateTitle()
            }
        }

    companion object {
        fun newInstance() = VisitDashboardFragment()
    }

    private var _binding: FragmentVisitDashboardBinding? = null
    /**
     * Non-null accessor to the view binding. It throws if used before onCreateView or after
     * onDestroy clears the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentVisitDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The host activity is chosen by role: RGM and HO_USER run under ManagerMainActivity,
        // every other role under InternMainActivity. The cast throws ClassCastException if the
        // fragment sits in another activity.
        if (PrefManager.userRole != RoleType.RGM.value && PrefManager.userRole != RoleType.HO_USER.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        } else {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        }
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observer must run first. It seeds userId, idsType and selectedIds from navigation
        // arguments, which initializeViews then reads for the title and date choice.
        observer()
        initializeViews()
        // A flag in the host activity's intent sends the user straight to the add-visit option
        // screen.
        val isNotificationClicked = activity?.intent?.extras?.getBoolean("isNotificationClicked")
        if (isNotificationClicked == true) {
            findNavController().navigate(VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitAddOptionFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Three menu resources are merged into one menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_visit_menu, menu)
        inflater.inflate(R.menu.home_menu, menu)
        inflater.inflate(R.menu.export_visit, menu)
        val filterItem: MenuItem = menu.findItem(R.id.filter)
        val collapsedHome = menu.findItem(R.id.action_home)
        val export = menu.findItem(R.id.action_exportVisit)
        // When another user or an entity is being viewed, only the home shortcut shows; otherwise
        // only the filter action shows.
        if (userId.isValid() || entityId.isValid()) {
            filterItem.isVisible = false
            collapsedHome.isVisible = true
            export.isVisible = false
        } else {
            collapsedHome.isVisible = false
            filterItem.isVisible = true
            export.isVisible = false
        }
        // The home shortcut wipes the saved visit filter and flags a dashboard refresh. It then
        // pops back past listViewDataFragment, removing it as well.
        collapsedHome.setOnMenuItemClickListener {
            PrefManager.VisitAdvanceFilter.clear()
            PrefManager.shouldRefreshVisitDashboard = true
            findNavController().popBackStack(R.id.listViewDataFragment, true)
            true
        }
        // The filter item uses a custom action view, so taps arrive on that view's listener and
        // not through onOptionsItemSelected. The badge view is looked up here.
        filterItem.actionView?.let {
            filterCount = it.findViewById(R.id.filterCount)
            setupFilterBadge()
        }
        // Opens the filter activity with the current filter and this screen's tag. The chosen
        // filter comes back through getAppliedFilterResult.
        filterItem.actionView?.setOnClickListener {
            val intent = Intent(requireActivity(), AdvanceFilterMainActivity::class.java)
            intent.putExtra("screen", VisitMainActivity.Screen.VISIT_DASHBOARD_FRAGMENT.tag)
            intent.putExtra("appliedFilter", advanceFilter)
            getAppliedFilterResult.launch(intent)
            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_OPEN_ADVANCE_FILTER)
        }
        // Export runs only after the user confirms with the positive button.
        export.setOnMenuItemClickListener {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage("Are you sure want to export visit")
                .addPositiveButton("Yes")
                .addNegativeButton("No")
                .addClickListener { if (it == DialogInterface.BUTTON_POSITIVE) exportVisit() }.show()
            true
        }
    }

    /**
     * The badge follows the saved preference filter, not the in-memory advanceFilter.
     */
    private fun setupFilterBadge() {
        if (PrefManager.VisitAdvanceFilter.isNotEmpty()) {
            filterCount?.visibility = View.VISIBLE
        } else {
            filterCount?.visibility = View.GONE
        }
    }

    /**
     * Returns true for every item, so all selections reaching here count as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When opened from the list view, up simply goes back there. Otherwise it clears
                // the saved filter and returns to home, keeping home on the stack.
                if (hasPreviousEntry) {
                    findNavController().popBackStack()
                } else {
                    PrefManager.VisitAdvanceFilter.clear()
                    findNavController().popBackStack(R.id.navigation_home, false)
                }
            }
        }
        return true
    }

    private fun initializeViews() {
        binding.apply {
            // The same two roles that use ManagerMainActivity cannot create visits, so the button
            // is hidden for them.
            if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
                binding.fabNewVisit.hide()
            }
            val staggeredGridLayoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            VisitDashboardRecyclerView.layoutManager = staggeredGridLayoutManager
            visitDashboardViewAdapter = VisitDashboardViewAdapter()
            VisitDashboardRecyclerView.adapter = visitDashboardViewAdapter

            // Threshold of 10 px per scroll event: dy = 15 shrinks an extended button, dy = -15
            // extends a shrunk one, and dy = 5 changes nothing. At the very top of the list the
            // button is always extended.
            VisitDashboardRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 10 && fabNewVisit.isExtended) {
                        fabNewVisit.shrink()
                    }
                    if (dy < -10 && !fabNewVisit.isExtended) {
                        fabNewVisit.extend()
                    }

                    if (!VisitDashboardRecyclerView.canScrollVertically(-1)) {
                        fabNewVisit.extend()
                    }
                }
            })

            swipeRefreshLayout.setOnRefreshListener {
                // The swipe spinner is stopped at once; progressIndicator shows the loading state
                // instead.
                swipeRefreshLayout.isRefreshing = false
                getDashboardData()
            }

            fabNewVisit.setOnClickListener {
                findNavController().navigate(VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitAddOptionFragment())
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_CREATE)
            }
            // Dates are chosen in priority order. First, a non-empty saved filter whose user
            // matches the filter's userId loads dates, ids and idsType from preferences. Second,
            // if a saved start and end date both exist, only those are copied. Otherwise the range
            // is today, from 00:00:00 to 23:59:59.
            if (PrefManager.VisitAdvanceFilter.isNotEmpty() && advanceFilter.userId == PrefManager.userId) {
                getDataFromPreference()
            } else if (PrefManager.VisitAdvanceFilter.visitStartDate.isValid() && PrefManager.VisitAdvanceFilter.visitEndDate.isValid()) {
                advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter.visitStartDate
                advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter.visitEndDate
            } else {
                advanceFilter.startDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 00:00:00"
                advanceFilter.endDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
            }
            // The user dashboard title applies only when a valid userId belongs to someone other
            // than the signed-in user.
            if (userId.isValid() && userId != PrefManager.userId) {
                val actionBar = (activity as AppCompatActivity).supportActionBar
                actionBar?.title = getString(R.string.user_dashboard)
            } else {
                val actionBar = (activity as AppCompatActivity).supportActionBar
                actionBar?.title = getString(R.string.title_visit)
            }
            // Data is fetched here only when the refresh flag is set. Otherwise a recreated view
            // shows the cards still held in dashboardData. Every response clears the flag again.
            if (PrefManager.shouldRefreshVisitDashboard) {
                getDashboardData()
            }
            setDashboardDateTitle()
        }
        // Tied to viewLifecycleOwner so the callback goes away with the view. Back always returns
        // to home, unlike up, which returns to the list view when hasPreviousEntry is set.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.navigation_home, false)
        }
    }

    private fun observer() {
        // A missing previous back-stack entry counts as false.
        hasPreviousEntry = findNavController().previousBackStackEntry?.let {
            it.destination.id == R.id.listViewDataFragment
        } ?: false
        // Arguments are only read when opened from the list view
        if (hasPreviousEntry) {
            // navArgs is lazy; reading value parses this fragment's arguments.
            val args = navArgs<VisitDashboardFragmentArgs>()
            userId = args.value.userId.toString()
            if (userId.isValid()) {
                (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(false)
            }
            // A valid user id narrows the filter to that single intern: idsType becomes "INTERN"
            // and selectedIds becomes a new list holding only that id.
            if (args.value.userId.isValid()) {
                advanceFilter.userId = userId
                advanceFilter.idsType = "INTERN"
                advanceFilter.selectedIds = ArrayList()
                advanceFilter.selectedIds?.clear()
                advanceFilter.selectedIds?.add(userId)

            } else {
                // Without a user id, any earlier ids type and selection are dropped.
                advanceFilter.idsType = null
                advanceFilter.selectedIds?.clear()
            }
            // A valid user name shows the "dashboard view of" header with its icon and divider.
            if (args.value.userName.isValid()) {
                binding.apply {
                    ivDashboard.show()
                    tvViewOfName.show()
                    tvViewOfName.text = getString(R.string.dashboard_view_of, args.value.userName)
                    divider.show()
                }
            }
        }
    }

    /**
     * Both filter dates are parsed as yyyy_MM_dd_HH_mm_ss and reformatted as d__MMM_yyyy, joined
     * by " - ".
     */
    private fun setDashboardDateTitle() {
        val dateRange =
            DateTimeUtils.getDateTime(
                advanceFilter.startDatetime,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d__MMM_yyyy
            ) + " - " +
                    DateTimeUtils.getDateTime(
                        advanceFilter.endDatetime,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.d__MMM_yyyy
                    )
        // "Today", "Yesterday" and "Last 7 days" prefix the range, as in "Yesterday (range)". Any
        // other saved selection type shows only the range. With no saved selection type the prefix
        // is "Today", whatever the dates are.
        if (PrefManager.VisitAdvanceFilter.visitDateSelectionType.isValid()) {
            when (PrefManager.VisitAdvanceFilter.visitDateSelectionType) {
                "Today", "Yesterday", "Last 7 days" -> binding.tvVisitDateTime.text =
                    PrefManager.VisitAdvanceFilter.visitDateSelectionType.toString() + " (" + dateRange + ")"
                else -> binding.tvVisitDateTime.text = dateRange
            }
        } else {
            binding.tvVisitDateTime.text = "Today" + " (" + dateRange + ")"
        }
    }

    /**
     * Shows an indeterminate progress bar and posts advanceFilter. Before posting, a missing
     * userId is filled with the signed-in user's id, so an unset filter asks for the user's own
     * dashboard.
     */
    fun getDashboardData() {
        binding.progressIndicator.show()
        binding.progressIndicator.isIndeterminate = true
        if (!advanceFilter.userId.isValid()) {
            advanceFilter.userId = PrefManager.userId
        }
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getDashboardData(advanceFilter)
        ) { isSuccess, response ->
            PrefManager.shouldRefreshVisitDashboard = false
            // The refresh flag is cleared before this check, so a response that arrives while the
            // screen is not visible still counts as a refresh. It then updates no views and shows
            // no dialog.
            if (!isVisible) {
                return@commonApiHelper
            }
            binding.apply {
                progressIndicator.gone()
                progressIndicator.isIndeterminate = false
            }
            if (isSuccess && response != null) {
                dashboardData.clear()
                // Each object in "visitStats" becomes one Dashlet. A missing or empty array leaves
                // the grid empty.
                val data = response.optJSONArray("visitStats")
                if (data != null && data.length() > 0) {
                    for (i in 0 until data.length()) {
                        dashboardData.add(
                            Gson().fromJson(
                                data.getJSONObject(i).toString(),
                                Dashlet::class.java
                            )
                        )
                    }
                }
                // Metadata is loaded only after a successful dashboard call.
                getVisitMetaData()
            } else {
                val title = "failure"
                val message = response?.getMessage() ?: DEFAULT_ERROR_MESSAGE
                // A non-cancelable dialog: Retry repeats the whole call, and Cancel leaves the
                // screen by popping the back stack.
                DialogHelper(requireContext())
                    .addTitle(title)
                    .addMessage(message)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            getDashboardData()
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                    .show()
            }
            // Runs after both branches, so a failure that leaves the old data also redraws it.
            visitDashboardViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reasons and results land in VisitHelper.visitData through the shared callback object.
     */
    private fun getVisitMetaData() {
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getVisitMetaData()
        ) { isSuccess, response -> VisitMetaDataCallback.invoke(isSuccess, response) }
    }


    /**
     * Copies the saved dates into the filter. The saved ids are stored as a JSON string and
     * decoded with SelectedIdsListType.
     */
    private fun getDataFromPreference(): AdvanceFilter {
        advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter.visitStartDate
        advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter.visitEndDate
        val selectedIds = PrefManager.VisitAdvanceFilter.selectedIds
        val selectedIdsList: ArrayList<String>? =
            Gson().fromJson(selectedIds, SelectedIdsListType().type)
        // Only a non-empty decoded list replaces selectedIds and idsType; a null or empty one
        // leaves both as they were. addAll only reaches an existing list, so a null selectedIds
        // stays null.
        if (selectedIdsList != null) {
            if (selectedIdsList.isNotEmpty()) {
                advanceFilter.selectedIds?.clear()
                advanceFilter.idsType = PrefManager.VisitAdvanceFilter.idsType
                advanceFilter.selectedIds?.addAll(selectedIdsList)
            }
        }
        return advanceFilter
    }

    /**
     * The success flag is ignored: any response body shows its message, and a null body shows
     * nothing.
     */
    private fun exportVisit() {
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().exportVisit(advanceFilter)
        ) { _, response ->
            if (response != null) {
                DialogHelper(requireActivity())
                    .addTitle("Hi There!")
                    .addMessage(response.getMessage())
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * An inner class, so it reads the fragment's dashboardData, filter, ids and navigation
     * controller directly.
     */
    private inner class VisitDashboardViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding: ConnectorVisitCardViewBinding =
                ConnectorVisitCardViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ConnectorVisitCardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = dashboardData[position]
            if (holder is ConnectorVisitCardViewHolder) {
                holder.binding.apply {
                    // The tap resets the saved visit type to "NA", flags the visit list for
                    // refresh and logs an analytics event. These happen before the key is matched,
                    // so they also happen for unknown keys.
                    cvVisitCard.setOnClickListener {
                        PrefManager.VisitAdvanceFilter.visitType = "NA"
                        PrefManager.shouldRefreshVisitList = true
                        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DASHBOARD.value + item.key.lowercased().capitalizeFirstLetter())
                        // ALL, CONNECTOR and LEAD open the visit list with the matching
                        // EnVisitType, filter and entityId. MY_VIEW opens the personal view for
                        // userId, INTERN opens the list view with the filter, and any other key
                        // yields null.
                        val action = when (item.key) {
                            EnDashlet.ALL.value -> {
                                (VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(
                                    EnVisitType.ALL,
                                    advanceFilter,
                                    entityId
                                ))
                            }
                            EnDashlet.CONNECTOR.value -> {
                                (VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(
                                    EnVisitType.CONNECTOR,
                                    advanceFilter,
                                    entityId
                                ))
                            }
                            EnDashlet.LEAD.value -> {
                                (VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(
                                    EnVisitType.LEAD,
                                    advanceFilter,
                                    entityId
                                ))
                            }
                            EnDashlet.MY_VIEW.value -> {
                                VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMyViewFragment(
                                    userId
                                )
                            }
                            EnDashlet.INTERN.value -> {
                                VisitDashboardFragmentDirections.actionVisitDashboardFragmentToListViewDataFragment(
                                    advanceFilter
                                )
                            }
                            else -> null
                        }
                        // A null action returns from the listener, so an unknown key does not
                        // navigate.
                        findNavController().navigate(action ?: return@setOnClickListener)
                    }
                    // Views are recycled, so every styled property is set in both branches. An
                    // unknown key skips styling, and the holder keeps whatever colors it last
                    // showed.
                    val dashlet = EnDashlet.get(item.key)
                    if (dashlet != null) {
                        // The ALL card uses white text and shows the pending and completed panel;
                        // every other card uses the default text colors and hides that panel.
                        if (dashlet == EnDashlet.ALL) {
                            holder.binding.tvVisitTypeCardName.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            holder.binding.tvVisitCount.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            holder.binding.ivConnectorVisit.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            holder.binding.clVisitMoreDetails.show()
                        } else {
                            holder.binding.tvVisitTypeCardName.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.visit_card_text_color
                                )
                            )
                            holder.binding.tvVisitCount.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            holder.binding.clVisitMoreDetails.gone()
                        }
                        // Icon, icon tint and background come from the dashlet's enum entry.
                        holder.binding.ivConnectorVisit.setImageResource(dashlet.icon)
                        holder.binding.ivConnectorVisit.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                dashlet.iconColor
                            )
                        )
                        holder.binding.clVisitCard.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                dashlet.backgroundColor
                            )
                        )

                        // The MY_VIEW card shows no count.
                        if (dashlet == EnDashlet.MY_VIEW) {
                            holder.binding.tvVisitCount.gone()
                        } else {
                            holder.binding.tvVisitCount.show()
                        }
                    }
                    // Text fields are set for every item, including unknown keys.
                    holder.binding.tvVisitTypeCardName.text = item.name
                    holder.binding.tvVisitCount.text = item.count.toString()
                    holder.binding.tvVisitPendingCount.text = item.pendingCount.toString()
                    holder.binding.tvVisitCompletedCount.text = item.completedCount.toString()
                }
            }
        }

        override fun getItemCount(): Int {
            return dashboardData.size
        }

        private inner class ConnectorVisitCardViewHolder(val binding: ConnectorVisitCardViewBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
