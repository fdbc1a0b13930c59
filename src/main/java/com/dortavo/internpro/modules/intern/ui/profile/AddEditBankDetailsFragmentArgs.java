/*
 * Carries one required BankAccount argument to the add and edit bank details screen, stored under
 * the key "bankAccount" in a private map. The static readers take it from a Bundle or a
 * SavedStateHandle and throw IllegalArgumentException if the key is missing or its value is null,
 * since no default is declared. The writers store it as a Parcelable when BankAccount implements
 * Parcelable, else as a Serializable, and throw UnsupportedOperationException otherwise. A Builder
 * either starts from a BankAccount or copies an existing instance, and build() hands a copy of its
 * map to the private constructor.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.BankAccount;

import java.io.Serializable;
import java.util.HashMap;

public class AddEditBankDetailsFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private AddEditBankDetailsFragmentArgs() {
    }

    @SuppressWarnings("CanBeFinal")
    private AddEditBankDetailsFragmentArgs(HashMap argumentsMap) {
        // Copies rather than shares the builder's map, so a builder reused after build() cannot
        // change this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static AddEditBankDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddEditBankDetailsFragmentArgs __result = new AddEditBankDetailsFragmentArgs();
        // Lets the bundle resolve BankAccount through this app's class loader when the stored
        // object is unpacked.
        bundle.setClassLoader(AddEditBankDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bankAccount")) {
            BankAccount bankAccount;
            // The read is only attempted when BankAccount is Parcelable or Serializable; if
            // another type is stored under the key, the cast to BankAccount throws
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(BankAccount.class) || Serializable.class.isAssignableFrom(BankAccount.class)) {
                bankAccount = (BankAccount) bundle.get("bankAccount");
            } else {
                throw new UnsupportedOperationException(BankAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A null value stored under a present key is refused, not replaced by a default.
            if (bankAccount == null) {
                throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bankAccount", bankAccount);
        } else {
            // With no fallback value, opening the screen without a bank account fails here rather
            // than later in the fragment.
            throw new IllegalArgumentException("Required argument \"bankAccount\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static AddEditBankDetailsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        AddEditBankDetailsFragmentArgs __result = new AddEditBankDetailsFragmentArgs();
        if (savedStateHandle.contains("bankAccount")) {
            BankAccount bankAccount;
            // The handle's generic get is assigned straight to BankAccount, with no Parcelable or
            // Serializable check on this path.
            bankAccount = savedStateHandle.get("bankAccount");
            if (bankAccount == null) {
                throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bankAccount", bankAccount);
        } else {
            throw new IllegalArgumentException("Required argument \"bankAccount\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BankAccount getBankAccount() {
        // Non-null for every instance made by the readers or a Builder, because each of those
        // paths stores an account or throws.
        return (BankAccount) arguments.get("bankAccount");
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always present for instances made through this class, so the empty bundle
        // path is not reached in practice.
        if (arguments.containsKey("bankAccount")) {
            BankAccount bankAccount = (BankAccount) arguments.get("bankAccount");
            // Parcelable takes precedence when BankAccount implements both interfaces, and a null
            // value also goes here because casting null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(BankAccount.class) || bankAccount == null) {
                __result.putParcelable("bankAccount", Parcelable.class.cast(bankAccount));
            } else if (Serializable.class.isAssignableFrom(BankAccount.class)) {
                __result.putSerializable("bankAccount", Serializable.class.cast(bankAccount));
            } else {
                throw new UnsupportedOperationException(BankAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("bankAccount")) {
            BankAccount bankAccount = (BankAccount) arguments.get("bankAccount");
            // Mirrors toBundle's branch order, so the handle holds the account in the same form a
            // bundle would.
            if (Parcelable.class.isAssignableFrom(BankAccount.class) || bankAccount == null) {
                __result.set("bankAccount", Parcelable.class.cast(bankAccount));
            } else if (Serializable.class.isAssignableFrom(BankAccount.class)) {
                __result.set("bankAccount", Serializable.class.cast(bankAccount));
            } else {
                throw new UnsupportedOperationException(BankAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        AddEditBankDetailsFragmentArgs that = (AddEditBankDetailsFragmentArgs) object;
        // Unequal if only one side holds the key; otherwise the accounts are compared with
        // BankAccount.equals, and two nulls count as equal.
        if (arguments.containsKey("bankAccount") != that.arguments.containsKey("bankAccount")) {
            return false;
        }
        if (getBankAccount() != null ? !getBankAccount().equals(that.getBankAccount()) : that.getBankAccount() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
        int result = 1;
        // For an account a the hash is 31 + a.hashCode(), or 31 with no account, so it agrees with
        // equals.
        result = 31 * result + (getBankAccount() != null ? getBankAccount().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
        return "AddEditBankDetailsFragmentArgs{"
                + "bankAccount=" + getBankAccount()
                + "}";
    }

    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        @SuppressWarnings("CanBeFinal")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("CanBeFinal")
        public Builder(@NonNull BankAccount bankAccount) {
            if (bankAccount == null) {
                throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bankAccount", bankAccount);
        }

        public Builder(@NonNull AddEditBankDetailsFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so setBankAccount here
            // leaves the original untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("CanBeFinal")
        @NonNull
        public AddEditBankDetailsFragmentArgs build() {
            AddEditBankDetailsFragmentArgs result = new AddEditBankDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setBankAccount(@NonNull BankAccount bankAccount) {
            // Runtime null check that backs the @NonNull contract and keeps the map's value
            // non-null.
            if (bankAccount == null) {
                throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
            }
            // Replaces any account already set, and returns this so calls can be chained before
            // build().
            this.arguments.put("bankAccount", bankAccount);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BankAccount getBankAccount() {
            return (BankAccount) arguments.get("bankAccount");
        }
    }
}
