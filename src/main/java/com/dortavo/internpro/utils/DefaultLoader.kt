/*
 * Keeps one app-wide progress dialog. show dismisses any earlier dialog before opening a new one,
 * and hide dismisses the current one.
 */
package com.dortavo.internpro.utils

import android.content.Context
import com.dortavo.internpro.customviews.AppProgressDialog

object DefaultLoader {
    private var progressDialog: AppProgressDialog? = null
    fun show(context: Context?) {
        // With a null context, show returns at once, and any dialog already open stays up.
        if(context == null) return
        if(progressDialog != null) progressDialog?.dismiss()
        progressDialog = AppProgressDialog(context)
        progressDialog?.show()
    }

    fun hide() =  progressDialog?.dismiss()
}
