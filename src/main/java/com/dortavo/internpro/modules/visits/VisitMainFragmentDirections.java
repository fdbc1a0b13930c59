/*
 * Builds the navigation requests that leave the visit main screen: each static factory returns an
 * object carrying the action id of one route and its arguments, and the navigation library reads
 * getActionId and getArguments from it. Arguments live in a per-object HashMap keyed by argument
 * name. Constructors and setters fill that map, throwing on null wherever a parameter is marked
 * non-null, and getArguments copies it into a fresh Bundle on every call. Values that are not
 * strings are packed as Parcelable or Serializable depending on their class. equals and hashCode
 * compare the argument values together with the action id.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class VisitMainFragmentDirections {
  /**
   * Private so the class only serves as a holder for the static factory methods below and is never
   * instantiated.
   */
  private VisitMainFragmentDirections() {
  }

  /**
   * This route carries only its action id and no arguments, so there is nothing to set before
   * navigating.
   */
  @NonNull
  public static NavDirections actionVisitMainFragmentToVisitAddOptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_visitMainFragment_to_visitAddOptionFragment);
  }

  /**
   * The visit id is required; passing null makes the constructor throw IllegalArgumentException
   * before any object is returned.
   */
  @NonNull
  public static ActionVisitMainFragmentToVisitPendingViewFragment actionVisitMainFragmentToVisitPendingViewFragment(
      @NonNull String visitId) {
    return new ActionVisitMainFragmentToVisitPendingViewFragment(visitId);
  }

  /**
   * visitType must be non-null, while visitDetail may be null, and the null is stored as a real
   * entry rather than being left out.
   */
  @NonNull
  public static ActionVisitMainFragmentToNewVisitCustomerSelectionFragment actionVisitMainFragmentToNewVisitCustomerSelectionFragment(
      @NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
    return new ActionVisitMainFragmentToNewVisitCustomerSelectionFragment(visitType, visitDetail);
  }

  /**
   * A null visitDetail is rejected with IllegalArgumentException in the constructor.
   */
  @NonNull
  public static ActionVisitMainFragmentToVisitDetailCompleteViewFragment actionVisitMainFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail) {
    return new ActionVisitMainFragmentToVisitDetailCompleteViewFragment(visitDetail);
  }

  /**
   * Holds the visit id for the pending view route; setters change it in place and return the same
   * object so calls can be chained.
   */
  public static class ActionVisitMainFragmentToVisitPendingViewFragment implements NavDirections {
    /**
     * Raw map from argument name to value, so every read casts back to the declared type. This is
     * why the methods suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitMainFragmentToVisitPendingViewFragment(String visitId) {
      // The @NonNull annotation is not enforced at run time, so the check is done explicitly;
      // without it a null would reach the Bundle and the receiving screen.
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitMainFragmentToVisitPendingViewFragment setVisitId(@NonNull String visitId) {
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not change this
      // object's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("visitId")) {
        String visitId = (String) arguments.get("visitId");
        // The key "visitId" and the string type must match what
        // VisitPendingViewFragmentArgs.fromBundle reads with getString, which throws if the key is
        // absent or the value is null.
        __outBundle.putString("visitId", visitId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVisitId() {
      return (String) arguments.get("visitId");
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
      ActionVisitMainFragmentToVisitPendingViewFragment that = (ActionVisitMainFragmentToVisitPendingViewFragment) object;
      // Two objects whose maps differ in whether the key is present are unequal even if both
      // getters return null.
      if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, and a null against a non-null value counts
      // as unequal.
      if (getVisitId() != null ? !getVisitId().equals(that.getVisitId()) : that.getVisitId() != null) {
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
      // With a visit id hash h and action id a, the result is 31 * (31 * 1 + h) + a, that is 961 +
      // 31h + a, computed with int overflow wrapping.
      result = 31 * result + (getVisitId() != null ? getVisitId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMainFragmentToVisitPendingViewFragment(actionId=" + getActionId() + "){"
          + "visitId=" + getVisitId()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is fixed for the class, so every instance reports the same route.
      return R.id.action_visitMainFragment_to_visitPendingViewFragment;
    }
  }

  /**
   * Holds the visit type and an optional visit detail for the customer selection route.
   */
  public static class ActionVisitMainFragmentToNewVisitCustomerSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitMainFragmentToNewVisitCustomerSelectionFragment(EnVisitType visitType,
        VisitDetail visitDetail) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      // The put runs even when visitDetail is null, so the key is always present and getArguments
      // always writes a visitDetail entry.
      this.arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitMainFragmentToNewVisitCustomerSelectionFragment setVisitType(
        @NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitMainFragmentToNewVisitCustomerSelectionFragment setVisitDetail(
        @Nullable VisitDetail visitDetail) {
      // No null check here, matching the @Nullable parameter; a null replaces any earlier detail.
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each value is written with putParcelable if its class implements Parcelable, otherwise
      // with putSerializable if the class is Serializable, and otherwise the method throws.
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // The null test sends a null value down the Parcelable branch. Parcelable.class.cast(null)
        // returns null, so the key is stored with a null value and no cast failure occurs.
        if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
          __outBundle.putParcelable("visitType", (Parcelable) Parcelable.class.cast(visitType));
        } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
          __outBundle.putSerializable("visitType", (Serializable) Serializable.class.cast(visitType));
        } else {
          // Reached only when the class is neither Parcelable nor Serializable and the value is
          // non-null, so the failure shows up when navigating, not at construction.
          throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // For example, a null detail from the factory still produces a "visitDetail" key holding
        // null in the Bundle.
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
    public EnVisitType getVisitType() {
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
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
      ActionVisitMainFragmentToNewVisitCustomerSelectionFragment that = (ActionVisitMainFragmentToNewVisitCustomerSelectionFragment) object;
      // Presence is checked for each key before its value, in the same order as the fields are
      // hashed below.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a type hash t, detail hash d and action id a, the result is 31 * (31 * (31 + t) + d) +
      // a. A null value contributes 0 in its place.
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMainFragmentToNewVisitCustomerSelectionFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_visitMainFragment_to_newVisitCustomerSelectionFragment;
    }
  }

  /**
   * Holds the required visit detail for the completed visit view route.
   */
  public static class ActionVisitMainFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitMainFragmentToVisitDetailCompleteViewFragment(VisitDetail visitDetail) {
      // Unlike the customer selection route, the detail is mandatory here, so null is rejected at
      // construction and in the setter.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitMainFragmentToVisitDetailCompleteViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // The value can only be null here if the map was changed outside the constructor and
        // setter, which both reject null; the null test still routes such a value through
        // putParcelable.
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
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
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
      ActionVisitMainFragmentToVisitDetailCompleteViewFragment that = (ActionVisitMainFragmentToVisitDetailCompleteViewFragment) object;
      // The action id check below always passes between two instances of this class, because
      // getClass equality was already required.
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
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
      // Gives 31 * (31 + d) + a for a detail hash d and action id a.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMainFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id belongs to the main screen's route; VisitMyViewFragmentDirections has its own
      // action id to the same kind of destination.
      return R.id.action_visitMainFragment_to_visitDetailCompleteViewFragment;
    }
  }
}
