/*
 * Carries one required, non-null VisitDetail for the map fragment, stored under the key
 * "visitDetail". The value is read in through fromBundle or fromSavedStateHandle, or assembled
 * with the Builder. toBundle and toSavedStateHandle write it back out under the same key. Each of
 * these entry points throws IllegalArgumentException on a missing key or a null value, so
 * getVisitDetail returns a non-null object for any instance they create.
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

public class MapViewFragmentArgs implements NavArgs {
  /**
   * Holds only the "visitDetail" key, always mapped to a non-null value by the paths that create
   * instances.
   */
  private final HashMap arguments = new HashMap();

  private MapViewFragmentArgs() {
  }

  /**
   * putAll copies the entries, so a Builder that keeps changing after build does not alter the
   * instance it produced.
   */
  private MapViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapViewFragmentArgs __result = new MapViewFragmentArgs();
    // Setting the class loader before reading lets the Bundle rebuild the app's VisitDetail class
    // when it unparcels the value.
    bundle.setClassLoader(MapViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      // This test is on the declared class and gives the same answer every time. The null check on
      // the value itself follows.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
        // A present key holding null fails here with its own message, separate from the
        // missing-key message below. Both throw IllegalArgumentException.
        if (visitDetail == null) {
          throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("visitDetail", visitDetail);
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapViewFragmentArgs __result = new MapViewFragmentArgs();
    if (savedStateHandle.contains("visitDetail")) {
      // No Parcelable or Serializable check is done here. A stored value of another type fails at
      // this cast with ClassCastException before the null check runs.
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
    // Non-null because every entry point rejects null before storing.
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // Parcelable is chosen whenever VisitDetail implements it. Serializable is used only
      // otherwise.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __outBundle.putParcelable("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __outBundle.putSerializable("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // Same branching as toBundle, so both writers use the same key and the same choice between
      // Parcelable and Serializable.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __outSavedStateHandle.set("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __outSavedStateHandle.set("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    MapViewFragmentArgs that = (MapViewFragmentArgs) object;
    // Key presence is compared before values so that a missing key and a null value would not
    // count as equal.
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
    // Gives 31 + h, where h is VisitDetail's own hashCode, so equal details give equal hashes as
    // long as VisitDetail keeps equals and hashCode consistent.
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapViewFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + "}";
  }

  /**
   * Mutable staging area. Each build copies its map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MapViewFragmentArgs original) {
      // The original already passed a null check, so the copied value is non-null.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail) {
      // @NonNull is only a hint to tools and does not stop a null at runtime. This explicit check
      // is what enforces the rule.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    public MapViewFragmentArgs build() {
      MapViewFragmentArgs result = new MapViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      // The setter applies the same rule as the constructor, so build never copies a null value.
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
