// Stand-in for WebRTC's EglBase (org.webrtc), not served: the shared GL context renderers are
// initialised with; the stand-in renders nothing, so the context is empty.
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
