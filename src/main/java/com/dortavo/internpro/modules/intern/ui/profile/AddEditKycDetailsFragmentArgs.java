/*
 * Carries one required KYCDocumentList argument to the add and edit KYC screen, stored under the
 * key "kycDocuments" in a private map. fromBundle and fromSavedStateHandle rebuild it and throw
 * IllegalArgumentException when the key is absent or holds null, since there is no default value.
 * toBundle and toSavedStateHandle write the list as a Parcelable if KYCDocumentList implements
 * Parcelable, otherwise as a Serializable, and throw UnsupportedOperationException if it
 * implements neither. The Builder is either seeded with a list or copied from an instance, and
 * build() passes its map to the private constructor, which copies it.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.KYCDocumentList;

import java.io.Serializable;
import java.util.HashMap;

public class AddEditKycDetailsFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private AddEditKycDetailsFragmentArgs() {
    }

    @SuppressWarnings("CanBeFinal")
    private AddEditKycDetailsFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so the built instance does not share its map with the builder that
        // produced it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static AddEditKycDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddEditKycDetailsFragmentArgs __result = new AddEditKycDetailsFragmentArgs();
        // Set before reading so the bundle can find the KYCDocumentList class when it unpacks the
        // stored value.
        bundle.setClassLoader(AddEditKycDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("kycDocuments")) {
            KYCDocumentList kycDocuments;
            // The value is read only when the class is Parcelable or Serializable; bundle.get
            // returns an untyped object, so a different stored type surfaces as a
            // ClassCastException on the cast.
            if (Parcelable.class.isAssignableFrom(KYCDocumentList.class) || Serializable.class.isAssignableFrom(KYCDocumentList.class)) {
                kycDocuments = (KYCDocumentList) bundle.get("kycDocuments");
            } else {
                throw new UnsupportedOperationException(KYCDocumentList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A null stored under a present key counts as bad input and is rejected instead of
            // defaulted.
            if (kycDocuments == null) {
                throw new IllegalArgumentException("Argument \"kycDocuments\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("kycDocuments", kycDocuments);
        } else {
            // No fallback exists, so a caller that omits the list fails at this point.
            throw new IllegalArgumentException("Required argument \"kycDocuments\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static AddEditKycDetailsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        AddEditKycDetailsFragmentArgs __result = new AddEditKycDetailsFragmentArgs();
        if (savedStateHandle.contains("kycDocuments")) {
            KYCDocumentList kycDocuments;
            // Taken from the handle through its generic get and assigned to KYCDocumentList, with
            // none of fromBundle's interface checks.
            kycDocuments = savedStateHandle.get("kycDocuments");
            if (kycDocuments == null) {
                throw new IllegalArgumentException("Argument \"kycDocuments\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("kycDocuments", kycDocuments);
        } else {
            throw new IllegalArgumentException("Required argument \"kycDocuments\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public KYCDocumentList getKycDocuments() {
        // Returns the same object that was stored, not a copy, so changes to the list are visible
        // to every holder of this instance.
        return (KYCDocumentList) arguments.get("kycDocuments");
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Instances made through this class always carry the key, so the bundle is only left empty
        // if the map itself is empty.
        if (arguments.containsKey("kycDocuments")) {
            KYCDocumentList kycDocuments = (KYCDocumentList) arguments.get("kycDocuments");
            // Parcelable wins when both interfaces apply; a null value is also routed here because
            // Parcelable.class.cast(null) does not throw.
            if (Parcelable.class.isAssignableFrom(KYCDocumentList.class) || kycDocuments == null) {
                __result.putParcelable("kycDocuments", Parcelable.class.cast(kycDocuments));
            } else if (Serializable.class.isAssignableFrom(KYCDocumentList.class)) {
                __result.putSerializable("kycDocuments", Serializable.class.cast(kycDocuments));
            } else {
                throw new UnsupportedOperationException(KYCDocumentList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("kycDocuments")) {
            KYCDocumentList kycDocuments = (KYCDocumentList) arguments.get("kycDocuments");
            // Uses the same order of checks as toBundle, so a SavedStateHandle and a Bundle store
            // the list in the same form.
            if (Parcelable.class.isAssignableFrom(KYCDocumentList.class) || kycDocuments == null) {
                __result.set("kycDocuments", Parcelable.class.cast(kycDocuments));
            } else if (Serializable.class.isAssignableFrom(KYCDocumentList.class)) {
                __result.set("kycDocuments", Serializable.class.cast(kycDocuments));
            } else {
                throw new UnsupportedOperationException(KYCDocumentList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        AddEditKycDetailsFragmentArgs that = (AddEditKycDetailsFragmentArgs) object;
        // A side without the key is unequal to one with it; otherwise the lists are compared with
        // KYCDocumentList.equals, and two nulls count as equal.
        if (arguments.containsKey("kycDocuments") != that.arguments.containsKey("kycDocuments")) {
            return false;
        }
        if (getKycDocuments() != null ? !getKycDocuments().equals(that.getKycDocuments()) : that.getKycDocuments() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
        int result = 1;
        // For a list k the hash is 31 + k.hashCode(), or 31 when absent, matching the equality
        // rule above.
        result = 31 * result + (getKycDocuments() != null ? getKycDocuments().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
        return "AddEditKycDetailsFragmentArgs{"
                + "kycDocuments=" + getKycDocuments()
                + "}";
    }

    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        @SuppressWarnings("CanBeFinal")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("CanBeFinal")
        public Builder(@NonNull KYCDocumentList kycDocuments) {
            if (kycDocuments == null) {
                throw new IllegalArgumentException("Argument \"kycDocuments\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("kycDocuments", kycDocuments);
        }

        @SuppressWarnings("CanBeFinal")
        public Builder(@NonNull AddEditKycDetailsFragmentArgs original) {
            // Copies the original's entries, so changing this builder does not alter the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("CanBeFinal")
        @NonNull
        public AddEditKycDetailsFragmentArgs build() {
            AddEditKycDetailsFragmentArgs result = new AddEditKycDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setKycDocuments(@NonNull KYCDocumentList kycDocuments) {
            // Runtime guard behind @NonNull, since the annotation alone does not stop a null from
            // being passed.
            if (kycDocuments == null) {
                throw new IllegalArgumentException("Argument \"kycDocuments\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the list already set, and returns this so the call can be chained with
            // build().
            this.arguments.put("kycDocuments", kycDocuments);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public KYCDocumentList getKycDocuments() {
            return (KYCDocumentList) arguments.get("kycDocuments");
        }
    }
}
