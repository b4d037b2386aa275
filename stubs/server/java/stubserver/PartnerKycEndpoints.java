// Stand-in for the app's backend (the maker's server can't be had): a partner's own KYC. The
// partner names an organisation PAN and its individual PAN; an organisation with a valid KYC is
// linked after an OTP to the partner's mobile, then the partner agreement is e-signed with the
// signatory's certificate PIN and a mobile OTP, or with an Aadhaar OTP (sent inside a PID block
// opened by the UIDAI stand-in, UidaiPid). Signing completes the KYC (State.Partner.kycPending
// false). Organisations' KYC records are in data.json's partnerKyc.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class PartnerKycEndpoints {

    private static final int OTP_DIGITS = 6;
    private static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A partner's KYC link under way: the organisation, then the agreement to sign, then an Aadhaar OTP. */
    private static class Link {
        JsonObject organization;
        String individualPAN;
        boolean otpVerified;
        JsonObject agreement;
        JsonObject aadhaar;
        String aadhaarNumber;
    }

    private final BackendServer server;
    /** Partner ID -> its link under way. */
    private final Map<String, Link> links = new HashMap<>();

    private PartnerKycEndpoints(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        PartnerKycEndpoints e = new PartnerKycEndpoints(server);
        server.route("v1_0/validateDetailsForPartnerKYC", true, e::validateDetails);
        server.route("v1_0/updatePartnerPAN", true, e::updatePartnerPan);
        server.route("v1_0/verifyRAMobileOTPforCompleteKYC", true, e::verifyMobileOtp);
        server.route("v1_0/resendOtpforCompleteKYC2023", true, e::resendOtp);
        server.route("v1_0/geteSignOTPforPartnerKYC", true, e::getESignOtp);
        server.route("v1_0/signPartnerAgreementForCompleteKYC", true, e::signAgreement);
        server.route("v1_0/verifyAadhaarforCompleteKYC", true, e::verifyAadhaar);
        server.route("v1_0/performsignAadhaarforCompleteKYC", true, e::performSignAadhaar);
    }

    /** kycStatus "1": valid KYC, OTP sent; "2": no KYC, registration links; "3": KYC pending, status link. */
    private JsonObject validateDetails(Request r) {
        State.Partner p = pendingPartner(r);
        String orgPan = pan(r.info("organizationPAN"), "organisation");
        String indPan = pan(r.info("individualPAN"), "individual");
        if (!indPan.equals(p.PAN)) {
            throw new ApiError("EMP-131", "The individual PAN does not match your registered PAN");
        }
        JsonObject kyc = server.state.partnerKyc;
        JsonObject org = organization(orgPan);
        JsonObject info = new JsonObject();
        if (org == null) {
            info.addProperty("kycStatus", "2");
            info.addProperty("QuickOrgLink", Request.text(kyc, "quickOrgLink"));
            info.addProperty("paperlessDSCOrgLink", Request.text(kyc, "paperlessDSCOrgLink"));
        } else if (!indPan.equals(Request.text(org.getAsJsonObject("signatory"), "PAN"))) {
            throw new ApiError("EMP-132", "The individual PAN is not a signatory of this organisation's KYC");
        } else if ("pending".equals(Request.text(org, "status"))) {
            info.addProperty("kycStatus", "3");
            info.addProperty("checkStatusLink", Request.text(kyc, "checkStatusLink") + orgPan);
        } else {
            Link link = new Link();
            link.organization = org;
            link.individualPAN = indPan;
            links.put(p.partnerID, link);
            server.state.issueOtp(p.mobile, OTP_DIGITS);
            info.addProperty("kycStatus", "1");
            info.addProperty("successMessage", "A valid KYC was found for " + Request.text(org, "organizationName")
                    + ". Enter the OTP sent to " + masked(p.mobile) + " to link it.");
        }
        return section("info", info);
    }

    private JsonObject updatePartnerPan(Request r) {
        State.Partner p = pendingPartner(r);
        String pan = pan(r.info("individualPAN"), "individual");
        p.PAN = pan;
        links.remove(p.partnerID);
        JsonObject info = new JsonObject();
        info.addProperty("responsemsg", "Your PAN has been updated to " + pan);
        return section("info", info);
    }

    private JsonObject verifyMobileOtp(Request r) {
        State.Partner p = pendingPartner(r);
        Link link = link(p);
        if (!link.individualPAN.equals(r.info("individualPAN"))
                || !Request.text(link.organization, "organizationPAN").equals(r.info("organizationPAN"))) {
            throw new ApiError("EMP-133", "The PAN details differ from the ones validated");
        }
        otp(p.mobile, r.info("otp"));
        link.otpVerified = true;
        JsonObject org = link.organization;
        JsonObject signatory = org.getAsJsonObject("signatory");
        JsonObject controller = server.state.partnerKyc.getAsJsonObject("controllers").getAsJsonObject(p.controllerID);
        JsonObject info = new JsonObject();
        info.addProperty("PAN", link.individualPAN);
        info.addProperty("nameOnPAN", Request.text(signatory, "nameOnPAN"));
        info.addProperty("firstName", Request.text(signatory, "firstName"));
        info.addProperty("signerID", Request.text(signatory, "signerID"));
        info.addProperty("gstn", Request.text(org, "gstn"));
        info.addProperty("address", Request.text(org, "address"));
        info.addProperty("partnerType", Request.text(org, "partnerType"));
        info.addProperty("organizationPAN", Request.text(org, "organizationPAN"));
        info.addProperty("organizationName", Request.text(org, "organizationName"));
        info.addProperty("emailID", p.email);
        info.addProperty("contactNumber", p.mobile);
        info.addProperty("partnerName", p.name);
        info.addProperty("partnerLoginID", p.loginID);
        info.addProperty("controllerName", controller == null ? "" : Request.text(controller, "name"));
        info.addProperty("controllerLoginID", controller == null ? "" : Request.text(controller, "loginID"));
        info.addProperty("startDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));

        String esigntxn = "ESTX" + random(8);
        String fileName = "PartnerAgreement_" + p.partnerID + ".pdf";
        JsonObject agreement = new JsonObject();
        agreement.addProperty("esigntxn", esigntxn);
        agreement.addProperty("sigFileName", "signed_" + esigntxn + ".pdf");
        agreement.addProperty("DocumentHash", State.sha256("Partner Agreement|" + p.partnerID + "|" + Request.text(org, "organizationPAN") + "|" + esigntxn));
        agreement.addProperty("KYCenrolmentID", "KYC-" + Request.text(org, "organizationPAN") + "-" + p.partnerID);
        agreement.addProperty("agreementStatus", "0");
        agreement.addProperty("agreementFileName", fileName);
        link.agreement = agreement;
        JsonObject reply = section("info", info);
        reply.add("agreementDetails", agreement);
        return reply;
    }

    private JsonObject resendOtp(Request r) {
        State.Partner p = pendingPartner(r);
        Link link = link(p);
        if (link.otpVerified) {
            throw new ApiError("EMP-134", "The KYC is already linked");
        }
        server.state.issueOtp(p.mobile, OTP_DIGITS);
        JsonObject info = new JsonObject();
        info.addProperty("successMessage", "OTP has been resent to " + masked(p.mobile));
        info.addProperty("otpTxnId", "OTX" + random(6));
        return section("info", info);
    }

    /** The signatory's certificate PIN (SHA-256, hex) is checked, then an OTP goes to the partner's mobile. */
    private JsonObject getESignOtp(Request r) {
        State.Partner p = pendingPartner(r);
        Link link = agreementLink(p);
        signer(link, r.info("signerID"), r.info("pin"));
        server.state.issueOtp(p.mobile, OTP_DIGITS);
        JsonObject info = new JsonObject();
        info.addProperty("successMessage", "OTP has been sent to " + masked(p.mobile));
        return section("info", info);
    }

    private JsonObject signAgreement(Request r) {
        State.Partner p = pendingPartner(r);
        Link link = agreementLink(p);
        sameAgreement(link, r.info("esigntxn"), r.info("sigFileName"), r.info("KYCenrolmentID"));
        if (!Request.text(link.agreement, "DocumentHash").equals(r.info("DocumentHash"))) {
            throw new ApiError("EMP-136", "The agreement does not match the one to sign");
        }
        signer(link, r.info("signerID"), r.info("pin"));
        otp(p.mobile, r.info("otp"));
        complete(p);
        JsonObject info = new JsonObject();
        info.addProperty("isKYCcompleted", "1");
        return section("info", info);
    }

    /** Stands in for the eSign provider's Aadhaar OTP request: an OTP for the Aadhaar number, and the transaction's IDs. */
    private JsonObject verifyAadhaar(Request r) {
        State.Partner p = pendingPartner(r);
        Link link = agreementLink(p);
        if (!Request.text(link.agreement, "DocumentHash").equals(r.info("documentHash"))) {
            throw new ApiError("EMP-136", "The agreement does not match the one to sign");
        }
        String aadhaar = r.info("aadhaarNumber");
        if (!aadhaar.matches("[2-9][0-9]{11}") || !"A".equals(r.info("uidType"))) {
            throw new ApiError("EMP-137", "Invalid Aadhaar number");
        }
        server.state.issueOtp(aadhaar, OTP_DIGITS);
        JsonObject info = new JsonObject();
        info.addProperty("aadhaartxnId", "ATX" + random(8));
        info.addProperty("esigntransactionreference", "ESR" + random(8));
        info.addProperty("otpTxnId", "OTX" + random(6));
        info.addProperty("uidToken", State.sha256("uid|" + aadhaar).substring(0, 32));
        info.addProperty("otpSentTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        link.aadhaar = info;
        link.aadhaarNumber = aadhaar;
        return section("info", info);
    }

    /**
     * Checks the transaction's IDs, the agreement and the consent; the OTP comes inside the Pid
     * block, encrypted for UIDAI, and is opened as UIDAI would (UidaiPid) and checked.
     */
    private JsonObject performSignAadhaar(Request r) {
        State.Partner p = pendingPartner(r);
        Link link = agreementLink(p);
        JsonObject aadhaar = link.aadhaar;
        if (aadhaar == null || !Request.text(aadhaar, "aadhaartxnId").equals(r.info("transactionid"))
                || !Request.text(aadhaar, "otpTxnId").equals(r.info("otpTxnId"))
                || !Request.text(aadhaar, "uidToken").equals(r.info("uidToken"))
                || !Request.text(aadhaar, "esigntransactionreference").equals(r.info("responseCode"))) {
            throw new ApiError("EMP-138", "No Aadhaar OTP was requested for this transaction");
        }
        sameAgreement(link, r.info("esigntxn"), r.info("sigFileName"), r.info("kycenrolmentIDToUpdate"));
        if (r.info("ConsentLanguage").isEmpty() || decoded(r.info("consentText")).isEmpty()) {
            throw new ApiError("EMP-139", "Aadhaar consent is required");
        }
        otp(link.aadhaarNumber, UidaiPid.otp(r.env, r.info("sKeyBase64"), r.info("dataBase64"), r.info("hmacBase64")));
        link.aadhaar = null;
        complete(p);
        JsonObject info = new JsonObject();
        info.addProperty("successMessage", "The partner agreement has been signed and your KYC is complete");
        return section("info", info);
    }

    // ---------------------------------------------------------------- helpers

    /** The session's partner, whose KYC must still be pending; another partner's ID is an invalid token. */
    private State.Partner pendingPartner(Request r) {
        String sent = r.info("partnerID");
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Invalid access token");
        }
        State.Partner p = server.state.partner(r.session.partnerID);
        if (!p.kycPending) {
            throw new ApiError("EMP-130", "Your KYC is already completed");
        }
        return p;
    }

    private static String pan(String pan, String whose) {
        if (!pan.matches(PAN)) {
            throw new ApiError("EMP-131", "Invalid " + whose + " PAN");
        }
        return pan;
    }

    private JsonObject organization(String orgPan) {
        for (JsonElement e : server.state.partnerKyc.getAsJsonArray("organizations")) {
            if (orgPan.equals(Request.text(e.getAsJsonObject(), "organizationPAN"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Link link(State.Partner p) {
        Link link = links.get(p.partnerID);
        if (link == null) {
            throw new ApiError("EMP-133", "Validate your PAN details first");
        }
        return link;
    }

    private Link agreementLink(State.Partner p) {
        Link link = link(p);
        if (!link.otpVerified) {
            throw new ApiError("EMP-135", "Link your KYC with the OTP first");
        }
        return link;
    }

    private static void sameAgreement(Link link, String esigntxn, String sigFileName, String enrolmentID) {
        if (!Request.text(link.agreement, "esigntxn").equals(esigntxn)
                || !Request.text(link.agreement, "sigFileName").equals(sigFileName)
                || !Request.text(link.agreement, "KYCenrolmentID").equals(enrolmentID)) {
            throw new ApiError("EMP-136", "The agreement does not match the one to sign");
        }
    }

    private static void signer(Link link, String signerID, String pinSha256) {
        JsonObject signatory = link.organization.getAsJsonObject("signatory");
        if (!Request.text(signatory, "signerID").equals(signerID)) {
            throw new ApiError("EMP-141", "Unknown signer");
        }
        if (!Request.text(signatory, "pinSha256").equals(pinSha256)) {
            throw new ApiError("EMP-142", "Invalid PIN");
        }
    }

    private void otp(String who, String sent) {
        if (!server.state.checkOtp(who, sent)) {
            throw new ApiError("EMP-108", "Invalid OTP");
        }
    }

    /** The agreement is signed: the KYC is done, and the next sign-in goes to Home. */
    private void complete(State.Partner p) {
        links.remove(p.partnerID);
        p.kycPending = false;
        p.kycSkipAvailable = false;
    }

    private static String decoded(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static JsonObject section(String name, JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.add(name, body);
        return reply;
    }

    private static String masked(String mobile) {
        return mobile.length() <= 4 ? mobile : "X".repeat(mobile.length() - 4) + mobile.substring(mobile.length() - 4);
    }
}
