/*
 * Carries the "source" string that EmailVerifyFragment places in its navigation bundle into the
 * OTP screen. It converts that string to and from a Bundle, a SavedStateHandle and a Builder.
 * Readers store "NA" when the key is missing and throw IllegalArgumentException when the key is
 * present but null. equals, hashCode and toString all work from the one HashMap entry, so two
 * instances with the same source compare equal.
 */
package com.dortavo.internpro.modules.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OTPAuthenticationFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name. It has the same shape as the Builder's map, so the private
   * constructor can copy that map with putAll.
   */
  private final HashMap arguments = new HashMap();

  private OTPAuthenticationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OTPAuthenticationFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map rather than sharing it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OTPAuthenticationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OTPAuthenticationFragmentArgs __result = new OTPAuthenticationFragmentArgs();
    bundle.setClassLoader(OTPAuthenticationFragmentArgs.class.getClassLoader());
    // Example: bundleOf("source" to s) from EmailVerifyFragment gives getSource() == s, and an
    // empty bundle gives "NA".
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      // A null stored under the key is an error, not a default.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "NA");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OTPAuthenticationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OTPAuthenticationFragmentArgs __result = new OTPAuthenticationFragmentArgs();
    // Mirrors fromBundle for state restored through a SavedStateHandle.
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
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch keeps the output complete: "source" is written as "NA" whenever the map
    // lacks it.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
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
    OTPAuthenticationFragmentArgs that = (OTPAuthenticationFragmentArgs) object;
    // Key presence must match before the values are compared.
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
    // Result is 31 * 1 plus the source's hash; a null source adds 0.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OTPAuthenticationFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  /**
   * A builder started from an instance copies that instance's map, so edits to the builder leave
   * the instance unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OTPAuthenticationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OTPAuthenticationFragmentArgs build() {
      OTPAuthenticationFragmentArgs result = new OTPAuthenticationFragmentArgs(arguments);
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
