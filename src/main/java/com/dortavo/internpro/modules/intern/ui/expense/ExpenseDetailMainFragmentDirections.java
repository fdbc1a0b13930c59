/*
 * Builds the navigation request that goes from the expense detail main screen to the full image
 * screen. It carries one optional string argument under the key "source". A caller gets an
 * instance from the static factory, may chain setSource, and hands it to navigation, which reads
 * getActionId and getArguments. The argument map is the only state, and getArguments puts "NA"
 * into the bundle when no source was set.
 */
package com.dortavo.internpro.modules.intern.ui.expense;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

import java.util.HashMap;

public class ExpenseDetailMainFragmentDirections {
  /**
   * Private, so the outer class only serves as a holder for the static factory.
   */
  private ExpenseDetailMainFragmentDirections() {
  }

  @NonNull
  public static ActionExpenseDetailMainFragmentToViewFullImageFragment actionExpenseDetailMainFragmentToViewFullImageFragment(
      ) {
    return new ActionExpenseDetailMainFragmentToViewFullImageFragment();
  }

  public static class ActionExpenseDetailMainFragmentToViewFullImageFragment implements NavDirections {
    /**
     * Holds only arguments that were set explicitly; an absent "source" key means the "NA" default
     * applies.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionExpenseDetailMainFragmentToViewFullImageFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionExpenseDetailMainFragmentToViewFullImageFragment setSource(@NonNull String source) {
      // Checked at runtime because the annotation alone does not stop a Java caller from passing
      // null.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      } else {
        // The bundle always carries "source", so the receiving screen sees "NA" when setSource was
        // never called.
        __outBundle.putString("source", "NA");
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      // Reads the map directly, so this returns null rather than "NA" when no source was set.
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExpenseDetailMainFragmentToViewFullImageFragment that = (ActionExpenseDetailMainFragmentToViewFullImageFragment) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with no source set this gives 31*1+0 = 31, and the next step gives 31*31+actionId
      // = 961+actionId.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExpenseDetailMainFragmentToViewFullImageFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_expenseDetailMainFragment_to_viewFullImageFragment;
    }
  }
}
