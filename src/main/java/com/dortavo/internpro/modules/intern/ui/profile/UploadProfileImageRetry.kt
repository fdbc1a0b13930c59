/*
 * Dialog button callback that retries uploading the given profile image data through the fragment
 * when the positive button is pressed.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.content.DialogInterface

class UploadProfileImageRetry(
    private val fragment: ProfileFragment,
    private val fileData: String,
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.uploadUserProfileImage(fileData)
        }
    }
}
