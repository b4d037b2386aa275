/*
 * Binds the activity_quick_organization_dsc layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by ID and hands all of them to
 * the private constructor. The fields cover five cards with their status icons and value texts, a
 * nested scroll view and a nested toolbar binding, so callers can read them without further
 * lookups. Any absent view ends binding with an exception that names its ID, so a half-filled
 * binding is never returned.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Instances come only from bind, called directly or through inflate. Every field is final and set
 * once in the private constructor.
 */
public final class ActivityQuickOrganizationDscBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed
   * RelativeLayout to match the cast bind applies to the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvQodApplicantInfo;

  @NonNull
  public final CardView cvQodAuthNEsign;

  @NonNull
  public final CardView cvQodCertificateInfo;

  @NonNull
  public final CardView cvQodUploadDocuments;

  @NonNull
  public final CardView cvQodVideoRecording;

  @NonNull
  public final AppCompatImageView ivQodApplicantInfoStatus;

  @NonNull
  public final AppCompatImageView ivQodAuthNEsignStatus;

  @NonNull
  public final AppCompatImageView ivQodCertificateInfoStatus;

  @NonNull
  public final AppCompatImageView ivQodUploadDocStatus;

  @NonNull
  public final NestedScrollView nsvQuickOrgDsc;

  /**
   * A nested binding for the included toolbar layout rather than a plain view. bind builds it from
   * the view found under R.id.toolbar_quick_org_dsc.
   */
  @NonNull
  public final ToolbarMainBinding toolbarQuickOrgDsc;

  @NonNull
  public final AppCompatTextView tvQodApplicantInfoValue;

  @NonNull
  public final AppCompatTextView tvQodAuthNEsignValue;

  @NonNull
  public final AppCompatTextView tvQodCertificateInfoValue;

  @NonNull
  public final AppCompatTextView tvQodUploadDocumentsValue;

  @NonNull
  public final AppCompatImageView tvQodVideoRecordingStatus;

  @NonNull
  public final AppCompatTextView tvQodVideoRecordingValue;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all fields are non-null by
   * construction.
   */
  private ActivityQuickOrganizationDscBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvQodApplicantInfo, @NonNull CardView cvQodAuthNEsign,
      @NonNull CardView cvQodCertificateInfo, @NonNull CardView cvQodUploadDocuments,
      @NonNull CardView cvQodVideoRecording, @NonNull AppCompatImageView ivQodApplicantInfoStatus,
      @NonNull AppCompatImageView ivQodAuthNEsignStatus,
      @NonNull AppCompatImageView ivQodCertificateInfoStatus,
      @NonNull AppCompatImageView ivQodUploadDocStatus, @NonNull NestedScrollView nsvQuickOrgDsc,
      @NonNull ToolbarMainBinding toolbarQuickOrgDsc,
      @NonNull AppCompatTextView tvQodApplicantInfoValue,
      @NonNull AppCompatTextView tvQodAuthNEsignValue,
      @NonNull AppCompatTextView tvQodCertificateInfoValue,
      @NonNull AppCompatTextView tvQodUploadDocumentsValue,
      @NonNull AppCompatImageView tvQodVideoRecordingStatus,
      @NonNull AppCompatTextView tvQodVideoRecordingValue) {
    this.rootView = rootView;
    this.cvQodApplicantInfo = cvQodApplicantInfo;
    this.cvQodAuthNEsign = cvQodAuthNEsign;
    this.cvQodCertificateInfo = cvQodCertificateInfo;
    this.cvQodUploadDocuments = cvQodUploadDocuments;
    this.cvQodVideoRecording = cvQodVideoRecording;
    this.ivQodApplicantInfoStatus = ivQodApplicantInfoStatus;
    this.ivQodAuthNEsignStatus = ivQodAuthNEsignStatus;
    this.ivQodCertificateInfoStatus = ivQodCertificateInfoStatus;
    this.ivQodUploadDocStatus = ivQodUploadDocStatus;
    this.nsvQuickOrgDsc = nsvQuickOrgDsc;
    this.toolbarQuickOrgDsc = toolbarQuickOrgDsc;
    this.tvQodApplicantInfoValue = tvQodApplicantInfoValue;
    this.tvQodAuthNEsignValue = tvQodAuthNEsignValue;
    this.tvQodCertificateInfoValue = tvQodCertificateInfoValue;
    this.tvQodUploadDocumentsValue = tvQodUploadDocumentsValue;
    this.tvQodVideoRecordingStatus = tvQodVideoRecordingStatus;
    this.tvQodVideoRecordingValue = tvQodVideoRecordingValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to take layout parameters from, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityQuickOrganizationDscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickOrganizationDscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // the parent. A given parent still supplies layout parameters, and attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_quick_organization_dsc, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the same new subtree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickOrganizationDscBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the first missing view,
    // which the code after the block reports.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping every later lookup and the
    // return, and control falls through to the throw below.
    missingId: {
      // Lookups run in this fixed order. If the applicant card is found but the auth card is not,
      // id stays at R.id.cv_qod_auth_n_esign and the message names that ID; the later views are
      // never searched.
      id = R.id.cv_qod_applicant_info;
      CardView cvQodApplicantInfo = rootView.findViewById(id);
      if (cvQodApplicantInfo == null) {
        break missingId;
      }

      id = R.id.cv_qod_auth_n_esign;
      CardView cvQodAuthNEsign = rootView.findViewById(id);
      if (cvQodAuthNEsign == null) {
        break missingId;
      }

      id = R.id.cv_qod_certificate_info;
      CardView cvQodCertificateInfo = rootView.findViewById(id);
      if (cvQodCertificateInfo == null) {
        break missingId;
      }

      id = R.id.cv_qod_upload_documents;
      CardView cvQodUploadDocuments = rootView.findViewById(id);
      if (cvQodUploadDocuments == null) {
        break missingId;
      }

      id = R.id.cv_qod_video_recording;
      CardView cvQodVideoRecording = rootView.findViewById(id);
      if (cvQodVideoRecording == null) {
        break missingId;
      }

      id = R.id.iv_qod_applicant_info_status;
      AppCompatImageView ivQodApplicantInfoStatus = rootView.findViewById(id);
      if (ivQodApplicantInfoStatus == null) {
        break missingId;
      }

      id = R.id.iv_qod_auth_n_esign_status;
      AppCompatImageView ivQodAuthNEsignStatus = rootView.findViewById(id);
      if (ivQodAuthNEsignStatus == null) {
        break missingId;
      }

      id = R.id.iv_qod_certificate_info_status;
      AppCompatImageView ivQodCertificateInfoStatus = rootView.findViewById(id);
      if (ivQodCertificateInfoStatus == null) {
        break missingId;
      }

      id = R.id.iv_qod_upload_doc_status;
      AppCompatImageView ivQodUploadDocStatus = rootView.findViewById(id);
      if (ivQodUploadDocStatus == null) {
        break missingId;
      }

      id = R.id.nsv_quick_org_dsc;
      NestedScrollView nsvQuickOrgDsc = rootView.findViewById(id);
      if (nsvQuickOrgDsc == null) {
        break missingId;
      }

      id = R.id.toolbar_quick_org_dsc;
      // The toolbar is found as a plain View and then wrapped by ToolbarMainBinding.bind. Only the
      // wrapper is passed to the constructor.
      View toolbarQuickOrgDsc = rootView.findViewById(id);
      if (toolbarQuickOrgDsc == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a found view.
      ToolbarMainBinding binding_toolbarQuickOrgDsc = ToolbarMainBinding.bind(toolbarQuickOrgDsc);

      id = R.id.tv_qod_applicant_info_value;
      AppCompatTextView tvQodApplicantInfoValue = rootView.findViewById(id);
      if (tvQodApplicantInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_qod_auth_n_esign_value;
      AppCompatTextView tvQodAuthNEsignValue = rootView.findViewById(id);
      if (tvQodAuthNEsignValue == null) {
        break missingId;
      }

      id = R.id.tv_qod_certificate_info_value;
      AppCompatTextView tvQodCertificateInfoValue = rootView.findViewById(id);
      if (tvQodCertificateInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_qod_upload_documents_value;
      AppCompatTextView tvQodUploadDocumentsValue = rootView.findViewById(id);
      if (tvQodUploadDocumentsValue == null) {
        break missingId;
      }

      id = R.id.tv_qod_video_recording_status;
      // The field is assigned to an image view type. A differently typed element under this ID
      // fails here with ClassCastException instead of taking the missing-ID path.
      AppCompatImageView tvQodVideoRecordingStatus = rootView.findViewById(id);
      if (tvQodVideoRecordingStatus == null) {
        break missingId;
      }

      id = R.id.tv_qod_video_recording_value;
      AppCompatTextView tvQodVideoRecordingValue = rootView.findViewById(id);
      if (tvQodVideoRecordingValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the given root to be a
      // RelativeLayout; binding any other view fails here with ClassCastException.
      return new ActivityQuickOrganizationDscBinding((RelativeLayout) rootView, cvQodApplicantInfo,
          cvQodAuthNEsign, cvQodCertificateInfo, cvQodUploadDocuments, cvQodVideoRecording,
          ivQodApplicantInfoStatus, ivQodAuthNEsignStatus, ivQodCertificateInfoStatus,
          ivQodUploadDocStatus, nsvQuickOrgDsc, binding_toolbarQuickOrgDsc, tvQodApplicantInfoValue,
          tvQodAuthNEsignValue, tvQodCertificateInfoValue, tvQodUploadDocumentsValue,
          tvQodVideoRecordingStatus, tvQodVideoRecordingValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name for
    // the message, e.g. "com.dalvetix.empartner:id/cv_qod_applicant_info".
    String missingId = rootView.getResources().getResourceName(id);
    // A partly matching tree gets no binding at all, only this exception carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
