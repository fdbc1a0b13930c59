/*
 * Supplies the navigation directions that leave one screen: one action that carries a required
 * User under the key "newIntern", and one that carries no arguments. The static factories are the
 * entry points. The returned NavDirections object gives the Navigation library an action ID
 * through getActionId and an arguments Bundle through getArguments. The "newIntern" key written
 * here matches the key InternAddPreviewFragmentArgs reads, so the two must change together.
 */
package com.dortavo.internpro.modules.manager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.User;

import java.io.Serializable;
import java.util.HashMap;

public class AddInternFragmentDirections {
  private AddInternFragmentDirections() {
  }

  @NonNull
  public static ActionAddInternFragment3ToInternAddPreviewFragment actionAddInternFragment3ToInternAddPreviewFragment(
      @NonNull User newIntern) {
    return new ActionAddInternFragment3ToInternAddPreviewFragment(newIntern);
  }

  @NonNull
  public static NavDirections actionAddInternFragment3ToBranchListDialogFragment2() {
    // ActionOnlyNavDirections carries just this action's resource ID and no arguments, so
    // navigating with it passes no data.
    return new ActionOnlyNavDirections(R.id.action_addInternFragment3_to_branchListDialogFragment2);
  }

  /**
   * Mutable: setNewIntern replaces the value after construction and returns this for chaining, so
   * the same object can be adjusted before it is used to navigate.
   */
  public static class ActionAddInternFragment3ToInternAddPreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAddInternFragment3ToInternAddPreviewFragment(@NonNull User newIntern) {
      // Construction rejects null, as does setNewIntern, so the map always holds a non-null
      // "newIntern" and getNewIntern never returns null.
      if (newIntern == null) {
        throw new IllegalArgumentException("Argument \"newIntern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newIntern", newIntern);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAddInternFragment3ToInternAddPreviewFragment setNewIntern(
        @NonNull User newIntern) {
      if (newIntern == null) {
        throw new IllegalArgumentException("Argument \"newIntern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newIntern", newIntern);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a change made through setNewIntern after an
      // earlier call shows up in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("newIntern")) {
        User newIntern = (User) arguments.get("newIntern");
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
    public User getNewIntern() {
      return (User) arguments.get("newIntern");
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
      ActionAddInternFragment3ToInternAddPreviewFragment that = (ActionAddInternFragment3ToInternAddPreviewFragment) object;
      if (arguments.containsKey("newIntern") != that.arguments.containsKey("newIntern")) {
        return false;
      }
      if (getNewIntern() != null ? !getNewIntern().equals(that.getNewIntern()) : that.getNewIntern() != null) {
        return false;
      }
      // Instances with equal users still differ if their action IDs differ; getActionId here
      // returns a constant, so within this class it never separates them.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNewIntern() != null ? getNewIntern().hashCode() : 0);
      // Example: a user hash of 5 gives 31 + 5 = 36, then 36 * 31 + actionId = 1116 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionAddInternFragment3ToInternAddPreviewFragment(actionId=" + getActionId() + "){"
          + "newIntern=" + getNewIntern()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_addInternFragment3_to_internAddPreviewFragment;
    }
  }
}
