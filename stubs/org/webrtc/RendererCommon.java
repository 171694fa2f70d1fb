// Stand-in for WebRTC's RendererCommon (org.webrtc), not served: how a video fills a renderer,
// and the type of a renderer's event listener (no events come: there are no frames).
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }

    public interface RendererEvents {
    }
}
