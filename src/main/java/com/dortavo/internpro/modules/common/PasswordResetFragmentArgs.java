/*
 * Holds the one navigation argument "source" for the password reset screen, reading it from a
 * Bundle or a SavedStateHandle and writing it back to either. All values sit in one untyped map
 * keyed by argument name. The static readers and the Builder fill that map, and the getter and
 * writers read it. When "source" is absent on input, the string "NA" is stored instead, so
 * getSource on an instance returned by fromBundle or fromSavedStateHandle is never null.
 */
package com.dortavo.internpro.modules.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PasswordResetFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; "source" is the only key ever written, and no method changes
   * the map after construction.
   */
  private final HashMap arguments = new HashMap();

  private PasswordResetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PasswordResetFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PasswordResetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PasswordResetFragmentArgs __result = new PasswordResetFragmentArgs();
    // Sets the class loader before reading, so that stored values resolve against this app's
    // classes.
    bundle.setClassLoader(PasswordResetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      // A key that is present but holds null is rejected, not defaulted; only an absent key falls
      // back to "NA".
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      // Default for a missing key, e.g. fromBundle(new Bundle()).getSource() returns "NA".
      __result.arguments.put("source", "NA");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PasswordResetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PasswordResetFragmentArgs __result = new PasswordResetFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "NA");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    // Returns null only for an instance built by a Builder on which setSource was never called.
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      // Reached only for a Builder-made instance without "source"; writing "NA" keeps the default
      // that fromBundle would apply on the way back in.
      __result.putString("source", "NA");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      // Same default as toBundle, so both writers give the same output for the same instance.
      __result.set("source", "NA");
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
    PasswordResetFragmentArgs that = (PasswordResetFragmentArgs) object;
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the source string feeds the hash, with null counted as 0, matching the fields that
    // equals compares.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PasswordResetFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PasswordResetFragmentArgs original) {
      // Starts from a copy of an existing instance, so one value can be changed without touching
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PasswordResetFragmentArgs build() {
      // The instance copies this map, so the Builder can be reused and changed afterwards without
      // affecting instances already built.
      PasswordResetFragmentArgs result = new PasswordResetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSource(@NonNull String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
