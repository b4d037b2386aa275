/*
 * Checks two Retrofit clients built by ApiClient against a JDK HttpServer on a free local port.
 * The server's single handler counts hits, records the X-Checksum header and answers
 * checkAppVersion with fixed JSON. await enqueues a call and runs the Robolectric main looper
 * until a callback records its result and thread. The JSON client test checks the parsed body, the
 * callback thread, and that the header equals Helper.sha256hash of the request JSON. The offline
 * test checks that getClient fails with NoConnectivityException and that the server gets no hit.
 */
package com.dalvetix.empartner.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.request.AppVersionRequest;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.request.DeviceDetailsAppVersion;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.response.AppVersionResponse;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private String baseUrl;
    /**
     * Atomic because the handler writes these on the server's thread while the assertions read
     * them on the test thread.
     */
    private final AtomicReference<String> checksum = new AtomicReference<>();
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for any free port, which is read back when baseUrl is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1_0/checkAppVersion", exchange -> {
            hits.incrementAndGet();
            checksum.set(exchange.getRequestHeaders().getFirst("X-Checksum"));
            byte[] body = "{\"meta\":{\"status\":\"1\"},\"appVersionDetails\":{\"isUpdateAvailable\":\"1\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static AppVersionRequest request() {
        return new AppVersionRequest(new MetaPreLoginRequest("1.0", "code", "token", "txn", "ts"),
                new DeviceDetailsAppVersion("Android", "3.0.0", "device"));
    }

    private static <T> Object[] await(Call<T> call) {
        // Slot 0 holds the body or the Throwable; slot 1 holds the callback's thread. Slot 1 marks
        // completion, because a body may be null.
        Object[] outcome = new Object[2];
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                outcome[0] = response.body();
                outcome[1] = Thread.currentThread();
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                outcome[0] = t;
                outcome[1] = Thread.currentThread();
            }
        });
        // A 20-second cap ends the loop if no callback ever comes, and outcome[1] then stays null.
        long end = System.currentTimeMillis() + 20000;
        while (outcome[1] == null && System.currentTimeMillis() < end) {
            // Retrofit on Android delivers callbacks through the main looper, which Robolectric
            // runs only when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return outcome;
    }

    @Test
    public void jsonClientSendsTheChecksumAndAnswersOnTheMainThread() {
        // This same JSON string goes to the client and is hashed in the assertion, so the two
        // match byte for byte.
        String json = Helper.generateJsonString(request());
        Object[] outcome = await(ApiClient.createClientForJsonAPIs(json, baseUrl)
                .create(ApiPreLogin.class).checkAppVersion(request()));

        AppVersionResponse response = (AppVersionResponse) outcome[0];
        assertEquals("1", response.getMeta().getStatus());
        assertEquals("1", response.getAppVersionDetails().getIsUpdateAvailable());
        assertEquals(Looper.getMainLooper().getThread(), outcome[1]);
        assertEquals(Helper.sha256hash(json), checksum.get());
    }

    @Test
    public void clientFailsWithoutTouchingTheNetworkWhileOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Object[] outcome = await(ApiClient.getClient(context, baseUrl)
                .create(ApiPreLogin.class).checkAppVersion(request()));

        assertTrue(outcome[0] instanceof NoConnectivityException);
        // Zero hits shows the failure came before any request left the client.
        assertEquals(0, hits.get());
    }
}
