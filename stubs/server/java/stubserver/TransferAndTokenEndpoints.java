// Stand-in for the app's backend (the maker's server can't be had): transferring product keys
// from a partner's stock to another partner's, and the history of those transfers; buying USB
// tokens (paid from the wallet, delivered to an address) and the orders made.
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
import java.util.function.Predicate;

class TransferAndTokenEndpoints {

    private final State state;

    private TransferAndTokenEndpoints(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        TransferAndTokenEndpoints e = new TransferAndTokenEndpoints(server.state);
        server.route("v1_0/verifyPartnerProductKeyTransfer", true, e::verifyTransfer);
        server.route("v1_0/initiatePartnerProductKeyTransfer", true, e::transfer);
        server.route("v1_0/getProductKeyTransferHistory", true, e::transferHistory);
        server.route("v2_0/getTokenListV2", true, e::tokenList);
        server.route("v2_0/doCalculateTokenPriceV2", true, e::priceReply);
        server.route("v2_0/doPurchaseTokenV2", true, e::buyTokens);
        server.route("v1_0/getPurchasedTokenList", true, e::tokenOrders);
        server.route("v2_0/getTokenPriceListV2", true, e::priceList);
        server.route("v2_0/getStateandCityNameV2", true, e::placeOfPin);
        server.route("v1_0/updateTokenOrderAddress", true, e::changeOrderAddress);
    }

    /** The partner to transfer to, and the sender's stock by category and product group. */
    private JsonObject verifyTransfer(Request r) {
        State.Partner sender = partner(r, r.info("partnerID"));
        State.Partner to = recipient(sender, r.info("partnerLoginID"), r.info("partnerMobile"));
        JsonObject found = new JsonObject();
        found.addProperty("name", to.name);
        found.addProperty("loginid", to.loginID);
        found.addProperty("contactnumber", to.mobile);
        found.addProperty("raid", to.partnerID);
        found.addProperty("emailid", to.email);
        JsonArray categories = new JsonArray();
        for (JsonElement c : state.productCategories) {
            String categoryID = Request.text(c.getAsJsonObject(), "productCategoryID");
            JsonArray products = new JsonArray();
            for (Map.Entry<String, String> group : groups(categoryID).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("groupDescription", group.getValue());
                item.addProperty("groupID", group.getKey());
                item.addProperty("availableQuantity", keysOf(sender, group.getKey()).size());
                products.add(item);
            }
            JsonObject category = new JsonObject();
            category.addProperty("productCategoryID", categoryID);
            category.addProperty("productCategoryName", Request.text(c.getAsJsonObject(), "productCategoryName"));
            category.add("productList", products);
            categories.add(category);
        }
        JsonObject stock = new JsonObject();
        stock.add("productDetails", categories);
        JsonObject info = new JsonObject();
        info.add("PartnerList", found);
        info.add("productCategory", stock);
        return CreditsEndpoints.section("info", info);
    }

