/*
 * Shows a searchable list of active interns fetched for the filter's user id, and opens the visit
 * dashboard for the intern that is tapped. onViewCreated builds the adapter and then starts the
 * fetch. The response fills userList, which is both the full list the adapter shows and the source
 * that the search scans. Text typed into the options-menu SearchView swaps the adapter's list for
 * a filtered copy, or back to userList when the text is cleared. The host activity's bottom
 * navigation, picked by the stored role, is hidden on resume and shown again when the view is
 * destroyed.
 */
package com.dortavo.internpro.modules.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.EmptyRecyclerListItemBinding
import com.dortavo.internpro.databinding.FragmentListViewDataBinding
import com.dortavo.internpro.databinding.MetadataListViewItemsBinding
import com.dortavo.internpro.models.AdvanceFilter
import com.dortavo.internpro.models.User
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.hideKeyboard
import java.util.Locale

class ListViewDataFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws if used outside that
     * window.
     */
    private var _binding: FragmentListViewDataBinding? = null
    private lateinit var metaDataListViewAdapter: MetaDataListViewAdapter
    private val binding get() = _binding!!
    private val args: ListViewDataFragmentArgs by navArgs()
    private lateinit var searchView: SearchView
    /**
     * Last text handled by searchText. It starts empty, so an empty query arriving first is
     * ignored.
     */
    private var searchKey = ""
    /**
     * Full result of the last successful fetch. When no search is active the adapter holds this
     * same instance, so clearing it also empties the shown rows until they are refilled.
     */
    private var userList = arrayListOf<User>()
    private var advanceFilter = AdvanceFilter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentListViewDataBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Any role other than the intern value is cast to ManagerMainActivity, and a host of the
        // other type throws ClassCastException.
        if (PrefManager.userRole == RoleType.INTERN.value)
            (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        else (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        if (PrefManager.userRole == RoleType.INTERN.value)
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        else (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        // Assigned only once the menu is created, which is why it is lateinit.
        searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on every change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchText(newText)
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun searchText(searchText: String?) {
        // Null or unchanged text is skipped, so a repeated callback with the same text does not
        // rebuild the list.
        if (searchText != null && searchText != searchKey) {
            searchKey = searchText
            if (searchText.isEmpty()) {
                setDefaultList()
            } else {
                val filterList = arrayListOf<User>()
                for (user in userList) {
                    // Matching ignores case on name or email. For example, "ANN" matches the name
                    // "Joanne".
                    if (user.name.lowercase(Locale.ROOT)
                            .contains(searchText, true)
                        || user.email.lowercase(Locale.ROOT)
                            .contains(searchText, true)
                    ) {
                        filterList.add(user)
                    }
                }
                // The adapter gets a new list and userList stays whole, so clearing the search
                // restores every user.
                refreshList(filterList)
            }
        }

    }

    private fun setDefaultList() {
        // notifyDataSetChanged redraws every row without computing a diff.
        metaDataListViewAdapter.listViewMetaData = userList
        metaDataListViewAdapter.notifyDataSetChanged()
    }

    private fun refreshList(filterList: ArrayList<User>) {
        metaDataListViewAdapter.listViewMetaData = filterList
        metaDataListViewAdapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up hides the keyboard first, then falls through to the default handling.
        if (item.itemId == android.R.id.home)
            hideKeyboard(requireView())
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        // The argument is asserted non-null, so a missing advanceFilter throws
        // NullPointerException here.
        advanceFilter = args.advanceFilter!!
        binding.rvMetaDataListView.layoutManager =
            LinearLayoutManager(binding.rvMetaDataListView.context)
        // The adapter must exist before getInterns runs, because its callback writes the result
        // straight into it.
        metaDataListViewAdapter = MetaDataListViewAdapter()
        binding.rvMetaDataListView.adapter = metaDataListViewAdapter
        metaDataListViewAdapter.notifyDataSetChanged()
        getInterns()
    }

    private fun getInterns() {
        // The loader shown here is hidden at the end of the callback on both the success and the
        // failure path.
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getActiveInterns(
                advanceFilter.userId
            )
        ) { success, result ->
            if (success && result != null) {
                // Clearing first makes a repeated fetch replace the list instead of appending to
                // it.
                userList.clear()
                val jsonUsers = result.getJSONArray("users")
                // Each object under "users" is turned into a User with Gson. If the "users" key is
                // missing, getJSONArray throws JSONException.
                repeat(jsonUsers.length()) {
                    val user = Gson().fromJson(
                        jsonUsers.getJSONObject(it).toString(),
                        User::class.java
                    )
                    userList.add(user)
                }
                // Shows the full list even when search text is present, so results arriving after
                // typing replace the filtered view.
                metaDataListViewAdapter.listViewMetaData = userList
                metaDataListViewAdapter.notifyDataSetChanged()

            } else {
                // A failed call or a null result shows a generic dialog and leaves userList as it
                // was.
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
            }
            DefaultLoader.hide()
        }

    }

    /**
     * Inner class, so binding can reach the fragment's requireContext, navigation and keyboard
     * helper.
     */
    private inner class MetaDataListViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var listViewMetaData = arrayListOf<User>()

        inner class ItemViewHolder(val binding: MetadataListViewItemsBinding) :
            RecyclerView.ViewHolder(binding.root)


        inner class EmptyViewHolder(binding: EmptyRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            // View type 2 inflates the empty-list row, and any other type gets a user row.
            return if (viewType == 2) {
                val binding =
                    EmptyRecyclerListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                EmptyViewHolder(binding)
            } else {
                val binding =
                    MetadataListViewItemsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemViewHolder(binding)
            }
        }

        /**
         * The count follows the current list, so an empty list shows no rows.
         */
        override fun getItemCount() = listViewMetaData.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The user is read for every holder, but only ItemViewHolder has data bound to it.
            val metaData = listViewMetaData[position]
            when (holder) {
                is ItemViewHolder -> {
                    holder.binding.apply {

                        tvListDataName.text = metaData.name
                        // The avatar shows the first character of the name.
                        tvInitialNameLetter.text = metaData.name.first().toString()

                        val colorList = arrayOf(
                            R.color.internCard11,
                            R.color.internCard22,
                            R.color.internCard33,
                            R.color.internCard44,
                            R.color.internCard55
                        )

                        // The color cycles by position through the five entries. Position 7 gives
                        // 7 % 5 = 2, the third color, so a row's color can change when filtering
                        // shifts its position.
                        cvInitialNameLetter.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                colorList[position % 5]
                            )
                        )

                        clMetaDataNameList.setOnClickListener {
                            // The refresh flag is set in PrefManager and the keyboard is hidden
                            // before navigating. The user's id and name are passed as the
                            // destination's arguments.
                            PrefManager.shouldRefreshVisitDashboard = true
                            this@ListViewDataFragment.hideKeyboard(requireView())
                            findNavController().navigate(
                                ListViewDataFragmentDirections
                                    .actionListViewDataFragmentToVisitDashboardFragment(
                                        metaData.id,
                                        metaData.name
                                    )
                            )
                        }
                    }
                }

            }
        }
    }
}
