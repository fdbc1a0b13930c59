/*
 * Wraps a Snackbar that is built in the constructor, using the server-error string and short
 * length by default. addDefaultAction attaches a click action, with the retry string as its
 * default title, and returns this for chaining. Nothing appears until show() is called.
 */
package com.dortavo.internpro.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance

class SnackBarHelper(
    view: View,
    message: String = appInstance.getString(R.string.serverError),
    length: Int = Snackbar.LENGTH_SHORT
) {
    private val snackBar: Snackbar = Snackbar.make(view, message, length)

    fun addDefaultAction(
        title: String = com.dortavo.internpro.appInstance.getString(R.string.retry),
        completion: () -> Unit
    ): SnackBarHelper {
        snackBar.setAction(title) {
            completion()
        }

        return this
    }

    fun show() {
        snackBar.show()
    }
}
