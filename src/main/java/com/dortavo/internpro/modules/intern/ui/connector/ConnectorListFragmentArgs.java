/*
 * Carries two required navigation arguments, a VisitDetail under "visitDetail" and a String under
 * "source", between a Bundle or SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle check "visitDetail" first, so when both keys are missing the reported error
 * names the visit. Both Builder constructors fill both keys, so every instance holds both entries.
 * toBundle and toSavedStateHandle then write each one back under the same key.
 */
package com.dortavo.internpro.modules.intern.ui.connector;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class ConnectorListFragmentArgs implements NavArgs {
  /**
   * Both arguments keyed by name; no method changes the map once an instance exists.
   */
  private final HashMap arguments = new HashMap();

  private ConnectorListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConnectorListFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so further Builder calls leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConnectorListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConnectorListFragmentArgs __result = new ConnectorListFragmentArgs();
    // Must run before the VisitDetail read below, because unparceling a custom class needs a class
    // loader that can find it.
    bundle.setClassLoader(ConnectorListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      VisitDetail visitDetail;
      // The test is on the class, not the stored value: if VisitDetail implemented neither
      // interface, any bundle holding the key would fail here with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        // bundle.get returns the stored object whichever put method wrote it, so one cast covers
        // both the Parcelable case and the Serializable case.
        visitDetail = (VisitDetail) bundle.get("visitDetail");
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      // Bundle.getString yields null when the key holds a value that is not a String.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConnectorListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConnectorListFragmentArgs __result = new ConnectorListFragmentArgs();
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail;
      // SavedStateHandle.get is generic, so the cast to VisitDetail happens at this assignment; a
      // stored value of another type throws ClassCastException here.
      visitDetail = savedStateHandle.get("visitDetail");
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VisitDetail getVisitDetail() {
    // The map is raw, so this cast is checked only at run time.
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // A null value takes the Parcelable branch, since Parcelable.class.cast(null) returns null.
      // A non-null value follows the interfaces VisitDetail implements, and Parcelable is chosen
      // if it has both.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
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
        // Same branch choice as toBundle; here the cast only checks the value's type, since set
        // takes any object.
        __result.set("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.set("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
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
    ConnectorListFragmentArgs that = (ConnectorListFragmentArgs) object;
    // For each key, presence is compared first and then value; the first mismatch returns false.
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds both hashes with factor 31, e.g. visit hash v and source hash s give 31*(31+v)+s =
    // 961+31v+s, wrapping on int overflow.
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConnectorListFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + ", source=" + getSource()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both required arguments are taken up front, so the Builder has no constructor that leaves a
     * key unset.
     */
    public Builder(@NonNull VisitDetail visitDetail, @NonNull String source) {
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("source", source);
    }

    public Builder(@NonNull ConnectorListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConnectorListFragmentArgs build() {
      ConnectorListFragmentArgs result = new ConnectorListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      // Replaces the stored visit; instances already built keep their own copied map.
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @NonNull
    public Builder setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
