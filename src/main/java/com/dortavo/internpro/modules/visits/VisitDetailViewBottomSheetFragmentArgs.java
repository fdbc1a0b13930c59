/*
 * Carries the single required visitDetail navigation argument for a bottom sheet destination, kept
 * in a raw map under the key "visitDetail". Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing or null value, or from Builder. They are written
 * back out with toBundle or toSavedStateHandle, and equality and hashing compare only that one
 * value.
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

/**
 * Both constructors are private, so instances come only from the two static factories or from
 * Builder.build.
 */
public class VisitDetailViewBottomSheetFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; every read casts back to VisitDetail.
   */
  private final HashMap arguments = new HashMap();

  private VisitDetailViewBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VisitDetailViewBottomSheetFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so later changes to the Builder's map leave an already built instance
    // unchanged; the values themselves are shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitDetailViewBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitDetailViewBottomSheetFragmentArgs __result = new VisitDetailViewBottomSheetFragmentArgs();
    // Gives the bundle this class's loader so a VisitDetail stored as Parcelable can be resolved
    // when the bundle is unparcelled.
    bundle.setClassLoader(VisitDetailViewBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      // Runtime type check; the generic Bundle.get then accepts either a Parcelable or a
      // Serializable stored form.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
        // A key present with a null value is rejected like a missing key, so a built instance
        // always holds a non-null VisitDetail.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public static VisitDetailViewBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitDetailViewBottomSheetFragmentArgs __result = new VisitDetailViewBottomSheetFragmentArgs();
    // SavedStateHandle holds objects directly, so no class loader or Parcelable/Serializable check
    // is needed here.
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail = savedStateHandle.get("visitDetail");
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
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // Parcelable is preferred when VisitDetail implements it. A null value also takes this
      // branch, because Parcelable.class.cast(null) returns null, so the key is still written. A
      // non-null, Serializable-only value goes to putSerializable instead.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VisitDetailViewBottomSheetFragmentArgs that = (VisitDetailViewBottomSheetFragmentArgs) object;
    // Checks key presence first, so a missing key and a key mapped to null count as different.
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    // Two nulls are equal, a null and a non-null are not, and otherwise VisitDetail.equals
    // decides.
    if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in with 31. A value hashing to 5 gives 31 * 1 + 5 = 36, and null
    // gives 31.
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitDetailViewBottomSheetFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + "}";
  }

  /**
   * Mutable builder over its own map. The setter returns the builder for chaining, and build
   * snapshots the map into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetailViewBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail) {
      // Runtime check, because the NonNull annotation alone does not stop a null from being
      // passed.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    public VisitDetailViewBottomSheetFragmentArgs build() {
      // The constructor copies the map, so the builder can keep changing and build again without
      // affecting earlier results.
      VisitDetailViewBottomSheetFragmentArgs result = new VisitDetailViewBottomSheetFragmentArgs(arguments);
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
