/*
 * Shows a searchable bottom-sheet list of banks and reports the tapped bank to a listener.
 * newInstance puts the bank list and listener into fields. onViewCreated then builds the
 * RecyclerView and attaches a search-box watcher. Each edit copies the box text into searchKey and
 * reruns filterAndUpdate, which swaps the adapter's dataList and redraws it. Tapping a row calls
 * onBankSelect and then dismisses the sheet.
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
import com.dortavo.internpro.databinding.BankListItemsBinding
import com.dortavo.internpro.databinding.FragmentBankListDialogBinding
import com.dortavo.internpro.models.BankName

class BankListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is read
     * outside the view's lifetime.
     */
    private var _binding: FragmentBankListDialogBinding? = null
    private val binding get() = _binding!!
    private var delegate: BankDialogListener? = null
    /**
     * Full, unfiltered list. The adapter shows either this same instance or a filtered copy of it.
     */
    private var banks: ArrayList<BankName> = arrayListOf()
    /**
     * Assigned in initializeViews, so filterAndUpdate must not run before that.
     */
    private lateinit var bankListAdapter: BankListAdapter
    /**
     * "NA" counts as "no filter", so the first filterAndUpdate shows every bank. After any edit,
     * the box text replaces it.
     */
    private var searchKey = "NA"

    interface BankDialogListener {
        fun onBankSelect(bank: BankName)
    }

    companion object {
        /**
         * Fills fields directly rather than the fragment's arguments bundle.
         */
        fun newInstance(banks: ArrayList<BankName>, delegate: BankDialogListener) = BankListDialogFragment().also {
            it.banks = banks
            it.delegate = delegate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankListDialogBinding.inflate(inflater, container, false)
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
        rvBankList.layoutManager =
            LinearLayoutManager(rvBankList.context, RecyclerView.VERTICAL, false)
        // The new adapter starts with an empty dataList. The filterAndUpdate call below fills it.
        bankListAdapter = BankListAdapter()

        rvBankList.adapter = bankListAdapter
        bankListAdapter.notifyDataSetChanged()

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

            // Gets the box's whole current text. Clearing the box gives "", which shows the full
            // list again.
            override fun afterTextChanged(p0: Editable?) {
                searchKey = p0.toString()
                filterAndUpdate()
            }
        })
        // Without this call, the list stays empty until the user types.
        filterAndUpdate()

    }

    /**
     * Matching is a case-insensitive substring test. For example, with banks "State Bank" and
     * "Axis", key "st" keeps only "State Bank" and key "x" keeps only "Axis". With no filter,
     * dataList becomes the banks instance itself, not a copy.
     */
    private fun filterAndUpdate() {
        if (searchKey.isNotEmpty() && searchKey != "NA") {
            bankListAdapter.dataList =
                ArrayList(banks.filter {
                    it.name.contains(searchKey, ignoreCase = true)
                })
        } else {
            bankListAdapter.dataList = banks
        }
        bankListAdapter.notifyDataSetChanged()
    }

    private inner class BankListAdapter :
        RecyclerView.Adapter<BankListAdapter.ItemViewHolder>() {

        var dataList: ArrayList<BankName> = arrayListOf()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            return ItemViewHolder(
                BankListItemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int = dataList.size
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = dataList[position]
            holder.binding.apply {
                tvBankName.text = item.name

                // Captures the item bound to this row. If delegate is null, the tap only dismisses
                // the sheet.
                root.setOnClickListener {
                    delegate?.onBankSelect(item)
                    dismiss()
                }
            }
        }

        inner class ItemViewHolder(val binding: BankListItemsBinding) :
            RecyclerView.ViewHolder(binding.root)

    }


}
