// Stand-in for the app's backend (the maker's server can't be had): the quick individual DSC. One
// call applies with PAN, mobile and e-mail (each with its OTP) and an Aadhaar OTP authentication
// (opened by the UIDAI stand-in in AadhaarOnlineEndpoints); the applicant comes from the e-KYC.
// Then the application form is initiated for signing (a signing transaction for the applicant's
// UID token), an Aadhaar OTP is sent for it, and the form is e-signed by authenticating with it.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class QuickIndDscEndpoints {

    private final State state;
    private final ApplicationEndpoints applications;
    private final AadhaarOnlineEndpoints aadhaar;
    /** Application ID -> its applicant's uid and current signing transaction. */
    private final Map<String, JsonObject> signing = new HashMap<>();

    private QuickIndDscEndpoints(State state, AadhaarOnlineEndpoints aadhaar) {
        this.state = state;
        this.applications = new ApplicationEndpoints(state);
        this.aadhaar = aadhaar;
    }

    static void register(BackendServer server, AadhaarOnlineEndpoints aadhaar) {
        QuickIndDscEndpoints e = new QuickIndDscEndpoints(server.state, aadhaar);
        server.route("v1_0/createQuickAadhaarApplicant", true, e::apply);
        server.route("v1_0/initiateQuickAadhaarApplicationForm", true, e::initiate);
        server.route("v1_0/getOTPForAadhaarSigning", true, e::signingOtp);
        server.route("v1_0/authenticateAadhaarSigning", true, e::sign);
    }

    private JsonObject apply(Request r) {
        State.Partner p = applications.partner(r);
        ApplicationEndpoints.Applicant a = new ApplicationEndpoints.Applicant();
        a.PAN = Request.text(r.body, "PAN").toUpperCase(Locale.ROOT);
        a.nameOnPAN = applications.nameOnPan(a.PAN);
        a.mobile = Request.text(r.body, "mobileNumber");
        a.email = Request.text(r.body, "emailID");
        if (applications.applicant(a.PAN) != null) {
            throw new ApiError("EMP-214", "An applicant with this PAN exists");
        }
        if (!sent("91" + a.mobile, Request.text(r.body, "mobileOTP"))) {
            throw new ApiError("EMP-108", "Invalid mobile OTP");
        }
        if (!sent(a.email, Request.text(r.body, "emailOTP"))) {
            throw new ApiError("EMP-108", "Invalid e-mail OTP");
        }
        JsonObject resident = aadhaar.verifyOtp(r);
        state.checkOtp("91" + a.mobile, Request.text(r.body, "mobileOTP"));
        state.checkOtp(a.email, Request.text(r.body, "emailOTP"));
        JsonObject reply = aadhaar.ekyc(resident).deepCopy();
        AadhaarOnlineEndpoints.fromKyc(a, reply.getAsJsonObject("kycData"));
        r.body.addProperty("ClassType", Request.text(r.body, "CertificateClass"));
        JsonObject info = applications.created(p, a, r, "applicant details", "dscApplicationID").getAsJsonObject("info");
        JsonObject sign = new JsonObject();
        sign.add("uid", resident.get("uid"));
        signing.put(Request.text(info, "dscApplicationID"), sign);
        info.entrySet().forEach(x -> reply.add(x.getKey(), x.getValue()));
        reply.add("uidToken", reply.getAsJsonObject("kycData").get("uidToken"));
        reply.addProperty("isVideoRequired", "1");
        return reply;
    }

    /** The application's details for the signing step, with a new signing transaction. */
    private JsonObject initiate(Request r) {
        ApplicationEndpoints.Application app = application(r, r.info("dscApplicationID"));
        if (app.steps.contains("aadhaar e-signed")) {
            throw new ApiError("EMP-240", "Authentication and e-sign is already completed for this application");
        }
        ApplicationEndpoints.Applicant a = applications.applicant(app.applicantKey);
        JsonObject resident = aadhaar.resident(Request.text(signing.get(app.id), "uid"), "A");
        JsonObject sign = signing.get(app.id);
        sign.addProperty("transactionId", UUID.randomUUID().toString());
        sign.addProperty("responseCode", State.sha256(Request.text(sign, "transactionId") + app.id).substring(0, 32));
        sign.addProperty("sigFileName", app.displayID + ".sig");
        JsonObject d = new JsonObject();
        d.addProperty("classofCertificate", "Class " + Request.text(app.certificate, "ClassType"));
        d.addProperty("userType", "FOREIGN".equals(app.kycType) ? "Foreign - Individual" : "Individual");
        d.addProperty("certificateTypeName", app.certificateTypeName());
        d.add("validity", app.certificate.get("CertificateValidity"));
        d.addProperty("applicantName", a.name);
        d.addProperty("dob", a.dob);
        d.addProperty("gender", a.gender.startsWith("m") ? "Male" : a.gender.startsWith("f") ? "Female" : "Others");
        d.addProperty("mobileNumber", a.mobile);
        d.addProperty("emailID", a.email);
        d.addProperty("pan", a.PAN);
        d.addProperty("address", a.address);
        d.addProperty("city", a.city);
        d.addProperty("state", a.state);
        d.addProperty("pincode", a.postalCode);
        d.addProperty("aadhaarLast4Digit", Request.text(resident, "uid").substring(8));
        d.addProperty("uidToken", AadhaarOnlineEndpoints.uidToken(resident));
        for (String k : new String[]{"transactionId", "responseCode", "sigFileName"}) {
            d.add(k, sign.get(k));
        }
        app.step("application form initiated");
        return ApplicationEndpoints.section("applicationDetails", d);
    }

    /** An Aadhaar OTP for signing: the UID token with the signing transaction it was given. */
    private JsonObject signingOtp(Request r) {
        applications.partner(r);
        JsonObject resident = aadhaar.resident(r.info("uid"), r.info("uidType"));
        if (transaction(r.info("transactionId"), r.info("responseCode"), Request.text(resident, "uid")) == null) {
            throw new ApiError("EMP-241", "No signing transaction for this applicant");
        }
        JsonObject info = new JsonObject();
        info.addProperty("message", "OTP sent to the mobile number registered with Aadhaar");
        info.addProperty("otpTxnId", aadhaar.sendOtp(resident));
        return ApplicationEndpoints.section("info", info);
    }

    /** The form e-signed: the signing transaction, its file and the Aadhaar OTP authentication must match. */
    private JsonObject sign(Request r) {
        ApplicationEndpoints.Application app = application(r, Request.text(r.body, "dscApplicationID"));
        JsonObject sign = signing.get(app.id);
        if (sign == null || !Request.text(sign, "transactionId").equals(Request.text(r.body, "transactionId"))
                || !Request.text(sign, "responseCode").equals(Request.text(r.body, "responseCode"))
                || !Request.text(sign, "sigFileName").equals(Request.text(r.body, "sigFileName"))) {
            throw new ApiError("EMP-241", "No signing transaction for this application");
        }
        if (!Request.text(aadhaar.verifyOtp(r), "uid").equals(Request.text(sign, "uid"))) {
            throw new ApiError("EMP-242", "The Aadhaar authenticated is not the applicant's");
        }
        app.step("aadhaar e-signed");
        sign.remove("transactionId");
        return new JsonObject();
    }

    private JsonObject transaction(String transactionId, String responseCode, String uid) {
        for (JsonObject sign : signing.values()) {
            if (Request.text(sign, "transactionId").equals(transactionId) && Request.text(sign, "responseCode").equals(responseCode)
                    && Request.text(sign, "uid").equals(uid)) {
                return sign;
            }
        }
        return null;
    }

    private ApplicationEndpoints.Application application(Request r, String id) {
        State.Partner p = applications.partner(r);
        return state.applications.stream().filter(x -> x.id.equals(id) && x.partnerID.equals(p.partnerID) && signing.containsKey(x.id))
                .findFirst().orElseThrow(() -> new ApiError("EMP-219", "No such application"));
    }

    /** Whether the OTP sent (plain or sealed) is the one kept for who, without using it up. */
    private boolean sent(String who, String otp) {
        String kept = state.otps.get(who);
        return kept != null && (kept.equals(otp) || kept.equals(state.unseal(otp)));
    }
}
