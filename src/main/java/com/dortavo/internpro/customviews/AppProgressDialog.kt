/*
 * Builds its content in onCreate, which runs when the dialog is first created: no title, a
 * transparent window and a lone spinner, with cancel turned off so code must call dismiss.
 */
package com.dortavo.internpro.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar

/**
 * A non-cancelable dialog that shows only an indeterminate progress indicator.
 */
class AppProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView adds content, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(ProgressBar(context).apply { isIndeterminate = true })
        setCancelable(false)
    }
}
