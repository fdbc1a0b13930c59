/*
 * Shows a paged, filterable list of visits in a RecyclerView, fetching ITERATION_SIZE records per
 * request with the current AdvanceFilter. The filter starts from the navigation arguments and is
 * then filled either from the visit filter stored in PrefManager, when that filter belongs to the
 * logged-in user, or with today's date range, status "ALL" and the visit type passed in.
 * Swipe-to-refresh, the result of the advance-filter screen and scrolling near the end of the list
 * all call getAllVisits, which replaces or extends the shared visits list that the inner adapter
 * reads. The fields page, isLoading and isSwipeUpToRefresh are shared by these paths: page 0 means
 * the next response replaces the list, and isLoading stops scrolling from starting a second
 * request. The host activity's bottom navigation is hidden while this view exists and shown again
 * when the view is destroyed.
 */
package com.dortavo.internpro.modules.visits

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentVisitMainBinding
import com.dortavo.internpro.databinding.VisitMyVisitListItemBinding
import com.dortavo.internpro.models.AdvanceFilter
import com.dortavo.internpro.models.VisitDetail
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
import com.dortavo.internpro.utils.EnTravelMode
import com.dortavo.internpro.utils.EnVisitStatus
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show

class VisitMainFragment : Fragment() {
    companion object {

        fun newInstance() = VisitMainFragment()
    }

