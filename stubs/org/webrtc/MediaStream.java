// Stand-in for WebRTC's MediaStream (org.webrtc), not served: a remote stream announced by the
// stand-in peer; it carries no media.
package org.webrtc;

public class MediaStream {
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "MediaStream(" + id + ")";
    }
}
