/*
 * Carries the single required argument, "expense", that the expense details screen receives, and
 * converts it between the map held here, a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read incoming state and throw when the key is missing or its value is null.
 * toBundle and toSavedStateHandle write the value back out under the same key. The Builder either
 * copies an existing map or starts from a given expense, then passes its map to the private map
 * constructor. Every path therefore ends with a non-null expense stored under "expense".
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

public class ExpenseDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only entry it ever holds is "expense".
   */
  private final HashMap arguments = new HashMap();

  private ExpenseDetailsFragmentArgs() {
  }

  private ExpenseDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so a later setExpense on the Builder does not
    // change an args object that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExpenseDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExpenseDetailsFragmentArgs __result = new ExpenseDetailsFragmentArgs();
    // Sets the loader before any read, so an Expense stored as a Parcelable can be recreated from
    // the app's classes; without it the read can fail to find the class.
    bundle.setClassLoader(ExpenseDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("expense")) {
      // The test looks at the declared class, not the value, so if Expense implemented neither
      // interface, every bundle that has the key would throw here.
      if (Parcelable.class.isAssignableFrom(Expense.class) || Serializable.class.isAssignableFrom(Expense.class)) {
        Expense expense = (Expense) bundle.get("expense");
        if (expense == null) {
          throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("expense", expense);
      } else {
        throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so a bundle without the key is an error rather than an empty result.
      throw new IllegalArgumentException("Required argument \"expense\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExpenseDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ExpenseDetailsFragmentArgs __result = new ExpenseDetailsFragmentArgs();
    // Follows the same rules as fromBundle: a missing key or a null value throws, so a returned
    // object always holds an expense.
    if (savedStateHandle.contains("expense")) {
      Expense expense = (Expense) savedStateHandle.get("expense");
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
    // The cast is unchecked; inside this class the map only receives Expense values.
    return (Expense) arguments.get("expense");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("expense")) {
      Expense expense = (Expense) arguments.get("expense");
      // Parcelable wins when Expense implements both interfaces, and a null value also takes this
      // path because putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
        __result.putParcelable("expense", (Parcelable) Parcelable.class.cast(expense));
      } else if (Serializable.class.isAssignableFrom(Expense.class)) {
        __result.putSerializable("expense", (Serializable) Serializable.class.cast(expense));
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
      // Uses the same branch order as toBundle, so both outputs store the value with the same type
      // under the same key.
      if (Parcelable.class.isAssignableFrom(Expense.class) || expense == null) {
        __result.set("expense", (Parcelable) Parcelable.class.cast(expense));
      } else if (Serializable.class.isAssignableFrom(Expense.class)) {
        __result.set("expense", (Serializable) Serializable.class.cast(expense));
      } else {
        throw new UnsupportedOperationException(Expense.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ExpenseDetailsFragmentArgs that = (ExpenseDetailsFragmentArgs) object;
    // Key presence is compared before the values, so an object with no entry never equals one that
    // has an entry.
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
    // Agrees with equals because it hashes only the expense; for a null expense the result is
    // 31*1+0 = 31.
    result = 31 * result + (getExpense() != null ? getExpense().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExpenseDetailsFragmentArgs{"
        + "expense=" + getExpense()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ExpenseDetailsFragmentArgs original) {
      // Starts from a copy of an existing args object's map, so one value can be changed without
      // touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Expense expense) {
      // Rejects null here so that build never produces an object without an expense.
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
    }

    @NonNull
    public ExpenseDetailsFragmentArgs build() {
      // Each call creates a new object with its own copy of the map, so one Builder can produce
      // several independent results.
      ExpenseDetailsFragmentArgs result = new ExpenseDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setExpense(@NonNull Expense expense) {
      if (expense == null) {
        throw new IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("expense", expense);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Expense getExpense() {
      // Shows the Builder's current value, which is the value that build would pass on.
      return (Expense) arguments.get("expense");
    }
  }
}
