// Stand-in for the app's backend (the maker's server can't be had): adding credits to a partner's
// wallet online (through the payment gateway, whose result comes to the response URL given with
// the payment) or offline (a payment made elsewhere, with its receipt, waiting to be verified),
// the lists and history of those requests, and the cash ledger of every wallet movement.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

class CreditsEndpoints {

    private static final int PAGE_SIZE = 10;
    /** The product the app names in its gateway payments; part of the payment hash. */
    private static final String PRODUCT_INFO = "DigitalSignatureCertificate";
    private static final Set<String> OFFLINE_MODES = Set.of("CQ", "DD", "NT", "RT", "IM", "CS", "UI");

    private final State state;

    private CreditsEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        CreditsEndpoints e = new CreditsEndpoints(server.state);
        server.route("v1_0/initiatePaymentforAddCredit", true, e::initiateOnline);
        server.gatewayRoute("v1_0/addCreditPaymentResponse", e::gatewayResult);
        server.route("v1_0/recheckPaymentforAddcredits", true, e::recheck);
        server.route("v1_0/getAddcreditPaymentStatus", true, e::paymentStatus);
        server.route("v1_0/getAddcreditTransactionDetailsOnline", true, r -> e.requests(r, true));
        server.route("v1_0/initiateOfflinePaymentforAddCredit", true, e::submitOffline);
        server.route("v1_0/getAddcreditTransactionDetailsOffline", true, r -> e.requests(r, false));
        server.route("v1_0/addCreditsSummaryReport", true, e::summary);
        server.route("v1_0/getCashLedger", true, e::cashLedger);
    }

    /** A payment request for the gateway: the amount with the gateway's charges, and the hashes it checks. */
    private JsonObject initiateOnline(Request r) {
        State.Partner p = creditingPartner(r, r.info("partnerID"));
        State.CreditRequest c = newRequest(p, "Online", amount(r.info("amount")));
        c.amountCharged = round(c.amount * (100 + state.payu.get("chargesPercent").getAsDouble()) / 100);
        c.txnid = "EMPAC" + c.paymentID;
        return section("info", gatewayPayment(state, r, p, c.txnid, c.amountCharged, c.paymentID, c.amount, PRODUCT_INFO, "addCreditPaymentResponse"));
    }

    /**
     * The gateway's payment request for a payment of the partner (add-credits or a purchase): the
     * amount charged there, the merchant's response URL (responsePath in place of the add-credits
     * one) and the hashes the gateway checks.
     */
    static JsonObject gatewayPayment(State state, Request r, State.Partner p, String txnid, double amountCharged,
                                     int paymentID, double amount, String productInfo, String responsePath) {
        String key = Request.text(state.payu, "merchantKey");
        String salt = Request.text(state.payu, "salt");
        JsonObject info = new JsonObject();
        info.addProperty("merchantKey", key);
        info.addProperty("transactionId", txnid);
        info.addProperty("amountwithGatewaycharges", money(amountCharged));
        info.addProperty("partnername", p.name);
        info.addProperty("emailID", p.email);
        info.addProperty("mobilenumber", p.mobile);
        info.addProperty("udf1", p.partnerID);
        info.addProperty("udf2", paymentID);
        info.addProperty("udf3", money(amount));
        info.addProperty("responseURL", state.payu.getAsJsonObject("responseURLs").get(r.env).getAsString()
                .replace("addCreditPaymentResponse", responsePath));
        info.addProperty("payment_hash", sha512(String.join("|", key, txnid, money(amountCharged), productInfo, p.name,
                p.email, p.partnerID, String.valueOf(paymentID), money(amount), "", "", "", "", "", "", "", salt)));
        String credentials = key + ":" + p.email;
        String[][] commands = {{"vas_for_mobile_sdk_hash", "vas_for_mobile_sdk", "default"},
                {"payment_related_details_for_mobile_sdk_hash", "payment_related_details_for_mobile_sdk", credentials},
                {"get_user_cards_hash", "get_user_cards", credentials}, {"save_user_card", "save_user_card", credentials},
                {"edit_user_card_hash", "edit_user_card", credentials}, {"delete_user_card_hash", "delete_user_card", credentials}};
        for (String[] command : commands) {
            info.addProperty(command[0], sha512(String.join("|", key, command[1], command[2], salt)));
        }
        return info;
    }

    /** Whether the gateway's post reports a success for the amount charged. */
    static boolean paid(Request r, double amountCharged) {
        return "success".equals(Request.text(r.body, "status"))
                && Math.abs(Double.parseDouble(Request.text(r.body, "amount")) - amountCharged) < 0.005;
    }

    /**
     * The gateway posts a payment's result here (the success and failure URLs): a payment still
     * pending is settled once; only a success for the amount asked credits the wallet.
     */
    private JsonObject gatewayResult(Request r) {
        String txnid = Request.text(r.body, "txnid");
        State.CreditRequest c = find(x -> txnid.equals(x.txnid));
        if ("Pending".equals(c.status)) {
            boolean paid = paid(r, c.amountCharged);
            c.status = paid ? "Completed" : "Failed";
            if (paid) {
                state.moveWallet(c.partnerID, c.amount, "Credits added online, payment ID " + c.paymentID);
            }
        }
        return message("Payment " + c.paymentID + " is " + c.status);
    }

    private JsonObject recheck(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        String id = r.info("paymentId");
        State.CreditRequest c = find(x -> x.partnerID.equals(p.partnerID) && "Online".equals(x.paymentType) && String.valueOf(x.paymentID).equals(id));
        switch (c.status) {
            case "Completed":
                return message("Payment " + id + " is completed: " + money(c.amount) + " was added to your wallet.");
            case "Failed":
                return message("Payment " + id + " failed: nothing was added to your wallet.");
            default:
                return message("Payment " + id + " is still pending with the payment gateway.");
        }
    }

    private JsonObject paymentStatus(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        String id = r.info("paymentID");
        State.CreditRequest c = find(x -> x.partnerID.equals(p.partnerID) && String.valueOf(x.paymentID).equals(id));
        JsonObject reply = new JsonObject();
        reply.addProperty("paymentStatus", c.status);
        return reply;
    }

    /** The partner's online or offline requests, newest first, a page of them, with the wallet's balance. */
    private JsonObject requests(Request r, boolean online) {
        State.Partner p = partner(r, r.info("partnerID"));
        List<State.CreditRequest> all = new ArrayList<>();
        for (State.CreditRequest c : state.creditRequests) {
            if (c.partnerID.equals(p.partnerID) && online == "Online".equals(c.paymentType)) {
                all.add(0, c);
            }
        }
        JsonArray list = new JsonArray();
        for (State.CreditRequest c : page(all, r.info("pageNumber"))) {
            JsonObject item = new JsonObject();
            item.addProperty("paymentID", String.valueOf(c.paymentID));
            item.addProperty("paymentType", c.paymentType);
            item.addProperty("paymentStatus", c.status);
            item.addProperty("createdDate", reformat(c.createdDate, "dd/MM/yy"));
            item.addProperty("amount", money(c.amount));
            list.add(item);
        }
        JsonObject details = new JsonObject();
        details.add("transactionList", list);
        details.addProperty("transactionListCount", String.valueOf(all.size()));
        details.addProperty("partnerBalance", money(p.walletBalance));
        details.addProperty("creditBalance", money(p.walletBalance + p.negativeCreditLimit));
        return section("transactionDetails", details);
    }

    /** A payment made outside the app, sent as form parts with its receipt: kept pending until verified. */
    private JsonObject submitOffline(Request r) {
        State.Partner p = creditingPartner(r, Request.text(r.body, "partnerID"));
        double amount = amount(Request.text(r.body, "amount"));
        String mode = Request.text(r.body, "paymentMode");
        String refNo = Request.text(r.body, "offlineRefNo");
        String bank = Request.text(r.body, "bankName");
        byte[] receipt = r.files.get("paymentDocument");
        if (!OFFLINE_MODES.contains(mode)) {
            throw new ApiError("EMP-134", "Please choose the mode of payment");
        }
        if (!mode.equals("CS") && !refNo.matches("[A-Za-z0-9]+")) {
            throw new ApiError("EMP-134", "Please enter a valid transaction number");
        }
        Date paidOn = date(Request.text(r.body, "offlineRefDate"), "dd-MMM-yy");
        if (paidOn.after(new Date())) {
            throw new ApiError("EMP-134", "The transaction date cannot be in the future");
        }
        if (bank.isEmpty()) {
            throw new ApiError("EMP-134", "Please enter the bank name");
        }
        if (receipt == null || receipt.length == 0) {
            throw new ApiError("EMP-135", "Please attach the payment receipt");
        }
        State.CreditRequest c = newRequest(p, mode, amount);
        c.refNo = mode.equals("CS") ? "" : refNo;
        c.refDate = Request.text(r.body, "offlineRefDate");
        c.bankName = bank;
        c.remarks = Request.text(r.body, "remarks");
        c.receipt = receipt;
        return message("Your request to add " + money(amount) + " (payment ID " + c.paymentID
                + ") has been submitted. The amount will be added to your wallet once the payment is verified.");
    }

    /** Every add-credits request of the partner made between the dates, newest first, a page of them. */
    private JsonObject summary(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        Predicate<String> inRange = range(r.info("FromDate"), r.info("ToDate"));
        List<State.CreditRequest> all = new ArrayList<>();
        for (State.CreditRequest c : state.creditRequests) {
            if (c.partnerID.equals(p.partnerID) && inRange.test(c.createdDate)) {
                all.add(0, c);
            }
        }
        JsonArray list = new JsonArray();
        for (State.CreditRequest c : page(all, r.info("PageNum"))) {
            JsonObject item = new JsonObject();
            item.addProperty("PAYMENTID", String.valueOf(c.paymentID));
            item.addProperty("paymenttype", c.paymentType);
            item.addProperty("PaymentStatus", c.status);
            item.addProperty("CREATEDDATE", c.createdDate);
            item.addProperty("AMOUNT", money(c.amount));
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("AddCreditsReportList", list);
        for (String echo : new String[]{"FromDate", "ToDate", "PageNum", "partnerID"}) {
            info.addProperty(echo, r.info(echo));
        }
        info.addProperty("totalRowCount", all.size());
        return section("info", info);
    }

    /** Every movement of the partner's wallet between the dates, newest first, a page of them. */
    private JsonObject cashLedger(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        Predicate<String> inRange = range(r.info("fromDate"), r.info("toDate"));
        List<State.WalletMovement> all = new ArrayList<>();
        for (State.WalletMovement m : state.walletMovements.getOrDefault(p.partnerID, List.of())) {
            if (inRange.test(m.transactionDate)) {
                all.add(0, m);
            }
        }
        JsonArray list = new JsonArray();
        for (State.WalletMovement m : page(all, r.info("pageNumber"))) {
            JsonObject item = new JsonObject();
            item.addProperty("transactionId", "Transaction ID: " + m.transactionId);
            item.addProperty("description", m.description);
            item.addProperty("transactionDate", m.transactionDate);
            item.addProperty("amount", money(m.amount));
            item.addProperty("paymentType", m.paymentType);
            item.addProperty("currentBalance", money(m.currentBalance));
            list.add(item);
        }
        JsonObject transactions = new JsonObject();
        transactions.addProperty("totalCount", all.size());
        transactions.add("ledgerReport", list);
        return section("TransactionList", transactions);
    }

    // ---------------------------------------------------------------- helpers

    /** The session's partner; a partnerID sent that is not the session's is refused. */
    private State.Partner partner(Request r, String sent) {
        return state.sessionPartner(r, sent);
    }

    private State.Partner creditingPartner(Request r, String sent) {
        State.Partner p = partner(r, sent);
        if (!p.flag("isAddCreditsEnabled").equals("1")) {
            throw new ApiError("EMP-132", "Adding credits is not enabled for your account");
        }
        return p;
    }

    private State.CreditRequest newRequest(State.Partner p, String type, double amount) {
        State.CreditRequest c = new State.CreditRequest();
        c.paymentID = state.creditRequests.stream().mapToInt(x -> x.paymentID).max().orElse(1000) + 1;
        c.partnerID = p.partnerID;
        c.paymentType = type;
        c.amount = amount;
        c.status = "Pending";
        c.createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        state.creditRequests.add(c);
        return c;
    }

    private State.CreditRequest find(Predicate<State.CreditRequest> which) {
        for (State.CreditRequest c : state.creditRequests) {
            if (which.test(c)) {
                return c;
            }
        }
        throw new ApiError("EMP-133", "No such payment");
    }

    private static double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0 && amount <= 1_000_000 && round(amount) == amount) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError("EMP-131", "Please enter a valid amount");
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time falls on the days from..to ("dd-MMM-yyyy"), both included. */
    static Predicate<String> range(String from, String to) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String first = day.format(date(from, "dd-MMM-yyyy"));
        String last = day.format(date(to, "dd-MMM-yyyy"));
        if (first.compareTo(last) > 0) {
            throw new ApiError("EMP-136", "From Date cannot be greater than the To Date.");
        }
        return time -> time.substring(0, 10).compareTo(first) >= 0 && time.substring(0, 10).compareTo(last) <= 0;
    }

    static Date date(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new ApiError("EMP-136", "Please choose a valid date");
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in another pattern. */
    static String reformat(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> page(List<T> all, String number) {
        int from = (Integer.parseInt(number) - 1) * PAGE_SIZE;
        if (from < 0) {
            throw new ApiError("EMP-100", "Invalid page number");
        }
        return all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()));
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static String sha512(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
