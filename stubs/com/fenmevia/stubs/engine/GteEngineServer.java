// Stand-in for the maker's GTE-engine servers: the OpenID Connect token endpoint (password grant,
// scope upload-zip) and the upload-data/zip endpoint that com.talrito.engine's tasks call. The
// tasks reach it through the GTE_ENGINE_AUTH_URL and GTE_ENGINE_UPLOAD_URL settings.
package com.fenmevia.stubs.engine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/** Token and zip-upload server on a free loopback port; start() then token/upload URLs. */
public class GteEngineServer {

    private final String username;
    private final String password;
    private final Set<String> issuedTokens = new HashSet<>();
    /** The uploads accepted, as the JSON bodies received. */
    public final List<JSONObject> uploads = new ArrayList<>();
    private HttpServer server;

    public GteEngineServer(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/token", this::token);
        server.createContext("/upload-data/zip", this::upload);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getTokenUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/token";
    }

    public String getUploadUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload-data/zip";
    }

    private void token(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : read(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!"POST".equals(ex.getRequestMethod()) || !"password".equals(form.get("grant_type"))
                || !username.equals(form.get("username")) || !password.equals(form.get("password"))) {
            send(ex, 401, "{\"error\":\"invalid_grant\"}");
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        synchronized (issuedTokens) {
            issuedTokens.add(accessToken);
        }
        JSONObject reply = new JSONObject();
        try {
            reply.put("access_token", accessToken);
            reply.put("expires_in", 300);
            reply.put("refresh_expires_in", 1800);
            reply.put("refresh_token", UUID.randomUUID().toString());
            reply.put("token_type", "Bearer");
            reply.put("not-before-policy", 0);
            reply.put("session_state", UUID.randomUUID().toString());
            reply.put("scope", form.get("scope"));
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(ex, 200, reply.toString());
    }

    private void upload(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        boolean known;
        synchronized (issuedTokens) {
            known = auth != null && auth.startsWith("Bearer ") && issuedTokens.contains(auth.substring(7));
        }
        if (!known) {
            send(ex, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        try {
            JSONObject body = new JSONObject(read(ex));
            byte[] zip = Base64.getDecoder().decode(body.getString("fileContent"));
            if (zip.length < 4 || zip[0] != 'P' || zip[1] != 'K') {
                send(ex, 400, "{\"error\":\"fileContent is not a zip\"}");
                return;
            }
            synchronized (uploads) {
                uploads.add(body);
            }
            send(ex, 200, "{\"status\":\"SUCCESS\",\"size\":" + zip.length + "}");
        } catch (Exception e) {
            send(ex, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static String read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
