/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the SalaryNote calls, answered
 * from the wage slips that an administrator publishes, which come from the data file
 * ("salaryNotes": each with the phone of its user, its orgId and the slip's fields: title, type,
 * createMs (sent), startMs, endMs, total, real, remark, main [{type, items [{type, money, ifDisplay}]}], others).
 * - list(orgId): the caller's slips in the org, newest first, each marked read once opened.
 * - getDetail(orgId, salaryId, isOwner): the slip, which becomes read; 1003 for one that the caller
 *   doesn't have.
 * - delSalaryRecord(salaryId, orgId): drops it from the caller's slips.
 * - VerificationCode.setUserPassword(type, md5): keeps the caller's wage password of that type;
 *   verifyUserPassword(type, md5): whether it is the kept one; checkUserFirstLogin(type): whether
 *   none is kept yet.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SalaryService {
    /** The protocol structs' fields end in "_"; the data file names them without it. */
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(f -> f.getName().replaceAll("_$", "")).create();
    /** Each slip by id, with its owner ("orgId/uid") in owners; null until the data file is read. */
    Map<Long, SalaryDetailCo> slips;
    final Map<Long, String> owners = new LinkedHashMap<Long, String>();
    final Set<Long> read = new HashSet<Long>();
    /** Each user's wage password (its MD5, as the app sends it) by "uid/type". */
    final Map<String, String> passwords = new LinkedHashMap<String, String>();

    static void register(AaceStubServer server) {
        server.on("SalaryNote", "list", call -> {
            SalaryService state = state(call);
            ArrayList<SalaryListCo> list = new ArrayList<SalaryListCo>();
            for (Map.Entry<Long, String> owner : state.owners.entrySet()) {
                if (owner.getValue().equals(call.num(0) + "/" + call.uid)) {
                    SalaryDetailCo slip = state.slips.get(owner.getKey());
                    SalaryListCo item = new SalaryListCo();
                    item.setId(owner.getKey());
                    item.setTitle(slip.getTitle());
                    item.setType(slip.getType());
                    item.setStartMs(slip.getStartMs());
                    item.setEndMs(slip.getEndMs());
                    item.setIsRead(state.read.contains(owner.getKey()));
                    list.add(0, item);
                }
            }
            return Reply.ok(list);
        });
        server.on("SalaryNote", "getDetail", call -> {
            SalaryService state = state(call);
            if (!(call.num(0) + "/" + call.uid).equals(state.owners.get(call.num(1)))) {
                return Reply.error(1003);
            }
            state.read.add(call.num(1));
            return Reply.ok(state.slips.get(call.num(1)));
        });
        server.on("VerificationCode", "checkUserFirstLogin", call -> Reply.ok(
                !passwords(call).passwords.containsKey(call.uid + "/" + call.num(0))));
        server.on("VerificationCode", "setUserPassword", call -> {
            passwords(call).passwords.put(call.uid + "/" + call.num(0), call.str(1));
            return Reply.ok();
        });
        server.on("VerificationCode", "verifyUserPassword", call -> Reply.ok(
                call.str(1).equals(passwords(call).passwords.get(call.uid + "/" + call.num(0)))));
        server.on("SalaryNote", "delSalaryRecord", call -> {
            SalaryService state = state(call);
            if ((call.num(1) + "/" + call.uid).equals(state.owners.get(call.num(0)))) {
                state.owners.remove(call.num(0));
            }
            return Reply.ok();
        });
    }

    private static SalaryService passwords(Call call) {
        return call.server.state(SalaryService.class);
    }

    private static SalaryService state(Call call) {
        SalaryService state = call.server.state(SalaryService.class);
        if (state.slips == null) {
            state.slips = new LinkedHashMap<Long, SalaryDetailCo>();
            if (call.server.data().has("salaryNotes")) {
                for (JsonElement e : call.server.data().getAsJsonArray("salaryNotes")) {
                    JsonObject note = e.getAsJsonObject();
                    AaceStubServer.User user = call.server.userByPhone(note.get("phone").getAsString());
                    if (user != null) {
                        long id = call.server.nextId();
                        state.slips.put(id, GSON.fromJson(note, SalaryDetailCo.class));
                        state.owners.put(id, note.get("orgId").getAsLong() + "/" + user.uid);
                    }
                }
            }
        }
        return state;
    }
}
