/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the DocumentCommon calls that keep
 * the signature that a user draws for marking documents.
 * - svUserSign(uuid, keyNum): keeps keyNum (the drawn signature's address on the file server) as
 *   the signed-in user's last signature.
 * - getUserLastSign(uuid): the last signature of user uuid, as its path and keyNum (both empty when
 *   the user has none).
 */
package com.belrebex.stubs.aace;

import java.util.HashMap;
import java.util.Map;

public class DocumentSignService {
    /** Each user's last signature, by uid. */
    final Map<String, String> signs = new HashMap<String, String>();

    static void register(AaceStubServer server) {
        server.on("DocumentCommon", "svUserSign", call -> {
            call.server.state(DocumentSignService.class).signs.put(call.uid, call.str(1));
            return Reply.ok();
        });
        server.on("DocumentCommon", "getUserLastSign", call -> {
            String sign = call.server.state(DocumentSignService.class).signs.get(String.valueOf(call.num(0)));
            return Reply.ok(sign, sign);
        });
    }
}
