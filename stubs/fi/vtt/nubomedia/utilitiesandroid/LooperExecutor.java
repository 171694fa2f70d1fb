// Stand-in for NUBOMEDIA's LooperExecutor (fi.vtt.nubomedia.utilitiesandroid), not served: runs
// the tasks given to it one after another on its own thread, between requestStart() and
// requestStop(). Tasks given before the start wait for it.
package fi.vtt.nubomedia.utilitiesandroid;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class LooperExecutor implements Executor {
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private Thread thread;

    public synchronized void requestStart() {
        if (thread != null) return;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    Runnable task;
                    try {
                        task = tasks.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        Log.e("LooperExecutor", "task failed: " + e, e);
                    }
                }
            }
        }, "LooperExecutor");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void requestStop() {
        if (thread != null) thread.interrupt();
        thread = null;
    }

    @Override
    public void execute(Runnable command) {
        tasks.add(command);
    }
}
