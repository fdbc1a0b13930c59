/*
 * Builds the navigation requests that leave the profile screen. There is one static factory per
 * destination, and each wraps its required argument in an action object that implements
 * NavDirections. Every action keeps its arguments in a private map, refuses null when an argument
 * is given or replaced, turns the map into a Bundle in getArguments and reports a fixed action id
 * from R.id. Only the action toward the intern screen also has an optional argument, source, which
 * getArguments fills with "NA" when it was never set. equals and hashCode include both the
 * arguments and the action id.
 */
package com.dortavo.internpro.modules.intern.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.BankAccount;
import com.dortavo.internpro.models.KYCDocumentList;
import com.dortavo.internpro.models.QualificationDetail;
import com.dortavo.internpro.models.User;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentDirections {
  /**
   * Private constructor; the class only hosts the static factories.
   */
  private ProfileFragmentDirections() {
  }

  /**
   * Each factory just calls its action's private constructor, so a null argument throws
   * IllegalArgumentException here rather than when navigating.
   */
  @NonNull
  public static ActionProfileFragmentToPopOfInternFragment actionProfileFragmentToPopOfInternFragment(
      @NonNull User intern) {
    return new ActionProfileFragmentToPopOfInternFragment(intern);
  }

  @NonNull
  public static ActionProfileFragmentToActivateInternFragment actionProfileFragmentToActivateInternFragment(
      @NonNull User user) {
    return new ActionProfileFragmentToActivateInternFragment(user);
  }

  /**
   * The KYC, bank and qualification factories each wrap one model object, stored under a key equal
   * to the parameter name.
   */
  @NonNull
  public static ActionProfileFragmentToAddEditKycDetailsFragment3 actionProfileFragmentToAddEditKycDetailsFragment3(
      @NonNull KYCDocumentList kycDocuments) {
    return new ActionProfileFragmentToAddEditKycDetailsFragment3(kycDocuments);
  }

  @NonNull
  public static ActionProfileFragmentToAddEditBankDetailsFragment3 actionProfileFragmentToAddEditBankDetailsFragment3(
      @NonNull BankAccount bankAccount) {
    return new ActionProfileFragmentToAddEditBankDetailsFragment3(bankAccount);
  }

  @NonNull
  public static ActionProfileFragmentToAddEditQualificationDetailsFragment3 actionProfileFragmentToAddEditQualificationDetailsFragment3(
      @NonNull QualificationDetail qualification) {
    return new ActionProfileFragmentToAddEditQualificationDetailsFragment3(qualification);
  }

  /**
   * Action toward the intern screen. The intern is required and set in the constructor; source is
   * optional and stays out of the map until setSource is called.
   */
  public static class ActionProfileFragmentToPopOfInternFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToPopOfInternFragment(User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToPopOfInternFragment setSource(@NonNull String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToPopOfInternFragment setIntern(@NonNull User intern) {
      if (intern == null) {
        throw new IllegalArgumentException("Argument \"intern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("intern", intern);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When source was never set, the bundle still gets the key with the value "NA", so the
      // destination always receives a source.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      } else {
        __outBundle.putString("source", "NA");
      }
      if (arguments.containsKey("intern")) {
        User intern = (User) arguments.get("intern");
        // The branch depends on the declared User class, with Parcelable tested first;
        // UnsupportedOperationException is thrown only if User implements neither interface.
        if (Parcelable.class.isAssignableFrom(User.class) || intern == null) {
          __outBundle.putParcelable("intern", (Parcelable) Parcelable.class.cast(intern));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __outBundle.putSerializable("intern", (Serializable) Serializable.class.cast(intern));
        } else {
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      // Reads the map directly, so before setSource this returns null, even though getArguments
      // would send "NA".
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getIntern() {
      return (User) arguments.get("intern");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToPopOfInternFragment that = (ActionProfileFragmentToPopOfInternFragment) object;
      // Equality looks at whether source was set, not at the bundle value, so an action with
      // setSource("NA") differs from one whose source was never set.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("intern") != that.arguments.containsKey("intern")) {
        return false;
      }
      if (getIntern() != null ? !getIntern().equals(that.getIntern()) : that.getIntern() != null) {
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
      // Three steps with the factor 31. With no source the first step gives 31, then 31 * 31 + the
      // intern's hash, then that times 31 plus the action id.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getIntern() != null ? getIntern().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToPopOfInternFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", intern=" + getIntern()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action toward the intern screen.
      return R.id.action_profileFragment_to_popOfInternFragment;
    }
  }

  /**
   * Action toward the activation screen, carrying one required User under "user".
   */
  public static class ActionProfileFragmentToActivateInternFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToActivateInternFragment(User user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToActivateInternFragment setUser(@NonNull User user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("user")) {
        User user = (User) arguments.get("user");
        // The constructor and setUser both refuse null, so the key is always present here; the
        // class check picks putParcelable over putSerializable when both apply.
        if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
          __outBundle.putParcelable("user", (Parcelable) Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __outBundle.putSerializable("user", (Serializable) Serializable.class.cast(user));
        } else {
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUser() {
      return (User) arguments.get("user");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToActivateInternFragment that = (ActionProfileFragmentToActivateInternFragment) object;
      // Equal only when the key presence matches, the users are equal and the action ids match.
      if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
        return false;
      }
      if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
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
      // For a user with hash h the result is 31 * (31 + h) + the action id.
      result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToActivateInternFragment(actionId=" + getActionId() + "){"
          + "user=" + getUser()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action toward the activation screen.
      return R.id.action_profileFragment_to_activateInternFragment;
    }
  }

  /**
   * Action toward the KYC details screen, carrying one required KYCDocumentList under
   * "kycDocuments".
   */
  public static class ActionProfileFragmentToAddEditKycDetailsFragment3 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToAddEditKycDetailsFragment3(KYCDocumentList kycDocuments) {
      if (kycDocuments == null) {
        throw new IllegalArgumentException("Argument \"kycDocuments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kycDocuments", kycDocuments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToAddEditKycDetailsFragment3 setKycDocuments(@NonNull KYCDocumentList kycDocuments) {
      if (kycDocuments == null) {
        throw new IllegalArgumentException("Argument \"kycDocuments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kycDocuments", kycDocuments);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("kycDocuments")) {
        KYCDocumentList kycDocuments = (KYCDocumentList) arguments.get("kycDocuments");
        // Writes the list as Parcelable when KYCDocumentList implements it, otherwise as
        // Serializable; if it implements neither, this throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(KYCDocumentList.class) || kycDocuments == null) {
          __outBundle.putParcelable("kycDocuments", (Parcelable) Parcelable.class.cast(kycDocuments));
        } else if (Serializable.class.isAssignableFrom(KYCDocumentList.class)) {
          __outBundle.putSerializable("kycDocuments", (Serializable) Serializable.class.cast(kycDocuments));
        } else {
          throw new UnsupportedOperationException(KYCDocumentList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public KYCDocumentList getKycDocuments() {
      return (KYCDocumentList) arguments.get("kycDocuments");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToAddEditKycDetailsFragment3 that = (ActionProfileFragmentToAddEditKycDetailsFragment3) object;
      if (arguments.containsKey("kycDocuments") != that.arguments.containsKey("kycDocuments")) {
        return false;
      }
      // The lists are compared with equals, so the result depends on how KYCDocumentList defines
      // equality.
      if (getKycDocuments() != null ? !getKycDocuments().equals(that.getKycDocuments()) : that.getKycDocuments() != null) {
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
      result = 31 * result + (getKycDocuments() != null ? getKycDocuments().hashCode() : 0);
      // Adds the fixed action id after the list's hash, so actions of different classes carrying
      // the same list still tend to hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToAddEditKycDetailsFragment3(actionId=" + getActionId() + "){"
          + "kycDocuments=" + getKycDocuments()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action toward the KYC details screen.
      return R.id.action_profileFragment_to_addEditKycDetailsFragment3;
    }
  }

  /**
   * Action toward the bank details screen, carrying one required BankAccount under "bankAccount".
   */
  public static class ActionProfileFragmentToAddEditBankDetailsFragment3 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToAddEditBankDetailsFragment3(BankAccount bankAccount) {
      if (bankAccount == null) {
        throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bankAccount", bankAccount);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToAddEditBankDetailsFragment3 setBankAccount(@NonNull BankAccount bankAccount) {
      if (bankAccount == null) {
        throw new IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bankAccount", bankAccount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("bankAccount")) {
        BankAccount bankAccount = (BankAccount) arguments.get("bankAccount");
        // The class decides the branch: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(BankAccount.class) || bankAccount == null) {
          __outBundle.putParcelable("bankAccount", (Parcelable) Parcelable.class.cast(bankAccount));
        } else if (Serializable.class.isAssignableFrom(BankAccount.class)) {
          __outBundle.putSerializable("bankAccount", (Serializable) Serializable.class.cast(bankAccount));
        } else {
          throw new UnsupportedOperationException(BankAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BankAccount getBankAccount() {
      return (BankAccount) arguments.get("bankAccount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToAddEditBankDetailsFragment3 that = (ActionProfileFragmentToAddEditBankDetailsFragment3) object;
      if (arguments.containsKey("bankAccount") != that.arguments.containsKey("bankAccount")) {
        return false;
      }
      // Accounts are compared with BankAccount.equals; two nulls would count as equal, though the
      // constructor and setter never store one.
      if (getBankAccount() != null ? !getBankAccount().equals(that.getBankAccount()) : that.getBankAccount() != null) {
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
      // For an account with hash h the result is 31 * (31 + h) + the action id.
      result = 31 * result + (getBankAccount() != null ? getBankAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToAddEditBankDetailsFragment3(actionId=" + getActionId() + "){"
          + "bankAccount=" + getBankAccount()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action toward the bank details screen.
      return R.id.action_profileFragment_to_addEditBankDetailsFragment3;
    }
  }

  /**
   * Action toward the qualification details screen, carrying one required QualificationDetail
   * under "qualification".
   */
  public static class ActionProfileFragmentToAddEditQualificationDetailsFragment3 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfileFragmentToAddEditQualificationDetailsFragment3(QualificationDetail qualification) {
      if (qualification == null) {
        throw new IllegalArgumentException("Argument \"qualification\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qualification", qualification);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToAddEditQualificationDetailsFragment3 setQualification(@NonNull QualificationDetail qualification) {
      if (qualification == null) {
        throw new IllegalArgumentException("Argument \"qualification\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qualification", qualification);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("qualification")) {
        QualificationDetail qualification = (QualificationDetail) arguments.get("qualification");
        // Chooses putParcelable or putSerializable from the QualificationDetail class, and throws
        // UnsupportedOperationException if it implements neither interface.
        if (Parcelable.class.isAssignableFrom(QualificationDetail.class) || qualification == null) {
          __outBundle.putParcelable("qualification", (Parcelable) Parcelable.class.cast(qualification));
        } else if (Serializable.class.isAssignableFrom(QualificationDetail.class)) {
          __outBundle.putSerializable("qualification", (Serializable) Serializable.class.cast(qualification));
        } else {
          throw new UnsupportedOperationException(QualificationDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QualificationDetail getQualification() {
      return (QualificationDetail) arguments.get("qualification");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToAddEditQualificationDetailsFragment3 that = (ActionProfileFragmentToAddEditQualificationDetailsFragment3) object;
      if (arguments.containsKey("qualification") != that.arguments.containsKey("qualification")) {
        return false;
      }
      // Compares the qualifications with their own equals after checking that both actions hold
      // the key.
      if (getQualification() != null ? !getQualification().equals(that.getQualification()) : that.getQualification() != null) {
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
      // Same two-step 31-based hash as the other actions: the qualification's hash first, then the
      // action id.
      result = 31 * result + (getQualification() != null ? getQualification().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToAddEditQualificationDetailsFragment3(actionId=" + getActionId() + "){"
          + "qualification=" + getQualification()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action toward the qualification details screen.
      return R.id.action_profileFragment_to_addEditQualificationDetailsFragment3;
    }
  }
}
