/*
 * Lists the user's connectors fetched from the server, with a branch filter and a mobile-number
 * search, and doubles as a picker when opened from the new-visit customer selection screen.
 * getConnectors fills connectorList and passes it to ConnectorViewModel, whose LiveData observer
 * hands it to the inner adapter. Branch selection and search give the adapter subsets of
 * connectorList directly. observer() must run before initializeViews() because the latter reads
 * `source`. In picker mode ("NewVisitCustomerSelection"), submitting a query calls a lookup API
 * that replaces connectorList, and tapping a row copies the connector into visitDetail and pops
 * back.
 */
package com.dortavo.internpro.modules.intern.ui.connector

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
import com.dortavo.internpro.databinding.FragmentConnectorListBinding
import com.dortavo.internpro.databinding.LeadListItemBinding
import com.dortavo.internpro.databinding.LookUpSearchIteamBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.Connector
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
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.viewmodel.ConnectorViewModel

class ConnectorListFragment : Fragment(), SearchView.OnQueryTextListener {

    private var _binding: FragmentConnectorListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the `!!`.
     */
    private val binding get() = _binding!!

    private lateinit var connectorListAdapter: ConnectorListAdapter
    private var searchView: SearchView? = null

    private lateinit var viewModel: ConnectorViewModel

    companion object {
        const val DATA_KEY_CONNECTOR = "CONNECTOR"
        const val REQUEST_KEY_ADD_CONNECTOR = "REQUEST_KEY_ADD_CONNECTOR"
    }

