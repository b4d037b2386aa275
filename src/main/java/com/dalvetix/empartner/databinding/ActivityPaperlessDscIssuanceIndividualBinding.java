/*
 * Gives typed access to the views of the individual DSC issuance layout, including a loading
 * progress bar and an included toolbar. inflate creates the tree from
 * R.layout.activity_paperless_dsc_issuance_individual and always ends by calling bind. bind walks
 * the required IDs in a fixed order, stops at the first one not found and throws with that ID's
 * resource name. Only when every lookup succeeds does it call the private constructor. The view
 * references are final and never null, so callers can use them without checks for as long as they
 * hold the binding.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Exposes its root through the ViewBinding interface; every other view is a public final field.
 */
public final class ActivityPaperlessDscIssuanceIndividualBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; bind fixes its type by casting the
     * given root to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Unlike the foreign-individual screen, this layout has no proceed button among its required
     * views; the cards come first.
     */
    @NonNull
    public final MaterialCardView cvPdiIndAuthNEsign;

    @NonNull
    public final MaterialCardView cvPdiIndCertificateInfo;

    @NonNull
    public final MaterialCardView cvPdiIndUploadDocuments;

    @NonNull
    public final MaterialCardView cvPdiIndVideoRecording;

    @NonNull
    public final MaterialCardView cvPidIndApplicantInfo;

    @NonNull
    public final MaterialCardView cvPidIndApplicationDetails;

    /**
     * The status image views are required one by one, so removing any of them from the layout
     * makes bind throw.
     */
    @NonNull
    public final AppCompatImageView ivPdiIndApplicantInfoStatus;

    @NonNull
    public final AppCompatImageView ivPdiIndAuthNEsignStatus;

    @NonNull
    public final AppCompatImageView ivPdiIndCertificateInfoStatus;

    @NonNull
    public final AppCompatImageView ivPdiIndUploadDocStatus;

    /**
     * Typed as NestedScrollView so its scrolling methods can be called without casting.
     */
    @NonNull
    public final NestedScrollView nsvPaperlessDscIssuanceInd;

    /**
     * Kept as a ContentLoadingProgressBar so callers can use its show and hide methods, which
     * delay showing it and keep it visible for a minimum time to avoid flicker.
     */
    @NonNull
    public final ContentLoadingProgressBar pbPaperlessDscIssuanceInd;

    /**
     * A nested binding rather than a View: the included toolbar's own views are reached through
     * this object's fields.
     */
    @NonNull
    public final ToolbarMainBinding toolbarPaperlessDscIndividual;

    @NonNull
    public final AppCompatTextView tvPdiIndApplicantInfoValue;

    @NonNull
    public final AppCompatTextView tvPdiIndAuthNEsignValue;

    @NonNull
    public final AppCompatTextView tvPdiIndCertificateInfoValue;

    @NonNull
    public final AppCompatTextView tvPdiIndUploadDocumentsValue;

    /**
     * Stored as an AppCompatImageView despite the tv prefix, matching the type used for it in
     * bind.
     */
    @NonNull
    public final AppCompatImageView tvPdiIndVideoRecordingStatus;

    @NonNull
    public final AppCompatTextView tvPdiIndVideoRecordingValue;

    /**
     * Both application-details text views are required like the rest, so the layout must define
     * them even if a caller leaves them empty.
     */
    @NonNull
    public final AppCompatTextView tvPidIndAdApplicationId;

    @NonNull
    public final AppCompatTextView tvPidIndAdCertificateValidity;

    private ActivityPaperlessDscIssuanceIndividualBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView cvPdiIndAuthNEsign, @NonNull MaterialCardView cvPdiIndCertificateInfo,
            @NonNull MaterialCardView cvPdiIndUploadDocuments, @NonNull MaterialCardView cvPdiIndVideoRecording,
            @NonNull MaterialCardView cvPidIndApplicantInfo, @NonNull MaterialCardView cvPidIndApplicationDetails,
            @NonNull AppCompatImageView ivPdiIndApplicantInfoStatus,
            @NonNull AppCompatImageView ivPdiIndAuthNEsignStatus,
            @NonNull AppCompatImageView ivPdiIndCertificateInfoStatus,
            @NonNull AppCompatImageView ivPdiIndUploadDocStatus,
            @NonNull NestedScrollView nsvPaperlessDscIssuanceInd,
            @NonNull ContentLoadingProgressBar pbPaperlessDscIssuanceInd,
            @NonNull ToolbarMainBinding toolbarPaperlessDscIndividual,
            @NonNull AppCompatTextView tvPdiIndApplicantInfoValue,
            @NonNull AppCompatTextView tvPdiIndAuthNEsignValue,
            @NonNull AppCompatTextView tvPdiIndCertificateInfoValue,
            @NonNull AppCompatTextView tvPdiIndUploadDocumentsValue,
            @NonNull AppCompatImageView tvPdiIndVideoRecordingStatus,
            @NonNull AppCompatTextView tvPdiIndVideoRecordingValue,
            @NonNull AppCompatTextView tvPidIndAdApplicationId,
            @NonNull AppCompatTextView tvPidIndAdCertificateValidity) {
        // Stores the references as given; no view is copied, so the fields and the on-screen
        // hierarchy share the same objects.
        this.rootView = rootView;
        this.cvPdiIndAuthNEsign = cvPdiIndAuthNEsign;
        this.cvPdiIndCertificateInfo = cvPdiIndCertificateInfo;
        this.cvPdiIndUploadDocuments = cvPdiIndUploadDocuments;
        this.cvPdiIndVideoRecording = cvPdiIndVideoRecording;
        this.cvPidIndApplicantInfo = cvPidIndApplicantInfo;
        this.cvPidIndApplicationDetails = cvPidIndApplicationDetails;
        this.ivPdiIndApplicantInfoStatus = ivPdiIndApplicantInfoStatus;
        this.ivPdiIndAuthNEsignStatus = ivPdiIndAuthNEsignStatus;
        this.ivPdiIndCertificateInfoStatus = ivPdiIndCertificateInfoStatus;
        this.ivPdiIndUploadDocStatus = ivPdiIndUploadDocStatus;
        this.nsvPaperlessDscIssuanceInd = nsvPaperlessDscIssuanceInd;
        this.pbPaperlessDscIssuanceInd = pbPaperlessDscIssuanceInd;
        this.toolbarPaperlessDscIndividual = toolbarPaperlessDscIndividual;
        this.tvPdiIndApplicantInfoValue = tvPdiIndApplicantInfoValue;
        this.tvPdiIndAuthNEsignValue = tvPdiIndAuthNEsignValue;
        this.tvPdiIndCertificateInfoValue = tvPdiIndCertificateInfoValue;
        this.tvPdiIndUploadDocumentsValue = tvPdiIndUploadDocumentsValue;
        this.tvPdiIndVideoRecordingStatus = tvPdiIndVideoRecordingStatus;
        this.tvPdiIndVideoRecordingValue = tvPdiIndVideoRecordingValue;
        this.tvPidIndAdApplicationId = tvPidIndAdApplicationId;
        this.tvPidIndAdCertificateValidity = tvPidIndAdCertificateValidity;
    }

    /**
     * Same root object on every call; this is what an Activity sets as its content or what a
     * caller adds to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaperlessDscIssuanceIndividualBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaperlessDscIssuanceIndividualBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root rather than the
        // parent; the parent still supplies LayoutParams from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_paperless_dsc_issuance_individual, parent, false);
        // Attaching is done by hand after inflating. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if a required view is missing the exception comes after the
        // root has already been added to the parent.
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere, as long as its root is a RelativeLayout and every
     * required ID is found at the root or beneath it.
     */
    @NonNull
    public static ActivityPaperlessDscIssuanceIndividualBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the code after it can report whichever ID was being
        // looked up when the block was left.
        int id;
        // Each failed check breaks out of this block to the throw at the end; success returns from
        // inside it, so the throw is reached only on failure.
        missingId: {
            // Assigning id before each lookup means a break leaves it naming exactly the view that
            // was not found. Order matters only for which missing view is reported first.
            id = R.id.cv_pdi_ind_auth_n_esign;
            // The generic findViewById casts its result to the variable's type, so a view of
            // another class under this ID throws ClassCastException here instead.
            MaterialCardView cvPdiIndAuthNEsign = rootView.findViewById(id);
            if (cvPdiIndAuthNEsign == null) {
                break missingId;
            }

            id = R.id.cv_pdi_ind_certificate_info;
            MaterialCardView cvPdiIndCertificateInfo = rootView.findViewById(id);
            if (cvPdiIndCertificateInfo == null) {
                break missingId;
            }

            id = R.id.cv_pdi_ind_upload_documents;
            MaterialCardView cvPdiIndUploadDocuments = rootView.findViewById(id);
            if (cvPdiIndUploadDocuments == null) {
                break missingId;
            }

            id = R.id.cv_pdi_ind_video_recording;
            MaterialCardView cvPdiIndVideoRecording = rootView.findViewById(id);
            if (cvPdiIndVideoRecording == null) {
                break missingId;
            }

            id = R.id.cv_pid_ind_applicant_info;
            MaterialCardView cvPidIndApplicantInfo = rootView.findViewById(id);
            if (cvPidIndApplicantInfo == null) {
                break missingId;
            }

            id = R.id.cv_pid_ind_application_details;
            MaterialCardView cvPidIndApplicationDetails = rootView.findViewById(id);
            if (cvPidIndApplicationDetails == null) {
                break missingId;
            }

            id = R.id.iv_pdi_ind_applicant_info_status;
            AppCompatImageView ivPdiIndApplicantInfoStatus = rootView.findViewById(id);
            if (ivPdiIndApplicantInfoStatus == null) {
                break missingId;
            }

            id = R.id.iv_pdi_ind_auth_n_esign_status;
            AppCompatImageView ivPdiIndAuthNEsignStatus = rootView.findViewById(id);
            if (ivPdiIndAuthNEsignStatus == null) {
                break missingId;
            }

            id = R.id.iv_pdi_ind_certificate_info_status;
            AppCompatImageView ivPdiIndCertificateInfoStatus = rootView.findViewById(id);
            if (ivPdiIndCertificateInfoStatus == null) {
                break missingId;
            }

            id = R.id.iv_pdi_ind_upload_doc_status;
            AppCompatImageView ivPdiIndUploadDocStatus = rootView.findViewById(id);
            if (ivPdiIndUploadDocStatus == null) {
                break missingId;
            }

            id = R.id.nsv_paperless_dsc_issuance_ind;
            NestedScrollView nsvPaperlessDscIssuanceInd = rootView.findViewById(id);
            if (nsvPaperlessDscIssuanceInd == null) {
                break missingId;
            }

            // The progress bar is required too, so a layout without it fails to bind even though
            // it is not used while the screen is idle.
            id = R.id.pb_paperless_dsc_issuance_ind;
            ContentLoadingProgressBar pbPaperlessDscIssuanceInd = rootView.findViewById(id);
            if (pbPaperlessDscIssuanceInd == null) {
                break missingId;
            }

            id = R.id.toolbar_paperless_dsc_individual;
            // Found as a plain View because it is handed to ToolbarMainBinding.bind on the next
            // step rather than stored directly.
            View toolbarPaperlessDscIndividual = rootView.findViewById(id);
            if (toolbarPaperlessDscIndividual == null) {
                break missingId;
            }
            // The null check above means ToolbarMainBinding.bind always gets a real view here;
            // whatever it requires inside the toolbar is checked by that method.
            ToolbarMainBinding binding_toolbarPaperlessDscIndividual = ToolbarMainBinding.bind(toolbarPaperlessDscIndividual);

            id = R.id.tv_pdi_ind_applicant_info_value;
            AppCompatTextView tvPdiIndApplicantInfoValue = rootView.findViewById(id);
            if (tvPdiIndApplicantInfoValue == null) {
                break missingId;
            }

            id = R.id.tv_pdi_ind_auth_n_esign_value;
            AppCompatTextView tvPdiIndAuthNEsignValue = rootView.findViewById(id);
            if (tvPdiIndAuthNEsignValue == null) {
                break missingId;
            }

            id = R.id.tv_pdi_ind_certificate_info_value;
            AppCompatTextView tvPdiIndCertificateInfoValue = rootView.findViewById(id);
            if (tvPdiIndCertificateInfoValue == null) {
                break missingId;
            }

            id = R.id.tv_pdi_ind_upload_documents_value;
            AppCompatTextView tvPdiIndUploadDocumentsValue = rootView.findViewById(id);
            if (tvPdiIndUploadDocumentsValue == null) {
                break missingId;
            }

            // Looked up with the image-view type to match its field, despite the tv prefix in its
            // ID.
            id = R.id.tv_pdi_ind_video_recording_status;
            AppCompatImageView tvPdiIndVideoRecordingStatus = rootView.findViewById(id);
            if (tvPdiIndVideoRecordingStatus == null) {
                break missingId;
            }

            id = R.id.tv_pdi_ind_video_recording_value;
            AppCompatTextView tvPdiIndVideoRecordingValue = rootView.findViewById(id);
            if (tvPdiIndVideoRecordingValue == null) {
                break missingId;
            }

            id = R.id.tv_pid_ind_ad_application_id;
            AppCompatTextView tvPidIndAdApplicationId = rootView.findViewById(id);
            if (tvPidIndAdApplicationId == null) {
                break missingId;
            }

            // Final required lookup; passing it means every constructor argument has been found.
            id = R.id.tv_pid_ind_ad_certificate_validity;
            AppCompatTextView tvPidIndAdCertificateValidity = rootView.findViewById(id);
            if (tvPidIndAdCertificateValidity == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast throws ClassCastException if the
            // root is some class other than RelativeLayout.
            return new ActivityPaperlessDscIssuanceIndividualBinding((RelativeLayout) rootView,
                    cvPdiIndAuthNEsign, cvPdiIndCertificateInfo, cvPdiIndUploadDocuments,
                    cvPdiIndVideoRecording, cvPidIndApplicantInfo, cvPidIndApplicationDetails,
                    ivPdiIndApplicantInfoStatus, ivPdiIndAuthNEsignStatus, ivPdiIndCertificateInfoStatus,
                    ivPdiIndUploadDocStatus, nsvPaperlessDscIssuanceInd, pbPaperlessDscIssuanceInd,
                    binding_toolbarPaperlessDscIndividual, tvPdiIndApplicantInfoValue,
                    tvPdiIndAuthNEsignValue, tvPdiIndCertificateInfoValue, tvPdiIndUploadDocumentsValue,
                    tvPdiIndVideoRecordingStatus, tvPdiIndVideoRecordingValue, tvPidIndAdApplicationId,
                    tvPidIndAdCertificateValidity);
        }
        // Converts the failing numeric ID to its resource name. For example, a missing progress
        // bar leaves id at R.id.pb_paperless_dsc_issuance_ind, giving a name of the form
        // package:id/pb_paperless_dsc_issuance_ind.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException at bind time stops a layout that lacks a required view before any
        // caller can read a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
