/*
 * Carries the one required argument a destination needs, a User under the key "newIntern", between
 * a navigation Bundle or a SavedStateHandle and typed code. That key matches the one the preview
 * action in AddInternFragmentDirections writes into its Bundle, so the User passed to that action
 * is the one fromBundle here recovers. Every path that creates an instance rejects a null or
 * absent value, which lets getNewIntern be non-null. toBundle and toSavedStateHandle write the
 * value back under the same key. Builder lets code create or change an instance without a Bundle.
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

public class InternAddPreviewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "newIntern" is ever put into it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill the map or throw before returning the
   * instance.
   */
  private InternAddPreviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InternAddPreviewFragmentArgs(HashMap argumentsMap) {
    // Entries are copied, not the map itself, so the builder and the built instance never share a
    // map, though the User they point to is the same object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InternAddPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InternAddPreviewFragmentArgs __result = new InternAddPreviewFragmentArgs();
    // Set before any read so the parcelled User can be recreated with this app's class loader;
    // reading first could fail to resolve the User class.
    bundle.setClassLoader(InternAddPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newIntern")) {
      // A run-time test on the User type: when it implements neither interface, the key's presence
      // does not help, and UnsupportedOperationException is thrown instead of reading the value.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        User newIntern = (User) bundle.get("newIntern");
        if (newIntern == null) {
          throw new IllegalArgumentException("Argument \"newIntern\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("newIntern", newIntern);
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"newIntern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InternAddPreviewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InternAddPreviewFragmentArgs __result = new InternAddPreviewFragmentArgs();
    if (savedStateHandle.contains("newIntern")) {
      // The generic get is cast to User on assignment, so a stored value of another type surfaces
      // as ClassCastException; contains has already ruled out absence, so null here means a null
      // was stored.
      User newIntern = savedStateHandle.get("newIntern");
      if (newIntern == null) {
        throw new IllegalArgumentException("Argument \"newIntern\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newIntern", newIntern);
    } else {
      throw new IllegalArgumentException("Required argument \"newIntern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public User getNewIntern() {
    // The cast cannot fail for instances built through this class, because only User values are
    // put under "newIntern".
    return (User) arguments.get("newIntern");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("newIntern")) {
      User newIntern = (User) arguments.get("newIntern");
      // Branch order: Parcelable wins when User is both; a null value also lands in putParcelable,
      // since the cast of null succeeds; Serializable is used only for a non-Parcelable User.
      if (Parcelable.class.isAssignableFrom(User.class) || newIntern == null) {
        __result.putParcelable("newIntern", Parcelable.class.cast(newIntern));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.putSerializable("newIntern", Serializable.class.cast(newIntern));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle on each call; this instance's own map is left untouched.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("newIntern")) {
      User newIntern = (User) arguments.get("newIntern");
      if (Parcelable.class.isAssignableFrom(User.class) || newIntern == null) {
        __result.set("newIntern", Parcelable.class.cast(newIntern));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.set("newIntern", Serializable.class.cast(newIntern));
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
    InternAddPreviewFragmentArgs that = (InternAddPreviewFragmentArgs) object;
    // Equal only when both have or both lack the key and, if it is present, the users compare
    // equal through User.equals.
    if (arguments.containsKey("newIntern") != that.arguments.containsKey("newIntern")) {
      return false;
    }
    if (getNewIntern() != null ? !getNewIntern().equals(that.getNewIntern()) : that.getNewIntern() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: a User whose hashCode is -2 gives 31 * 1 + (-2) = 29; for large hash codes the int
    // arithmetic wraps around.
    result = 31 * result + (getNewIntern() != null ? getNewIntern().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "InternAddPreviewFragmentArgs{"
        + "newIntern=" + getNewIntern()
        + "}";
  }

  /**
   * Lets code build the arguments directly, for instance to produce a Bundle with toBundle after
   * build; the constructor and setNewIntern both refuse null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull User newIntern) {
      if (newIntern == null) {
        throw new IllegalArgumentException("Argument \"newIntern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newIntern", newIntern);
    }

    /**
     * Copies the entries of an existing instance, which already hold a checked non-null value.
     */
    public Builder(@NonNull InternAddPreviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public InternAddPreviewFragmentArgs build() {
      InternAddPreviewFragmentArgs result = new InternAddPreviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNewIntern(@NonNull User newIntern) {
      if (newIntern == null) {
        throw new IllegalArgumentException("Argument \"newIntern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newIntern", newIntern);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getNewIntern() {
      // Returns the builder's current value, which reflects the latest setNewIntern call.
      return (User) arguments.get("newIntern");
    }
  }
}