    /** Moves the keys asked for, group by group, from the sender's stock to the recipient's: all or none. */
    private JsonObject transfer(Request r) {
        State.Partner sender = partner(r, r.info("partnerID"));
        State.Partner to = recipient(sender, r.info("partnerLoginID"), r.info("partnerMobile"));
        JsonArray asked = r.body.has("productDetails") ? r.body.getAsJsonArray("productDetails") : new JsonArray();
        if (asked.size() == 0) {
            throw new ApiError("EMP-141", "Please add a product to transfer");
        }
        Map<String, Integer> quantities = new LinkedHashMap<>();
        for (JsonElement e : asked) {
            String group = Request.text(e.getAsJsonObject(), "groupId");
            String description = groups(null).get(group);
            int quantity;
            try {
                quantity = Integer.parseInt(Request.text(e.getAsJsonObject(), "quantity"));
            } catch (NumberFormatException ex) {
                quantity = 0;
            }
            if (description == null || quantity <= 0 || quantities.containsKey(group)) {
                throw new ApiError("EMP-141", "Please enter a valid quantity for each product");
            }
            int stock = keysOf(sender, group).size();
            if (quantity > stock) {
                throw new ApiError("EMP-142", "You have only " + stock + " product keys of " + description + " to transfer");
            }
            quantities.put(group, quantity);
        }
        Transfer t = new Transfer();
        t.referenceNumber = String.format("PKT%05d", transfers.size() + 1);
        t.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        t.from = sender.partnerID;
        t.to = to.partnerID;
        for (Map.Entry<String, Integer> q : quantities.entrySet()) {
            List<JsonElement> keys = keysOf(sender, q.getKey()).subList(0, q.getValue());
            for (JsonElement key : keys) {
                sender.productKeys.remove(key);
                to.productKeys.add(key);
            }
            t.quantity += q.getValue();
        }
        transfers.add(t);
        JsonObject info = new JsonObject();
        info.addProperty("referencenumber", t.referenceNumber);
        return CreditsEndpoints.section("info", info);
    }

