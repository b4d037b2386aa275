/*
 * Gives typed access to the views of the foreign-individual DSC issuance layout that are looked up
 * by ID, so callers skip repeated lookups. The inflate methods build the view tree from
 * R.layout.activity_paperless_dsc_issuance_foreign_individual and pass it to bind. bind finds each
 * required view, wraps the included toolbar in its own ToolbarMainBinding and only then calls the
 * private constructor. Because bind either returns a complete instance or throws, no view field is
 * ever null. The fields hold the very objects found in the hierarchy, so changes made through them
 * show on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot without
 * knowing this concrete class.
 */
public final class ActivityPaperlessDscIssuanceForeignIndividualBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, reachable only through getRoot; typed as RelativeLayout
     * because bind casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only button this binding exposes; the caller attaches any click behaviour.
     */
    @NonNull
    public final MaterialButton btnKycFormProceed;

    /**
     * Card fields keep the MaterialCardView type so callers can use card-specific methods without
     * casting.
     */
    @NonNull
    public final MaterialCardView cvPdiFiApplicantInfo;

    @NonNull
    public final MaterialCardView cvPdiFiCertificateInfo;

    @NonNull
    public final MaterialCardView cvPdiFiEsignInfo;

    @NonNull
    public final MaterialCardView cvPdiFiUploadDocuments;

    @NonNull
    public final MaterialCardView cvPdiFiVideoRecording;

    @NonNull
    public final MaterialCardView cvPidFiApplicationDetails;

    /**
     * Each status image is a separate required view; a layout that lacks any one of them makes
     * bind throw instead of leaving this field null.
     */
    @NonNull
    public final AppCompatImageView ivPdiFiApplicantInfoStatus;

    @NonNull
    public final AppCompatImageView ivPdiFiAuthNEsignStatus;

    @NonNull
    public final AppCompatImageView ivPdiFiCertificateInfoStatus;

    @NonNull
    public final AppCompatImageView ivPdiFiUploadDocStatus;

    /**
     * Held as a NestedScrollView so callers can use its scrolling methods directly.
     */
    @NonNull
    public final NestedScrollView nsvPaperlessDscForeignInd;

    /**
     * Not a View but a nested binding for the included toolbar layout, so the toolbar's inner
     * views are reached through this object's own fields.
     */
    @NonNull
    public final ToolbarMainBinding toolbarPaperlessDscForeignInd;

    /**
     * The value text views are looked up one by one like the rest, so each must exist in the
     * layout for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvPdiFiApplicantInfoValue;

    @NonNull
    public final AppCompatTextView tvPdiFiAuthNEsignValue;

    @NonNull
    public final AppCompatTextView tvPdiFiCertificateInfoValue;

    @NonNull
    public final AppCompatTextView tvPdiFiUploadDocumentsValue;

    /**
     * Declared as an AppCompatImageView even though its name begins with tv; bind looks it up with
     * the same type, so treat it as an image view.
     */
    @NonNull
    public final AppCompatImageView tvPdiFiVideoRecordingStatus;

    @NonNull
    public final AppCompatTextView tvPdiFiVideoRecordingValue;

    @NonNull
    public final AppCompatTextView tvPidFiAdApplicationId;

    @NonNull
    public final AppCompatTextView tvPidFiAdCertificateValidity;

    /**
     * Private, so the only way to get an instance is through bind, which checks every argument for
     * null before calling here.
     */
    private ActivityPaperlessDscIssuanceForeignIndividualBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnKycFormProceed, @NonNull MaterialCardView cvPdiFiApplicantInfo,
            @NonNull MaterialCardView cvPdiFiCertificateInfo, @NonNull MaterialCardView cvPdiFiEsignInfo,
            @NonNull MaterialCardView cvPdiFiUploadDocuments, @NonNull MaterialCardView cvPdiFiVideoRecording,
            @NonNull MaterialCardView cvPidFiApplicationDetails,
            @NonNull AppCompatImageView ivPdiFiApplicantInfoStatus,
            @NonNull AppCompatImageView ivPdiFiAuthNEsignStatus,
            @NonNull AppCompatImageView ivPdiFiCertificateInfoStatus,
            @NonNull AppCompatImageView ivPdiFiUploadDocStatus, @NonNull NestedScrollView nsvPaperlessDscForeignInd,
            @NonNull ToolbarMainBinding toolbarPaperlessDscForeignInd,
            @NonNull AppCompatTextView tvPdiFiApplicantInfoValue, @NonNull AppCompatTextView tvPdiFiAuthNEsignValue,
            @NonNull AppCompatTextView tvPdiFiCertificateInfoValue,
            @NonNull AppCompatTextView tvPdiFiUploadDocumentsValue,
            @NonNull AppCompatImageView tvPdiFiVideoRecordingStatus,
            @NonNull AppCompatTextView tvPdiFiVideoRecordingValue,
            @NonNull AppCompatTextView tvPidFiAdApplicationId,
            @NonNull AppCompatTextView tvPidFiAdCertificateValidity) {
        // Plain field assignments with no copying or checks; order does not matter because nothing
        // here reads another field.
        this.rootView = rootView;
        this.btnKycFormProceed = btnKycFormProceed;
        this.cvPdiFiApplicantInfo = cvPdiFiApplicantInfo;
        this.cvPdiFiCertificateInfo = cvPdiFiCertificateInfo;
        this.cvPdiFiEsignInfo = cvPdiFiEsignInfo;
        this.cvPdiFiUploadDocuments = cvPdiFiUploadDocuments;
        this.cvPdiFiVideoRecording = cvPdiFiVideoRecording;
        this.cvPidFiApplicationDetails = cvPidFiApplicationDetails;
        this.ivPdiFiApplicantInfoStatus = ivPdiFiApplicantInfoStatus;
        this.ivPdiFiAuthNEsignStatus = ivPdiFiAuthNEsignStatus;
        this.ivPdiFiCertificateInfoStatus = ivPdiFiCertificateInfoStatus;
        this.ivPdiFiUploadDocStatus = ivPdiFiUploadDocStatus;
        this.nsvPaperlessDscForeignInd = nsvPaperlessDscForeignInd;
        this.toolbarPaperlessDscForeignInd = toolbarPaperlessDscForeignInd;
        this.tvPdiFiApplicantInfoValue = tvPdiFiApplicantInfoValue;
        this.tvPdiFiAuthNEsignValue = tvPdiFiAuthNEsignValue;
        this.tvPdiFiCertificateInfoValue = tvPdiFiCertificateInfoValue;
        this.tvPdiFiUploadDocumentsValue = tvPdiFiUploadDocumentsValue;
        this.tvPdiFiVideoRecordingStatus = tvPdiFiVideoRecordingStatus;
        this.tvPdiFiVideoRecordingValue = tvPdiFiVideoRecordingValue;
        this.tvPidFiAdApplicationId = tvPidFiAdApplicationId;
        this.tvPidFiAdCertificateValidity = tvPidFiAdCertificateValidity;
    }

    /**
     * Returns the same RelativeLayout on every call, which is the view to hand to setContentView
     * or to add to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaperlessDscIssuanceForeignIndividualBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from its XML layout_ attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaperlessDscIssuanceForeignIndividualBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root receives LayoutParams from its layout_ attributes.
        // attachToRoot is always false, so inflate returns the new root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_paperless_dsc_issuance_foreign_individual, parent, false);
        // Attaching happens here instead of inside inflate. When attachToParent is true, parent
        // must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view still throws even though the root may
        // already be inside the parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout and that contains each required ID.
     * findViewById checks the root itself and then searches all of its descendants.
     */
    @NonNull
    public static ActivityPaperlessDscIssuanceForeignIndividualBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the last ID
        // that was tried.
        int id;
        // Labeled block used as a single exit: a failed lookup breaks to the throw below, while
        // full success returns from inside and never reaches it.
        missingId: {
            // id is set before each lookup, so after a break it names the exact view that was
            // missing. Lookups run top to bottom, so the first missing view is the one reported.
            id = R.id.btn_kyc_form_proceed;
            // findViewById is generic, so a view of a different class under this ID fails here
            // with a ClassCastException, not with the missing-ID message.
            MaterialButton btnKycFormProceed = rootView.findViewById(id);
            if (btnKycFormProceed == null) {
                break missingId;
            }

            id = R.id.cv_pdi_fi_applicant_info;
            MaterialCardView cvPdiFiApplicantInfo = rootView.findViewById(id);
            if (cvPdiFiApplicantInfo == null) {
                break missingId;
            }

            id = R.id.cv_pdi_fi_certificate_info;
            MaterialCardView cvPdiFiCertificateInfo = rootView.findViewById(id);
            if (cvPdiFiCertificateInfo == null) {
                break missingId;
            }

            id = R.id.cv_pdi_fi_esign_info;
            MaterialCardView cvPdiFiEsignInfo = rootView.findViewById(id);
            if (cvPdiFiEsignInfo == null) {
                break missingId;
            }

            id = R.id.cv_pdi_fi_upload_documents;
            MaterialCardView cvPdiFiUploadDocuments = rootView.findViewById(id);
            if (cvPdiFiUploadDocuments == null) {
                break missingId;
            }

            id = R.id.cv_pdi_fi_video_recording;
            MaterialCardView cvPdiFiVideoRecording = rootView.findViewById(id);
            if (cvPdiFiVideoRecording == null) {
                break missingId;
            }

            id = R.id.cv_pid_fi_application_details;
            MaterialCardView cvPidFiApplicationDetails = rootView.findViewById(id);
            if (cvPidFiApplicationDetails == null) {
                break missingId;
            }

            id = R.id.iv_pdi_fi_applicant_info_status;
            AppCompatImageView ivPdiFiApplicantInfoStatus = rootView.findViewById(id);
            if (ivPdiFiApplicantInfoStatus == null) {
                break missingId;
            }

            id = R.id.iv_pdi_fi_auth_n_esign_status;
            AppCompatImageView ivPdiFiAuthNEsignStatus = rootView.findViewById(id);
            if (ivPdiFiAuthNEsignStatus == null) {
                break missingId;
            }

            id = R.id.iv_pdi_fi_certificate_info_status;
            AppCompatImageView ivPdiFiCertificateInfoStatus = rootView.findViewById(id);
            if (ivPdiFiCertificateInfoStatus == null) {
                break missingId;
            }

            id = R.id.iv_pdi_fi_upload_doc_status;
            AppCompatImageView ivPdiFiUploadDocStatus = rootView.findViewById(id);
            if (ivPdiFiUploadDocStatus == null) {
                break missingId;
            }

            id = R.id.nsv_paperless_dsc_foreign_ind;
            NestedScrollView nsvPaperlessDscForeignInd = rootView.findViewById(id);
            if (nsvPaperlessDscForeignInd == null) {
                break missingId;
            }

            id = R.id.toolbar_paperless_dsc_foreign_ind;
            // Looked up as a plain View because it is wrapped by ToolbarMainBinding.bind next
            // instead of being stored as a widget.
            View toolbarPaperlessDscForeignInd = rootView.findViewById(id);
            if (toolbarPaperlessDscForeignInd == null) {
                break missingId;
            }
            // Runs only after the null check, so ToolbarMainBinding.bind never gets null here;
            // checking the toolbar's own inner views is left to that method.
            ToolbarMainBinding binding_toolbarPaperlessDscForeignInd = ToolbarMainBinding.bind(toolbarPaperlessDscForeignInd);

            id = R.id.tv_pdi_fi_applicant_info_value;
            AppCompatTextView tvPdiFiApplicantInfoValue = rootView.findViewById(id);
            if (tvPdiFiApplicantInfoValue == null) {
                break missingId;
            }

            id = R.id.tv_pdi_fi_auth_n_esign_value;
            AppCompatTextView tvPdiFiAuthNEsignValue = rootView.findViewById(id);
            if (tvPdiFiAuthNEsignValue == null) {
                break missingId;
            }

            id = R.id.tv_pdi_fi_certificate_info_value;
            AppCompatTextView tvPdiFiCertificateInfoValue = rootView.findViewById(id);
            if (tvPdiFiCertificateInfoValue == null) {
                break missingId;
            }

            id = R.id.tv_pdi_fi_upload_documents_value;
            AppCompatTextView tvPdiFiUploadDocumentsValue = rootView.findViewById(id);
            if (tvPdiFiUploadDocumentsValue == null) {
                break missingId;
            }

            // Looked up and stored as an image view, which matches the declared field type despite
            // the tv prefix.
            id = R.id.tv_pdi_fi_video_recording_status;
            AppCompatImageView tvPdiFiVideoRecordingStatus = rootView.findViewById(id);
            if (tvPdiFiVideoRecordingStatus == null) {
                break missingId;
            }

            id = R.id.tv_pdi_fi_video_recording_value;
            AppCompatTextView tvPdiFiVideoRecordingValue = rootView.findViewById(id);
            if (tvPdiFiVideoRecordingValue == null) {
                break missingId;
            }

            id = R.id.tv_pid_fi_ad_application_id;
            AppCompatTextView tvPidFiAdApplicationId = rootView.findViewById(id);
            if (tvPidFiAdApplicationId == null) {
                break missingId;
            }

            // Last required lookup; if this succeeds, every reference the constructor needs has
            // been found.
            id = R.id.tv_pid_fi_ad_certificate_validity;
            AppCompatTextView tvPidFiAdCertificateValidity = rootView.findViewById(id);
            if (tvPidFiAdCertificateValidity == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast throws ClassCastException if the
            // root is any class other than RelativeLayout.
            return new ActivityPaperlessDscIssuanceForeignIndividualBinding((RelativeLayout) rootView,
                    btnKycFormProceed, cvPdiFiApplicantInfo, cvPdiFiCertificateInfo, cvPdiFiEsignInfo,
                    cvPdiFiUploadDocuments, cvPdiFiVideoRecording, cvPidFiApplicationDetails,
                    ivPdiFiApplicantInfoStatus, ivPdiFiAuthNEsignStatus, ivPdiFiCertificateInfoStatus,
                    ivPdiFiUploadDocStatus, nsvPaperlessDscForeignInd, binding_toolbarPaperlessDscForeignInd,
                    tvPdiFiApplicantInfoValue, tvPdiFiAuthNEsignValue, tvPdiFiCertificateInfoValue,
                    tvPdiFiUploadDocumentsValue, tvPdiFiVideoRecordingStatus, tvPdiFiVideoRecordingValue,
                    tvPidFiAdApplicationId, tvPidFiAdCertificateValidity);
        }
        // Turns the numeric ID into its full resource name. For example, if the applicant-info
        // card is absent, id equals R.id.cv_pdi_fi_applicant_info and the name has the form
        // package:id/cv_pdi_fi_applicant_info.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with NullPointerException, so a layout that drops a required view is
        // caught at once rather than later, when the field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
