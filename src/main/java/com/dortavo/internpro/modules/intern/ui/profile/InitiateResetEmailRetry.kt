package com.dortavo.internpro.modules.intern.ui.profile

import com.dortavo.internpro.utils.isPositiveButtonClicked

class InitiateResetEmailRetry(
    private val fragment: ProfileFragment,
) : Function1<Int, Unit> {

    override fun invoke(which: Int) {
        // Only a positive click re-fetches intern details; other buttons just close.
        if (which.isPositiveButtonClicked()) {
            fragment.getInternDetails()
        }
    }

}