    /** The partner's transfers made between the dates, newest first, a page of them. */
    private JsonObject transferHistory(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        Predicate<String> inRange = CreditsEndpoints.range(r.info("fromDate"), r.info("toDate"));
        List<Transfer> all = new ArrayList<>();
        for (Transfer t : transfers) {
            if (t.from.equals(p.partnerID) && inRange.test(t.date)) {
                all.add(0, t);
            }
        }
        List<Transfer> page = CreditsEndpoints.page(all, r.info("pageNumber"));
        int first = (Integer.parseInt(r.info("pageNumber")) - 1) * 10;
        JsonArray list = new JsonArray();
        for (int i = 0; i < page.size(); i++) {
            Transfer t = page.get(i);
            State.Partner to = state.partner(t.to);
            JsonObject item = new JsonObject();
            item.addProperty("slNO", String.valueOf(first + i + 1));
            item.addProperty("stockRefID", t.referenceNumber);
            item.addProperty("name", to.name);
            item.addProperty("loginID", to.loginID);
            item.addProperty("qty", String.valueOf(t.quantity));
            item.addProperty("date", t.date);
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("bulkPurchaseHistory", list);
        info.addProperty("totalCount", all.size());
        return CreditsEndpoints.section("info", info);
    }

    /** The token products, the wallet, the partner's delivery address and GSTIN, and the quantity rules. */
    private JsonObject tokenList(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        JsonObject rules = state.tokenSales;
        JsonArray devices = new JsonArray();
        for (JsonObject product : tokenProducts()) {
            JsonObject item = new JsonObject();
            item.addProperty("productid", Request.text(product, "productID"));
            item.addProperty("productname", Request.text(product, "productName"));
            item.addProperty("productdescription", Request.text(product, "groupDescription"));
            devices.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("deviceDetails", devices);
        info.addProperty("cashBalance", CreditsEndpoints.money(p.walletBalance));
        JsonObject address = rules.getAsJsonObject("deliveryAddresses").getAsJsonObject(p.partnerID);
        JsonObject delivery = new JsonObject();
        for (String key : new String[]{"address", "district", "state", "pincode"}) {
            delivery.addProperty(key, address == null ? "" : Request.text(address, key));
        }
        JsonObject details = new JsonObject();
        details.addProperty("GSTIN", Request.text(rules.getAsJsonObject("GSTIN"), p.partnerID));
        details.addProperty("minQuanitity", "1");
        details.addProperty("maxQuanitity", Request.text(rules, "maxQuantity"));
        details.addProperty("tokenMinQtyForWavier", Request.text(rules, "minQtyForWaiver"));
        details.addProperty("TokenCourierCharge", Request.text(rules, "courierCharge"));
        details.addProperty("balanceAmount", CreditsEndpoints.money(p.walletBalance));
        JsonObject reply = CreditsEndpoints.section("info", info);
        reply.add("addressDetails", delivery);
        reply.add("tokenDetails", details);
        return reply;
    }

    private JsonObject priceReply(Request r) {
        partner(r, r.info("partnerID"));
        long[] price = price(r.info("productID"), r.info("quantity"));
        JsonObject details = new JsonObject();
        details.addProperty("tokenProductID", r.info("productID"));
        details.addProperty("price", String.valueOf(price[0]));
        details.addProperty("tokenQtyPrice", String.valueOf(price[1]));
        details.addProperty("tokenTaxPrice", String.valueOf(price[2]));
        details.addProperty("tokenTotalPrice", String.valueOf(price[1] + price[2]));
        return CreditsEndpoints.section("tokenPriceDetails", details);
    }

    /** Debits the wallet with the order's total and keeps the order for delivery to the address sent. */
    private JsonObject buyTokens(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        long[] price = price(r.info("productID"), r.info("quantity"));
        long total = price[1] + price[2];
        String gstin = r.info("GSTIN");
        if (!gstin.isEmpty() && !gstin.matches("^[0-9]{2}[A-Za-z]{5}[0-9]{4}[A-Za-z][1-9A-Za-z]Z[0-9A-Za-z]$")) {
            throw new ApiError("EMP-152", "Please enter a valid GSTIN");
        }
        TokenOrder o = new TokenOrder();
        o.address = address(r.section("deliveryAddressDetails"));
        if (p.walletBalance + p.negativeCreditLimit < total) {
            throw new ApiError("EMP-153", "Insufficient balance: the order costs " + CreditsEndpoints.money(total)
                    + " and your wallet holds " + CreditsEndpoints.money(p.walletBalance));
        }
        place(state, o, p.partnerID, Request.text(tokenProduct(r.info("productID")), "productName"),
                Integer.parseInt(r.info("quantity")), total);
        state.moveWallet(p.partnerID, -total, "Token purchase, invoice " + o.invoiceNo);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("message", "Your order " + o.invoiceNo + " for " + o.quantity + " tokens has been placed; "
                + CreditsEndpoints.money(total) + " was debited from your wallet.");
        return CreditsEndpoints.section("confirmation", confirmation);
    }

    /** The partner's token orders, newest first. */
    private JsonObject tokenOrders(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        List<TokenOrder> all = new ArrayList<>();
        for (TokenOrder o : state.tokenOrders) {
            if (o.partnerID.equals(p.partnerID)) {
                all.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        for (TokenOrder o : CreditsEndpoints.page(all, r.info("pageNum"))) {
            JsonObject item = new JsonObject();
            item.addProperty("invoiceNo", o.invoiceNo);
            item.addProperty("dateOfOrder", o.date);
            item.addProperty("productName", o.productName);
            item.addProperty("quantity", String.valueOf(o.quantity));
            item.addProperty("status", o.status);
            item.addProperty("deliveryAddress", o.address);
            item.addProperty("totalPrice", String.valueOf(o.total));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("purchasedTokenList", list);
        return reply;
    }

    /** The token's price per unit for each range of quantities. */
    private JsonObject priceList(Request r) {
        partner(r, r.info("partnerID"));
        tokenProduct(r.info("productID"));
        JsonArray list = new JsonArray();
        for (JsonElement e : tiers(r.info("productID"))) {
            JsonObject tier = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("minrange", Request.text(tier, "minQuantity"));
            item.addProperty("maxrange", Request.text(tier, "maxQuantity"));
            item.addProperty("price", Request.text(tier, "price"));
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("devicePriceDetails", list);
        return CreditsEndpoints.section("info", info);
    }

    /** The state and district of a PIN code, by the city whose PIN codes start as it does. */
    private JsonObject placeOfPin(Request r) {
        partner(r, r.info("partnerID"));
        String pin = r.info("pinCode");
        if (!pin.matches("[1-9][0-9]{5}")) {
            throw new ApiError("EMP-155", "Please enter a valid Pin Code.");
        }
        for (JsonElement e : state.cities) {
            JsonObject city = e.getAsJsonObject();
            if (pin.startsWith(Request.text(city, "pincodePrefix"))) {
                for (JsonElement s : state.states) {
                    if (Request.text(s.getAsJsonObject(), "stateCode").equals(Request.text(city, "stateCode"))) {
                        JsonObject place = new JsonObject();
                        place.addProperty("state", Request.text(s.getAsJsonObject(), "state"));
                        place.addProperty("district", Request.text(city, "cityName"));
                        JsonObject reply = new JsonObject();
                        reply.add("addressDetails", place);
                        return reply;
                    }
                }
            }
        }
        throw new ApiError("EMP-155", "No district found for the PIN code " + pin);
    }

    /** Changes the delivery address of one of the partner's token orders; the city must be of the state. */
    private JsonObject changeOrderAddress(Request r) {
        State.Partner p = partner(r, r.info("partnerID"));
        for (TokenOrder o : state.tokenOrders) {
            if (o.invoiceNo.equals(r.info("tokenId")) && o.partnerID.equals(p.partnerID)) {
                JsonObject a = new JsonObject();
                a.addProperty("address", r.info("address"));
                a.addProperty("district", r.info("city"));
                a.addProperty("state", r.info("state"));
                a.addProperty("pincode", r.info("pincode"));
                String code = state.stateCode(r.info("state"));
                boolean cityOfState = false;
                for (JsonElement c : state.cities) {
                    cityOfState |= Request.text(c.getAsJsonObject(), "stateCode").equals(code)
                            && Request.text(c.getAsJsonObject(), "cityName").equals(r.info("city"));
                }
                if (!cityOfState) {
                    throw new ApiError("EMP-154", "Please select the city of the state");
                }
                o.address = address(a);
                JsonObject info = new JsonObject();
                info.addProperty("status", "updated");
                return CreditsEndpoints.section("info", info);
            }
        }
        throw new ApiError("EMP-156", "No token order found to change");
    }

    // ---------------------------------------------------------------- helpers

    /** The product's price ranges, lowest quantities first. */
    private JsonArray tiers(String productID) {
        return state.tokenSales.getAsJsonObject("priceTiers").getAsJsonArray(productID);
    }

    /** One order of tokens, delivered to its address. */
    static class TokenOrder {
        /** Also the order's token ID, by which its delivery address is changed. */
        String invoiceNo;
        String partnerID;
        /** yyyy-MM-dd, as the app's list of orders parses it */
        String date;
        String productName;
        int quantity;
        long total;
        String status;
        String address;
    }

    /** Keeps a new token order, numbered in turn; its invoice number is also its token ID. */
    static TokenOrder place(State state, TokenOrder o, String partnerID, String productName, int quantity, long total) {
        o.invoiceNo = String.format("TKN%05d", state.tokenOrders.size() + 1);
        o.partnerID = partnerID;
        o.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        o.productName = productName;
        o.quantity = quantity;
        o.total = total;
        o.status = "Order placed";
        state.tokenOrders.add(o);
        return o;
    }

    private List<JsonObject> tokenProducts() {
        List<JsonObject> tokens = new ArrayList<>();
        for (JsonElement e : state.products) {
            if ("2".equals(Request.text(e.getAsJsonObject(), "productCategoryID"))) {
                tokens.add(e.getAsJsonObject());
            }
        }
        return tokens;
    }

    private JsonObject tokenProduct(String productID) {
        for (JsonObject product : tokenProducts()) {
            if (Request.text(product, "productID").equals(productID)) {
                return product;
            }
        }
        throw new ApiError("EMP-150", "Please select a token");
    }

    /**
     * Unit price (its price range's), the quantity's price (with the courier charge below the
     * waiver quantity) and the GST on it, in whole rupees.
     */
    private long[] price(String productID, String quantityText) {
        JsonObject rules = state.tokenSales;
        long unit = Math.round(tokenProduct(productID).get("price").getAsDouble());
        int quantity;
        try {
            quantity = Integer.parseInt(quantityText);
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1 || quantity > rules.get("maxQuantity").getAsInt()) {
            throw new ApiError("EMP-151", "Token minimum quantity is 1 and maximum quantity is " + rules.get("maxQuantity").getAsInt() + ".");
        }
        for (JsonElement tier : tiers(productID)) {
            if (quantity >= tier.getAsJsonObject().get("minQuantity").getAsInt()) {
                unit = tier.getAsJsonObject().get("price").getAsLong();
            }
        }
        long qtyPrice = unit * quantity + (quantity < rules.get("minQtyForWaiver").getAsInt() ? rules.get("courierCharge").getAsLong() : 0);
        return new long[]{unit, qtyPrice, Math.round(qtyPrice * rules.get("gstPercent").getAsDouble() / 100)};
    }

    /** A delivery address as one line; an incomplete one is refused. */
    private String address(JsonObject a) {
        String pin = Request.text(a, "pincode");
        if (Request.text(a, "address").isEmpty() || Request.text(a, "district").isEmpty() || Request.text(a, "state").isEmpty()
                || !pin.matches("[1-9][0-9]{5}")) {
            throw new ApiError("EMP-154", "Please enter the complete delivery address");
        }
        return addressLine(a);
    }

    /** The address as one line, as the order list shows it. */
    static String addressLine(JsonObject a) {
        return Request.text(a, "address") + ", " + Request.text(a, "district") + ", " + Request.text(a, "state") + " - "
                + Request.text(a, "pincode");
    }

    /** One transfer of product keys between two partners. */
    static class Transfer {
        String referenceNumber;
        /** yyyy-MM-dd HH:mm:ss */
        String date;
        String from;
        String to;
        int quantity;
    }

    private final List<Transfer> transfers = new ArrayList<>();

    /** The session's partner; a partnerID sent that is not the session's is refused. */
    private State.Partner partner(Request r, String sent) {
        return state.sessionPartner(r, sent);
    }

    /** The partner with this login ID, or else the one partner on this mobile number; not the sender. */
    private State.Partner recipient(State.Partner sender, String loginID, String mobile) {
        State.Partner to;
        if (!loginID.isEmpty()) {
            to = state.partnerByLogin(loginID);
        } else {
            List<State.Partner> found = state.partnersByMobile(mobile);
            if (found.size() > 1) {
                throw new ApiError("EMP-140", "More than one partner is registered on this mobile number; please search by login ID");
            }
            to = found.isEmpty() ? null : found.get(0);
        }
        if (to == null) {
            throw new ApiError("EMP-140", "No partner found with the given details");
        }
        if (to.partnerID.equals(sender.partnerID)) {
            throw new ApiError("EMP-140", "You cannot transfer product keys to yourself");
        }
        return to;
    }

    /** Product groups (ID to description) of the category, or of every category when null. */
    private Map<String, String> groups(String categoryID) {
        Map<String, String> groups = new LinkedHashMap<>();
        for (JsonElement e : state.products) {
            JsonObject product = e.getAsJsonObject();
            if (categoryID == null || categoryID.equals(Request.text(product, "productCategoryID"))) {
                groups.put(Request.text(product, "groupID"), Request.text(product, "groupDescription"));
            }
        }
        return groups;
    }

    /** The partner's product keys whose product belongs to the group, in stock order. */
    private List<JsonElement> keysOf(State.Partner p, String groupID) {
        List<JsonElement> keys = new ArrayList<>();
        for (JsonElement key : p.productKeys) {
            String productID = Request.text(key.getAsJsonObject(), "productID");
            for (JsonElement product : state.products) {
                if (productID.equals(Request.text(product.getAsJsonObject(), "productID"))
                        && groupID.equals(Request.text(product.getAsJsonObject(), "groupID"))) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }
}
