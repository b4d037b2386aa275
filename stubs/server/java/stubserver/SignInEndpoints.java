// Stand-in for the app's backend (the maker's server can't be had): the app-version check, the
// sign-in calls (login ID + password with OTP or date of birth, mobile number + OTP (+ date of
// birth), choosing one of several partners on a mobile number) and the access-token checks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SignInEndpoints {

    /** The app takes 4-digit login OTPs. */
    private static final int OTP_DIGITS = 4;

    private final State state;

    private SignInEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        SignInEndpoints e = new SignInEndpoints(server.state);
        server.route("v1_0/checkAppVersion", false, e::checkAppVersion);
        server.route("v2_0/getOTPforLoginV2", false, e::getOtpForLogin);
        server.route("v2_0/verifyLoginV2", false, e::verifyLogin);
        server.route("v2_0/verifyOTPforLoginV2", false, e::verifyOtpForLogin);
        server.route("v1_0/getMobileOTPForRAAuth", false, e::getMobileOtp);
        server.route("v1_0/verifyRAMobileOTP", false, e::verifyMobileOtp);
        server.route("v1_0/registerDevice", false, e::registerDevice);
        server.route("v1_0/validateAccessToken", true, e::validateAccessToken);
        server.route("v2_0/validateAccessTokenV2", true, e::validateAccessTokenV2);
    }

    private JsonObject checkAppVersion(Request r) {
        String version = Request.text(r.section("deviceDetails"), "appVersion");
        boolean update = state.appVersions.mustUpdate.contains(version);
        JsonObject details = new JsonObject();
        details.addProperty("isUpdateAvailable", update ? "1" : "0");
        details.addProperty("latestAppVersion", state.appVersions.latest);
        details.addProperty("message", update ? "Please update the app to version " + state.appVersions.latest : "The app is up to date");
        JsonObject reply = new JsonObject();
        reply.add("appVersionDetails", details);
        return reply;
    }

    /** type "1": login ID and password, one OTP to the partner's mobile and e-mail; type "2": OTP to the mobile given. */
    private JsonObject getOtpForLogin(Request r) {
        if ("1".equals(r.info("type"))) {
            State.Partner p = signIn(r.info("userName"), r.info("password"));
            state.otps.put(p.email, state.issueOtp(p.mobile, OTP_DIGITS));
            return message("OTP has been sent to " + masked(p.mobile) + " and " + p.email.replaceAll("(?<=^.).*(?=@)", "***"));
        }
        String mobile = r.info("mobileNumber");
        mobileOwners(mobile);
        state.issueOtp(mobile, OTP_DIGITS);
        return message("OTP has been sent to " + masked(mobile));
    }

    /** Login ID and password, with the OTP or the date of birth (the other one is sent empty). */
    private JsonObject verifyLogin(Request r) {
        State.Partner p = signIn(r.info("userName"), r.info("password"));
        if (!r.info("otp").isEmpty()) {
            if (!state.checkOtp(p.email, r.info("otp"))) {
                otp(p.mobile, r.info("otp"));
            }
            state.otps.remove(p.mobile);
            state.otps.remove(p.email);
        } else if (!p.dob.equals(r.info("DOB"))) {
            throw new ApiError("EMP-106", "Date of birth does not match");
        }
        JsonObject info = new JsonObject();
        info.add("userDetails", userDetails(p));
        info.add("accountDetails", accountDetails(p));
        return withToken(p, info, "info");
    }

    /** Mobile, OTP and date of birth; several partners on that mobile and birth date are listed to pick from. */
    private JsonObject verifyOtpForLogin(Request r) {
        String mobile = r.info("mobileNumber");
        List<State.Partner> owners = mobileOwners(mobile);
        otp(mobile, r.info("otp"));
        owners.removeIf(p -> !p.dob.equals(r.info("DOB")));
        if (owners.isEmpty()) {
            throw new ApiError("EMP-106", "Date of birth does not match");
        }
        JsonObject info = new JsonObject();
        info.addProperty("maskedMobileNumber", masked(mobile));
        if (owners.size() > 1) {
            JsonArray list = new JsonArray();
            for (State.Partner p : owners) {
                JsonObject item = new JsonObject();
                item.addProperty("no", list.size() + 1);
                item.addProperty("raid", p.partnerID);
                item.addProperty("commanName", p.name);
                item.addProperty("loginID", p.loginID);
                list.add(item);
            }
            info.add("partnerList", list);
            choosing(r, owners);
            return section("info", info);
        }
        State.Partner p = owners.get(0);
        info.add("userDetails", userDetails(p));
        info.add("accountDetails", accountDetails(p));
        return withToken(p, info, "info");
    }

    private JsonObject getMobileOtp(Request r) {
        String mobile = r.info("mobileNumber");
        mobileOwners(mobile);
        state.issueOtp(mobile, OTP_DIGITS);
        // LoginWithMobileNo moves on to VerifyMobileNo only on this exact message.
        return message("OTP sent successfully");
    }

    private JsonObject verifyMobileOtp(Request r) {
        String mobile = r.info("mobileNumber");
        List<State.Partner> owners = mobileOwners(mobile);
        otp(mobile, r.info("otp"));
        JsonArray list = new JsonArray();
        for (State.Partner p : owners) {
            JsonObject item = new JsonObject();
            item.addProperty("partnerID", p.partnerID);
            item.addProperty("partnerName", p.name);
            item.addProperty("accountType", p.roleType);
            item.addProperty("loginid", p.loginID);
            list.add(item);
        }
        JsonObject partnerInfo = new JsonObject();
        partnerInfo.add("partnerList", list);
        partnerInfo.addProperty("partnerCount", owners.size());
        if (owners.size() == 1) {
            return withToken(owners.get(0), partnerInfo, "partnerInfo");
        }
        choosing(r, owners);
        return section("partnerInfo", partnerInfo);
    }

    /** Signs in the partner this device picked after proving the mobile number. */
    private JsonObject registerDevice(Request r) {
        String partnerID = r.info("partnerID");
        Set<String> allowed = state.devicesChoosing.get(Request.text(r.section("deviceDetails"), "deviceID"));
        if (allowed == null || !allowed.contains(partnerID)) {
            throw new ApiError("EMP-107", "This device is not verified for the partner");
        }
        state.devicesChoosing.remove(Request.text(r.section("deviceDetails"), "deviceID"));
        State.Partner p = state.partner(partnerID);
        JsonObject info = new JsonObject();
        info.addProperty("partnerID", p.partnerID);
        info.addProperty("partnerName", p.name);
        return withToken(p, info, "info");
    }

    private JsonObject validateAccessToken(Request r) {
        State.Partner p = sessionPartner(r);
        JsonObject info = new JsonObject();
        for (String flag : new String[]{"isAddCreditsEnabled", "isConvertToStockModel", "isPartnerPkRequestAvailable", "isPartnerUser"}) {
            info.addProperty(flag, p.flag(flag));
        }
        info.addProperty("isPkAvailable", p.productKeys.size() > 0 ? "1" : "0");
        JsonObject reply = section("info", info);
        reply.add("secondaryAuthDetails", p.secondaryAuth);
        return reply;
    }

    private JsonObject validateAccessTokenV2(Request r) {
        State.Partner p = sessionPartner(r);
        JsonObject reply = validateAccessToken(r);
        JsonObject info = reply.getAsJsonObject("info");
        for (String flag : new String[]{"isDirectPurchaseEnabled", "includeProcessingCharge"}) {
            info.addProperty(flag, p.flag(flag));
        }
        info.addProperty("isPartnerKYCPending", p.kycPending ? "1" : "0");
        info.addProperty("isSkipAvailable", p.kycSkipAvailable ? "1" : "0");
        info.addProperty("partnerAgreementLink", p.agreementLink);
        JsonObject details = new JsonObject();
        details.addProperty("partnerName", p.name);
        details.addProperty("partnerLoginID", p.loginID);
        details.addProperty("PAN", p.PAN);
        reply.add("partnerDetails", details);
        reply.add("accountManagerDetails", p.accountManager);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** By login ID or e-mail address (LoginV2 sends the one typed as userName). */
    private State.Partner signIn(String loginID, String password) {
        State.Partner p = state.partnerByLogin(loginID);
        for (State.Partner each : state.partners) {
            if (p == null && each.email.equalsIgnoreCase(loginID)) {
                p = each;
            }
        }
        if (p == null || !p.passwordSha256.equals(State.sha256(password))) {
            throw new ApiError("EMP-104", "Invalid login ID or password");
        }
        return p;
    }

    private List<State.Partner> mobileOwners(String mobile) {
        List<State.Partner> owners = state.partnersByMobile(mobile);
        if (owners.isEmpty()) {
            throw new ApiError("EMP-105", "Mobile number is not registered");
        }
        return owners;
    }

    private void otp(String who, String sent) {
        if (!state.checkOtp(who, sent)) {
            throw new ApiError("EMP-108", "Invalid OTP");
        }
    }

    private void choosing(Request r, List<State.Partner> owners) {
        Set<String> ids = new HashSet<>();
        owners.forEach(p -> ids.add(p.partnerID));
        state.devicesChoosing.put(Request.text(r.section("deviceDetails"), "deviceID"), ids);
    }

    /** The session's partner; a partnerID sent that is not the session's is refused as an invalid token. */
    private State.Partner sessionPartner(Request r) {
        String sent = r.info("partnerID");
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Invalid access token");
        }
        return state.partner(r.session.partnerID);
    }

    private JsonObject withToken(State.Partner p, JsonObject body, String name) {
        JsonObject reply = section(name, body);
        JsonObject meta = new JsonObject();
        meta.addProperty("accessToken", state.newSession(p.partnerID));
        reply.add("meta", meta);
        return reply;
    }

    private static JsonObject userDetails(State.Partner p) {
        JsonObject u = new JsonObject();
        u.addProperty("userID", p.partnerID);
        u.addProperty("loginID", p.loginID);
        u.addProperty("userName", p.name);
        u.addProperty("mobileNumber", p.mobile);
        u.addProperty("roleType", p.roleType);
        u.addProperty("controllerID", p.controllerID);
        u.addProperty("createdDate", p.createdDate);
        return u;
    }

    private static JsonObject accountDetails(State.Partner p) {
        JsonObject a = new JsonObject();
        a.addProperty("negativeCreditLimit", String.valueOf(p.negativeCreditLimit));
        a.addProperty("enableDirectPurchase", p.flag("isDirectPurchaseEnabled"));
        a.addProperty("enableAddCredits", p.flag("isAddCreditsEnabled"));
        a.addProperty("isSpeacialPrice", p.flag("isSpecialPrice"));
        a.addProperty("isPartnerCreatedwithin72hours", createdWithin72Hours(p) ? "1" : "0");
        return a;
    }

    private static boolean createdWithin72Hours(State.Partner p) {
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.createdDate).getTime();
            return System.currentTimeMillis() - created < 72L * 3600_000L;
        } catch (ParseException e) {
            return false;
        }
    }

    private static JsonObject message(String text) {
        JsonObject info = new JsonObject();
        info.addProperty("message", text);
        return section("info", info);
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
