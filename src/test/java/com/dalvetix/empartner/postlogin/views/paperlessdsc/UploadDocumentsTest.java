/*
 * Robolectric tests of the applicant document upload screen, reached from the individual issuance
 * hub that IssuanceSteps.panApplication prepares. Helpers open the screen from the hub's started
 * intent and read list rows. Other helpers tap options on the upload-type sheet and return the
 * intent the screen started for a result. They also run the crop activity on the screen's crop
 * request and feed its result back, and they write real JPEG and PDF files into the cache
 * directory for the pickers to return. Results from the gallery, file picker, camera, crop and
 * document-type screens are all delivered with receiveResult, because Robolectric only records the
 * started intents.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.DocumentTypeSelection;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import stubserver.BackendServer;

/** Uploading an applicant's photo and documents: gallery, camera, crop, document type, multipart upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
    }

    /**
     * DocumentTypeSelection's menu reads the global searchables, which a phone's search service
     * lists; Robolectric's search manager has no service behind it and answers null. This gives it
     * one listing none.
     */
    private static DocumentTypeSelection typeSelection(Intent intent) throws Exception {
        // The controller only runs create() at this point, so the search manager's service can be
        // replaced before the later lifecycle steps build the menu.
        ActivityController<DocumentTypeSelection> controller = Robolectric.buildActivity(DocumentTypeSelection.class, intent).create();
        // ISearchManager is a hidden platform interface, so it is loaded by name.
        Class<?> service = Class.forName("android.app.ISearchManager");
        // The proxy answers getSearchablesInGlobalSearch with an empty list and returns null for
        // every other method.
        Object none = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getName().equals("getSearchablesInGlobalSearch") ? new ArrayList<>() : null);
        // mService is the private field that holds the service behind the search manager, so it is
        // set by reflection.
        ReflectionHelpers.setField(controller.get().getSystemService(SearchManager.class), "mService", none);
        // postCreate gets null because there is no saved state to restore.
        return controller.start().postCreate(null).resume().visible().get();
    }

    private UploadDocuments open(ActivityController<PaperlessDSCIssuanceIndividual> hub) {
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_upload_documents));
        UploadDocuments screen = Robolectric.buildActivity(UploadDocuments.class, ApplicantInformationTest.next(app, UploadDocuments.class)).setup().get();
        // Row 1 exists only once the document list has loaded and been laid out, so the wait
        // checks for the second row.
        Screens.idleUntil(() -> row(screen, 1) != null);
        return screen;
    }

    private static TextView row(UploadDocuments screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_upload_docs);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null when no holder is bound at that position, for instance before the list has
        // loaded.
        return holder == null ? null : holder.itemView.findViewById(R.id.tv_ud_item_file_name);
    }

    private static String fileName(UploadDocuments screen, int position) {
        TextView name = row(screen, position);
        // A missing or hidden file name reads as an empty string, so callers can compare it
        // without null checks.
        return name == null || !name.isShown() ? "" : name.getText().toString();
    }

    /** Taps a choice of the upload-type sheet; the picker or camera intent the screen started. */
    private static ShadowActivity.IntentForResult choose(UploadDocuments screen, int choice) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.press(sheet.findViewById(choice));
        // Returns null if the chosen option started nothing for a result.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Runs the crop stand-in on the crop request the screen started and hands its result back. */
    private static void crop(UploadDocuments screen) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The crop activity is built from the screen's own request intent. Its result code and
        // result intent are read once setup is done.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private File image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // The bitmap is 400 by 500 pixels in a single colour, compressed as JPEG at quality 90,
        // which gives real image bytes for the picker and crop to decode.
        Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File pdf(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        // close() finishes the PDF, so the file is complete before a picker returns it.
        document.open();
        document.add(new Paragraph("Permanent Account Number"));
        document.close();
        return file;
    }

    /** Photo from the gallery, cropped; the PAN copy as a PDF from the files. */
    private void addPhotoAndPanCopy(UploadDocuments screen) throws Exception {
        Screens.press(screen.findViewById(R.id.tv_ud_add_or_edit_photo));
        ShadowActivity.IntentForResult gallery = choose(screen, R.id.tv_cut_bs_upload_photo);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.getAction());
        // The gallery result carries a file Uri as its data, as a document picker would. Accepting
        // it makes the screen start a crop request, which the next line serves.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("face.jpg"))));
        crop(screen);

        // The file name view's parent is the row container. Its actions frame opens the
        // upload-type sheet for that row.
        Screens.press(((android.view.View) row(screen, 0).getParent()).findViewById(R.id.fl_ud_item_actions));
        ShadowActivity.IntentForResult files = choose(screen, R.id.tv_cut_bs_upload_document);
        shadowOf(screen).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf("pan_copy.pdf"))));
        // The PDF is not cropped, so the test only waits until row 0 shows its name.
        Screens.idleUntil(() -> "pan_copy.pdf".equals(fileName(screen, 0)));
    }

    @Test
    public void photoPanCopyAndPhotographedAddressProofAreUploaded() throws Exception {
        ActivityController<PaperlessDSCIssuanceIndividual> hub = IssuanceSteps.panApplication(server, "EGHPR3344K", "RAVI GUPTA", "ravi@mail.example", "ravig88");
        String id = emPartner.generatedApplicationID;
        UploadDocuments screen = open(hub);
        // Row 1 is the address proof, which must have a document type before a file is attached.
        assertEquals("Address Proof", ((TextView) ((android.view.View) row(screen, 1).getParent()).findViewById(R.id.tv_ud_item_name)).getText().toString());
        addPhotoAndPanCopy(screen);

        // the address proof needs a type first, then a photo of it from the camera
        Screens.press(((android.view.View) row(screen, 1).getParent()).findViewById(R.id.fl_ud_item_actions));
        // For this row, pressing the actions frame starts the type selection for a result, instead
        // of opening the sheet.
        ShadowActivity.IntentForResult typeRequest = shadowOf(screen).getNextStartedActivityForResult();
        DocumentTypeSelection types = typeSelection(typeRequest.intent);
        RecyclerView typeList = types.findViewById(R.id.rv_pd_document_types);
        Screens.idleUntil(() -> typeList.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first of the three types finishes the selection screen. Its result is then
        // handed back to the upload screen.
        assertEquals(3, typeList.getAdapter().getItemCount());
        Screens.press(typeList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(types.isFinishing());
        shadowOf(screen).receiveResult(typeRequest.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        ShadowActivity.IntentForResult camera = choose(screen, R.id.tv_cut_bs_capture_a_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // EXTRA_OUTPUT holds the content Uri where the camera must write its photo.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", shot.getScheme());
        // the camera app writes its photo where the FileProvider Uri points (file_paths: external_files)
        File photo = new File(app.getExternalFilesDir(null), shot.getPath().replaceFirst("^/external_files/", ""));
        java.nio.file.Files.copy(image("shot.jpg").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The camera returns no data intent, because the photo is read from EXTRA_OUTPUT. The
        // screen then starts the crop, as it does for the gallery.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(screen);
        Screens.idleUntil(() -> fileName(screen, 1).endsWith(".jpg"));

        Screens.press(screen.findViewById(R.id.btn_upload_docs));
        // The screen finishes only after the upload has succeeded, so the toast and the flag can
        // be checked after this wait.
        Screens.idleUntil(screen::isFinishing);
        assertEquals(app.getString(R.string.msg_doc_uploaded_successfully), Screens.toastText());
        assertEquals(1, emPartner.isDocumentUploadCompleted);
        String held = server.application(id);
        // The server's record shows the PAN copy with an empty document type ID, the address proof
        // with type ID "2", and a PDF format entry.
        assertTrue(held, held.contains("\"documents uploaded\"") && held.contains("\"PAN Copy\":{\"documentTypeID\":\"\"")
                && held.contains("\"Address Proof\":{\"documentTypeID\":\"2\"") && held.contains("\"format\":\"PDF\""));
        // Resuming the hub makes it read the upload flag again, so a second press is refused with
        // a toast instead of opening the screen.
        hub.resume();
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_upload_documents));
        assertEquals(app.getString(R.string.msg_documents_already_uploaded_for_this_application), Screens.toastText());
    }

    @Test
    public void missingFilesServerRefusalAndNoNetworkAreShown() throws Exception {
        ActivityController<PaperlessDSCIssuanceIndividual> hub = IssuanceSteps.panApplication(server, "FJKPS5566L", "SITA PILLAI", "sita@mail.example", "sitap77");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is saved so that it can be restored after the offline check.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no network, the screen shows its error message as soon as it is created, without
        // calling the backend.
        UploadDocuments offline = Robolectric.buildActivity(UploadDocuments.class).setup().get();
        assertTrue(offline.findViewById(R.id.tv_ud_error_msg).isShown());
        assertEquals(app.getString(R.string.msg_no_internet), ((TextView) offline.findViewById(R.id.tv_ud_error_msg)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // A failing document details call shows the server's message and hides the upload button,
        // so nothing can be uploaded.
        server.failNext("v1_0/doGetDocumentDetails", "EMP-500", "Document store unavailable");
        UploadDocuments refused = Robolectric.buildActivity(UploadDocuments.class).setup().get();
        TextView error = refused.findViewById(R.id.tv_ud_error_msg);
        Screens.idleUntil(error::isShown);
        assertEquals("Document store unavailable", error.getText().toString());
        assertFalse(refused.findViewById(R.id.btn_upload_docs).isShown());

        UploadDocuments screen = open(hub);
        // Validation checks the photo first. Once the photo and PAN copy are present, it reports
        // the first missing document, named after the prefix.
        Screens.press(screen.findViewById(R.id.btn_upload_docs));
        assertEquals(app.getString(R.string.msg_upload_photo), Screens.toastText());
        addPhotoAndPanCopy(screen);
        Screens.press(screen.findViewById(R.id.btn_upload_docs));
        assertEquals(app.getString(R.string.prefix_upload_the) + "Address Proof", Screens.toastText());
        assertFalse(screen.isFinishing());
        // The refused upload leaves the server record without the uploaded status.
        assertFalse(server.application(emPartner.generatedApplicationID).contains("documents uploaded"));
    }
}
