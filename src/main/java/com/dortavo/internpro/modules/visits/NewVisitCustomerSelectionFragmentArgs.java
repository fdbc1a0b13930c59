/*
 * Carries the two arguments a customer-selection screen receives, a visit type and a visit detail,
 * in a private HashMap keyed by "visitType" and "visitDetail". Instances are read from a Bundle or
 * a SavedStateHandle, or assembled through the nested Builder, and written back out with toBundle
 * or toSavedStateHandle. Both readers require both keys and throw IllegalArgumentException when
 * either is absent; only visitType must also be non-null. Every getter casts the map entry back to
 * its type, so the map is the single store all methods share.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Used as NavArgs; equality and hashing depend only on the two argument values and their presence.
 */
public class NewVisitCustomerSelectionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; a key present with a null value differs from an absent
   * key for the containsKey checks in toBundle, toSavedStateHandle and equals.
   */
  private final HashMap arguments = new HashMap();

  private NewVisitCustomerSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewVisitCustomerSelectionFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a Builder that keeps changing its map
    // after build does not alter this object; the values themselves are shared references.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewVisitCustomerSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewVisitCustomerSelectionFragmentArgs __result = new NewVisitCustomerSelectionFragmentArgs();
    // Points the bundle at this app's class loader so app-defined Parcelable or Serializable
    // values can be unmarshalled when bundle.get runs.
    bundle.setClassLoader(NewVisitCustomerSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitType")) {
      EnVisitType visitType;
      // Checks the declared class, not the stored value, so this throws whenever EnVisitType is
      // neither Parcelable nor Serializable, whatever the bundle holds.
      if (!Parcelable.class.isAssignableFrom(EnVisitType.class) && !Serializable.class.isAssignableFrom(EnVisitType.class)) {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      visitType = (EnVisitType) bundle.get("visitType");
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitType", visitType);
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("visitDetail")) {
      VisitDetail visitDetail;
      if (!Parcelable.class.isAssignableFrom(VisitDetail.class) && !Serializable.class.isAssignableFrom(VisitDetail.class)) {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // No null check here: a present key holding null yields an instance whose getVisitDetail
      // returns null, in line with that getter's @Nullable.
      visitDetail = (VisitDetail) bundle.get("visitDetail");
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static NewVisitCustomerSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewVisitCustomerSelectionFragmentArgs __result = new NewVisitCustomerSelectionFragmentArgs();
    if (savedStateHandle.contains("visitType")) {
      EnVisitType visitType;
      visitType = (EnVisitType) savedStateHandle.get("visitType");
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitType", visitType);
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail;
      visitDetail = (VisitDetail) savedStateHandle.get("visitDetail");
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EnVisitType getVisitType() {
    return (EnVisitType) arguments.get("visitType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public VisitDetail getVisitDetail() {
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.putParcelable("visitType", Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.putSerializable("visitType", Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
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

  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.set("visitType", Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.set("visitType", Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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
    NewVisitCustomerSelectionFragmentArgs that = (NewVisitCustomerSelectionFragmentArgs) object;
    if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
      return false;
    }
    if (getVisitType() != null ? !getVisitType().equals(that.getVisitType()) : that.getVisitType() != null) {
      return false;
    }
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
    result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewVisitCustomerSelectionFragmentArgs{"
        + "visitType=" + getVisitType()
        + ", visitDetail=" + getVisitDetail()
        + "}";
  }

  /**
   * Builds instances in code; build copies the map it fills, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * visitDetail is stored even when null, so its key is always present and toBundle writes it.
     */
    public Builder(@NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      this.arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NewVisitCustomerSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public NewVisitCustomerSelectionFragmentArgs build() {
      NewVisitCustomerSelectionFragmentArgs result = new NewVisitCustomerSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitType(@NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    public Builder setVisitDetail(@Nullable VisitDetail visitDetail) {
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Returns the value set so far; never null, because both constructors and setVisitType
      // refuse a null visit type.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }
  }
}
