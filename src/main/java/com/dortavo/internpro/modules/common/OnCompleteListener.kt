/*
 * A single callback method for signalling that an operation has finished.
 */
package com.dortavo.internpro.modules.common

interface OnCompleteListener {
    fun onComplete()
}
