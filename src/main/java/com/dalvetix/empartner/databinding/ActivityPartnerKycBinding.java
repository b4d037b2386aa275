/*
 * Gives typed, non-null access to the views of the partner KYC screen, each found by id inside one
 * inflated view tree. Both inflate methods build the tree from R.layout.activity_partner_kyc and
 * pass its root to bind. bind looks up all twenty-one required views and calls the private
 * constructor only after every lookup has succeeded. The included toolbar is held as a nested
 * ToolbarMainBinding rather than as a raw view. All fields are final and set once, so a binding
 * stays tied to the tree it was built from, and each inflate call yields a new, separate binding.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.CircleImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPartnerKycBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPkycContinue;

  @NonNull
  public final Button btnPkycSkip;

  @NonNull
  public final CircleImageView civPkycAmPhoto;

  @NonNull
  public final MaterialCardView cvPkycAccountManagerInfo;

  @NonNull
  public final LinearLayoutCompat llPkycPartnerDetails;

  @NonNull
  public final LinearLayoutCompat llPkycPartnerKyc;

  @NonNull
  public final TextInputEditText tiePkycIndividualPan;

  @NonNull
  public final TextInputEditText tiePkycOrganizationPan;

  @NonNull
  public final TextInputLayout tilPkycIndividualPan;

  @NonNull
  public final TextInputLayout tilPkycOrganisationPan;

  /**
   * Holds the ToolbarMainBinding that bind built from the view with id toolbar_partner_kyc, not
   * that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPartnerKyc;

  @NonNull
  public final AppCompatTextView tvPkycAmEmailId;

  @NonNull
  public final AppCompatTextView tvPkycAmName;

  @NonNull
  public final AppCompatTextView tvPkycAmTitle;

  @NonNull
  public final TextView tvPkycDspPan;

  @NonNull
  public final TextView tvPkycDspPanLabel;

  @NonNull
  public final TextView tvPkycLinkPartnerKycLabel;

  @NonNull
  public final TextView tvPkycLinkPartnerKycSubtitle;

  @NonNull
  public final AppCompatTextView tvPkycMobileNo;

  @NonNull
  public final TextView tvPkycPartnerName;

  @NonNull
  public final TextView tvPkycPartnerNameLabel;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null.
   */
  private ActivityPartnerKycBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPkycContinue, @NonNull Button btnPkycSkip,
      @NonNull CircleImageView civPkycAmPhoto, @NonNull MaterialCardView cvPkycAccountManagerInfo,
      @NonNull LinearLayoutCompat llPkycPartnerDetails,
      @NonNull LinearLayoutCompat llPkycPartnerKyc, @NonNull TextInputEditText tiePkycIndividualPan,
      @NonNull TextInputEditText tiePkycOrganizationPan,
      @NonNull TextInputLayout tilPkycIndividualPan, @NonNull TextInputLayout tilPkycOrganisationPan,
      @NonNull ToolbarMainBinding toolbarPartnerKyc, @NonNull AppCompatTextView tvPkycAmEmailId,
      @NonNull AppCompatTextView tvPkycAmName, @NonNull AppCompatTextView tvPkycAmTitle,
      @NonNull TextView tvPkycDspPan, @NonNull TextView tvPkycDspPanLabel,
      @NonNull TextView tvPkycLinkPartnerKycLabel, @NonNull TextView tvPkycLinkPartnerKycSubtitle,
      @NonNull AppCompatTextView tvPkycMobileNo, @NonNull TextView tvPkycPartnerName,
      @NonNull TextView tvPkycPartnerNameLabel) {
    this.rootView = rootView;
    this.btnPkycContinue = btnPkycContinue;
    this.btnPkycSkip = btnPkycSkip;
    this.civPkycAmPhoto = civPkycAmPhoto;
    this.cvPkycAccountManagerInfo = cvPkycAccountManagerInfo;
    this.llPkycPartnerDetails = llPkycPartnerDetails;
    this.llPkycPartnerKyc = llPkycPartnerKyc;
    this.tiePkycIndividualPan = tiePkycIndividualPan;
    this.tiePkycOrganizationPan = tiePkycOrganizationPan;
    this.tilPkycIndividualPan = tilPkycIndividualPan;
    this.tilPkycOrganisationPan = tilPkycOrganisationPan;
    this.toolbarPartnerKyc = toolbarPartnerKyc;
    this.tvPkycAmEmailId = tvPkycAmEmailId;
    this.tvPkycAmName = tvPkycAmName;
    this.tvPkycAmTitle = tvPkycAmTitle;
    this.tvPkycDspPan = tvPkycDspPan;
    this.tvPkycDspPanLabel = tvPkycDspPanLabel;
    this.tvPkycLinkPartnerKycLabel = tvPkycLinkPartnerKycLabel;
    this.tvPkycLinkPartnerKycSubtitle = tvPkycLinkPartnerKycSubtitle;
    this.tvPkycMobileNo = tvPkycMobileNo;
    this.tvPkycPartnerName = tvPkycPartnerName;
    this.tvPkycPartnerNameLabel = tvPkycPartnerNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent: the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ActivityPartnerKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the view handed to bind is the
   * layout root itself. A non-null parent still lets the inflater create matching layout params
   * for it. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ActivityPartnerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_kyc, parent, false);
    // Adding by hand after inflation keeps root as the layout root; inflating with attachToRoot
    // true would return parent instead, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView for each required view in a fixed order and returns a binding
   * only if all of them are present. The first lookup that returns null ends the search, so when
   * several views are missing only the first one in this order is reported. rootView must be the
   * layout root, because it is cast to LinearLayout at the end.
   */
  @NonNull
  public static ActivityPartnerKycBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept in "id".
    int id;
    // Labeled block: a break skips the return and falls through to the error path below, and the
    // success path leaves only through that return.
    missingId: {
      id = R.id.btn_pkyc_continue;
      Button btnPkycContinue = rootView.findViewById(id);
      if (btnPkycContinue == null) {
        break missingId;
      }

      id = R.id.btn_pkyc_skip;
      Button btnPkycSkip = rootView.findViewById(id);
      if (btnPkycSkip == null) {
        break missingId;
      }

      id = R.id.civ_pkyc_am_photo;
      CircleImageView civPkycAmPhoto = rootView.findViewById(id);
      if (civPkycAmPhoto == null) {
        break missingId;
      }

      id = R.id.cv_pkyc_account_manager_info;
      MaterialCardView cvPkycAccountManagerInfo = rootView.findViewById(id);
      if (cvPkycAccountManagerInfo == null) {
        break missingId;
      }

      id = R.id.ll_pkyc_partnerDetails;
      LinearLayoutCompat llPkycPartnerDetails = rootView.findViewById(id);
      if (llPkycPartnerDetails == null) {
        break missingId;
      }

      id = R.id.ll_pkyc_partnerKyc;
      LinearLayoutCompat llPkycPartnerKyc = rootView.findViewById(id);
      if (llPkycPartnerKyc == null) {
        break missingId;
      }

      id = R.id.tie_pkyc_individualPan;
      TextInputEditText tiePkycIndividualPan = rootView.findViewById(id);
      if (tiePkycIndividualPan == null) {
        break missingId;
      }

      id = R.id.tie_pkyc_organizationPan;
      TextInputEditText tiePkycOrganizationPan = rootView.findViewById(id);
      if (tiePkycOrganizationPan == null) {
        break missingId;
      }

      id = R.id.til_pkyc_individualPan;
      TextInputLayout tilPkycIndividualPan = rootView.findViewById(id);
      if (tilPkycIndividualPan == null) {
        break missingId;
      }

      id = R.id.til_pkyc_organisationPan;
      TextInputLayout tilPkycOrganisationPan = rootView.findViewById(id);
      if (tilPkycOrganisationPan == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then passed to ToolbarMainBinding.bind, so its
      // null check has to come before that call.
      id = R.id.toolbar_partner_kyc;
      View toolbarPartnerKyc = rootView.findViewById(id);
      if (toolbarPartnerKyc == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPartnerKyc = ToolbarMainBinding.bind(toolbarPartnerKyc);

      id = R.id.tv_pkyc_am_email_id;
      AppCompatTextView tvPkycAmEmailId = rootView.findViewById(id);
      if (tvPkycAmEmailId == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_am_name;
      AppCompatTextView tvPkycAmName = rootView.findViewById(id);
      if (tvPkycAmName == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_am_title;
      AppCompatTextView tvPkycAmTitle = rootView.findViewById(id);
      if (tvPkycAmTitle == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_dspPan;
      TextView tvPkycDspPan = rootView.findViewById(id);
      if (tvPkycDspPan == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_dspPanLabel;
      TextView tvPkycDspPanLabel = rootView.findViewById(id);
      if (tvPkycDspPanLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_linkPartnerKycLabel;
      TextView tvPkycLinkPartnerKycLabel = rootView.findViewById(id);
      if (tvPkycLinkPartnerKycLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_linkPartnerKycSubtitle;
      TextView tvPkycLinkPartnerKycSubtitle = rootView.findViewById(id);
      if (tvPkycLinkPartnerKycSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_mobile_no;
      AppCompatTextView tvPkycMobileNo = rootView.findViewById(id);
      if (tvPkycMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_partnerName;
      TextView tvPkycPartnerName = rootView.findViewById(id);
      if (tvPkycPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_pkyc_partnerNameLabel;
      TextView tvPkycPartnerNameLabel = rootView.findViewById(id);
      if (tvPkycPartnerNameLabel == null) {
        break missingId;
      }

      // Every local is non-null by this point. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityPartnerKycBinding((LinearLayout) rootView, btnPkycContinue, btnPkycSkip,
          civPkycAmPhoto, cvPkycAccountManagerInfo, llPkycPartnerDetails, llPkycPartnerKyc,
          tiePkycIndividualPan, tiePkycOrganizationPan, tilPkycIndividualPan, tilPkycOrganisationPan,
          binding_toolbarPartnerKyc, tvPkycAmEmailId, tvPkycAmName, tvPkycAmTitle, tvPkycDspPan,
          tvPkycDspPanLabel, tvPkycLinkPartnerKycLabel, tvPkycLinkPartnerKycSubtitle, tvPkycMobileNo,
          tvPkycPartnerName, tvPkycPartnerNameLabel);
    }
    // This line is reached only through a break, so id holds the resource id of the first missing
    // view. getResourceName turns that id into a readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without btn_pkyc_skip fails here, with that view's full resource name
    // appended to "Missing required view with ID: ".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
