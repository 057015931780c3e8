// Stand-in for the app's server side, which can't be had here: an OSS-style object store (the
// Aliyun OSS SDK's uploads go here, path style, and the pictures' URLs point here). Not part of
// the app.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** PUT /{bucket}/{key} stores the body; GET (or HEAD) gives it back. Signatures are not checked. */
final class ObjectRoutes {

    static void serve(HttpExchange ex, String rawPath) throws IOException {
        String key = URLDecoder.decode(rawPath.substring(1), StandardCharsets.UTF_8);
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (Backend.class) {
                Backend.store.objects.put(key, bytes);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            Backend.send(ex, 200, "application/xml", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (Backend.class) {
            bytes = Backend.store.objects.get(key);
        }
        if (bytes == null || !(method.equals("GET") || method.equals("HEAD"))) {
            Backend.send(ex, bytes == null ? 404 : 405, "text/plain", new byte[0]);
            return;
        }
        String type = key.endsWith(".apk") ? "application/vnd.android.package-archive"
                : URLConnection.guessContentTypeFromName(key);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
