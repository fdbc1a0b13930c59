/*
 * Provides the navigation action from the visit add option screen to customer selection, carrying
 * a required EnVisitType and an optional VisitDetail. The static factory builds the action through
 * a private constructor that checks only the visit type, and the setters can then replace either
 * value. getArguments packs both values into a Bundle under their names. getActionId names the
 * route for the navigation controller. equals and hashCode cover both values plus the action id.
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

public class VisitAddOptionFragmentDirections {
  private VisitAddOptionFragmentDirections() {
  }

  @NonNull
  public static ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment actionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(
      @NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
    // A null visitDetail is allowed and is passed through unchanged.
    return new ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(visitType, visitDetail);
  }

  public static class ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(
        @NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
      // Only visitType is checked; a null visitType throws before any value is stored.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      // The key is stored even when visitDetail is null, so getArguments always emits a
      // visitDetail entry, null or not.
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment setVisitType(
        @NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment setVisitDetail(
        @Nullable VisitDetail visitDetail) {
      // No null check, matching the optional argument; passing null keeps the key but clears the
      // value.
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are present after construction, so the Bundle always gets two entries, with
      // visitType written first.
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // The choice depends on the EnVisitType class: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException when the arguments are read.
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
        // A null visitDetail takes the Parcelable branch and is stored as a null value.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Non-null, because both the constructor and setVisitType reject null.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VisitDetail getVisitDetail() {
      // May return null when the action was created or updated without a VisitDetail.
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
      ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment that = (ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment) object;
      if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
        return false;
      }
      if (getVisitType() != null ? !getVisitType().equals(that.getVisitType()) : that.getVisitType() != null) {
        return false;
      }
      // Presence and value are compared per key in the same order as the fields are stored,
      // visitType before visitDetail.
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
      // Fields are folded in a fixed order; with visitType hash t and a null visitDetail the steps
      // give 31 + t, then 31 * (31 + t), then 31 * 31 * (31 + t) + actionId.
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_visitAddOptionFragment_to_newVisitCustomerSelectionFragment;
    }
  }
}
