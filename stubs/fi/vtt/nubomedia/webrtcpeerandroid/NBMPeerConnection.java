// Stand-in for NUBOMEDIA's NBMPeerConnection (fi.vtt.nubomedia.webrtcpeerandroid), not served:
// one connection of the stand-in peer, holding its descriptions, remote candidates and data
// channels. No media flows.
package fi.vtt.nubomedia.webrtcpeerandroid;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NBMPeerConnection {
    private final String connectionId;
    SessionDescription localDescription;
    SessionDescription remoteDescription;
    final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Map<String, DataChannel> channels = new LinkedHashMap<>();

    NBMPeerConnection(String connectionId) {
        this.connectionId = connectionId;
    }

    @Override
    public String toString() {
        return "NBMPeerConnection(" + connectionId + ")";
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        channels.put(label, channel);
        return channel;
    }
}
