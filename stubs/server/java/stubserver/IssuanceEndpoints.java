// Stand-in for the app's backend (the maker's server can't be had): issuing a certificate on an
// application that ApplicationEndpoints created. The documents its applicant's KYC type asks for
// (data.json "requiredDocuments", the types allowed per docType in "documentTypeGroups"), their
// multipart upload with the photo; what each step keeps goes into the application's "issuance"
// record and its steps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

class IssuanceEndpoints {

    private static final int MAX_UPLOAD_BYTES = 10 * 1024 * 1024;

    private final State state;

    private IssuanceEndpoints(BackendServer server) {
        this.state = server.state;
    }

    static void register(BackendServer server) {
        IssuanceEndpoints e = new IssuanceEndpoints(server);
        server.route("v1_0/doGetDocumentDetails", true, e::documentDetails);
        server.route("v1_0/doGetDocumentTypeList", true, e::documentTypes);
        server.route("v1_0/uploadDocument", true, e::upload);
        server.route("v1_0/getProductKey", true, e::productKey);
        server.route("v1_0/doApproveApplication", true, e::approve);
        server.route("v1_0/getOTPforAuthenticateAndeSign", true, e::esignOtp);
        server.route("v1_0/authenticateAndeSign", true, e::esign);
        server.route("v1_0/saveVideoRecording", true, e::saveVideo);
    }

