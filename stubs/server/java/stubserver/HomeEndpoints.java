// Stand-in for the app's backend (the maker's server can't be had): what Home shows after sign-in:
// the dashboard (wallet, product keys in stock, applications by status, sales, the account
// manager), the partner's profile and its update, the bank account and its update (multipart, with
// the cancelled cheque).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class HomeEndpoints {

    private static final String PAN = "^[A-Z]{5}[0-9]{4}[A-Z]$";
    /** What a profile keeps beside the partner's own record (empty when not given). */
    private static final String[] PROFILE = {"gender", "dob", "profession", "partnertype", "organizationName", "gstin",
            "orgcontactperson", "orgdesignation", "aadhaar", "nameOnPAN", "address", "locality", "pinCode", "city", "state",
            "stateCode", "countryId", "alternativeMobileNumber", "alternativeEmailID", "controllerName", "coLoginId",
            "kycStatus", "KYCcompletdDate"};

    /** The app's gender codes 0, 1 and 2, as a profile keeps them. */
    static final String[] GENDERS = {"Male", "Female", "Others"};

    private final State state;

    private HomeEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        HomeEndpoints e = new HomeEndpoints(server.state);
        server.route("v1_0/getDashboardDetails", true, e::dashboard);
        server.route("v1_0/doGetPartnerProfile", true, e::profile);
        server.route("v1_0/updatePartnerProfile", true, e::updateProfile);
        server.route("v1_0/doGetBankDetails", true, e::bankDetails);
        server.route("v1_0/doUpdateBankDetails", true, e::updateBankDetails);
    }

    /** Low-balance flags below the lines in homeRules; counts of the partner's keys in stock and applications; sales. */
    private JsonObject dashboard(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        JsonObject rules = state.homeRules;
        double minimumBalance = rules.get("minimumPartnerBalance").getAsDouble();
        int minimumStock = rules.get("minimumStockBalance").getAsInt();
        int stock = p.productKeys.size();
        JsonObject account = new JsonObject();
        account.addProperty("accountBalance", String.format(Locale.US, "%.2f", p.walletBalance));
        account.addProperty("isLowWalletBalance", p.walletBalance < minimumBalance ? "1" : "0");
        account.addProperty("minimumPartnerBalance", String.format(Locale.US, "%.2f", minimumBalance));
        account.addProperty("partnerStockCount", String.valueOf(stock));
        account.addProperty("isLowStockBalance", stock < minimumStock ? "1" : "0");
        account.addProperty("minimumStockBalance", String.valueOf(minimumStock));
        account.addProperty("negativeCreditbalance", String.valueOf(p.negativeCreditLimit));
        account.addProperty("isPartnerKYCPending", p.kycPending ? "1" : "0");
        account.addProperty("paymentGatewayCharges", Request.text(rules, "paymentGatewayCharges"));
        account.addProperty("priceListID", "1".equals(p.flag("isSpecialPrice")) ? "SP-" + p.partnerID : "STANDARD");
        long received = state.applications.stream().filter(a -> a.partnerID.equals(p.partnerID)).count();
        long pending = state.applications.stream().filter(a -> a.partnerID.equals(p.partnerID) && a.status.equals("Pending")).count();
        account.addProperty("pendingApplication", String.valueOf(pending));
        account.addProperty("mtd", String.format(Locale.US, "%.2f", sales(p, "yyyy-MM")));
        account.addProperty("ytd", String.format(Locale.US, "%.2f", sales(p, "yyyy")));
        JsonObject stockModel = new JsonObject();
        stockModel.addProperty("receviedApplications", String.valueOf(received));
        stockModel.addProperty("processedApplications", String.valueOf(received - pending));
        stockModel.addProperty("pendingApplications", String.valueOf(pending));
        stockModel.addProperty("productKeysBalance", String.valueOf(stock));
        JsonObject manager = new JsonObject();
        manager.addProperty("managerName", Request.text(p.accountManager, "accountManagerName"));
        manager.addProperty("managerEmail", Request.text(p.accountManager, "accountManagerEmail"));
        manager.addProperty("managerPhone", Request.text(p.accountManager, "accountManagerPhone"));
        manager.addProperty("managerProfilePhoto", Request.text(p.accountManager, "accountManagerPhoto"));
        JsonObject reply = new JsonObject();
        reply.add("accountInfo", account);
        reply.add("stockModelDetails", stockModel);
        reply.add("accountManagerDetails", manager);
        reply.add("graphDetails", new JsonArray());
        return reply;
    }

    private JsonObject profile(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        JsonObject details = new JsonObject();
        JsonObject profile = profileOf(p);
        for (String key : PROFILE) {
            details.addProperty(key, Request.text(profile, key));
        }
        details.addProperty("commonName", p.name);
        details.addProperty("loginID", p.loginID);
        details.addProperty("mobileNumber", p.mobile);
        details.addProperty("emailId", p.email);
        details.addProperty("legalEmailID", p.email);
        details.addProperty("panNumber", p.PAN);
        details.addProperty("createdDate", p.createdDate);
        details.addProperty("countryName", Request.text(country(Request.text(details, "countryId")), "countryName"));
        JsonObject reply = new JsonObject();
        reply.add("partnerDetails", details);
        return reply;
    }

    /** Once the KYC is done only the alternate contact number and e-mail may change. */
    private JsonObject updateProfile(Request r) {
        JsonObject sent = r.section("partnerDetails");
        State.Partner p = partner(r, Request.text(sent, "partnerID"));
        JsonObject profile = profileOf(p);
        profile.addProperty("alternativeMobileNumber", Request.text(sent, "alternativeMobileNumber"));
        profile.addProperty("alternativeEmailID", Request.text(sent, "alternativeEmailId"));
        if (!"1".equals(Request.text(profile, "kycStatus"))) {
            if (country(Request.text(sent, "countryId")).size() == 0) {
                throw new ApiError("EMP-301", "Please select a valid country");
            }
            profile.addProperty("dob", isoDate(Request.text(sent, "dob")));
            profile.addProperty("gender", GENDERS[Integer.parseInt(Request.text(sent, "gender"))]);
            for (String key : new String[]{"address", "locality", "pinCode", "city", "state", "countryId", "aadhaar", "gstin"}) {
                profile.addProperty(key, Request.text(sent, key));
            }
            profile.addProperty("orgdesignation", Request.text(sent, "orgDesignation"));
        }
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Partner Profile updated successfully.");
        confirmation.addProperty("partnerID", p.partnerID);
        JsonObject reply = new JsonObject();
        reply.add("confirmation", confirmation);
        return reply;
    }

    private JsonObject bankDetails(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        JsonObject account = state.bankAccounts.get(p.partnerID);
        JsonObject details = new JsonObject();
        for (String key : new String[]{"accountNo", "beneficiaryName", "accountType", "ifscCode", "bankName", "branch", "panForTds", "gstin", "base64Image"}) {
            details.addProperty(key, account == null ? "" : Request.text(account, key));
        }
        details.addProperty("cancelledChequeImage", details.get("base64Image").getAsString().isEmpty() ? "" : "cheque-" + p.partnerID + ".jpg");
        JsonObject reply = new JsonObject();
        reply.add("accountDetails", details);
        return reply;
    }

    /** Multipart: the fields are top-level parts; the cheque comes as the part "file", needed when none is kept. */
    private JsonObject updateBankDetails(Request r) {
        State.Partner p = partner(r, Request.text(r.body, "partnerID"));
        String ifsc = Request.text(r.body, "ifscCode");
        String bank = bankOf(ifsc);
        String accountType = Request.text(r.body, "accountType");
        if (!Request.text(r.body, "accountNo").matches("^[0-9]{9,18}$")) {
            throw new ApiError("EMP-312", "Please enter a valid account number");
        }
        if (!accountType.equals("SA") && !accountType.equals("CA")) {
            throw new ApiError("EMP-313", "Please select the account type");
        }
        if (!Request.text(r.body, "panForTDS").matches(PAN)) {
            throw new ApiError("EMP-314", "Please enter a valid PAN");
        }
        JsonObject old = state.bankAccounts.get(p.partnerID);
        byte[] cheque = r.files.get("file");
        String image = cheque != null ? Base64.getEncoder().encodeToString(cheque) : old == null ? "" : Request.text(old, "base64Image");
        if (image.isEmpty()) {
            throw new ApiError("EMP-315", "Please upload the cancelled cheque");
        }
        JsonObject account = new JsonObject();
        account.addProperty("accountNo", Request.text(r.body, "accountNo"));
        account.addProperty("beneficiaryName", Request.text(r.body, "beneficiaryName"));
        account.addProperty("accountType", accountType);
        account.addProperty("ifscCode", ifsc);
        account.addProperty("bankName", bank);
        account.addProperty("branch", Request.text(r.body, "branch"));
        account.addProperty("panForTds", Request.text(r.body, "panForTDS"));
        account.addProperty("gstin", old == null ? "" : Request.text(old, "gstin"));
        account.addProperty("base64Image", image);
        state.bankAccounts.put(p.partnerID, account);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Bank details updated successfully.");
        JsonObject reply = new JsonObject();
        reply.add("confirmation", confirmation);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** The session's partner; a partner ID sent that is not the session's is refused. */
    private State.Partner partner(Request r, String sent) {
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError("EMP-109", "Unauthorized access");
        }
        return state.partner(r.session.partnerID);
    }

    /** The partner's sales in the period that now falls in (its date pattern): what its wallet paid. */
    private double sales(State.Partner p, String period) {
        String now = new SimpleDateFormat(period, Locale.US).format(new Date());
        return state.walletMovements.getOrDefault(p.partnerID, List.of()).stream()
                .filter(m -> m.paymentType.equals("Debit") && m.transactionDate.startsWith(now)).mapToDouble(m -> m.amount).sum();
    }

    private JsonObject profileOf(State.Partner p) {
        return state.profiles.computeIfAbsent(p.partnerID, id -> new JsonObject());
    }

    private JsonObject country(String countryID) {
        for (JsonElement c : state.countries) {
            if (Request.text(c.getAsJsonObject(), "countryID").equals(countryID)) {
                return c.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private String bankOf(String ifsc) {
        String bank = state.bankName(ifsc);
        if (bank == null) {
            throw new ApiError("EMP-311", "Invalid IFSC Code");
        }
        return bank;
    }

    /** dd-MMM-yyyy as the form shows it, kept as yyyy-MM-dd. */
    static String isoDate(String shown) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(shown));
        } catch (ParseException e) {
            throw new ApiError("EMP-302", "Please enter a valid date of birth");
        }
    }
}
