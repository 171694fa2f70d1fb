/*
 * Drives the signalling side of a video call over a WebSocket: the wrapper holds the socket, the
 * WebRTC peer and the local and remote names, and its inner listener reacts to socket events. On
 * connect the listener sends a register message. Incoming text messages are parsed as JSON and
 * dispatched on their "id" field to store the caller, add ICE candidates, apply the SDP answer,
 * answer extra call data or tear the call down. Outgoing text messages pass through the
 * sendTextMessage chain, so the socket must be set before anything is sent and the peer before ICE
 * or answer messages arrive.
 */
package com.fenmevia.apitservicelib.videoConference;

import android.util.Log;

import com.fenmevia.apitservicelib.dialog.InformSpinnerDialog;
import com.fenmevia.apitservicelib.web.VideoConferenceOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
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

public class WebSocketWrapper {
    private static final String TAG = WebSocketWrapper.class.getSimpleName();

    private NBMWebRTCPeer nbmWebRTCPeer;
    private WebSocket webSocket;
    /**
     * Cleared by both teardown paths, and internalStop only releases the peer while this is true;
     * nothing shown here sets it to true, so callers do so through setConnected.
     */
    private boolean connected;
    /**
     * Set on connect to "<conference id>-<source>" and sent as the register name.
     */
    private String myName;
    /**
     * Caller name taken from an incomingCall message and used as the target of the offer generated
     * on startCommunication; it stays null until such a message arrives.
     */
    private String remoteName;
    private LooperExecutor executor;
    private InformSpinnerDialog spinnerInstance=new InformSpinnerDialog();

    public NBMWebRTCPeer getNbmWebRTCPeer() {
        return nbmWebRTCPeer;
    }

