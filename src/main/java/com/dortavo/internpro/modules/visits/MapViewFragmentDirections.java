/*
 * Builds the navigation action from the map fragment to the complete visit detail view, carrying
 * one non-null VisitDetail. The static factory and the setter both throw IllegalArgumentException
 * on null, so getArguments always has a value to write. getArguments writes it with putParcelable
 * when VisitDetail implements Parcelable and with putSerializable otherwise. The navigation
 * controller takes the destination from getActionId and the Bundle from getArguments.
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

public class MapViewFragmentDirections {
  private MapViewFragmentDirections() {
  }

  @NonNull
  public static ActionMapViewFragmentToVisitDetailCompleteViewFragment actionMapViewFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail) {
    // Passing null throws from the constructor rather than returning an action.
    return new ActionMapViewFragmentToVisitDetailCompleteViewFragment(visitDetail);
  }

  public static class ActionMapViewFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    /**
     * Always holds "visitDetail" with a non-null value, because both the constructor and the
     * setter check before putting.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMapViewFragmentToVisitDetailCompleteViewFragment(
        @NonNull VisitDetail visitDetail) {
      // @NonNull alone does not stop a null at runtime, so this explicit check enforces it.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapViewFragmentToVisitDetailCompleteViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      // Replaces the detail in place and returns this, so the same action object is changed rather
      // than copied.
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call from the current map contents, so a setter call made
      // earlier shows up here.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // Parcelable takes precedence when VisitDetail implements both Parcelable and
        // Serializable.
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
      ActionMapViewFragmentToVisitDetailCompleteViewFragment that = (ActionMapViewFragmentToVisitDetailCompleteViewFragment) object;
      // Key presence is compared before the values are compared with the null-safe check.
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      // The action id is compared too, so equality also requires the same destination.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: a detail with hash h gives 31 * (31 + h) plus the action id.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMapViewFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      // Id from the app's R class that the navigation controller matches against its graph to
      // reach the visit detail view.
      return R.id.action_mapViewFragment_to_visitDetailCompleteViewFragment;
    }
  }
}
