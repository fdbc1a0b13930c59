/*
 * Carries the "advanceFilter" argument of the list fragment between screens. It is stored under
 * that string key in a private map. Instances come from fromBundle or fromSavedStateHandle when a
 * destination reads its arguments, or from the Builder when a caller assembles them. toBundle and
 * toSavedStateHandle write the value back out under the same key. The filter itself may be null,
 * but the key must be present on the way in.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.AdvanceFilter;

import java.io.Serializable;
import java.util.HashMap;

public class ListViewDataFragmentArgs implements NavArgs {
  /**
   * Only ever holds the "advanceFilter" key. Every construction path puts it, even when the value
   * is null, and equals and the writers check for the key before reading the value.
   */
  private final HashMap arguments = new HashMap();

  private ListViewDataFragmentArgs() {
  }

  /**
   * putAll copies the entries, so a Builder that keeps changing its own map after build does not
   * alter an instance it already built.
   */
  private ListViewDataFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListViewDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListViewDataFragmentArgs __result = new ListViewDataFragmentArgs();
    // Setting the class loader before reading lets the Bundle rebuild the app's AdvanceFilter
    // class when it unparcels the value.
    bundle.setClassLoader(ListViewDataFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("advanceFilter")) {
      // The test is on the declared class, not on the value, so it gives the same answer on every
      // call. A null value read here passes and is stored as is.
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        AdvanceFilter advanceFilter = (AdvanceFilter) bundle.get("advanceFilter");
        __result.arguments.put("advanceFilter", advanceFilter);
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Only a missing key fails. A key that is present but maps to null is accepted above.
      throw new IllegalArgumentException("Required argument \"advanceFilter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListViewDataFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ListViewDataFragmentArgs __result = new ListViewDataFragmentArgs();
    if (savedStateHandle.contains("advanceFilter")) {
      // Unlike fromBundle, there is no Parcelable or Serializable check and no class loader setup
      // here. A stored value of another type fails at this cast with ClassCastException.
      AdvanceFilter advanceFilter = (AdvanceFilter) savedStateHandle.get("advanceFilter");
      __result.arguments.put("advanceFilter", advanceFilter);
    } else {
      throw new IllegalArgumentException("Required argument \"advanceFilter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AdvanceFilter getAdvanceFilter() {
    // A null here means the filter was passed as null, since every shown path that creates an
    // instance puts the key.
    return (AdvanceFilter) arguments.get("advanceFilter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("advanceFilter")) {
      AdvanceFilter advanceFilter = (AdvanceFilter) arguments.get("advanceFilter");
      // A null value takes this branch because Class.cast(null) succeeds for any class. A null
      // filter is therefore written with putParcelable under the key instead of being dropped.
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || advanceFilter == null) {
        __outBundle.putParcelable("advanceFilter", (Parcelable) Parcelable.class.cast(advanceFilter));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __outBundle.putSerializable("advanceFilter", (Serializable) Serializable.class.cast(advanceFilter));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("advanceFilter")) {
      AdvanceFilter advanceFilter = (AdvanceFilter) arguments.get("advanceFilter");
      // Same branching as toBundle, so a value written here and one written by toBundle use the
      // same key and the same null handling.
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || advanceFilter == null) {
        __outSavedStateHandle.set("advanceFilter", (Parcelable) Parcelable.class.cast(advanceFilter));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __outSavedStateHandle.set("advanceFilter", (Serializable) Serializable.class.cast(advanceFilter));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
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
    ListViewDataFragmentArgs that = (ListViewDataFragmentArgs) object;
    // Key presence is compared first, because the null-safe value check below alone would treat a
    // missing key and a key mapped to null as equal.
    if (arguments.containsKey("advanceFilter") != that.arguments.containsKey("advanceFilter")) {
      return false;
    }
    if (getAdvanceFilter() != null ? !getAdvanceFilter().equals(that.getAdvanceFilter()) : that.getAdvanceFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null filter the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the filter's own
    // hash.
    result = 31 * result + (getAdvanceFilter() != null ? getAdvanceFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListViewDataFragmentArgs{"
        + "advanceFilter=" + getAdvanceFilter()
        + "}";
  }

  /**
   * Mutable staging area for the argument. Each build copies its map, so one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ListViewDataFragmentArgs original) {
      // Starts from an existing instance's entries, so only the values later set on this Builder
      // differ from it.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(AdvanceFilter advanceFilter) {
      // Accepts null and still puts the key, so the built instance passes the same key checks as
      // one read from a Bundle.
      arguments.put("advanceFilter", advanceFilter);
    }

    @NonNull
    public ListViewDataFragmentArgs build() {
      ListViewDataFragmentArgs result = new ListViewDataFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setAdvanceFilter(AdvanceFilter advanceFilter) {
      this.arguments.put("advanceFilter", advanceFilter);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AdvanceFilter getAdvanceFilter() {
      return (AdvanceFilter) arguments.get("advanceFilter");
    }
  }
}
