// Stand-in for the app's backend (the maker's server can't be had): a new partner's registration.
// OTPs to the mobile number and e-mail address being registered, the bank-name look-up, and the
// registration itself, which checks both OTPs and keeps the new partner with a
// temporary password (printed, as the mail gateway's stand-in), and what they entered as their
// profile and bank account.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class RegistrationEndpoints {

    private static final int OTP_DIGITS = 6;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final State state;

    private RegistrationEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        RegistrationEndpoints e = new RegistrationEndpoints(server.state);
        server.route("v1_0/getOTPforRAEnrolment", false, e::getMobileOtp);
        server.route("v1_0/getEmailOTPforRAEnrolment", false, e::getEmailOtp);
        server.route("v1_0/doGetBankName", false, e::getBankName);
        server.route("v1_0/doRegisterPartner", false, e::registerPartner);
    }

    private JsonObject getMobileOtp(Request r) {
        String mobile = newMobile(r.info("mobileNumber"));
        state.issueOtp(mobile, OTP_DIGITS);
        return message("OTP has been sent to " + mobile.replaceAll(".(?=.{4})", "X"));
    }

    private JsonObject getEmailOtp(Request r) {
        String email = newEmail(r.info("emailID"));
        state.issueOtp(email, OTP_DIGITS);
        return message("OTP has been sent to " + email);
    }

    private JsonObject getBankName(Request r) {
        JsonObject details = new JsonObject();
        details.addProperty("bankName", bankName(r.info("ifscCode")));
        JsonObject reply = new JsonObject();
        reply.add("bankDetails", details);
        return reply;
    }

    /** Checks every part, then both OTPs (used up only when all holds), and keeps the new partner. */
    private JsonObject registerPartner(Request r) {
        JsonObject personal = r.section("personalDetails");
        JsonObject address = r.section("addressDetails");
        JsonObject bank = r.section("bankDetails");
        String mobile = newMobile(Request.text(personal, "mobileNumber"));
        String email = newEmail(Request.text(personal, "emailID"));
        String loginID = Request.text(personal, "desiredLoginId");
        if (state.partnerByLogin(loginID) != null) {
            throw new ApiError("EMP-111", "Login ID " + loginID + " is not available, please choose another");
        }
        required(personal, "name", "DOB", "PAN", "desiredLoginId");
        required(address, "address1", "pinCode", "state", "city");
        required(bank, "IFSCcode", "beneficiaryName", "accountNumber");
        if (state.stateCode(Request.text(address, "state")) == null) {
            throw new ApiError("EMP-100", "No such state: " + Request.text(address, "state"));
        }
        String bankName = bankName(Request.text(bank, "IFSCcode"));
        if (!otpMatches(mobile, Request.text(personal, "mobileOTP")) || !otpMatches(email, Request.text(personal, "emailOTP"))) {
            throw new ApiError("EMP-108", "Invalid OTP");
        }
        state.checkOtp(mobile, Request.text(personal, "mobileOTP"));
        state.checkOtp(email, Request.text(personal, "emailOTP"));

        State.Partner p = new State.Partner();
        p.partnerID = "P" + (state.partners.stream().mapToInt(x -> Integer.parseInt(x.partnerID.substring(1))).max().orElse(1000) + 1);
        p.name = Request.text(personal, "organizationName").isEmpty() ? Request.text(personal, "name") : Request.text(personal, "organizationName");
        p.loginID = loginID;
        String password = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36).substring(0, 10);
        p.passwordSha256 = State.sha256(password);
        p.mobile = mobile;
        p.email = email;
        p.dob = dob(Request.text(personal, "DOB"));
        p.PAN = Request.text(personal, "PAN");
        p.roleType = "Partner";
        p.controllerID = "";
        p.createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        p.kycPending = true;
        // A new partner has no KYC record yet; they may go on to Home and do it later.
        p.kycSkipAvailable = true;
        p.agreementLink = "";
        state.partners.add(p);
        state.profiles.put(p.partnerID, profile(personal, address));
        state.bankAccounts.put(p.partnerID, bankAccount(bank, bankName, p.PAN, Request.text(personal, "GSTIN")));
        System.out.println("Password for " + loginID + " (" + email + "): " + password);
        return message("Thank you for registering, " + p.name + ". Your partner ID is " + p.partnerID
                + ". The login details for " + loginID + " have been sent to " + email + ".");
    }

    // ---------------------------------------------------------------- helpers

    /** What was entered, in the shape that HomeEndpoints keeps a profile. */
    private JsonObject profile(JsonObject personal, JsonObject address) {
        JsonObject profile = new JsonObject();
        profile.addProperty("gender", HomeEndpoints.GENDERS[Integer.parseInt(Request.text(personal, "gender"))]);
        profile.addProperty("dob", HomeEndpoints.isoDate(Request.text(personal, "DOB")));
        profile.addProperty("profession", Request.text(personal, "profession"));
        profile.addProperty("partnertype", Request.text(personal, "organizationName").isEmpty() ? "Individual" : "Organization");
        profile.addProperty("organizationName", Request.text(personal, "organizationName"));
        profile.addProperty("gstin", Request.text(personal, "GSTIN"));
        profile.addProperty("orgcontactperson", Request.text(personal, "contactPerson"));
        profile.addProperty("orgdesignation", Request.text(personal, "designation"));
        profile.addProperty("nameOnPAN", Request.text(personal, "name"));
        profile.addProperty("address", Request.text(address, "address1"));
        profile.addProperty("locality", Request.text(address, "locality"));
        profile.addProperty("pinCode", Request.text(address, "pinCode"));
        profile.addProperty("city", Request.text(address, "city"));
        profile.addProperty("state", Request.text(address, "state"));
        profile.addProperty("stateCode", state.stateCode(Request.text(address, "state")));
        profile.addProperty("countryId", "101");
        profile.addProperty("alternativeMobileNumber", Request.text(personal, "alternativeContactNumber"));
        return profile;
    }

    /** What was entered, in the shape that HomeEndpoints keeps a bank account; the form's current account "CU" is "CA" there. */
    private static JsonObject bankAccount(JsonObject bank, String bankName, String pan, String gstin) {
        JsonObject account = new JsonObject();
        account.addProperty("accountNo", Request.text(bank, "accountNumber"));
        account.addProperty("beneficiaryName", Request.text(bank, "beneficiaryName"));
        account.addProperty("accountType", Request.text(bank, "accountType").equals("CU") ? "CA" : Request.text(bank, "accountType"));
        account.addProperty("ifscCode", Request.text(bank, "IFSCcode"));
        account.addProperty("bankName", bankName);
        account.addProperty("branch", Request.text(bank, "branchname"));
        account.addProperty("panForTds", pan);
        account.addProperty("gstin", gstin);
        account.addProperty("base64Image", "");
        return account;
    }

    private String newMobile(String mobile) {
        if (!mobile.matches("^[6-9][0-9]{9}$")) {
            throw new ApiError("EMP-100", "Please enter a valid mobile number");
        }
        if (!state.partnersByMobile(mobile).isEmpty()) {
            throw new ApiError("EMP-109", "Mobile number " + mobile + " is already registered");
        }
        return mobile;
    }

    private String newEmail(String email) {
        if (!email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")) {
            throw new ApiError("EMP-100", "Please enter a valid email ID");
        }
        for (State.Partner p : state.partners) {
            if (email.equalsIgnoreCase(p.email)) {
                throw new ApiError("EMP-110", "Email ID " + email + " is already registered");
            }
        }
        return email;
    }

    private String bankName(String ifsc) {
        String name = state.bankName(ifsc);
        if (name == null) {
            throw new ApiError("EMP-112", "Invalid IFSC Code");
        }
        return name;
    }

    /** As State.checkOtp, without using the OTP up. */
    private boolean otpMatches(String who, String sent) {
        String otp = state.otps.get(who);
        return otp != null && (otp.equals(sent) || otp.equals(state.unseal(sent)));
    }

    private static void required(JsonObject part, String... keys) {
        for (String key : keys) {
            if (Request.text(part, key).isEmpty()) {
                throw new ApiError("EMP-100", "Invalid request: " + key + " is required");
            }
        }
    }

    /** The app's dd-MMM-yyyy as the ddMMyyyy that sign-in compares. */
    private static String dob(String sent) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat("ddMMyyyy").format(in.parse(sent));
        } catch (ParseException e) {
            throw new ApiError("EMP-100", "Invalid date of birth: " + sent);
        }
    }

    private static JsonObject message(String text) {
        JsonObject info = new JsonObject();
        info.addProperty("message", text);
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        return reply;
    }
}
