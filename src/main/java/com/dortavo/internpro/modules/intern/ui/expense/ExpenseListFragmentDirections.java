/*
 * Builds the four navigation requests that leave the expense list screen. Three of them go to the
 * add screen, the details screen and the detail main screen, and each requires an expense. The
 * fourth goes to the full image screen and takes an optional string, "source". Each static factory
 * returns a new action object; a caller may chain a setter and then hand the object to navigation,
 * which calls getActionId and getArguments. Every action keeps its arguments in its own map, so
 * instances share no state. The expense actions write the value as a Parcelable or a Serializable,
 * depending on what Expense implements, and the image action falls back to "NA".
 */
package com.dortavo.internpro.modules.intern.ui.expense;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.Expense;

import java.io.Serializable;
import java.util.HashMap;

public class ExpenseListFragmentDirections {
  /**
   * Private, because only the static factories are meant to be called.
   */
  private ExpenseListFragmentDirections() {
  }

  /**
   * Passes the expense to the action's constructor, which throws IllegalArgumentException at once
   * on null instead of waiting until navigation.
   */
  @NonNull
  public static ActionListOfInternConveyanceFragmentToAddConveyanceFragment actionListOfInternConveyanceFragmentToAddConveyanceFragment(
      @NonNull Expense expense) {
    return new ActionListOfInternConveyanceFragmentToAddConveyanceFragment(expense);
  }

  /**
   * Takes no parameter because source is optional; calling setSource on the result overrides the
   * "NA" default.
   */
  @NonNull
  public static ActionListOfInternConveyanceFragmentToViewFullImageFragment actionListOfInternConveyanceFragmentToViewFullImageFragment(
      ) {
    return new ActionListOfInternConveyanceFragmentToViewFullImageFragment();
  }

  /**
   * Follows the same null rule as the add action; the result differs only in the destination id it
   * reports.
   */
  @NonNull
  public static ActionListOfInternConveyanceFragmentToExpenseDetailsFragment actionListOfInternConveyanceFragmentToExpenseDetailsFragment(
      @NonNull Expense expense) {
    return new ActionListOfInternConveyanceFragmentToExpenseDetailsFragment(expense);
  }

  /**
   * Same contract as the other expense factories, aimed at the detail main screen.
   */
  @NonNull
  public static ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment actionListOfInternConveyanceFragmentToExpenseDetailMainFragment(
      @NonNull Expense expense) {
    return new ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment(expense);
  }

  /**
   * Because the expense is set at construction and can only be replaced with a non-null value, the
   * "expense" key is present in every instance.
   */
  public static class ActionListOfInternConveyanceFragmentToAddConveyanceFragment implements NavDirections {
    /**
     * Each instance has its own map, so two actions built from the same factory do not affect each
     * other.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListOfInternConveyanceFragmentToAddConveyanceFragment(@NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListOfInternConveyanceFragmentToAddConveyanceFragment setExpense(
        @NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored expense and returns this, so the call can be chained after the
      // factory.
      this.arguments.put("expense", expense);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("expense")) {
        Expense expense = (Expense) arguments.get("expense");
        // The type test runs on the class, so every call on this action takes the same branch.
        if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
          __outBundle.putParcelable("expense", (Parcelable) Parcelable.class.cast(expense));
        } else if (Serializable.class.isAssignableFrom(Expense.class)) {
          __outBundle.putSerializable("expense", (Serializable) Serializable.class.cast(expense));
        } else {
          // If Expense implemented neither interface, building the bundle would fail here, before
          // the target screen opens.
          throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Expense getExpense() {
      // The cast is unchecked; the map only ever receives Expense values from this class.
      return (Expense) arguments.get("expense");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListOfInternConveyanceFragmentToAddConveyanceFragment that = (ActionListOfInternConveyanceFragmentToAddConveyanceFragment) object;
      if (arguments.containsKey("expense") != that.arguments.containsKey("expense")) {
        return false;
      }
      if (getExpense() != null ? !getExpense().equals(that.getExpense()) : that.getExpense() != null) {
        return false;
      }
      // The action id takes part in equality, so two actions with the same expense but different
      // targets compare unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with expense hash h, this gives 31*1+h = 31+h, and the next line gives
      // 31*(31+h)+actionId.
      result = 31 * result + (getExpense() != null ? getExpense().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListOfInternConveyanceFragmentToAddConveyanceFragment(actionId=" + getActionId() + "){"
          + "expense=" + getExpense()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id names the navigation action to run; the bundle from getArguments is
      // delivered with it.
      return R.id.action_listOfInternConveyanceFragment_to_addConveyanceFragment;
    }
  }

  /**
   * Unlike the expense actions, this one starts with an empty map, because its only argument has a
   * default.
   */
  public static class ActionListOfInternConveyanceFragmentToViewFullImageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListOfInternConveyanceFragmentToViewFullImageFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListOfInternConveyanceFragmentToViewFullImageFragment setSource(
        @NonNull String source) {
      // Null is rejected here, so the only way to get "NA" is to leave the setter uncalled.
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
        // The default is written into the bundle here, not stored in the map, so the map still
        // reports the key as absent afterwards.
        __outBundle.putString("source", "NA");
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      // Returns null when setSource was never called, even though getArguments sends "NA" in that
      // case.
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
      ActionListOfInternConveyanceFragmentToViewFullImageFragment that = (ActionListOfInternConveyanceFragmentToViewFullImageFragment) object;
      // An unset source and a set one differ here, even though the bundle for the unset one would
      // carry "NA".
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
      // Example: with no source set, the result is 31*(31+0)+actionId = 961+actionId.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListOfInternConveyanceFragmentToViewFullImageFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_listOfInternConveyanceFragment_to_viewFullImageFragment;
    }
  }

