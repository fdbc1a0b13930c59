/*
 * Builds the single navigation request from this view screen to the completed visit view. The
 * request carries a required VisitDetail stored under "visitDetail" in a per-object map.
 * getArguments writes it into a fresh Bundle as Parcelable or Serializable depending on the class
 * of VisitDetail. equals and hashCode cover the detail and the action id.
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

public class VisitMyViewFragmentDirections {
  /**
   * Private so the class only exposes the static factory and cannot be instantiated.
   */
  private VisitMyViewFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException when visitDetail is null, because the constructor checks it.
   */
  @NonNull
  public static ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment actionVisitMyViewFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail) {
    return new ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment(visitDetail);
  }

  /**
   * Mutable request object; setVisitDetail replaces the stored detail and returns the same
   * instance for chaining.
   */
  public static class ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    /**
     * Raw map from argument name to value; reads cast back to VisitDetail, hence the unchecked
     * suppressions.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment(VisitDetail visitDetail) {
      // The @NonNull annotation is not checked at run time, so this explicit test is what keeps
      // null out of the map.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment setVisitDetail(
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
      // A new Bundle is built per call, so later setter calls are reflected in the next call only.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // If VisitDetail implements Parcelable the value is written with putParcelable; otherwise,
        // if it is Serializable, with putSerializable; if it is neither, the method throws when
        // navigation asks for the arguments.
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
      ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment that = (ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment) object;
      // Presence of the key is compared before the values are compared null-safely.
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
      // For a detail hash d and action id a the result is 31 * (31 + d) + a.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      // Distinct from the main screen's action id for the same kind of destination, so equal
      // details from the two screens still give unequal requests.
      return R.id.action_visitMyViewFragment_to_visitDetailCompleteViewFragment;
    }
  }
}
