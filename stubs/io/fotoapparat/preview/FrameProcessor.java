// Stand-in for fotoapparat's FrameProcessor (io.fotoapparat.preview), not served: receives each
// preview frame on the camera's frame thread.
package io.fotoapparat.preview;

public interface FrameProcessor {
    void process(Frame frame);
}