  /**
   * Carries the expense to the details screen; its argument handling matches the add action's.
   */
  public static class ActionListOfInternConveyanceFragmentToExpenseDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListOfInternConveyanceFragmentToExpenseDetailsFragment(@NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      // Stores the expense only after the null check, so getExpense on a constructed action never
      // finds the key missing.
      this.arguments.put("expense", expense);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListOfInternConveyanceFragmentToExpenseDetailsFragment setExpense(
        @NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("expense")) {
        Expense expense = (Expense) arguments.get("expense");
        // A null value would also take the Parcelable path, since putParcelable accepts null.
        if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
          __outBundle.putParcelable("expense", (Parcelable) Parcelable.class.cast(expense));
        } else if (Serializable.class.isAssignableFrom(Expense.class)) {
          __outBundle.putSerializable("expense", (Serializable) Serializable.class.cast(expense));
        } else {
          throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Expense getExpense() {
      return (Expense) arguments.get("expense");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListOfInternConveyanceFragmentToExpenseDetailsFragment that = (ActionListOfInternConveyanceFragmentToExpenseDetailsFragment) object;
      if (arguments.containsKey("expense") != that.arguments.containsKey("expense")) {
        return false;
      }
      // Values are compared with Expense.equals, so two distinct Expense objects that are equal
      // make equal actions.
      if (getExpense() != null ? !getExpense().equals(that.getExpense()) : that.getExpense() != null) {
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
      result = 31 * result + (getExpense() != null ? getExpense().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListOfInternConveyanceFragmentToExpenseDetailsFragment(actionId=" + getActionId() + "){"
          + "expense=" + getExpense()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the only thing that distinguishes this action from the other expense actions
      // with the same argument.
      return R.id.action_listOfInternConveyanceFragment_to_expenseDetailsFragment;
    }
  }

  /**
   * Carries the expense to the detail main screen, which can in turn open the full image screen
   * through its own directions.
   */
  public static class ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment(@NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      // The constructor and setExpense apply the same check, so the rule holds whichever way the
      // value gets in.
      this.arguments.put("expense", expense);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment setExpense(
        @NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("expense")) {
        Expense expense = (Expense) arguments.get("expense");
        if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
          // Parcelable is tried first, so Serializable is used only when Expense implements
          // Serializable and not Parcelable.
          __outBundle.putParcelable("expense", (Parcelable) Parcelable.class.cast(expense));
        } else if (Serializable.class.isAssignableFrom(Expense.class)) {
          __outBundle.putSerializable("expense", (Serializable) Serializable.class.cast(expense));
        } else {
          throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Expense getExpense() {
      return (Expense) arguments.get("expense");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment that = (ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment) object;
      if (arguments.containsKey("expense") != that.arguments.containsKey("expense")) {
        return false;
      }
      if (getExpense() != null ? !getExpense().equals(that.getExpense()) : that.getExpense() != null) {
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
      // Hashes the same two values that equals compares, which keeps equal actions in the same
      // hash bucket.
      result = 31 * result + (getExpense() != null ? getExpense().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListOfInternConveyanceFragmentToExpenseDetailMainFragment(actionId=" + getActionId() + "){"
          + "expense=" + getExpense()
          + "}";
    }

    @Override
    public int getActionId() {
      // Matching the action id used by the navigation graph is what sends this request to the
      // detail main screen.
      return R.id.action_listOfInternConveyanceFragment_to_expenseDetailMainFragment;
    }
  }
}
