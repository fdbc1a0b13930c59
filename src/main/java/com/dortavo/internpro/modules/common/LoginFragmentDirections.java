/*
 * Builds the navigation request from the login screen to the e-mail verification screen,
 * identified by R.id.action_loginFragment_to_emailVerifyFragment2. The factory method returns an
 * action with no argument set, and setSource adds one. getArguments turns the map into the Bundle
 * handed to the destination, where EmailVerifyFragmentArgs reads it. Two actions are equal when
 * their source and action id match.
 */
package com.dortavo.internpro.modules.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  /**
   * Takes no parameters because source has a default; callers can chain setSource to pick a
   * specific flow.
   */
  @NonNull
  public static ActionLoginFragmentToEmailVerifyFragment2 actionLoginFragmentToEmailVerifyFragment2(
      ) {
    return new ActionLoginFragmentToEmailVerifyFragment2();
  }

  public static class ActionLoginFragmentToEmailVerifyFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToEmailVerifyFragment2() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToEmailVerifyFragment2 setSource(@NonNull String source) {
      // Null is rejected immediately instead of falling back to "NA".
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Without setSource, the destination still receives "source" = "NA", the same default that
      // EmailVerifyFragmentArgs applies.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      } else {
        __outBundle.putString("source", "NA");
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      // Returns null, not "NA", while setSource has not been called; only getArguments substitutes
      // the default.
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
      ActionLoginFragmentToEmailVerifyFragment2 that = (ActionLoginFragmentToEmailVerifyFragment2) object;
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
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // The action id is folded into the hash so that it agrees with equals, which also compares
      // it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToEmailVerifyFragment2(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_emailVerifyFragment2;
    }
  }
}
