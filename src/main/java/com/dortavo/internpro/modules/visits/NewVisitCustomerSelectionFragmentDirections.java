/*
 * Builds the navigation requests that leave the customer-selection screen for one of three
 * destinations, each a NavDirections pairing a fixed action id from R.id with a Bundle of
 * arguments. A caller gets an action object from a static factory method, may adjust it through
 * chained setters, and hands it to navigation, which reads getActionId and getArguments. Each
 * action keeps its arguments in its own HashMap, which getArguments turns into a fresh Bundle on
 * every call. The destination-selection action requires a non-null visitDetail; the other two
 * accept a null visitDetail and also carry a source string.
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

/**
 * Holds only static factories and nested action types; the private constructor keeps it from being
 * instantiated.
 */
public class NewVisitCustomerSelectionFragmentDirections {
  private NewVisitCustomerSelectionFragmentDirections() {
  }

  /**
   * Passes both values straight through with no checks, so a null visitDetail is kept and later
   * written as a null entry.
   */
  @NonNull
  public static ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2 actionNewVisitCustomerSelectionFragmentToConnectorListFragment2(
      @Nullable VisitDetail visitDetail, @NonNull String source) {
    return new ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2(visitDetail, source);
  }

  /**
   * The action's private constructor throws IllegalArgumentException on a null visitDetail, so
   * this call fails before any navigation can start.
   */
  @NonNull
  public static ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment actionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(
      @NonNull VisitDetail visitDetail) {
    return new ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(visitDetail);
  }

  /**
   * Same argument shape as the connector-list factory; the result differs only in its class and
   * action id.
   */
  @NonNull
  public static ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2 actionNewVisitCustomerSelectionFragmentToInternLeadFragment2(
      @Nullable VisitDetail visitDetail, @NonNull String source) {
    return new ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2(visitDetail, source);
  }

  /**
   * Carries one required visitDetail; the constructor and the setter both guard it, so the map
   * entry is never null.
   */
  public static class ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      // Rejects null before writing, so a failed call leaves the previous value in place.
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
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
      // Never null, since the constructor and setVisitDetail both reject null.
      return (VisitDetail) arguments.get("visitDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment that = (ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment) object;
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
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newVisitCustomerSelectionFragment_to_newVisitDestinationSelectionFragment;
    }
  }

  /**
   * Carries a nullable visitDetail and a source string; both keys are put at construction, so both
   * are always present.
   */
  public static class ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2(
        @Nullable VisitDetail visitDetail, @NonNull String source) {
      // Stored even when null, so getArguments still writes the key, with a null value, through
      // putParcelable.
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("source", source);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2 setVisitDetail(
        @Nullable VisitDetail visitDetail) {
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2 setSource(
        @NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // putString keeps the key in the Bundle even when the value is null.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Checks key presence and value for visitDetail, then for source, then the action id; the
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2 that = (ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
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
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewVisitCustomerSelectionFragmentToInternLeadFragment2(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newVisitCustomerSelectionFragment_to_internLeadFragment2;
    }
  }

  /**
   * Same argument layout and rules as the intern-lead action; only the class and action id differ,
   * and equals keeps the two apart through getClass.
   */
  public static class ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2(
        @Nullable VisitDetail visitDetail, @NonNull String source) {
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("source", source);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2 setVisitDetail(
        @Nullable VisitDetail visitDetail) {
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2 setSource(
        @NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2 that = (ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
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
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewVisitCustomerSelectionFragmentToConnectorListFragment2(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_newVisitCustomerSelectionFragment_to_connectorListFragment2;
    }
  }
}
