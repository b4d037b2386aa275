// Stand-in for the app's backend (the maker's server can't be had): its state, seeded from
// data.json, plus what requests add at run time (sessions, OTPs, devices waiting to pick a
// partner). The checksum, session and OTP checks live here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class State {

    public static class Client {
        String env;
        String clientCode;
        String accessKey;
    }

    public static class AppVersions {
        String latest;
        List<String> mustUpdate;
    }

    public static class Partner {
        String partnerID;
        String name;
        String loginID;
        String passwordSha256;
        String mobile;
        String email;
        /** ddMMyyyy, as the app sends it. */
        String dob;
        String PAN;
        String roleType;
        String controllerID;
        /** yyyy-MM-dd HH:mm:ss */
        String createdDate;
        double walletBalance;
        double negativeCreditLimit;
        boolean kycPending;
        boolean kycSkipAvailable;
        String agreementLink;
        /** Model flags, keyed by the names the app reads, values "1"/"0". */
        Map<String, String> flags = new HashMap<>();
        JsonObject accountManager = new JsonObject();
        JsonArray secondaryAuth = new JsonArray();
        JsonArray productKeys = new JsonArray();

        String flag(String name) {
            return flags.getOrDefault(name, "0");
        }
    }

    /** One movement of a partner's wallet, as the cash ledger lists it. */
    public static class WalletMovement {
        String transactionId;
        String description;
        /** yyyy-MM-dd HH:mm:ss */
        String transactionDate;
        /** Always positive; paymentType says which way it went. */
        double amount;
        /** "Credit" or "Debit" */
        String paymentType;
        double currentBalance;
    }

    /** A request to add credits: paid online (paymentType "Online") or offline (the mode's code). */
    public static class CreditRequest {
        int paymentID;
        String partnerID;
        String paymentType;
        double amount;
        /** "Pending", "Completed" or "Failed" */
        String status;
        /** yyyy-MM-dd HH:mm:ss */
        String createdDate;
        /** Online: the gateway's transaction ID and the amount charged there (credits plus charges). */
        String txnid;
        double amountCharged;
        /** Offline: the payment's details and its receipt. */
        String bankName;
        String refNo;
        String refDate;
        String remarks;
        transient byte[] receipt;
    }

    public static class Session {
        final String partnerID;
        final long expiresAt;

        Session(String partnerID, long expiresAt) {
            this.partnerID = partnerID;
            this.expiresAt = expiresAt;
        }
    }

    List<Client> clients;
    /** The app's BuildConfig.PASS_PHRASE: OTPs come AES-GCM sealed with its SHA-256 (Helper.encrypt). */
    String passPhrase;
    AppVersions appVersions;
    int sessionMinutes;
    List<Partner> partners;
    JsonArray productCategories;
    JsonArray products;
    Map<String, String> banks;
    JsonArray countries;
    JsonArray states;
    JsonArray cities;
    JsonArray documentTypes;
    /** Partner KYC: the registration links, controllers and organisations' KYC records (PartnerKycEndpoints). */
    JsonObject partnerKyc;
    /** PAN -> name, as the income-tax register answers a PAN look-up. */
    Map<String, String> panRegister;
    /** Aadhaar consent texts by language, and the length of their audio. */
    JsonArray aadhaarConsents;
    /** UIDAI's residents (AadhaarOnlineEndpoints): uid, vid, their e-KYC and registered mobile. */
    JsonArray aadhaarResidents;
    /** Issuance (IssuanceEndpoints): the documents each KYC type asks for; document type IDs by docType. */
    JsonObject requiredDocuments;
    JsonObject documentTypeGroups;
    List<ApplicationEndpoints.Applicant> applicants = new ArrayList<>();
    final transient List<ApplicationEndpoints.Application> applications = new ArrayList<>();
    /** Seeds for ManageEndpoints: applicants and applications in the states its lists show. */
    List<ApplicationEndpoints.Applicant> manageApplicants = new ArrayList<>();
    List<ApplicationEndpoints.Application> manageApplications = new ArrayList<>();
    /** Home: the dashboard's low-balance lines and gateway charges; profiles and bank accounts by partner ID. */
    JsonObject homeRules;
    Map<String, JsonObject> profiles;
    Map<String, JsonObject> bankAccounts;
    final transient List<MobileApplyEndpoints.MobileApplication> mobileApplications = new ArrayList<>();
    /** The payment gateway: merchant key and salt, charges in percent, response URL per environment. */
    JsonObject payu;
    List<CreditRequest> creditRequests = new ArrayList<>();
    /** Partner ID -> the wallet's movements, oldest first. */
    Map<String, List<WalletMovement>> walletMovements = new HashMap<>();
    /** Token sales: quantity limits, courier charge, GST, and partners' delivery addresses and GSTINs. */
    JsonObject tokenSales;
    final transient List<TransferAndTokenEndpoints.TokenOrder> tokenOrders = new ArrayList<>();
    /** Buying product keys: the tax rate, the token category, the minimum and bulk quantities, the token courier's charge. */
    JsonObject purchases;
    final transient List<PurchaseEndpoints.Order> purchaseOrders = new ArrayList<>();
    final transient List<PurchaseEndpoints.BulkRequest> bulkRequests = new ArrayList<>();

    final transient Map<String, Session> sessions = new HashMap<>();
    final transient Map<String, String> otps = sharedOtps();
    /** Device ID -> partner IDs it proved it may sign in as, waiting for registerDevice. */
    final transient Map<String, Set<String>> devicesChoosing = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Kept in the system properties, so every class loader of the JVM reads the same OTPs. */
    @SuppressWarnings("unchecked")
    static Map<String, String> sharedOtps() {
        return (Map<String, String>) System.getProperties().computeIfAbsent("stubserver.otps", k -> new ConcurrentHashMap<String, String>());
    }

    static State load(Path file) throws IOException {
        return new Gson().fromJson(Files.readString(file), State.class);
    }

    /** Refuses a request whose meta lacks a known client code or carries a wrong clientToken. */
    void checkClient(Request r) {
        JsonObject meta = r.meta();
        String code = Request.text(meta, "clientCode");
        for (Client c : clients) {
            if (c.env.equals(r.env) && c.clientCode.equals(code)) {
                String expected = sha256(c.accessKey + Request.text(meta, "ts") + Request.text(meta, "txn"));
                if (!expected.equals(Request.text(meta, "clientToken"))) {
                    throw new ApiError("EMP-102", "Checksum mismatch");
                }
                return;
            }
        }
        throw new ApiError("EMP-101", "Invalid client code");
    }

    /** The session's partner, when the partner ID the request sends is the session's; else refused. */
    Partner sessionPartner(Request r, String sent) {
        if (!sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Unauthorized access");
        }
        return partner(sent);
    }

    /**
     * The session of the meta's accessToken; an unknown or expired one answers EMP-117/EMP-118 (which
     * validateAccessTokenV2's callers read) with "Unauthorized access" (which the other screens read).
     */
    Session session(Request r) {
        Session s = sessions.get(Request.text(r.meta(), "accessToken"));
        if (s == null) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Unauthorized access");
        }
        if (s.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(ApiError.SESSION_EXPIRED, "Unauthorized access");
        }
        r.session = s;
        return s;
    }

    /** The state's code, or null when no state has that name. */
    String stateCode(String name) {
        for (JsonElement s : states) {
            if (Request.text(s.getAsJsonObject(), "state").equalsIgnoreCase(name)) {
                return Request.text(s.getAsJsonObject(), "stateCode");
            }
        }
        return null;
    }

    /** The bank of a well-formed IFSC, by its first four letters; null when none. */
    String bankName(String ifsc) {
        return ifsc.matches("^[A-Z]{4}0[A-Z0-9]{6}$") ? banks.get(ifsc.substring(0, 4)) : null;
    }

    String newSession(String partnerID) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(token, new Session(partnerID, System.currentTimeMillis() + sessionMinutes * 60_000L));
        return token;
    }

    String issueOtp(String who, int digits) {
        int bound = (int) Math.pow(10, digits);
        String otp = String.format("%0" + digits + "d", RANDOM.nextInt(bound));
        otps.put(who, otp);
        System.out.println("OTP for " + who + ": " + otp);
        return otp;
    }

    /** Compares an OTP sent plain or sealed and, on a match, uses up the one kept for who. */
    boolean checkOtp(String who, String sent) {
        String otp = otps.get(who);
        if (otp == null || !otp.equals(sent) && !otp.equals(unseal(sent))) {
            return false;
        }
        otps.remove(who);
        return true;
    }

    /** Opens base64(IV || AES-GCM ciphertext) as the app's Helper.encrypt(String) makes it; null if it does not open. */
    String unseal(String sealed) {
        try {
            byte[] data = Base64.getDecoder().decode(sealed);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] key = MessageDigest.getInstance("SHA-256").digest(passPhrase.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Moves the partner's wallet by amount (negative: a debit) and lists it in the partner's statement. */
    WalletMovement moveWallet(String partnerID, double amount, String description) {
        Partner p = partner(partnerID);
        p.walletBalance = Math.round((p.walletBalance + amount) * 100) / 100.0;
        List<WalletMovement> list = walletMovements.computeIfAbsent(partnerID, k -> new ArrayList<>());
        WalletMovement m = new WalletMovement();
        m.transactionId = String.format("WT%06d", walletMovements.values().stream().mapToInt(List::size).sum() + 1);
        m.description = description;
        m.transactionDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        m.amount = Math.abs(amount);
        m.paymentType = amount >= 0 ? "Credit" : "Debit";
        m.currentBalance = p.walletBalance;
        list.add(m);
        return m;
    }

    Partner partner(String partnerID) {
        for (Partner p : partners) {
            if (p.partnerID.equals(partnerID)) {
                return p;
            }
        }
        return null;
    }

    Partner partnerByLogin(String loginID) {
        for (Partner p : partners) {
            if (p.loginID.equalsIgnoreCase(loginID)) {
                return p;
            }
        }
        return null;
    }

    List<Partner> partnersByMobile(String mobile) {
        List<Partner> found = new ArrayList<>();
        for (Partner p : partners) {
            if (p.mobile.equals(mobile)) {
                found.add(p);
            }
        }
        return found;
    }

    static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
