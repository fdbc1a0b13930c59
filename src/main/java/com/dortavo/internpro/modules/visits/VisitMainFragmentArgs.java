/*
 * Holds the three navigation arguments of a visit list destination: the visit type, the applied
 * filter and an entity id, each stored in a raw map under its own name. The static factories read
 * all three from a Bundle or a SavedStateHandle, in the order visitType, appliedFilterData,
 * entityId, and throw on the first key that is absent. The toBundle and toSavedStateHandle methods
 * write back every key that is present. Builder either copies an existing instance or starts from
 * all three values, and build snapshots its map. Of the three values, only visitType is checked
 * for null, both when read and when set through Builder.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.AdvanceFilter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Both constructors are private, so instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build.
 */
public class VisitMainFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; each getter casts its entry back to the expected type.
   */
  private final HashMap arguments = new HashMap();

  private VisitMainFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VisitMainFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries so the built instance is unaffected by later builder changes;
    // values are shared references.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitMainFragmentArgs __result = new VisitMainFragmentArgs();
    // Gives the bundle this class's loader so app-defined Parcelable values can be resolved when
    // it is unparcelled.
    bundle.setClassLoader(VisitMainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitType")) {
      // Type check done at run time; Bundle.get then returns whichever stored form, Parcelable or
      // Serializable, was written.
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || Serializable.class.isAssignableFrom(EnVisitType.class)) {
        EnVisitType visitType = (EnVisitType) bundle.get("visitType");
        // visitType alone must be non-null: a present but null entry throws here, while the other
        // two keys accept null.
        if (visitType == null) {
          throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("visitType", visitType);
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    // Only runs once visitType has passed, so with several keys missing the exception always names
    // visitType first.
    if (bundle.containsKey("appliedFilterData")) {
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        AdvanceFilter appliedFilterData = (AdvanceFilter) bundle.get("appliedFilterData");
        // Stored as is, even when null; only the presence of the key is required.
        __result.arguments.put("appliedFilterData", appliedFilterData);
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"appliedFilterData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("entityId")) {
      String entityId;
      // Bundle.getString yields null both for a stored null and for a value under this key that is
      // not a String.
      entityId = bundle.getString("entityId");
      __result.arguments.put("entityId", entityId);
    } else {
      throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VisitMainFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitMainFragmentArgs __result = new VisitMainFragmentArgs();
    if (savedStateHandle.contains("visitType")) {
      // SavedStateHandle.get is generic, so the cast to EnVisitType happens implicitly at this
      // assignment.
      EnVisitType visitType = savedStateHandle.get("visitType");
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitType", visitType);
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("appliedFilterData")) {
      AdvanceFilter appliedFilterData = savedStateHandle.get("appliedFilterData");
      // As in fromBundle, a null filter is accepted and only a missing key throws.
      __result.arguments.put("appliedFilterData", appliedFilterData);
    } else {
      throw new IllegalArgumentException("Required argument \"appliedFilterData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("entityId")) {
      String entityId;
      entityId = savedStateHandle.get("entityId");
      __result.arguments.put("entityId", entityId);
    } else {
      throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EnVisitType getVisitType() {
    return (EnVisitType) arguments.get("visitType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AdvanceFilter getAppliedFilterData() {
    return (AdvanceFilter) arguments.get("appliedFilterData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEntityId() {
    return (String) arguments.get("entityId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      // Parcelable is preferred when the type implements it. A null value also goes through
      // putParcelable, since Parcelable.class.cast(null) returns null, so the key survives a round
      // trip.
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.putParcelable("visitType", Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.putSerializable("visitType", Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("appliedFilterData")) {
      AdvanceFilter appliedFilterData = (AdvanceFilter) arguments.get("appliedFilterData");
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || appliedFilterData == null) {
        __result.putParcelable("appliedFilterData", Parcelable.class.cast(appliedFilterData));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __result.putSerializable("appliedFilterData", Serializable.class.cast(appliedFilterData));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Strings need no type branch; putString stores a null entityId as a null entry.
    if (arguments.containsKey("entityId")) {
      String entityId = (String) arguments.get("entityId");
      __result.putString("entityId", entityId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      // Picks the same branches as toBundle, so both outputs keep the same stored form for each
      // value.
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.set("visitType", Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.set("visitType", Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("appliedFilterData")) {
      AdvanceFilter appliedFilterData = (AdvanceFilter) arguments.get("appliedFilterData");
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || appliedFilterData == null) {
        __result.set("appliedFilterData", Parcelable.class.cast(appliedFilterData));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __result.set("appliedFilterData", Serializable.class.cast(appliedFilterData));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("entityId")) {
      String entityId = (String) arguments.get("entityId");
      __result.set("entityId", entityId);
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
    VisitMainFragmentArgs that = (VisitMainFragmentArgs) object;
    // For each of the three keys, presence is compared before value, so a missing key differs from
    // a key mapped to null.
    if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
      return false;
    }
    // Null-tolerant comparison: two nulls match, a null and a non-null do not, and otherwise the
    // value's equals decides.
    if (getVisitType() != null ? !getVisitType().equals(that.getVisitType()) : that.getVisitType() != null) {
      return false;
    }
    if (arguments.containsKey("appliedFilterData") != that.arguments.containsKey("appliedFilterData")) {
      return false;
    }
    if (getAppliedFilterData() != null ? !getAppliedFilterData().equals(that.getAppliedFilterData()) : that.getAppliedFilterData() != null) {
      return false;
    }
    if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
      return false;
    }
    if (getEntityId() != null ? !getEntityId().equals(that.getEntityId()) : that.getEntityId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds three hashes with 31 starting from 1, giving 29791 + 961*a + 31*b + c with int
    // wraparound. With all three null the result is 29791; with hashes 1, 2 and 3 it is 29791 +
    // 961 + 62 + 3 = 30817.
    result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
    result = 31 * result + (getAppliedFilterData() != null ? getAppliedFilterData().hashCode() : 0);
    result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitMainFragmentArgs{"
        + "visitType=" + getVisitType()
        + ", appliedFilterData=" + getAppliedFilterData()
        + ", entityId=" + getEntityId()
        + "}";
  }

  /**
   * Mutable builder over its own map. The setters return the builder for chaining, and build
   * copies the map into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitMainFragmentArgs original) {
      // Shallow copy, so changing the builder never alters the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EnVisitType visitType, @NonNull AdvanceFilter appliedFilterData,
        @NonNull String entityId) {
      // Only visitType gets a runtime null check; appliedFilterData and entityId are stored even
      // if null is passed.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      this.arguments.put("appliedFilterData", appliedFilterData);
      this.arguments.put("entityId", entityId);
    }

    @NonNull
    public VisitMainFragmentArgs build() {
      // The constructor copies the map, so one builder can build repeatedly and each result keeps
      // the values it had at that moment.
      VisitMainFragmentArgs result = new VisitMainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitType(@NonNull EnVisitType visitType) {
      // Rejects null before touching the map, so a failed call leaves the previous visitType in
      // place.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    public Builder setAppliedFilterData(@NonNull AdvanceFilter appliedFilterData) {
      // No null check, so the filter may be replaced with null.
      this.arguments.put("appliedFilterData", appliedFilterData);
      return this;
    }

    @NonNull
    public Builder setEntityId(@NonNull String entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Reads the builder's current map, so it reflects any setter called since construction.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AdvanceFilter getAppliedFilterData() {
      return (AdvanceFilter) arguments.get("appliedFilterData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }
  }
}
