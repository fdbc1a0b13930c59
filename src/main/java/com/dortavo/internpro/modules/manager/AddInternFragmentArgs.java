/*
 * Reads, holds and writes back the single required argument of a navigation destination: a User
 * stored under "intern". fromBundle and fromSavedStateHandle rebuild it from incoming navigation
 * or saved state, and Builder makes it in code. toBundle and toSavedStateHandle go the other way,
 * using the same key. A missing or null value stops construction with IllegalArgumentException, so
 * any instance that exists holds a non-null User. equals and hashCode depend on User's own equals
 * and hashCode.
 */
package com.dortavo.internpro.modules.manager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.User;

import java.io.Serializable;
import java.util.HashMap;

public class AddInternFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key this class stores is "intern".
   */
  private final HashMap arguments = new HashMap();

  private AddInternFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddInternFragmentArgs(HashMap argumentsMap) {
    // putAll gives this instance its own map, so the Builder that called build can keep calling
    // setIntern without affecting instances it already produced.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddInternFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddInternFragmentArgs __result = new AddInternFragmentArgs();
    // Must come before bundle.get, because the User value is rebuilt during that read and needs a
    // class loader that knows the app's classes.
    bundle.setClassLoader(AddInternFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("intern")) {
      // If User implemented neither Parcelable nor Serializable, this branch would throw even
      // though the key is present; the value is read only after this check passes.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        User intern = (User) bundle.get("intern");
        // Example: a bundle with "intern" mapped to null reaches this throw, while a bundle with
        // no "intern" at all reaches the throw in the outer else; both are
        // IllegalArgumentException.
        if (intern == null) {
          throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("intern", intern);
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"intern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddInternFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddInternFragmentArgs __result = new AddInternFragmentArgs();
    // contains is checked separately from get because get returns null both for an absent key and
    // for a stored null, and the two cases throw different messages.
    if (savedStateHandle.contains("intern")) {
      User intern = savedStateHandle.get("intern");
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("intern", intern);
    } else {
      throw new IllegalArgumentException("Required argument \"intern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public User getIntern() {
    // No null check here; it relies on every construction path having rejected a null or missing
    // value.
    return (User) arguments.get("intern");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("intern")) {
      User intern = (User) arguments.get("intern");
      // Parcelable is preferred when User supports both; a null value also goes through
      // putParcelable because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(User.class) || intern == null) {
        __result.putParcelable("intern", Parcelable.class.cast(intern));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.putSerializable("intern", Serializable.class.cast(intern));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("intern")) {
      User intern = (User) arguments.get("intern");
      if (Parcelable.class.isAssignableFrom(User.class) || intern == null) {
        // Stored under "intern" so that fromSavedStateHandle can read it back with the same key.
        __result.set("intern", Parcelable.class.cast(intern));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.set("intern", Serializable.class.cast(intern));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AddInternFragmentArgs that = (AddInternFragmentArgs) object;
    // Key presence is compared before values, so an instance lacking the key never equals one that
    // has it.
    if (arguments.containsKey("intern") != that.arguments.containsKey("intern")) {
      return false;
    }
    if (getIntern() != null ? !getIntern().equals(that.getIntern()) : that.getIntern() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Seeded with 1 and multiplied by 31: a User with hashCode 10 gives 41, and a null value gives
    // 31.
    result = 31 * result + (getIntern() != null ? getIntern().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "AddInternFragmentArgs{"
        + "intern=" + getIntern()
        + "}";
  }

  /**
   * Chainable construction: seed it with a User or copy an existing instance, optionally call
   * setIntern, then build; the builder can be reused after build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
    }

    public Builder(@NonNull AddInternFragmentArgs original) {
      // No check here, because the copied map was already checked when the original was built.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddInternFragmentArgs build() {
      AddInternFragmentArgs result = new AddInternFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIntern(@NonNull User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getIntern() {
      return (User) arguments.get("intern");
    }
  }
}
