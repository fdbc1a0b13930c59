package com.dortavo.internpro.modules.intern.ui.profile

import com.dortavo.internpro.utils.isPositiveButtonClicked

class InitiateResetEmailRetry(
    private val fragment: ProfileFragment,
    private val email: String,
) : Function1<Int, Unit> {

    override fun invoke(which: Int) {
        // Only a positive click sends the reset e-mail again; other buttons just close.
        if (which.isPositiveButtonClicked()) {
            fragment.initiateResetEmail(email)
        }
    }

}
