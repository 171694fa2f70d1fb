package com.fenmevia.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.Constants2;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.stubs.idserver.IdServerStandIn;
import com.fenmevia.stubs.media.ShadowRecordingMediaRecorder;
import com.fenmevia.stubs.signaling.SignalingServer;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.fenmevia.videoConference.VideoConference;
import com.fenmevia.videorecording.VideoRecordingActivity;
import com.fenmevia.videorecording.VideoRecordingFragment;
import com.fenmevia.videorecording.VideoRecordingFragment2;
import com.fenmevia.voicerecording.VoiceRecordingActivity;
import com.fenmevia.voicerecording.VoiceRecordingScreenActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.w3c.dom.Element;

/**
 * The voice, video and video-call SDK calls open their screens with the
 * session's data, and run from the call to the listener (and the upload) on the device stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRoutesTest {

    static final String URL = "https://127.0.0.1/app/IDS/service";
    Activity host;
    ImageProcessingSDK sdk;

    IdServerStandIn server;
    final BlockingQueue<Element> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.setIsAppitEnabled(true);
        initialize(URL);
        assertTrue(sdk.isSDKInitialized());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        sdk.setImageProcessingResponseListener(null);
        System.clearProperty(ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY);
        System.clearProperty(ShadowRecordingMediaRecorder.CAMERA_PROPERTY);
        System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        if (server != null) server.stop();
    }

    void initialize(String url) {
        sdk = ImageProcessingSDK.initialize(host, url, "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
    }

    /**
     * The ID-server stand-in, keeping each ThirdPartyFormUpdateRQ (the SDK's upload) and
     * conference rejoin request, with the SDK pointed at it.
     */
    void requestsToServer() throws Exception {
        IdServerStandIn.Handler keep = call -> {
            requests.add(call.request);
            return IdServerStandIn.SUCCESS;
        };
        server = new IdServerStandIn().on("ThirdPartyFormUpdateRQ", keep).on("ThirdPartyConferenceUpdateRQ", keep).start(0);
        initialize(server.getUrl() + "IDS/service");
    }

    /** The text of the first element of that name in the request. */
    static String uploaded(Element upload, String name) {
        return upload.getElementsByTagName(name).item(0).getTextContent();
    }

    /** Makes the device recorder (microphone, or camera with sound) deliver these bytes. */
    static byte[] deviceRecords(String property, String content) throws Exception {
        byte[] data = content.getBytes("UTF-8");
        File f = File.createTempFile("recording", ".mp4");
        Files.write(f.toPath(), data);
        System.setProperty(property, f.getPath());
        return data;
    }

    /** The next listener call: the method named, SUCCESS, with the recording as Base64 DATA; its result map. */
    static Map<String, String> recorded(ListenerCalls calls, String method, byte[] data) throws Exception {
        ListenerCalls.Call call = calls.next();
        assertEquals(method, call.method);
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), call.status);
        assertArrayEquals(data, Base64.decode(call.result.get("DATA"), Base64.DEFAULT));
        return call.result;
    }

    Intent next(Class<?> screen) {
        Intent i = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void startVoiceRecordingOpensVoiceScreens() throws Exception {
        sdk.startVoiceRecording(host, 12, true);
        Intent i = next(VoiceRecordingActivity.class);
        assertEquals(12, i.getIntExtra("RECORDING_TIME", 0));
        assertEquals(URL, i.getStringExtra("IDServerUrl"));

        sdk.startVoiceRecording(host, new JSONObject().put("voice_recording_time", "9"), new JSONObject().put("k", "v"));
        i = next(VoiceRecordingScreenActivity.class);
        assertEquals("9", i.getBundleExtra("voiceBundle").getString("timing"));
        assertEquals("{\"k\":\"v\"}", i.getStringExtra("additionalDataJSON"));
    }

    @Test
    public void voiceRecordedOnTheStripScreenReachesListenerAndServer() throws Exception {
        byte[] audio = deviceRecords(ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY, "strip voice");
        requestsToServer();
        ListenerCalls calls = ListenerCalls.on(sdk);
        sdk.startVoiceRecording(host, 30, true, new JSONObject().put("k", "v"));
        VoiceRecordingActivity screen = Robolectric.buildActivity(VoiceRecordingActivity.class, next(VoiceRecordingActivity.class)).setup().get();
        View record = screen.findViewById(R.id.recording_button), done = screen.findViewById(R.id.done_button);
        TextView seconds = screen.findViewById(R.id.second);
        record.performClick();
        assertTrue(ListenerCalls.runUntil(() -> "01".contentEquals(seconds.getText()), 5000));
        record.performClick();
        assertTrue(ListenerCalls.runUntil(() -> done.getVisibility() == View.VISIBLE, 5000));
        done.performClick();

        Map<String, String> result = recorded(calls, "onVoiceRecordingFinished", audio);
        assertEquals("44100", result.get("RATEHERTZ"));
        assertTrue(screen.isFinishing());
        Element upload = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("no upload", upload);
        assertEquals("user1", uploaded(upload, "Login_Id"));
        assertTrue(uploaded(upload, "Voice_Data").contains(Base64.encodeToString(audio, Base64.NO_WRAP)));
    }

    @Test
    public void voiceRecordedOnTheConfiguredScreenIsSavedForTheListener() throws Exception {
        byte[] audio = deviceRecords(ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY, "screen voice");
        ListenerCalls calls = ListenerCalls.on(sdk);
        sdk.startVoiceRecording(host, new JSONObject().put("voice_recording_time", "30"), null);
        VoiceRecordingScreenActivity screen = Robolectric.buildActivity(VoiceRecordingScreenActivity.class, next(VoiceRecordingScreenActivity.class)).setup().get();
        TextView seconds = screen.findViewById(R.id.second);
        // voice_auto_play (default on) starts recording as the screen opens
        assertTrue(ListenerCalls.runUntil(() -> "01".contentEquals(seconds.getText()), 5000));
        screen.findViewById(R.id.image_view_stop).performClick();
        View save = screen.findViewById(R.id.image_view_save);
        assertTrue(save.isEnabled());
        ListenerCalls.runUntil(() -> false, 1500);
        save.performClick();

        recorded(calls, "onVoiceRecordingFinished", audio);
        assertTrue(screen.isFinishing());
        assertTrue(VoiceRecordingActivity.getVoiceDataXml().contains(Base64.encodeToString(audio, Base64.NO_WRAP)));
    }

    @Test
    public void voicePlaybackPausedResumesAfterTheScreenComesBack() throws Exception {
        deviceRecords(ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY, "paused voice");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // a released player throws on start(), as on a device
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        sdk.startVoiceRecording(host, new JSONObject().put("voice_recording_time", "30"), null);
        ActivityController<VoiceRecordingScreenActivity> controller = Robolectric.buildActivity(VoiceRecordingScreenActivity.class, next(VoiceRecordingScreenActivity.class)).setup();
        VoiceRecordingScreenActivity screen = controller.get();
        TextView seconds = screen.findViewById(R.id.second), replayed = screen.findViewById(R.id.second_rerecording_view);
        assertTrue(ListenerCalls.runUntil(() -> "01".contentEquals(seconds.getText()), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ListenerCalls.runUntil(() -> "02".contentEquals(seconds.getText()), 5000));
        screen.findViewById(R.id.image_view_stop).performClick();
        ListenerCalls.runUntil(() -> false, 1500);
        screen.findViewById(R.id.image_view_play).performClick();
        assertTrue(ListenerCalls.runUntil(() -> "01".contentEquals(replayed.getText()), 5000));
        screen.findViewById(R.id.image_view_pause).performClick();
        View resume = screen.findViewById(R.id.image_view_resume);
        assertTrue(resume.isEnabled());

        // the app goes to the background and comes back, then the user taps Resume
        controller.pause().stop().restart().resume();
        resume.performClick();
        assertTrue(screen.findViewById(R.id.image_view_pause).isEnabled());
    }

    @Test
    public void voiceScreensReportCancelAndARefusedMicrophone() throws Exception {
        ListenerCalls calls = ListenerCalls.on(sdk);
        sdk.startVoiceRecording(host, 30, true);
        VoiceRecordingActivity strip = Robolectric.buildActivity(VoiceRecordingActivity.class, next(VoiceRecordingActivity.class)).setup().get();
        strip.findViewById(R.id.image_view_exit).performClick();
        ListenerCalls.Call call = calls.next();
        assertEquals(ResponseStatusCode.OPERATION_CANCEL.getStatusCode(), call.status);
        assertNull(call.result);
        assertTrue(strip.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        sdk.startVoiceRecording(host, new JSONObject(), null);
        VoiceRecordingScreenActivity screen = Robolectric.buildActivity(VoiceRecordingScreenActivity.class, next(VoiceRecordingScreenActivity.class)).setup().get();
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(ResponseStatusCode.PERMISSION_NOT_GRANTED.getStatusCode(), calls.next().status);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void voiceRecordingInTheBackgroundStopsItselfAtTheTimeLimit() throws Exception {
        byte[] audio = deviceRecords(ShadowRecordingMediaRecorder.MICROPHONE_PROPERTY, "background voice");
        File recording = new File(AppConstants2.FILE_DIRECTORY, "voice_recording.mp3");
        recording.delete();
        ListenerCalls calls = ListenerCalls.on(sdk);
        sdk.startVoiceRecording(host, 2, false);
        assertTrue(ListenerCalls.runUntil(recording::exists, 5000));
        sdk.startVoiceRecording(host, 2, false);
        assertEquals(ResponseStatusCode.VOICE_RECORDING_ALREADY_RUNNING.getStatusCode(), calls.next().status);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull("stopped before the limit", calls.next(1500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2", recorded(calls, "onVoiceRecordingFinished", audio).get("AUDIODURATION"));
    }

    @Test
    public void videoRecordedToTheTimeLimitReachesListenerAndServer() throws Exception {
        byte[] video = deviceRecords(ShadowRecordingMediaRecorder.CAMERA_PROPERTY, "\0\0\0\030ftypmp42 video");
        requestsToServer();
        ListenerCalls calls = ListenerCalls.on(sdk);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        sdk.startVideoRecording(host, 1, null, "Say your name");
        VideoRecordingActivity screen = Robolectric.buildActivity(VideoRecordingActivity.class, next(VideoRecordingActivity.class)).setup().get();
        assertEquals("Say your name", ((TextView) screen.findViewById(R.id.editTextScrollData)).getText().toString());
        TextView seconds = screen.findViewById(R.id.second);

        // recording starts by itself and stops at the 1 s limit, with no click
        Map<String, String> result = recorded(calls, "onVideoRecordingFinished", video);
        assertTrue(result.get("FILEPATH").endsWith("video_recording.mp4"));
        assertEquals("01", seconds.getText().toString());
        assertTrue(screen.isFinishing());
        Element upload = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("no upload", upload);
        assertTrue(uploaded(upload, "Video_Data").contains(Base64.encodeToString(video, Base64.NO_WRAP)));
    }

    @Test
    public void videoScreenLeftWhileRecordingDropsTheRecording() throws Exception {
        deviceRecords(ShadowRecordingMediaRecorder.CAMERA_PROPERTY, "\0\0\0\030ftypmp42 video");
        ListenerCalls calls = ListenerCalls.on(sdk);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        sdk.startVideoRecording(host, 3, null, "Say your name");
        ActivityController<VideoRecordingActivity> screen = Robolectric.buildActivity(VideoRecordingActivity.class, next(VideoRecordingActivity.class)).setup();
        TextView seconds = screen.get().findViewById(R.id.second);
        assertTrue(ListenerCalls.runUntil(() -> "01".equals(seconds.getText().toString()), 5000));

        // the user leaves mid-recording; the countdown then ends without a crash or a result
        screen.pause().stop();
        assertNull(calls.next(4000));
    }

    @Test
    public void videoRecordedInTheCallersScreenReachesListener() throws Exception {
        byte[] video = deviceRecords(ShadowRecordingMediaRecorder.CAMERA_PROPERTY, "\0\0\0\030ftypmp42 front");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListenerCalls calls = ListenerCalls.on(sdk);
        sdk.startVideoRecording(caller, 1, null, "Say your name", true);
        shadowOf(Looper.getMainLooper()).idle();
        caller.findViewById(R.id.record_button).performClick();
        TextView seconds = caller.findViewById(R.id.second);
        View done = caller.findViewById(R.id.done_rec_button);
        assertTrue(ListenerCalls.runUntil(() -> done.getVisibility() == View.VISIBLE, 5000));
        done.performClick();

        recorded(calls, "onVideoRecordingFinished", video);
        assertEquals("01", seconds.getText().toString());
        assertFalse(caller.isFinishing());
    }

    /** A screen hosting the recorder with its skipActivityFinish set stays open when the recording completes. */
    @Test
    public void videoRecordedInAHostThatSkipsFinishKeepsTheHostOpen() throws Exception {
        byte[] video = deviceRecords(ShadowRecordingMediaRecorder.CAMERA_PROPERTY, "\0\0\0\030ftypmp42 front");
        Bundle args = new Bundle();
        args.putBoolean("show_action_bar", true);
        args.putInt("video_recording_time", 1);
        VideoRecordingFragment fragment = new VideoRecordingFragment();
        fragment.setArguments(args);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListenerCalls calls = ListenerCalls.on(sdk);
        VideoRecordingFragment2.skipActivityFinish = false;
        VideoRecordingFragment.skipActivityFinish = true;
        try {
            caller.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            shadowOf(Looper.getMainLooper()).idle();
            recorded(calls, "onVideoRecordingFinished", video);
            assertFalse(caller.isFinishing());
        } finally {
            VideoRecordingFragment.skipActivityFinish = false;
        }
    }

    @Test
    public void startVideoRecordingOpensRecordingScreen() {
        sdk.startVideoRecording(host, 20, null, "Say your name");
        Bundle b = next(VideoRecordingActivity.class).getBundleExtra("VIDEO_RECORDING_BUNDLE");
        assertEquals(20, b.getInt("video_recording_time"));
        assertEquals("Say your name", b.getString("text_on_video_screen"));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, b.getInt("camera_facing"));
        assertEquals("user1", b.getString("loginId"));
    }

    SignalingServer signaling;
    WebSocket portal;
    final BlockingQueue<JSONObject> toPortal = new LinkedBlockingQueue<>();

    /** The next message the signalling stand-in relays to the portal, or null after waitMs. */
    JSONObject toPortal(long waitMs) throws Exception {
        ListenerCalls.runUntil(() -> !toPortal.isEmpty(), waitMs);
        return toPortal.poll();
    }

    /**
     * Starts a video call from the SDK against the ID-server and signalling stand-ins, the portal
     * played by the test: the conference is created, both sides join, the portal's additional data
     * is answered with readyForCall. A conference id already held is rejoined. The call screen.
     */
    VideoConference joinVideoCall(String conferenceId) throws Exception {
        signaling = new SignalingServer().start(0);
        requestsToServer();
        Constants2.conferenceId = conferenceId;
        sdk.startVideoConferencing(host, new JSONObject().put("videoConferenceServerURL", signaling.getUrl()));
        VideoConference screen = Robolectric.buildActivity(VideoConference.class, next(VideoConference.class)).setup().get();
        assertTrue("no conference created", ListenerCalls.runUntil(() -> !Constants2.conferenceId.isEmpty(), 10000));
        String id = Constants2.conferenceId;
        portal = new WebSocketFactory().createSocket(signaling.getUrl() + "/call").addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) throws Exception {
                toPortal.add(new JSONObject(text));
            }
        }).connect();
        portal.sendText(new JSONObject().put("id", "register").put("name", id + "-PORTAL").toString());
        assertEquals("accepted", toPortal(5000).getString("response"));
        JSONObject data = new JSONObject().put("to", id + "-APPBUILDER").put("from", id + "-PORTAL").put("domain", "d")
                .put("formId", "F7").put("psgfKey", "K").put("webVideoUrl", "https://v").put("dummyIdsRequest", "N")
                .put("isRejoinFlow", "N").put("existingUrls", "");
        // sent until the screen has joined: before that the stand-in has no one to relay it to
        JSONObject ready = null;
        for (int i = 0; i < 50 && ready == null; i++) {
            portal.sendText(new JSONObject().put("id", "setAdditionalData").put("to", id + "-APPBUILDER").put("response", data.toString()).toString());
            ready = toPortal(100);
        }
        assertNotNull("the screen did not join", ready);
        assertEquals("readyForCall", ready.getString("id"));
        assertEquals("F7", ready.getJSONObject("additionalData").getString("formId"));
        return screen;
    }

    @After
    public void hangUp() throws Exception {
        if (portal != null) portal.disconnect();
        if (signaling != null) signaling.stop();
    }

    @Test
    public void videoCallAnswersThePortalsCallAndEndsAtTheListener() throws Exception {
        ListenerCalls calls = ListenerCalls.on(sdk);
        VideoConference screen = joinVideoCall("");
        String id = Constants2.conferenceId;
        assertTrue(id.startsWith("CONF-"));

        JSONObject answer = callFromPortal(id);
        assertEquals("incomingCallResponse", answer.getString("id"));
        assertEquals(id + "-APPBUILDER", answer.getString("from"));
        assertEquals("accept", answer.getString("callResponse"));
        assertTrue(answer.getString("sdpOffer").startsWith("v=0"));
        assertEquals("F7", answer.getString("formId"));

        portal.sendText(new JSONObject().put("id", "stopCommunication").put("to", id + "-APPBUILDER").toString());
        ListenerCalls.Call call = calls.next();
        assertEquals("onVideoConferencingFinished", call.method);
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), call.status);
        assertTrue(screen.isFinishing());
    }

    /** The portal calls the joined screen; the screen's answer. */
    JSONObject callFromPortal(String id) throws Exception {
        portal.sendText(new JSONObject().put("id", "incomingCall").put("from", id + "-PORTAL").put("to", id + "-APPBUILDER").toString());
        return toPortal(5000);
    }

    @Test
    public void videoCallCancelledByThePortalIsStoppedAndCancelled() throws Exception {
        ListenerCalls calls = ListenerCalls.on(sdk);
        VideoConference screen = joinVideoCall("");
        String id = Constants2.conferenceId;
        assertEquals("incomingCallResponse", callFromPortal(id).getString("id"));
        portal.sendText(new JSONObject().put("id", "callCancelled").put("to", id + "-APPBUILDER").toString());
        assertEquals("internalStop", toPortal(5000).getString("id"));
        assertEquals(ResponseStatusCode.OPERATION_CANCEL.getStatusCode(), calls.next().status);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoCallRejoinsTheConferenceItHolds() throws Exception {
        Constants2.videoConferenceId = "VC-9";
        joinVideoCall("CONF-9");
        Element rejoin = requests.poll(5, TimeUnit.SECONDS);
        assertNotNull("no rejoin request", rejoin);
        assertEquals("ThirdPartyConferenceUpdateRQ", rejoin.getTagName());
        assertEquals("VC-9", uploaded(rejoin, "VideoConferenceId"));
        assertEquals("REJOIN", uploaded(rejoin, "Action"));
    }

    @Test
    public void videoCallRejoinTheServerRefusesIsCancelled() throws Exception {
        signaling = new SignalingServer().start(0);
        server = new IdServerStandIn().start(0);
        initialize(server.getUrl() + "IDS/service");
        ListenerCalls calls = ListenerCalls.on(sdk);
        Constants2.conferenceId = "CONF-9";
        Constants2.videoConferenceId = "VC-404";
        sdk.startVideoConferencing(host, new JSONObject().put("videoConferenceServerURL", signaling.getUrl()));
        VideoConference screen = Robolectric.buildActivity(VideoConference.class, next(VideoConference.class)).setup().get();
        assertEquals(ResponseStatusCode.OPERATION_CANCEL.getStatusCode(), calls.next().status);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoCallCancelledOnTheScreenTellsThePortal() throws Exception {
        ListenerCalls calls = ListenerCalls.on(sdk);
        VideoConference screen = joinVideoCall("");
        String id = Constants2.conferenceId;
        screen.findViewById(R.id.stop_conference).performClick();
        JSONObject cancel = toPortal(5000);
        assertEquals("cancelCall", cancel.getString("id"));
        assertEquals(id, cancel.getString("conferenceId"));
        assertEquals(id + "-APPBUILDER", cancel.getString("from"));
        assertEquals(ResponseStatusCode.OPERATION_CANCEL.getStatusCode(), calls.next().status);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startVideoConferencingOpensCallScreen() throws Exception {
        sdk.startVideoConferencing(host, new JSONObject()
                .put("videoConferenceServerURL", "ws://127.0.0.1:9/ws").put("vdoconf_width", "320"));
        Intent i = next(VideoConference.class);
        assertEquals("320", i.getStringExtra("VIDEO_CONFERENCE_WIDTH"));
        assertEquals("480", i.getStringExtra("VIDEO_CONFERENCE_HEIGHT"));
        assertEquals("pass1", i.getStringExtra("password"));
        assertEquals("https://127.0.0.1/app", Constants2.portalUrl);
        assertEquals("ws://127.0.0.1:9/ws", Constants2.videoConferenceServerUrl);
    }
}
