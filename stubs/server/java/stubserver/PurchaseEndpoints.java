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

    /** A request to buy many keys at prices the partner quotes; approved at once within the bulk discount. */
    static class BulkRequest {
        int id;
        String partnerID;
        /** yyyy-MM-dd HH:mm:ss */
        String createdDate;
        String note;
        /** "Approved" or "Pending" (waiting for review) */
        String status;
        /** The order to pay, once approved. */
        Order order;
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
        server.route("v1_0/getPaymentStatusPKRecheck", true, e::recheck);
        server.route("v1_0/initiateBulkPurchase", true, e::bulkRequest);
        server.route("v2_0/getPendingBulkPurchaseReportV2", true, e::bulkRequests);
        server.route("v2_0/getProductKeyPrice", true, e::orderPrice);
        server.route("v1_0/getPurchasedQuantityList", true, e::orderLines);
        server.route("v1_0/downloadPurchaseInvoice", true, e::invoice);
        server.route("v2_0/getProductKeysRequestV2", true, e::orders);
        server.route("v1_0/productKeysSummary", true, e::summary);
        server.route("v1_0/getLedgerReport", true, e::ledger);
        server.route("v1_0/getDSCProductPriceList", true, e::priceListGroups);
        server.route("v1_0/marketplaceProducts", true, e::marketplace);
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

    /** Prices the lines sent. */
    private JsonObject details(Request r) {
        partner(r);
        Order o = price(r.body.getAsJsonArray("productDetails"));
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
        String invoiceID = r.info("invoiceID");
        Order o = invoiceID.isEmpty() ? checkedOrder(r) : order(p, invoiceID);
        if (PAID.equals(o.status)) {
            throw new ApiError("EMP-145", "Order " + o.id + " is already paid");
        }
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
        if (o.id == 0) {
            place(o, "O");
        }
        o.status = PENDING;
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
        o.txnid = "EMPPK" + o.id + "-" + (state.purchaseOrders.stream().filter(x -> x.txnid != null).count() + 1);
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

    // ---------------------------------------------------------------- bulk purchase

    /** A bulk request: at least the bulk quantity of keys, each at a price quoted up to its own; the token courier's charge as on any order. */
    private JsonObject bulkRequest(Request r) {
        State.Partner p = partner(r);
        JsonArray details = r.body.getAsJsonArray("productDetails");
        Order o = price(details);
        o.partnerID = p.partnerID;
        int keys = o.lines.stream().filter(l -> !isToken(l)).mapToInt(l -> l.quantity).sum();
        if (keys < rule("bulkPurchaseQuantity")) {
            throw new ApiError("EMP-146", "A bulk purchase takes at least " + (int) rule("bulkPurchaseQuantity") + " product keys.");
        }
        boolean withinDiscount = true;
        for (int i = 0; i < o.lines.size(); i++) {
            Line l = o.lines.get(i);
            double quoted;
            try {
                quoted = Double.parseDouble(Request.text(details.get(i).getAsJsonObject(), "expectedPrice"));
            } catch (NumberFormatException e) {
                quoted = 0;
            }
            if (quoted <= 0 || quoted > l.price) {
                throw new ApiError("EMP-147", "Please enter a valid expected price for " + l.description + ".");
            }
            withinDiscount &= quoted >= l.price * (100 - rule("bulkDiscountPercent")) / 100;
            l.price = quoted;
            l.tax = gst(quoted);
        }
        o.price = CreditsEndpoints.round(o.lines.stream().mapToDouble(l -> l.quantity * l.price).sum());
        o.tax = CreditsEndpoints.round(o.lines.stream().mapToDouble(l -> l.quantity * l.tax).sum());
        o.total = CreditsEndpoints.round(o.price + o.tax);
        chargeCourier(o);
        BulkRequest b = new BulkRequest();
        b.id = state.bulkRequests.stream().mapToInt(x -> x.id).max().orElse(700) + 1;
        b.partnerID = p.partnerID;
        b.createdDate = now();
        b.note = r.info("noteToDalvetix");
        b.status = withinDiscount ? "Approved" : "Pending";
        if (withinDiscount) {
            place(o, null);
            b.order = o;
        }
        state.bulkRequests.add(b);
        JsonObject info = new JsonObject();
        info.addProperty("status", b.status);
        info.addProperty("requestID", String.valueOf(b.id));
        return CreditsEndpoints.section("info", info);
    }

    /** The partner's bulk requests made between the dates, newest first, a page of them. */
    private JsonObject bulkRequests(Request r) {
        State.Partner p = partner(r);
        java.util.function.Predicate<String> inRange = CreditsEndpoints.range(r.info("fromDate"), r.info("toDate"));
        List<BulkRequest> all = new ArrayList<>();
        for (BulkRequest b : state.bulkRequests) {
            if (b.partnerID.equals(p.partnerID) && inRange.test(b.createdDate)) {
                all.add(0, b);
            }
        }
        JsonArray list = new JsonArray();
        int n = (Integer.parseInt(r.info("pageNumber")) - 1) * 10;
        for (BulkRequest b : CreditsEndpoints.page(all, r.info("pageNumber"))) {
            Order o = b.order;
            JsonObject item = new JsonObject();
            item.addProperty("slNO", String.valueOf(++n));
            item.addProperty("bulkReqID", String.valueOf(b.id));
            item.addProperty("createdDate", b.createdDate);
            item.addProperty("noteToDalvetix", b.note);
            item.addProperty("status", b.status);
            item.addProperty("purchaseReqID", o == null ? "" : String.valueOf(o.id));
            item.addProperty("product", o == null ? "" : String.valueOf(o.lines.stream().filter(l -> !isToken(l)).mapToInt(l -> l.quantity).sum()));
            item.addProperty("payment", o == null ? "" : o.mode == null ? "Not Initiated" : statusName(o.status));
            item.addProperty("paymentMode", o == null || o.mode == null ? "-" : modeName(o.mode));
            item.addProperty("documentNumber", o != null && PAID.equals(o.status) ? documentNo(o) : "");
            item.addProperty("priceExcludingTax", o == null ? "" : CreditsEndpoints.money(o.price));
            item.addProperty("tax", o == null ? "" : CreditsEndpoints.money(o.tax));
            item.addProperty("totalAmount", o == null ? "" : CreditsEndpoints.money(o.total));
            item.addProperty("tokenQty", o == null ? "0" : String.valueOf(tokenQuantity(o)));
            item.addProperty("courierCharge", CreditsEndpoints.money(rule("tokenCourierCharge")));
            item.addProperty("tokenMinQtyForWavier", String.valueOf((int) rule("tokenMinQtyForWavier")));
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("GSTIN", Request.text(profile(p), "gstin"));
        info.addProperty("totalCount", all.size());
        info.add("bulkPurchaseHistory", list);
        JsonObject reply = CreditsEndpoints.section("info", info);
        reply.add("addressDetails", address(p));
        return reply;
    }

    // ---------------------------------------------------------------- orders

    /** What an unpaid order comes to, to pay it. */
    private JsonObject orderPrice(Request r) {
        Order o = order(partner(r), r.info("invoiceID"));
        JsonObject info = new JsonObject();
        info.addProperty("productPrice", CreditsEndpoints.money(o.price));
        info.addProperty("totalTax", CreditsEndpoints.money(o.tax));
        info.addProperty("productPriceWithTax", CreditsEndpoints.money(o.total));
        return CreditsEndpoints.section("info", info);
    }

    /** Asks after an online payment: "1" once the order is paid. */
    private JsonObject recheck(Request r) {
        Order o = order(partner(r), r.info("InvoiceID"));
        JsonObject info = new JsonObject();
        info.addProperty("status", PAID.equals(o.status) ? "1" : "0");
        return CreditsEndpoints.section("info", info);
    }

    private JsonObject orderLines(Request r) {
        Order o = order(partner(r), r.info("invoiceRequestID"));
        JsonArray list = new JsonArray();
        for (Line l : o.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("productDescription", l.description);
            item.addProperty("quantity", String.valueOf(l.quantity));
            item.addProperty("priceExcludingTax", CreditsEndpoints.money(l.quantity * l.price));
            item.addProperty("tax", CreditsEndpoints.money(l.quantity * l.tax));
            item.addProperty("totalAmount", CreditsEndpoints.money(l.quantity * (l.price + l.tax)));
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("productPurchasedQuantityList", list);
        return CreditsEndpoints.section("info", info);
    }

    /** A paid order's invoice, as a PDF made from the order. */
    private JsonObject invoice(Request r) {
        State.Partner p = partner(r);
        Order o = order(p, r.info("PurchaseReqID"));
        if (!PAID.equals(o.status)) {
            throw new ApiError("EMP-148", "The invoice is made once the order is paid.");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Tax invoice " + documentNo(o));
        lines.add("Date: " + o.createdDate);
        lines.add("Billed to: " + p.name + (o.gstin == null || o.gstin.isEmpty() ? "" : ", GSTIN " + o.gstin));
        lines.add("Order " + o.id + ", paid " + modeName(o.mode));
        for (Line l : o.lines) {
            lines.add(l.quantity + " x " + l.description + " at " + CreditsEndpoints.money(l.price) + " + GST " + CreditsEndpoints.money(l.tax));
        }
        if (o.courierCharge > 0) {
            lines.add("Token courier charge " + CreditsEndpoints.money(o.courierCharge) + " + GST " + CreditsEndpoints.money(gst(o.courierCharge)));
        }
        lines.add("Price " + CreditsEndpoints.money(o.price) + ", GST " + CreditsEndpoints.money(o.tax) + ", total " + CreditsEndpoints.money(o.total));
        JsonObject info = new JsonObject();
        info.addProperty("invoiceBase64", java.util.Base64.getEncoder().encodeToString(pdf(lines)));
        return CreditsEndpoints.section("info", info);
    }

    /** The partner's orders (bulk ones once paying), newest first, filtered as asked, a page of them. */
    private JsonObject orders(Request r) {
        State.Partner p = partner(r);
        String from = r.info("fromDate");
        String to = r.info("toDate");
        java.util.function.Predicate<String> inRange = from.isEmpty() || to.isEmpty() ? t -> true : CreditsEndpoints.range(from, to);
        String id = r.info("purchaseID");
        String mode = r.info("modeOfPayment");
        String status = r.info("paymentStatus");
        List<Order> all = new ArrayList<>();
        for (Order o : state.purchaseOrders) {
            if (o.partnerID.equals(p.partnerID) && inRange.test(o.createdDate) && (id.isEmpty() || id.equals(String.valueOf(o.id)))
                    && (mode.isEmpty() || mode.equalsIgnoreCase(String.valueOf(o.mode))) && (status.isEmpty() || status.equalsIgnoreCase(historyStatus(o)))) {
                all.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        int n = (Integer.parseInt(r.info("pageNumber")) - 1) * 10;
        for (Order o : CreditsEndpoints.page(all, r.info("pageNumber"))) {
            JsonObject item = new JsonObject();
            item.addProperty("slNO", String.valueOf(++n));
            item.addProperty("invoiceRequestId", String.valueOf(o.id));
            item.addProperty("createdDate", o.createdDate);
            item.addProperty("quantity", String.valueOf(o.lines.stream().filter(l -> !isToken(l)).mapToInt(l -> l.quantity).sum()));
            item.addProperty("tokenQuantity", String.valueOf(tokenQuantity(o)));
            item.addProperty("priceExcludingTax", CreditsEndpoints.money(o.price));
            item.addProperty("tax", CreditsEndpoints.money(o.tax));
            item.addProperty("totalPrice", CreditsEndpoints.money(o.total));
            item.addProperty("modeofpayment", o.mode == null ? "" : modeName(o.mode));
            item.addProperty("paymentStatus", historyStatus(o));
            item.addProperty("documentNo", PAID.equals(o.status) ? documentNo(o) : "");
            item.addProperty("isDocumentAvailable", PAID.equals(o.status) ? "1" : "0");
            JsonObject a = o.address == null ? new JsonObject() : o.address;
            item.addProperty("deliveryAddress", String.join(", ", Request.text(a, "address"), Request.text(a, "district"), Request.text(a, "state"), Request.text(a, "pincode")).replaceAll("^(, )+|(, )+$", ""));
            item.addProperty("shippingaddress", Request.text(a, "address"));
            item.addProperty("shippingPincode", Request.text(a, "pincode"));
            item.addProperty("shippingState", Request.text(a, "state"));
            item.addProperty("shippingdistrict", Request.text(a, "district"));
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("TokenCourierCharge", CreditsEndpoints.money(rule("tokenCourierCharge")));
        info.addProperty("tokenMinQtyForWavier", String.valueOf((int) rule("tokenMinQtyForWavier")));
        info.addProperty("gstin", Request.text(profile(p), "gstin"));
        info.add("productKeyPurchaseHistory", list);
        info.addProperty("totalCount", String.valueOf(all.size()));
        JsonObject reply = CreditsEndpoints.section("info", info);
        reply.add("addressDetails", address(p));
        return reply;
    }

    // ---------------------------------------------------------------- stock

    /** The partner's stock by product: keys held (the stand-in keeps no record of keys used or shared). */
    private JsonObject summary(Request r) {
        State.Partner p = partner(r);
        Map<String, Integer> held = new LinkedHashMap<>();
        for (JsonElement k : p.productKeys) {
            held.merge(Request.text(k.getAsJsonObject(), "productID"), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : held.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("ProductDescription", productName(e.getKey()));
            item.addProperty("Quantity", String.valueOf(e.getValue()));
            item.addProperty("Utilized", "0");
            item.addProperty("SharedKeys", "0");
            item.addProperty("Available", String.valueOf(e.getValue()));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("info", list);
        return reply;
    }

    /** Keys that joined the partner's stock through paid orders between the dates, newest first, a page of them. */
    private JsonObject ledger(Request r) {
        State.Partner p = partner(r);
        java.util.function.Predicate<String> inRange = CreditsEndpoints.range(r.info("fromDate"), r.info("toDate"));
        List<JsonObject> all = new ArrayList<>();
        for (Order o : state.purchaseOrders) {
            if (!o.partnerID.equals(p.partnerID) || !PAID.equals(o.status) || !inRange.test(o.createdDate)) {
                continue;
            }
            for (Line l : o.lines) {
                if (isToken(l)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("date", o.createdDate);
                item.addProperty("type", "Credit");
                item.addProperty("category", categoryName(l.category));
                item.addProperty("product", l.description);
                item.addProperty("narration", "Purchased, order " + o.id);
                item.addProperty("quantity", String.valueOf(l.quantity));
                all.add(0, item);
            }
        }
        JsonArray list = new JsonArray();
        CreditsEndpoints.page(all, r.info("pageNumber")).forEach(list::add);
        JsonObject info = new JsonObject();
        info.addProperty("totalCount", all.size());
        info.add("ledgerReport", list);
        return CreditsEndpoints.section("info", info);
    }

    // ---------------------------------------------------------------- price lists

    /** The groups of keys the partner can buy, for the price list. */
    private JsonObject priceListGroups(Request r) {
        partner(r);
        JsonArray list = new JsonArray();
        for (JsonObject g : groups().values()) {
            if (!Request.text(g, "productCategoryID").equals(tokenCategory())) {
                JsonObject item = new JsonObject();
                item.addProperty("groupDescription", Request.text(g, "groupDescription"));
                item.addProperty("groupID", Request.text(g, "groupID"));
                list.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("productList", list);
        return CreditsEndpoints.section("info", info);
    }

    /** Every product at the partner's price and at the market's (with GST), ten to a page. */
    private JsonObject marketplace(Request r) {
        partner(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.products) {
            JsonObject product = e.getAsJsonObject();
            double price = product.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("productdescription", Request.text(product, "productName"));
            item.addProperty("price", CreditsEndpoints.money(price));
            item.addProperty("marketprice", CreditsEndpoints.money(price + gst(price)));
            all.add(item);
        }
        JsonArray list = new JsonArray();
        String page = r.info("pageNum");
        CreditsEndpoints.page(all, page.isEmpty() ? "1" : page).forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("marketplaceProductList", list);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** The partner's keys join the stock; a token line becomes a token order, whose ID it gets. */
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
                TransferAndTokenEndpoints.TokenOrder delivery = new TransferAndTokenEndpoints.TokenOrder();
                delivery.address = TransferAndTokenEndpoints.addressLine(address(p));
                o.tokenID = TransferAndTokenEndpoints.place(state, delivery, o.partnerID, l.description, l.quantity,
                        Math.round(l.quantity * (l.price + l.tax))).invoiceNo;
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
        o.createdDate = now();
        state.purchaseOrders.add(o);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String modeName(String mode) {
        return "U".equals(mode) ? "Wallet" : "Online";
    }

    private static String documentNo(Order o) {
        return "INV-" + o.id;
    }

    /** As the purchase history names it. */
    private static String historyStatus(Order o) {
        return o.mode == null ? "Not Initiated" : PAID.equals(o.status) ? "Completed" : PENDING.equals(o.status) ? "Pending" : "Failed";
    }

    private String productName(String productID) {
        for (JsonElement e : state.products) {
            if (Request.text(e.getAsJsonObject(), "productID").equals(productID)) {
                return Request.text(e.getAsJsonObject(), "productName");
            }
        }
        return productID;
    }

    private String categoryName(String categoryID) {
        for (JsonElement c : state.productCategories) {
            if (Request.text(c.getAsJsonObject(), "productCategoryID").equals(categoryID)) {
                return Request.text(c.getAsJsonObject(), "productCategoryName");
            }
        }
        return categoryID;
    }

    /** A one-page PDF of text lines in Helvetica, its objects and cross-reference table written out by hand. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The order of the request's productDetails, held to the minimum number of keys; with the token courier's charge. */
    private Order checkedOrder(Request r) {
        Order o = price(r.body.getAsJsonArray("productDetails"));
        o.partnerID = r.session.partnerID;
        int keys = o.lines.stream().filter(l -> !isToken(l)).mapToInt(l -> l.quantity).sum();
        if (keys < rule("minimumQuantityForStockPurchase")) {
            throw new ApiError("EMP-140", "Number of products cannot be less than " + (int) rule("minimumQuantityForStockPurchase") + ".");
        }
        chargeCourier(o);
        return o;
    }

    /** The token courier's charge, with GST on it, for an order of fewer tokens than the waiver quantity. */
    private void chargeCourier(Order o) {
        int tokens = tokenQuantity(o);
        if (tokens > 0 && tokens < rule("tokenMinQtyForWavier")) {
            o.courierCharge = rule("tokenCourierCharge");
            o.price = CreditsEndpoints.round(o.price + o.courierCharge);
            o.tax = CreditsEndpoints.round(o.tax + gst(o.courierCharge));
            o.total = CreditsEndpoints.round(o.price + o.tax);
        }
    }

    /** Lines priced from the catalogue: a group's price and GST on it per unit. */
    Order price(JsonArray details) {
        if (details == null || details.size() == 0) {
            throw new ApiError("EMP-140", "Please add a product.");
        }
        Order o = new Order();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String groupId = Request.text(d, "groupId");
            JsonObject g = groups().get(groupId);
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
        return state.sessionPartner(r, r.info("partnerID"));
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
