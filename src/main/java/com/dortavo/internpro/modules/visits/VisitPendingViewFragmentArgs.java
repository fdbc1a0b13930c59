/*
 * Holds the required visitId argument of the pending visit view and converts it between a Bundle,
 * a SavedStateHandle and this object. Both readers throw when the key is missing or its value is
 * null, so every instance they return holds a non-null id. The writers put the id back under
 * "visitId". The Builder enforces the same non-null rule in its constructor and setter before
 * build copies its map into a new instance.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitPendingViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VisitPendingViewFragmentArgs() {
  }

  /**
   * Copies the given map into this object's own map, so the Builder can keep changing its map
   * without affecting this instance.
   */
  private VisitPendingViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitPendingViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitPendingViewFragmentArgs __result = new VisitPendingViewFragmentArgs();
    // The class loader is set before any lookup so values that need unmarshalling resolve against
    // this app's classes.
    bundle.setClassLoader(VisitPendingViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitId")) {
      String visitId;
      visitId = bundle.getString("visitId");
      // getString yields null both for a stored null and for a value that is not a string, and
      // either case is rejected here.
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitId", visitId);
    } else {
      // A missing key fails separately from a null value, so the two messages tell the cases
      // apart.
      throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitPendingViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitPendingViewFragmentArgs __result = new VisitPendingViewFragmentArgs();
    if (savedStateHandle.contains("visitId")) {
      String visitId;
      // The value is read without a type check; a non-string under "visitId" will fail when
      // getVisitId casts it.
      visitId = savedStateHandle.get("visitId");
      // Same null rule as fromBundle, so both entry points accept the same inputs.
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitId", visitId);
    } else {
      throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVisitId() {
    return (String) arguments.get("visitId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("visitId")) {
      String visitId = (String) arguments.get("visitId");
      // Writes the id back under the key fromBundle reads, so fromBundle(args.toBundle()) gives an
      // instance equal to args.
      __outBundle.putString("visitId", visitId);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("visitId")) {
      String visitId = (String) arguments.get("visitId");
      // The SavedStateHandle written here can be passed back to fromSavedStateHandle and yields an
      // equal instance.
      __outSavedStateHandle.set("visitId", visitId);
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
    VisitPendingViewFragmentArgs that = (VisitPendingViewFragmentArgs) object;
    // Presence of the key is compared before the value; instances from the readers or the Builder
    // always contain it.
    if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
      return false;
    }
    if (getVisitId() != null ? !getVisitId().equals(that.getVisitId()) : that.getVisitId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a visitId hash h the result is 31 + h.
    result = 31 * result + (getVisitId() != null ? getVisitId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitPendingViewFragmentArgs{"
        + "visitId=" + getVisitId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitPendingViewFragmentArgs original) {
      // Copies the entries of the original, which already passed the null check, so the copy
      // starts valid.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String visitId) {
      // Null is rejected at the start so build can never produce an instance without an id.
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
    }

    @NonNull
    public VisitPendingViewFragmentArgs build() {
      // Each call creates a new instance from the current map, so later setVisitId calls do not
      // affect results already built.
      VisitPendingViewFragmentArgs result = new VisitPendingViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitId(@NonNull String visitId) {
      // Replacing the id keeps the same non-null rule as the constructor; the call returns this
      // for chaining.
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVisitId() {
      return (String) arguments.get("visitId");
    }
  }
}