    public void setNbmWebRTCPeer(NBMWebRTCPeer nbmWebRTCPeer) {
        this.nbmWebRTCPeer = nbmWebRTCPeer;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public LooperExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(LooperExecutor executor) {
        this.executor = executor;
    }

    /**
     * Entry point for map-shaped messages; each overload narrows the value and ends in the String
     * variant, which does the sending.
     */
    public void sendTextMessage(Map<String, Object> valueMap) {
        sendTextMessage(new JSONObject(valueMap));
    }

    public void sendTextMessage(JSONObject request) {
        sendTextMessage(request.toString());
    }

    /**
     * Sends one text frame on the current socket; setWebSocket must have been called first or this
     * throws NullPointerException.
     */
    public void sendTextMessage(String request) {
        Log.d(TAG,"MN:sendTextMessage: Sending:"+request);
        webSocket.sendText(request.toString());
    }


    /**
     * Each call builds a new listener bound to this wrapper; it has to be registered on the socket
     * before connecting for onConnected to send the registration.
     */
    public MyWebSocketListener getListener() {
        return new MyWebSocketListener(this);
    }

    /**
     * Non-static inner class, so it sees the enclosing wrapper's fields directly as well as
     * through webSocketWrapper; both are the same object when created by getListener.
     */
    public class MyWebSocketListener extends WebSocketAdapter {
        WebSocketWrapper webSocketWrapper;

        public MyWebSocketListener(WebSocketWrapper webSocketWrapper) {
            this.webSocketWrapper = webSocketWrapper;
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            Log.d(TAG,"MN:onConnected: ");
            Map<String, Object> message = new HashMap<>();
            // Joins the conference id and the source with a hyphen.
            webSocketWrapper.myName = WebConstants.VIDEO_CONFERENCE_ID + "-" + WebConstants.VIDEO_CONFERENCE_SOURCE;
            Map<String,Object> requestData = new HashMap<>();
            requestData.put("conferenceId",WebConstants.VIDEO_CONFERENCE_ID);
            requestData.put("source",WebConstants.VIDEO_CONFERENCE_SOURCE);
            requestData.put("destination",WebConstants.VIDEO_CONFERENCE_DESTINATION);
            requestData.put("appName",WebConstants.VIDEO_CONFERENCE_APP_NAME);
            requestData.put("targetOrigin",WebConstants.VIDEO_CONFERENCE_TARGET_ORIGIN);
            message.put("id", "register");
            // Reads the enclosing wrapper's myName; when the listener came from getListener, that
            // is the value assigned just above.
            message.put("name",myName);
            message.put("source","APPBUILDER");
            // requestData travels as a JSON-encoded string inside the message rather than as a
            // nested object, so the field holds text such as {"conferenceId":...}.
            message.put("requestData",new JSONObject(requestData).toString());
            webSocketWrapper.sendTextMessage(message);

        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            // Only logs; no peer or state cleanup happens on disconnect.
            Log.d(TAG,"MN:onDisconnected: added listener close ");
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            Log.d(TAG,"MN:onTextMessage: Received:"+text);
            // Malformed JSON or a missing "id" throws JSONException; like the IDMRuntimeException
            // thrown below, it leaves this callback and the library passes it to
            // handleCallbackError.
            JSONObject parsedMessage = new JSONObject(text);
            String messageId = parsedMessage.getString("id");
            // Both spellings of the register reply id are handled alike, and any response other
            // than "accepted" throws.
            if ("resgisterResponse".equals(messageId) || "registerResponse".equals(messageId)) {
                String registerResponse = parsedMessage.getString("response");
                if(!("accepted".equals(registerResponse))){
                    throw new IDMRuntimeException("Registration Not accepted");
                }
            } else if ("incomingCall".equals(messageId)) {
                HandyLogger.debug("incomingCall ----- START --------");
                Log.d(TAG,"MN:onTextMessage: incomingCall request as :"+text);
                // The caller is stored before the peer is initialized, so a later
                // startCommunication can address its offer to it; the cast below assumes the
                // current context is a VideoConferenceOld and throws ClassCastException otherwise.
                String remoteName = parsedMessage.getString("from");
                webSocketWrapper.remoteName = remoteName;
                ((VideoConferenceOld) Idm.getContext()).initializePeerRTC();
                HandyLogger.debug("incomingCall ----- END --------");
            } else if ("iceCandidate".equals(messageId)) {
                HandyLogger.debug("ICE Candidate ----- START --------");
                JSONObject candidateJso = parsedMessage.getJSONObject("candidate");
                String candidate = candidateJso.getString("candidate");
                String sdpMid = candidateJso.getString("sdpMid");
                // The JSON fields are read in a different order from the one the IceCandidate
                // constructor takes: sdpMid, then the line index, then the candidate string.
                Integer sdpMLineIndex = candidateJso.getInt("sdpMLineIndex");
                IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
                // The candidate goes to the connection named "local"; the peer must already be
                // set, or this throws NullPointerException.
                webSocketWrapper.nbmWebRTCPeer.addRemoteIceCandidate(iceCandidate,"local");
                HandyLogger.debug("ICE Candidate ----- END --------");

            } else if ("startCommunication".equals(messageId)) {
                HandyLogger.debug("startCommunication ----- START --------");
                // The server's SDP answer is applied to the "local" connection first, and only
                // then is a new offer generated for remoteName.
                SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER,parsedMessage.getString("sdpAnswer"));
                webSocketWrapper.nbmWebRTCPeer.processAnswer(sessionDescription, "local"   );
                webSocketWrapper.nbmWebRTCPeer.generateOffer(webSocketWrapper.remoteName, false);
                HandyLogger.debug("startCommunication ----- END --------");
            } else if ("stopCommunication".equals(messageId)) {
                stopCommunication();
            }
            else if ("setAdditionalData".equals(messageId)) {
                HandyLogger.debug("Setting additional Data ----- START -----");
                // The "response" field holds a JSON string that readyForCall parses a second time.
                String additionalDataParsedMessage = parsedMessage.getString("response");
                readyForCall(additionalDataParsedMessage);
            }
            else if("callCancelled".equals(messageId)) {
                callCancelled(parsedMessage);
            }
            else if("internalstopCommunication".equals(messageId)) {
                // Tears down the peer but leaves the socket open, unlike stopCommunication.
                internalStop(true,parsedMessage);
            } else {
                // An id outside the list above throws instead of being ignored.
                throw new IDMRuntimeException("Unknown message type : " + messageId);
            }
        }

        /**
         * Notifies the server with an internalStop message, then runs the full teardown;
         * stopCommunication sets scanSafetyResult to 0 and this method then overwrites it with 45,
         * so 45 is the value left.
         */
        private void callCancelled(JSONObject parsedMessage) {
            HandyLogger.debug("call cancelled by portal -------- START -------- ");
            Map<String,Object> messageMap = new HashMap<String,Object>();
            messageMap.put("id","internalStop");
            // The reference is null once stopCommunication has already run on this listener, in
            // which case nothing is sent.
            if(webSocketWrapper != null){ 
                webSocketWrapper.sendTextMessage(messageMap);
            }
            stopCommunication();
            WebConstants.scanSafetyResult = 45;
            HandyLogger.debug("call cancelled by portal -------- END -------- ");
        }

        /**
         * Stops local media and closes the peer's connection only while the wrapper is connected
         * and has a peer; the value 45 is written in every case.
         */
        private void internalStop(Boolean propagate,JSONObject parsedMessage) {
            HandyLogger.debug("INTERNALSTOP -------- START -------- ");
            if(webSocketWrapper != null && webSocketWrapper.isConnected() && webSocketWrapper.nbmWebRTCPeer != null){

                String idConnection = webSocketWrapper.nbmWebRTCPeer.getIdConnection();
                webSocketWrapper.nbmWebRTCPeer.stopLocalMedia();
                webSocketWrapper.nbmWebRTCPeer.closeConnection(idConnection);
                webSocketWrapper.setConnected(false);
                webSocketWrapper.nbmWebRTCPeer.close();

            }
            WebConstants.scanSafetyResult = 45;
            HandyLogger.debug("INTERNALSTOP -------- END -------- ");
        }


        /**
         * Closes the socket first, then releases the peer, clears both references and leaves the
         * conference. All steps share one try block, so the first exception skips the rest and is
         * only logged; for example, with a null peer the socket still closes, but scanSafetyResult
         * is not reset and exitConference is not called.
         */
        public void stopCommunication() {
            try {
                HandyLogger.debug("stopCommunication -- -- -- -- START -- -- -- -- -- ");

                webSocketWrapper.getWebSocket().sendClose(); 
                webSocketWrapper.getWebSocket().disconnect();

                String idCon =  webSocketWrapper.nbmWebRTCPeer.getIdConnection();
                webSocketWrapper.nbmWebRTCPeer.stopLocalMedia();
                webSocketWrapper.nbmWebRTCPeer.closeConnection(idCon);
                webSocketWrapper.setConnected(false);
                webSocketWrapper.nbmWebRTCPeer.close(); 
                webSocketWrapper.nbmWebRTCPeer = null;

                // From here webSocketWrapper is null for this listener, so a second call throws
                // NullPointerException at its first step, which the catch only logs.
                webSocketWrapper = null;

                WebConstants.scanSafetyResult = 0;
                ((VideoConferenceOld) Idm.getContext()).exitConference();

                HandyLogger.debug("stopCommunication -- -- -- -- END -- -- -- -- -- ");
            }catch (Exception e) {
                HandyLogger.debug("stopCommunication -- -- -- -- ERROR -- -- -- -- -- ");
                e.printStackTrace();
            }
        }

        /**
         * Copies nine fields of the additional data into WebConstants.EXTRA_DATA and replies with
         * a readyForCall message carrying the full data. Each getString throws if its key is
         * missing, and the catch only logs, so EXTRA_DATA keeps its old value and no reply is
         * sent.
         */
        private void readyForCall(String message) {
            try{
                HandyLogger.debug("readyForCall ---- START ------");
                JSONObject extraData = new JSONObject(message);
                Map<String,Object> messageMap = new HashMap<String, Object>();
                HandyLogger.debug("Value received from server in additionalData : : : : :   : : : :  "+extraData);
                messageMap.put("to", extraData.getString("to"));
                messageMap.put("from", extraData.getString("from"));
                messageMap.put("domain", extraData.getString("domain"));
                messageMap.put("formId", extraData.getString("formId"));
                messageMap.put("psgfKey", extraData.getString("psgfKey"));
                messageMap.put("webVideoUrl", extraData.getString("webVideoUrl"));
                messageMap.put("dummyIdsRequest", extraData.getString("dummyIdsRequest"));
                messageMap.put("isRejoinFlow",extraData.getString("isRejoinFlow"));
                messageMap.put("existingUrls",extraData.getString("existingUrls"));
                WebConstants.EXTRA_DATA = new JSONObject(messageMap);
                Map<String, Object> readForCall = new HashMap<String, Object>();
                readForCall.put("id", "readyForCall");
                // The reply is addressed to the sender named in the received "from" field.
                readForCall.put("to", extraData.getString("from"));
                readForCall.put("from", extraData.get("from"));
                // additionalData carries the parsed JSONObject itself, so here it nests as an
                // object rather than as a string.
                readForCall.put("additionalData", extraData);
                webSocketWrapper.sendTextMessage(readForCall);

                HandyLogger.debug("readyForCall ---- END------");
            }catch (Exception ex){
                HandyLogger.debug("Exception in readyForCall : : : : : "+ex.toString());
            }
        }   

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            // This callback and the error callbacks below only log and then delegate to
            // WebSocketAdapter, whose methods do nothing.
            Log.d(TAG,"MN:onStateChanged: newState :"+newState);
            super.onStateChanged(websocket, newState);
           
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            Log.d(TAG,"MN:onConnectError: ",exception);
            super.onConnectError(websocket, exception);
        }

