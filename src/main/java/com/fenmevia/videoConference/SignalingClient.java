/*
 * Runs the client side of a WebSocket signaling exchange for a video call. A SignalingClient holds
 * the socket, the WebRTC peer, an active flag and the caller id. Its inner listener, attached to
 * the socket, registers when the socket connects and then dispatches each incoming JSON text
 * message by its "id" field. In a typical call the server accepts the registration, sends
 * setAdditionalData (answered with readyForCall), then incomingCall, then ICE candidates and an
 * SDP answer, and finally a stop or cancel message that tears down the socket and peer. Conference
 * details are read from static fields on Constants2, and result codes and call parameters are
 * written back there.
 */
package com.fenmevia.videoConference;

import android.util.Log;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.RequestBuilder;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import fi.vtt.nubomedia.utilitiesandroid.LooperExecutor;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMWebRTCPeer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * <p>This class is used to Open or close connection to portal </p>
 * <p>When the call initiated from the portal with given info from portal collecting in additional data and SignalingListener triggered and
 * post connecting channel. PeerConnection initializing to start two way communication between two peers</p>
 */
public class SignalingClient {

    /**
     * Log tag passed to every Log call in this class.
     */
    private static final String TAG = "c";
    private RequestBuilder sessionHelper = new RequestBuilder();
    /**
     * Written in onConnected as conferenceId + "-" + conferenceSource; for example, id 42 and
     * source "app" give "42-app".
     */
    private String connectionName;
    private WebSocket webSocket;
    /**
     * Cleared during teardown; handleInternalStop only releases the peer while this flag is true.
     */
    private boolean active;
    /**
     * Sender of the last incomingCall message; startCommunication later passes it to
     * generateOffer.
     */
    private String caller;
    /**
     * Must be set before iceCandidate or startCommunication messages arrive, or those branches
     * throw NullPointerException.
     */
    private NBMWebRTCPeer peer;
    private LooperExecutor executor;

    public SignalingClient() {}

