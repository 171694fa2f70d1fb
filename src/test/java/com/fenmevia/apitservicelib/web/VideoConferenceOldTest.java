package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmevia.apitservicelib.videoConference.WebSocketWrapper;
import com.fenmevia.stubs.signaling.SignalingServer;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The web path's video call against the signalling stand-in, the portal played by the test:
 * register, additional data and readyForCall, incoming call answered with an offer, stop.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoConferenceOldTest {
    private SignalingServer server;
    private WebSocket portal;
    private final BlockingQueue<String> toPortal = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = new SignalingServer().start(0);
        WebConstants.VIDEO_CONFERENCE_SERVER_URL = server.getUrl();
        WebConstants.VIDEO_CONFERENCE_ID = "77";
        WebConstants.VIDEO_CONFERENCE_SOURCE = "APPBUILDER";
        WebConstants.videoConferencingCompleted = false;
        portal = new WebSocketFactory().createSocket(server.getUrl() + "/call");
        portal.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                toPortal.add(text);
            }
        });
        portal.connect();
        portal.sendText("{\"id\":\"register\",\"name\":\"77-PORTAL\"}");
        assertEquals("accepted", next().getString("response"));
    }

    @After
    public void stop() throws Exception {
        portal.disconnect();
        server.stop();
    }

    /** The next message the stand-in relays to the portal, or null after waitMs. */
    private JSONObject next(long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        String text = null;
        while (text == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            text = toPortal.poll(50, TimeUnit.MILLISECONDS);
        }
        return text == null ? null : new JSONObject(text);
    }

    private JSONObject next() throws Exception {
        JSONObject message = next(5000);
        assertNotNull("no message for the portal", message);
        return message;
    }

    @Test
    public void answersTheCallWithAnOfferAndLeavesOnStop() throws Exception {
        VideoConferenceOld activity = Robolectric.buildActivity(VideoConferenceOld.class).setup().get();
        JSONObject extra = new JSONObject().put("to", "77-APPBUILDER").put("from", "77-PORTAL").put("domain", "d")
                .put("formId", "F1").put("psgfKey", "K").put("webVideoUrl", "https://v").put("dummyIdsRequest", "N")
                .put("isRejoinFlow", "N").put("existingUrls", "");
        // Sent until the screen has joined: before that the stand-in has no one to relay it to.
        JSONObject ready = null;
        for (int i = 0; i < 50 && ready == null; i++) {
            portal.sendText(new JSONObject().put("id", "setAdditionalData").put("to", "77-APPBUILDER").put("response", extra.toString()).toString());
            ready = next(100);
        }
        assertNotNull(ready);
        assertEquals("readyForCall", ready.getString("id"));
        assertEquals("77-PORTAL", ready.getString("to"));
        assertEquals("F1", ready.getJSONObject("additionalData").getString("formId"));

        portal.sendText(new JSONObject().put("id", "incomingCall").put("from", "77-PORTAL").put("to", "77-APPBUILDER").toString());
        JSONObject answer = next();
        // further answers to the additional data sent while the screen was joining
        while ("readyForCall".equals(answer.getString("id"))) answer = next();
        assertEquals("incomingCallResponse", answer.getString("id"));
        assertEquals("accept", answer.getString("callResponse"));
        assertTrue(answer.getString("sdpOffer").startsWith("v=0"));
        assertEquals("F1", answer.getString("formId"));

        portal.sendText(new JSONObject().put("id", "stopCommunication").put("to", "77-APPBUILDER").toString());
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(WebConstants.videoConferencingCompleted);
        assertEquals(0, WebConstants.scanSafetyResult);
    }

    /** The registration carries its request data as JSON text. */
    @Test
    public void registersWithTheRequestDataAsJson() throws Exception {
        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        WebSocketWrapper wrapper = new WebSocketWrapper();
        wrapper.setWebSocket(new WebSocketFactory().createSocket(server.getUrl() + "/call"));
        wrapper.getWebSocket().addListener(new WebSocketAdapter() {
            @Override
            public void onFrameSent(WebSocket websocket, WebSocketFrame frame) {
                sent.add(frame.getPayloadText());
            }
        });
        wrapper.getWebSocket().addListener(wrapper.getListener());
        wrapper.getWebSocket().connect();
        JSONObject register = new JSONObject(sent.poll(5, TimeUnit.SECONDS));
        wrapper.getWebSocket().disconnect();
        assertTrue(register.getString("requestData").contains("\"conferenceId\":\"77\""));
    }
}
