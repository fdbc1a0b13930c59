/*
 * Binds a list of strings to rows of SimpleRecyclerViewItemBinding, one row per string. A tap on a
 * row is reported, as that row's index, to the listener registered through setItemClickListener.
 */
package com.dortavo.internpro.modules.intern.ui.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.databinding.SimpleRecyclerViewItemBinding

class SimpleRecyclerViewAdapter(private val listItems: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItemClickListener is called; the safe call drops any tap made before then.
     */
    var delegate: SimpleRecyclerViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            SimpleRecyclerViewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = listItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is ever created, so this single branch binds every row.
        when (holder) {
            is ItemViewHolder -> {
                holder.binding.apply {
                    tvTitle.text = listItems[position]

                    containerView.setOnClickListener {
                        // The lambda captures the position given at bind time, so a tap on the
                        // third row calls onItemClick(2), matching the index in listItems.
                        delegate?.onItemClick(position)
                    }
                }
            }
        }
    }

    inner class ItemViewHolder(val binding: SimpleRecyclerViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setItemClickListener(listener: SimpleRecyclerViewClickListener) {
        this.delegate = listener
    }
}
