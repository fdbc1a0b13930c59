/*
 * Builds the navigation requests that lead from the pending-visit screen to two destinations, each
 * keeping its arguments in a name-keyed map and copying them into a Bundle on demand. Callers
 * start from one of the two static factories, may change arguments through the chained setters,
 * and then pass the object on through the NavDirections contract, which reads getActionId and
 * getArguments. Each request owns its own map, so instances share no state. Equality and hashing
 * cover both the stored arguments and the action id.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class VisitPendingViewFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factories.
   */
  private VisitPendingViewFragmentDirections() {
  }

  /**
   * The visit type is required and the detail may be null; a null type makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment actionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment(
      @NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
    return new ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment(visitType, visitDetail);
  }

  /**
   * Unlike the other route, this one requires a visit detail.
   */
  @NonNull
  public static ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment actionVisitPendingViewFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail) {
    return new ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment(visitDetail);
  }

  public static class ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts both keys, even when the detail
     * is null, so later presence checks find them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment(@NonNull EnVisitType visitType,
        @Nullable VisitDetail visitDetail) {
      // The NonNull annotation does not stop a null at run time, so the check is made explicitly.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      // A null detail is still stored, so the key exists and the bundle later gets an explicit
      // null entry.
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment setVisitType(
        @NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment setVisitDetail(
        @Nullable VisitDetail visitDetail) {
      // Accepts null and returns this, so calls can be chained, for example a factory call
      // followed by setVisitDetail(null).
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not alter the stored map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // The put method is chosen from the declared class, not from the runtime value; a null
        // value always takes the parcelable path, because casting null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
          __outBundle.putParcelable("visitType", Parcelable.class.cast(visitType));
        } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
          // Fallback for types that are Serializable but not Parcelable.
          __outBundle.putSerializable("visitType", Serializable.class.cast(visitType));
        } else {
          // Reached only when the type implements neither interface.
          throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // Same rule as for the visit type; a null detail ends up as a null parcelable under the
        // same key.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __outBundle.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __outBundle.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Unchecked cast; the constructor and setter keep this value non-null.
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
      ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment that = (ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment) object;
      // Key presence is compared before the values, so a missing key and a key holding null are
      // not treated as equal.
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
      // Requests with equal arguments can still differ when they lead to different actions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With both arguments null the result is 31 * (31 * 1 + 0) + 0 = 961, then 31 * 961 +
      // actionId = 29791 + actionId.
      int result = 1;
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitPendingViewFragmentToNewVisitCustomerSelectionFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that leads to the customer selection screen.
      return R.id.action_visitPendingViewFragment_to_newVisitCustomerSelectionFragment;
    }
  }

  public static class ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    /**
     * Holds only the visit detail key, which the constructor always fills with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment(@NonNull VisitDetail visitDetail) {
      // Here a null detail is rejected, while the other route accepts one.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      // The setter enforces the same non-null rule as the constructor, so the getter can never
      // return null.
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
        // Since the detail is never null here, only the declared type decides whether it is put as
        // a parcelable or as a serializable.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __outBundle.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __outBundle.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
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
      ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment that = (ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment) object;
      // Kept in the same form as the other route even though the key is always present.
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
      // For a detail with hash h the final value is 31 * (31 + h) + actionId.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitPendingViewFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that leads to the completed-visit detail screen.
      return R.id.action_visitPendingViewFragment_to_visitDetailCompleteViewFragment;
    }
  }
}
