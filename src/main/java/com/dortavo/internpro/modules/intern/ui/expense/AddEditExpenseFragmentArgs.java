/*
 * Carries one required Expense, under the key "expense", into the add/edit expense screen and back
 * out to a Bundle or SavedStateHandle. The readers reject both a missing key and a stored null
 * with IllegalArgumentException. The Builder's constructor and setter also reject null, so every
 * instance holds a non-null Expense. The writers choose putParcelable or putSerializable from the
 * interfaces the Expense class implements.
 */
package com.dortavo.internpro.modules.intern.ui.expense;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.Expense;

import java.io.Serializable;
import java.util.HashMap;

public class AddEditExpenseFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; "expense" is its only key.
   */
  private final HashMap arguments = new HashMap();

  private AddEditExpenseFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddEditExpenseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddEditExpenseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddEditExpenseFragmentArgs __result = new AddEditExpenseFragmentArgs();
    // Needed before reading Expense, so that unparceling can find the app's class.
    bundle.setClassLoader(AddEditExpenseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("expense")) {
      Expense expense;
      // Checks the Expense class itself; if it implemented neither interface, every read would end
      // in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Expense.class) || Serializable.class.isAssignableFrom(Expense.class)) {
        expense = (Expense) bundle.get("expense");
      } else {
        throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null fails here, after the type check; an absent key fails in the
      // else branch with a different message.
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("expense", expense);
    } else {
      throw new IllegalArgumentException("Required argument \"expense\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddEditExpenseFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddEditExpenseFragmentArgs __result = new AddEditExpenseFragmentArgs();
    if (savedStateHandle.contains("expense")) {
      Expense expense;
      // The generic get is cast at this assignment, so a value of another type throws
      // ClassCastException here.
      expense = savedStateHandle.get("expense");
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("expense", expense);
    } else {
      throw new IllegalArgumentException("Required argument \"expense\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Expense getExpense() {
    // Never null, given the null checks in both readers and in the Builder.
    return (Expense) arguments.get("expense");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("expense")) {
      Expense expense = (Expense) arguments.get("expense");
      // The expense is never null at this point, so the branch depends only on whether Expense
      // implements Parcelable; if it implements both interfaces, Parcelable is used.
      if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
        __result.putParcelable("expense", Parcelable.class.cast(expense));
      } else if (Serializable.class.isAssignableFrom(Expense.class)) {
        __result.putSerializable("expense", Serializable.class.cast(expense));
      } else {
        throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("expense")) {
      Expense expense = (Expense) arguments.get("expense");
      if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
        // Mirrors toBundle, so both outputs store the value under the same key with the same
        // interface check.
        __result.set("expense", Parcelable.class.cast(expense));
      } else if (Serializable.class.isAssignableFrom(Expense.class)) {
        __result.set("expense", Serializable.class.cast(expense));
      } else {
        throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddEditExpenseFragmentArgs that = (AddEditExpenseFragmentArgs) object;
    // Every instance holds the key, so in practice the result comes down to Expense.equals below.
    if (arguments.containsKey("expense") != that.arguments.containsKey("expense")) {
      return false;
    }
    if (getExpense() != null ? !getExpense().equals(that.getExpense()) : that.getExpense() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 + the expense hash, e.g. an Expense hashing to 5 gives 36; int overflow wraps.
    result = 31 * result + (getExpense() != null ? getExpense().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddEditExpenseFragmentArgs{"
        + "expense=" + getExpense()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Expense expense) {
      // Rejects null up front, so build never produces an instance without a usable Expense.
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
    }

    public Builder(@NonNull AddEditExpenseFragmentArgs original) {
      // Copies an existing instance's map, which already holds a non-null Expense.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddEditExpenseFragmentArgs build() {
      // The new instance copies this map, so later setExpense calls do not affect it.
      AddEditExpenseFragmentArgs result = new AddEditExpenseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setExpense(@NonNull Expense expense) {
      // Same guard as the constructor, so a Builder never holds a null Expense.
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Expense getExpense() {
      return (Expense) arguments.get("expense");
    }
  }
}