    private var _binding: FragmentVisitMainBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so asynchronous callbacks must check
     * that the view still exists before touching it, as getAllVisits does with isVisible.
     */
    private val binding get() = _binding!!
    /**
     * Badge inside the filter menu item's action view; it stays null until onCreateOptionsMenu
     * finds it, which is why setupFilterBadge uses safe calls.
     */
    private var filterCount: TextView? = null
    /**
     * Zero-based page index sent to the API; it advances only when a response contains at least
     * one visit, and a value of 0 makes the next response replace visits instead of appending to
     * them.
     */
    private var page = 0
    private lateinit var visitListsAdapter: VisitListsAdapter
    private var advanceFilter: AdvanceFilter = AdvanceFilter()
    /**
     * The filter menu is offered only while this value fails isValid(); an entityId argument
     * overrides the default.
     */
    private var entityId = "NA"
    private val args: VisitMainFragmentArgs by navArgs()
    private var visitType = "NA"
    private var visitObjectType = ArrayList<String>()
    /**
     * Lives on the fragment rather than the view, so loaded visits outlive view destruction; the
     * adapter reads this list directly.
     */
    val visits = arrayListOf<VisitDetail>()
    /**
     * Page size, also used to guess whether more pages exist: with 50 visits loaded (50 % 25 == 0)
     * a further fetch is allowed, with 37 loaded it is not.
     */
    var ITERATION_SIZE = 25
    /**
     * Decides whether the swipe spinner shows during the next load; scroll-triggered loads set it
     * false, and a successful response clears it.
     */
    var isSwipeUpToRefresh = true
    /**
     * True from the start of a request until its callback runs; it blocks duplicate load-more
     * requests while scrolling.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentVisitMainBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Show bottom navigation view
        if (PrefManager.userRole == RoleType.INTERN.value) {
            // The role decides which host type is expected; a host of the other type makes this
            // cast throw.
            val internMainActivity: InternMainActivity = (activity as InternMainActivity?)!!
            internMainActivity.setBottomNavigationVisibility(View.VISIBLE)
        } else {
            val managerMainActivity: ManagerMainActivity = (activity as ManagerMainActivity?)!!
            managerMainActivity.setBottomNavigationVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu, and no filter icon
        // appears.
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_visit_menu, menu)
        val filterItem : MenuItem? = menu.findItem(R.id.filter)
        if (filterItem != null) {
            // The filter icon is offered only for the logged-in user's own filter and when no
            // entityId applies; otherwise the item is hidden.
            if (advanceFilter.userId == PrefManager.userId && !entityId.isValid()) {
                filterItem.actionView?.let {
                    filterCount = it.findViewById(R.id.filterCount)
                    setupFilterBadge()
                }
                filterItem.actionView?.setOnClickListener {
                    val intent = Intent(requireActivity(), AdvanceFilterMainActivity::class.java)
                    // The current filter and visit type are passed along so the filter screen can
                    // start from them; its answer returns through getAppliedFilterResult.
                    intent.putExtra("screen", VisitMainActivity.Screen.VISIT_MAIN_FRAGMENT.tag)
                    intent.putExtra("appliedFilter",advanceFilter)
                    intent.putExtra("visitType",visitType)
                    getAppliedFilterResult.launch(intent)
                    AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_OPEN_ADVANCE_FILTER)
                }
            }else filterItem.isVisible = false
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires.
     */
    private val getAppliedFilterResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result must carry the filter under this key, because the next line asserts
                // non-null; the list is then reloaded from page 0 with the spinner showing.
                val appliedFilter = result.data?.extras?.getParcelable<AdvanceFilter>("applied filter data")
                advanceFilter = appliedFilter!!
                isSwipeUpToRefresh = true
                page = 0
                setupFilterBadge()
                getAllVisits()
            }
        }

    private fun setupFilterBadge() {
        // The badge reflects whether the filter stored in PrefManager is non-empty, not the state
        // of advanceFilter.
        if (PrefManager.VisitAdvanceFilter.isNotEmpty()) {
            filterCount?.visibility = View.VISIBLE
        } else filterCount?.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        // Every menu selection is reported as handled; only the home item pops the back stack.
        return true
    }


    private fun initializeViews() {
        // Hide bottom navigation view
        if (PrefManager.userRole == RoleType.INTERN.value) {
            val internMainActivity: InternMainActivity = (activity as InternMainActivity?)!!
            internMainActivity.setBottomNavigationVisibility(View.GONE)
        } else {
            val managerMainActivity: ManagerMainActivity = (activity as ManagerMainActivity?)!!
            managerMainActivity.setBottomNavigationVisibility(View.GONE)
        }
        // The appliedFilterData argument must be present. If the visitType argument is null,
        // key.toString() yields the text "null".
        advanceFilter = args.appliedFilterData!!
        visitType = args.visitType?.key.toString()
        args.entityId?.let { entityId = it }
        visitObjectType.clear()
        visitObjectType.add(visitType)
        // The stored filter is reused only when it is non-empty and belongs to this user;
        // otherwise the stored dates are kept if both pass isValid(), or else the range becomes
        // today's 00:00:00 to 23:59:59.
        if (PrefManager.VisitAdvanceFilter.isNotEmpty() &&
            advanceFilter.userId == PrefManager.userId
        ) {
            getDataFromPreference()
        } else {
            if (PrefManager.VisitAdvanceFilter.visitStartDate.isValid() &&
                PrefManager.VisitAdvanceFilter.visitEndDate.isValid()
            ) {
                advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter.visitStartDate
                advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter.visitEndDate
            } else {
                advanceFilter.startDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " " + "00:00:00"
                advanceFilter.endDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " " + "23:59:59"
            }
            advanceFilter.objectType = visitObjectType
            advanceFilter.status = "ALL"
        }
        binding.rvVisitList.layoutManager = LinearLayoutManager(requireContext())
        visitListsAdapter = VisitListsAdapter()
        binding.rvVisitList.adapter = visitListsAdapter
        if (!visitObjectType.isNullOrEmpty()) advanceFilter.objectType = visitObjectType
        // These two roles cannot start a new visit, so the add button is hidden.
        if (PrefManager.userRole == RoleType.HO_USER.value || PrefManager.userRole == RoleType.RGM.value) {
            binding.fabNewVisit.hide()
        }
        binding.rvVisitList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A 10-pixel threshold on either side keeps small scroll jitter from toggling the
                // button; reaching the top of the list always extends it.
                if (dy > 10 && binding.fabNewVisit.isExtended) {
                    binding.fabNewVisit.shrink()
                }
                if (dy < -10 && !binding.fabNewVisit.isExtended) {
                    binding.fabNewVisit.extend()
                }
                if (!binding.rvVisitList.canScrollVertically(-1)){
                    binding.fabNewVisit.extend()
                }
                if (dy > 0) {
                    val linearLayoutManager = binding.rvVisitList.layoutManager as LinearLayoutManager?
                    val lastVisibleItem: Int = linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    // Example: 25 visits with the last completely visible position at 24 gives 25
                    // - 24 = 1, and 25 % 25 == 0, so the next page is requested unless a load is
                    // running. With 35 visits, 35 % 25 != 0 and nothing is requested.
                    if (visits.size - lastVisibleItem <= 1 && visits.size % ITERATION_SIZE == 0 && !isLoading){
                        isSwipeUpToRefresh = false
                        getAllVisits()
                    }
                }
            }
        })
        // Pulling down restarts from page 0, so the response replaces the list.
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 0
            isSwipeUpToRefresh = true
            getAllVisits()
        }
        binding.fabNewVisit.setOnClickListener {
            findNavController().navigate(
                VisitMainFragmentDirections.actionVisitMainFragmentToVisitAddOptionFragment()
            )
        }

        // The title tells whether the list shows another user's visits or the current user's own.
        if (advanceFilter.userId != PrefManager.userId) {
            (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.user_visits)
        } else {
            (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.my_visits)
        }
        // Data is fetched on view creation only when this flag is set; otherwise the existing
        // visits list is shown again. The callback clears the flag.
        if (PrefManager.shouldRefreshVisitList) {
            page = 0
            getAllVisits()
        }

    }

    /**
     * Copies the stored dates and status into advanceFilter in place and returns that same object.
     * The visit types and selected ids are stored as JSON string arrays and decoded with Gson;
     * each list is replaced only when the decoded result is non-empty, and a null target list is
     * left as it is.
     */
    private fun getDataFromPreference(): AdvanceFilter {
        advanceFilter.startDatetime =
            PrefManager.VisitAdvanceFilter.visitStartDate
        advanceFilter.endDatetime =
            PrefManager.VisitAdvanceFilter.visitEndDate
        advanceFilter.status = PrefManager.VisitAdvanceFilter.visitStatus
        if (PrefManager.VisitAdvanceFilter.visitType.isValid()) {
            val arrayList = Gson().fromJson<ArrayList<String>>(
                PrefManager.VisitAdvanceFilter.visitType,
                object : TypeToken<ArrayList<String>>() {}
            )
            if (arrayList.isNotEmpty()) {
                advanceFilter.objectType?.clear()
                advanceFilter.objectType?.addAll(arrayList)
            }
        }

        // idsType is copied only together with a non-empty id list, so the two stay consistent.
        val selecteIds = PrefManager.VisitAdvanceFilter.selectedIds
        val selectedIdArrayList = Gson().fromJson<ArrayList<String>?>(
            selecteIds,
            object : TypeToken<ArrayList<String>?>() {}
        )
        if (!selectedIdArrayList.isNullOrEmpty()) {
            advanceFilter.idsType =
                PrefManager.VisitAdvanceFilter.idsType
            advanceFilter.selectedIds?.clear()
            advanceFilter.selectedIds?.addAll(selectedIdArrayList)
        }
        return advanceFilter
    }

     fun getAllVisits() {
        binding.swipeRefreshLayout.isRefreshing = isSwipeUpToRefresh
        // The indeterminate bar marks loads of later pages; page 0 relies on the swipe spinner
        // instead.
        binding.progressBar1.isIndeterminate = page > 0
        isLoading = true
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getAllVisits(page, ITERATION_SIZE, advanceFilter))
        { success, result ->
            PrefManager.shouldRefreshVisitList = false
            // The flags are cleared before the visibility check, so a response arriving after the
            // view is gone still lets later loads start; the early return then avoids the null
            // binding.
            isLoading = false
            if (!isVisible) return@commonApiHelper
            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar1.isIndeterminate = false
            if (success && result != null) {
                // On page 0 the old list is dropped so a refresh or a new filter replaces the
                // results rather than adding to them.
                if (page == 0) visits.clear()
                val visitsArray = result.getJSONArray("visits")
                // An empty page leaves page unchanged and shows the empty state only if nothing at
                // all is loaded; data from earlier pages stays visible.
                if (visitsArray.length() > 0) {
                    binding.animationView.hide()
                    binding.tvNoDataFound.hide()
                    for (i in 0 until visitsArray.length()) {
                        visits.add(Gson().fromJson(visitsArray.getJSONObject(i).toString(), VisitDetail::class.java))
                    }
                    page++
                }else{
                    if (visits.size == 0){
                        binding.animationView.show()
                        binding.tvNoDataFound.show()
                    }else {
                        binding.animationView.hide()
                        binding.tvNoDataFound.hide()
                    }
                }
                isSwipeUpToRefresh = false
            } else {
                // On failure a dialog that cannot be dismissed by tapping outside offers Retry,
                // which repeats the same page with the same filter.
                DialogHelper(requireContext())
                    .addTitle("failure")
                    .addMessage(result?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == BUTTON_POSITIVE) getAllVisits()
                    }
                    .show()
            }
            // Runs on both success and failure, so the list always redraws after a response while
            // the view is visible.
            visitListsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses a single view type; every row binds a visit from the fragment's visits list at the same
     * position.
     */
    @SuppressLint("NotifyDataSetChanged")
    private inner class VisitListsAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
                val view = VisitMyVisitListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemViewHolder(view)

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val visit = visits[position]
            if (holder is ItemViewHolder) {
                holder.binding.tvName.text = visit.fullname
                holder.binding.tvVisitStatus.text = visit.status
                holder.binding.tvVisitReason.text = visit.reason
                // The second check decides the final state: the owner line shows only for another
                // user's visit that has an ownerName passing isValid().
                if (visit.userId == PrefManager.userId){
                    holder.binding.tvOwnerName.gone()
                }else holder.binding.tvOwnerName.show()
                if (visit.userId != PrefManager.userId && visit.ownerName.isValid()){
                    holder.binding.tvOwnerName.show()
                    holder.binding.tvOwnerName.text = getString(
                        R.string.visit_owner_name,
                        visit.ownerName
                    )
                }else holder.binding.tvOwnerName.gone()

                // Reformats the start time from yyyy_MM_dd_HH_mm_ss to d_MMM_hh_mm_a; a null start
                // time leaves the text null.
                holder.binding.tvDate.text = visit.startDatetime?.let {
                    DateTimeUtils.getDateTime(
                        it,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.d_MMM_hh_mm_a
                    )
                }
                // Shows the planned origin when it passes isValidStreet(), and otherwise the
                // recorded actual origin.
                if (visit.origin.isValidStreet()) {
                    holder.binding.tvStartDestinationAddress.text = visit.origin.addressString
                } else {
                    holder.binding.tvStartDestinationAddress.text =
                        visit.actualOrigin.addressString
                }
                holder.binding.tvEndDestinationAddress.text = visit.destination.addressString
                holder.binding.parentView.setOnClickListener {
                    // The user's own pending visits open the pending screen by id; every other
                    // visit opens the complete view with the whole object.
                    if (visit.userId == PrefManager.userId) {
                        // User's Visit
                        if (visit.status == EnVisitStatus.PENDING.key)
                            findNavController().navigate(
                                VisitMainFragmentDirections.actionVisitMainFragmentToVisitPendingViewFragment(
                                    visit.id!!
                                )
                            )
                        else findNavController().navigate(
                            VisitMainFragmentDirections.actionVisitMainFragmentToVisitDetailCompleteViewFragment(
                                visit
                            )
                        )
                    } else {
                        findNavController().navigate(
                            VisitMainFragmentDirections.actionVisitMainFragmentToVisitDetailCompleteViewFragment(
                                visit
                            )
                        )
                    }
                }
                // When the travel mode has no matching entry, the image is left unchanged.
                EnTravelMode.get(visit.travelMode)?.let {
                    holder.binding.ivVisitMode.setImageResource(it.icon)
                }

                // The status must be non-null here; the text colour is set only when the status
                // maps to a known entry with a colour.
                EnVisitStatus.get(visit.status!!)?.color?.let {
                    holder.binding.tvVisitStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            it
                        )
                    )
                }
            }
        }

        /**
         * Matches the visits list, so the row count updates once notifyDataSetChanged runs after
         * each response.
         */
        override fun getItemCount(): Int {
            return visits.size
        }

        private inner class ItemViewHolder(val binding: VisitMyVisitListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
