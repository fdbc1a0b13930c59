package com.dortavo.internpro.utils

/**
 * Receives the DialogInterface button constant of the clicked dialog button.
 */
interface OnOptionClickListener {
    fun onClick(which: Int)
}
