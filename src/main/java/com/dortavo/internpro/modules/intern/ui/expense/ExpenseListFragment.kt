/*
 * Shows the expense claims of either the signed-in user or a user whose id arrives in the "userId"
 * argument, split by status tabs, with an optional branch filter layered on top. getConveyance
 * loads the full list into conveyanceList. switchExpenseStatus derives filterConveyanceList from
 * it by status, and showExpenseFromBranch narrows that by branch; each step hands its result to
 * both the view model and the adapter. Managers approve or reject pending items through a
 * confirmation dialog, which posts the new status and reloads the list. The role in PrefManager
 * decides which buttons, menus and bottom-navigation states appear, and HO users get a no-access
 * panel with no load at all.
 */
package com.dortavo.internpro.modules.intern.ui.expense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.ConveyanceListItemsBinding
import com.dortavo.internpro.databinding.EmptyRecyclerListItemBinding
import com.dortavo.internpro.databinding.FragmentListOfInternConveyanceBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.models.Expense
import com.dortavo.internpro.modules.common.BranchListDialogFragment
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.ConveyanceStatus
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.viewmodel.ConveyanceViewModel

class ExpenseListFragment : Fragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so network
     * callbacks that touch the view rely on the view still existing.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentListOfInternConveyanceBinding? = null
    private lateinit var conveyanceListAdapter: ConveyanceListAdapter
    private lateinit var viewModel: ConveyanceViewModel
    /**
     * Sent as the reject reason when an item is approved, and reset to "NA" after each successful
     * status change.
     */
    private var strReason: String = "NA"
    /**
     * Stays "NA" unless initializeViews finds a "userId" argument; when it passes isValid() the
     * list is fetched for that user and navigation treats the screen as opened from a profile.
     */
    private var internId: String = "NA"
    /**
     * Full server result, replaced on each successful getConveyance and never filtered in place.
     */
    private var conveyanceList = ArrayList<Expense>()
    /**
     * Subset of conveyanceList for the current status tab; showExpenseFromBranch filters from it,
     * so picking a second branch still starts from every branch of that status.
     */
    private var filterConveyanceList = ArrayList<Expense>()
    private var branchList = ArrayList<Branch>()
    /**
     * Name of the branch chosen in the filter dialog; set back to "NA" when the filter chip is
     * closed or an item is opened.
     */
    private var branchFilter: String = "NA"
    /**
     * Stays false until the first successful load, so the adapter shows no empty-state row while
     * data is still coming.
     */
    private var isDataLoaded = false
    private var expenseDetailsFragment: ExpenseDetailsFragment? = null
    /**
     * Status of the selected tab, reused to rebuild the list when the branch filter is closed.
     */
    private var statusFilter: String = "NA"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so the view model outlives a destroyed view as long as the
        // fragment stays.
        viewModel = ViewModelProvider(this).get(ConveyanceViewModel::class.java)
        _binding = FragmentListOfInternConveyanceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Restores the bottom navigation on leaving; the activity is cast by role, so an intern
        // must be hosted by InternMainActivity and a manager role by ManagerMainActivity.
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
            }
            RoleType.RGM.value, RoleType.HO_USER.value -> (activity as ManagerMainActivity).setBottomNavigationVisibility(
                View.VISIBLE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // internId is set in onViewCreated, which runs before the first onResume, so a
        // profile-opened list keeps the bottom navigation hidden after each return.
        if (internId.isValid()) {
            hideBottomNavigation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_menu, menu)
        // The filter action is left visible only for manager roles viewing the overall list, not a
        // single user's list.
        if (PrefManager.userRole == RoleType.INTERN.value) {
            menu.findItem(R.id.filter).isVisible = false
        }
        if (internId.isValid()) {
            menu.findItem(R.id.filter).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Interns pop one step; managers pop back to the profile or home destination, and the
            // false flag keeps that destination on the stack.
            android.R.id.home -> {
                when (PrefManager.userRole) {
                    RoleType.INTERN.value -> {
                        findNavController().popBackStack()
                    }
                    RoleType.RGM.value, RoleType.HO_USER.value-> {
                        if (internId.isValid()) {
                            findNavController().popBackStack(R.id.profileFragment, false)
                        } else {
                            findNavController().popBackStack(R.id.navigation_home, false)
                        }
                    }
                }

            }
            R.id.filter -> {
                if (PrefManager.userRole == RoleType.HO_USER.value) {
                    openNoAccess()
                } else {
                    // branchList is filled by getBranchDetails after a successful expense load, so
                    // before that the dialog below explains that no branch is available.
                    if (branchList.isNotEmpty()) {
                        BranchListDialogFragment.newInstance(branchList,
                                object : BranchListDialogFragment.BranchDialogListener {
                                    // The chosen branch is applied to the list of the current
                                    // status tab, and the chip shows its name when the name passes
                                    // isValid().
                                    override fun onBranchSelect(branch: Branch) {
                                        branchFilter = branch.name
                                        if (branchFilter.isValid()) {
                                            binding.filterView.show()
                                            binding.branchName.text = branchFilter
                                        } else {
                                            binding.filterView.gone()
                                        }
                                        showExpenseFromBranch(branchFilter)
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
        // Every menu item is reported as handled, including ids not matched above.
        return true
    }

    private fun openNoAccess() {
        DialogHelper(requireContext())
            .addTitle("Hi There!")
            .addMessage("You have no access")
            .addPositiveButton("Okay")
            .show()
    }

    /**
     * Keeps items of filterConveyanceList whose branch equals the name exactly. For example,
     * pending items from branches A, B and A filtered by A leave two rows. The result goes to the
     * view model and adapter, while filterConveyanceList itself is left untouched.
     */
    private fun showExpenseFromBranch(branchFilter: String) {
        ArrayList<Expense>().clear()
        ArrayList<Expense>().apply {
            filterConveyanceList.forEach {
                if (it.branch == branchFilter) {
                    add(it)
                }
            }
            viewModel.setConveyances(this)
            conveyanceListAdapter.conveyance = this
            conveyanceListAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    /**
     * The adapter is created before the observer is registered and before getConveyance runs, so
     * the lateinit adapter is ready when either callback fires.
     */
    private fun initializeViews() {

        arguments?.let {
            val argsInternId: String? = it.getString("userId")
            internId = argsInternId ?: "NA"
        }
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                // Only interns get the add button, and their bottom navigation is hidden while the
                // list is open.
                binding.bAddConveyance.show()
                (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
            }
            RoleType.RGM.value, RoleType.HO_USER.value -> {
                binding.bAddConveyance.hide()
            }
        }
        binding.bAddConveyance.setOnClickListener {
            findNavController().navigate(R.id.action_listOfInternConveyanceFragment_to_addConveyanceFragment)
        }
        binding.rvConveyanceList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            conveyanceListAdapter = ConveyanceListAdapter()
            adapter = conveyanceListAdapter
            conveyanceListAdapter.notifyDataSetChanged()
        }
        binding.expenseButtonGroup.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions 0, 1 and 2 map to PENDING, REJECTED and APPROVED; the chosen
                // status is also stored in statusFilter for the filter close button.
                statusFilter = when (tab?.position) {
                    0 -> {
                        switchExpenseStatus("PENDING")
                        "PENDING"
                    }

                    1 -> {
                        switchExpenseStatus("REJECTED")
                        "REJECTED"
                    }

                    2 -> {
                        switchExpenseStatus("APPROVED")
                        "APPROVED"
                    }
                    else -> {
                        {
                            println("Nothing is selected")
                        }
                    }
                }.toString()
                // switchExpenseStatus shows every branch, so an active branch filter is reapplied
                // after it.
                if (branchFilter.isValid()) {
                    showExpenseFromBranch(branchFilter)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // Closing the chip drops the branch filter and rebuilds the list from the current status
        // tab.
        binding.filterCloseBtn.setOnClickListener {
            binding.filterView.gone()
            branchFilter = "NA"
            switchExpenseStatus(statusFilter)
        }
        // Observers receive the same lists that switchExpenseStatus and showExpenseFromBranch
        // already gave the adapter, so the adapter ends with the latest published list.
        viewModel.conveyances.observe(viewLifecycleOwner, {
            conveyanceListAdapter.conveyance = it
            conveyanceListAdapter.notifyDataSetChanged()
        })
        // HO users never fetch data, so isDataLoaded stays false and neither rows nor the
        // empty-state row appear behind the no-access panel.
        if (PrefManager.userRole == RoleType.HO_USER.value) {
            binding.clNoAccess.show()
            binding.bAddConveyance.gone()
            // Only views that are touchable at this moment are made unclickable.
            binding.expenseButtonGroup.touchables.forEach {
                it.isClickable = false
            }
        } else {
            getConveyance()
        }
    }

    /**
     * Shows the loader, requests expenses for the profile user if one was passed, otherwise for
     * the signed-in user, and hides the loader in the callback either way.
     */
    private fun getConveyance() {
        DefaultLoader.show(requireActivity())
        val params = HashMap<String, String>()
        params["userId"] = if (internId.isValid()) internId else PrefManager.userId
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().getExpense(params)) { success, response ->
            DefaultLoader.hide()
            if (success && response != null) {
                // A response without an "expenses" array leaves the list empty, which shows the
                // empty-state row once isDataLoaded is set.
                conveyanceList.clear()
                response.optJSONArray("expenses")?.apply {
                    for (i in 0 until length()) {
                        conveyanceList.add(
                            Gson().fromJson(
                                getJSONObject(i).toString(),
                                Expense::class.java
                            )
                        )
                    }
                }
                isDataLoaded = true
                // Each successful load, including the reload after an approve or reject, shows the
                // pending items and sets statusFilter to match, whatever tab was chosen before.
                switchExpenseStatus("PENDING")
                statusFilter = "PENDING"
                if (branchFilter.isValid()) {
                    showExpenseFromBranch(branchFilter)
                }
                // Branches are refetched after each successful expense load, so the filter dialog
                // stays unavailable until the first load succeeds.
                getBranchDetails()
            } else {
                // On failure the earlier list and filters stay as they were.
                showDefaultErrorDialog()
            }
        }
    }

    /**
     * A failed request is silent and leaves the earlier branchList in place.
     */
    private fun getBranchDetails() {
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().getBranchDetails()) { success, response ->
            if (success && response != null) {
                branchList.clear()
                response.optJSONArray("BranchDetails")?.apply {
                    for (i in 0 until length()) {
                        branchList.add(Gson().fromJson(getJSONObject(i).toString(), Branch::class.java))
                    }
                }
            }
        }
    }

    /**
     * Builds a new list of items whose expenseStatus equals status exactly. For example, five
     * items with two PENDING give two rows, and a status no item has gives the empty-state row.
     */
    private fun switchExpenseStatus(status: String) {
        filterConveyanceList.clear()
        filterConveyanceList = ArrayList<Expense>().apply {
            conveyanceList.forEach {
                if (it.expenseStatus == status) {
                    add(it)
                }
            }
        }
        viewModel.setConveyances(filterConveyanceList)
        conveyanceListAdapter.conveyance = filterConveyanceList
        conveyanceListAdapter.notifyDataSetChanged()
    }

    /**
     * Collects a rejection reason for the expense with this id in a bottom sheet, then asks for
     * confirmation before anything is sent.
     */
    private fun bottomPop(id: String) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.bill_reject_reason_dialog, null)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val okay = view.findViewById<Button>(R.id.bOkay)
        ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        okay.setOnClickListener {
            val reason = view.findViewById<TextInputLayout>(R.id.tnlBillRejectReason).editText?.text?.toString()
                ?.trim()
            // An empty reason is sent as "NA". The reason is not kept in strReason, so the next
            // action starts without it.
            openConfirmDialog(ConveyanceStatus.REJECTED, if (reason.isNullOrEmpty()) "NA" else reason, id)
            bottomSheetDialog.dismiss()
        }
        // With cancel disabled, the sheet closes only through the close icon or the Okay button.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    private fun showDefaultErrorDialog() {
        DialogHelper(requireContext())
            .addTitle(OOPS)
            .addMessage(DEFAULT_ERROR_MESSAGE)
            .addPositiveButton("Okay")
            .show()
    }

    /**
     * Only the positive button sends the status change; choosing No just closes the dialog.
     */
    private fun openConfirmDialog(status: ConveyanceStatus, reason: String,id:String) {
        DialogHelper(requireContext())
            .addTitle(status.displayText)
            .addMessage(status.message)
            .addPositiveButton("Yes")
            .addNegativeButton("No")
            .addClickListener {
                if (it.isPositiveButtonClicked()) {
                    changeStatus(status.value, reason,id)
                }
            }
            .show()
    }

    /**
     * Posts the expense id, the new status value and the reason. On success it shows a snackbar
     * and reloads the list. A failure with a body shows the server's message, and one without a
     * body shows the default error.
     */
    private fun changeStatus(value: String, reason: String,id:String) {
        DefaultLoader.show(requireActivity())
        val params = HashMap<String, String>()
        params["id"] = id
        params["status"] = value
        params["rejectReason"] = reason
        NetworkingUtils.commonApiHelper(ApiService.Factory.create().setInternConveyanceStatus(params)) { success, response ->
            DefaultLoader.hide()
            if (success && response != null) {
                SnackBarHelper(binding.root, "Status updated successfully!").show()
                strReason = "NA"
                getConveyance()
                // Marks the dashboard for a reload, since status counts elsewhere may have
                // changed.
                PrefManager.shouldRefreshDashboard = true
            } else if (response != null) {
                DialogHelper(requireContext())
                    .addTitle(OOPS)
                    .addMessage(response.getMessage())
                    .addPositiveButton("Okay")
                    .show()
            } else {
                showDefaultErrorDialog()
            }
        }
    }

    /**
     * Mirrors onDestroyView with View.GONE, with the same role-based casts of the host activity.
     */
    private fun hideBottomNavigation() {
        when (PrefManager.userRole) {
            RoleType.INTERN.value -> {
                (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
            }
            RoleType.RGM.value, RoleType.HO_USER.value -> (activity as ManagerMainActivity).setBottomNavigationVisibility(
                View.GONE
            )
        }
    }

    /**
     * Shows either the expense rows or, once data has loaded and the list is empty, a single
     * empty-state row. Its list is replaced wholesale and redrawn with notifyDataSetChanged.
     */
    private inner class ConveyanceListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

        var conveyance = ArrayList<Expense>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            lateinit var holder: RecyclerView.ViewHolder
            // View type 2 comes from getItemViewType for an empty list; any other type inflates an
            // expense row.
            when (viewType) {
                2 -> {
                    holder = EmptyViewHolder(
                        EmptyRecyclerListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                else -> {
                    holder = ItemViewHolder(
                        ConveyanceListItemsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The empty-state holder has nothing to bind.
            if (holder is ItemViewHolder) {
                val itemHolder = holder.binding
                val item = conveyance[position]
                itemHolder.tvClaimAmount.text = getString(R.string.bill_amount_text, item.billAmount)
                itemHolder.tvDate.text = DateTimeUtils.getDateTime(
                    item.createDatetime,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.d_MMM_yyyy
                )
                if (item.expenseStatus.isValid()) {
                    when (item.expenseStatus) {
                        // Pending items show approve and reject buttons only to manager roles;
                        // rejected and approved items show neither.
                        ConveyanceStatus.PENDING.value -> {
                            when (PrefManager.userRole) {
                                RoleType.INTERN.value -> {
                                    itemHolder.rejectedButton.gone()
                                    itemHolder.approvedButton.gone()
                                }
                                RoleType.RGM.value, RoleType.HO_USER.value -> {
                                    itemHolder.rejectedButton.show()
                                    itemHolder.approvedButton.show()
                                }
                            }
                        }
                        ConveyanceStatus.REJECTED.value, ConveyanceStatus.APPROVED.value -> {
                            itemHolder.rejectedButton.gone()
                            itemHolder.approvedButton.gone()
                        }
                    }
                }

                // Rejecting goes through the reason sheet, while approving goes straight to
                // confirmation with strReason as the reason.
                itemHolder.rejectedButton.setOnClickListener {
                    bottomPop(item.id)
                }
                itemHolder.approvedButton.setOnClickListener {
                    openConfirmDialog(ConveyanceStatus.APPROVED, strReason,item.id)
                }
                when (PrefManager.userRole) {
                    RoleType.INTERN.value -> {
                        itemHolder.tvRaisedBy.hide()
                    }
                    RoleType.RGM.value, RoleType.HO_USER.value -> {
                        itemHolder.tvRaisedBy.show()
                        itemHolder.tvRaisedBy.text = getString(R.string.branch_raise_by,item.raisedBy)
                    }
                }
                // The bill date is parsed with a date-only pattern, unlike createDatetime, which
                // includes the time.
                itemHolder.tvBillDate.text = "Bill Date: ${
                    DateTimeUtils.getDateTime(
                        item.billDate,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.d_MMM_yyyy)}"
                // Opening an item clears the branch filter and chip, passes the whole Expense to
                // the details screen and logs an analytics event.
                itemHolder.conveyanceContainer.setOnClickListener {
                    binding.filterView.gone()
                    branchFilter = "NA"
                    val action = ExpenseListFragmentDirections
                        .actionListOfInternConveyanceFragmentToExpenseDetailMainFragment(item)
                    findNavController().navigate(action)
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_CONVEYANCE_DETAILS)
                }
            }
        }

        override fun getItemCount(): Int {
            // Before the first load an empty list gives 0 rows. After a load with no matches it
            // gives 1 empty-state row, and three items give 3 rows.
            return if (conveyance.isEmpty()) if (isDataLoaded) 1 else 0 else conveyance.size
        }

        /**
         * The type depends only on whether the list is empty, not on position, which matches the
         * single row counted for an empty list.
         */
        override fun getItemViewType(position: Int): Int {
            return when (conveyance.isEmpty()) {
                false -> 1
                true -> 2
            }
        }

        inner class ItemViewHolder(val binding: ConveyanceListItemsBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class EmptyViewHolder(val binding: EmptyRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
