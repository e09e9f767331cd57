/*
 * Tests MyDealSdkConfig against a local JDK HttpServer that records each request's headers and
 * JSON body and answers in the back end's format. It checks the headers and body sent, success and
 * failure answers, overlapping calls, and the rule for a successful code. Every wait idles the
 * Robolectric main looper, because the listeners fire only there.
 */
package th.co.welnozo.mydeal_sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import th.co.welnozo.mydeal_sdk.httpmanager.model.MyDealResponse;
import th.co.welnozo.mydeal_sdk.httpmanager.request.GenerateMyDealUrlRequest;
import th.co.welnozo.mydeal_sdk.utils.MyDealSdkUtils;

@RunWith(RobolectricTestRunner.class)
public class MyDealSdkConfigTest {

    /**
     * Overwritten by each request, so after generate returns they describe the most recent
     * request.
     */
    private HttpServer server;
    private Headers gotHeaders;
    private JsonObject gotBody;

    /** Starts a server on 127.0.0.1 that records the request and answers with the deals URL for its uid, or with the given answer. */
    private String startServer(String fixedAnswer) throws Exception {
        // Port 0 lets the system choose a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            gotHeaders = exchange.getRequestHeaders();
            gotBody = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            String answer = fixedAnswer != null ? fixedAnswer
                    : "{\"data\":{\"code\":\"200\",\"myDealsUrl\":\"http://deals/" + gotBody.get("uid").getAsString() + "\"}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The context "/" matches every path, so the /deals suffix reaches the same handler.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/deals";
    }

    /**
     * Stops the server even when a test fails, so its port is not left bound.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Initializes again on every call, with fixed profile values, and waits for exactly one
     * answer.
     */
    private static MyDealResponse generate(String baseUrl, String uid) throws Exception {
        List<MyDealResponse> got = new ArrayList<>();
        MyDealSdkConfig.initialize(RuntimeEnvironment.getApplication(), baseUrl, "device-1", "app-1")
                .generateMyDealUrl(new GenerateMyDealUrlRequest(uid, "M", "2", "20000101", "MJ", "FC", "CP"), got::add);
        awaitAll(got, 1);
        return got.get(0);
    }

    /**
     * Waits up to 500 rounds of 10 ms, about five seconds. The final assert also fails if more
     * answers arrived than expected.
     */
    private static void awaitAll(List<?> got, int count) throws InterruptedException {
        for (int i = 0; i < 500 && got.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, got.size());
    }

    @Test
    public void generateMyDealUrlPostsProfileWithHeadersAndHandsOnAnswer() throws Exception {
        // Every header and body value checked below is the one captured by the handler for this
        // single request.
        String baseUrl = startServer(null);
        MyDealResponse response = generate(baseUrl, "u42");

        assertEquals("YOUR_X_AUTHORIZATION", gotHeaders.getFirst("X-Authorization"));
        assertEquals("device-1", gotHeaders.getFirst("DeviceID"));
        assertEquals("app-1", gotHeaders.getFirst("AppID"));
        assertEquals("063", gotHeaders.getFirst("FuncCode"));
        // Fourteen digits matches the yyyyMMddHHmmss format.
        assertTrue(gotHeaders.getFirst("RqDTTM").matches("\\d{14}"));
        assertEquals("u42", gotBody.get("uid").getAsString());
        assertEquals("20000101", gotBody.get("dob").getAsString());
        assertEquals("CP", gotBody.get("campusCode").getAsString());
        assertEquals("200", response.getResponseCode());
        assertEquals("http://deals/u42", response.getMyDealsUrl());
        assertTrue(response.isResponseCodeSuccess());

        // Sleeping past one second makes a stamp taken when initialize ran older than requestTime.
        // The check therefore shows RqDTTM is taken when each request is sent. Stamps of the same
        // width compare by character in time order.
        Thread.sleep(1100);
        String requestTime = MyDealSdkUtils.receivedTimeStamp();
        generate(baseUrl, "u43");
        assertTrue(gotHeaders.getFirst("RqDTTM").compareTo(requestTime) >= 0);
    }

    @Test
    public void failuresReachListenerWithEmptyCode() throws Exception {
        // A reply of {} has no data, yet the listener still receives a response with an empty
        // code.
        MyDealResponse noData = generate(startServer("{}"), "u1");
        assertEquals("", noData.getResponseCode());
        assertFalse(noData.isResponseCodeSuccess());

        // Once the server is stopped, its port refuses connections, so the failed request must
        // still reach the listener with empty fields.
        server.stop(0);
        MyDealResponse noServer = generate("http://127.0.0.1:" + server.getAddress().getPort() + "/deals", "u1");
        assertEquals("", noServer.getResponseCode());
        assertEquals("", noServer.getMyDealsUrl());
        assertFalse(noServer.isResponseCodeSuccess());
    }

    @Test
    public void overlappingRequestsReachTheirOwnListeners() throws Exception {
        MyDealSdkConfig config = MyDealSdkConfig.initialize(RuntimeEnvironment.getApplication(), startServer(null), "d", "a");
        List<MyDealResponse> first = new ArrayList<>();
        List<MyDealResponse> second = new ArrayList<>();
        // Both calls start before any waiting, so the two requests are in flight together. Each
        // listener must get the URL for its own uid.
        config.generateMyDealUrl(new GenerateMyDealUrlRequest("first", null, null, null, null, null, null), first::add);
        config.generateMyDealUrl(new GenerateMyDealUrlRequest("second", null, null, null, null, null, null), second::add);

        awaitAll(first, 1);
        awaitAll(second, 1);
        assertEquals("http://deals/first", first.get(0).getMyDealsUrl());
        assertEquals("http://deals/second", second.get(0).getMyDealsUrl());
    }

    @Test
    public void onlyTheInteger200IsSuccess() {
        assertTrue(new MyDealResponse("200", "").isResponseCodeSuccess());
        // Passes because "0200" is read as the integer 200. "201" and "OK" fail, and so do null
        // and "".
        assertTrue(new MyDealResponse("0200", "").isResponseCodeSuccess());
        for (String code : new String[]{null, "", "OK", "201"}) {
            assertFalse(code, new MyDealResponse(code, "").isResponseCodeSuccess());
        }
    }
}
