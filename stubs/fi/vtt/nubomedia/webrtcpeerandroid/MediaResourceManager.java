// Stand-in for NUBOMEDIA's MediaResourceManager (fi.vtt.nubomedia.webrtcpeerandroid), not
// served: whether the peer's local video is on. There is no camera, so it only keeps the state.
package fi.vtt.nubomedia.webrtcpeerandroid;

public class MediaResourceManager {
    private volatile boolean videoOn = true;

    public void setVideoState(boolean enabled) {
        videoOn = enabled;
    }
}
