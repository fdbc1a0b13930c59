/*
 * Shows leads fetched from the server and lets the user narrow them by mobile number from the
 * toolbar search or by branch from a dialog. When source is "NewVisitCustomerSelection", the
 * screen lets the user pick a lead for a visit. onViewCreated reads the navigation arguments, then
 * builds the views, observes the view model's leads and calls getLeads, which on success chains
 * getBranchDetails. leadList holds the full list, filteredLeads the branch subset, and the adapter
 * shows either of them or a search result. In selection mode, submitting a query asks the server
 * for matches, and tapping a row fills visitDetail and pops back.
 */
package com.dortavo.internpro.modules.intern.ui.lead

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.EmptyRecyclerListItemBinding
import com.dortavo.internpro.databinding.FragmentLeadInternBinding
import com.dortavo.internpro.databinding.LeadListItemBinding
import com.dortavo.internpro.databinding.LookUpSearchIteamBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.Lead
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.modules.visits.EnVisitType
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
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.viewmodel.LeadViewModel

class InternLeadFragment : Fragment(), SearchView.OnQueryTextListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentLeadInternBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: LeadViewModel
    private lateinit var leadListAdapter: LeadListAdapter
    private var searchView: SearchView? = null
    /**
     * True only when the screen below on the back stack is newVisitCustomerSelectionFragment; it
     * decides whether navigation arguments are read at all.
     */
    private var hasPreviousEntry: Boolean = false
    /**
     * Stays false until a lead list or lookup result has loaded, so the adapter shows no
     * empty-state row while the first request is still running.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Set to true on the first text change and never set back to false in this class, so
     * getItemViewType uses its selection-mode rule only before the user types.
     */
    private var isSearching: Boolean = false
    /**
     * The last query applied by searchText. It is used to skip repeated queries, to send the
     * lookup request, and to refill the search box when it reopens.
     */
    private var searchKey: String = ""
    /**
     * Full list as last returned by getLeads or by a successful lookup; each load clears and
     * refills this same instance.
     */
    private val leadList: ArrayList<Lead> = ArrayList()
    private val branchList: ArrayList<Branch> = ArrayList()
    /**
     * Holds the chosen branch's sfId, or "NA" after the filter is cleared; isValid on this value
     * decides whether searches and the default list use filteredLeads or leadList.
     */
    private var branchFilter: String = "NA"
    private var branchName: String = "NA"
    /**
     * Leads of the selected branch; showLeadsFromBranch replaces this with a new list instead of
     * filling it.
     */
    private var filteredLeads: ArrayList<Lead> = ArrayList()
    /**
     * Replaced by the navigation argument in selection mode; tapping a lead writes its number,
     * name and id into it.
     */
    private var visitDetail: VisitDetail = VisitDetail()
    /**
     * Holds "NA" unless arguments are read, in which case a missing source becomes the text
     * "null". Only "NewVisitCustomerSelection" turns on selection behaviour.
     */
    private var source: String = "NA"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the lead list survives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(this)[LeadViewModel::class.java]
        _binding = FragmentLeadInternBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The menu's search view collapses after this screen has gone and would otherwise call back into it.
        searchView?.setOnQueryTextListener(null)
        _binding = null
        // Undoes the hiding of the bottom navigation done in initializeViews for manager roles;
        // the cast needs ManagerMainActivity as host for these roles.
        if (PrefManager.userRole == RoleType.RGM.value ||
            PrefManager.userRole == RoleType.HO_USER.value
        ) {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initializeViews, which reads source to decide whether to hide the add
        // button and show the not-found card.
        observer()
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.intern_list_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // Selection mode drops the branch filter, so lookup results are never narrowed by branch.
        if (source == "NewVisitCustomerSelection") {
            menu.findItem(R.id.filter).isVisible = false
        }
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            // Numeric input matches the lead search, which looks at mobile numbers only.
            searchView = searchItem.actionView as SearchView
            searchView?.queryHint = "Enter mobile number"
            searchView?.inputType = InputType.TYPE_CLASS_NUMBER
        }
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView?.setOnQueryTextListener(this)
        // Reopening the collapsed search refills the last query without submitting it, so the list
        // and the search box agree.
        searchView?.setOnSearchClickListener(View.OnClickListener {
            if (searchKey.isNotEmpty()) {
                searchView?.setQuery(searchKey, false)
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every item, including ids that none of the branches handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
            }
            R.id.filter -> {
                // branchList fills only after getLeads and then getBranchDetails succeed, so
                // tapping the filter earlier always shows the no-branch dialog.
                if (branchList.isNotEmpty()) {
                    // The dialog is shown through the parent fragment's child manager, so this
                    // fragment must be hosted inside another fragment or requireParentFragment
                    // throws.
                    BranchListDialogFragment.newInstance(branchList, object : BranchListDialogFragment.BranchDialogListener {
                        override fun onBranchSelect(branch: Branch) {
                            branchFilter = branch.sfId
                            branchName = branch.name
                            binding.branchName.text = branchName
                            // The filter bar is shown only when isValid accepts the branch id; the
                            // list is still filtered by that id either way.
                            if (branchFilter.isValid()) {
                                binding.filterView.show()
                            } else {
                                binding.filterView.gone()
                            }
                            showLeadsFromBranch(branchFilter)
                        }
                    }, false).show(requireParentFragment().childFragmentManager, "")
                } else {
                    DialogHelper(requireContext())
                        .addTitle("Hi There!")
                        .addMessage("Currently no branch is available to apply filter")
                        .addPositiveButton("Okay")
                        .show()
                }
            }
        }
        return true
    }

    private fun observer() {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        // Only this origin gets the selection behaviour; entries from anywhere else keep every
        // field at its default.
        hasPreviousEntry =
            previousBackStackEntry != null && previousBackStackEntry.destination.id == R.id.newVisitCustomerSelectionFragment
        if (hasPreviousEntry) {
            // The navArgs delegate is lazy, so arguments are parsed only on this branch, where
            // they are expected.
            val args: InternLeadFragmentArgs by navArgs()
            args?.visitDetail?.let { visit ->
                visitDetail = visit
            }
            source = args?.source.toString()
        }
    }

    private fun initializeViews() {
        if (PrefManager.userRole == RoleType.RGM.value ||
            PrefManager.userRole == RoleType.HO_USER.value
        ) {
            binding.bNewLead.gone()
        }
        // Hidden here and shown again in onDestroyView, so manager roles see this list without the
        // bottom bar.
        if (PrefManager.userRole == RoleType.RGM.value ||
            PrefManager.userRole == RoleType.HO_USER.value
        ) {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
        binding.rvLeads.layoutManager = LinearLayoutManager(
            binding.rvLeads.context,
            RecyclerView.VERTICAL,
            false
        )
        leadListAdapter = LeadListAdapter()
        binding.rvLeads.adapter = leadListAdapter
        leadListAdapter.notifyDataSetChanged()
        // Selection mode offers the not-found card in place of creating a lead from here.
        if (source == "NewVisitCustomerSelection") {
            binding.bNewLead.gone()
            binding.cvNotfind.show()
        }
        // open Add Lead screen
        binding.bNewLead.setOnClickListener {
            findNavController().navigate(R.id.fromLeadListToAddLead)
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_ADD_LEAD)
        }
        // Closing the filter pushes the full list through the view model, whose observer redraws
        // the adapter; branchName and the dialog choice are not reset.
        binding.filterCloseBtn.setOnClickListener {
            binding.filterView.gone()
            branchFilter = "NA"
            filteredLeads.clear()
            viewModel.setLeads(leadList)
        }

        // Every setLeads call ends here, so filter changes, reloads and lookups reach the screen
        // through this observer, while local search results bypass it.
        viewModel.leads.observe(viewLifecycleOwner) {
            leadListAdapter.leads = it
            leadListAdapter.notifyDataSetChanged()
        }
        // The new view shows no filter bar, so no branch filter applies.
        branchFilter = "NA"
        getLeads()
    }

    /**
     * Keeps only leads whose sfBranchId equals the id: with ids B1, B2, B1 and filter B1, two
     * leads remain. The result goes to the view model and is also set on the adapter directly.
     */
    private fun showLeadsFromBranch(branchFilter: String) {
        filteredLeads.clear()
        filteredLeads = leadList.filter {
            it.sfBranchId == branchFilter
        } as ArrayList<Lead>
        viewModel.setLeads(filteredLeads)
        leadListAdapter.leads = filteredLeads
        leadListAdapter.notifyDataSetChanged()
    }

    /**
     * Asks the server for leads matching searchKey, typed as lead objects; a non-empty "data"
     * array replaces leadList and is pushed to the view model.
     */
    private fun getUserLookUp() {
        DefaultLoader.show(requireActivity())
        val params = hashMapOf<String, String>()
        params["mobileNumber"] = searchKey
        params["objectType"] = EnVisitType.LEAD.key
        val call = ApiService.createV2().getUserLookUp(params)
        NetworkingUtils.commonApiHelper(call) { hasSuccess, json ->
            DefaultLoader.hide()

            if (hasSuccess && json != null) {
                val array = json.getJSONArray("data")
                if (array.length() != 0) {
                    leadList.clear()
                    for (index in 0 until array.length()) {
                        val leadJson = array.getJSONObject(index).toString()
                        val lead = Gson().fromJson(leadJson, Lead::class.java)
                        leadList.add(lead)
                    }
                    viewModel.setLeads(leadList)
                    isDataLoaded = true
                } else {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage("No records found")
                        .setCancelable(false)
                        .addPositiveButton("Okay")
                        .show()
                }
            } else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage(json?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addClickListener { buttonType ->
                        if (buttonType.isPositiveButtonClicked()) {
                            // Retrying reuses the current searchKey, so editing the search text
                            // between attempts changes what is looked up.
                            getUserLookUp()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Loads all leads, replaces leadList and marks data as loaded, so even an empty "leads" array
     * leads to the empty-state row.
     */
    fun getLeads() {
        DefaultLoader.show(requireActivity())
        val call = ApiService.create().getLeads()
        NetworkingUtils.commonApiHelper(call) { hasSuccess, json ->
            DefaultLoader.hide()

            if (hasSuccess && json != null) {
                val array = json.getJSONArray("leads")
                leadList.clear()
                for (index in 0 until array.length()) {
                    val leadJson = array.getJSONObject(index).toString()
                    val lead = Gson().fromJson(leadJson, Lead::class.java)
                    leadList.add(lead)
                }
                viewModel.setLeads(leadList)
                isDataLoaded = true
                // Branches load only after leads succeed, and no loader is shown for them.
                getBranchDetails()
            } else {
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addClickListener { buttonType ->
                        if (buttonType.isPositiveButtonClicked()) {
                            getLeads()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Failures are ignored silently; branchList is cleared only on success, so a failed request
     * keeps any earlier branches.
     */
    private fun getBranchDetails() {
        val call = ApiService.create().getBranchDetails()
        NetworkingUtils.commonApiHelper(call) { hasSuccess, json ->
            if (hasSuccess && json != null) {
                branchList.clear()
                val array = json.getJSONArray("BranchDetails")
                for (index in 0 until array.length()) {
                    val branchJson = array.getJSONObject(index).toString()
                    val branch = Gson().fromJson(branchJson, Branch::class.java)
                    branchList.add(branch)
                }
            }
        }
    }

    /**
     * Runs when the query is cleared. In selection mode a lookup may have replaced leadList, so
     * the full list is fetched again; the adapter shows the current list meanwhile and the view
     * model observer redraws it when the reload returns.
     */
    private fun setDefaultList() {
        if (source == "NewVisitCustomerSelection") {
            getLeads()
        }
        leadListAdapter.leads = if (branchFilter.isValid()) filteredLeads else leadList
        leadListAdapter.notifyDataSetChanged()
    }

    /**
     * Changes only the adapter, so the next setLeads call, such as a reload or a filter change,
     * replaces these search results.
     */
    private fun refreshList(items: ArrayList<Lead>) {
        leadListAdapter.leads = items
        leadListAdapter.notifyDataSetChanged()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (source == "NewVisitCustomerSelection") {
            // searchKey was already set by onQueryTextChange, so it holds the submitted text:
            // "98765" has 5 characters and triggers the lookup, while "98" shows the dialog.
            if (searchKey.length >= 3) {
                getUserLookUp()
            } else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter more than 3 number.")
                    .setCancelable(false)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
        // Usually the query equals searchKey by now, so this call does nothing and the local list
        // stays as typed.
        searchText(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        isSearching = true
        searchText(newText)
        return true
    }

    /**
     * Ignores null and repeated text. Otherwise, for example, with mobiles 9876500001 and
     * 9123400002 the query "987" keeps only the first lead, taken from filteredLeads when a branch
     * filter is active.
     */
    private fun searchText(searchText: String?) {
        if (searchText != null && searchText != searchKey) {
            searchKey = searchText
            val et = searchView?.findViewById<EditText>(R.id.search_src_text)
            // Limits the search box to 10 characters; the filter is set again on each new query.
            et?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            if (searchText.isEmpty()) {
                setDefaultList()
            } else if (searchText.isNotEmpty()) {
                val tempList = (if (branchFilter.isValid()) filteredLeads else leadList).filter {
                    (it.mobileNumber.contains(searchText, ignoreCase = true))
                } as ArrayList<Lead>
                refreshList(tempList)
            } else {
                setDefaultList()
            }
        }
    }

    private inner class LeadListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var leads: ArrayList<Lead> = ArrayList()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // 1 = lead item, 2 = empty view
            return if (viewType == 1) {
                val binding = LeadListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ItemViewHolder(binding)
            } else {
                if (source == "NewVisitCustomerSelection") {
                    val binding = LookUpSearchIteamBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                    LookupEmptySearchViewHolder(binding)
                } else {
                    val binding = EmptyRecyclerListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                    EmptyViewHolder(binding)
                }

            }
        }

        /**
         * Only lead rows are bound; empty-state rows show their layout unchanged.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                with(holder.binding) {
                    leads[position].let { lead ->
                        tvName.text = lead.fullName
                        tvEmailId.text = ("Email: " + lead.emailId)
                        tvMobileNumber.text = ("Mob: " + lead.mobileNumber)

                        // Roles other than these three leave tvInternName as the layout or a
                        // recycled view left it.
                        when (PrefManager.userRole) {
                            RoleType.INTERN.value -> {
                                tvInternName.gone()
                            }
                            RoleType.RGM.value, RoleType.HO_USER.value -> {
                                tvInternName.show()
                                tvInternName.text = ("Intern: " + lead.internName)
                            }
                        }

                        // Dates are turned from yyyy_MM_dd_HH_mm_ss into d_MMM_yyyy; an invalid
                        // value leaves tvDate as it was.
                        if (lead.createDatetime.isValid()) {
                            tvDate.text = DateTimeUtils.getDateTime(
                                lead.createDatetime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.d_MMM_yyyy
                            )
                        }
                        cvList.setOnClickListener {
                            // Outside selection mode a tap on a row does nothing.
                            if (source == "NewVisitCustomerSelection") {
                                visitDetail.mobileNumber = lead.mobileNumber
                                visitDetail.fullname = lead.fullName
                                visitDetail.objectId = lead.id
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }

        /**
         * An empty list gives one empty-state row once data has loaded and none before, so the
         * empty message does not flash during the first load.
         */
        override fun getItemCount(): Int {
            return if (leads.isEmpty()) {
                if (isDataLoaded) 1 else 0
            } else {
                leads.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Before any typing in selection mode, the row type compares the position with
            // leadList, not with leads. Three leads give positions 0 to 2, all rows; an empty
            // leadList gives position 0, equal to size 0, so the row is the empty-state view.
            val isList = if (source == "NewVisitCustomerSelection" && !isSearching) {
                position != leadList.size
            } else {
                leads.isNotEmpty()
            }
            return if (isList) 1 else 2
        }

        /**
         * Keeps its binding so onBindViewHolder can fill the row; the empty-state holders need no
         * binding after inflation.
         */
        private inner class ItemViewHolder(val binding: LeadListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class EmptyViewHolder(binding: EmptyRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class LookupEmptySearchViewHolder(binding: LookUpSearchIteamBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val REQUEST_KEY_ADD_LEAD = "REQUEST_KEY_ADD_LEAD"
        const val DATA_KEY_LEAD = "LEAD"
    }
}
