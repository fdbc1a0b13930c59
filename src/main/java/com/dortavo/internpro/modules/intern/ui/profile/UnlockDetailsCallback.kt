/*
 * Completion callback for an unlock request. It hides the shared loader, then, on success, hides
 * the edit button that matches the unlocked object and shows a confirmation snackbar; otherwise it
 * reports the failure in a dialog.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.UnlockObject
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.gone
import org.json.JSONObject

class UnlockDetailsCallback(
    private val objectType: UnlockObject,
    private val fragment: ProfileFragment,
) : ((Boolean, JSONObject?) -> Unit) {

    override fun invoke(
        isSuccess: Boolean,
        details: JSONObject?,
    ) {
        DefaultLoader.hide()
        // Success needs both the flag and a non-null body, so a true flag with null details takes
        // the error path.
        if (isSuccess && details != null) {
            when (objectType) {
                UnlockObject.KYC_DOCUMENT -> fragment.binding.bEditKycInfo.gone()
                UnlockObject.BANK_ACCOUNT -> fragment.binding.bEditBankInfo.gone()
                UnlockObject.QUALIFICATION -> fragment.binding.bEditQualificationInfo.gone()
                else -> println("No valid object type found")
            }
            SnackBarHelper(
                fragment.binding.root,
                "${objectType.displayText} unlocked successfully!"
            ).show()
        } else {
            // A failure body supplies the dialog message through getMessage; with no body at all,
            // the fragment's default error dialog is shown.
            details?.run {
                DialogHelper(fragment.requireContext())
                    .addTitle(OOPS)
                    .addMessage(getMessage())
                    .addPositiveButton("Okay")
                    .show()
            } ?: fragment.showDefaultErrorDialog()
        }
    }
}
