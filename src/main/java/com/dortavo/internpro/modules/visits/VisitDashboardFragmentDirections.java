/*
 * Builds the navigation directions used to leave the visit dashboard for four destinations: one
 * action with no arguments and three that carry typed arguments. Each argument class keeps its
 * values in a HashMap keyed by argument name. Setters replace values and return the same object
 * for chaining, and the map becomes a fresh Bundle only when getArguments is called. equals and
 * hashCode compare the stored values together with the fixed action id, so two directions for the
 * same action and the same arguments count as equal. Callers start from the static factory methods
 * because every constructor is private.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.AdvanceFilter;

import java.io.Serializable;
import java.util.HashMap;

public class VisitDashboardFragmentDirections {
  private VisitDashboardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVisitDashboardFragmentToVisitAddOptionFragment() {
    // Needs no arguments, so ActionOnlyNavDirections supplies an empty bundle along with the
    // action id.
    return new ActionOnlyNavDirections(R.id.action_visitDashboardFragment_to_visitAddOptionFragment);
  }

  /**
   * visitType must be non-null or the constructor throws; the filter data and entity id may be
   * null and are stored either way.
   */
  @NonNull
  public static ActionVisitDashboardFragmentToVisitMainFragment actionVisitDashboardFragmentToVisitMainFragment(
      @NonNull EnVisitType visitType, @Nullable AdvanceFilter appliedFilterData, @Nullable String entityId) {
    return new ActionVisitDashboardFragmentToVisitMainFragment(visitType, appliedFilterData, entityId);
  }

  /**
   * Both remaining factories accept a null argument and forward it unchanged, so the key is
   * present in the bundle either way.
   */
  @NonNull
  public static ActionVisitDashboardFragmentToVisitMyViewFragment actionVisitDashboardFragmentToVisitMyViewFragment(
      @Nullable String userId) {
    return new ActionVisitDashboardFragmentToVisitMyViewFragment(userId);
  }

  @NonNull
  public static ActionVisitDashboardFragmentToListViewDataFragment actionVisitDashboardFragmentToListViewDataFragment(
      @Nullable AdvanceFilter advanceFilter) {
    return new ActionVisitDashboardFragmentToListViewDataFragment(advanceFilter);
  }

  public static class ActionVisitDashboardFragmentToVisitMainFragment implements NavDirections {
    /**
     * containsKey tells a set argument from an absent one; a key whose value is null still counts
     * as set, so getArguments writes it into the bundle as null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDashboardFragmentToVisitMainFragment(EnVisitType visitType, AdvanceFilter appliedFilterData, String entityId) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      this.arguments.put("appliedFilterData", appliedFilterData);
      this.arguments.put("entityId", entityId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDashboardFragmentToVisitMainFragment setVisitType(@NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDashboardFragmentToVisitMainFragment setAppliedFilterData(@Nullable AdvanceFilter appliedFilterData) {
      // Overwrites the previous value; passing null keeps the key present with a null value.
      this.arguments.put("appliedFilterData", appliedFilterData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDashboardFragmentToVisitMainFragment setEntityId(@Nullable String entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new bundle is built on each call, so setter calls made after an earlier call show up in
      // the next one.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // The writer is chosen by the declared class, not by the value. A Parcelable class goes
        // through putParcelable, and any other Serializable class, including every Java enum, goes
        // through putSerializable. A class that is neither throws UnsupportedOperationException. A
        // null value is written with putParcelable, which stores null under the key.
        if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
          __outBundle.putParcelable("visitType", (Parcelable) Parcelable.class.cast(visitType));
        } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
          __outBundle.putSerializable("visitType", (Serializable) Serializable.class.cast(visitType));
        } else {
          throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("appliedFilterData")) {
        AdvanceFilter appliedFilterData = (AdvanceFilter) arguments.get("appliedFilterData");
        // Same rule as for visitType; since appliedFilterData may be null, the null branch is
        // reachable here and writes a null parcelable.
        if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || appliedFilterData == null) {
          __outBundle.putParcelable("appliedFilterData", (Parcelable) Parcelable.class.cast(appliedFilterData));
        } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
          __outBundle.putSerializable("appliedFilterData", (Serializable) Serializable.class.cast(appliedFilterData));
        } else {
          throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("entityId")) {
        String entityId = (String) arguments.get("entityId");
        // putString accepts null, so a null entity id is written as a null string.
        __outBundle.putString("entityId", entityId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdvanceFilter getAppliedFilterData() {
      return (AdvanceFilter) arguments.get("appliedFilterData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }

    /**
     * Two directions are equal only for the same class, the same presence and value of every
     * argument, with two nulls counting as equal, and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDashboardFragmentToVisitMainFragment that = (ActionVisitDashboardFragmentToVisitMainFragment) object;
      if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value's hash, using 0 for null, with the multiply-by-31 step and then adds the
      // action id. With all three values null, 1 becomes 31, then 961, then 29791, and the result
      // is 923521 plus the action id. Equal objects hold equal values and action ids, so they hash
      // alike.
      int result = 1;
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      result = 31 * result + (getAppliedFilterData() != null ? getAppliedFilterData().hashCode() : 0);
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDashboardFragmentToVisitMainFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", appliedFilterData=" + getAppliedFilterData()
          + ", entityId=" + getEntityId()
          + "}";
    }

    @Override
    public int getActionId() {
      // A constant for each class; equals also compares it, although the class check already
      // separates different actions.
      return R.id.action_visitDashboardFragment_to_visitMainFragment;
    }
  }

  /**
   * Same scheme as the class above, with one nullable argument, userId.
   */
  public static class ActionVisitDashboardFragmentToVisitMyViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDashboardFragmentToVisitMyViewFragment(String userId) {
      // Always stored, even as null, so getArguments always writes the userId key.
      this.arguments.put("userId", userId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDashboardFragmentToVisitMyViewFragment setUserId(@Nullable String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        // A null userId is written as a null string value.
        __outBundle.putString("userId", userId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDashboardFragmentToVisitMyViewFragment that = (ActionVisitDashboardFragmentToVisitMyViewFragment) object;
      // The constructor always stores the key and nothing removes it, so presence always matches
      // and the value comparison decides.
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With userId null the result is 31 times 31, that is 961, plus the action id.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDashboardFragmentToVisitMyViewFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_visitDashboardFragment_to_visitMyViewFragment;
    }
  }

  /**
   * Same scheme with one nullable argument, advanceFilter.
   */
  public static class ActionVisitDashboardFragmentToListViewDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDashboardFragmentToListViewDataFragment(AdvanceFilter advanceFilter) {
      // Stored even when null, so the bundle always has an advanceFilter entry.
      this.arguments.put("advanceFilter", advanceFilter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDashboardFragmentToListViewDataFragment setAdvanceFilter(@Nullable AdvanceFilter advanceFilter) {
      this.arguments.put("advanceFilter", advanceFilter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("advanceFilter")) {
        AdvanceFilter advanceFilter = (AdvanceFilter) arguments.get("advanceFilter");
        // Same class-based choice of writer as in the main-fragment action; a null filter takes
        // the putParcelable branch.
        if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || advanceFilter == null) {
          __outBundle.putParcelable("advanceFilter", (Parcelable) Parcelable.class.cast(advanceFilter));
        } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
          __outBundle.putSerializable("advanceFilter", (Serializable) Serializable.class.cast(advanceFilter));
        } else {
          throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdvanceFilter getAdvanceFilter() {
      return (AdvanceFilter) arguments.get("advanceFilter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDashboardFragmentToListViewDataFragment that = (ActionVisitDashboardFragmentToListViewDataFragment) object;
      // The constructor always stores the key, so presence always matches and the value comparison
      // decides.
      if (arguments.containsKey("advanceFilter") != that.arguments.containsKey("advanceFilter")) {
        return false;
      }
      if (getAdvanceFilter() != null ? !getAdvanceFilter().equals(that.getAdvanceFilter()) : that.getAdvanceFilter() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null filter the result is 961 plus the action id; a non-null filter adds 31 times
      // its own hash on top of that.
      result = 31 * result + (getAdvanceFilter() != null ? getAdvanceFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDashboardFragmentToListViewDataFragment(actionId=" + getActionId() + "){"
          + "advanceFilter=" + getAdvanceFilter()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_visitDashboardFragment_to_listViewDataFragment;
    }
  }
}
