/*
 * Provides the navigation action from destination selection to the map view, carrying one required
 * VisitDetail. The constructor is private, so the static factory is the only way to create the
 * action, and setVisitDetail can then replace the value. getArguments turns the stored value into
 * a Bundle under the "visitDetail" key. getActionId supplies the resource id the navigation
 * controller uses to pick the route. Two actions are equal only when both the value and the action
 * id match.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class NewVisitDestinationSelectionFragmentDirections {
  /**
   * Private, so the class is used only through its static factory.
   */
  private NewVisitDestinationSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionNewVisitDestinationSelectionFragmentToMapViewFragment actionNewVisitDestinationSelectionFragmentToMapViewFragment(
      @NonNull VisitDetail visitDetail) {
    return new ActionNewVisitDestinationSelectionFragmentToMapViewFragment(visitDetail);
  }

  public static class ActionNewVisitDestinationSelectionFragmentToMapViewFragment implements NavDirections {
    /**
     * The constructor always puts the key and no member removes it, so getArguments always writes
     * a visitDetail entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVisitDestinationSelectionFragmentToMapViewFragment(@NonNull VisitDetail visitDetail) {
      // Null is rejected here and in setVisitDetail, so getVisitDetail never returns null.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewVisitDestinationSelectionFragmentToMapViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      // Returns the same action so calls can be chained before navigating.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // The check is on the class: Parcelable wins when VisitDetail implements it, Serializable
        // comes next, and a class with neither throws UnsupportedOperationException when the
        // arguments are read.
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
      ActionNewVisitDestinationSelectionFragmentToMapViewFragment that = (ActionNewVisitDestinationSelectionFragmentToMapViewFragment) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      // The action id is part of equality, so two different routes carrying the same VisitDetail
      // are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      // With value hash h the result is 31 * (31 * 1 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewVisitDestinationSelectionFragmentToMapViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newVisitDestinationSelectionFragment_to_mapViewFragment;
    }
  }
}
