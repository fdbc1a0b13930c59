/*
 * One-method callback through which SimpleRecyclerViewAdapter reports the index of a tapped row.
 */
package com.dortavo.internpro.modules.intern.ui.more

interface SimpleRecyclerViewClickListener {
    fun onItemClick(position: Int)
}
