/*
 * Runs one video call screen: on creation it builds the controls and two renderers, then opens a
 * signalling WebSocket on a background LooperExecutor thread. Once initializePeerRTC has created
 * and initialized the NBMWebRTCPeer, the peer calls back into the Observer methods here.
 * onInitialize asks for a local offer, the first offer goes out as an accepting
 * incomingCallResponse, and each local ICE candidate is forwarded over the same socket. The peer,
 * the socket wrapper and the EGL context are fields shared by the toggle buttons, the callbacks
 * and onDestroy. A call ends through cancelConference or exitConference, which mark completion in
 * WebConstants and finish the activity.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.videoConference.IDMRuntimeException;
import com.fenmevia.videoConference.SocketFactory;
import com.fenmevia.apitservicelib.videoConference.WebSocketWrapper;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.neovisionaries.ws.client.WebSocket;

import fi.vtt.nubomedia.utilitiesandroid.LooperExecutor;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMMediaConfiguration;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMPeerConnection;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMWebRTCPeer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

public class VideoConferenceOld extends AppCompatActivity implements NBMWebRTCPeer.Observer {
    private static final String TAG = "VideoConferenceOld";
    private SurfaceViewRenderer localView;
    private SurfaceViewRenderer remoteView;
    private EglBase eglBase;
    private NBMWebRTCPeer nbmWebRTCPeer;
    private WebSocketWrapper webSocketWrapper;
    FragmentManager fm = getSupportFragmentManager();
    ImageButton micToggle, videoFeedToggle, stopConference, stopConference1;
    RelativeLayout cameraRL, cameraRLWait;
    DataChannel.Init dataChannelInit;
    private NBMMediaConfiguration mediaConfiguration;
    TextView tv_status;
    /**
     * Set after the first local offer has been sent as the call acceptance, so that any later
     * offer is only logged and not sent again.
     */
    private boolean alreadyAcceptedTheCall = false;
    public static String message;

    /**
     * These flags track what the toggle buttons last set; they start false, so the mic and the
     * video feed begin enabled.
     */
    boolean micDisabled = false, videoFeedDisabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are added before setContentView, so the call screen stays lit and full
        // screen for the whole call.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_conference);
        Idm.setContext(this);
        initUI();
    }

    private void initUI() {
        tv_status = findViewById(R.id.tv_status);
        micToggle = findViewById(R.id.micToggle);
        videoFeedToggle = findViewById(R.id.videoFeedToggle);
        stopConference = findViewById(R.id.stop_conference);
        stopConference1 = findViewById(R.id.stop_conference1);
        cameraRL = findViewById(R.id.cameraRL);
        cameraRLWait = findViewById(R.id.cameraRLWait);

        stopConference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelConference();
            }
        });

        stopConference1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelConference();
            }
        });

        // Held as a final local so the mic toggle listener below can capture it.
        final AudioManager mAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        micToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips micDisabled, swaps the icon and passes the new flag to
                // setMicrophoneMute, so true mutes the mic and false unmutes it.
                if (micDisabled) {
                    micDisabled = false;
                    micToggle.setImageResource(R.drawable.mic_on);
                    mAudioMgr.setMicrophoneMute(micDisabled);
                } else {
                    micDisabled = true;
                    micToggle.setImageResource(R.drawable.mic_off);
                    mAudioMgr.setMicrophoneMute(micDisabled);
                }
            }
        });
        videoFeedToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoFeedDisabled) {
                    videoFeedDisabled = false;
                    videoFeedToggle.setImageResource(R.drawable.video_on);

                    // The video state goes through the peer's mediaResourceManager, so this
                    // handler depends on nbmWebRTCPeer having been created by initializePeerRTC.
                    nbmWebRTCPeer.mediaResourceManager.setVideoState(true);

                } else {
                    videoFeedDisabled = true;
                    videoFeedToggle.setImageResource(R.drawable.video_off);

                    nbmWebRTCPeer.mediaResourceManager.setVideoState(false);
                }
            }
        });
        localView = (SurfaceViewRenderer) findViewById(R.id.gl_surface_local);
        // Both renderers are initialized from this one EglBase context, which is why onDestroy
        // releases the views before releasing eglBase.
        eglBase = EglBase.create();
        localView.init(eglBase.getEglBaseContext(), null);
        localView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        remoteView = (SurfaceViewRenderer) findViewById(R.id.gl_surface);
        remoteView.init(eglBase.getEglBaseContext(), null);
        remoteView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        // Puts the local preview surface above the remote one, so the small self view stays
        // visible over the remote video.
        localView.setZOrderMediaOverlay(true);
        localView.setZOrderOnTop(true);
        // The socket is opened last, after every view and renderer it may later need has been set
        // up.
        initWebSocket();
    }

    public void initializePeerRTC() {
        Log.d(TAG, "MN:initializePeerRTC: ");

        // Visibility changes are posted with runOnUiThread, so this method can be called from a
        // thread other than the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraRL.setVisibility(View.VISIBLE);
                cameraRLWait.setVisibility(View.GONE);
            }
        });

        dataChannelInit = new DataChannel.Init();
        // The codec depends on the Android version: at API level 26 (O) or lower H264 is used, and
        // above it VP8. For example, a device on API 28 gets VP8. The two branches differ only in
        // the codec, with 320x240 front-camera video and OPUS audio in both.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            mediaConfiguration = new NBMMediaConfiguration(NBMMediaConfiguration.NBMRendererType.OPENGLES,
                    NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, NBMMediaConfiguration.NBMVideoCodec.H264, 0,
                    new NBMMediaConfiguration.NBMVideoFormat(320, 240, 17, 15), NBMMediaConfiguration.NBMCameraPosition.FRONT);

            // The activity is passed as both the context and the Observer, and localView becomes
            // the local renderer; the wrapper also gets a reference to the same peer.
            nbmWebRTCPeer = new NBMWebRTCPeer(mediaConfiguration, this, localView, this);
            webSocketWrapper.setNbmWebRTCPeer(nbmWebRTCPeer);
        } else {
            mediaConfiguration = new NBMMediaConfiguration(NBMMediaConfiguration.NBMRendererType.OPENGLES,
                    NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, NBMMediaConfiguration.NBMVideoCodec.VP8, 0,
                    new NBMMediaConfiguration.NBMVideoFormat(320, 240, 17, 15), NBMMediaConfiguration.NBMCameraPosition.FRONT);

            nbmWebRTCPeer = new NBMWebRTCPeer(mediaConfiguration, this, localView, this);
            webSocketWrapper.setNbmWebRTCPeer(nbmWebRTCPeer);
        }

        // Initialize WebRTC
        nbmWebRTCPeer.initialize();
        // Attach remote view to NBMWebRTCPeer
        nbmWebRTCPeer.registerMasterRenderer(remoteView);
    }

    private void initWebSocket() {
        webSocketWrapper = new WebSocketWrapper();

        // The executor is started before it is stored, and from then on the socket connect and
        // offer generation run on its thread, not the UI thread.
        LooperExecutor looperExecutor = new LooperExecutor();
        looperExecutor.requestStart();
        webSocketWrapper.setExecutor(looperExecutor);

        webSocketWrapper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String url = WebConstants.VIDEO_CONFERENCE_SERVER_URL.replace("https", "wss").concat("/call");
                try {
                    WebSocket websocket = SocketFactory.createWebSocket(url);
                    webSocketWrapper.setWebSocket(websocket);
                    websocket.addListener(webSocketWrapper.getListener());
                    websocket.connect();

                } catch (Exception e) {
                    // If creating or connecting the socket fails, the activity stores the same
                    // result code that cancelConference sets and then closes itself through
                    // exitConference.
                    Log.e(TAG, "Error while connecting to Websocket to url : " + url, e);
                    WebConstants.scanSafetyResult = 45;
                    exitConference();
                }
            }
        });
    }

    // ==================== NBMWebRTCPeer.Observer ======================
    @Override
    public void onInitialize() {
        Log.d(TAG, "MN:onInitialize: ");
        // Video and audio are enabled before the offer is asked for, so the generated SDP covers
        // both.
        nbmWebRTCPeer.enableVideo(true);
        nbmWebRTCPeer.enableAudio(true);

        webSocketWrapper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "MN:run: Sending offer for local video.");
                    // The offer result does not come back here; the peer delivers it to
                    // onLocalSdpOfferGenerated.
                    nbmWebRTCPeer.generateOffer("local", true);
                } catch (Exception e) {
                    Log.e(TAG, "MN: Error while waiting : " + e, e);
                }
            }
        });
    }

    public void displayControls() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                micToggle.setVisibility(View.VISIBLE);
                videoFeedToggle.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLocalSdpOfferGenerated(SessionDescription localSdpOffer, NBMPeerConnection connection) {
        // Runs of CR/LF in the SDP are replaced with a literal backslash-n, so the whole
        // description fits on one log line.
        Log.d(TAG, "MN:onLocalSdpOfferGenerated: localSdpOffer: type:" + localSdpOffer.type + "|sdpDesc :" + localSdpOffer.description.replaceAll("[\\r\\n]+", "\\\\n"));
        if (!alreadyAcceptedTheCall) {
            displayControls();
            Map<String, Object> map = new LinkedHashMap<>();

            String webVideoUrl = null, domain = null, psgfKey = null, formId = null, isRejoinFlow = null, dummyIdsRequest = null;
            // If any read throws, the remaining reads are skipped: values read before the failure
            // are kept, later ones stay null, and isRejoinFlow is forced to null.
            try {
                webVideoUrl = WebConstants.EXTRA_DATA.get("webVideoUrl").toString();
                domain = WebConstants.EXTRA_DATA.get("domain").toString();
                psgfKey = WebConstants.EXTRA_DATA.get("psgfKey").toString();
                formId = WebConstants.EXTRA_DATA.get("formId").toString();
                isRejoinFlow = WebConstants.EXTRA_DATA.get("isRejoinFlow").toString();
                dummyIdsRequest = WebConstants.EXTRA_DATA.get("dummyIdsRequest").toString();
            } catch (final Exception e) {
                isRejoinFlow = null;
                HandyLogger.debug("JSON EXCEPTION IN incoming call response!!!");
            }

            // The LinkedHashMap keeps these keys in insertion order; the reply accepts the call
            // from the wrapper's remote name and carries the offer SDP plus the extra fields read
            // above, some of which may be null.
            map.put("id", "incomingCallResponse");
            map.put("from", webSocketWrapper.getRemoteName());
            map.put("callResponse", "accept");
            map.put("sdpOffer", localSdpOffer.description);

            map.put("webVideoUrl", webVideoUrl);
            map.put("formId", formId);
            map.put("domain", domain);
            map.put("psgfKey", psgfKey);
            map.put("isRejoinFlow", isRejoinFlow);
            map.put("dummyIdsRequest", dummyIdsRequest);

            webSocketWrapper.sendTextMessage(map);
            alreadyAcceptedTheCall = true;
        } else {
            Log.d(TAG, "MN:onLocalSdpOfferGenerated: next sdp : " + localSdpOffer);
        }
    }

    @Override
    public void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onLocalSdpAnswerGenerated: type:" + localSdpAnswer.type + "|sdpDesc :" + localSdpAnswer.description);
    }

    @Override
    public void onIceCandidate(IceCandidate localIceCandidate, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onIceCandidate: localIceCandidate:" + localIceCandidate);
        // Sent for every local candidate without any gating, as an onIceCandidate message whose
        // nested candidate map holds the sdp string, sdpMid and sdpMLineIndex.
        Map<String, Object> map = new HashMap<>();
        map.put("id", "onIceCandidate");
        Map<String, Object> candidateMap = new LinkedHashMap<>();
        map.put("candidate", candidateMap);
        candidateMap.put("candidate", localIceCandidate.sdp);
        candidateMap.put("sdpMid", localIceCandidate.sdpMid);
        candidateMap.put("sdpMLineIndex", localIceCandidate.sdpMLineIndex);
        webSocketWrapper.sendTextMessage(map);
    }

    @Override
    public void onIceStatusChanged(PeerConnection.IceConnectionState state, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onIceStatusChanged: ");
    }

    @Override
    public void onRemoteStreamAdded(MediaStream stream, final NBMPeerConnection connection) {
        Log.d(TAG, "MN:onRemoteStreamAdded: ");
        // The remote stream is drawn in remoteView, local media starts only once a remote stream
        // exists, and audio is then routed to the speakerphone.
        nbmWebRTCPeer.attachRendererToRemoteStream(remoteView, stream);
        nbmWebRTCPeer.startLocalMedia();

        AudioManager m_amAudioManager;
        m_amAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        m_amAudioManager.setSpeakerphoneOn(true);
    }

    public void cancelConference() {
        HandyLogger.debug("cancelConference -------- START -------- ");
        // The cancel message takes its from and to values from the conference id; for an id "C1"
        // they are "C1-APPBUILDER" and "C1-PORTAL".
        Map<String, Object> map = new LinkedHashMap<>();
        String id = "cancelCall";
        map.put("id", id);
        map.put("conferenceId", WebConstants.VIDEO_CONFERENCE_ID);
        map.put("source", "APPBUILDER");
        map.put("destination", "PORTAL");
        map.put("from", WebConstants.VIDEO_CONFERENCE_ID + "-APPBUILDER");
        map.put("to", WebConstants.VIDEO_CONFERENCE_ID + "-PORTAL");
        webSocketWrapper.sendTextMessage(map);
        // The cancel message is sent first and communication is stopped after it, so the stop call
        // cannot come before the message is sent.
        webSocketWrapper.getListener().stopCommunication();

        WebConstants.scanSafetyResult = 45;
        HandyLogger.debug("cancelConference -------- END -------- ");
        exitConference();
    }

    public void exitConference() {
        HandyLogger.debug("exitConference ------------- START --------------- ");
        // The flag is set before finish, so it is already true when the activity closes.
        WebConstants.videoConferencingCompleted = true;
        finish();
        HandyLogger.debug("exitConference ------------- END --------------- ");
    }

    @Override
    public void onRemoteStreamRemoved(MediaStream stream, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onRemoteStreamRemoved: ");
    }

    @Override
    public void onPeerConnectionError(String error) {
        Log.d(TAG, "MN:onPeerConnectionError: " + error);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onDataChannel: ");
        // Opens a data channel named after the wrapper's own name, e.g. "u1" gives
        // "u1DataChannel", using the options created in initializePeerRTC.
        connection.createDataChannel(webSocketWrapper.getMyName() + "DataChannel", dataChannelInit);
    }

    @Override
    public void onBufferedAmountChange(long bufferSize, NBMPeerConnection connection, DataChannel dataChannel) {
        Log.d(TAG, "MN:onBufferedAmountChange: ");
    }

    @Override
    public void onStateChange(NBMPeerConnection connection, DataChannel dataChannel) {
        Log.d(TAG, "MN:onStateChange: " + dataChannel.state());
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer, NBMPeerConnection connection, DataChannel dataChannel) {
        Log.d(TAG, "MN:onMessage: ");
    }

    @Override
    public void onDestroy() {
        // The listener is removed before disconnecting, so events raised by the disconnect are not
        // delivered to the wrapper's listener.
        webSocketWrapper.getWebSocket().removeListener(webSocketWrapper.getListener());
        webSocketWrapper.getWebSocket().disconnect();
        webSocketWrapper.getExecutor().requestStop();
        // The peer is closed only if one exists, which covers a screen that closes before
        // initializePeerRTC ran.
        if (webSocketWrapper.getNbmWebRTCPeer() != null) {
            webSocketWrapper.getNbmWebRTCPeer().close();
        }
        mediaConfiguration = null;
        webSocketWrapper = null;
        localView.release();
        remoteView.release();
        eglBase.release();
        nbmWebRTCPeer = null;

        AudioManager m_amAudioManager;
        m_amAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The microphone is unmuted on the way out, so a mute set by the toggle does not stay in
        // effect once this screen is gone.
        m_amAudioManager.setMicrophoneMute(false);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The body is empty, so the back button does nothing and the call can only be left through the
     * stop buttons or the exit paths.
     */
    @Override
    public void onBackPressed() {
    }
}
