/*
 * Wraps one framework AlertDialog, created in the constructor, behind chained setters that each
 * change it and return this. Every button dismisses the dialog, then passes its button constant to
 * the single stored listener. The listener is read at click time, so addClickListener may come
 * before or after the buttons.
 */
package com.dortavo.internpro.utils

import android.app.AlertDialog
import android.content.Context

class DialogHelper(context: Context) {

    private val alertDialog: AlertDialog = AlertDialog.Builder(context)
        .create()
    private var onOptionClickListener: OnOptionClickListener? = null

    fun addTitle(title: String): DialogHelper {
        alertDialog.setTitle(title)
        return this
    }

    /**
     * Replaces any earlier listener; only the latest one receives clicks.
     */
    fun addClickListener(clickListener: (Int) -> Unit): DialogHelper {
        this.onOptionClickListener = object : OnOptionClickListener {
            override fun onClick(which: Int) {
                clickListener(which)
            }
        }
        return this
    }

    fun addMessage(message: String): DialogHelper {
        alertDialog.setMessage(message)
        return this
    }

    fun addPositiveButton(title: String): DialogHelper {
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, title) { dialog, type ->
            dialog.dismiss()
            // type is the button constant, for example BUTTON_POSITIVE (-1), not a list index.
            onOptionClickListener?.onClick(type)
        }
        return this
    }

    fun addNegativeButton(title: String): DialogHelper {
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, title) { dialog, button ->
            dialog.dismiss()
            onOptionClickListener?.onClick(button)
        }
        return this
    }

    fun addNeutralButton(title: String): DialogHelper {
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, title) { dialog, button ->
            dialog.dismiss()
            onOptionClickListener?.onClick(button)
        }
        return this
    }

    fun setCancelable(isCancelable: Boolean): DialogHelper {
        alertDialog.setCancelable(isCancelable)
        return this
    }

    fun show() {
        this.alertDialog.show()
    }
}
