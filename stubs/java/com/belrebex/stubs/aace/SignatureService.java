/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the SignatureCapacity calls that
 * get a user a mobile certificate from the CA (the CA itself is stubs/.../ca/CaStubServer).
 * - getCheckCode(orgId, userId, mobile): "sends" a new check code for the user (checkCodeFor reads
 *   it; run from the command line, it is printed).
 * - applyDownMobileCert(orgId, userId, code, authInfo): with the code last sent, keeps the user's
 *   details and answers a new access mark, the org's project code and a new PIN for the CA's
 *   requestCert; error 1 for another code, with its message.
 * - finishDownMobileCert(orgId, userId, cert): keeps the user's certificate (Base64); error 1 for none.
 * - verifyMobileCert(orgId, userId, cert): answers whether cert is the one the user keeps (error 1).
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.signaturestruct.MobileCertDownInfo;
import com.belrebex.protocol.signaturestruct.SigUserAuthInfo;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SignatureService {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The check code last sent to each user (uid). */
    final Map<String, String> codes = new HashMap<String, String>();
    /** Each user's details, as the certificate was applied for. */
    final Map<String, SigUserAuthInfo> applicants = new HashMap<String, SigUserAuthInfo>();
    /** Each user's certificate (Base64), by org and uid. */
    final Map<String, String> certs = new HashMap<String, String>();

    static void register(AaceStubServer server) {
        server.on("SignatureCapacity", "getCheckCode", call -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            call.server.state(SignatureService.class).codes.put(call.uid, code);
            System.out.println("signature check code for " + call.str(2) + ": " + code);
            return Reply.ok();
        });
        server.on("SignatureCapacity", "applyDownMobileCert", call -> {
            SignatureService state = call.server.state(SignatureService.class);
            String code = state.codes.get(call.uid);
            if (code == null || !code.equals(call.str(2))) {
                return Reply.error(1, null, "验证码错误");
            }
            state.codes.remove(call.uid);
            state.applicants.put(call.uid, call.struct(3));
            MobileCertDownInfo info = new MobileCertDownInfo();
            info.setAccessMark("A" + call.server.nextId());
            info.setProjectCode("P" + call.num(0));
            info.setPin(String.format("%06d", RANDOM.nextInt(1000000)));
            return Reply.ok(info);
        });
        server.on("SignatureCapacity", "finishDownMobileCert", call -> {
            if (call.str(2) == null || call.str(2).isEmpty()) {
                return Reply.error(1);
            }
            call.server.state(SignatureService.class).certs.put(call.num(0) + "/" + call.uid, call.str(2));
            return Reply.ok();
        });
        server.on("SignatureCapacity", "verifyMobileCert", call -> {
            String cert = call.server.state(SignatureService.class).certs.get(call.num(0) + "/" + call.uid);
            return cert != null && cert.equals(call.str(2)) ? Reply.ok() : Reply.error(1);
        });
    }

    /** The check code last sent to the user uid and not used yet, or null. */
    public static String checkCodeFor(AaceStubServer server, String uid) {
        synchronized (server) {
            return server.state(SignatureService.class).codes.get(uid);
        }
    }
}
