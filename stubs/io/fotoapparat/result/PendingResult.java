// Stand-in for fotoapparat's PendingResult (io.fotoapparat.result), not served: a result that a
// camera thread computes; await() blocks for it, whenDone() hands it to a listener on the main
// thread (null if it failed).
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class PendingResult<T> {
    private final Future<T> future;
    private final Executor executor;

    public PendingResult(Future<T> future, Executor executor) {
        this.future = future;
        this.executor = executor;
    }

    public T await() {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }

    public void whenDone(final WhenDoneListener<T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T value = null;
                try {
                    value = await();
                } catch (RuntimeException e) {
                    Log.e("Fotoapparat", "result failed: " + e);
                }
                final T result = value;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.whenDone(result);
                    }
                });
            }
        });
    }
}
