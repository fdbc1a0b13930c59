/*
 * Holds the two values the lead screen needs, a VisitDetail and a source string, and moves them
 * between a Bundle, a SavedStateHandle and the builder. fromBundle and fromSavedStateHandle read
 * both keys and throw if either one is missing. toBundle and toSavedStateHandle write back only
 * the keys that are present. The Builder makes an instance from explicit values or from an
 * existing one.
 */
package com.dortavo.internpro.modules.intern.ui.lead;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class InternLeadFragmentArgs implements NavArgs {
  /**
   * The map has two keys, "visitDetail" and "source". When an instance comes from a Bundle or a
   * SavedStateHandle, both keys are always present.
   */
  private final HashMap arguments = new HashMap();

  private InternLeadFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InternLeadFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InternLeadFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InternLeadFragmentArgs __result = new InternLeadFragmentArgs();
    // Sets the class loader so the Bundle can unmarshal the app's VisitDetail class. Without it,
    // reading a Parcelable value could fail to find the class.
    bundle.setClassLoader(InternLeadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      if (!Parcelable.class.isAssignableFrom(VisitDetail.class) && !Serializable.class.isAssignableFrom(VisitDetail.class)) {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns whatever object is stored under the key. The cast works for a
      // Parcelable or a Serializable VisitDetail, and a stored null gives a null value.
      VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      // A Bundle without this key is rejected, because no default value exists. The same holds for
      // "source" below.
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      // A key that is present but maps to null gives null here, which passes the containsKey
      // check.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InternLeadFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this reads values without checking the VisitDetail type or setting a
    // class loader.
    InternLeadFragmentArgs __result = new InternLeadFragmentArgs();
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail;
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
    // Only keys present in the map are written, so a round trip through fromBundle and toBundle
    // keeps both keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.putParcelable("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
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
    // Follows the same rules as toBundle, but stores the values with SavedStateHandle.set, so a
    // null VisitDetail is stored as null.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.set("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.set("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InternLeadFragmentArgs that = (InternLeadFragmentArgs) object;
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    // Action ids are not compared here; equality depends only on the two arguments.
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
    // Starts at 1 with a multiplier of 31. With both values null the result is 961.
    int result = 1;
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InternLeadFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + ", source=" + getSource()
        + "}";
  }

  /**
   * Builds instances of these arguments. Both required values are passed to the constructor, so
   * build() always has both keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail, @NonNull String source) {
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("source", source);
    }

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(@NonNull InternLeadFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InternLeadFragmentArgs build() {
      InternLeadFragmentArgs result = new InternLeadFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