        @Override
        public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
            Log.d(TAG,"MN:onBinaryMessage: ");
            super.onBinaryMessage(websocket, binary);
        }

        @Override
        public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
            Log.d(TAG,"MN:onError: ",cause);
            super.onError(websocket, cause);
        }

        @Override
        public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            Log.d(TAG,"MN:onFrameError: ",cause);
            super.onFrameError(websocket, cause, frame);
        }

        @Override
        public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
            Log.d(TAG,"MN:onMessageError: ",cause);
            super.onMessageError(websocket, cause, frames);
        }

        @Override
        public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
            Log.d(TAG,"MN:onMessageDecompressionError: ",cause);
            super.onMessageDecompressionError(websocket, cause, compressed);
        }

        @Override
        public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
            Log.d(TAG,"MN:onTextMessageError: ",cause);
            super.onTextMessageError(websocket, cause, data);
        }

        @Override
        public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            Log.d(TAG,"MN:onSendError: ",cause);
            super.onSendError(websocket, cause, frame);
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
            Log.d(TAG,"MN:onUnexpectedError: ",cause);
            super.onUnexpectedError(websocket, cause);
        }

        @Override
        public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
            // Receives exceptions thrown by the callbacks above, such as the IDMRuntimeException
            // from onTextMessage; this log line is the only trace they leave.
            Log.d(TAG,"MN:handleCallbackError: ",cause);
            super.handleCallbackError(websocket, cause);
        }

        @Override
        public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers) throws Exception {
            // Passes the handshake through unchanged, with no headers added.
            super.onSendingHandshake(websocket, requestLine, headers);
        }
    }

}
