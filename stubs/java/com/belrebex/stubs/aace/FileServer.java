/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the file server of the addresses
 * that the backend hands out and that UrlConfig names, a small HTTP server on this machine (the
 * JDK's own). It keeps what is uploaded, by path, in memory and serves it back:
 * - POST or PUT to a path keeps the body there (of a multipart form, the first part's content)
 *   (an upload to the app's sfs/upload/ addresses at a new path of its own) and answers
 *   {"code":0,"url":"<its address>","fileUrl":"<its address>"};
 * - GET of a path answers what was kept there, or 404.
 * Service groups add their own endpoints with route(prefix, handler). One server runs per JVM, on
 * the port of the setting aace.http.port (default 9080; 0 takes any free port).
 */
package com.belrebex.stubs.aace;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FileServer {
    private static FileServer shared;

    private final HttpServer http;
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

    private FileServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The one file server of this JVM, started on first use. */
    public static synchronized FileServer shared() {
        if (shared == null) {
            try {
                shared = new FileServer(Integer.getInteger("aace.http.port", 9080));
            } catch (IOException e) {
                throw new IllegalStateException("file server", e);
            }
        }
        return shared;
    }

    /** The text as it is written in a page that the server serves. */
    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The server's address, ending with a slash. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** The address of a path (without its leading slash). */
    public String url(String path) {
        return url() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public void put(String path, byte[] content) {
        files.put(path.startsWith("/") ? path : "/" + path, content);
    }

    public byte[] get(String path) {
        return files.get(path.startsWith("/") ? path : "/" + path);
    }

    /** Lets handler answer the requests under prefix. */
    public void route(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] content = get(path);
            if (content == null) {
                answer(exchange, 404, new byte[0]);
            } else {
                answer(exchange, 200, content);
            }
            return;
        }
        if (path.startsWith("/sfs/upload/")) {
            // the app's upload address (UrlConfig.fileBaseUrl + "sfs/upload/..."): each file its own
            path = "/sfs/files/" + UUID.randomUUID();
        }
        put(path, content(exchange));
        answer(exchange, 200, ("{\"code\":0,\"url\":\"" + url(path) + "\",\"fileUrl\":\"" + url(path) + "\"}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The request's body; of a multipart form, the first part's content. */
    public static byte[] content(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) {
            return body;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int head = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : text.indexOf("\r\n" + boundary, head + 4);
        if (end < 0) {
            return body;
        }
        return text.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    public static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }
}
