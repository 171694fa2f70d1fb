// Stand-in for fotoapparat's Logger (io.fotoapparat.log), not served: where the camera writes
// what it does.
package io.fotoapparat.log;

public interface Logger {
    void log(String message);
}
