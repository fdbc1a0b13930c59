/*
 * Holds the one required argument of a navigation destination, a User under the key "intern", in a
 * private map. Instances come from fromBundle or fromSavedStateHandle, which read and check the
 * key, or from Builder, which rejects null. toBundle and toSavedStateHandle write the value back
 * out under the same key. Every construction path rejects a missing or null intern, so getIntern
 * on a built instance returns a non-null value. Equality and hashing follow the stored User.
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

public class UpdateEmailBottomViewArgs implements NavArgs {
  /**
   * Argument values keyed by argument name; the only key this class ever puts is "intern".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for the two factory methods, which fill the map themselves and throw before
   * returning if the key is absent.
   */
  private UpdateEmailBottomViewArgs() {
  }

  @SuppressWarnings("unchecked")
  private UpdateEmailBottomViewArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so a later Builder.setIntern does
    // not change an instance already built; the User object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateEmailBottomViewArgs fromBundle(@NonNull Bundle bundle) {
    UpdateEmailBottomViewArgs __result = new UpdateEmailBottomViewArgs();
    // Set before any value is read so that unparcelling the stored User can resolve the app's
    // class; without it the bundle may use a loader that cannot find User.
    bundle.setClassLoader(UpdateEmailBottomViewArgs.class.getClassLoader());
    if (bundle.containsKey("intern")) {
      // Checked at run time against the User class: if User implements neither interface, a bundle
      // that does contain the key still fails with UnsupportedOperationException instead of being
      // read.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        User intern = (User) bundle.get("intern");
        // An "intern" key holding null and a bundle with no "intern" key both end in
        // IllegalArgumentException, with different messages.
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
  public static UpdateEmailBottomViewArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UpdateEmailBottomViewArgs __result = new UpdateEmailBottomViewArgs();
    // There is no class-loader or interface check here; the generic get is cast to User on
    // assignment, so a stored value of another type fails with ClassCastException.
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
    // Non-null on a built instance because every path that stores "intern" rejects null, and the
    // factories throw when it is absent.
    return (User) arguments.get("intern");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("intern")) {
      User intern = (User) arguments.get("intern");
      // A null value also takes the Parcelable branch, because casting null succeeds for any type;
      // a non-null value uses putSerializable only when User is Serializable but not Parcelable.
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
      // Same branch order as toBundle; the cast only narrows the static type, and the same object
      // is stored.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UpdateEmailBottomViewArgs that = (UpdateEmailBottomViewArgs) object;
    // Presence is compared first, so two instances differ when only one holds the key, before the
    // values are compared with User.equals.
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
    // Example: a User whose hashCode is 5 gives 31 * 1 + 5 = 36; a null intern gives 31.
    result = 31 * result + (getIntern() != null ? getIntern().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "UpdateEmailBottomViewArgs{"
        + "intern=" + getIntern()
        + "}";
  }

  /**
   * Builds an instance in code: start from a User or from an existing instance, change the value
   * with setIntern, then call build, which copies the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
    }

    /**
     * Takes the original's entries as they are, with no null check, relying on the original having
     * been checked when it was built.
     */
    public Builder(@NonNull UpdateEmailBottomViewArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public UpdateEmailBottomViewArgs build() {
      UpdateEmailBottomViewArgs result = new UpdateEmailBottomViewArgs(arguments);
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