    public void setPeer(NBMWebRTCPeer peer) {
        this.peer = peer;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(WebSocket websocket) {
        this.webSocket = websocket;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public String getCaller() {
        return caller;
    }

    public LooperExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(LooperExecutor executor) {
        this.executor = executor;
    }

    /**
     * The map is wrapped in a JSONObject, so keys from a HashMap go out in no fixed order.
     */
    public void sendMessage(Map<String, Object> data) {
        sendMessage(new JSONObject(data));
    }

    public void sendMessage(JSONObject json) {
        sendTextMessage(json.toString());
    }

    /**
     * Needs webSocket to be set first, or it throws NullPointerException.
     */
    public void sendTextMessage(String message) {
        Log.d(TAG, "MN:sendTextMessage: Sending:" + message);
        webSocket.sendText(message.toString());
    }

    private SignalingListener listener;

    /**
     * Bind the returned listener to this client's own socket, because it reads this client's
     * fields directly. The same listener is returned each time, so it can be removed again.
     */
    public SignalingListener getListener() {
        if (listener == null) listener = new SignalingListener(this);
        return listener;
    }

    /**
     * Inner class, so its unqualified field reads resolve to the enclosing client, while owner is
     * the client it was built with; getListener passes this, so both refer to the same object.
     */
    public class SignalingListener extends WebSocketAdapter {

        /**
         * Both stop methods set this to null. A later stop call then fails at its first owner
         * access, and its catch block only logs the failure.
         */
        SignalingClient owner;

        public SignalingListener(SignalingClient owner) {
            this.owner = owner;
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            Log.d(TAG, "MN:onConnected: ");
            // Register the name this client uses in the call
            Map<String, Object> regMap = new HashMap<>();
            // Built from static conference settings that must already be filled in before the
            // socket connects.
            owner.connectionName = Constants2.conferenceId+"-"+Constants2.conferenceSource;

            // These conference details travel as a JSON string nested inside the register message,
            // not as a nested object.
            Map<String, Object> additionalData = new HashMap<>();
            additionalData.put("conferenceId", Constants2.conferenceId);
            additionalData.put("source", Constants2.conferenceSource);
            additionalData.put("destination", Constants2.conferenceDestination);
            additionalData.put("appName", Constants2.conferenceAppName);
            additionalData.put("targetOrigin", Constants2.conferenceTargetOrigin);

            regMap.put("id", "register");
            // Reads the value just assigned through owner, which is the same field when the
            // listener came from getListener.
            regMap.put("name", connectionName);
            regMap.put("source", "APPBUILDER");
            // Sent as JSON text, in no fixed order.
            regMap.put("requestData", new JSONObject(additionalData).toString());

            // Registration is sent only from here; the server's verdict arrives later as a text
            // message.
            owner.sendMessage(regMap);
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
                                   boolean closedByServer) throws Exception
        {
            Log.d(TAG, "MN:onDisconnected: added listener close ");
        }

        @Override
        public void onTextMessage(WebSocket websocket, String message) throws Exception {
            Log.d(TAG, "MN:onTextMessage: Received:" + message);
            // Any parse error, or a missing "id", throws JSONException out of this callback. That
            // exception, like the ConferenceException thrown below, is passed to
            // handleCallbackError, which here only logs it.
            JSONObject jsonMessage = new JSONObject(message);
            String responseMessage;
            String messageId = jsonMessage.getString("id");
            // Both spellings of the id are accepted as the registration reply.
            if ("resgisterResponse".equals(messageId) || "registerResponse".equals(messageId) ) {
                responseMessage = jsonMessage.getString("response");
                // Any response other than exactly "accepted" is treated as a rejection.
                if (!"accepted".equals(responseMessage)) {
                    throw new ConferenceException("Registration Not accepted");
                }
            } else if("incomingCall".equals(messageId)) {
                Log.d(TAG,"incomingCall ----- START --------");
                Log.d(TAG, "MN:onTextMessage: incomingCall request as :" + message);
                String callFrom = jsonMessage.getString("from");
                // The caller is stored before the peer is initialized, so that a later
                // startCommunication can address its offer.
                owner.caller = callFrom;
                ((VideoConference)AppContextHolder.getContext()).initializePeerRtc();
                Log.d(TAG,"incomingCall ----- END --------");
            } else if ("iceCandidate".equals(messageId)) {
                Log.d(TAG,"ICE Candidate ----- START --------");
                JSONObject jsonCandidate = jsonMessage.getJSONObject("candidate");
                String sdpCandidate = jsonCandidate.getString("candidate");
                String sdpMid = jsonCandidate.getString("sdpMid");
                Integer sdpMLineIndex = jsonCandidate.getInt("sdpMLineIndex");
                // The IceCandidate constructor takes sdpMid, then the line index, then the
                // candidate string, which differs from the order they are read from the JSON.
                IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, sdpCandidate);
                // The string "local" is the connection id used here and in processAnswer, so both
                // calls act on the same peer connection.
                owner.peer.addRemoteIceCandidate(candidate, "local");
                Log.d(TAG, "ICE Candidate ----- END --------");
            } else if ("startCommunication".equals(messageId)) {
                Log.d(TAG,"startCommunication ----- START --------");
                SessionDescription sdpAnswer = new SessionDescription(SessionDescription.Type.ANSWER, jsonMessage.getString("sdpAnswer"));
                // The remote answer is applied before a new offer is generated toward the stored
                // caller.
                owner.peer.processAnswer(sdpAnswer, "local");
                owner.peer.generateOffer(owner.caller, false);
                Log.d(TAG,"startCommunication ----- END --------");
            } else if ("stopCommunication".equals(messageId)) {
                // A normal stop records result code 0, while the cancel and internal-stop paths
                // record 45.
                Constants2.callResultCode = 0;
                VideoConference.conferenceResultCode = 0;
                stopCommunicationAndNotify();
            } else if ("setAdditionalData".equals(messageId)) {
                Log.d(TAG,"Setting additional Data ----- START -----");
                String response = jsonMessage.getString("response");
                sendReadyForCall(response);
            } else if ("callCancelled".equals(messageId)) {
                handleCallCancelled(jsonMessage);
            } else if ("internalstopCommunication".equals(messageId)) {
                handleInternalStop(true, jsonMessage);
            } else {
                // Every id not matched above ends up here, so a new server message type needs its
                // own branch.
                throw new ConferenceException("Unknown message type : " + messageId);
            }
        }

        private void handleCallCancelled(JSONObject jsonMessage) {
            Log.d(TAG,"call cancelled by portal -------- START -------- ");
            Map<String, Object> message = new HashMap<>();
            // Tells the server about the internal stop before local teardown; the message is
            // skipped if owner was already cleared.
            message.put("id", "internalStop");
            if(owner != null) {
                owner.sendMessage(message);
            }
            // Both result-code fields get 45 before teardown, so exitConference sees them already
            // set.
            Constants2.callResultCode = 45;
            VideoConference.conferenceResultCode = 45;
            stopCommunicationAndNotify();
            Log.d(TAG,"call cancelled by portal -------- END -------- ");
        }

        /**
         * Releases only the peer, and only while the client is active. It leaves the socket open,
         * keeps the peer reference, skips exitConference and updates only
         * Constants2.callResultCode.
         */
        private void handleInternalStop(Boolean fromServer, JSONObject jsonMessage) {
            Log.d(TAG,"INTERNALSTOP -------- START -------- ");
            if(owner != null && owner.isActive()) {
                if(owner.peer != null) {
                    // The connection id is captured before closeConnection, which needs it to pick
                    // the connection to close.
                    String peerConnection = owner.peer.getIdConnection();
                    owner.peer.stopLocalMedia();
                    owner.peer.closeConnection(peerConnection);
                    owner.setActive(false);
                    owner.peer.close();
                }
            }
            Constants2.callResultCode = 45;
            Log.d(TAG,"INTERNALSTOP -------- END -------- ");
        }


        /**
         * Sends a close frame, then drops the socket, then releases the peer. If any step throws,
         * for example because peer is null, the remaining steps are skipped and the catch block
         * only logs.
         */
        public void stopCommunication() {
            try {
                Log.d(TAG,"stopCommunication -- -- -- -- START -- -- -- -- -- ");
                owner.getWebSocket().sendClose();
                owner.getWebSocket().disconnect();
                String peerConnection = owner.peer.getIdConnection();
                owner.peer.stopLocalMedia();
                owner.peer.closeConnection(peerConnection);
                owner.setActive(false);
                owner.peer.close();
                // Clearing peer and owner makes a repeated call fail early inside the try block
                // instead of closing things twice.
                owner.peer = null;
                owner = null;
                Log.d(TAG,"stopCommunication -- -- -- -- END -- -- -- -- -- ");
            } catch (Exception e) {
                Log.d(TAG,"stopCommunication -- -- -- -- ERROR -- -- -- -- -- ");
                e.printStackTrace();
            }
        }


        /**
         * Same teardown as stopCommunication, followed by exitConference. Because owner is cleared
         * first, exitConference is reached only if every earlier step succeeded.
         */
        public void stopCommunicationAndNotify() {
            try {
                Log.d(TAG,"stopCommunication -- -- -- -- START -- -- -- -- -- ");
                owner.getWebSocket().sendClose();
                owner.getWebSocket().disconnect();
                String peerConnection = owner.peer.getIdConnection();
                owner.peer.stopLocalMedia();
                owner.peer.closeConnection(peerConnection);
                owner.setActive(false);
                owner.peer.close();
                owner.peer = null;
                owner = null;
                ((VideoConference)AppContextHolder.getContext()).exitConference();
                Log.d(TAG,"stopCommunication -- -- -- -- END -- -- -- -- -- ");
            } catch (Exception e) {
                Log.d(TAG,"stopCommunication -- -- -- -- ERROR -- -- -- -- -- ");
                e.printStackTrace();
            }
        }


        /**
         * All nine keys must be present. A missing one throws JSONException before
         * conferenceParams is replaced, and readyForCall is not sent.
         */
        private void sendReadyForCall(String requestMap) {
            try {
                Log.d(TAG,"readyForCall ---- START ------");
                // The server sends these details as a JSON string inside the "response" field, so
                // they are parsed a second time here.
                JSONObject response = new JSONObject(requestMap);
                Map<String, Object> respMap = new HashMap<>();
                Log.d(TAG, "Value received from server in additionalData : : : : :   : : : :  " + response);
                respMap.put("to", response.getString("to"));
                respMap.put("from", response.getString("from"));
                respMap.put("domain", response.getString("domain"));
                respMap.put("formId", response.getString("formId"));
                respMap.put("psgfKey", response.getString("psgfKey"));
                respMap.put("webVideoUrl", response.getString("webVideoUrl"));
                respMap.put("dummyIdsRequest", response.getString("dummyIdsRequest"));
                respMap.put("isRejoinFlow", response.getString("isRejoinFlow"));
                respMap.put("existingUrls", response.getString("existingUrls"));
                // Replaced only after all nine reads succeed, so a partial map is never published.
                Constants2.conferenceParams = respMap;

                Map<String, Object> message = new HashMap<>();
                message.put("id", "readyForCall");
                // Addresses the reply back to the sender. "from" is copied with get rather than
                // getString, so it keeps its original JSON type.
                message.put("to", response.getString("from"));
                message.put("from", response.get("from"));
                // The whole parsed object is echoed back to the server as additionalData.
                message.put("additionalData", response);
                owner.sendMessage(message);
                Log.d(TAG,"readyForCall ---- END------");
            } catch (Exception e) {
                // Failures are only logged: readyForCall is not sent and nothing is reported to
                // the server.
                Log.d(TAG, "Exception in readyForCall : : : : : "+e.toString());
            }
        }

        /**
         * This and the following overrides log the event and then defer to the adapter's default
         * handling.
         */
        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            Log.d(TAG, "MN:onStateChanged: newState :"+newState);
            super.onStateChanged(websocket, newState);
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            Log.d(TAG, "MN:onConnectError: ",exception);
            super.onConnectError(websocket, exception);
        }

        @Override
        public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
            Log.d(TAG, "MN:onBinaryMessage: ");
            super.onBinaryMessage(websocket, binary);
        }

