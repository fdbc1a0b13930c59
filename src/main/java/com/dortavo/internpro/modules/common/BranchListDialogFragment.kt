/*
 * Shows a searchable bottom-sheet list of branches and reports the tapped branch to a listener. It
 * can optionally show each branch's address under its name. newInstance puts the list, listener
 * and address flag into fields. initializeViews wires the RecyclerView and a search-box watcher
 * that reruns filterAndUpdate on every edit. The adapter sorts whatever list it holds before each
 * row it binds. A tap calls onBranchSelect and dismisses the sheet.
 */
package com.dortavo.internpro.modules.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.databinding.BranchListFragmentBinding
import com.dortavo.internpro.databinding.BranchListItemBinding
import com.dortavo.internpro.models.Branch
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.show

class BranchListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * span.
     */
    private var _binding: BranchListFragmentBinding? = null
    private val binding get() = _binding!!
    private var delegate: BranchDialogListener? = null
    /**
     * Source list. When no filter is active, the adapter holds this very instance.
     */
    private var branches: ArrayList<Branch> = arrayListOf()
    /**
     * Assigned in initializeViews, which must run before filterAndUpdate.
     */
    private lateinit var branchListAdapter: BranchListAdapter
    /**
     * "NA" is treated like an empty key, so the first load shows every branch.
     */
    private var searchKey = "NA"
    /**
     * Read in onBindViewHolder for every row, so it applies to all rows alike.
     */
    private var shouldShowAddress = true

    interface BranchDialogListener {
        fun onBranchSelect(branch: Branch)
    }

    companion object {
        fun newInstance(
            branches: ArrayList<Branch>,
            delegate: BranchDialogListener,
            shouldShowAddress: Boolean = true
        ) =
            BranchListDialogFragment().also {
                // Values go into fields, not into the fragment's arguments bundle.
                it.branches = branches
                it.delegate = delegate
                it.shouldShowAddress = shouldShowAddress
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BranchListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
    }

    private fun initializeViews() = binding.apply {
        rvBranchList.layoutManager =
            LinearLayoutManager(rvBranchList.context, RecyclerView.VERTICAL, false)
        // Starts with an empty dataList until filterAndUpdate assigns one.
        branchListAdapter = BranchListAdapter()

        rvBranchList.adapter = branchListAdapter
        branchListAdapter.notifyDataSetChanged()

        binding.etSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Holds the full current box text. Deleting all text yields "" and restores the
                // whole list.
                searchKey = p0.toString()
                filterAndUpdate()
            }
        })
        // Fills the list before the first keystroke. Without it, the sheet opens empty.
        filterAndUpdate()
    }

    private fun filterAndUpdate() {
        // A case-insensitive substring match on name. For example, key "main" keeps "Main Road"
        // and "Mainland" but drops "Park Street". With no filter, dataList is branches itself, so
        // the in-place sort in onBindViewHolder also reorders the list passed to newInstance.
        if (searchKey.isNotEmpty() && searchKey != "NA")
            branchListAdapter.dataList =
                ArrayList(branches.filter {
                    it.name.contains(searchKey, ignoreCase = true)
                })
        else
            branchListAdapter.dataList = branches
        branchListAdapter.notifyDataSetChanged()
    }

    private inner class BranchListAdapter :
        RecyclerView.Adapter<BranchListAdapter.ItemViewHolder>() {

        var dataList: ArrayList<Branch> = arrayListOf()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            return ItemViewHolder(
                BranchListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int = dataList.size
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Sorts the shown list in place before each bind
            dataList.sort()
            // The item is read after sorting, so position refers to the sorted order.
            val item = dataList[position]
            holder.binding.apply {
                tvBranchName.text = item.name
                // Visibility is set on both paths because recycled holders would otherwise keep
                // the state from an earlier bind.
                if (shouldShowAddress) {
                    tvBranchAddress.show()
                    tvBranchAddress.text = item.address.fullAddress()
                } else {
                    tvBranchAddress.gone()
                }

                // Uses the item captured at bind time. If delegate is null, the tap only dismisses
                // the sheet.
                root.setOnClickListener {
                    delegate?.onBranchSelect(item)
                    dismiss()
                }
            }
        }

        inner class ItemViewHolder(val binding: BranchListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }


}
