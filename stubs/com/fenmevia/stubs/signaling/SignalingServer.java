/*
 * Stand-in for the maker's video-conference signalling server (the web socket at
 * <videoConferenceServerURL>/call that videoConference/SignalingClient talks to). The real server
 * can't be had; this one runs on this machine only, on 127.0.0.1 and a free port.
 *
 * A minimal RFC 6455 web-socket server over the JDK (text, close and ping frames; one path for
 * all). It joins and relays: {"id":"register","name":N} joins the connection under N and is
 * answered {"id":"registerResponse","response":"accepted"} ("rejected" with a message when N is
 * empty or held by another connection). Any other message goes unchanged to the peer its "to"
 * names, or, without "to", to the peer the sender last exchanged a message with; the two are then
 * peers of each other. A message for no joined peer is dropped. Closing leaves the call.
 *
 * Start from a shell: java -cp target/classes:<android-all or org.json> com.fenmevia.stubs.signaling.SignalingServer [port]
 */
package com.fenmevia.stubs.signaling;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignalingServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Map<String, Peer> joined = new ConcurrentHashMap<>();
    private ServerSocket server;

    /** One web-socket connection, with the name it joined under and its current peer. */
    private class Peer {
        final Socket socket;
        final OutputStream out;
        volatile String name;
        volatile Peer partner;

        Peer(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)));
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        void sendText(String text) throws IOException {
            send(0x1, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public SignalingServer start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(s);
                            }
                        }, "signaling-peer").start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "signaling-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The server's address in the form the SDK takes as videoConferenceServerURL. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() throws IOException {
        server.close();
        for (Peer p : joined.values()) p.socket.close();
        joined.clear();
    }

    private void serve(Socket socket) {
        Peer peer = null;
        try {
            InputStream in = socket.getInputStream();
            String key = null;
            // The handshake is read byte by byte up to its blank line, so no frame byte is taken.
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int last4 = 0; last4 != 0x0D0A0D0A; ) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
                last4 = (last4 << 8) | b;
            }
            for (String line : head.toString("ISO-8859-1").split("\r\n")) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) {
                socket.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            peer = new Peer(socket);
            DataInputStream frames = new DataInputStream(in);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = frames.readUnsignedByte(), b1 = frames.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) len = frames.readUnsignedShort();
                else if (len == 127) len = frames.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) frames.readFully(mask);
                byte[] payload = new byte[(int) len];
                frames.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0F;
                if (opcode == 0x8) {
                    peer.send(0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    peer.send(0xA, payload);
                } else if (opcode == 0x1 || opcode == 0x0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        onText(peer, message.toString("UTF-8"));
                        message.reset();
                    }
                }
            }
        } catch (Exception e) {
            // the connection ended
        } finally {
            if (peer != null && peer.name != null) joined.remove(peer.name, peer);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void onText(Peer from, String text) throws Exception {
        JSONObject json = new JSONObject(text);
        if ("register".equals(json.optString("id"))) {
            String name = json.optString("name", "");
            JSONObject reply = new JSONObject().put("id", "registerResponse");
            Peer holder = name.isEmpty() ? null : joined.putIfAbsent(name, from);
            if (name.isEmpty() || (holder != null && holder != from)) {
                reply.put("response", "rejected").put("message", name.isEmpty() ? "no name" : "name in use: " + name);
            } else {
                from.name = name;
                reply.put("response", "accepted");
            }
            from.sendText(reply.toString());
            return;
        }
        Peer to = json.has("to") ? joined.get(json.getString("to")) : from.partner;
        if (to == null || !to.socket.isConnected() || to.socket.isClosed()) {
            return;
        }
        from.partner = to;
        to.partner = from;
        to.sendText(text);
    }

    public static void main(String[] args) throws Exception {
        SignalingServer s = new SignalingServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("signalling stand-in on " + s.getUrl() + "/call");
        Thread.currentThread().join();
    }
}
