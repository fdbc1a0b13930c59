/*
 * Converts two navigation arguments between a Bundle or SavedStateHandle and typed getters: an
 * optional String under "source" and a required User under "intern". Both factory methods read the
 * two keys in the same order, store "NA" when source is absent, and throw when intern is missing
 * or either value is null. toBundle and toSavedStateHandle write the map back under the same keys,
 * writing "NA" for source if the map has no entry for it. Builder collects values with null checks
 * and build() copies its map into a new instance. equals and hashCode combine both entries in the
 * order source, intern.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.User;

import java.io.Serializable;
import java.util.HashMap;

public class PpoFragmentArgs implements NavArgs {
  /**
   * Raw HashMap keyed by argument name; getters cast what they read, and the factories fill it
   * with both keys or throw.
   */
  private final HashMap arguments = new HashMap();

  private PpoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PpoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PpoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PpoFragmentArgs __result = new PpoFragmentArgs();
    // Set before reading so the User object can be unparceled with this class's loader.
    bundle.setClassLoader(PpoFragmentArgs.class.getClassLoader());
    // source is optional but not nullable: a missing key falls back to "NA", while a key present
    // with null throws. Example: a Bundle holding only intern gives getSource() "NA".
    if (bundle.containsKey("source")) {
      String source;
      // getString returns null for a missing key or a non-String value, so both cases reach the
      // null check below.
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "NA");
    }
    // intern has no default, so its absence throws instead of falling back.
    if (bundle.containsKey("intern")) {
      User intern;
      // Checks the User class, not the value: a Bundle can only hold it as Parcelable or
      // Serializable.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        intern = (User) bundle.get("intern");
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("intern", intern);
    } else {
      throw new IllegalArgumentException("Required argument \"intern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PpoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PpoFragmentArgs __result = new PpoFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      // Generic get, so a non-String stored under "source" fails with ClassCastException at this
      // assignment.
      source = savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      // Same "NA" default as fromBundle, so both sources give the same result for a missing key.
      __result.arguments.put("source", "NA");
    }
    if (savedStateHandle.contains("intern")) {
      User intern;
      // No Parcelable/Serializable check here; the generic get is cast to User on assignment.
      intern = savedStateHandle.get("intern");
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("intern", intern);
    } else {
      throw new IllegalArgumentException("Required argument \"intern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public User getIntern() {
    return (User) arguments.get("intern");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // source is always written, taken from the map or else "NA", so a Bundle from here always
    // carries the key.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", "NA");
    }
    // intern is written only if stored; an absent key leaves it out of the Bundle entirely.
    if (arguments.containsKey("intern")) {
      User intern = (User) arguments.get("intern");
      // Parcelable wins over Serializable; null also lands here because casting null succeeds,
      // writing the key with a null value.
      if (Parcelable.class.isAssignableFrom(User.class) || intern == null) {
        __result.putParcelable("intern", Parcelable.class.cast(intern));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.putSerializable("intern", Serializable.class.cast(intern));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      // Mirrors toBundle: source is written from the map, with "NA" when the map lacks it.
      __result.set("source", source);
    } else {
      __result.set("source", "NA");
    }
    if (arguments.containsKey("intern")) {
      User intern = (User) arguments.get("intern");
      if (Parcelable.class.isAssignableFrom(User.class) || intern == null) {
        __result.set("intern", Parcelable.class.cast(intern));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.set("intern", Serializable.class.cast(intern));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PpoFragmentArgs that = (PpoFragmentArgs) object;
    // Key presence is compared before each value, so an instance without a source entry does not
    // equal one holding "NA".
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("intern") != that.arguments.containsKey("intern")) {
      return false;
    }
    if (getIntern() != null ? !getIntern().equals(that.getIntern()) : that.getIntern() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds source then intern with factor 31; for source "NA" and a null intern the result is 31
    // * (31 + "NA".hashCode()) + 0.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getIntern() != null ? getIntern().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PpoFragmentArgs{"
        + "source=" + getSource()
        + ", intern=" + getIntern()
        + "}";
  }

  /**
   * Collects arguments before build(); the intern constructor stores only intern, and source
   * enters the map only through setSource.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PpoFragmentArgs original) {
      // Copies the entries so setters on this Builder never alter the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PpoFragmentArgs build() {
      // The constructor copies the map, so later setter calls do not reach an already built
      // instance.
      PpoFragmentArgs result = new PpoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSource(@NonNull String source) {
      // Runtime null check backing the annotation; a null source would otherwise be stored as-is.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIntern(@NonNull User intern) {
      // Same rule as the constructor, so intern stays non-null after any setter call.
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public User getIntern() {
      return (User) arguments.get("intern");
    }
  }
}
