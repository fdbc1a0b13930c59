/*
 * Converts one required QualificationDetail argument between a navigation Bundle or
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the value, reject
 * a missing or null one, and store it in a private map under the key "qualification".
 * getQualification reads it back, and toBundle and toSavedStateHandle write it out under the same
 * key. Builder fills its own map with null checks on each set, and build() copies that map into a
 * new instance. equals, hashCode and toString all read through the map's key and getter.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.QualificationDetail;

import java.io.Serializable;
import java.util.HashMap;

public class AddEditQualificationDetailsFragmentArgs implements NavArgs {
  /**
   * Raw HashMap keyed by argument name, so every read casts; each public factory here either
   * stores "qualification" or throws, while the no-arg constructor starts empty for the factories
   * to fill.
   */
  private final HashMap arguments = new HashMap();

  private AddEditQualificationDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddEditQualificationDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so the new instance does not share the Builder's map; the
    // QualificationDetail object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddEditQualificationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddEditQualificationDetailsFragmentArgs __result = new AddEditQualificationDetailsFragmentArgs();
    // Set before any read so that unparceling the app's own QualificationDetail type uses this
    // class's loader.
    bundle.setClassLoader(AddEditQualificationDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("qualification")) {
      QualificationDetail qualification;
      // Checks the class, not the value: a Bundle can only hold the object if QualificationDetail
      // is Parcelable or Serializable, otherwise reading fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(QualificationDetail.class) || Serializable.class.isAssignableFrom(QualificationDetail.class)) {
        qualification = (QualificationDetail) bundle.get("qualification");
      } else {
        throw new UnsupportedOperationException(QualificationDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected the same as a missing key, so an
      // instance built here never holds null.
      if (qualification == null) {
        throw new IllegalArgumentException("Argument \"qualification\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("qualification", qualification);
    } else {
      throw new IllegalArgumentException("Required argument \"qualification\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddEditQualificationDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddEditQualificationDetailsFragmentArgs __result = new AddEditQualificationDetailsFragmentArgs();
    if (savedStateHandle.contains("qualification")) {
      QualificationDetail qualification;
      // SavedStateHandle.get is generic, so no Parcelable/Serializable check happens here; a
      // stored object of another type fails with ClassCastException at this assignment.
      qualification = savedStateHandle.get("qualification");
      if (qualification == null) {
        throw new IllegalArgumentException("Argument \"qualification\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("qualification", qualification);
    } else {
      throw new IllegalArgumentException("Required argument \"qualification\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public QualificationDetail getQualification() {
    return (QualificationDetail) arguments.get("qualification");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent nothing is written and the Bundle comes back empty.
    if (arguments.containsKey("qualification")) {
      QualificationDetail qualification = (QualificationDetail) arguments.get("qualification");
      // Parcelable is tried first; a null value also takes this branch because casting null
      // succeeds for any type, so the key is still written holding null.
      if (Parcelable.class.isAssignableFrom(QualificationDetail.class) || qualification == null) {
        __result.putParcelable("qualification", Parcelable.class.cast(qualification));
      } else if (Serializable.class.isAssignableFrom(QualificationDetail.class)) {
        __result.putSerializable("qualification", Serializable.class.cast(qualification));
      } else {
        throw new UnsupportedOperationException(QualificationDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("qualification")) {
      QualificationDetail qualification = (QualificationDetail) arguments.get("qualification");
      // Same branch order as toBundle, so both outputs store the value under one key with the same
      // type choice.
      if (Parcelable.class.isAssignableFrom(QualificationDetail.class) || qualification == null) {
        __result.set("qualification", Parcelable.class.cast(qualification));
      } else if (Serializable.class.isAssignableFrom(QualificationDetail.class)) {
        __result.set("qualification", Serializable.class.cast(qualification));
      } else {
        throw new UnsupportedOperationException(QualificationDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AddEditQualificationDetailsFragmentArgs that = (AddEditQualificationDetailsFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking the entry never equals
    // one that has it.
    if (arguments.containsKey("qualification") != that.arguments.containsKey("qualification")) {
      return false;
    }
    // Null-safe comparison that defers to QualificationDetail.equals.
    if (getQualification() != null ? !getQualification().equals(that.getQualification()) : that.getQualification() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same field as equals so equal instances hash alike; with a null value the result is
    // 31 * 1 + 0 = 31.
    result = 31 * result + (getQualification() != null ? getQualification().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddEditQualificationDetailsFragmentArgs{"
        + "qualification=" + getQualification()
        + "}";
  }

  /**
   * Collects the argument before build(); both constructors leave "qualification" in the map, so
   * build() always yields an instance holding it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull QualificationDetail qualification) {
      if (qualification == null) {
        throw new IllegalArgumentException("Argument \"qualification\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qualification", qualification);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddEditQualificationDetailsFragmentArgs original) {
      // Copies the entries so setters on this Builder never change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddEditQualificationDetailsFragmentArgs build() {
      // The constructor copies the map, so setters called after build() affect only later builds,
      // not this result.
      AddEditQualificationDetailsFragmentArgs result = new AddEditQualificationDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQualification(@NonNull QualificationDetail qualification) {
      // Enforces the non-null rule at runtime, since the annotation alone does not stop a null
      // caller.
      if (qualification == null) {
        throw new IllegalArgumentException("Argument \"qualification\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qualification", qualification);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public QualificationDetail getQualification() {
      return (QualificationDetail) arguments.get("qualification");
    }
  }
}
