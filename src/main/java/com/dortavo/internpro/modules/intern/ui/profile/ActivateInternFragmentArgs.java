/*
 * Carries one required User argument to the activate screen, stored under the key "user" in a
 * private map. fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException
 * when the key is missing or holds null, because no default exists. toBundle and
 * toSavedStateHandle write it as a Parcelable when User implements Parcelable, otherwise as a
 * Serializable, and throw UnsupportedOperationException when it is neither. Every Builder
 * constructor starts from a user, so an instance built from a Builder always holds one.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.User;

import java.io.Serializable;
import java.util.HashMap;

public class ActivateInternFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ActivateInternFragmentArgs() {
    }

    @SuppressWarnings("CanBeFinal")
    private ActivateInternFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static ActivateInternFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ActivateInternFragmentArgs __result = new ActivateInternFragmentArgs();
        // Set before reading so the bundle can resolve the User class while it unpacks the stored
        // object.
        bundle.setClassLoader(ActivateInternFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("user")) {
            User user;
            // The type check decides whether the value may be read at all; bundle.get returns an
            // untyped object, and the cast to User throws ClassCastException if another type is
            // stored under the key.
            if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
                user = (User) bundle.get("user");
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is rejected in the same way as a missing key, not treated
            // as absent.
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("user", user);
        } else {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static ActivateInternFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ActivateInternFragmentArgs __result = new ActivateInternFragmentArgs();
        if (savedStateHandle.contains("user")) {
            User user;
            // No Parcelable or Serializable check runs on this path; the value is taken from the
            // handle and assigned to User directly.
            user = savedStateHandle.get("user");
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("user", user);
        } else {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUser() {
        return (User) arguments.get("user");
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Nothing is written when the key is absent, but no construction path in this class
        // produces an instance without a user.
        if (arguments.containsKey("user")) {
            User user = (User) arguments.get("user");
            // A null value goes to the Parcelable branch, where Parcelable.class.cast(null)
            // succeeds, so the Serializable branch only ever sees a non-null user.
            if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
                __result.putParcelable("user", Parcelable.class.cast(user));
            } else if (Serializable.class.isAssignableFrom(User.class)) {
                __result.putSerializable("user", Serializable.class.cast(user));
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("user")) {
            User user = (User) arguments.get("user");
            // Uses the same Parcelable-first choice as toBundle, so both writers store the user in
            // the same form.
            if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
                __result.set("user", Parcelable.class.cast(user));
            } else if (Serializable.class.isAssignableFrom(User.class)) {
                __result.set("user", Serializable.class.cast(user));
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActivateInternFragmentArgs that = (ActivateInternFragmentArgs) object;
        // Compares key presence first, then the users with User.equals, with two nulls counting as
        // equal.
        if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
            return false;
        }
        if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
        int result = 1;
        // For a user u the result is 31 + u.hashCode(), and it is 31 when no user is present,
        // which keeps equal instances hashing alike.
        result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
        return "ActivateInternFragmentArgs{"
                + "user=" + getUser()
                + "}";
    }

    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        @SuppressWarnings("CanBeFinal")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("CanBeFinal")
        public Builder(@NonNull User user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
        }

        @SuppressWarnings("CanBeFinal")
        public Builder(@NonNull ActivateInternFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so setUser here leaves
            // the original instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("CanBeFinal")
        @NonNull
        public ActivateInternFragmentArgs build() {
            // The constructor copies the map again, so further setUser calls on this builder do
            // not reach the returned instance.
            ActivateInternFragmentArgs result = new ActivateInternFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setUser(@NonNull User user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public User getUser() {
            return (User) arguments.get("user");
        }
    }
}
