/*
 * Same onComplete(String) shape as OnCompleteWithValueListener, but a separate type that cannot
 * stand in for it.
 */
package com.dortavo.internpro.utils

interface OnComplxeteWithValueListener {
    fun onComplete(selectedItem: String)
}
