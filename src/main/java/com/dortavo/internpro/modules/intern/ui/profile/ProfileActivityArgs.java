/*
 * Converts one required User argument, stored under the key "intern", between a navigation Bundle
 * or SavedStateHandle and a typed getter. The two factory methods read the key, throw when it is
 * missing or null, and put the value into a private map. toBundle and toSavedStateHandle write it
 * back under the same key, choosing Parcelable before Serializable. Builder collects the value
 * with null checks and build() copies its map into a new instance, while equals, hashCode and
 * toString read through the same map.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.User;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileActivityArgs implements NavArgs {
  /**
   * Raw HashMap keyed by argument name; each public factory either stores "intern" or throws, so
   * getIntern never sees a missing key on those instances.
   */
  private final HashMap arguments = new HashMap();

  private ProfileActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileActivityArgs(HashMap argumentsMap) {
    // Copies entries so the instance does not share the Builder's map; the User object itself is
    // shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileActivityArgs fromBundle(@NonNull Bundle bundle) {
    ProfileActivityArgs __result = new ProfileActivityArgs();
    // Set before reading so the app's User type is unparceled with this class's loader.
    bundle.setClassLoader(ProfileActivityArgs.class.getClassLoader());
    if (bundle.containsKey("intern")) {
      User intern;
      // Checks the User class, not the value: only Parcelable or Serializable classes can be read
      // from a Bundle, else UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        intern = (User) bundle.get("intern");
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is treated like a missing one and rejected.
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
  public static ProfileActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileActivityArgs __result = new ProfileActivityArgs();
    if (savedStateHandle.contains("intern")) {
      User intern;
      // Generic get with no type check; a non-User value fails with ClassCastException at this
      // assignment.
      intern = savedStateHandle.get("intern");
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
    return (User) arguments.get("intern");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no stored key nothing is written and an empty Bundle is returned.
    if (arguments.containsKey("intern")) {
      User intern = (User) arguments.get("intern");
      // Parcelable is chosen first; null also takes this branch because casting null succeeds, so
      // the key is written with a null value.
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
      // Same branch order as toBundle, so both outputs agree on how the value is stored.
      if (Parcelable.class.isAssignableFrom(User.class) || intern == null) {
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileActivityArgs that = (ProfileActivityArgs) object;
    // Key presence is compared before values, so an instance lacking the entry never equals one
    // holding it.
    if (arguments.containsKey("intern") != that.arguments.containsKey("intern")) {
      return false;
    }
    if (getIntern() != null ? !getIntern().equals(that.getIntern()) : that.getIntern() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Matches the single field used by equals; a null intern gives 31 * 1 + 0 = 31.
    result = 31 * result + (getIntern() != null ? getIntern().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileActivityArgs{"
        + "intern=" + getIntern()
        + "}";
  }

  /**
   * Both constructors leave "intern" in the map, so build() always produces an instance that holds
   * it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProfileActivityArgs original) {
      // Copies entries so setters here never change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileActivityArgs build() {
      // The constructor copies the map, so setters used after build() affect only later builds.
      ProfileActivityArgs result = new ProfileActivityArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIntern(@NonNull User intern) {
      // Runtime null check, since the annotation alone does not block a null argument.
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public User getIntern() {
      return (User) arguments.get("intern");
    }
  }
}
