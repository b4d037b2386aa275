/*
 * Fetches from a server the list of documents the user must upload again, lets the user attach a
 * profile photo and one file per listed document, then sends them all in one multipart upload.
 * onCreate sets up the views and calls doGetDocumentList; tapping a list item (proceedOnClick) may
 * first go through a document-type selection screen, then opens a bottom sheet that starts either
 * the system file picker or the camera. Results come back through onActivityResult: picked PDFs
 * are copied straight into the external cache, while images go through a crop screen and
 * handleCropResult. Each stored file adds a part name and local path to mHashMapDocs and writes
 * the file name onto the list item, which the upload button checks before doCallUploadDocs runs.
 * The fields uploadFileType, isCaptured, selectedItemPosition and the temp* fields carry state
 * from the launch of a child screen to the handling of its result, so they must be set before each
 * launch.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.DocumentTypeSelection;
import com.dalvetix.empartner.utils.CircleImageView;
import com.dalvetix.empartner.utils.FileUtils;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.DocumentListAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.request.GetDocumentDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.request.InfoGetDocumentDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.response.GetDocumentDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.response.RejectedDocsItemDocumentDetails;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.documentupload.UploadDocumentResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.itextpdf.text.pdf.PdfReader;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's listener so that taps on a list item arrive in proceedOnClick with the
 * item's position.
 */
public class UploadDocuments extends AppCompatActivity implements DocumentListAdapter.UploadDocsAdapterListener {

