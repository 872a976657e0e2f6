/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the favourites (我的收藏) that
 * each user keeps.
 * - Collect.addInfo(info): keeps the entry for the user signed in on the connection, by its unique id.
 * - Collect.delInfo(uniqueId): drops the user's entry.
 * - Collect.getData(from, count): the user's entries collected before the time from (all when it
 *   is 0), newest first, at most count, and whether that was the last of them.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.collect.CollectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectService {
    /** Each user's entries by unique id. */
    final Map<String, Map<String, CollectInfo>> byUser = new HashMap<String, Map<String, CollectInfo>>();

    static void register(AaceStubServer server) {
        server.on("Collect", "addInfo", call -> {
            CollectInfo info = call.struct(0);
            call.server.state(CollectService.class).of(call.uid).put(info.getUniqueId(), info);
            return null;
        });
        server.on("Collect", "delInfo", call -> {
            call.server.state(CollectService.class).of(call.uid).remove(call.str(0));
            return null;
        });
        server.on("Collect", "getData", call -> call.server.state(CollectService.class).page(call));
    }

    private Map<String, CollectInfo> of(String uid) {
        Map<String, CollectInfo> entries = byUser.get(uid);
        if (entries == null) {
            entries = new LinkedHashMap<String, CollectInfo>();
            byUser.put(uid, entries);
        }
        return entries;
    }

    private Reply page(Call call) {
        long from = call.num(0);
        List<CollectInfo> older = new ArrayList<CollectInfo>();
        for (CollectInfo info : of(call.uid).values()) {
            if (from == 0 || info.getCollectTime() < from) {
                older.add(info);
            }
        }
        older.sort((a, b) -> Long.compare(b.getCollectTime(), a.getCollectTime()));
        int count = (int) Math.min(call.num(1), older.size());
        return Reply.ok(new ArrayList<CollectInfo>(older.subList(0, count)), count == older.size());
    }
}
