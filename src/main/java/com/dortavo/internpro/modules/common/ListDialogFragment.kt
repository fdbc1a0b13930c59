/*
 * Shows a list of strings in a bottom sheet, reports the tapped string to a listener, and then
 * closes itself. newInstance stores the items and the listener in fields. The adapter reads items
 * directly, and each row's click calls onListSelect before dismiss.
 */
package com.dortavo.internpro.modules.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.databinding.FragmentListDialogBinding
import com.dortavo.internpro.databinding.ListItemBinding

class ListDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentListDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only through newInstance. When it is null, a tap still dismisses the sheet but reports
     * nothing.
     */
    private var delegate: ListDialogListener? = null
    /**
     * Holds the list passed to newInstance by reference, not as a copy.
     */
    private var items: ArrayList<String> = arrayListOf()

    interface ListDialogListener {
        fun onListSelect(selectedValue: String)
    }

    companion object {
        fun newInstance(items: ArrayList<String>, delegate: ListDialogListener) = ListDialogFragment().also {
            it.items = items
            it.delegate = delegate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Vertical list, not reversed.
        binding.rvList.layoutManager =
            LinearLayoutManager(binding.rvList.context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = ItemAdapter()
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Row count follows items, so an empty list shows an empty sheet.
         */
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                tvName.text = item
                // Hides the divider only under the last row; for example, with 3 items the row at
                // position 2 has none.
                divider2.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
                root.setOnClickListener {
                    // The listener is called before dismiss, with the item captured when the row
                    // was bound.
                    delegate?.onListSelect(item)
                    dismiss()
                }
            }
        }

        inner class ItemViewHolder(val binding: ListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