    /**
     * Request codes that onActivityResult uses to route results. They must stay distinct from each
     * other and from UCrop.REQUEST_CROP, because the dispatch there compares them in a fixed
     * order.
     */
    public static final int PICKFILE_REQUEST_CODE = 1;
    public static final int START_CAMERA_REQUEST_CODE = 2;
    public static final int DOC_TYPE_REQUEST_CODE = 3;
    public AppCompatTextView tvToolbarTitle;
    private ProgressDialog pdUploadDocs;
    private ContentLoadingProgressBar pbUploadDocs;
    private LinearLayoutCompat llUdErrorMsg;
    private AppCompatTextView tvUdErrorMsg;
    private Button btnUdRetry;
    private NestedScrollView nsvUploadDocumentsMain;
    private CircleImageView civUdUserPhoto;
    private RecyclerView rvUploadDocs;
    private DocumentListAdapter documentListAdapter;
    /**
     * Static, so it is shared by every instance of this screen. doGetDocumentList clears it before
     * each fetch, and a successful fetch replaces it with the list from the response.
     */
    public static ArrayList<RejectedDocsItemDocumentDetails> docDetails;
    // Document ID -> upload part name and file path
    private final Map<String, DocumentData> mHashMapDocs = new HashMap<>();
    /**
     * True when the camera was chosen and false when the picker was chosen. openFileExplorer reads
     * it to choose MIME types, and the document branch of onActivityResult reads it to choose
     * between cropping the file and copying it as a PDF.
     */
    private boolean isCaptured = false;
    /**
     * Absolute path of the empty file handed to the camera app. It is read back when the camera
     * result arrives so that the crop screen can open that file.
     */
    private String selectedImagePath = "";
    /**
     * uploadFileType is "Photo" for the profile photo and "" for list documents. The temp* values
     * hold the chosen document type and file name for the pending pick and are reset to "" once
     * the file is stored.
     */
    private String uploadFileType, tempDocTypeName, tempDocTypeID, tempFileName;
    /**
     * Path of the compressed, cropped profile photo. Upload is refused while it is empty, and it
     * is sent as the "photo" part.
     */
    private String sendImagePath = "";
    /**
     * Index of the tapped list item. It must be set before a picker or camera launch, because the
     * result handlers write into the item at this index.
     */
    private int selectedItemPosition;
    /**
     * Holds the same list object as docDetails once a fetch succeeds, so file names set through it
     * are visible in the shared list too.
     */
    private ArrayList<RejectedDocsItemDocumentDetails> selectedFilesDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup shows the error screen with a retry button instead of
        // crashing the screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_documents);
        try {
            Toolbar toolbarIndividualUploadDocs = findViewById(R.id.toolbar_pdi_individual_upload_docs);
            setSupportActionBar(toolbarIndividualUploadDocs);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_document_upload));
            }

            // Used only during the upload. It is shown before doCallUploadDocs and dismissed on
            // every path out of that call.
            pdUploadDocs = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            pbUploadDocs = findViewById(R.id.pb_upload_documents);
            llUdErrorMsg = findViewById(R.id.ll_ud_error_msg);
            tvUdErrorMsg = findViewById(R.id.tv_ud_error_msg);
            btnUdRetry = findViewById(R.id.btn_ud_retry);
            // Retry checks connectivity again before fetching, so going offline keeps the user on
            // the error screen with the no-internet message.
            btnUdRetry.setOnClickListener(view -> {
                if (NetworkUtil.isOnline(this)) {
                    toggleUI(1, false, "");
                    doGetDocumentList();
                } else
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            });
            nsvUploadDocumentsMain = findViewById(R.id.nsv_upload_documents_main);
            civUdUserPhoto = findViewById(R.id.civ_ud_user_photo);
            AppCompatTextView tvUdAddOrEditPhoto = findViewById(R.id.tv_ud_add_or_edit_photo);
            rvUploadDocs = findViewById(R.id.rv_upload_docs);
            @SuppressLint("UseCompatLoadingForDrawables") Button btnUploadDocs = findViewById(R.id.btn_upload_docs);
            // Shows the documents in a two-column vertical grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
            rvUploadDocs.setLayoutManager(gridLayoutManager);
            rvUploadDocs.setItemAnimator(new DefaultItemAnimator());

            // "Photo" mode makes the bottom sheet offer gallery, camera and selfie options for the
            // profile photo.
            tvUdAddOrEditPhoto.setOnClickListener(view -> openSettingsScreen("Photo"));

            // Checks run in this order: a photo exists, every listed item has a file name, the
            // total size is within 10 MB, and the device is online. Any failure shows a toast and
            // sends nothing.
            btnUploadDocs.setOnClickListener(view -> {
                if (sendImagePath != null && !sendImagePath.isEmpty()) {
                    // Stops at the first item without a file name and names that document in the
                    // toast.
                    for (RejectedDocsItemDocumentDetails rejectedDocsItemDocumentDetails : selectedFilesDetailsList) {
                        if (rejectedDocsItemDocumentDetails.getFileName() == null || rejectedDocsItemDocumentDetails.getFileName().isEmpty()) {
                            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.prefix_upload_the) + rejectedDocsItemDocumentDetails.getDocumentName());
                            return;
                        }
                    }
                    // The size check covers the photo first and then every stored document file,
                    // the same set of files that doCallUploadDocs sends.
                    List<String> paths = new ArrayList<>();
                    paths.add(sendImagePath);

                    for (Map.Entry<String, DocumentData> entry : this.mHashMapDocs.entrySet()) {
                        paths.add(entry.getValue().filePath);
                    }

                    // Sizes are those of the local cache copies. For documents picked as images,
                    // this is the size of the cropped copy.
                    if (!validateDocSize(paths)) {
                        Helper.showDarkToastMsg(UploadDocuments.this, "Consolidated size of above uploaded files, should not exceed the maximum size of 10 MB.");
                        return;
                    }

                    if (NetworkUtil.isOnline(this)) {
                        pdUploadDocs.show();
                        pdUploadDocs.setContentView(R.layout.item_progress_dialog);
                        // Not cancelable, so the user cannot dismiss it while the request is in
                        // flight. Only the callbacks close it.
                        pdUploadDocs.setCancelable(false);
                        doCallUploadDocs();
                    } else
                        Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_connect_to_internet));
                } else
                    Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_upload_photo));
            });

            // Initial load: shows the progress bar while fetching, or the error screen with retry
            // when offline.
            if (NetworkUtil.isOnline(this)) {
                toggleUI(1, false, "");
                doGetDocumentList();
            } else
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));

        } catch (Exception ex) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Builds a request from values decrypted out of preferences, then queues it asynchronously. On
     * success it fills the grid and shows the main screen; on every other outcome it shows the
     * error screen with a retry button.
     */
    public void doGetDocumentList() {
        try {
            if (docDetails != null)
                docDetails.clear();

            // Request
            InfoGetDocumentDetailsRequest infoGetDocumentDetailsRequest = new InfoGetDocumentDetailsRequest(
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__DSCID__")),
                    "",
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__DPID__")));

            // Wraps the common post-login meta block and the document info into one request body.
            GetDocumentDetailsRequest getDocumentDetailsRequest = new GetDocumentDetailsRequest(Helper.getMetaPostLoginRequest(UploadDocuments.this), infoGetDocumentDetailsRequest);
            // The client is built from the serialized request and the stored API URL. If it
            // returns null, requireNonNull throws and the outer catch shows the error screen.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getDocumentDetailsRequest), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__APIURL__"));
            Objects.requireNonNull(retrofit)
                    .create(ApiPostLogin.class)
                    .doGetDocumentDetails(getDocumentDetailsRequest)
                    .enqueue(new Callback<GetDocumentDetailsResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<GetDocumentDetailsResponse> call, @NonNull Response<GetDocumentDetailsResponse> response) {
                            try {
                                if (response.body() != null) {
                                    // A status of "1" means success; any other status shows the
                                    // server's own error message.
                                    if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                        // The cast assumes the response list is an ArrayList. Any
                                        // other List type throws ClassCastException, which the
                                        // catch below turns into the generic error screen.
                                        docDetails = (ArrayList<RejectedDocsItemDocumentDetails>) response.body().getRejectedDocs();
                                        selectedFilesDetailsList = docDetails;
                                        // A new adapter is created on each successful fetch, so a
                                        // retry does not add duplicate rows.
                                        documentListAdapter = new DocumentListAdapter(UploadDocuments.this, UploadDocuments.this);
                                        documentListAdapter.addAll(selectedFilesDetailsList);
                                        rvUploadDocs.setAdapter(documentListAdapter);
                                        toggleUI(2, false, "");

                                    } else {
                                        toggleUI(3, true, response.body().getMeta().getErrorMessage());
                                    }
                                } else
                                    toggleUI(3, true, getResources().getString(R.string.em_msg_server_unavailable));
                            } catch (Exception ex) {
                                toggleUI(3, true, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<GetDocumentDetailsResponse> call, @NonNull Throwable t) {
                            try {
                                // Connectivity failures get a connect-to-internet message, and all
                                // other failures are treated as the server being unavailable.
                                if (t instanceof NoConnectivityException) {
                                    toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
                                } else {
                                    toggleUI(3, true, getResources().getString(R.string.em_msg_server_unavailable));
                                }
                            } catch (Exception e) {
                                toggleUI(3, true, getResources().getString(R.string.msg_exception));
                            }
                        }
                    });
        } catch (Exception e) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Adds up the byte lengths of all the files and allows a total of at most 10 * 1024 * 1024 =
     * 10,485,760 bytes. For example, a 4 MB photo plus two 3 MB PDFs totals exactly 10 MB and
     * passes. File.length returns 0 for a path that does not exist, so such a file adds nothing.
     */
    private boolean validateDocSize(List<String> paths) {
        long totalFileSize = 0;
        for (String filePath : paths) {
            totalFileSize += new File(filePath).length();
        }
        return totalFileSize <= (10 * 1024 * 1024);
    }

    /**
     * Sends the photo as the "photo" part and each stored document under its own part name, plus
     * form fields for version, timestamps, token, caller identity and IDs. Document parts follow
     * HashMap iteration order, not list order.
     */
    private void doCallUploadDocs() {
        try {
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(prepareFilePart("photo", sendImagePath));
            for (Map.Entry<String, DocumentData> entry : this.mHashMapDocs.entrySet()) {
                DocumentData documentData = entry.getValue();
                parts.add(prepareFilePart(documentData.partName, documentData.filePath));
            }

            // Two timestamp strings are taken once and reused both in their own fields and in the
            // access-key hash, so the hash and the fields match.
            String currentTime = Helper.getCurrentDateTimeISOFormat();
            String currentTimeForTxn = Helper.getCurrentDateTimeISOFormatForTxn();

            String clientAppCode = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__CLIENTAPPCODE__"));
            String clientAccessKey = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__CLIENTACCESSKEY__"));

            RequestBody versionRequestBody = RequestBody.create("1.0", MultipartBody.FORM);
            RequestBody tmRequestBody = RequestBody.create(currentTime, MultipartBody.FORM);
            RequestBody txnRequestBody = RequestBody.create(currentTimeForTxn, MultipartBody.FORM);
            RequestBody accessTokenRequestBody = RequestBody.create(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__ACCESSTOKEN__")), MultipartBody.FORM);
            RequestBody callerAppRequestBody = RequestBody.create(clientAppCode, MultipartBody.FORM);
            // A null access key throws here, before hashing. The outer catch then dismisses the
            // progress dialog and shows the server-unavailable toast.
            Objects.requireNonNull(clientAccessKey);
            // The caller access key sent is the SHA-256 of the stored key concatenated with the
            // same tm and txn strings sent in this request.
            RequestBody callerAccessKeyRequestBody = RequestBody.create(Helper.sha256hash(clientAccessKey + currentTime + currentTimeForTxn), MultipartBody.FORM);
            RequestBody dpIDRequestBody = RequestBody.create(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__DPID__")), MultipartBody.FORM);
            RequestBody dscIDRequestBody = RequestBody.create(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(UploadDocuments.this, "__DSCID__")), MultipartBody.FORM);

            // Uses a different client factory from the list fetch. A null client makes the create
            // call below throw, which the outer catch handles.
            Retrofit retrofit = ApiClient.getClient(UploadDocuments.this, PrefUtils.getDataFromPrefs(UploadDocuments.this, "__APIURL__"));
            assert retrofit != null;
            // Arguments are positional, so their order must match the parameter order of
            // doCallUploadDocsAPI. The DSC ID is passed before the DP ID.
            retrofit.create(ApiPostLogin.class)
                    .doCallUploadDocsAPI(versionRequestBody,
                            tmRequestBody,
                            txnRequestBody,
                            accessTokenRequestBody,
                            callerAppRequestBody,
                            callerAccessKeyRequestBody,
                            dscIDRequestBody,
                            dpIDRequestBody,
                            parts)
                    .enqueue(new Callback<UploadDocumentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<UploadDocumentResponse> call, @NonNull Response<UploadDocumentResponse> response) {
                            try {
                                // Dismissed first so that the dialog closes whatever the outcome.
                                pdUploadDocs.dismiss();
                                if (response.body() != null) {
                                    if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                        // On success, sets the app-wide upload-completed flag to 1
                                        // and closes this screen.
                                        emPartner.isDocumentUploadCompleted = 1;
                                        Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_doc_uploaded_successfully));
                                        finish();
                                    } else
                                        Helper.showDarkToastMsg(UploadDocuments.this, response.body().getMeta().getErrorMessage());
                                } else
                                    Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception_or_error));
                            } catch (Exception e) {
                                pdUploadDocs.dismiss();
                                Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<UploadDocumentResponse> call, @NonNull Throwable t) {
                            try {
                                pdUploadDocs.dismiss();
                                // On failure the screen stays open and mHashMapDocs is kept, so
                                // the user can press upload again without picking the files again.
                                if (t instanceof NoConnectivityException) {
                                    Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_connect_to_internet));
                                } else Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.em_msg_server_unavailable));
                            } catch (Exception ex) {
                                pdUploadDocs.dismiss();
                                Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
                            }
                        }
                    });
        } catch (Exception ex) {
            pdUploadDocs.dismiss();
            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.em_msg_server_unavailable));
        }
    }

    /**
     * Records the upload mode and shows a full-width bottom sheet with options that depend on it.
     * Photo mode offers gallery, camera and selfie; document mode offers camera and file upload.
     * Each option sets isCaptured before launching, because the result handling depends on it, and
     * then closes the sheet.
     */
    private void openSettingsScreen(final String uploadFileType) {
        this.uploadFileType = uploadFileType;
        View viewBottomSheet = getLayoutInflater().inflate(R.layout.fragment_dialog_choose_upload_type, null);
        TextView tvCutBsUploadPhoto = viewBottomSheet.findViewById(R.id.tv_cut_bs_upload_photo);
        TextView tvCutBsCaptureAPhoto = viewBottomSheet.findViewById(R.id.tv_cut_bs_capture_a_photo);
        TextView tvCutBsUploadDocument = viewBottomSheet.findViewById(R.id.tv_cut_bs_upload_document);
        TextView tvCutBsTakeASelfie = viewBottomSheet.findViewById(R.id.tv_cut_bs_take_a_selfie);

        // The capture option is relabelled for each mode; the upload-document label is set only in
        // document mode, where that option is visible.
        if (uploadFileType.equalsIgnoreCase("Photo")) {
            tvCutBsUploadPhoto.setVisibility(View.VISIBLE);
            tvCutBsCaptureAPhoto.setVisibility(View.VISIBLE);
            tvCutBsUploadDocument.setVisibility(View.GONE);
            tvCutBsTakeASelfie.setVisibility(View.VISIBLE);

            tvCutBsCaptureAPhoto.setText(getResources().getString(R.string.title_capture_photo));
        } else {
            tvCutBsUploadPhoto.setVisibility(View.GONE);
            tvCutBsCaptureAPhoto.setVisibility(View.VISIBLE);
            tvCutBsUploadDocument.setVisibility(View.VISIBLE);
            tvCutBsTakeASelfie.setVisibility(View.GONE);

            tvCutBsCaptureAPhoto.setText(getResources().getString(R.string.title_capture_doc));
            tvCutBsUploadDocument.setText(getResources().getString(R.string.title_upload_doc));
        }

        Dialog dialogChooseUploadType = new Dialog(UploadDocuments.this, R.style.dalveTixBottomSheetDialogTheme);
        dialogChooseUploadType.setContentView(viewBottomSheet);
        dialogChooseUploadType.setCancelable(true);
        // Makes the sheet span the full width, take only the height it needs, and sit at the
        // bottom of the screen.
        Objects.requireNonNull(dialogChooseUploadType.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogChooseUploadType.getWindow().setGravity(Gravity.BOTTOM);
        dialogChooseUploadType.show();

        tvCutBsUploadPhoto.setOnClickListener(view -> {
            isCaptured = false;
            openFileExplorer(uploadFileType);
            dialogChooseUploadType.dismiss();
        });

        tvCutBsCaptureAPhoto.setOnClickListener(view -> {
            isCaptured = true;
            openCameraIntent(false);
            dialogChooseUploadType.dismiss();
        });

        tvCutBsUploadDocument.setOnClickListener(view -> {
            isCaptured = false;
            openFileExplorer(uploadFileType);
            dialogChooseUploadType.dismiss();
        });

        tvCutBsTakeASelfie.setOnClickListener(view -> {
            isCaptured = true;
            openCameraIntent(true);
            dialogChooseUploadType.dismiss();
        });
    }

    /**
     * Opens the system document picker, which returns a content URI under PICKFILE_REQUEST_CODE.
     * Photo mode allows images only; document mode allows PDFs unless isCaptured is true, and
     * every caller shown sets it to false first.
     */
    private void openFileExplorer(String uploadFileType) {
        this.uploadFileType = uploadFileType;
        String[] mimeTypes;
        if (uploadFileType.equalsIgnoreCase("Photo"))
            mimeTypes = new String[]{"image/*"};
        else
            mimeTypes = isCaptured ? new String[]{"image/*"} : new String[]{"application/pdf"};

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, PICKFILE_REQUEST_CODE);
    }

    /**
     * Creates the target file before launching the camera and saves its path in selectedImagePath,
     * because the camera app writes into it through the FileProvider URI. The authority, package
     * name plus ".fileprovider", must match the provider the app declares.
     */
    private void openCameraIntent(boolean isSelfieRequired) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = Helper.createImageFile(this);
            selectedImagePath = photoFile.getAbsolutePath();
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);

            if (isSelfieRequired) {
                // These three extras ask for the front camera. They are not part of the standard
                // capture contract, so whether the front camera opens depends on the camera app.
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, START_CAMERA_REQUEST_CODE);
        } catch (IOException ex) {
            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Routes each result by request code: camera result to crop, crop success or error to their
     * handlers, file pick to crop or PDF copy, and document-type result to the bottom sheet. Any
     * exception thrown along the way ends in a generic error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // If the camera is cancelled, nothing happens and the empty target file stays in
            // place.
            if (requestCode == START_CAMERA_REQUEST_CODE) {
                if (resultCode == RESULT_OK)
                    startCropActivity(Uri.fromFile(new File(selectedImagePath)));
            } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                handleCropResult(data);
            } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
                handleCropError(data);
            } else if (requestCode == PICKFILE_REQUEST_CODE) {

                // A cancelled picker usually returns no intent, which shows the no-file-selected
                // toast. An intent without a URI is ignored silently.
                if (data == null) {
                    //no data present
                    Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_no_file_selected));
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                if (uploadFileType.equalsIgnoreCase("Photo")) {
                    startCropActivity(Uri.parse(data.getData().toString()));
                } else {

                    // The display name is read before copying, and it becomes the file name shown
                    // on the list item.
                    tempFileName = Helper.getSelectedFileName(data.getData(), UploadDocuments.this);

                    if (isCaptured) {
                        startCropActivity(Uri.parse(data.getData().toString()));
                    } else {
                        InputStream is = null;
                        BufferedOutputStream outputStream = null;
                        try {
                            byte[] imageFileData = null;
                            is = this.getContentResolver().openInputStream(data.getData());
                            if (is != null) {
                                imageFileData = Helper.getBytes(is);
                                // Parsing fails with an IOException for password-protected PDFs
                                new PdfReader(imageFileData);
                            }
                            // The copy goes into the app's external cache directory, which is
                            // created if it is missing.
                            File rootPath = getExternalCacheDir();

                            if (rootPath != null && !rootPath.exists()) {
                                rootPath.mkdir();
                            }

                            // The temp-file prefix is the display name with ".pdf" removed.
                            // createTempFile needs a prefix of at least three characters, so a
                            // file named "ab.pdf" throws IllegalArgumentException, and the outer
                            // catch shows the generic error toast.
                            File newFile = File.createTempFile(FileUtils.getFileName(this, data.getData()).replace(".pdf", ""), ".pdf", rootPath);
                            outputStream = new BufferedOutputStream(new FileOutputStream(newFile.getAbsolutePath()));
                            outputStream.write(imageFileData);

                            // Streams are closed explicitly here and again in finally; closing an
                            // already closed stream there has no effect.
                            if (is != null)
                                is.close();

                            outputStream.flush();
                            outputStream.close();

                            String pdfSelectedFilePath = newFile.getAbsolutePath();

                            // The part name is the document ID with spaces removed, plus "_" and
                            // the type ID when a document type was chosen. For example, ID "PAN
                            // Card" with type "7" gives the map key "PANCard" and the part name
                            // "PANCard_7".
                            String documentID = (tempDocTypeID != null && !tempDocTypeID.equalsIgnoreCase("")) ? selectedFilesDetailsList.get(selectedItemPosition).getDocumentID().replaceAll(" ", "") + "_" + tempDocTypeID : selectedFilesDetailsList.get(selectedItemPosition).getDocumentID().replaceAll(" ", "");
                            String docID = selectedFilesDetailsList.get(selectedItemPosition).getDocumentID().replaceAll(" ", "");
                            this.mHashMapDocs.remove(docID);
                            this.mHashMapDocs.put(docID, new DocumentData(documentID, pdfSelectedFilePath));

                            // Setting the file name marks this item as done for the upload
                            // button's check.
                            selectedFilesDetailsList.get(selectedItemPosition).setFileName(tempFileName);
                            selectedFilesDetailsList.get(selectedItemPosition).setDocumentType(tempDocTypeName);
                            documentListAdapter.notifyDataSetChanged();
                            // Clearing the temp values keeps the next item from inheriting this
                            // item's document type.
                            tempDocTypeName = "";
                            tempDocTypeID = "";
                            tempFileName = "";
                        } catch (IOException e) {
                            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_password_protected_pdf_not_supported));
                        } finally {
                            closeQuietly(is);
                            closeQuietly(outputStream);
                        }
                    }
                }
            } else if (requestCode == DOC_TYPE_REQUEST_CODE) {
                // Both extras must be non-empty. The type is then stored and the bottom sheet
                // opens in document mode.
                if (data != null) {

                    if (!data.getStringExtra("docTypeName").equals("") && !data.getStringExtra("docTypeID").equals("")) {
                        tempDocTypeName = data.getStringExtra("docTypeName");
                        tempDocTypeID = data.getStringExtra("docTypeID");
                        openSettingsScreen("");
                    } else {
                        Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_select_doc_type));
                    }
                } else {
                    Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_select_doc_type));
                }
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Crops the source into a new JPEG in the external cache, named by timestamp to the second, so
     * two crops started in the same second target the same file. advancedConfig reads
     * uploadFileType, so it must be set before this runs.
     */
    private void startCropActivity(@NonNull Uri uri) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), imageFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        uCrop.start(UploadDocuments.this);
    }

    /**
     * In photo mode, the compressed crop becomes the profile photo and its preview. In document
     * mode, the crop output URI is copied into a fresh temp file and stored for the selected item,
     * the same way a picked PDF is. The compressed path is used only as a fallback source for the
     * file name.
     */
    private void handleCropResult(@NonNull Intent result) {

        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null) {
            try {
                String filePath = Helper.compressImage(this, resultUri.getPath()); // will compress and return the compressed image path


                if (uploadFileType.equalsIgnoreCase("Photo")) {
                    sendImagePath = filePath;
                    civUdUserPhoto.setImageBitmap(BitmapFactory.decodeFile(filePath));
                } else {
                    // A name cannot be read from a captured image's URI, so the compressed file's
                    // name is used instead.
                    tempFileName = Helper.getSelectedFileName(resultUri, UploadDocuments.this);

                    if (tempFileName.equalsIgnoreCase("")) //while capture the file name will not available so generating
                        tempFileName = filePath.substring(filePath.lastIndexOf("/") + 1);

                    if (resultUri == null) {
                        return;
                    }
                    OutputStream outStream = null;
                    try {
                        InputStream is = this.getContentResolver().openInputStream(resultUri);
                        File rootPath = getExternalCacheDir();

                        if (rootPath != null && !rootPath.exists()) {
                            rootPath.mkdir();
                        }

                        // The prefix runs up to the first dot and the suffix starts at the last
                        // dot, so "scan.page.jpg" gives "scan" and ".jpg". A name with no dot
                        // makes substring throw, which the outer catch turns into a generic error
                        // toast.
                        File newFile = File.createTempFile(tempFileName.substring(0, tempFileName.indexOf(".")), tempFileName.substring(tempFileName.lastIndexOf(".")), rootPath);
                        outStream = new FileOutputStream(newFile.getAbsolutePath()); //complete path with file name

                        // Copies the stream through a 1 KB buffer until read returns -1.
                        byte[] buff = new byte[1024];
                        int read;
                        if (is != null) {
                            while ((read = is.read(buff)) != -1) {
                                outStream.write(buff, 0, read);
                            }
                        }

                        if (is != null)
                            is.close();

                        outStream.flush();
                        outStream.close();

                        String pdfSelectedFilePath = newFile.getAbsolutePath();

                        // Uses the same part-name and map-key rules as the PDF branch in
                        // onActivityResult, so an image and a PDF for the same item replace each
                        // other.
                        String documentID = (tempDocTypeID != null && !tempDocTypeID.equalsIgnoreCase("")) ? selectedFilesDetailsList.get(selectedItemPosition).getDocumentID().replaceAll(" ", "") + "_" + tempDocTypeID : selectedFilesDetailsList.get(selectedItemPosition).getDocumentID().replaceAll(" ", "");
                        String docID = selectedFilesDetailsList.get(selectedItemPosition).getDocumentID().replaceAll(" ", "");
                        this.mHashMapDocs.remove(docID);
                        this.mHashMapDocs.put(docID, new DocumentData(documentID, pdfSelectedFilePath));

                        selectedFilesDetailsList.get(selectedItemPosition).setFileName(tempFileName);
                        selectedFilesDetailsList.get(selectedItemPosition).setDocumentType(tempDocTypeName);
                        documentListAdapter.notifyDataSetChanged();
                        tempDocTypeName = "";
                        tempDocTypeID = "";
                        tempFileName = "";
                    } catch (IOException e) {
                        Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
                    }
                }

            } catch (Exception e) {
                Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
            }
        } else {
            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    private void handleCropError(@NonNull Intent result) {
        // Shows the crop library's error message when there is one, and a generic message
        // otherwise.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Helper.showDarkToastMsg(UploadDocuments.this, cropError.getMessage());
        } else {
            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Basic crop settings; currently returns the builder unchanged.
     *
     * @param uCrop - ucrop builder instance
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {

        return uCrop;
    }

    /**
     * Sometimes you want to adjust more options, it's done via {@link com.yalantis.ucrop.UCrop.Options} class.
     *
     * @param uCrop - ucrop builder instance
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Output is always JPEG with app colours. Photo mode locks a 4:5 crop box and hides the
        // ratio controls, while document mode allows a free-form crop.
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarTitle(getResources().getString(R.string.title_crop_image));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorGrey));

        if (uploadFileType.equalsIgnoreCase("Photo")) {
            options.withAspectRatio(4, 5); // 4 : 5 aspect ratio for the photo
            options.setHideBottomControls(true); // to disable aspect ratios screen
            options.setFreeStyleCropEnabled(false); // to fix the crop box dimension (defined aspect ratio) and only allow to move the image.
        } else {
            options.setHideBottomControls(false);
            options.setFreeStyleCropEnabled(true);
        }

        return uCrop.withOptions(options);
    }

    /**
     * Any state other than 1 or 2 shows the error screen. Only the error state shows the message
     * text and sets whether the retry button is visible.
     */
    private void toggleUI(int state, boolean isRetryRequired, String errorMsg) { // 1: progress bar, 2: main screen, 3: error screen
        if (state == 1) {
            Helper.toggleVisibility(true, pbUploadDocs);
            Helper.toggleVisibility(false, llUdErrorMsg);
            Helper.toggleVisibility(false, nsvUploadDocumentsMain);
        } else if (state == 2) {
            Helper.toggleVisibility(false, pbUploadDocs);
            Helper.toggleVisibility(false, llUdErrorMsg);
            Helper.toggleVisibility(true, nsvUploadDocumentsMain);
        } else {
            Helper.toggleVisibility(false, pbUploadDocs);
            Helper.toggleVisibility(false, nsvUploadDocumentsMain);
            Helper.toggleVisibility(true, llUdErrorMsg);
            tvUdErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(isRetryRequired, btnUdRetry);
        }
    }

    /**
     * Checks a typed password by opening the PDF with it as the password bytes. A wrong password
     * shows a toast and opens a new dialog with nAttempt kept at 1, or set to 2 otherwise. A
     * correct password only closes the dialog; neither the file nor the password is stored.
     */
    private void showPasswordDialog(int nAttempt, Uri data) {
        try {
            @SuppressLint("InflateParams") final View genericDialog = LayoutInflater.from(UploadDocuments.this).inflate(R.layout.component_password, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UploadDocuments.this);
            alertDialogBuilder.setView(genericDialog);

            final TextInputEditText tie_pdf_password = genericDialog.findViewById(R.id.tie_pdf_password);

            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_submit), (dialog, id) -> {
                        try {
                            byte[] imageFileData = null;
                            InputStream is = getContentResolver().openInputStream(data);
                            if (is != null) {
                                imageFileData = Helper.getBytes(is);
                            }
                            new PdfReader(imageFileData, tie_pdf_password.getText().toString().trim().getBytes());

                        } catch (IOException e) {

                            // Matches the parser's exception message text to tell a wrong password
                            // apart from other read errors. Other errors return without any toast.
                            if (e.getMessage().equalsIgnoreCase("Bad user password")) {
                                Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_enter_valid_password));

                                if (nAttempt == 1)
                                    showPasswordDialog(1, data);
                                else
                                    showPasswordDialog(2, data);
                            }
                            return;
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(getResources().getString(R.string.title_cancel), (dialog, id) -> dialog.dismiss());

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        } catch (Exception ex) {
            Helper.showDarkToastMsg(UploadDocuments.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Closes the resource if it is non-null and ignores failures, so cleanup in finally cannot
     * replace an earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sends the whole file as the part body, using the local file name as the file name. For cache
     * copies this is the random temp name from createTempFile, not the user's original name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(file,
                        MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow closes the screen the same way the back button does.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closing the screen drops all picked files and the photo without asking; nothing is
        // uploaded.
        finish();
    }

    /**
     * A tap outside a focused TextInputEditText hides the keyboard and clears that field's focus.
     * The event is always passed on afterwards, so normal touch handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void proceedOnClick(View v, int position) {
        // Stores the position before any launch, because the result handlers use it to find the
        // item. Items whose isDocumentTypeRequired is "1" go to the type selection screen first;
        // all others open the bottom sheet directly, with temp type values that are empty or null.
        selectedItemPosition = position;
        String isDocTypeRequired = documentListAdapter.getDocDetailsList().get(position).getIsDocumentTypeRequired();
        if (isDocTypeRequired.equalsIgnoreCase("1")) {
            Intent intent = new Intent(this, DocumentTypeSelection.class);
            intent.putExtra("documentType", "2");
            startActivityForResult(intent, DOC_TYPE_REQUEST_CODE);
        } else {
            openSettingsScreen("");
        }
    }

    /**
     * Pairs the multipart part name with the local path of the file to upload for one list item.
     */
    private static class DocumentData {
        public String partName;
        public String filePath;

        public DocumentData(String partName, String filePath) {
            this.partName = partName;
            this.filePath = filePath;
        }
    }
}
