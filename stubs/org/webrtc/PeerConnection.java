// Stand-in for WebRTC's PeerConnection (org.webrtc), not served: only its ICE connection states.
package org.webrtc;

public final class PeerConnection {
    private PeerConnection() {
    }

    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }
}
