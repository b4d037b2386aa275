// Stand-in for the app's backend (the maker's server can't be had): buying product keys. The
// catalogue is the products of data.json by group (a group's price is that of its first product);
// USB tokens (the token category) ride along with an order as its token line. An order is priced
// here, with GST on each unit as the app's Helper computes it, and is paid from the wallet (the
// keys join the partner's stock at once) or online through the payment gateway, whose result
// comes to the response URL given with the payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PurchaseEndpoints {

    /** One line of an order: a group and its quantity, priced per unit. */
    static class Line {
        String groupId;
        String category;
        String description;
        int quantity;
        double price;
        double tax;
    }

    /** An order of product keys (and tokens). Status as the app reads it: "1" pending, "2" paid, "3" failed. */
    static class Order {
        int id;
        String partnerID;
        /** yyyy-MM-dd HH:mm:ss */
        String createdDate;
        /** "U" wallet, "O" online */
        String mode;
        String status = "1";
        List<Line> lines = new ArrayList<>();
        double courierCharge;
        double price;
        double tax;
        double total;
        String gstin;
        JsonObject address;
        String txnid;
        double amountCharged;
        String tokenID = "";
        String remarks;
    }

    static final String PENDING = "1";
    static final String PAID = "2";
    static final String FAILED = "3";
    /** The product the app names in its gateway payments for product keys. */
    private static final String PRODUCT_INFO = "ProductDirectPurchase";
    private static final String RESPONSE_PATH = "productKeyPaymentResponse";

    private final State state;

    private PurchaseEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        PurchaseEndpoints e = new PurchaseEndpoints(server.state);
        server.route("v1_0/getProductCategoryList", true, e::categories);
        server.route("v1_0/getProductListForPurchase", true, e::groupsOfCategory);
        server.route("v1_0/getProductPriceListForPurchase", true, e::priceSlabs);
        server.route("v2_0/getPurchaseProductDetailsV2", true, e::details);
        server.route("v1_0/getDetailsForPurchaseToken", true, e::tokenDetails);
        server.route("v2_0/verifyProductKeyPurchaseV2", true, e::verify);
        server.route("v2_0/initiateProductKeyPurchaseV2", true, e::initiate);
        server.gatewayRoute("v1_0/" + RESPONSE_PATH, e::gatewayResult);
        server.route("v1_0/getPaymentStatusPK", true, e::paymentStatus);
    }

    // ---------------------------------------------------------------- catalogue

    /** The categories of keys (the token category is bought as an order's token line). */
    private JsonObject categories(Request r) {
        partner(r);
        JsonArray list = new JsonArray();
        for (JsonElement c : state.productCategories) {
            if (!tokenCategory().equals(Request.text(c.getAsJsonObject(), "productCategoryID"))) {
                list.add(c.deepCopy());
            }
        }
        JsonObject info = new JsonObject();
        info.add("productCategory", list);
        return CreditsEndpoints.section("info", info);
    }

    private JsonObject groupsOfCategory(Request r) {
        partner(r);
        String category = r.info("productCategory");
        JsonArray list = new JsonArray();
        for (JsonObject g : groups().values()) {
            if (Request.text(g, "productCategoryID").equals(category)) {
                JsonObject item = new JsonObject();
                item.addProperty("groupDescription", Request.text(g, "groupDescription"));
                item.addProperty("groupId", Request.text(g, "groupID"));
                list.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("productCategoryList", list);
        return CreditsEndpoints.section("info", info);
    }

    /** A group's price slabs: one price from a single key up. */
    private JsonObject priceSlabs(Request r) {
        partner(r);
        JsonObject g = group(r.info("groupID"));
        JsonObject slab = new JsonObject();
        slab.addProperty("minimumRange", "1");
        slab.addProperty("maximumRange", "");
        slab.addProperty("Price", (int) g.get("price").getAsDouble());
        JsonArray slabs = new JsonArray();
        slabs.add(slab);
        JsonObject info = new JsonObject();
        info.add("priceDetails", slabs);
        info.addProperty("displayPriceSlab", "1");
        info.addProperty("groupDescription", Request.text(g, "groupDescription"));
        return CreditsEndpoints.section("info", info);
    }

    /** The token slabs, and where tokens go. */
    private JsonObject tokenDetails(Request r) {
        State.Partner p = partner(r);
        JsonArray list = new JsonArray();
        for (JsonObject g : tokens()) {
            JsonObject item = new JsonObject();
            item.addProperty("tokenPrice", CreditsEndpoints.money(g.get("price").getAsDouble()));
            item.addProperty("price", CreditsEndpoints.money(g.get("price").getAsDouble()));
            item.addProperty("minRange", "1");
            item.addProperty("maxRange", "");
            item.addProperty("productName", Request.text(g, "productName"));
            item.addProperty("productDescription", Request.text(g, "groupDescription"));
            item.addProperty("active", "1");
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("tokenList", list);
        JsonObject address = address(p);
        JsonObject user = new JsonObject();
        user.addProperty("address", Request.text(address, "address"));
        user.addProperty("city", Request.text(address, "district"));
        user.addProperty("state", Request.text(address, "state"));
        user.addProperty("pincode", Request.text(address, "pincode"));
        user.addProperty("country", "India");
        user.addProperty("balanceAmount", CreditsEndpoints.money(p.walletBalance));
        user.addProperty("GSTIN", Request.text(profile(p), "gstin"));
        user.addProperty("TokenCourierCharge", CreditsEndpoints.money(rule("tokenCourierCharge")));
        user.addProperty("tokenMinQtyForWavier", String.valueOf((int) rule("tokenMinQtyForWavier")));
        reply.add("userDetails", user);
        return reply;
    }

    // ---------------------------------------------------------------- pricing an order

    /** Prices the lines sent; a last (token) line the catalogue does not know, the app's own default, is the first token. */
    private JsonObject details(Request r) {
        partner(r);
        Order o = price(r.body.getAsJsonArray("productDetails"), "0".equals(r.info("isTokenDeleted")));
        JsonArray result = new JsonArray();
        int keys = 0;
        for (Line l : o.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("groupID", l.groupId);
            item.addProperty("groupdescription", l.description);
            item.addProperty("grouptype", l.category);
            item.addProperty("quantity", String.valueOf(l.quantity));
            item.addProperty("salesprice", l.price);
            item.addProperty("tax", l.tax);
            item.addProperty("totalprice", CreditsEndpoints.round(l.quantity * (l.price + l.tax)));
            item.addProperty("displayPriceList", "1");
            result.add(item);
            keys += isToken(l) ? 0 : l.quantity;
        }
        JsonArray tokenList = new JsonArray();
        for (JsonObject g : tokens()) {
            JsonObject t = new JsonObject();
            t.addProperty("groupid", Request.text(g, "groupID"));
            t.addProperty("groupdescription", Request.text(g, "groupDescription"));
            tokenList.add(t);
        }
        JsonObject info = new JsonObject();
        info.add("result", result);
        info.addProperty("totalQty", keys);
        info.addProperty("totalSalesPrice", o.price);
        info.addProperty("totalTaxPrice", o.tax);
        info.addProperty("totalPrice", o.total);
        info.addProperty("availableForBulkPurchase", keys >= rule("bulkPurchaseQuantity") ? "1" : "0");
        info.addProperty("minimumQuantityForStockPurchase", String.valueOf((int) rule("minimumQuantityForStockPurchase")));
        info.add("tokenList", tokenList);
        return CreditsEndpoints.section("info", info);
    }

    /** The order as it would be paid: its totals with the token courier's charge, the wallet, the billing details. */
    private JsonObject verify(Request r) {
        State.Partner p = partner(r);
        Order o = checkedOrder(r);
        JsonObject profile = profile(p);
        JsonObject info = new JsonObject();
        info.addProperty("productAmount", CreditsEndpoints.money(o.price));
        info.addProperty("productTax", CreditsEndpoints.money(o.tax));
        info.addProperty("ProductWithTax", CreditsEndpoints.money(o.total));
        info.addProperty("partnerBalance", CreditsEndpoints.money(p.walletBalance));
        info.addProperty("partnerCredit", CreditsEndpoints.money(p.negativeCreditLimit));
        info.addProperty("BillingName", Request.text(profile, "organizationName").isEmpty() ? p.name : Request.text(profile, "organizationName"));
        info.addProperty("GSTIN", Request.text(profile, "gstin"));
        info.addProperty("gstnexists", Request.text(profile, "gstin").isEmpty() ? "0" : "1");
        info.addProperty("TokenCourierCharge", CreditsEndpoints.money(rule("tokenCourierCharge")));
        info.addProperty("tokenMinQtyForWavier", String.valueOf((int) rule("tokenMinQtyForWavier")));
        JsonObject reply = CreditsEndpoints.section("info", info);
        reply.add("addressDetails", address(p));
        return reply;
    }

    // ---------------------------------------------------------------- paying

    /** Places the order: from the wallet (paid at once, or refused) or online (pending until the gateway answers). */
    private JsonObject initiate(Request r) {
        State.Partner p = partner(r);
        String mode = r.info("ModeOfPayment");
        if (!mode.equals("U") && !mode.equals("O")) {
            throw new ApiError("EMP-141", "Please choose the mode of payment");
        }
        Order o = checkedOrder(r);
        String gstin = r.info("GSTIN");
        if (!gstin.isEmpty() && !gstin.matches("^[0-9]{2}[A-Za-z]{5}[0-9]{4}[A-Za-z][1-9A-Za-z]Z[0-9A-Za-z]$")) {
            throw new ApiError("EMP-142", "Please enter a valid GSTIN.");
        }
        o.gstin = gstin.toUpperCase();
        o.remarks = r.info("remarks");
        if (tokenQuantity(o) > 0) {
            o.address = new JsonObject();
            for (String k : new String[]{"address", "pincode", "district", "state"}) {
                o.address.addProperty(k, r.info(k));
            }
        }
        if (mode.equals("U")) {
            payFromWallet(p, o);
            JsonObject info = new JsonObject();
            info.addProperty("PaymentStatus", o.status);
            info.addProperty("TransactionAmount", CreditsEndpoints.money(o.total));
            info.addProperty("TransactionConfirmationNo", String.valueOf(o.id));
            info.addProperty("TokenID", o.tokenID);
            return CreditsEndpoints.section("info", info);
        }
        place(o, "O");
        return payOnline(r, p, o);
    }

    /** Pays an order from the wallet, the taxes included; a balance (with its credit line) too small is refused. */
    void payFromWallet(State.Partner p, Order o) {
        if (p.walletBalance + p.negativeCreditLimit < o.total) {
            throw new ApiError("EMP-143", "Insufficient balance: the order comes to " + CreditsEndpoints.money(o.total)
                    + " and your wallet holds " + CreditsEndpoints.money(p.walletBalance) + ". Please add credits or pay online.");
        }
        if (o.id == 0) {
            place(o, "U");
        }
        o.mode = "U";
        state.moveWallet(p.partnerID, -o.total, "Purchase of product keys, order " + o.id);
        complete(o);
    }

    /** The gateway's payment request for an order placed to be paid online. */
    JsonObject payOnline(Request r, State.Partner p, Order o) {
        o.mode = "O";
        o.amountCharged = CreditsEndpoints.round(o.total * (100 + state.payu.get("chargesPercent").getAsDouble()) / 100);
        o.txnid = "EMPPK" + o.id + (o.txnid == null ? "" : "R" + System.nanoTime() % 100000);
        JsonObject info = CreditsEndpoints.gatewayPayment(state, r, p, o.txnid, o.amountCharged, o.id, o.total, PRODUCT_INFO, RESPONSE_PATH);
        info.addProperty("udf4", "");
        return CreditsEndpoints.section("info", info);
    }

    /** The gateway's post for an order paid online: a pending order is settled once. */
    private JsonObject gatewayResult(Request r) {
        String txnid = Request.text(r.body, "txnid");
        Order o = find(x -> txnid.equals(x.txnid));
        if (PENDING.equals(o.status)) {
            if (CreditsEndpoints.paid(r, o.amountCharged)) {
                complete(o);
            } else {
                o.status = FAILED;
            }
        }
        return CreditsEndpoints.message("Order " + o.id + " is " + statusName(o.status));
    }

    private JsonObject paymentStatus(Request r) {
        State.Partner p = partner(r);
        Order o = order(p, r.info("invoiceRequestID"));
        JsonObject info = new JsonObject();
        info.addProperty("paymentStatus", o.status);
        info.addProperty("TokenID", o.tokenID);
        return CreditsEndpoints.section("info", info);
    }

    // ---------------------------------------------------------------- helpers

    /** The partner's keys join the stock; a token line gets its delivery's ID. */
    private void complete(Order o) {
        o.status = PAID;
        State.Partner p = state.partner(o.partnerID);
        int next = 0;
        String prefix = "PK-" + o.partnerID.substring(1) + "-";
        for (State.Partner any : state.partners) {
            for (JsonElement k : any.productKeys) {
                String key = Request.text(k.getAsJsonObject(), "productKey");
                if (key.startsWith(prefix)) {
                    next = Math.max(next, Integer.parseInt(key.substring(prefix.length())));
                }
            }
        }
        for (Line l : o.lines) {
            if (isToken(l)) {
                o.tokenID = "TK" + o.id;
                continue;
            }
            String productID = Request.text(group(l.groupId), "productID");
            for (int i = 0; i < l.quantity; i++) {
                JsonObject key = new JsonObject();
                key.addProperty("productKey", String.format("%s%04d", prefix, ++next));
                key.addProperty("productID", productID);
                p.productKeys.add(key);
            }
        }
    }

    private void place(Order o, String mode) {
        o.id = state.purchaseOrders.stream().mapToInt(x -> x.id).max().orElse(5000) + 1;
        o.mode = mode;
        o.createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        state.purchaseOrders.add(o);
    }

    /** The order of the request's productDetails, held to the minimum number of keys; with the token courier's charge. */
    private Order checkedOrder(Request r) {
        Order o = price(r.body.getAsJsonArray("productDetails"), false);
        o.partnerID = r.session.partnerID;
        int keys = o.lines.stream().filter(l -> !isToken(l)).mapToInt(l -> l.quantity).sum();
        if (keys < rule("minimumQuantityForStockPurchase")) {
            throw new ApiError("EMP-140", "Number of products cannot be less than " + (int) rule("minimumQuantityForStockPurchase") + ".");
        }
        int tokens = tokenQuantity(o);
        if (tokens > 0 && tokens < rule("tokenMinQtyForWavier")) {
            o.courierCharge = rule("tokenCourierCharge");
            o.price = CreditsEndpoints.round(o.price + o.courierCharge);
            o.tax = CreditsEndpoints.round(o.tax + gst(o.courierCharge));
            o.total = CreditsEndpoints.round(o.price + o.tax);
        }
        return o;
    }

    /** Lines priced from the catalogue: a group's price and GST on it per unit. */
    Order price(JsonArray details, boolean defaultToken) {
        if (details == null || details.size() == 0) {
            throw new ApiError("EMP-140", "Please add a product.");
        }
        Order o = new Order();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String groupId = Request.text(d, "groupId");
            JsonObject g = groups().get(groupId);
            if (g == null && defaultToken && !tokens().isEmpty() && e == details.get(details.size() - 1)) {
                g = tokens().get(0);
            }
            if (g == null) {
                throw new ApiError("EMP-140", "No such product: " + groupId);
            }
            int quantity;
            try {
                quantity = Integer.parseInt(Request.text(d, "quantity"));
            } catch (NumberFormatException ex) {
                quantity = 0;
            }
            if (quantity < 1) {
                throw new ApiError("EMP-140", "Please enter a valid quantity.");
            }
            Line l = new Line();
            l.groupId = Request.text(g, "groupID");
            l.category = Request.text(g, "productCategoryID");
            l.description = Request.text(g, "groupDescription");
            l.quantity = quantity;
            l.price = g.get("price").getAsDouble();
            l.tax = gst(l.price);
            o.lines.add(l);
            o.price += quantity * l.price;
            o.tax += quantity * l.tax;
        }
        o.price = CreditsEndpoints.round(o.price);
        o.tax = CreditsEndpoints.round(o.tax);
        o.total = CreditsEndpoints.round(o.price + o.tax);
        return o;
    }

    /** GST on an amount, as Helper.getIGST computes it (CGST and SGST at half the rate come to the same). */
    private double gst(double amount) {
        return CreditsEndpoints.round((long) amount * (long) rule("gstPercent") / 100.0);
    }

    /** Each group once, by its ID, as its first product (whose price is the group's). */
    private Map<String, JsonObject> groups() {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : state.products) {
            groups.putIfAbsent(Request.text(e.getAsJsonObject(), "groupID"), e.getAsJsonObject());
        }
        return groups;
    }

    private JsonObject group(String groupId) {
        JsonObject g = groups().get(groupId);
        if (g == null) {
            throw new ApiError("EMP-140", "No such product: " + groupId);
        }
        return g;
    }

    private List<JsonObject> tokens() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groups().values()) {
            if (Request.text(g, "productCategoryID").equals(tokenCategory())) {
                list.add(g);
            }
        }
        return list;
    }

    private String tokenCategory() {
        return Request.text(state.purchases, "tokenCategoryID");
    }

    boolean isToken(Line l) {
        return l.category.equals(tokenCategory());
    }

    int tokenQuantity(Order o) {
        return o.lines.stream().filter(this::isToken).mapToInt(l -> l.quantity).sum();
    }

    double rule(String name) {
        return state.purchases.get(name).getAsDouble();
    }

    /** The session's partner; a partnerID sent that is not the session's is refused. */
    State.Partner partner(Request r) {
        String sent = r.info("partnerID");
        if (!sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Unauthorized access");
        }
        return state.partner(sent);
    }

    Order order(State.Partner p, String id) {
        return find(x -> x.partnerID.equals(p.partnerID) && String.valueOf(x.id).equals(id));
    }

    Order find(java.util.function.Predicate<Order> which) {
        for (Order o : state.purchaseOrders) {
            if (which.test(o)) {
                return o;
            }
        }
        throw new ApiError("EMP-144", "No such order");
    }

    static String statusName(String status) {
        return PAID.equals(status) ? "Success" : PENDING.equals(status) ? "Pending" : "Failed";
    }

    private JsonObject profile(State.Partner p) {
        JsonObject profile = state.profiles.get(p.partnerID);
        return profile == null ? new JsonObject() : profile;
    }

    /** Where the partner's tokens go: the profile's address. */
    JsonObject address(State.Partner p) {
        JsonObject profile = profile(p);
        JsonObject a = new JsonObject();
        a.addProperty("address", (Request.text(profile, "address") + " " + Request.text(profile, "locality")).trim());
        a.addProperty("district", Request.text(profile, "city"));
        a.addProperty("state", Request.text(profile, "state"));
        a.addProperty("pincode", Request.text(profile, "pinCode"));
        return a;
    }
}