        @Override
        public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
            Log.d(TAG, "MN:onError: ",cause);
            super.onError(websocket, cause);
        }

        @Override
        public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            Log.d(TAG, "MN:onFrameError: ", cause);
            super.onFrameError(websocket, cause, frame);
        }

        @Override
        public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames)
                throws Exception {
            Log.d(TAG, "MN:onMessageError: ", cause);
            super.onMessageError(websocket, cause, frames);
        }

        @Override
        public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
            Log.d(TAG, "MN:onMessageDecompressionError: ", cause);
            super.onMessageDecompressionError(websocket, cause, compressed);
        }

        @Override
        public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
            Log.d(TAG, "MN:onTextMessageError: ", cause);
            super.onTextMessageError(websocket, cause, data);
        }

        @Override
        public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            Log.d(TAG, "MN:onSendError: ", cause);
            super.onSendError(websocket, cause, frame);
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
            Log.d(TAG, "MN:onUnexpectedError: ", cause);
            super.onUnexpectedError(websocket, cause);
        }

        /**
         * Receives exceptions thrown by the other callbacks, including the ConferenceException
         * from onTextMessage, and only logs them here.
         */
        @Override
        public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
            Log.d(TAG, "MN:handleCallbackError: ", cause);
            super.handleCallbackError(websocket, cause);
        }

        /**
         * Defers to the adapter without logging, so handshake headers are passed through
         * unchanged.
         */
        @Override
        public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers)
                throws Exception {
            super.onSendingHandshake(websocket, requestLine, headers);
        }


    }

}
