/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the mail server settings of the
 * mail setup. PublicEmail.getValue(key) answers the settings kept for a key ("<domain>_imap" or
 * "<domain>_pop3", the JSON of the app's MailConfig), and whether a user set them:
 * PublicEmail.setValue(key, json) keeps a user's settings; the others are an administrator's, from
 * the data file's "mailServers".
 */
package com.belrebex.stubs.aace;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class MailService {
    /** The settings that users set, by key. */
    final Map<String, String> values = new HashMap<String, String>();

    static void register(AaceStubServer server) {
        server.on("PublicEmail", "getValue", call -> call.server.state(MailService.class).getValue(call));
        server.on("PublicEmail", "setValue", call -> {
            call.server.state(MailService.class).values.put(call.str(0), call.str(1));
            return Reply.ok();
        });
    }

    private Reply getValue(Call call) {
        String key = call.str(0);
        if (values.containsKey(key)) {
            return Reply.ok(values.get(key), true);
        }
        JsonObject servers = call.server.data().getAsJsonObject("mailServers");
        JsonElement config = servers == null ? null : servers.get(key);
        return Reply.ok(config == null ? "" : config.toString(), false);
    }
}
