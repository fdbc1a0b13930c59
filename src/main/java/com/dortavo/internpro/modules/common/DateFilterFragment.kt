/*
 * Shows a bottom sheet that lists the DateFilter options supplied by the caller and reports the
 * tapped one. newInstance puts the list and listener into fields. onViewCreated then calls
 * initializeView, which wires the close button and an adapter that reads dateTypeFilterList
 * directly, in its given order, with no filtering. Tapping a row's title sends that DateFilter to
 * onComplete and dismisses the sheet. The close icon dismisses without reporting anything.
 */
package com.dortavo.internpro.modules.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.databinding.FragmentDateFilterBinding
import com.dortavo.internpro.databinding.SimpleRecyclerViewItemBinding
import com.dortavo.internpro.utils.DateFilter
import com.dortavo.internpro.utils.blockUserInteraction

class DateFilterFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in initializeView, before the RecyclerView asks it for rows.
     */
    private lateinit var dateFilterAdapter: DateFilterFragment.DateFilterListAdapter
    /**
     * Rows appear in exactly this order. getItemCount and onBindViewHolder both index into it.
     */
    private var dateTypeFilterList: ArrayList<DateFilter> = arrayListOf()

    private var delegate: OnCompleteListener? = null
    private var _binding: FragmentDateFilterBinding? = null
    /**
     * Throws when read while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    interface OnCompleteListener {
        fun onComplete(selectedItem: DateFilter)
    }

    companion object {
        fun newInstance(
            dateTypeFilterList: ArrayList<DateFilter>, delegate: OnCompleteListener
        ) = DateFilterFragment().apply {
            // Values are set on fields, not through the fragment's arguments bundle.
            this.delegate = delegate
            this.dateTypeFilterList = dateTypeFilterList
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() = binding.apply {
        // Dismisses without calling the delegate, so the listener hears nothing when no choice is
        // made.
        ivClose.setOnClickListener { dismiss() }

        dateRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        dateFilterAdapter = DateFilterListAdapter()
        dateRecyclerView.adapter = dateFilterAdapter
        dateFilterAdapter.notifyDataSetChanged()
    }

    private inner class DateFilterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

       /**
        * Ignores itemType. Every row uses the same single-line layout.
        */
       override fun onCreateViewHolder(
            parent: ViewGroup, itemType: Int
        ): RecyclerView.ViewHolder =
            ItemViewHolder(
                SimpleRecyclerViewItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun getItemCount(): Int = dateTypeFilterList.size


        /**
         * Since onCreateViewHolder only ever returns ItemViewHolder, the type check below holds
         * for every row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = dateTypeFilterList[position]
            if (holder is ItemViewHolder) holder.binding.apply {
                tvTitle.text = item.displayText
                // The listener sits on tvTitle, not on the row root. The delegate call happens
                // before dismiss, and a null delegate just closes the sheet.
                tvTitle.setOnClickListener {
                    delegate?.onComplete(item)
                    dismiss()
                }

            }
        }

        inner class ItemViewHolder(val binding: SimpleRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
