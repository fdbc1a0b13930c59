/*
 * Single-method callback that hands the chosen item to its implementer as a String.
 */
package com.dortavo.internpro.utils

interface OnCompleteWithValueListener {
    fun onComplete(selectedItem: String)
}
