/*
 * Binds fragment_intern_details: a ScrollView root and twenty-six required children, namely two
 * ConstraintLayouts, two Buttons, two LinearLayouts, a RecyclerView and nineteen TextViews. Both
 * inflate overloads create the tree and call bind, which looks up every child in field declaration
 * order and builds the binding only when all are found. The first missing child aborts the search
 * and is reported by its resource name, so every public field of a constructed binding is non-null
 * and fixed for its lifetime.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

/**
 * Binds fragment_intern_details: an intern's counts, personal details, KYC, bank and qualification
 * blocks.
 */
public final class FragmentInternDetailsBinding implements ViewBinding {
  /**
   * The root type is fixed by the cast in bind; a layout whose top element is not a ScrollView
   * throws ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed fields are assigned from generic lookups, so if the element with this id is not a
   * ConstraintLayout, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout aadhaarConstraintLayout;

  /**
   * bEditBankInfo and bEditKycInfo are Buttons found by id; no click handlers are set here, so the
   * owner wires them after binding.
   */
  @NonNull
  public final Button bEditBankInfo;

  @NonNull
  public final Button bEditKycInfo;

  /**
   * bankDetailsLayout and kycDetailsLayout are held as containers; the binding changes neither, so
   * any visibility or content changes are made by its owner.
   */
  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final LinearLayout kycDetailsLayout;

  @NonNull
  public final ConstraintLayout panConstraintLayout;

  /**
   * The binding sets no adapter or layout manager on rvQualification, so the list shows nothing
   * until the owner supplies them.
   */
  @NonNull
  public final RecyclerView rvQualification;

  /**
   * The binding only finds the nineteen TextViews that follow; it writes no text into them.
   */
  @NonNull
  public final TextView tvAadhaarNumber;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvConnectorCount;

  @NonNull
  public final TextView tvConnectorTarget;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIFSC;

  @NonNull
  public final TextView tvLeadCount;

  @NonNull
  public final TextView tvLeadTarget;

  @NonNull
  public final TextView tvLearnCompletedCount;

  @NonNull
  public final TextView tvLearnTotalCount;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPanNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus all twenty-six children in field order; private, so only bind calls it,
   * after every lookup passed.
   */
  private FragmentInternDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout aadhaarConstraintLayout, @NonNull Button bEditBankInfo,
      @NonNull Button bEditKycInfo, @NonNull LinearLayout bankDetailsLayout,
      @NonNull LinearLayout kycDetailsLayout, @NonNull ConstraintLayout panConstraintLayout,
      @NonNull RecyclerView rvQualification, @NonNull TextView tvAadhaarNumber,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountType, @NonNull TextView tvBranchName,
      @NonNull TextView tvConnectorCount, @NonNull TextView tvConnectorTarget,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvEmail, @NonNull TextView tvGender,
      @NonNull TextView tvIFSC, @NonNull TextView tvLeadCount, @NonNull TextView tvLeadTarget,
      @NonNull TextView tvLearnCompletedCount, @NonNull TextView tvLearnTotalCount,
      @NonNull TextView tvManagerName, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvPanNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.aadhaarConstraintLayout = aadhaarConstraintLayout;
    this.bEditBankInfo = bEditBankInfo;
    this.bEditKycInfo = bEditKycInfo;
    this.bankDetailsLayout = bankDetailsLayout;
    this.kycDetailsLayout = kycDetailsLayout;
    this.panConstraintLayout = panConstraintLayout;
    this.rvQualification = rvQualification;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvBranchName = tvBranchName;
    this.tvConnectorCount = tvConnectorCount;
    this.tvConnectorTarget = tvConnectorTarget;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvIFSC = tvIFSC;
    this.tvLeadCount = tvLeadCount;
    this.tvLeadTarget = tvLeadTarget;
    this.tvLearnCompletedCount = tvLearnCompletedCount;
    this.tvLearnTotalCount = tvLearnTotalCount;
    this.tvManagerName = tvManagerName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPanNumber = tvPanNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the ScrollView's layout_ attributes are not applied and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ScrollView itself; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_intern_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-six steps sets id, searches below the root and breaks out on null; id
    // therefore always names the view that failed, and views later in the list are not checked.
    missingId: {
      id = R.id.aadhaarConstraintLayout;
      // findChildViewById walks the root's direct children in order and searches each subtree, so
      // an id used twice resolves to the copy under the earliest child.
      ConstraintLayout aadhaarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bEditBankInfo;
      Button bEditBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditBankInfo == null) {
        break missingId;
      }

      id = R.id.bEditKycInfo;
      Button bEditKycInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditKycInfo == null) {
        break missingId;
      }

      id = R.id.bankDetailsLayout;
      LinearLayout bankDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLayout == null) {
        break missingId;
      }

      id = R.id.kycDetailsLayout;
      LinearLayout kycDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailsLayout == null) {
        break missingId;
      }

      id = R.id.panConstraintLayout;
      ConstraintLayout panConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (panConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rvQualification;
      RecyclerView rvQualification = ViewBindings.findChildViewById(rootView, id);
      if (rvQualification == null) {
        break missingId;
      }

      id = R.id.tvAadhaarNumber;
      TextView tvAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvConnectorCount;
      TextView tvConnectorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorCount == null) {
        break missingId;
      }

      id = R.id.tvConnectorTarget;
      TextView tvConnectorTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorTarget == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      // If the layout lacked only tvEmail, the first fifteen lookups succeed, this sixteenth one
      // breaks with id set to tvEmail, and the message names it.
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvIFSC;
      TextView tvIFSC = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSC == null) {
        break missingId;
      }

      id = R.id.tvLeadCount;
      TextView tvLeadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadCount == null) {
        break missingId;
      }

      id = R.id.tvLeadTarget;
      TextView tvLeadTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadTarget == null) {
        break missingId;
      }

      id = R.id.tvLearnCompletedCount;
      TextView tvLearnCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvLearnTotalCount;
      TextView tvLearnTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTotalCount == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      // tvMobileNumber, tvPanNumber and tvUserName come last; missing any of them still fails only
      // after the twenty-three earlier lookups have run.
      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanNumber == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all twenty-six children were found.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ScrollView cast is the last check and is done only after all children are found.
      return new FragmentInternDetailsBinding((ScrollView) rootView, aadhaarConstraintLayout,
          bEditBankInfo, bEditKycInfo, bankDetailsLayout, kycDetailsLayout, panConstraintLayout,
          rvQualification, tvAadhaarNumber, tvAccountName, tvAccountNumber, tvAccountType,
          tvBranchName, tvConnectorCount, tvConnectorTarget, tvDateOfBirth, tvEmail, tvGender,
          tvIFSC, tvLeadCount, tvLeadTarget, tvLearnCompletedCount, tvLearnTotalCount,
          tvManagerName, tvMobileNumber, tvPanNumber, tvUserName);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message, e.g. one ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers see a layout
    // mismatch as an NPE from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
