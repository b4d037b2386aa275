// Stand-in for the app's backend (the maker's server can't be had): issuing a certificate to an
// individual, the applicant's part. Applicants (found by PAN or mobile number) and applications
// live in the state; an application keeps its partner, applicant, KYC type, certificate choice,
// the steps done and a status, so later steps (documents, payment, e-sign) add to the same record.
// Also the organisation links, the e-mail/mobile OTPs for applicants, the state, city and
// country lists, the video-recording start and the Aadhaar consent resources (GET, port 443).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.w3c.dom.Element;

class ApplicationEndpoints {

    public static class Applicant {
        String PAN = "";
        String nameOnPAN = "";
        String name = "";
        /** yyyy-MM-dd */
        String dob = "";
        String gender = "";
        String address = "";
        String city = "";
        String state = "";
        String country = "IN";
        String postalCode = "";
        String isdCode = "91";
        String mobile = "";
        String email = "";
        /** "PAN", "AADHAAR" or "FOREIGN" */
        String kycType = "";
        String userName = "";
        String pinHash = "";
        /** "1": KYC pending with an open application, "2": approved. */
        String kycApprovalStatus = "1";
        /** yyyy-MM-dd, the end of the applicant's current certificate. */
        String expiry = "";
        String applicationID = "";
    }

    public static class Application {
        String id;
        String displayID;
        String partnerID;
        String applicantKey;
        String kycType;
        JsonObject certificate = new JsonObject();
        List<String> steps = new ArrayList<>();
        /** yyyy-MM-dd HH:mm:ss: when each of the steps was recorded, in the same order. */
        List<String> stepTimes = new ArrayList<>();
        String status = "Pending";
        /** What IssuanceEndpoints records: documents, payment, e-sign, video. */
        JsonObject issuance = new JsonObject();

        /** Records a step done now. */
        void step(String name) {
            steps.add(name);
            stepTimes.add(PurchaseEndpoints.now());
        }

        /** The certificate type's name, for the app's code of it. */
        String certificateTypeName() {
            return MobileApplyEndpoints.TYPES[Integer.parseInt(Request.text(certificate, "CertificateType"))];
        }
    }

    /** The app takes 4-digit e-mail and mobile OTPs here. */
    private static final int OTP_DIGITS = 4;
    private static final String MP3_FRAME_HEADER = "\u00ff\u00fb\u0090\u0000";

    private final State state;

    ApplicationEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        ApplicationEndpoints e = new ApplicationEndpoints(server.state);
        server.route("v1_0/getOrganizationQuickDSCLink", true, r -> e.link(r, "URL", "quickdsc"));
        server.route("v1_0/getOrganizationEnrolmentLink", true, r -> e.link(r, "organizationEnrolmentURL", "enrol"));
        server.route("v1_0/getStateList", false, e::stateList);
        server.route("v1_0/getCityList", false, e::cityList);
        server.route("v1_0/getCountryList", false, e::countryList);
        server.route("v1_0/searchIndividualApplicant", true, e::search);
        server.route("v1_0/getEmailOTP", true, e::emailOtp);
        server.route("v1_0/getMobileOTP", true, e::mobileOtp);
        server.route("v1_0/createPANandForeignApplicant", true, e::createPanOrForeign);
        server.route("v1_0/applyForExistingUser", true, e::applyExisting);
        server.route("v1_0/initiateVideoRecording", true, e::initiateVideo);
        server.route("v1_0/createAadhaarApplicant", true, e::createAadhaarOffline);
        server.resource("AadhaarConsent/AudioFiles/", e::consentAudio);
        server.resource("aadhaarconsent/consent.xml", e::consentXml);
    }

    private JsonObject link(Request r, String key, String kind) {
        State.Partner p = partner(r);
        JsonObject info = new JsonObject();
        info.addProperty(key, "https://ces.service.example/" + kind + "?partnerID=" + p.partnerID + "&ref=" + UUID.randomUUID());
        return section("info", info);
    }

    private JsonObject stateList(Request r) {
        JsonArray list = new JsonArray();
        state.states.forEach(s -> {
            JsonObject item = new JsonObject();
            item.add("state", s.getAsJsonObject().get("state"));
            item.add("stateCode", s.getAsJsonObject().get("stateCode"));
            list.add(item);
        });
        JsonObject reply = new JsonObject();
        reply.add("stateList", list);
        return reply;
    }

    private JsonObject cityList(Request r) {
        String code = state.stateCode(r.info("stateName"));
        if (code == null) {
            throw new ApiError("EMP-210", "Invalid state");
        }
        JsonArray list = new JsonArray();
        state.cities.forEach(c -> {
            if (code.equals(Request.text(c.getAsJsonObject(), "stateCode"))) {
                JsonObject item = new JsonObject();
                item.add("cityName", c.getAsJsonObject().get("cityName"));
                list.add(item);
            }
        });
        JsonObject reply = new JsonObject();
        reply.add("cityList", list);
        return reply;
    }

    private JsonObject countryList(Request r) {
        JsonObject reply = new JsonObject();
        reply.add("countryList", state.countries);
        return reply;
    }

    /** By PAN (Indian applicants) or by mobile number with its ISD code (foreign applicants). */
    private JsonObject search(Request r) {
        partner(r);
        String pan = r.info("PAN").toUpperCase(Locale.ROOT);
        String mobile = r.info("mobile");
        Applicant a = pan.isEmpty() ? applicantByMobile(mobile) : applicant(pan);
        JsonObject u = new JsonObject();
        if (a == null) {
            u.addProperty("IsUserExist", "0");
            if (!pan.isEmpty()) {
                u.addProperty("nameonPAN", nameOnPan(pan));
            }
        } else {
            u.addProperty("IsUserExist", "1");
            u.addProperty("kycApprovalStatus", a.kycApprovalStatus);
            u.addProperty("kycApprovalStatusDescription", a.kycApprovalStatus.equals("2") ? "Approved" : "Pending");
            u.addProperty("expirydate", a.expiry.isEmpty() ? today() : a.expiry);
            u.addProperty("DSCAPPLICATIONID", a.applicationID);
            u.addProperty("PAN", a.PAN);
            u.addProperty("nameonPAN", a.nameOnPAN);
            u.addProperty("nameOnPAN", a.nameOnPAN);
            u.addProperty("name", a.name);
            u.addProperty("DOB", a.dob);
            u.addProperty("Gender", a.gender.toUpperCase(Locale.ROOT));
            u.addProperty("address", a.address);
            u.addProperty("city", a.city);
            u.addProperty("stateProvince", a.state);
            u.addProperty("country", a.country);
            u.addProperty("postalCode", a.postalCode);
            u.addProperty("ISDCode", a.isdCode);
            u.addProperty("mobile", a.mobile);
            u.addProperty("email", a.email);
            u.addProperty("eKYCtype", a.kycType);
        }
        return section("userDetails", u);
    }

    private JsonObject emailOtp(Request r) {
        partner(r);
        String email = r.info("emailID");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("EMP-211", "Invalid e-mail ID");
        }
        state.issueOtp(email, OTP_DIGITS);
        return message("OTP has been sent to " + email);
    }

    private JsonObject mobileOtp(Request r) {
        partner(r);
        String mobile = r.info("countryCode") + r.info("mobile");
        if (!r.info("mobile").matches("\\d{6,14}")) {
            throw new ApiError("EMP-212", "Invalid mobile number");
        }
        state.issueOtp(mobile, OTP_DIGITS);
        return message("OTP has been sent to +" + mobile);
    }

    /** type "1": an Indian applicant by PAN (e-mail OTP); type "2": a foreign one (mobile OTP). */
    private JsonObject createPanOrForeign(Request r) {
        State.Partner p = partner(r);
        boolean foreign = "2".equals(r.info("type"));
        Applicant a = new Applicant();
        a.PAN = foreign ? "" : r.info("PAN").toUpperCase(Locale.ROOT);
        a.name = r.info("name");
        a.nameOnPAN = r.info("nameOnPAN");
        a.dob = r.info("dateOfBirth");
        a.gender = r.info("gender");
        a.address = r.info("address");
        a.city = r.info("city");
        a.state = r.info("state");
        a.postalCode = r.info("pincode");
        a.isdCode = r.info("ISDCode");
        a.mobile = r.info("mobileNumber");
        a.email = r.info("emailID");
        a.userName = r.info("userName");
        a.pinHash = r.info("pinhash");
        a.kycType = foreign ? "FOREIGN" : "PAN";
        if (foreign) {
            a.country = r.info("country");
            JsonObject country = countryByName(a.country);
            if (country == null || !Request.text(country, "countryID").equals(r.info("countryID"))) {
                throw new ApiError("EMP-213", "Invalid country");
            }
            if (applicantByMobile(a.isdCode + a.mobile) != null) {
                throw new ApiError("EMP-214", "An applicant with this mobile number exists");
            }
        } else {
            if (!a.nameOnPAN.equalsIgnoreCase(nameOnPan(a.PAN))) {
                throw new ApiError("EMP-215", "Name does not match the name on PAN");
            }
            if (applicant(a.PAN) != null) {
                throw new ApiError("EMP-214", "An applicant with this PAN exists");
            }
            String code = state.stateCode(a.state);
            if (code == null || !cityIn(code, a.city)) {
                throw new ApiError("EMP-216", "Invalid state or city");
            }
            if (!a.postalCode.matches("\\d{6}") || !a.mobile.matches("[6-9]\\d{9}")) {
                throw new ApiError("EMP-217", "Invalid postal code or mobile number");
            }
        }
        adult(a.dob);
        if (!a.userName.isEmpty()) {
            credentials(a);
            String who = foreign ? a.isdCode + a.mobile : a.email;
            if (!state.checkOtp(who, r.info("otp"))) {
                throw new ApiError("EMP-108", "Invalid OTP");
            }
        }
        return created(p, a, r, "applicant details", "DSCApplicationID");
    }

    /** A new application for an approved applicant, by PAN or by ISD code and mobile number. */
    private JsonObject applyExisting(Request r) {
        State.Partner p = partner(r);
        String pan = r.info("pannumber").toUpperCase(Locale.ROOT);
        Applicant a = pan.isEmpty() ? applicantByMobile(r.info("isdCode").replaceAll("[^0-9]", "") + r.info("mobileNo")) : applicant(pan);
        if (a == null || !a.kycApprovalStatus.equals("2")) {
            throw new ApiError("EMP-218", "No approved applicant found");
        }
        Application app = newApplication(p, a, r);
        app.step("existing applicant");
        JsonObject info = new JsonObject();
        info.addProperty("DSCApplicationID", app.id);
        info.addProperty("displayApplicationID", app.displayID);
        info.addProperty("username", a.userName);
        info.addProperty("isVideoRequired", videoRequired(a) ? "1" : "0");
        return section("info", info);
    }

    /**
     * The offline e-KYC XML (from the share-code protected zip): its mobile hash must match the
     * mobile and share code sent. A first call sends an e-mail OTP; the second, with it, creates.
     */
    private JsonObject createAadhaarOffline(Request r) {
        State.Partner p = partner(r);
        byte[] xml = r.files.get("aadhaarXMLFile");
        if (xml == null) {
            throw new ApiError("EMP-226", "The offline e-KYC XML is missing");
        }
        Element root;
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml)).getDocumentElement();
        } catch (Exception e) {
            throw new ApiError("EMP-227", "The offline e-KYC XML cannot be read");
        }
        Element poi = (Element) root.getElementsByTagName("Poi").item(0);
        Element poa = (Element) root.getElementsByTagName("Poa").item(0);
        String reference = root.getAttribute("referenceId");
        String shareCode = Request.text(r.body, "shareCode");
        String mobile = Request.text(r.body, "mobileNumber");
        if (poi == null || poa == null || reference.length() < 4) {
            throw new ApiError("EMP-227", "The offline e-KYC XML cannot be read");
        }
        String hash = mobile + shareCode;
        int times = Math.max(1, reference.charAt(3) - '0');
        for (int i = 0; i < times; i++) {
            hash = State.sha256(hash);
        }
        if (!hash.equalsIgnoreCase(poi.getAttribute("m"))) {
            throw new ApiError("EMP-228", "The mobile number or share code does not match the e-KYC");
        }
        Applicant a = new Applicant();
        a.PAN = Request.text(r.body, "PAN").toUpperCase(Locale.ROOT);
        a.name = poi.getAttribute("name");
        a.nameOnPAN = Request.text(r.body, "nameOnPAN");
        a.dob = poi.getAttribute("dob");
        a.gender = poi.getAttribute("gender").toLowerCase(Locale.ROOT);
        a.address = String.join(", ", poa.getAttribute("house"), poa.getAttribute("street"), poa.getAttribute("loc"));
        a.city = poa.getAttribute("vtc");
        a.state = poa.getAttribute("state");
        a.postalCode = poa.getAttribute("pc");
        a.mobile = mobile;
        a.email = Request.text(r.body, "emailID");
        a.userName = Request.text(r.body, "loginID");
        a.pinHash = Request.text(r.body, "PIN");
        a.kycType = "AADHAAR";
        if (!a.PAN.isEmpty() && applicant(a.PAN) != null) {
            throw new ApiError("EMP-214", "An applicant with this PAN exists");
        }
        try {
            a.dob = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(a.dob));
        } catch (ParseException e) {
            throw new ApiError("EMP-227", "The offline e-KYC XML cannot be read");
        }
        adult(a.dob);
        if (!a.userName.isEmpty()) {
            credentials(a);
        }
        String otp = Request.text(r.body, "otp");
        if (otp.isEmpty()) {
            state.issueOtp(a.email, OTP_DIGITS);
            return message("An OTP is sent to your Email ID. Please enter and verify.");
        }
        if (!state.checkOtp(a.email, otp)) {
            throw new ApiError("EMP-108", "Invalid OTP");
        }
        JsonObject reply = created(p, a, r, "applicant details", "DSCApplicationID");
        reply.getAsJsonObject("info").addProperty("message", "Applicant created");
        return reply;
    }

    private JsonObject initiateVideo(Request r) {
        State.Partner p = partner(r);
        Application app = state.applications.stream()
                .filter(x -> x.id.equals(r.info("dscApplicationID")) && x.partnerID.equals(p.partnerID))
                .findFirst().orElseThrow(() -> new ApiError("EMP-219", "No such application"));
        if (app.steps.contains("video recorded")) {
            throw new ApiError("EMP-220", "The video is already recorded for this application");
        }
        app.step("video initiated");
        JsonObject v = new JsonObject();
        v.addProperty("isEligibleForRecording", "1");
        v.addProperty("videoTransactionID", UUID.randomUUID().toString());
        app.issuance.add("videoTransactionID", v.get("videoTransactionID"));
        v.addProperty("videoResponseCode", State.sha256(app.id + r.info("videoResponseURL")).substring(0, 16));
        v.addProperty("videoAPIURL", "https://api.service.example/v1_0/video/");
        v.addProperty("kycType", app.kycType);
        return section("videoRecordingDetails", v);
    }

    // ---------------------------------------------------------------- consent resources (GET)

    private byte[] consentXml(String path) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Consents>");
        state.aadhaarConsents.forEach(c -> xml.append("<Consent Language=\"").append(Request.text(c.getAsJsonObject(), "language"))
                .append("\" LocalLanguage=\"").append(Request.text(c.getAsJsonObject(), "localLanguage")).append("\">")
                .append(Request.text(c.getAsJsonObject(), "text").replace("&", "&amp;").replace("<", "&lt;")).append("</Consent>"));
        return xml.append("</Consents>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** "<Language>.mp3" for a language of the consents: silent MPEG audio, one second per 38 frames. */
    private byte[] consentAudio(String path) {
        String language = path.replaceAll("^/+|\\.mp3$", "");
        int seconds = 0;
        for (var c : state.aadhaarConsents) {
            if (Request.text(c.getAsJsonObject(), "language").equals(language)) {
                seconds = c.getAsJsonObject().get("audioSeconds").getAsInt();
            }
        }
        if (seconds == 0) {
            return null;
        }
        byte[] frame = new byte[417];
        System.arraycopy(MP3_FRAME_HEADER.getBytes(StandardCharsets.ISO_8859_1), 0, frame, 0, 4);
        byte[] audio = new byte[frame.length * 38 * seconds];
        for (int i = 0; i < audio.length; i += frame.length) {
            System.arraycopy(frame, 0, audio, i, frame.length);
        }
        return audio;
    }

    // ---------------------------------------------------------------- helpers

    static String describe(State state, String id) {
        for (Application app : state.applications) {
            if (app.id.equals(id)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JsonObject o = gson.toJsonTree(app).getAsJsonObject();
                state.applicants.stream().filter(a -> app.applicantKey.equals(a.PAN.isEmpty() ? a.isdCode + a.mobile : a.PAN))
                        .findFirst().ifPresent(a -> o.add("applicant", gson.toJsonTree(a)));
                return o.toString();
            }
        }
        return null;
    }

    /** Records a new applicant with a first application; the reply's info names the id under idKey. */
    JsonObject created(State.Partner p, Applicant a, Request r, String step, String idKey) {
        Application app = newApplication(p, a, r);
        app.step(step);
        a.applicationID = app.id;
        state.applicants.add(a);
        JsonObject info = new JsonObject();
        info.addProperty(idKey, app.id);
        info.addProperty("displayApplicationID", app.displayID);
        return section("info", info);
    }

    private Application newApplication(State.Partner p, Applicant a, Request r) {
        Application app = new Application();
        app.id = "DSC" + (100001 + state.applications.size());
        app.displayID = "EMP" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + (1001 + state.applications.size());
        app.partnerID = p.partnerID;
        app.applicantKey = a.PAN.isEmpty() ? a.isdCode + a.mobile : a.PAN;
        app.kycType = a.kycType;
        for (String k : new String[]{"ClassType", "UserType", "CertificateType", "CertificateValidity", "challengecode"}) {
            String v = r.info(k).isEmpty() ? Request.text(r.body, k) : r.info(k);
            if (v.isEmpty() && !k.equals("challengecode")) {
                throw new ApiError("EMP-221", "Certificate details are missing");
            }
            app.certificate.addProperty(k, v);
        }
        state.applications.add(app);
        return app;
    }

    void credentials(Applicant a) {
        if (!a.userName.matches("[A-Za-z0-9]{6,}")) {
            throw new ApiError("EMP-222", "Invalid username");
        }
        if (!a.pinHash.matches("[0-9a-f]{64}")) {
            throw new ApiError("EMP-223", "Invalid PIN");
        }
        for (Applicant o : state.applicants) {
            if (o.userName.equalsIgnoreCase(a.userName)) {
                throw new ApiError("EMP-224", "This username is taken");
            }
        }
    }

    static void adult(String dob) {
        try {
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.YEAR, -18);
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob).after(limit.getTime())) {
                throw new ApiError("EMP-225", "The applicant must be at least 18 years old");
            }
        } catch (ParseException e) {
            throw new ApiError("EMP-225", "Invalid date of birth");
        }
    }

    private boolean videoRequired(Applicant a) {
        return !a.kycType.equals("AADHAAR");
    }

    State.Partner partner(Request r) {
        String sent = r.info("partnerID").isEmpty() ? Request.text(r.body, "partnerID") : r.info("partnerID");
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Invalid access token");
        }
        return state.partner(r.session.partnerID);
    }

    Applicant applicant(String pan) {
        return state.applicants.stream().filter(a -> a.PAN.equalsIgnoreCase(pan)).findFirst().orElse(null);
    }

    private Applicant applicantByMobile(String isdAndMobile) {
        return state.applicants.stream().filter(a -> a.PAN.isEmpty() && (a.isdCode + a.mobile).equals(isdAndMobile)).findFirst().orElse(null);
    }

    /** The name the income-tax register holds for a PAN; an unknown or malformed PAN is refused. */
    String nameOnPan(String pan) {
        String name = pan.matches("[A-Z]{5}[0-9]{4}[A-Z]") ? state.panRegister.get(pan) : null;
        if (name == null) {
            throw new ApiError("EMP-209", "PAN not found in the income-tax register");
        }
        return name;
    }

    private boolean cityIn(String stateCode, String city) {
        for (var c : state.cities) {
            if (Request.text(c.getAsJsonObject(), "stateCode").equals(stateCode) && Request.text(c.getAsJsonObject(), "cityName").equalsIgnoreCase(city)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject countryByName(String name) {
        for (var c : state.countries) {
            if (Request.text(c.getAsJsonObject(), "countryName").equalsIgnoreCase(name)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static JsonObject message(String text) {
        JsonObject info = new JsonObject();
        info.addProperty("message", text);
        return section("info", info);
    }

    static JsonObject section(String name, JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.add(name, body);
        return reply;
    }
}
