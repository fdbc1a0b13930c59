/*
 * Dialog button callback that fetches the intern's details again through the profile fragment when
 * the positive button is pressed.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import com.dortavo.internpro.utils.isPositiveButtonClicked

class GetInternDetailsRetry(private val fragment: ProfileFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which.isPositiveButtonClicked()) {
            fragment.getInternDetails()
        }
    }
}
