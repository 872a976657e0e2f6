/*
 * Stand-in for the CA server that cn.com.brivotia.mobile.android.IMSSdk.initialization asks for
 * its service addresses (HOST/CA_HOST); the real one can't be had. It listens on this machine and
 * answers /YunDun/api/getServiceIp from its table of service idents: code "200" with the address
 * as object.xaIp, or code "404" for an ident that the table lacks.
 * Run: java com.belrebex.stubs.ca.CaStubServer [port]   (port 12443 by default; XA_IP is then
 * this server's own address). The setting -Dims.ca.host=HOST:PORT points the app at it.
 */
package com.belrebex.stubs.ca;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CaStubServer {

    private final HttpServer server;
    private final Map<String, String> serviceIps = new ConcurrentHashMap<>();

    public CaStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/YunDun/api/getServiceIp", this::getServiceIp);
        server.start();
    }

    /** host:port of this server */
    public String address() {
        return server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void putServiceIp(String ipIden, String ip) {
        serviceIps.put(ipIden, ip);
    }

    public void stop() {
        server.stop(0);
    }

    private void getServiceIp(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ipIden = null;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("ipIden")) {
                ipIden = URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        String ip = ipIden == null ? null : serviceIps.get(ipIden);
        String json = ip != null
                ? "{\"code\":\"200\",\"msg\":\"success\",\"object\":{\"xaIp\":\"" + ip + "\"}}"
                : "{\"code\":\"404\",\"msg\":\"unknown ipIden\",\"object\":{}}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CaStubServer server = new CaStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 12443);
        server.putServiceIp("XA_IP", server.address());
        System.out.println("CA stand-in on " + server.address());
    }
}
