// Stand-in for NUBOMEDIA's WebRTC peer (fi.vtt.nubomedia.webrtcpeerandroid.NBMWebRTCPeer), not
// served: a plain peer with no media, so that the video-conference code runs. initialize() tells
// the observer at once; generateOffer() makes a connection of that id with an SDP offer that has
// no media sections (v=0, o=, s=, t= lines) and hands it to the observer; processAnswer() sets the
// remote description, and when the answer describes media (an m= line) announces a remote stream
// to the observer; remote ICE candidates are kept. There are no local candidates and no frames.
// Observer calls run on the caller's thread.
package fi.vtt.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class NBMWebRTCPeer {
    private static final String TAG = "NBMWebRTCPeer";
    private static final AtomicLong sessionIds = new AtomicLong(System.currentTimeMillis());

    public interface Observer {
        void onInitialize();

        void onLocalSdpOfferGenerated(SessionDescription localSdpOffer, NBMPeerConnection connection);

        void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection);

        void onIceCandidate(IceCandidate localIceCandidate, NBMPeerConnection connection);

        void onIceStatusChanged(PeerConnection.IceConnectionState state, NBMPeerConnection connection);

        void onRemoteStreamAdded(MediaStream stream, NBMPeerConnection connection);

        void onRemoteStreamRemoved(MediaStream stream, NBMPeerConnection connection);

        void onPeerConnectionError(String error);

        void onDataChannel(DataChannel dataChannel, NBMPeerConnection connection);

        void onBufferedAmountChange(long previousAmount, NBMPeerConnection connection, DataChannel channel);

        void onStateChange(NBMPeerConnection connection, DataChannel channel);

        void onMessage(DataChannel.Buffer buffer, NBMPeerConnection connection, DataChannel channel);
    }

    public final MediaResourceManager mediaResourceManager = new MediaResourceManager();
    private final NBMMediaConfiguration configuration;
    private final Observer observer;
    private final Map<String, NBMPeerConnection> connections = new LinkedHashMap<>();
    private boolean videoEnabled;
    private boolean audioEnabled;
    private boolean localMediaStarted;
    private boolean closed;

    public NBMWebRTCPeer(NBMMediaConfiguration configuration, Context context, SurfaceViewRenderer localRenderer, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public void initialize() {
        observer.onInitialize();
    }

    public void registerMasterRenderer(SurfaceViewRenderer renderer) {
    }

    public void attachRendererToRemoteStream(SurfaceViewRenderer renderer, MediaStream stream) {
        Log.d(TAG, "renderer attached to " + stream);
    }

    public void enableVideo(boolean enable) {
        videoEnabled = enable;
        mediaResourceManager.setVideoState(enable);
    }

    public void enableAudio(boolean enable) {
        audioEnabled = enable;
    }

    public void startLocalMedia() {
        localMediaStarted = true;
    }

    public void stopLocalMedia() {
        localMediaStarted = false;
    }

    public void generateOffer(String connectionId, boolean includeLocalMedia) {
        if (closed) {
            observer.onPeerConnectionError("peer is closed");
            return;
        }
        NBMPeerConnection connection;
        synchronized (connections) {
            connection = connections.get(connectionId);
            if (connection == null) {
                connection = new NBMPeerConnection(connectionId);
                connections.put(connectionId, connection);
            }
        }
        String sdp = "v=0\r\n"
                + "o=- " + sessionIds.incrementAndGet() + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n";
        connection.localDescription = new SessionDescription(SessionDescription.Type.OFFER, sdp);
        observer.onLocalSdpOfferGenerated(connection.localDescription, connection);
    }

    public void processAnswer(SessionDescription remoteAnswer, String connectionId) {
        NBMPeerConnection connection;
        synchronized (connections) {
            connection = connections.get(connectionId);
        }
        if (connection == null) {
            observer.onPeerConnectionError("no connection " + connectionId + " for the answer");
            return;
        }
        connection.remoteDescription = remoteAnswer;
        String description = remoteAnswer.description == null ? "" : remoteAnswer.description;
        if (description.startsWith("m=") || description.contains("\nm=")) {
            observer.onRemoteStreamAdded(new MediaStream(connectionId), connection);
        }
    }

    public void addRemoteIceCandidate(IceCandidate candidate, String connectionId) {
        NBMPeerConnection connection;
        synchronized (connections) {
            connection = connections.get(connectionId);
        }
        if (connection != null) connection.remoteCandidates.add(candidate);
        else Log.d(TAG, "candidate for unknown connection " + connectionId);
    }

    public String getIdConnection() {
        synchronized (connections) {
            return connections.isEmpty() ? null : connections.keySet().iterator().next();
        }
    }

    public void closeConnection(String connectionId) {
        synchronized (connections) {
            connections.remove(connectionId);
        }
    }

    public void close() {
        synchronized (connections) {
            connections.clear();
        }
        localMediaStarted = false;
        closed = true;
    }
}
