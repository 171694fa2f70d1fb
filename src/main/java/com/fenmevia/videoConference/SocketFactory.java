/*
 * Builds nv-websocket-client factories and sockets for reaching the conference signaling server.
 * createWebSocket asks createWebSocketFactory for a factory with the flag set to true. That path
 * takes a fresh "TLS" context from getSSLContext, which initSSLContext sets up with platform
 * defaults, while the false path uses SSLContext.getDefault().
 */
package com.fenmevia.videoConference;

import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * <p>Use this class to initialize default websocket which helps to connect video conferencing server</p>
 *
 *
 */
public class SocketFactory {

    /**
     * Log tag passed to the Log calls in this class.
     */
    private static final String TAG = "b";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SocketFactory() {
        // Empty method
    }

    /**
     * Throws NoSuchAlgorithmException when the platform has no context for the given protocol
     * name.
     */
    public static SSLContext getSSLContext(String protocol) throws NoSuchAlgorithmException {
        return initSSLContext(SSLContext.getInstance(protocol));
    }

    private static SSLContext initSSLContext(SSLContext sslContext) {
        try {
            // Passing null for all three arguments makes JSSE use the default key managers, trust
            // managers and SecureRandom.
            sslContext.init(null, null, null);
        } catch (KeyManagementException e) {
            // A key-management failure is rethrown unchecked, but an IllegalArgumentException is
            // only printed and the context is still returned.
            throw new RuntimeException("Failed to initialize an SSLContext.", e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    public static WebSocketFactory createWebSocketFactory(boolean enableCertValidation) {
        try {
            // Evaluated before the flag is tested, so a failure here makes both branches return
            // null.
            SSLContext sslContext = SSLContext.getDefault();
            WebSocketFactory webSocketFactory = new WebSocketFactory();
            if (enableCertValidation) {
                SSLContext context = getSSLContext("TLS");
                webSocketFactory.setSSLContext(context);
            } else {
                webSocketFactory.setSSLContext(sslContext);
            }
            return  webSocketFactory;
        }catch (Exception e) {
            Log.i(TAG, "SSLContextProblem: "+e.getMessage());
            e.printStackTrace();
        }
        // Returned on any failure, so callers must handle a null factory.
        return null;
    }

    public static WebSocket createWebSocket(String websocketUrl) {
        try {
            WebSocketFactory factory = createWebSocketFactory(true);
            // Creates the socket without connecting it; the caller still has to register listeners
            // and connect.
            WebSocket socket = factory.createSocket(websocketUrl);
            return socket;
        } catch (Exception e) {
            Log.e(TAG, "getWebsocket: " + e, e);
            // A null factory from createWebSocketFactory shows up here as a NullPointerException,
            // which is wrapped like any other failure.
            throw new RuntimeException("Error while creating websocket.", e);
        }
    }

}
