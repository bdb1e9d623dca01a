package com.ixleno.original.network;

import static com.ixleno.original.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ppt.OutlineStreamManager;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.server.StandInServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.sse.EventSource;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.RequestCallback;
import app.stream.StreamCallback;

/**
 * One gateway command and one streamed request go through the app's own clients (ApiRequest,
 * OutlineStreamManager) to the stand-in server, under the app's own Application; the SMS sign-in
 * goes out before anyone is signed in and gives the number's user.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest {

    /**
     * Runs once before the first test, so every request below goes to the server that start() has
     * brought up.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void gatewayCommandAnswersFromItsPrompt() throws Exception {
        assertTrue(ApiConfig.aiXiezuoUrl.startsWith(System.getProperty(ApiConfig.SERVER_PROPERTY)));
        // Slot 0 takes the success payload and slot 1 the failure message, because an anonymous
        // callback can write into an effectively final array but not reassign a local.
        String[] result = new String[2];
        Map<String, Object> param = new HashMap<>();
        param.put("content", "春天的诗");
        // Sends command "1019" with the prompt under "content"; the last assertion expects the
        // same prompt to appear inside the answer's outputContent.
        ApiRequest.requestWithCmd(RuntimeEnvironment.getApplication(), ServerConfig.BASE_API.getPath(), "1019", param,
                new RequestCallback() {
                    @Override
                    public void onSuccess(String payload) {
                        result[0] = payload;
                    }

                    @Override
                    public void onFailed(String message) {
                        result[1] = message;
                    }
                });
        // Ends as soon as either slot is set, so a failure surfaces as a non-null message in the
        // next assertion rather than as a timeout.
        waitFor(() -> result[0] != null || result[1] != null);
        assertEquals(null, result[1]);
        assertTrue(new JSONObject(result[0]).getString("outputContent").contains("春天的诗"));
    }

    @Test
    public void aRequestWithoutBodyWhoseLinkHasACParameterIsSent() throws Exception {
        // Drops one trailing slash so the path can be appended without doubling it: a base ending
        // in "/" becomes the same base without it.
        String server = System.getProperty(ApiConfig.SERVER_PROPERTY).replaceAll("/$", "");
        // A body-less GET whose link carries a c query parameter; the file does not exist, so a
        // 404 shows that the server answered the request.
        okhttp3.Request get = new okhttp3.Request.Builder().url(server + "/files/missing.png?c=1").build();
        // The try-with-resources closes the response, which releases its connection back to the
        // shared client.
        try (okhttp3.Response response = ApiConfig.getSharedClient().newCall(get).execute()) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void outlineStreamSendsSectionsMadeFromTheTopic() throws Exception {
        List<String> events = new ArrayList<>();
        // Set by either onComplete or onCancel, so the wait ends however the stream stops.
        boolean[] closed = new boolean[1];
        HashMap<String, Object> param = new HashMap<>();
        param.put("topic", "城市花园");
        OutlineStreamManager.getInstance().requestStreamOutline(param, new StreamCallback() {
            @Override
            public void onEvent(EventSource call, String id, String data) {
                events.add(data);
            }

            @Override
            public void onComplete() {
                closed[0] = true;
            }

            @Override
            public void onCancel() {
                closed[0] = true;
            }
        });
        waitFor(() -> closed[0]);
        assertTrue(closed[0]);
        // Expects exactly seven events: the first is a "stream" event whose data title starts with
        // the topic, and the last, at index 6, is "terminate".
        assertEquals(7, events.size());
        JSONObject first = new JSONObject(events.get(0));
        assertEquals("stream", first.getString("type"));
        assertTrue(first.getJSONObject("data").getString("title").startsWith("城市花园"));
        assertEquals("terminate", new JSONObject(events.get(6)).getString("type"));
    }

    @Test
    public void smsCodeSignsTheNumberIn() throws Exception {
        String phone = "13800000000";
        String[] code = new String[2];
        new SmsCodeSender(RuntimeEnvironment.getApplication()).sendAuthCode(new RequestCallback() {
            @Override
            public void onSuccess(String authcode) {
                code[0] = authcode;
            }

            @Override
            public void onFailed(String message) {
                code[1] = message;
            }
        }, phone);
        waitFor(() -> code[0] != null || code[1] != null);
        // Checks only the success slot: the code must have six characters.
        assertEquals(6, code[0].length());

        String[] login = new String[2];
        // Positional arguments: "SMS" first, phone + "aiwyc" third, empty strings in several
        // places, and the phone number in most of the rest.
        new ThirdPartyLoginApi(RuntimeEnvironment.getApplication()).thirdPartyLogin(new ThirdPartyLoginApi.LoginCallback() {
            @Override
            public void onSuccess(String desInfo) {
                login[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                login[1] = message;
            }
        }, "SMS", phone, phone + "aiwyc", phone, "", "", phone, "", "", "", phone);
        waitFor(() -> login[0] != null || login[1] != null);
        assertEquals(null, login[1]);
        // Besides the callback reporting success, the sign-in must change the shared LoginManager:
        // it is signed in and its name is the phone number.
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals(phone, LoginManager.getInstance().name);
    }
}
