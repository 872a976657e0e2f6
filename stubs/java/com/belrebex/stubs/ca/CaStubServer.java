/*
 * Stand-in for the CA server that cn.com.brivotia.mobile.android.IMSSdk.initialization asks for
 * its service addresses (HOST/CA_HOST); the real one can't be had. It listens on this machine and
 * answers /YunDun/api/getServiceIp from its table of service idents: code "200" with the address
 * as object.xaIp, or code "404" for an ident that the table lacks. It also issues the SDK's
 * certificates (InfosecCert.requestCert):
 * - /YunDun/api/requestCert: keeps the access (accessIden, projectIden, mobileNo) and answers "200";
 *   "400" without an access or project.
 * - .../cert/requestCert.action and requestCertHN.action (under the SDK's app name, at XA_IP):
 *   checks the PKCS#10 request (form field "", as the SDK sends it; SM2 with SM3, signed without a
 *   distinguishing id as OpenSSL signs it by default) and answers
 *   resultcode "000000" with the certificate (Base64 DER, field "") for the request's subject and
 *   key, signed with SM3/SM2 by this CA's own key; "100001" for a request that doesn't verify.
 * - /YunDun/api/saveDownInfo: keeps which certificate (certNum) an access downloaded.
 * Run: java -cp "target/classes:$(cat cp.txt)" com.belrebex.stubs.ca.CaStubServer [port]
 *   (port 12443 by default; XA_IP is then
 * this server's own address). The setting -Dims.ca.host=HOST:PORT points the app at it.
 */
package com.belrebex.stubs.ca;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.SM2Signer;

public class CaStubServer {

    private final HttpServer server;
    private final Map<String, String> serviceIps = new ConcurrentHashMap<>();
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters SM2 = new ECDomainParameters(SM2_CURVE);
    private static final X500Name ISSUER = new X500Name("CN=CA stand-in");
    /** This CA's own key, made at start. */
    private final AsymmetricCipherKeyPair caKey;
    /** The accesses that asked for a certificate (form of /YunDun/api/requestCert), by accessIden. */
    private final Map<String, Map<String, String>> accesses = new ConcurrentHashMap<>();
    /** The certificate (certNum) that each access downloaded. */
    private final Map<String, String> downloads = new ConcurrentHashMap<>();

    public CaStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/YunDun/api/getServiceIp", this::getServiceIp);
        server.createContext("/YunDun/api/requestCert", this::requestAccess);
        server.createContext("/YunDun/api/saveDownInfo", this::saveDownInfo);
        server.createContext("/", this::issue);
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(SM2, new SecureRandom()));
        caKey = generator.generateKeyPair();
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
        String ipIden = form(exchange).get("ipIden");
        String ip = ipIden == null ? null : serviceIps.get(ipIden);
        String json = ip != null
                ? "{\"code\":\"200\",\"msg\":\"success\",\"object\":{\"xaIp\":\"" + ip + "\"}}"
                : "{\"code\":\"404\",\"msg\":\"unknown ipIden\",\"object\":{}}";
        send(exchange, json);
    }

    private void requestAccess(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject answer = new JsonObject();
        boolean known = !isEmpty(form.get("accessIden")) && !isEmpty(form.get("projectIden"));
        if (known) {
            accesses.put(form.get("accessIden"), form);
        }
        answer.addProperty("code", known ? "200" : "400");
        answer.addProperty("msg", known ? "success" : "no access or project");
        send(exchange, answer.toString());
    }

    private void saveDownInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject answer = new JsonObject();
        boolean known = accesses.containsKey(String.valueOf(form.get("accessIden")));
        if (known) {
            downloads.put(form.get("accessIden"), form.get("certNum"));
        }
        answer.addProperty("code", known ? "200" : "404");
        answer.addProperty("msg", known ? "success" : "unknown access");
        send(exchange, answer.toString());
    }

    /** The certificate for the PKCS#10 request in the form's field "". */
    private void issue(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith("/cert/requestCert.action") && !path.endsWith("/cert/requestCertHN.action")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            CertificationRequest request = CertificationRequest.getInstance(Base64.getMimeDecoder().decode(form(exchange).get("")));
            CertificationRequestInfo info = request.getCertificationRequestInfo();
            ECPublicKeyParameters key = new ECPublicKeyParameters(
                    SM2_CURVE.getCurve().decodePoint(info.getSubjectPublicKeyInfo().getPublicKeyData().getBytes()), SM2);
            SM2Signer verifier = new SM2Signer();
            verifier.init(false, new ParametersWithID(key, new byte[0]));
            byte[] signed = info.getEncoded(ASN1Encoding.DER);
            verifier.update(signed, 0, signed.length);
            if (!verifier.verifySignature(request.getSignature().getOctets())) {
                throw new IllegalArgumentException("the request's signature doesn't verify");
            }
            answer.addProperty("resultcode", "000000");
            answer.addProperty("", Base64.getEncoder().encodeToString(certificate(info)));
        } catch (Exception e) {
            answer.addProperty("resultcode", "100001");
        }
        send(exchange, answer.toString());
    }

    /** DER of a certificate for the request's subject and key, a year long, signed by this CA. */
    private byte[] certificate(CertificationRequestInfo info) throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(new BigInteger(64, new SecureRandom())));
        tbs.setSignature(algorithm);
        tbs.setIssuer(ISSUER);
        long now = System.currentTimeMillis();
        tbs.setStartDate(new Time(new Date(now)));
        tbs.setEndDate(new Time(new Date(now + 365L * 24 * 60 * 60 * 1000)));
        tbs.setSubject(info.getSubject());
        tbs.setSubjectPublicKeyInfo(info.getSubjectPublicKeyInfo());
        TBSCertificate certificate = tbs.generateTBSCertificate();
        byte[] signed = certificate.getEncoded(ASN1Encoding.DER);
        SM2Signer signer = new SM2Signer();
        signer.init(true, caKey.getPrivate());
        signer.update(signed, 0, signed.length);
        return new DERSequence(new ASN1Encodable[]{certificate, algorithm, new DERBitString(signer.generateSignature())})
                .getEncoded(ASN1Encoding.DER);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The posted form's fields. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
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
