/*
 * Shows a manager's interns in a list that can be narrowed by a status tab, a branch and a search
 * query, or shows a no-access panel for HO users. Users are loaded from the server into interns,
 * and loading them then triggers the branch request that feeds the filter dialog. Data moves in
 * stages: switchInterns keeps one status in filterInterns, showInternFromBranch narrows that to
 * filteredInterns, and searchText matches on filterInterns. Each stage hands its list to the
 * adapter and the view model. The adapter shows one placeholder row for an empty list, but only
 * after the first successful load.
 */
package com.dortavo.internpro.modules.manager

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.databinding.EmptyRecyclerListItemBinding
import com.dortavo.internpro.databinding.FragmentInternListBinding
import com.dortavo.internpro.databinding.InternListItemBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.viewmodel.InternAddViewModel
import org.json.JSONObject

class InternListFragment : Fragment(), OnQueryTextListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is used
     * while no view exists.
     */
    private var _binding: FragmentInternListBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment; the users LiveData it holds is observed in initializeViews and
     * copied into the adapter.
     */
    private lateinit var viewModel: InternAddViewModel
    private lateinit var internListAdapter: InternListAdapter
    private var searchView : SearchView? = null
    /**
     * The last query that was applied; searchText uses it to skip repeated events, and the search
     * click listener uses it to put the text back when the field reopens.
     */
    private var searchKey = ""
    /**
     * Reset to "NA" whenever the filter is cleared; isValid decides whether a branch filter is
     * applied.
     */
    private var branchFilter = "NA"
    /**
     * Becomes true after the first successful users reply, which lets getItemCount show the empty
     * placeholder instead of nothing.
     */
    private var isDataLoaded = false
    private var isActive = true
    /**
     * The selected tab's status; fields outlive the view, so setDefaultList reselects the matching
     * tab when a new view loads data.
     */
    private var status = "ACTIVE"

    /**
     * Every user from the last successful reply; each reply clears it first so entries are not
     * duplicated.
     */
    private val interns: ArrayList<User> = arrayListOf()
    /**
     * The interns that match the current status; both the branch filter and search start from this
     * list.
     */
    private var filterInterns: ArrayList<User> = arrayListOf()
    private val branchList: ArrayList<Branch> = arrayListOf()
    /**
     * The current status list narrowed to one branch.
     */
    private var filteredInterns: ArrayList<User> = arrayListOf()

    override fun onCreateView(objInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {

        viewModel = ViewModelProvider(this)[InternAddViewModel::class.java]
        _binding = FragmentInternListBinding.inflate(objInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Without this the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Inflate the options menu from XML
        inflater.inflate(R.menu.intern_list_menu, menu)

        // Get the SearchView and set the searchable configuration
        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        val searchManager: SearchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView
            searchView?.queryHint = "Search Interns"
        }
        if (searchView != null) {
            searchView?.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            searchView?.setOnQueryTextListener(this)
            // Reopening the search field refills the previous query, so the text matches the list,
            // which is still filtered by it.
            searchView?.setOnSearchClickListener {
                if (searchKey.isNotEmpty()) {
                    searchView?.setQuery(searchKey, false)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returns to navigation_home and keeps it on the stack, since inclusive is false.
                findNavController().popBackStack(R.id.navigation_home, false)
            }
            R.id.filter -> {
                // HO users get a dialog here instead of the branch picker.
                if (PrefManager.userRole == RoleType.HO_USER.value) {
                    openNoAccess()
                } else {
                    // Notify user if no branches found
                    if (branchList.isNotEmpty()) {
                        BranchListDialogFragment.newInstance(branchList, object: BranchListDialogFragment.BranchDialogListener{
                            override fun onBranchSelect(branch: Branch) {
                                // The chosen name is shown in the filter bar and applied to the
                                // current status list.
                                branchFilter = branch.name
                                binding.branchName.text = branchFilter
                                if (branchFilter.isValid()) {
                                    binding.filterView.show()
                                } else {
                                    binding.filterView.gone()
                                }
                                showInternFromBranch(branchFilter)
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
        }
        // Returns true for every item, so no other handler receives menu events.
        return true
    }

    private fun openNoAccess() {

        DialogHelper(requireContext())
            .addTitle("Hi There!")
            .addMessage("You have no access")
            .addPositiveButton("Okay")
            .show()
    }

    private fun initializeViews() {

        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Your Interns"

        binding.bAddIntern.setOnClickListener {
            findNavController().navigate(R.id.addInternFragment3)
        }

        with(binding.rvInternList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            internListAdapter = InternListAdapter()
            adapter = internListAdapter
            // The adapter starts empty; getItemCount returns 0 until data is loaded.
            internListAdapter.notifyDataSetChanged()
        }

        binding.internsButtonGroup.addOnTabSelectedListener(object : OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Search results come from the previous tab's list, so the query is cleared before
                // changing status.
                searchKey = ""
                searchView?.setQuery("", false)
                searchView?.clearFocus()


                // Position 0 means ACTIVE and 1 means INACTIVE; any other position, including a
                // null tab, means INITIATE.
                status = when (tab?.position) {
                    0 -> "ACTIVE"
                    1 -> "INACTIVE"
                    else -> {
                        "INITIATE"
                    }
                }
                switchInterns(status)

                // An active branch filter is applied again on top of the new status list.
                if (branchFilter.isValid()) {
                    showInternFromBranch(branchFilter)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Closing the filter bar removes the branch filter and shows the whole current status list
        // again.
        binding.filterCloseBtn.setOnClickListener {
            binding.filterView.gone()
            branchFilter = "NA"
            switchInterns(status)
        }

        // Runs again after each setUsers call in switchInterns or showInternFromBranch, so the
        // adapter tracks the view model's list.
        viewModel.users.observe(viewLifecycleOwner) {
            internListAdapter.interns = it
            internListAdapter.notifyDataSetChanged()
        }

        // HO users never fetch data; the tabs are left visible but made unclickable.
        if (PrefManager.userRole == RoleType.HO_USER.value) {

            binding.clNoAccess.show()
            binding.bAddIntern.gone()

            for (view in binding.internsButtonGroup.touchables) {
                view.isClickable = false
            }
        } else {
            getInterns()
            binding.clNoAccess.hide()
        }
    }

    private fun getInterns() {

        // The loader stays up until the reply arrives, and it is hidden before the reply is
        // checked.
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(ApiService.create().getUsers()) { responseStatus, responseData ->
            DefaultLoader.hide()
            // A new view loads the list again, so a reply for a view that is gone is dropped.
            if (_binding == null) return@commonApiHelper

            // On failure the previous list stays shown and isDataLoaded stays unchanged, so a
            // first failed load never shows the empty row.
            if (!responseStatus || responseData == null) {
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
                return@commonApiHelper
            }

            interns.clear()
            val usersJsonArray = responseData.getJSONArray("users")
            for (index in 0 until usersJsonArray.length()) {
                // Each array element is turned back into a JSON string and parsed by Gson into a
                // User.
                interns.add(Gson().fromJson(usersJsonArray.getJSONObject(index).toString(), User::class.java))
            }
            isDataLoaded = true
            // The list is shown first; branches are requested only after the users have loaded.
            setDefaultList()
            getBranchDetails()
        }
    }

    private fun getBranchDetails() {

        // A failed branch request is silent and keeps the old branchList, so an empty list makes
        // the filter show its no-branch message.
        NetworkingUtils.commonApiHelper(ApiService.create().getBranchDetails()) { responseStatus, responseData ->
            if (!responseStatus || responseData == null) {
                return@commonApiHelper
            }

            branchList.clear()
            val branches = responseData.getJSONArray("BranchDetails")
            for (index in 0 until branches.length()) {
                branchList.add(Gson().fromJson(branches.getJSONObject(index).toString(), Branch::class.java))
            }
        }
    }

    private fun showInternFromBranch (branchFilter: String) {

        filteredInterns.clear()
        // Matches the branch name exactly, so case or spacing differences exclude an intern.
        filteredInterns = ArrayList(filterInterns.filter { it.branch == branchFilter })

        viewModel.setUsers(filteredInterns)
        internListAdapter.interns = filteredInterns
        internListAdapter.notifyDataSetChanged()
    }

    private fun switchInterns(status: String) {

        filterInterns.clear()
        // Matches the status exactly; a user whose status is not one of the three tab values shows
        // in no tab.
        filterInterns = ArrayList(interns.filter { it.status == status })

        viewModel.setUsers(filterInterns)
        internListAdapter.interns = filterInterns
        internListAdapter.notifyDataSetChanged()
    }

    private fun setDefaultList() {

        // Selecting a different tab also fires onTabSelected, which clears the search and switches
        // the list; selecting the tab that is already selected only counts as a reselect, so the
        // direct call here is what refreshes the list.
        when(status) {
            "ACTIVE" -> {
                binding.internsButtonGroup.getTabAt(0)?.select()
                switchInterns("ACTIVE")
            }
            "INACTIVE" -> {
                binding.internsButtonGroup.getTabAt(1)?.select()
                switchInterns("INACTIVE")
            }
            else -> {
                binding.internsButtonGroup.getTabAt(2)?.select()
                switchInterns("INITIATE")
            }
        }
        // Points the adapter back at the status list, dropping any search results it showed.
        internListAdapter.interns = filterInterns
        internListAdapter.notifyDataSetChanged()
    }

    private fun refreshList(interns: ArrayList<User>) {

        internListAdapter.interns = interns
        internListAdapter.notifyDataSetChanged()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        searchText(query)
        return true
    }

    override fun onQueryTextChange(query: String?): Boolean {

        searchText(query)
        return true
    }

    private fun searchText(query: String?) {

        // Ignores null and unchanged queries, such as a submit that repeats the last change or the
        // empty setQuery sent after a tab switch has already cleared searchKey.
        if (query == null || query == searchKey) {
            return
        }
        searchKey = query

        // An empty query restores the status list and then applies the branch filter again if one
        // is set.
        if (query.isEmpty()) {
            setDefaultList()
            if (branchFilter.isValid()) {
                showInternFromBranch(branchFilter)
            }
        } else if (query.isNotEmpty()) {
            // Searches the whole status list without the branch filter and ignores case; for
            // example, "98" matches a mobile number that starts with 98.
            val searchedInterns = filterInterns.filter {
                it.name.lowercase().contains(query, true) || it.mobileNumber.lowercase().contains(query, true)
            }
            refreshList(ArrayList<User>(searchedInterns))
        } else {
            setDefaultList()
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can fill the row's views.
     */
    private inner class ItemViewHolder(val binding: InternListItemBinding) : ViewHolder(binding.root)

    private inner class EmptyViewHolder(binding: EmptyRecyclerListItemBinding) : ViewHolder(binding.root)

    private inner class InternListAdapter: Adapter<ViewHolder>() {

        /**
         * Replaced as a whole by the fragment and always followed by notifyDataSetChanged.
         */
        var interns: ArrayList<User> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            // View type 2 is the empty placeholder row
            return if (viewType == 2) {
                // View type 2 comes from getItemViewType when the list is empty.
                EmptyViewHolder(EmptyRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                ItemViewHolder(InternListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            if (holder is ItemViewHolder) {
                with (holder.binding) {
                    tvName.text = interns[position].name
                    if (interns[position].profilePicUrl.isValid()) {
                        ImageUtils.loadCircularImage(
                            context = appInstance,
                            imagePath = ImageUtils.getImagePathFor(interns[position].profilePicUrl),
                            imageView = ivProfilePicture,
                            placeHolderRes = R.drawable.ic_profile_picture
                        )
                    } else {
                        ivProfilePicture.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_profile_picture, null))
                    }
                    // articleJson is parsed each time a row binds; optInt gives 0 for a missing
                    // key.
                    val jsonObject = JSONObject(interns[position].articleJson)
                    // For example, completed 3 and totalCount 4 gives 3.0 / 4 * 100 = 75.0, shown
                    // as "75%"; toInt truncates, so 2 of 3 shows "66%".
                    val completedCount = jsonObject.optInt("completed").toDouble() / jsonObject.optInt("totalCount") * 100
                    val progress = "${completedCount.toInt()}%"
                    tvEmail.text = getString(R.string.intern_sub_details, interns[position].email, interns[position].branch, progress)
                    // Opening a profile clears the branch filter and passes the intern id as
                    // userId; the host must be ManagerMainActivity.
                    internContainer.setOnClickListener {
                        binding.filterView.gone()
                        branchFilter = "NA"
                        val bundle = Bundle()
                        bundle.putString("userId", interns[position].id)
                        (activity as ManagerMainActivity).navController.navigate(R.id.profile, bundle)
                        AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_INTERN_DETAILS)
                    }
                    // ACTIVE shows a green dot and INACTIVE a red one; any other status shows
                    // yellow.
                    when (interns[position].status) {
                        "ACTIVE" -> ivStatusIndicator.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.circle_green))
                        "INACTIVE" -> ivStatusIndicator.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.circle_red))
                        else -> ivStatusIndicator.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.circle_yellow))
                    }
                }
            }
        }

        /**
         * An empty list gives one placeholder row after data has loaded and none before, so
         * nothing appears during the first load.
         */
        override fun getItemCount(): Int {

            return if (interns.isEmpty()) {
                if (isDataLoaded) {
                    1
                } else {
                    0
                }
            } else {
                interns.size
            }
        }

        /**
         * Any empty list reports type 2, but getItemCount decides whether that row exists.
         */
        override fun getItemViewType(position: Int): Int {

            return if (interns.isEmpty()) {
                2
            } else {
                1
            }
        }
    }
}
