/*
 * Describes the two navigation actions leaving this screen, each as a NavDirections object holding
 * a fixed action id and a map of arguments. Both action constructors are private, so the static
 * factory methods are the way to get one: the dashboard action takes two nullable strings, userId
 * and userName, and the bottom sheet action one required VisitDetail. A NavController reads
 * getActionId and getArguments, and getArguments turns the argument map into a Bundle under the
 * same keys. Setters return the same object, so arguments can be changed in a chain before
 * navigating.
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

public class VisitDetailCompleteViewFragmentDirections {
  private VisitDetailCompleteViewFragmentDirections() {
  }

  /**
   * Either string may be null; the null is kept as a map entry rather than left out.
   */
  @NonNull
  public static ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment actionVisitDetailCompleteViewFragmentToVisitDashboardFragment(
      @Nullable String userId, @Nullable String userName) {
    return new ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment(userId, userName);
  }

  @NonNull
  public static ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment actionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(
      @NonNull VisitDetail visitDetail) {
    return new ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(visitDetail);
  }

  public static class ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment(String userId, String userName) {
      this.arguments.put("userId", userId);
      this.arguments.put("userName", userName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setUserId(@Nullable String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setUserName(@Nullable String userName) {
      this.arguments.put("userName", userName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: userId "u7" and userName null give a Bundle holding "userId" = "u7" and a
      // "userName" key present with a null value.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __outBundle.putString("userId", userId);
      }
      if (arguments.containsKey("userName")) {
        String userName = (String) arguments.get("userName");
        __outBundle.putString("userName", userName);
      }
      return __outBundle;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment that = (ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // String values are compared with equals, two nulls counting as equal; the action id is
      // compared only after both arguments match.
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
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
      // Worked: with both strings null and action id A, result goes 1, then 31, then 961, then
      // 31*961 + A = 29791 + A; larger values wrap silently in int arithmetic.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", userName=" + getUserName()
          + "}";
    }

    @Override
    public int getActionId() {
      // The NavController resolves this id against the current destination's actions, and
      // navigating from a destination that lacks it throws IllegalArgumentException.
      return R.id.action_visitDetailCompleteViewFragment_to_visitDashboardFragment;
    }
  }

  /**
   * A non-null VisitDetail is enforced in both the constructor and setVisitDetail, so getArguments
   * always finds the key.
   */
  public static class ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment setVisitDetail(@NonNull VisitDetail visitDetail) {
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
        // The class-level check decides storage: a Parcelable VisitDetail goes through
        // putParcelable and a non-Parcelable Serializable one through putSerializable. Any other
        // type throws UnsupportedOperationException when navigation asks for the arguments, not
        // when the action is built.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment that = (ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      // Equality rests on VisitDetail.equals; with the key always present, the containsKey check
      // above never separates two instances of this class.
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
      // The hash equals 961 + 31*h + actionId, where h is the VisitDetail hash, since result
      // starts at 1.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed for the class, so getActionId, equals, hashCode and toString see the same value for
      // every instance.
      return R.id.action_visitDetailCompleteViewFragment_to_visitDetailViewBottomSheetFragment;
    }
  }
}
