// Stand-in for WebRTC's DataChannel (org.webrtc), not served: a named channel of a peer
// connection; the stand-in peer sends nothing over it.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public enum State {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    private final String label;
    private final State state = State.CONNECTING;

    public DataChannel(String label) {
        this.label = label;
    }

    public State state() {
        return state;
    }

    @Override
    public String toString() {
        return "DataChannel(" + label + ", " + state + ")";
    }
}
