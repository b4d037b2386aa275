// Stand-in for the app's backend (the maker's server can't be had) and for UIDAI behind it: an
// Aadhaar applicant by online OTP. The OTP goes to the mobile registered with the resident's
// Aadhaar number or VID; the authentication XML's PID block is opened as UIDAI would (UidaiPid)
// and its OTP checked.
// A successful e-KYC is kept under its transaction ID until an applicant is created from it.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class AadhaarOnlineEndpoints {

    private static final int AADHAAR_OTP_DIGITS = 6;

    private final State state;
    private final ApplicationEndpoints applications;
    /** otpTxnId -> the resident's uid it was sent for. */
    private final Map<String, String> otpTxns = new HashMap<>();
    /** kycTransactionId -> the e-KYC reply (its resident's values, uidToken and respCode). */
    private final Map<String, JsonObject> kycs = new HashMap<>();

    private AadhaarOnlineEndpoints(State state) {
        this.state = state;
        this.applications = new ApplicationEndpoints(state);
    }

    static void register(BackendServer server) {
        AadhaarOnlineEndpoints e = new AadhaarOnlineEndpoints(server.state);
        server.route("v1_0/onlineAadharGetOTP", true, e::getOtp);
        server.route("v1_0/authenticateForOnlineAadhar", true, e::authenticate);
        server.route("v1_0/createAadharOnlineApplicant", true, e::create);
        QuickIndDscEndpoints.register(server, e);
    }

    /** An Aadhaar number ("A", 12 digits) or VID ("V", 16 digits): a 6-digit OTP to its registered mobile. */
    private JsonObject getOtp(Request r) {
        applications.partner(r);
        JsonObject resident = resident(r.info("uid"), r.info("uidType"));
        String mobile = Request.text(resident, "mobile");
        String txn = sendOtp(resident);
        JsonObject info = new JsonObject();
        info.addProperty("message", "OTP sent to the mobile number registered with Aadhaar, ******" + mobile.substring(mobile.length() - 4));
        info.addProperty("otpTxnId", txn);
        return ApplicationEndpoints.section("info", info);
    }

    private JsonObject authenticate(Request r) {
        applications.partner(r);
        return ekyc(verifyOtp(r));
    }

    /** The e-KYC reply for an authenticated resident, kept under its transaction ID. */
    JsonObject ekyc(JsonObject resident) {
        String txn = UUID.randomUUID().toString();
        JsonObject kyc = new JsonObject();
        for (String k : new String[]{"name", "address", "city", "postalCode", "dob", "gender"}) {
            kyc.add(k, resident.get(k));
        }
        kyc.add("stateProvince", resident.get("state"));
        kyc.addProperty("uidToken", uidToken(resident));
        kyc.addProperty("aadhaarLast4Digit", Request.text(resident, "uid").substring(8));
        JsonObject reply = new JsonObject();
        reply.addProperty("kycTransactionId", txn);
        reply.addProperty("respCode", State.sha256(txn).substring(0, 32));
        reply.add("photo", resident.get("photo"));
        reply.add("kycData", kyc);
        kycs.put(txn, reply);
        return reply;
    }

    /** An applicant from a kept e-KYC (its transaction, response code and UID token as sent), with an e-mail OTP for credentials. */
    private JsonObject create(Request r) {
        State.Partner p = applications.partner(r);
        JsonObject kycReply = kycs.get(Request.text(r.body, "pidTransactionID"));
        if (kycReply == null || !Request.text(kycReply, "respCode").equals(Request.text(r.body, "pidResponseCode"))
                || !Request.text(kycReply.getAsJsonObject("kycData"), "uidToken").equals(Request.text(r.body, "uidToken"))) {
            throw new ApiError("EMP-233", "Aadhaar authentication not found, please authenticate again");
        }
        JsonObject kyc = kycReply.getAsJsonObject("kycData");
        ApplicationEndpoints.Applicant a = new ApplicationEndpoints.Applicant();
        a.PAN = Request.text(r.body, "PAN").toUpperCase(Locale.ROOT);
        a.nameOnPAN = Request.text(r.body, "nameInDSC");
        if (!a.PAN.isEmpty()) {
            if (!a.nameOnPAN.isEmpty() && !a.nameOnPAN.equalsIgnoreCase(applications.nameOnPan(a.PAN))) {
                throw new ApiError("EMP-215", "Name does not match the name on PAN");
            }
            if (applications.applicant(a.PAN) != null) {
                throw new ApiError("EMP-214", "An applicant with this PAN exists");
            }
        }
        fromKyc(a, kyc);
        a.mobile = Request.text(r.body, "mobileNo");
        a.email = Request.text(r.body, "emailId");
        a.userName = Request.text(r.body, "loginID");
        if (!a.mobile.matches("[6-9]\\d{9}") || !a.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("EMP-217", "Invalid mobile number or e-mail ID");
        }
        if (!a.userName.isEmpty()) {
            String pin = Request.text(r.body, "loginPassword");
            a.pinHash = pin.matches("\\d{6}") ? State.sha256(pin) : "";
            applications.credentials(a);
            if (!state.checkOtp(a.email, Request.text(r.body, "otp"))) {
                throw new ApiError("EMP-108", "Invalid OTP");
            }
        }
        r.body.addProperty("ClassType", Request.text(r.body, "CertificateClass"));
        JsonObject reply = applications.created(p, a, r, "applicant details", "dscApplicationID").getAsJsonObject("info");
        kycs.remove(Request.text(r.body, "pidTransactionID"));
        reply.addProperty("message", "Applicant created");
        reply.add("kycTransactionId", r.body.get("pidTransactionID"));
        return reply;
    }

    /** The applicant's name, gender, address, date of birth (an adult's) and KYC type from an e-KYC's kycData. */
    static void fromKyc(ApplicationEndpoints.Applicant a, JsonObject kyc) {
        a.name = Request.text(kyc, "name");
        a.gender = Request.text(kyc, "gender").toLowerCase(Locale.ROOT);
        a.address = Request.text(kyc, "address");
        a.city = Request.text(kyc, "city");
        a.state = Request.text(kyc, "stateProvince");
        a.postalCode = Request.text(kyc, "postalCode");
        a.kycType = "AADHAAR";
        try {
            a.dob = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(Request.text(kyc, "dob")));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        ApplicationEndpoints.adult(a.dob);
    }

    // ---------------------------------------------------------------- UIDAI

    /** The resident by Aadhaar number ("A"), VID ("V") or UID token ("T"). */
    JsonObject resident(String uid, String uidType) {
        String key = "V".equals(uidType) ? "vid" : "uid";
        for (var o : state.aadhaarResidents) {
            String id = "T".equals(uidType) ? uidToken(o.getAsJsonObject()) : Request.text(o.getAsJsonObject(), key);
            if (id.equals(uid)) {
                return o.getAsJsonObject();
            }
        }
        throw new ApiError("EMP-230", "V".equals(uidType) ? "Invalid VID" : "Invalid Aadhaar number");
    }

    static String uidToken(JsonObject resident) {
        return State.sha256("uidtoken:" + Request.text(resident, "uid")).substring(0, 32);
    }

    /** A 6-digit OTP to the resident's registered mobile; its transaction ID. */
    String sendOtp(JsonObject resident) {
        state.issueOtp(Request.text(resident, "mobile"), AADHAAR_OTP_DIGITS);
        String txn = UUID.randomUUID().toString();
        otpTxns.put(txn, Request.text(resident, "uid"));
        return txn;
    }

    /**
     * Checks an authentication request as UIDAI would: the OTP transaction is for its uid, the
     * consent is given, and the OTP in its encrypted PID block is the one sent. The resident.
     */
    JsonObject verifyOtp(Request r) {
        JsonObject resident = resident(Request.text(r.body, "uid"), Request.text(r.body, "uidType"));
        if (!Request.text(resident, "uid").equals(otpTxns.get(Request.text(r.body, "otpTxnId")))) {
            throw new ApiError("EMP-231", "Please get an OTP for this Aadhaar number first");
        }
        if (Request.text(r.body, "consentText").isEmpty() || Request.text(r.body, "language").isEmpty()) {
            throw new ApiError("EMP-234", "The resident's consent is missing");
        }
        String otp = UidaiPid.otp(r.env, Request.text(r.body, "sKeyBase64"), Request.text(r.body, "dataBase64"), Request.text(r.body, "hmacBase64"));
        if (!state.checkOtp(Request.text(resident, "mobile"), otp)) {
            throw new ApiError("EMP-108", "Invalid OTP");
        }
        otpTxns.remove(Request.text(r.body, "otpTxnId"));
        return resident;
    }
}
