/*
 * Carries the one required navigation argument, "visitDetail", in a HashMap keyed by that name,
 * and converts it to and from a Bundle or a SavedStateHandle. The fromBundle and
 * fromSavedStateHandle factories read the key back and throw IllegalArgumentException for a
 * missing key or a null value, so an instance built by either holds a non-null VisitDetail.
 * toBundle and toSavedStateHandle write it out under the same key, choosing Parcelable or
 * Serializable storage from the VisitDetail class. Builder seeds or copies the same kind of map
 * and hands it to the private map constructor.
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

public class VisitDetailCompleteViewFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, with "visitDetail" the only key used; the map is a raw type, which is
   * why the getters cast and suppress unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  private VisitDetailCompleteViewFragmentArgs() {
  }

  /**
   * Reached from Builder.build; the entries are copied, so a later setVisitDetail on that Builder
   * does not change the instance already built.
   */
  private VisitDetailCompleteViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitDetailCompleteViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitDetailCompleteViewFragmentArgs __result = new VisitDetailCompleteViewFragmentArgs();
    // The Bundle needs the app's class loader to rebuild a parcelled VisitDetail, so this must run
    // before the get below.
    bundle.setClassLoader(VisitDetailCompleteViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      // Checked against the class, not the value, so every call takes the same branch; a
      // VisitDetail that is neither Parcelable nor Serializable makes reading fail here with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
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
  public static VisitDetailCompleteViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitDetailCompleteViewFragmentArgs __result = new VisitDetailCompleteViewFragmentArgs();
    if (savedStateHandle.contains("visitDetail")) {
      // No class loader or type check here; the cast alone throws ClassCastException if the stored
      // value is of another type.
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
    // No null check: an instance from either factory or from a Builder holds a value under this
    // key.
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // A null value also takes this branch, since Parcelable.class.cast(null) returns null
      // instead of throwing. A non-null value reaches putSerializable only when VisitDetail is not
      // Parcelable.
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
      // Same branch choice as toBundle, with SavedStateHandle.set in place of the typed Bundle
      // puts.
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
    VisitDetailCompleteViewFragmentArgs that = (VisitDetailCompleteViewFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key differs from one whose key
    // maps to null.
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    // Two nulls count as equal; otherwise VisitDetail.equals decides.
    if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result starting at 1, the hash is 31 plus the VisitDetail hash, or 31 when the value is
    // null, matching equals, which compares the same single value.
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitDetailCompleteViewFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + "}";
  }

  /**
   * Starts from a copy of an existing instance's map or from a required VisitDetail; build passes
   * the map to the private constructor, which copies it again, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VisitDetailCompleteViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    public VisitDetailCompleteViewFragmentArgs build() {
      VisitDetailCompleteViewFragmentArgs result = new VisitDetailCompleteViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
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
