/*
 * Carries the one required VisitDetail argument for the destination selection screen and converts
 * it between a Bundle, a SavedStateHandle and a value object. fromBundle and fromSavedStateHandle
 * read and check the incoming value. toBundle and toSavedStateHandle write it back under the same
 * "visitDetail" key. Builder starts from an existing instance or from a non-null VisitDetail, lets
 * the value be replaced, and hands its map to the private constructor in build. Each instance
 * keeps its values in an untyped HashMap keyed by argument name, so that key string must match
 * across all members.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class NewVisitDestinationSelectionFragmentArgs implements NavArgs {
  /**
   * Only the factories and the map-copying constructor fill this map, so it does not change after
   * an instance is handed out.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewVisitDestinationSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewVisitDestinationSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later changes to the Builder do not alter an instance that
    // is already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NewVisitDestinationSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewVisitDestinationSelectionFragmentArgs __result = new NewVisitDestinationSelectionFragmentArgs();
    // Sets the app's class loader before reading, so the stored VisitDetail can be rebuilt from
    // its Parcelable or Serializable form.
    bundle.setClassLoader(NewVisitDestinationSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      // The check looks at the VisitDetail class, not the stored value; if the class implements
      // neither interface, this branch throws UnsupportedOperationException whatever the bundle
      // holds.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
        // A key that is present but holds null is rejected too, so a successful result always
        // holds a non-null VisitDetail.
        if (visitDetail == null) {
          throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("visitDetail", visitDetail);
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists, so an absent key stops construction instead of leaving getVisitDetail
      // to return null.
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NewVisitDestinationSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewVisitDestinationSelectionFragmentArgs __result = new NewVisitDestinationSelectionFragmentArgs();
    // Unlike fromBundle, this path casts the stored object directly with no class loader or
    // interface check, so a value of another type fails with ClassCastException.
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) savedStateHandle.get("visitDetail");
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VisitDetail getVisitDetail() {
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path stores this key, so the returned Bundle holds exactly one entry.
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // Parcelable is preferred when VisitDetail implements it, and a null value also takes this
      // branch and is stored as null.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.set("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.set("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    NewVisitDestinationSelectionFragmentArgs that = (NewVisitDestinationSelectionFragmentArgs) object;
    // Key presence is compared first, so an instance missing the key differs from one holding
    // null.
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the value hash; for a null value the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewVisitDestinationSelectionFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NewVisitDestinationSelectionFragmentArgs original) {
      // Takes the entries of an existing instance, so a caller can change one value and build a
      // modified copy.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    public NewVisitDestinationSelectionFragmentArgs build() {
      NewVisitDestinationSelectionFragmentArgs result = new NewVisitDestinationSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }
  }
}