    /** The documents still to upload: those the KYC type asks for that the application lacks. */
    private JsonObject documentDetails(Request r) {
        ApplicationEndpoints.Application app = application(r, r.info("dscApplicationID"));
        JsonArray list = new JsonArray();
        for (JsonElement d : pending(app)) {
            JsonObject item = d.getAsJsonObject().deepCopy();
            item.addProperty("documentType", "");
            item.addProperty("fileName", "");
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("documentDetails", list);
        return reply;
    }

    private JsonObject documentTypes(Request r) {
        application(r, r.info("dscApplicationID"));
        JsonArray ids = state.documentTypeGroups.getAsJsonArray(r.info("docType"));
        if (ids == null) {
            throw new ApiError("EMP-230", "Invalid document type");
        }
        JsonArray list = new JsonArray();
        state.documentTypes.forEach(t -> {
            if (ids.contains(t.getAsJsonObject().get("ID"))) {
                list.add(t);
            }
        });
        JsonObject reply = new JsonObject();
        reply.add("documentTypeList", list);
        return reply;
    }

    /**
     * The photo (a JPEG) and one file per pending document, under its ID without spaces, plus
     * "_" and a type of the document's group where a type is required; 10 MB in all.
     */
    private JsonObject upload(Request r) {
        ApplicationEndpoints.Application app = application(r, Request.text(r.body, "dscApplicationID"));
        JsonArray pending = pending(app);
        if (pending.size() == 0) {
            throw new ApiError("EMP-231", "No documents are pending for this application");
        }
        long total = 0;
        for (byte[] f : r.files.values()) {
            total += f.length;
        }
        if (total > MAX_UPLOAD_BYTES) {
            throw new ApiError("EMP-232", "The files exceed 10 MB in all");
        }
        byte[] photo = r.files.get("photo");
        if (photo == null || photo.length < 3 || (photo[0] & 0xff) != 0xff || (photo[1] & 0xff) != 0xd8) {
            throw new ApiError("EMP-233", "The photo must be a JPEG image");
        }
        JsonObject documents = new JsonObject();
        for (JsonElement d : pending) {
            JsonObject doc = d.getAsJsonObject();
            String id = Request.text(doc, "documentID").replace(" ", "");
            boolean typed = "1".equals(Request.text(doc, "isDocumentTypeRequired"));
            String part = null;
            String type = "";
            for (String name : r.files.keySet()) {
                if (name.equals(id) && !typed || typed && name.startsWith(id + "_")) {
                    part = name;
                    type = typed ? name.substring(id.length() + 1) : "";
                }
            }
            if (part == null) {
                throw new ApiError("EMP-234", "Upload the " + Request.text(doc, "documentName"));
            }
            if (typed && !state.documentTypeGroups.getAsJsonArray("2").contains(new JsonPrimitive(type))) {
                throw new ApiError("EMP-230", "Invalid document type");
            }
            byte[] file = r.files.get(part);
            String head = new String(file, 0, Math.min(4, file.length), StandardCharsets.ISO_8859_1);
            if (!head.equals("%PDF") && !(file.length > 2 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8)) {
                throw new ApiError("EMP-235", "The " + Request.text(doc, "documentName") + " must be a PDF or a JPEG image");
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("documentTypeID", type);
            kept.addProperty("bytes", file.length);
            kept.addProperty("format", head.equals("%PDF") ? "PDF" : "JPEG");
            documents.add(Request.text(doc, "documentID"), kept);
        }
        app.issuance.addProperty("photoBytes", photo.length);
        app.issuance.add("documents", documents);
        app.step("documents uploaded");
        return ApplicationEndpoints.message("Documents uploaded");
    }

    /** A key from the partner's stock for the application's product (sent without hyphens). */
    private JsonObject productKey(Request r) {
        ApplicationEndpoints.Application app = application(r, r.info("dscApplicationId"));
        JsonObject key = stockKey(r, app, null);
        if (key == null) {
            throw new ApiError("EMP-240", "No product key in stock for " + product(app));
        }
        JsonObject info = new JsonObject();
        info.addProperty("productKey", Request.text(key, "productKey").replace("-", ""));
        return ApplicationEndpoints.section("info", info);
    }

    /** Pays for the application with a product key of the partner's stock, which it uses up, and approves it. */
    private JsonObject approve(Request r) {
        ApplicationEndpoints.Application app = application(r, r.info("dscApplicationID"));
        if (app.issuance.has("payment")) {
            throw new ApiError("EMP-241", "This application is already paid for");
        }
        String sent = r.info("productKey").replace("-", "");
        if (sent.isEmpty()) {
            throw new ApiError("EMP-242", "Payment from the account is not available; pay with a product key");
        }
        if (r.info("remarks").isEmpty() || r.info("billingAddress").isEmpty()) {
            throw new ApiError("EMP-243", "Remarks and billing address are required");
        }
        JsonObject key = stockKey(r, app, sent);
        if (key == null) {
            throw new ApiError("EMP-244", "Invalid product key for " + product(app));
        }
        state.partner(app.partnerID).productKeys.remove(key);
        JsonObject payment = new JsonObject();
        payment.addProperty("productKey", Request.text(key, "productKey"));
        payment.addProperty("productID", product(app));
        payment.addProperty("remarks", r.info("remarks"));
        app.issuance.add("payment", payment);
        app.step("payment");
        app.status = "Approved";
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Application " + app.displayID + " is approved with product key " + Request.text(key, "productKey"));
        return ApplicationEndpoints.section("confirmation", confirmation);
    }

    /** A 4-digit OTP to the applicant's mobile (ISD code and number) for authenticating the e-sign. */
    private JsonObject esignOtp(Request r) {
        ApplicationEndpoints.Applicant a = applicant(unsigned(application(r, r.info("dscApplicationId"))));
        state.issueOtp(a.isdCode + a.mobile, 4);
        return ApplicationEndpoints.message("OTP has been sent to +" + a.isdCode + a.mobile);
    }

    /** The applicant's auth PIN (its SHA-256) and the mobile OTP sign the application, which stays pending until approved. */
    private JsonObject esign(Request r) {
        ApplicationEndpoints.Application app = unsigned(application(r, r.info("dscApplicationID")));
        ApplicationEndpoints.Applicant a = applicant(app);
        if (a.pinHash.isEmpty() || !a.pinHash.equalsIgnoreCase(r.info("loginPIN"))) {
            throw new ApiError("EMP-250", "Invalid auth PIN");
        }
        if (!state.checkOtp(a.isdCode + a.mobile, r.info("otp"))) {
            throw new ApiError("EMP-108", "Invalid OTP");
        }
        app.step("e-signed");
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Application " + app.displayID + " is signed");
        return ApplicationEndpoints.section("confirmation", confirmation);
    }

    /** The video the recorder saved under the transaction that initiateVideoRecording started. */
    private JsonObject saveVideo(Request r) {
        ApplicationEndpoints.Application app = application(r, r.info("dscApplicationID"));
        if (app.steps.contains("video recorded")) {
            throw new ApiError("EMP-220", "The video is already recorded for this application");
        }
        String started = Request.text(app.issuance, "videoTransactionID");
        if (started.isEmpty() || !started.equals(r.info("videoID"))) {
            throw new ApiError("EMP-252", "No such video recording for this application");
        }
        JsonObject video = new JsonObject();
        video.addProperty("videoID", r.info("videoID"));
        video.addProperty("videoTimeStamp", r.info("videoTimeStamp"));
        app.issuance.add("video", video);
        app.step("video recorded");
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Video saved for application " + app.displayID);
        return ApplicationEndpoints.section("confirmation", confirmation);
    }

    private static ApplicationEndpoints.Application unsigned(ApplicationEndpoints.Application app) {
        if (app.steps.contains("e-signed")) {
            throw new ApiError("EMP-251", "This application is already signed");
        }
        return app;
    }

    private ApplicationEndpoints.Applicant applicant(ApplicationEndpoints.Application app) {
        for (ApplicationEndpoints.Applicant a : state.applicants) {
            if (app.applicantKey.equals(a.PAN.isEmpty() ? a.isdCode + a.mobile : a.PAN)) {
                return a;
            }
        }
        throw new ApiError("EMP-219", "No such application");
    }

    /** Class 3 individual signing certificates for the validity chosen, e.g. DSC-C3-IND-2Y. */
    private static String product(ApplicationEndpoints.Application app) {
        return "DSC-C3-IND-" + Request.text(app.certificate, "CertificateValidity") + "Y";
    }

    /** The first key of the partner's stock for the application's product, or the one sent (hyphens aside). */
    private JsonObject stockKey(Request r, ApplicationEndpoints.Application app, String sent) {
        for (JsonElement k : state.partner(r.session.partnerID).productKeys) {
            JsonObject key = k.getAsJsonObject();
            if (Request.text(key, "productID").equals(product(app)) && (sent == null || Request.text(key, "productKey").replace("-", "").equalsIgnoreCase(sent))) {
                return key;
            }
        }
        return null;
    }

    private JsonArray pending(ApplicationEndpoints.Application app) {
        JsonArray all = state.requiredDocuments.getAsJsonArray(app.kycType);
        JsonArray pending = new JsonArray();
        if (all != null && !app.steps.contains("documents uploaded") && app.steps.contains("applicant details")) {
            pending.addAll(all);
        }
        return pending;
    }

    /** The partner's application with this ID; another partner's is refused as unknown. */
    ApplicationEndpoints.Application application(Request r, String id) {
        String sent = r.info("partnerID").isEmpty() ? Request.text(r.body, "partnerID") : r.info("partnerID");
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Invalid access token");
        }
        for (ApplicationEndpoints.Application app : state.applications) {
            if (app.id.equals(id) && app.partnerID.equals(r.session.partnerID)) {
                return app;
            }
        }
        throw new ApiError("EMP-219", "No such application");
    }
}
