/*
 * Carries one required Expense, under the key "expense", into the expense detail screen,
 * converting it between a Bundle or SavedStateHandle and a typed getter. Absent keys and stored
 * nulls are refused with IllegalArgumentException on input, and the Builder refuses null as well.
 * Together these keep a non-null Expense in every instance. Output uses putParcelable or
 * putSerializable, chosen by which interface the Expense class implements.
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

public class ExpenseDetailMainFragmentArgs implements NavArgs {
  /**
   * Argument name to value; only "expense" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private ExpenseDetailMainFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ExpenseDetailMainFragmentArgs(HashMap argumentsMap) {
    // Copy taken at build time, isolating the instance from later Builder changes.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExpenseDetailMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExpenseDetailMainFragmentArgs __result = new ExpenseDetailMainFragmentArgs();
    // Set before reading, so that a parcelled Expense can be rebuilt with the app's class loader.
    bundle.setClassLoader(ExpenseDetailMainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("expense")) {
      Expense expense;
      // A class-level test: it does not depend on what the bundle actually holds under the key.
      if (Parcelable.class.isAssignableFrom(Expense.class) || Serializable.class.isAssignableFrom(Expense.class)) {
        expense = (Expense) bundle.get("expense");
      } else {
        throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Distinguishes a stored null, rejected here, from a missing key, rejected in the else
      // branch below.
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
  public static ExpenseDetailMainFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ExpenseDetailMainFragmentArgs __result = new ExpenseDetailMainFragmentArgs();
    if (savedStateHandle.contains("expense")) {
      Expense expense;
      // Assignment to Expense casts the generic result, so a wrong stored type throws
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
    // Unchecked cast from the raw map; the readers and the Builder ensure the value is a non-null
    // Expense.
    return (Expense) arguments.get("expense");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("expense")) {
      Expense expense = (Expense) arguments.get("expense");
      // With a non-null value, this branch runs only when Expense implements Parcelable;
      // Serializable is the fallback when it does not.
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
        // Same interface choice as toBundle, so both outputs hold the value under "expense".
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
    ExpenseDetailMainFragmentArgs that = (ExpenseDetailMainFragmentArgs) object;
    // Every instance holds the key, so equality in practice depends on Expense.equals.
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
    // Result is 31 plus the expense hash, e.g. a hash of 10 gives 41.
    result = 31 * result + (getExpense() != null ? getExpense().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExpenseDetailMainFragmentArgs{"
        + "expense=" + getExpense()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Expense expense) {
      // A null Expense is refused at construction, so build always has a value to copy.
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
    }

    public Builder(@NonNull ExpenseDetailMainFragmentArgs original) {
      // Starts from an existing instance's values, so one can be changed without altering the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ExpenseDetailMainFragmentArgs build() {
      // Builds from a copy of the map; the Builder can be changed and built again.
      ExpenseDetailMainFragmentArgs result = new ExpenseDetailMainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setExpense(@NonNull Expense expense) {
      // Same null rule as the constructor, keeping the Builder's map free of null.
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
