// Stand-in for the app's backend (the maker's server can't be had): the signed-in partner's own
// account calls. The partner accounts that share the session's mobile number, which the device
// may then switch to through registerDevice (served by SignInEndpoints); and logout, which ends
// the session, so its token is refused (EMP-117) from then on.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class AccountEndpoints {

    private final State state;
    /** Access token -> partner IDs listed to that session to switch to; lapses with the session. */
    private final Map<String, Set<String>> switchable = new HashMap<>();

    private AccountEndpoints(State state) {
        this.state = state;
    }

    /** After SignInEndpoints: registerDevice also lets a signed-in session switch to a partner listed to it. */
    static void register(BackendServer server) {
        AccountEndpoints e = new AccountEndpoints(server.state);
        server.route("v1_0/getPartnerDetailsList", true, e::partnerList);
        server.route("v1_0/logout", true, e::logout);
        BackendServer.Endpoint registerDevice = server.routes.get("v1_0/registerDevice");
        server.route("v1_0/registerDevice", false, r -> registerDevice.answer(e.switching(r)));
    }

    private JsonObject partnerList(Request r) {
        State.Partner p = sessionPartner(r);
        JsonArray list = new JsonArray();
        Set<String> ids = new HashSet<>();
        for (State.Partner owner : state.partnersByMobile(p.mobile)) {
            JsonObject item = new JsonObject();
            item.addProperty("partnerID", owner.partnerID);
            item.addProperty("partnerName", owner.name);
            item.addProperty("accountType", owner.roleType);
            item.addProperty("loginid", owner.loginID);
            list.add(item);
            ids.add(owner.partnerID);
        }
        switchable.put(Request.text(r.meta(), "accessToken"), ids);
        JsonObject partnerInfo = new JsonObject();
        partnerInfo.addProperty("partnerCount", list.size());
        partnerInfo.add("partnerList", list);
        JsonObject reply = new JsonObject();
        reply.add("partnerInfo", partnerInfo);
        return reply;
    }

    private JsonObject logout(Request r) {
        sessionPartner(r);
        String token = Request.text(r.meta(), "accessToken");
        state.sessions.remove(token);
        switchable.remove(token);
        JsonObject info = new JsonObject();
        info.addProperty("message", "You have been logged out");
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        return reply;
    }

    /** A partner listed to a live session is one this device may register as, as a mobile sign-in's choice is. */
    private Request switching(Request r) {
        String partnerID = r.info("partnerID");
        String deviceID = Request.text(r.section("deviceDetails"), "deviceID");
        switchable.entrySet().removeIf(offer -> {
            State.Session s = state.sessions.get(offer.getKey());
            return s == null || s.expiresAt < System.currentTimeMillis();
        });
        for (Set<String> ids : switchable.values()) {
            if (ids.contains(partnerID)) {
                state.devicesChoosing.computeIfAbsent(deviceID, k -> new HashSet<>()).addAll(ids);
            }
        }
        return r;
    }

    /** The session's partner; a partnerID sent that is not the session's is refused as an invalid token. */
    private State.Partner sessionPartner(Request r) {
        String sent = r.info("partnerID");
        if (!sent.isEmpty() && !sent.equals(r.session.partnerID)) {
            throw new ApiError(ApiError.INVALID_TOKEN, "Invalid access token");
        }
        return state.partner(r.session.partnerID);
    }
}
