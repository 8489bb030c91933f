// Stand-in for the app's backend (no real server can be had): the object storage (Aliyun OSS) the
// app uploads photos and recordings to, answering the OSS SDK's PutObject and plain GET/HEAD.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Paths outside /telephone-operator-personal/: PUT /<key> keeps the body in the store under the
 * path; GET/HEAD of that path gives it back, so rootPath + objectKey as the app builds it fetches
 * the file. With an IP endpoint the SDK (2.9.5) sends PUT //<key> (the bucket only in its Host
 * header); the doubled slash is dropped. Signatures are not checked.
 */
final class ObjectStorage {
    private ObjectStorage() {
    }

    static void exchange(HttpExchange ex, Store store) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = objectPath(ex.getRequestURI());
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        int status;
        if (path.length() < 2 || path.endsWith("/")) {
            status = error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId, method);
        } else if ("PUT".equals(method)) {
            byte[] data = readAll(ex.getRequestBody());
            store.putObject(path, data, ex.getRequestHeaders().getFirst("Content-Type"));
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.sendResponseHeaders(200, -1);
            status = 200;
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            Store.StoredObject o = store.object(path);
            if (o == null) {
                status = error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId, method);
            } else {
                ex.getResponseHeaders().set("Content-Type", o.contentType);
                ex.getResponseHeaders().set("ETag", "\"" + md5(o.data) + "\"");
                if ("HEAD".equals(method)) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(o.data.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    ex.sendResponseHeaders(200, o.data.length == 0 ? -1 : o.data.length);
                    OutputStream os = ex.getResponseBody();
                    os.write(o.data);
                    os.close();
                }
                status = 200;
            }
        } else {
            status = error(ex, 405, "MethodNotAllowed", "The specified method is not allowed.", requestId, method);
        }
        ex.close();
        System.out.println("[backend] " + method + " " + path + " -> " + status);
    }

    /** The decoded path, "//a/b" (which URI reads as authority "a") taken as "/a/b". */
    static String objectPath(URI uri) {
        String raw = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + (uri.getRawPath() != null ? uri.getRawPath() : "");
        raw = raw.replaceFirst("^/+", "/");
        try {
            return URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return raw;
        }
    }

    /** An OSS error answer (XML, which the SDK parses into a ServiceException). */
    private static int error(HttpExchange ex, int status, String code, String message, String requestId,
                             String method) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        if ("HEAD".equals(method)) {
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
        return status;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
