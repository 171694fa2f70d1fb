package com.fenmevia.client;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The SDK listener calls of a job, in order, as a host's ImageProcessingResponseListener receives them. */
public class ListenerCalls {

    /** One listener call: its method, result map (or null) and status code. */
    public static class Call {
        public final String method;
        public final Map<String, String> result;
        public final int status;

        Call(String method, Map<String, String> result, int status) {
            this.method = method;
            this.result = result;
            this.status = status;
        }
    }

    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();

    /** Sets a recording listener on the SDK. */
    @SuppressWarnings("unchecked")
    public static ListenerCalls on(ImageProcessingSDK sdk) {
        final ListenerCalls recorder = new ListenerCalls();
        sdk.setImageProcessingResponseListener((ImageProcessingResponseListener) Proxy.newProxyInstance(
                ListenerCalls.class.getClassLoader(), new Class<?>[]{ImageProcessingResponseListener.class},
                (proxy, m, args) -> {
                    if (args != null && args.length == 2 && args[1] instanceof Response) {
                        recorder.calls.add(new Call(m.getName(), (Map<String, String>) args[0], ((Response) args[1]).getStatusCode()));
                    }
                    return null;
                }));
        return recorder;
    }

    /** The next call, running the main looper while the job's background work goes on; null after waitMs. */
    public Call next(long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        Call call = calls.poll();
        while (call == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            call = calls.poll(50, TimeUnit.MILLISECONDS);
        }
        return call;
    }

    /** Runs the main looper until done holds or waitMs pass; whether it holds. */
    public static boolean runUntil(BooleanSupplier done, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    public Call next() throws InterruptedException {
        Call call = next(10000);
        assertNotNull("no listener call", call);
        return call;
    }
}
