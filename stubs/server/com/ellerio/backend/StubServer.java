/*
 * Runs a loopback HTTP server plus a push websocket, and start() must return before host(), push
 * or stop() are used, since it loads the PKCS#8 RSA key from KEY_FILE and waits for the socket to
 * start. handle() runs each request under the backend lock and routes by path; any exception gives
 * 500. On api.php, prelogin RSA-decrypts the session key and stores it under a random hex id.
 * Other actions need a known id (else 400), AES-decrypt req_data, pass it to backend.call and
 * return a fresh 16-byte IV plus the AES-CBC reply.
 */
package com.ellerio.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend (api.service.example, the image cloud web.image.myqcloud.com and the
 * message websocket) on a loopback port. Transport: /v1.13/api.php?action=story_72h_NAME&client_session_id=ID;
 * prelogin sends the session key RSA-encrypted with the key pair's public half
 * (src/main/assets/public_key/server_public_key); every other body and every reply is IV(16) + AES-128-CBC.
 * An unknown session id gets HTTP 400. Start: StubServer.start(0), then set the app's host_ip preference to
 * host(). Run alone: java com.ellerio.backend.StubServer [port].
 */
public class StubServer {
    static final String KEY_FILE = "stubs/server/server_private_key.pem";

    final Backend backend = new Backend(this);
    final Map<String, Backend.Session> sessions = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private HttpServer http;
    PushSocket push;
    private PrivateKey privateKey;

    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer();
        s.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(
                new String(Files.readAllBytes(Paths.get(KEY_FILE)), "UTF-8").replaceAll("-----[A-Z ]+-----", ""))));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.push = new PushSocket(s.backend, new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        s.push.start();
        s.push.awaitStart();
        return s;
    }

    /** host:port (the loopback address) for the host_ip preference. */
    public String host() {
        return http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** From now on the list replies carry upgrade_version and upgrade_url. */
    public void offerUpgrade(String version, String url) {
        backend.upgrade.addProperty("upgrade_version", version);
        backend.upgrade.addProperty("upgrade_url", url);
    }

    /** The service's own import of an Instagram post: stored under its Instagram user (made on first use), source "Instagram". */
    public long importInstagramPost(String username, byte[] jpeg, String text, String... tags) {
        synchronized (backend) {
            return backend.importInstagramPost(username, jpeg, text, tags);
        }
    }

    /** Puts a story into the service's own selection (tag id 111), which the Discover grid lists. */
    public void pickForDiscover(long fileId) {
        synchronized (backend) {
            backend.pickForDiscover(fileId);
        }
    }

    public void stop() throws Exception {
        http.stop(0);
        push.stop();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("host_ip=" + s.host());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            synchronized (backend) {
                if (path.equals("/v1.13/api.php")) {
                    api(ex, q, body);
                } else if (path.startsWith("/photos/v1/")) {
                    String fileId = backend.cloudUpload(ex.getRequestHeaders().getFirst("Authorization"),
                            path.substring(path.lastIndexOf('/') + 1), multipartFile(ex, body));
                    JsonObject r = new JsonObject();
                    r.addProperty("code", fileId != null ? 0 : -1);
                    JsonObject data = new JsonObject();
                    data.addProperty("fileid", fileId);
                    r.add("data", data);
                    send(ex, 200, "application/json", r.toString().getBytes("UTF-8"));
                } else if (path.equals("/icon")) {
                    Backend.Session s = backend.iconUploads.remove(q.get("token"));
                    if (s == null) {
                        send(ex, 400, null, null);
                    } else {
                        send(ex, 200, "application/octet-stream", encrypt(s.key, backend.setIcon(s, body).toString()));
                    }
                } else if (path.equals("/file")) {
                    byte[] bytes = backend.blobs.get(q.get("id"));
                    send(ex, bytes != null ? 200 : 404, "image/jpeg", bytes);
                } else {
                    send(ex, 404, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, null, null);
        }
    }

    private void api(HttpExchange ex, Map<String, String> q, byte[] body) throws Exception {
        String action = q.get("action").substring("story_72h_".length());
        if (action.equals("prelogin")) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            Backend.Session s = new Backend.Session(rsa.doFinal(body));
            String id = Long.toHexString(random.nextLong());
            sessions.put(id, s);
            JsonObject data = new JsonObject();
            data.addProperty("client_session_id", id);
            send(ex, 200, "application/octet-stream", encrypt(s.key, Backend.ok(data).toString()));
            return;
        }
        Backend.Session s = sessions.get(q.get("client_session_id"));
        if (s == null) {
            send(ex, 400, null, null);
            return;
        }
        JsonObject req = null;
        if (body.length > 0) {
            req = new JsonParser().parse(new String(decrypt(s.key, body), "UTF-8")).getAsJsonObject().getAsJsonObject("req_data");
        }
        JsonObject resp = backend.call(s, action, req != null ? req : new JsonObject());
        send(ex, 200, "application/octet-stream", encrypt(s.key, resp.toString()));
    }

    byte[] encrypt(byte[] key, String json) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] data = aes.doFinal(json.getBytes("UTF-8"));
        byte[] out = Arrays.copyOf(iv, 16 + data.length);
        System.arraycopy(data, 0, out, 16, data.length);
        return out;
    }

    static byte[] decrypt(byte[] key, byte[] body) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(body, 16)));
        return aes.doFinal(body, 16, body.length - 16);
    }

    /** The FileContent part of a multipart/form-data body. */
    private static byte[] multipartFile(HttpExchange ex, byte[] body) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes("ISO-8859-1");
        String all = new String(body, "ISO-8859-1");
        String sep = new String(boundary, "ISO-8859-1");
        for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"FileContent\"")) {
                return part.substring(head + 4, part.length() - 2).getBytes("ISO-8859-1");
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
