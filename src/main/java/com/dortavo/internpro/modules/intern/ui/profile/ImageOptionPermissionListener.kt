/*
 * Handles the result of a multi-permission request for a profile image and opens the camera or the
 * gallery through the fragment once every permission is granted.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class ImageOptionPermissionListener(
    private val fromCamera: Boolean,
    private val fragment: ProfileFragment,
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            if (fromCamera) {
                fragment.launchCameraIntent()
            } else {
                fragment.launchGalleryIntent()
            }
        }
        // Permanently denied permissions can no longer be requested, so the fragment's settings
        // dialog is shown instead.
        if (report.isAnyPermissionPermanentlyDenied()) {
            fragment.showSettingsDialog()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues the request without showing a rationale, so the system prompt appears again.
        token.continuePermissionRequest()
    }
}
