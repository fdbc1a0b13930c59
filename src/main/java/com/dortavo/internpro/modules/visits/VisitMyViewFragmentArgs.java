/*
 * Holds the single userId argument read by a screen and converts it between a Bundle, a
 * SavedStateHandle and this object. The two static readers throw when the key is missing, and the
 * two writers put it back under the same key. The nested Builder either copies an existing
 * instance's map or starts from a given userId. Its build method then copies that map into a new
 * instance, so later Builder changes do not affect instances already built.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitMyViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map directly after construction.
   */
  private VisitMyViewFragmentArgs() {
  }

  private VisitMyViewFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this object's own map, so the Builder's map and the result do
    // not share storage.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMyViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitMyViewFragmentArgs __result = new VisitMyViewFragmentArgs();
    // The class loader is set before any lookup so that values needing unmarshalling resolve with
    // this app's classes.
    bundle.setClassLoader(VisitMyViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      String userId;
      // Only the key's presence is checked; whatever getString returns, including null, is stored
      // as is.
      userId = bundle.getString("userId");
      __result.arguments.put("userId", userId);
    } else {
      // A Bundle without "userId" fails here rather than producing an instance with no argument.
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMyViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitMyViewFragmentArgs __result = new VisitMyViewFragmentArgs();
    if (savedStateHandle.contains("userId")) {
      String userId;
      // The value comes back without a runtime type check. A non-string stored under "userId" will
      // only fail later, when getUserId casts it to String.
      userId = savedStateHandle.get("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserId() {
    return (String) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // The key is absent only if the map lacks it; instances made by the readers or by
    // Builder(String) always contain it.
    if (arguments.containsKey("userId")) {
      String userId = (String) arguments.get("userId");
      __outBundle.putString("userId", userId);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("userId")) {
      String userId = (String) arguments.get("userId");
      __outSavedStateHandle.set("userId", userId);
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
    VisitMyViewFragmentArgs that = (VisitMyViewFragmentArgs) object;
    // Presence of the key is compared before the value, so an empty map and a map holding null are
    // unequal.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a userId hash h the result is 31 + h; a null userId gives 31.
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitMyViewFragmentArgs{"
        + "userId=" + getUserId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitMyViewFragmentArgs original) {
      // Copies the original's entries into this Builder's own map, so setUserId here leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String userId) {
      // This constructor and setUserId store the value without a null check.
      this.arguments.put("userId", userId);
    }

    @NonNull
    public VisitMyViewFragmentArgs build() {
      // Each call creates a separate instance from the current map, so one Builder can produce
      // several independent results.
      VisitMyViewFragmentArgs result = new VisitMyViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserId(@NonNull String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserId() {
      return (String) arguments.get("userId");
    }
  }
}
