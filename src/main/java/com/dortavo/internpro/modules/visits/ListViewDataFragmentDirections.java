/*
 * Builds the navigation action from the list fragment to the visit dashboard, carrying a user id
 * and a user name as strings. The static factory creates the action with both values, and the
 * setters can replace either one in chained calls. The navigation controller reads getActionId to
 * find the destination and getArguments for the Bundle handed to it. Neither string is checked, so
 * null values are carried through and written as null strings rather than dropped.
 */
package com.dortavo.internpro.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

import java.util.HashMap;

public class ListViewDataFragmentDirections {
    private ListViewDataFragmentDirections() {
    }

    @NonNull
    public static ActionListViewDataFragmentToVisitDashboardFragment actionListViewDataFragmentToVisitDashboardFragment(
            String userId, String userName) {
        // Neither argument is checked for null here or in the constructor.
        return new ActionListViewDataFragmentToVisitDashboardFragment(userId, userName);
    }

    public static class ActionListViewDataFragmentToVisitDashboardFragment implements NavDirections {
        /**
         * The only constructor puts both "userId" and "userName", so both keys exist in every
         * instance and the containsKey checks below find them.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionListViewDataFragmentToVisitDashboardFragment(String userId, String userName) {
            arguments.put("userId", userId);
            arguments.put("userName", userName);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionListViewDataFragmentToVisitDashboardFragment setUserId(String userId) {
            // Returns this so calls can be chained, for example setUserId(id).setUserName(name).
            this.arguments.put("userId", userId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionListViewDataFragmentToVisitDashboardFragment setUserName(
                String userName) {
            this.arguments.put("userName", userName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing it does not affect this action's
            // stored values.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("userId")) {
                String userId = (String) arguments.get("userId");
                // putString accepts null, so a null user id still lands in the Bundle under its
                // key.
                __outBundle.putString("userId", userId);
            }
            if (arguments.containsKey("userName")) {
                String userName = (String) arguments.get("userName");
                __outBundle.putString("userName", userName);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public String getUserId() {
            return (String) arguments.get("userId");
        }

        @SuppressWarnings("unchecked")
        public String getUserName() {
            return (String) arguments.get("userName");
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
            ActionListViewDataFragmentToVisitDashboardFragment that = (ActionListViewDataFragmentToVisitDashboardFragment) object;
            // Key presence is compared before values, so a missing key and a key mapped to null
            // count as different.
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
            // The action id is compared as well, so two actions are equal only if they also lead
            // to the same destination.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: userId "a" (hash 97) and a null userName give 31 * 1 + 97 = 128,
            // then 31 * 128 + 0 = 3968, then 31 * 3968 plus the action id.
            result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
            result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as
            // ActionListViewDataFragmentToVisitDashboardFragment(actionId=<id>){userId=<id>,
            // userName=<name>}, with "null" printed for a missing value.
            return "ActionListViewDataFragmentToVisitDashboardFragment(actionId=" + getActionId() 
                    + "){"
                    + "userId=" + getUserId()
                    + ", userName=" + getUserName()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Id from the app's R class that the navigation controller matches against its graph
            // to reach the dashboard destination.
            return R.id.action_listViewDataFragment_to_visitDashboardFragment;
        }
    }
}
