/*
 * Holds the visit dashboard's two string arguments, userId and userName, and converts them between
 * a Bundle, a SavedStateHandle and a value object. Reading from a Bundle or SavedStateHandle
 * requires both keys to be present, but either value may be null, and the getters are marked
 * nullable to match. toBundle and toSavedStateHandle write the same keys back, so a round trip
 * keeps both entries, nulls included. Builder starts from an existing instance or from two values
 * and never checks them.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitDashboardFragmentArgs implements NavArgs {
  /**
   * Every factory and Builder constructor stores both keys, so this map always has two entries.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private VisitDashboardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VisitDashboardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static VisitDashboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitDashboardFragmentArgs __result = new VisitDashboardFragmentArgs();
    // Sets the class loader before reading, as the other argument classes do, though both values
    // here are plain strings.
    bundle.setClassLoader(VisitDashboardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      String userId;
      // getString yields null both for a stored null and for a value of another type, so in either
      // case the entry is recorded as null.
      userId = bundle.getString("userId");
      __result.arguments.put("userId", userId);
    } else {
      // The check is on key presence, not on the value, so this error fires only when the key is
      // absent.
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    // userId is checked before userName, so when both are missing the message names userId.
    if (bundle.containsKey("userName")) {
      String userName;
      userName = bundle.getString("userName");
      __result.arguments.put("userName", userName);
    } else {
      throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static VisitDashboardFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    VisitDashboardFragmentArgs __result = new VisitDashboardFragmentArgs();
    if (savedStateHandle.contains("userId")) {
      String userId;
      // Unlike getString, this cast throws ClassCastException if the stored value is not a String.
      userId = (String)savedStateHandle.get("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userName")) {
      String userName;
      userName = (String)savedStateHandle.get("userName");
      __result.arguments.put("userName", userName);
    } else {
      throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUserId() {
    return (String) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUserName() {
    return (String) arguments.get("userName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present, so the Bundle always gets two entries, even when a value is
    // null.
    if (arguments.containsKey("userId")) {
      String userId;
      userId = (String) arguments.get("userId");
      __result.putString("userId", userId);
    }
    if (arguments.containsKey("userName")) {
      String userName;
      userName = (String) arguments.get("userName");
      __result.putString("userName", userName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userId")) {
      String userId;
      userId = (String) arguments.get("userId");
      __result.set("userId", userId);
    }
    if (arguments.containsKey("userName")) {
      String userName;
      userName = (String) arguments.get("userName");
      __result.set("userName", userName);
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
    VisitDashboardFragmentArgs that = (VisitDashboardFragmentArgs) object;
    // Presence is compared before the value, so a missing key differs from a key holding null.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
      return false;
    }
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitDashboardFragmentArgs{"
        + "userId=" + getUserId()
        + ", userName=" + getUserName()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(VisitDashboardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String userId, @Nullable String userName) {
      this.arguments.put("userId", userId);
      this.arguments.put("userName", userName);
    }

    @NonNull
    public VisitDashboardFragmentArgs build() {
      // The private constructor copies the Builder's map, so later setter calls do not change the
      // returned instance.
      VisitDashboardFragmentArgs result = new VisitDashboardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserId(@Nullable String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public Builder setUserName(@Nullable String userName) {
      this.arguments.put("userName", userName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserName() {
      return (String) arguments.get("userName");
    }
  }
}
