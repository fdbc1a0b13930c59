/*
 * Gives typed references to the 39 child views of the fragment_profile layout: buttons, section
 * layouts, text fields, an image and a list, plus the ScrollView root. The inflate overloads
 * create the tree and pass its root to bind. bind looks up every child by id in a fixed order and
 * builds the instance only after all are found. The first absent id ends the lookup with an
 * exception naming it, and a root that is not a ScrollView fails a cast, so a returned binding
 * holds no null view.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Binds fragment_profile: the profile header, statistics, personal details, KYC, bank and
 * qualification sections.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * A ScrollView can hold just one direct child, so the views below sit deeper in the tree. bind
   * still finds them because findChildViewById searches every level beneath the root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field has the class its id is looked up as. If the layout puts a view of another class
   * under an id, bind fails with ClassCastException rather than the missing-view message. All
   * fields are final and fixed for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout aadhaarConstraintLayout;

  @NonNull
  public final Button bActivateIntern;

  @NonNull
  public final Button bEditBankInfo;

  @NonNull
  public final Button bEditKycInfo;

  @NonNull
  public final Button bEditQualificationInfo;

  @NonNull
  public final Button bEnableStatus;

  @NonNull
  public final Button bPickPicture;

  @NonNull
  public final LinearLayout bankDetailsHeadingLayout;

  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final ConstraintLayout clBranch;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final LinearLayout expenseLayout;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout kycDetailsHeadingLayout;

  @NonNull
  public final LinearLayout kycDetailsLayout;

  @NonNull
  public final ConstraintLayout panConstraintLayout;

  @NonNull
  public final TextView ppoMessage;

  @NonNull
  public final LinearLayout qualificationHeadingLayout;

  @NonNull
  public final RecyclerView rvQualification;

  @NonNull
  public final LinearLayout statsLayout;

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
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpenseCount;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIFSC;

  @NonNull
  public final TextView tvLeadCount;

  @NonNull
  public final TextView tvLearnCompletedCount;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPanNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout viewPPODetails;

  /**
   * Private, so instances come only from bind, which calls this after all 39 lookups succeed. The
   * parameters follow the order of those lookups.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout aadhaarConstraintLayout, @NonNull Button bActivateIntern,
      @NonNull Button bEditBankInfo, @NonNull Button bEditKycInfo,
      @NonNull Button bEditQualificationInfo, @NonNull Button bEnableStatus,
      @NonNull Button bPickPicture, @NonNull LinearLayout bankDetailsHeadingLayout,
      @NonNull LinearLayout bankDetailsLayout, @NonNull ConstraintLayout clBranch,
      @NonNull ConstraintLayout clDob, @NonNull ConstraintLayout clGender,
      @NonNull LinearLayout expenseLayout, @NonNull ImageView ivUserImage,
      @NonNull LinearLayout kycDetailsHeadingLayout, @NonNull LinearLayout kycDetailsLayout,
      @NonNull ConstraintLayout panConstraintLayout, @NonNull TextView ppoMessage,
      @NonNull LinearLayout qualificationHeadingLayout, @NonNull RecyclerView rvQualification,
      @NonNull LinearLayout statsLayout, @NonNull TextView tvAadhaarNumber,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountType, @NonNull TextView tvBranchName,
      @NonNull TextView tvConnectorCount, @NonNull TextView tvDateOfBirth,
      @NonNull TextView tvEmail, @NonNull TextView tvExpenseCount, @NonNull TextView tvGender,
      @NonNull TextView tvIFSC, @NonNull TextView tvLeadCount,
      @NonNull TextView tvLearnCompletedCount, @NonNull TextView tvManagerName,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvPanNumber, @NonNull TextView tvUserName,
      @NonNull LinearLayout viewPPODetails) {
    // Stores the references as given and copies nothing, so anything set through a field shows in
    // the inflated tree.
    this.rootView = rootView;
    this.aadhaarConstraintLayout = aadhaarConstraintLayout;
    this.bActivateIntern = bActivateIntern;
    this.bEditBankInfo = bEditBankInfo;
    this.bEditKycInfo = bEditKycInfo;
    this.bEditQualificationInfo = bEditQualificationInfo;
    this.bEnableStatus = bEnableStatus;
    this.bPickPicture = bPickPicture;
    this.bankDetailsHeadingLayout = bankDetailsHeadingLayout;
    this.bankDetailsLayout = bankDetailsLayout;
    this.clBranch = clBranch;
    this.clDob = clDob;
    this.clGender = clGender;
    this.expenseLayout = expenseLayout;
    this.ivUserImage = ivUserImage;
    this.kycDetailsHeadingLayout = kycDetailsHeadingLayout;
    this.kycDetailsLayout = kycDetailsLayout;
    this.panConstraintLayout = panConstraintLayout;
    this.ppoMessage = ppoMessage;
    this.qualificationHeadingLayout = qualificationHeadingLayout;
    this.rvQualification = rvQualification;
    this.statsLayout = statsLayout;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvBranchName = tvBranchName;
    this.tvConnectorCount = tvConnectorCount;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvEmail = tvEmail;
    this.tvExpenseCount = tvExpenseCount;
    this.tvGender = tvGender;
    this.tvIFSC = tvIFSC;
    this.tvLeadCount = tvLeadCount;
    this.tvLearnCompletedCount = tvLearnCompletedCount;
    this.tvManagerName = tvManagerName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPanNumber = tvPanNumber;
    this.tvUserName = tvUserName;
    this.viewPPODetails = viewPPODetails;
  }

  /**
   * Covariant override that returns the ScrollView type rather than plain View, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. The view is
    // attached by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is checked exactly as any view passed in from outside would be.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which after a break is the one that came back null.
    int id;
    // Every lookup breaks out of this labelled block at its first null. The constructor call at
    // the block's end runs only when all 39 views exist, and the code after the block runs only on
    // a miss.
    missingId: {
      // Ids are tried in sorted name order, and when several views are missing only the first in
      // that order is reported. With tvEmail and tvGender both absent, for example, the message
      // names tvEmail.
      id = R.id.aadhaarConstraintLayout;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, so a non-container root ends bind at this first lookup.
      ConstraintLayout aadhaarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bActivateIntern;
      Button bActivateIntern = ViewBindings.findChildViewById(rootView, id);
      if (bActivateIntern == null) {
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

      id = R.id.bEditQualificationInfo;
      Button bEditQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (bEditQualificationInfo == null) {
        break missingId;
      }

      id = R.id.bEnableStatus;
      Button bEnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (bEnableStatus == null) {
        break missingId;
      }

      id = R.id.bPickPicture;
      Button bPickPicture = ViewBindings.findChildViewById(rootView, id);
      if (bPickPicture == null) {
        break missingId;
      }

      // Sorting is by character code, so bPickPicture, with its capital P, is tried before
      // bankDetailsHeadingLayout, with its lowercase a.
      id = R.id.bankDetailsHeadingLayout;
      LinearLayout bankDetailsHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsHeadingLayout == null) {
        break missingId;
      }

      id = R.id.bankDetailsLayout;
      LinearLayout bankDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLayout == null) {
        break missingId;
      }

      id = R.id.clBranch;
      ConstraintLayout clBranch = ViewBindings.findChildViewById(rootView, id);
      if (clBranch == null) {
        break missingId;
      }

      id = R.id.clDob;
      ConstraintLayout clDob = ViewBindings.findChildViewById(rootView, id);
      if (clDob == null) {
        break missingId;
      }

      id = R.id.clGender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.expenseLayout;
      LinearLayout expenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseLayout == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.kycDetailsHeadingLayout;
      LinearLayout kycDetailsHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailsHeadingLayout == null) {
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

      id = R.id.ppoMessage;
      TextView ppoMessage = ViewBindings.findChildViewById(rootView, id);
      if (ppoMessage == null) {
        break missingId;
      }

      id = R.id.qualificationHeadingLayout;
      LinearLayout qualificationHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualificationHeadingLayout == null) {
        break missingId;
      }

      id = R.id.rvQualification;
      // bind only looks this RecyclerView up; nothing here sets an adapter or a layout manager on
      // it.
      RecyclerView rvQualification = ViewBindings.findChildViewById(rootView, id);
      if (rvQualification == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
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

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpenseCount;
      TextView tvExpenseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseCount == null) {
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

      id = R.id.tvLearnCompletedCount;
      TextView tvLearnCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup. Once it passes, control reaches the constructor call with every local
      // non-null.
      id = R.id.viewPPODetails;
      LinearLayout viewPPODetails = ViewBindings.findChildViewById(rootView, id);
      if (viewPPODetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView. It runs only after all
      // 39 lookups, so a missing child is reported before a wrong root type.
      return new FragmentProfileBinding((ScrollView) rootView, aadhaarConstraintLayout,
          bActivateIntern, bEditBankInfo, bEditKycInfo, bEditQualificationInfo, bEnableStatus,
          bPickPicture, bankDetailsHeadingLayout, bankDetailsLayout, clBranch, clDob, clGender,
          expenseLayout, ivUserImage, kycDetailsHeadingLayout, kycDetailsLayout,
          panConstraintLayout, ppoMessage, qualificationHeadingLayout, rvQualification, statsLayout,
          tvAadhaarNumber, tvAccountName, tvAccountNumber, tvAccountType, tvBranchName,
          tvConnectorCount, tvDateOfBirth, tvEmail, tvExpenseCount, tvGender, tvIFSC, tvLeadCount,
          tvLearnCompletedCount, tvManagerName, tvMobileNumber, tvPanNumber, tvUserName,
          viewPPODetails);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and concat
    // joins it to the message. The exception type is NullPointerException, so a caller that
    // catches it sees the same type as a plain null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
