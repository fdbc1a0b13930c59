package com.dortavo.internpro.modules.intern.ui.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

/**
 * One static factory wraps the fixed action that opens the bank list dialog from the bank details
 * form in ActionOnlyNavDirections, which carries no arguments; the private constructor prevents
 * instantiation.
 */
public class AddEditBankDetailsFragmentDirections {
    private AddEditBankDetailsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAddEditBankDetailsFragment3ToBankListDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_addEditBankDetailsFragment3_to_bankListDialogFragment);
    }
}
