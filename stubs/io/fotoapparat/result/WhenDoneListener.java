// Stand-in for fotoapparat's WhenDoneListener (io.fotoapparat.result), not served: receives a
// pending result on the main thread (null when it failed).
package io.fotoapparat.result;

public interface WhenDoneListener<T> {
    void whenDone(T result);
}