    /**
     * Last query text handled by searchText. It is compared to skip repeated text, restored into
     * the search view when it is expanded, and sent as mobileNumber to the lookup API.
     */
    private var searchKey = ""
    /**
     * Full unfiltered result of the last getConnectors or getUserLookUp call, cleared and refilled
     * in place rather than replaced.
     */
    private val connectorList = ArrayList<Connector>()
    private val branchList = ArrayList<Branch>()
    /**
     * Holds the selected branch's sfId, or "NA" when the filter is cleared. Branch-dependent paths
     * test it with isValid().
     */
    private var branchFilter = "NA"
    private var branchName = "NA"
    /**
     * Subset of connectorList for the selected branch; searchText filters this list instead of
     * connectorList while branchFilter is valid.
     */
    private var filteredConnector = ArrayList<Connector>()
    /**
     * Lets getItemCount show the single empty placeholder only after a load has finished, so
     * nothing appears before the first response.
     */
    private var isDataLoaded: Boolean = false
    private var visitDetail: VisitDetail = VisitDetail()
    /**
     * Turns false only when the branch request succeeds, so a failed branch fetch is tried again
     * after the next successful connector load.
     */
    private var isFirstCall = true
    /**
     * Set from the navigation argument only when the previous destination is
     * newVisitCustomerSelectionFragment; otherwise it stays "NA" and picker behaviour is off.
     */
    private var source = "NA"
    private var hasPreviousEntry = false
    /**
     * Set on any query-text change. In picker mode it switches getItemViewType from the position
     * rule to the list-emptiness rule.
     */
    private var isSearching: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the fragment rather than to its view, so the ViewModel outlives onDestroyView
        // while the fragment is on the back stack.
        viewModel = ViewModelProvider(this).get(ConnectorViewModel::class.java)
        _binding = FragmentConnectorListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The menu's search view collapses after this screen has gone and would otherwise call back into it.
        searchView?.setOnQueryTextListener(null)
        _binding = null
        // Restores the bottom navigation that initializeViews hides for these roles; the cast
        // expects ManagerMainActivity as host whenever the role matches.
        if((PrefManager.userRole==RoleType.RGM.value)||(PrefManager.userRole==RoleType.HO_USER.value))
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observer()
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.intern_list_menu, menu)

        // Associate searchable configuration with the SearchView
        val menuItem = menu.findItem(R.id.action_search)
        // Picker mode has no branch filter; reading `source` here depends on observer() having
        // already set it.
        if (source.equals("NewVisitCustomerSelection")){
            menu.findItem(R.id.filter).isVisible=false
        }
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (menuItem != null) {
            searchView = (menuItem.actionView as SearchView).apply {
                queryHint = "Search mobile number"
            }
            // Numeric keyboard; searchText also caps the field at 10 characters.
            searchView?.inputType = InputType.TYPE_CLASS_NUMBER
        }
        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            setOnQueryTextListener(this@ConnectorListFragment)
            // Re-expanding the search view puts the last query back. setQuery with submit=false
            // fires no submit, and searchText ignores the text because it equals searchKey.
            setOnSearchClickListener {
                if (searchKey.isNotEmpty()) {
                    searchView?.setQuery(searchKey, false)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every item, including ids it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
            }

            R.id.filter -> {
                // branchList is empty until getBranchDetails succeeds, so before that only the
                // notice dialog appears.
                if (branchList.isNotEmpty()) {
                    BranchListDialogFragment.newInstance(branchList, object :
                        BranchListDialogFragment.BranchDialogListener {
                        override fun onBranchSelect(branch: Branch) {
                            // The branch sfId is matched against each connector's branchSFId in
                            // showConnectorFromBranch.
                            branchFilter = branch.sfId
                            branchName = branch.name
                            binding.branchName.text = branchName
                            if (branchFilter.isValid()) {
                                binding.filterView.show()
                            } else {
                                binding.filterView.gone()
                            }
                            showConnectorFromBranch(branchFilter)
                        }
                    }, false)
                        .show(this.requireParentFragment().childFragmentManager, "")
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

    /**
     * Reads navigation state rather than observing data; it decides picker mode and captures the
     * visit to fill in.
     */
    private fun observer() {
        hasPreviousEntry =
            findNavController().previousBackStackEntry?.destination?.id == R.id.newVisitCustomerSelectionFragment
        if (hasPreviousEntry) {
            // The navArgs delegate is read only on the picker path, so other entry points never
            // parse these arguments.
            val stepKeyFragmentArg: ConnectorListFragmentArgs? by navArgs()
            if (stepKeyFragmentArg != null) {
                if (stepKeyFragmentArg?.visitDetail != null)
                    visitDetail = stepKeyFragmentArg!!.visitDetail as VisitDetail
            }
            // A null source argument becomes the text "null", which matches no mode check.
            source = stepKeyFragmentArg?.source.toString()
        }
    }

    private fun initializeViews() {
        // Manager roles (RGM, HO_USER) cannot add connectors and get a full-height list without
        // bottom navigation.
        if((PrefManager.userRole==RoleType.RGM.value)||(PrefManager.userRole==RoleType.HO_USER.value)){
            binding.bNewConnector.gone()
        }
        if((PrefManager.userRole==RoleType.RGM.value)||(PrefManager.userRole==RoleType.HO_USER.value)){
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
        binding.rvConnectors.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }

        connectorListAdapter = ConnectorListAdapter()
        binding.rvConnectors.adapter = connectorListAdapter
        // The adapter starts with an empty list; rows arrive through the LiveData observer once
        // getConnectors returns.
        connectorListAdapter.notifyDataSetChanged()
        if (source.equals("NewVisitCustomerSelection")) {
            binding.bNewConnector.gone()
        }

        binding.bNewConnector.setOnClickListener {
            findNavController().navigate(R.id.fromConnectorListToAddConnector)
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_ADD_CONNECTOR)
        }

        // Clearing the filter hides the bar and sends the full list back through the view model.
        // branchName and any search text are left as they were.
        binding.filterCloseBtn.setOnClickListener {
            binding.filterView.gone()
            branchFilter = "NA"
            filteredConnector.clear()
            viewModel.setConnectors(connectorList)
        }

        // Observe the connectors LiveData
        viewModel.connectors.observe(viewLifecycleOwner) { connectors ->
            // Update your UI with the connectors data
            connectorListAdapter.connectors = connectors
            connectorListAdapter.notifyDataSetChanged()
        }

        // Runs on every view creation, so returning to this screen always refetches. The new view
        // shows no filter bar, so no branch filter applies.
        branchFilter = "NA"
        getConnectors()
    }

    /**
     * Example: with three connectors whose branchSFId is A, B and A, choosing branch A leaves two
     * rows. The result goes to both the view model and the adapter. Any active search text is not
     * reapplied to it.
     */
    private fun showConnectorFromBranch(branchFilter: String) {
        filteredConnector.clear()
        filteredConnector = connectorList.filter { it ->
            it.branchSFId == branchFilter
        } as ArrayList<Connector>
        viewModel.setConnectors(filteredConnector)
        connectorListAdapter.connectors = filteredConnector
        connectorListAdapter.notifyDataSetChanged()
    }

    /**
     * Reads fragment state directly (source, isSearching, connectorList, isDataLoaded). It uses
     * view type 1 for a connector row and 2 for a placeholder.
     */
    private inner class ConnectorListAdapter() :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var connectors = ArrayList<Connector>()

        private inner class EmptyViewHolder(binding: EmptyRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class LookupEmptySearchViewHolder(binding: LookUpSearchIteamBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class ItemViewHolder(val binding: LeadListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * Example outside picker mode: with an empty list after loading, getItemCount gives 1 and
         * this gives 2, so one placeholder row is shown.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                source.equals("NewVisitCustomerSelection") && !isSearching -> {
                    // In picker mode before any typing, only the index equal to connectorList's
                    // size gets the placeholder type.
                    if (position == connectorList.size) 2 else 1
                }
                (this.connectors.isNotEmpty()) -> {
                    1
                }
                else -> 2
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The placeholder layout depends on the mode: a lookup prompt in picker mode, the
            // generic empty row otherwise.
            return if (viewType == 2) {
                if (source.equals("NewVisitCustomerSelection")) {
                    LookupEmptySearchViewHolder(
                        LookUpSearchIteamBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    EmptyViewHolder(
                        EmptyRecyclerListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            } else {
                ItemViewHolder(
                    LeadListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return when {
                // An empty list shows one placeholder after a load and no rows before one.
                connectors.isEmpty() -> if (isDataLoaded) 1 else 0
                else -> connectors.size
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                holder.binding.apply {
                    val connector = connectors[position]
                    tvName.text = connector.fullName
                    tvEmailId.text = "Email: ${connector.emailId}"
                    tvMobileNumber.text = "Mob: ${connector.mobileNumber}"
                    val userRole = PrefManager.userRole
                    // Interns never see the intern name; manager roles see which intern owns the
                    // connector.
                    if (userRole == RoleType.INTERN.value) {
                        tvInternName.gone()
                    } else if ((userRole == RoleType.RGM.value) || (userRole == RoleType.HO_USER.value)) {
                        tvInternName.show()
                        tvInternName.text = "Intern: ${connector.internName}"
                    }
                    // The server timestamp is reformatted from the first DateTimeFormat pattern to
                    // the second; an invalid value leaves the date blank.
                    if (connector.createDatetime.isValid()) {
                        tvDate.text = DateTimeUtils.getDateTime(
                            dateTime = connector.createDatetime,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.d_MMM_yyyy
                        )
                    } else {
                        tvDate.text = ""
                    }

                    // Outside picker mode, tapping a row does nothing. In picker mode it writes
                    // mobile number, full name and id into visitDetail, then returns to the
                    // previous screen.
                    cvList.setOnClickListener {
                        if (source.equals("NewVisitCustomerSelection") == true) {
                            visitDetail.mobileNumber = connector.mobileNumber
                            visitDetail.fullname = connector.fullName
                            visitDetail.objectId = connector.id
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks a connector up by the typed mobile number through the V2 service. Non-empty data
     * replaces connectorList and is pushed through the view model. Empty data keeps the current
     * list and shows a dialog. A failure shows the no-user dialog.
     */
    private fun getUserLookUp() {
        DefaultLoader.show(this.requireActivity())
        val apiService = ApiService.Factory.createV2()
        val body = HashMap<String, String>()
        body["mobileNumber"] = searchKey
        body["objectType"] = EnVisitType.CONNECTOR.key
        NetworkingUtils.commonApiHelper(
            call = apiService.getUserLookUp(options = body)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            // The loader is hidden first either way; the dialogs below need requireContext, which
            // throws once the fragment is detached.
            if (!isAdded) return@commonApiHelper
            if (isSuccess && response != null) {
                // Items are parsed one by one with Gson from the "data" array's JSON objects.
                val jsonData = response.getJSONArray("data")
                if (jsonData.length() != 0) {
                    connectorList.clear()
                    for (i in 0 until jsonData.length()) {
                        val item =
                            Gson().fromJson(jsonData.getJSONObject(i).toString(), Connector::class.java)
                        connectorList.add(item)
                    }
                    viewModel.setConnectors(connectorList)
                    isDataLoaded = true
                } else {
                    DialogHelper(requireContext())
                        .addTitle(OOPS)
                        .addMessage("No records found")
                    .setCancelable(false)
                    .addPositiveButton("Okay")
                    .show()
                }
            } else{
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(getString(R.string.no_user_found))
                    .setCancelable(false)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * Fetches all connectors and refills connectorList in place. The result reaches the adapter
     * through the view model. On failure, if the fragment is attached, a Retry dialog calls this
     * method again.
     */
    fun getConnectors() {
        DefaultLoader.show(this.requireActivity())
        val apiService = ApiService.Factory.create()
        NetworkingUtils.commonApiHelper(
            call = apiService.getConnectors()
        ) { isSuccess, response ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                // Connectors come from the response's "connectors" array.
                val jsonData = response.getJSONArray("connectors")
                this.connectorList.clear()
                for (i in 0 until jsonData.length()) {
                    this.connectorList.add(
                        Gson().fromJson(
                            jsonData.getJSONObject(i).toString(),
                            Connector::class.java
                        )
                    )
                }
                viewModel.setConnectors(this.connectorList)
                isDataLoaded = true
                // Branches are requested after the first connector load that finds isFirstCall
                // still true; they feed the filter dialog.
                if (isFirstCall)
                    getBranchDetails()
            } else if (isAdded) {
                DialogHelper(requireContext()).addTitle(OOPS).addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry").addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            getConnectors()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Runs without a loader. Success replaces branchList from the "BranchDetails" array; failure
     * leaves branchList as it was and shows nothing.
     */
    private fun getBranchDetails() {
        val apiService = ApiService.Factory.create()
        NetworkingUtils.commonApiHelper(
            call = apiService.getBranchDetails()
        ) { isSuccess, response ->
            if (isSuccess && response != null) {
                isFirstCall = false
                branchList.clear()
                val jsonArray = response.getJSONArray("BranchDetails")
                for (i in 0 until jsonArray.length()) {
                    val data = jsonArray.getJSONObject(i)
                    branchList.add(Gson().fromJson(data.toString(), Branch::class.java))
                }
            }
        }
    }

    /**
     * Used when the query becomes empty. Picker mode also refetches the full list from the server.
     * Until then the adapter shows the branch subset if a filter is set, otherwise connectorList.
     */
    private fun setDefaultList() {
        if (source.equals("NewVisitCustomerSelection")) {
            getConnectors()
        }
        connectorListAdapter.connectors = if (branchFilter.isValid()) filteredConnector else connectorList
        connectorListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a search result without going through the view model, so the LiveData still holds the
     * unsearched list.
     */
    private fun refreshList(items: ArrayList<Connector>) {
        connectorListAdapter.connectors = items
        connectorListAdapter.notifyDataSetChanged()
    }

    /**
     * onQueryTextChange has already stored the text in searchKey, so the length check sees the
     * current query. Example in picker mode: "98" gets the dialog and "987" calls getUserLookUp.
     * searchText then returns at once because the text equals searchKey.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (source.equals("NewVisitCustomerSelection")) {
            if (searchKey.length >= 3) {
                getUserLookUp()
            }else{
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter more than 3 number.")
                    .setCancelable(false)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
        searchText(query)
        return true
    }

    /**
     * In picker mode, clearing the text reloads the full connector list from the server.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (!newText.isValid() && source.equals("NewVisitCustomerSelection")) {
            getConnectors()
        }
        isSearching = true
        searchText(newText)
        return true
    }

    /**
     * Ignores null and unchanged text. Empty text restores the default list. Other text keeps
     * connectors whose mobileNumber contains it: "45" matches both "9845012345" and "4512000000".
     */
    private fun searchText(searchText: String?) {
        searchText?.let {
            if (it != searchKey) {
                searchKey = it
                val searchtextview =
                    searchView?.findViewById<View>(R.id.search_src_text) as EditText?
                searchtextview?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                when {
                    it.isEmpty() -> {
                        setDefaultList()
                    }
                    it.isNotEmpty() -> {
                        // Search runs inside the branch subset when a filter is active, so both
                        // narrowings combine.
                        val list = (if (branchFilter.isValid()) filteredConnector else connectorList).filter { branchItem ->
                            branchItem.mobileNumber.contains(it, ignoreCase = true)
                        }
                        refreshList(list as ArrayList<Connector>)
                    }
                    else -> setDefaultList()
                }
            }
        }
    }
}
