// Stand-in for the app's backend (the maker's server can't be had). HTTPS on 127.0.0.1 at the
// ports of BuildConfig's base URLs: 443 production (api.service.example, and
// resources.service.example), 444 UAT, 18006 QA (paths under /app/). Routes "POST v1_0/<name>"
// (the path of the app's @POST annotation) to an Endpoint; every call's meta must carry a valid
// client checksum. Answers are JSON shaped as the app's response models, always HTTP 200 with
// meta.status "1" for success or "0" with errorCode and errorMessage. A call sent as XML is answered
// in XML (XmlReply).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** Answers one endpoint: the reply's sections; a "meta" given is completed by the server. */
    public interface Endpoint {
        JsonObject answer(Request r);
    }

    /** Serves a GET under a path prefix (the consent resources): the bytes for the rest of the path, or null. */
    public interface Resource {
        byte[] serve(String rest);
    }

    private static final Path DIR = Paths.get(System.getProperty("stubserver.dir", "stubs/server"));
    private static final String PASSWORD = "changeit";
    private static final String RUNNING = "stubserver.running";
    private static BackendServer running;

    final State state;
    final Map<String, Endpoint> routes = new HashMap<>();
    final Map<String, Resource> resources = new HashMap<>();
    /** Tests' refusals: the next call on a path answers this error instead. */
    private final Map<String, ApiError> failNext = new HashMap<>();
    private final Set<String> gatewayPaths = new HashSet<>();
    private final Gson gson = new Gson();
    /** The environment ("prod", "uat" or "qa") of the last request routed. */
    private volatile String lastEnv;

    private BackendServer(State state) {
        this.state = state;
        SignInEndpoints.register(this);
        ManageEndpoints.register(this);
        MobileApplyEndpoints.register(this);
        PartnerKycEndpoints.register(this);
        ApplicationEndpoints.register(this);
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        RegistrationEndpoints.register(this);
        CreditsEndpoints.register(this);
        AadhaarOnlineEndpoints.register(this);
        IssuanceEndpoints.register(this);
        TransferAndTokenEndpoints.register(this);
        PurchaseEndpoints.register(this);
    }

    /** Post-login endpoints are marked so that their session is checked before they run. */
    void route(String path, boolean postLogin, Endpoint endpoint) {
        routes.put(path, postLogin ? r -> {
            state.session(r);
            return endpoint.answer(r);
        } : endpoint);
    }

    void resource(String prefix, Resource resource) {
        resources.put(prefix, resource);
    }

    /** A path the payment gateway posts a payment's result to: it carries no client checksum or session. */
    void gatewayRoute(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        gatewayPaths.add(path);
    }

    /**
     * Robolectric loads test classes once per sandbox, so "once per JVM" is marked in the system
     * properties; a second class loader gets an instance that only reads the shared OTPs.
     */
    public static synchronized BackendServer startOnce() {
        synchronized (System.getProperties()) {
            if (running == null && System.getProperty(RUNNING) != null) {
                running = new BackendServer(null);
            }
            if (running == null) {
                start();
                System.setProperty(RUNNING, "true");
            }
        }
        return running;
    }

    private static void start() {
        try {
            BackendServer server = new BackendServer(State.load(DIR.resolve("data.json")));
            SSLContext tls = tls();
            server.listen(tls, 443, "prod", "/");
            server.listen(tls, 444, "uat", "/");
            server.listen(tls, 18006, "qa", "/app/");
            running = server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The last OTP made for this mobile number or e-mail address, or null. */
    public String lastOtp(String mobileOrEmail) {
        return State.sharedOtps().get(mobileOrEmail);
    }

    /** For tests: a new session for the partner, as a sign-in makes; its access token. */
    public String signIn(String partnerID) {
        synchronized (state) {
            return state.newSession(partnerID);
        }
    }

    /** For tests: the partner ID of the live session with this access token, or null. */
    public String sessionPartner(String accessToken) {
        synchronized (state) {
            State.Session s = state.sessions.get(accessToken);
            return s == null || s.expiresAt < System.currentTimeMillis() ? null : s.partnerID;
        }
    }

    /** For tests: the environment ("prod", "uat" or "qa") the last routed request came in on. */
    public String lastEnv() {
        return lastEnv;
    }

    /** For tests: the application with this ID (its applicant under "applicant"), as JSON; null if none. */
    public String application(String id) {
        synchronized (state) {
            return ApplicationEndpoints.describe(state, id);
        }
    }

    /** For tests: a copy of what the stand-in holds for the partner: "partner", "profile", "bankAccount" or "tokenOrder" (the newest; null if none). */
    public JsonObject held(String what, String partnerID) {
        synchronized (state) {
            if (what.equals("tokenOrder")) {
                return state.tokenOrders.stream().filter(o -> o.partnerID.equals(partnerID))
                        .reduce((first, second) -> second).map(o -> gson.toJsonTree(o).getAsJsonObject()).orElse(null);
            }
            JsonObject o = what.equals("partner") ? gson.toJsonTree(state.partner(partnerID)).getAsJsonObject()
                    : (what.equals("profile") ? state.profiles : state.bankAccounts).get(partnerID);
            return o == null ? null : o.deepCopy();
        }
    }

    /** For tests: the partner registered on this mobile number (the last one), as JSON; null if none. */
    public JsonObject partnerByMobile(String mobile) {
        synchronized (state) {
            java.util.List<State.Partner> found = state.partnersByMobile(mobile);
            return found.isEmpty() ? null : gson.toJsonTree(found.get(found.size() - 1)).getAsJsonObject();
        }
    }

    /** For tests: the partner's applications made with an applicant's mobile number, as JSON. */
    public String mobileApplications(String partnerID) {
        synchronized (state) {
            return MobileApplyEndpoints.describe(state, partnerID);
        }
    }

    /** For tests: the product keys the partner holds, as JSON. */
    public String productKeys(String partnerID) {
        synchronized (state) {
            return state.partner(partnerID).productKeys.toString();
        }
    }

    /** For tests: whether the app version given must update. */
    public void requireUpdate(String version, boolean required) {
        synchronized (state) {
            state.appVersions.mustUpdate.remove(version);
            if (required) {
                state.appVersions.mustUpdate.add(version);
            }
        }
    }

    /** For tests: the next call on this path (e.g. "v1_0/checkAppVersion") is refused with this error. */
    public void failNext(String path, String code, String message) {
        synchronized (state) {
            failNext.put(path, new ApiError(code, message));
        }
    }

    /** For tests: the partner's wallet balance. */
    public double walletBalance(String partnerID) {
        synchronized (state) {
            return state.partner(partnerID).walletBalance;
        }
    }

    /** For tests: the receipt sent with the partner's latest offline add-credits request, or null. */
    public byte[] lastReceipt(String partnerID) {
        synchronized (state) {
            byte[] last = null;
            for (State.CreditRequest c : state.creditRequests) {
                if (c.partnerID.equals(partnerID) && c.receipt != null) {
                    last = c.receipt;
                }
            }
            return last == null ? null : last.clone();
        }
    }

    public static void main(String[] args) {
        startOnce();
        System.out.println("Backend stand-in listening on 127.0.0.1:443, :444 and :18006 (/app/)");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    private void listen(SSLContext tls, int port, String env, String prefix) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("stubserver.host", "127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stubserver-" + env);
            t.setDaemon(true);
            return t;
        }));
        server.createContext(prefix, exchange -> handle(exchange, env, prefix));
        server.start();
    }

    private void handle(HttpExchange exchange, String env, String prefix) throws IOException {
        JsonObject reply;
        int status = 200;
        boolean xml = false;
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        if ("GET".equals(exchange.getRequestMethod()) && "prod".equals(env)) {
            serve(exchange, path);
            return;
        }
        Endpoint endpoint = routes.get(path);
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            reply = meta(new JsonObject(), null, new ApiError("EMP-404", "No such service: " + path));
        } else {
            lastEnv = env;
            Request r = null;
            try (InputStream in = exchange.getRequestBody()) {
                r = new Request(env, path, exchange.getRequestHeaders().getFirst("Content-Type"), in.readAllBytes());
                xml = r.xml != null;
                synchronized (state) {
                    ApiError refusal = failNext.remove(path);
                    if (refusal != null) {
                        throw refusal;
                    }
                    if (!gatewayPaths.contains(path)) {
                        state.checkClient(r);
                    }
                    reply = meta(endpoint.answer(r), r, null);
                }
            } catch (ApiError e) {
                reply = meta(new JsonObject(), r, e);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = meta(new JsonObject(), r, new ApiError("EMP-100", "Invalid request"));
            }
        }
        byte[] bytes = xml ? XmlReply.render(path, reply) : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", xml ? "application/xml; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serve(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = null;
        for (Map.Entry<String, Resource> e : resources.entrySet()) {
            if (path.startsWith(e.getKey())) {
                synchronized (state) {
                    bytes = e.getValue().serve(path.substring(e.getKey().length()));
                }
            }
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes == null ? new byte[0] : bytes);
        }
    }

    /** Completes the reply's meta: ver, txn (echoed), ts, status, and the error if any. */
    private static JsonObject meta(JsonObject reply, Request r, ApiError error) {
        JsonObject meta = reply.has("meta") ? reply.getAsJsonObject("meta") : new JsonObject();
        meta.addProperty("ver", "1.0");
        meta.addProperty("txn", r == null ? "" : Request.text(r.meta(), "txn"));
        meta.addProperty("ts", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        meta.addProperty("status", error == null ? "1" : "0");
        if (error != null) {
            meta.addProperty("errorCode", error.code);
            meta.addProperty("errorMessage", error.getMessage());
        }
        if (error != null && (error.code.equals(ApiError.INVALID_TOKEN) || error.code.equals(ApiError.SESSION_EXPIRED))) {
            meta.addProperty("isValidAccessToken", "0");
        } else if (r != null && r.session != null) {
            meta.addProperty("isValidAccessToken", "1");
        }
        reply.add("meta", meta);
        return reply;
    }
}
