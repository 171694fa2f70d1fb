// Stand-in for fotoapparat's CameraErrorListener (io.fotoapparat.error), not served: told on the
// main thread when the camera cannot start or take a picture.
package io.fotoapparat.error;

import io.fotoapparat.exception.camera.CameraException;

public interface CameraErrorListener {
    void onError(CameraException e);
}
