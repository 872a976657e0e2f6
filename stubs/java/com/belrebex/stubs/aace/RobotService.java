/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the group robots, which an org's
 * admin sets up; they come from the data file ("robots": by orgId, each with its id, name,
 * describe and avatar, a path on the file server). The group goes as each call's uid.
 * - MsgRobot.getGroupRobotList(groupId, orgId): the org's robots, each with the time it was opened
 *   in the group (0: closed), and the org's name.
 * - openRobot(groupId, robotId, orgId): the robot is open in the group from now on;
 *   closeRobot(groupId, robotId, orgId): it is closed there.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.msgrobot.RobotDetail;
import com.belrebex.protocol.msgrobot.RobotInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RobotService {
    /** When each robot was opened, by "orgId/groupId/robotId". */
    final Map<String, Long> openTimes = new HashMap<String, Long>();

    static void register(AaceStubServer server) {
        server.on("MsgRobot", "getGroupRobotList", call -> {
            ArrayList<RobotDetail> list = new ArrayList<RobotDetail>();
            JsonObject all = call.server.data().getAsJsonObject("robots");
            if (all != null && all.has(String.valueOf(call.num(1)))) {
                for (JsonElement e : all.getAsJsonArray(String.valueOf(call.num(1)))) {
                    JsonObject robot = e.getAsJsonObject();
                    RobotInfo info = new RobotInfo();
                    info.setName(robot.get("name").getAsString());
                    info.setDescribe(robot.get("describe").getAsString());
                    info.setAvatar(FileServer.shared().url(robot.get("avatar").getAsString()));
                    RobotDetail detail = new RobotDetail();
                    detail.setInfo(info);
                    detail.setId(robot.get("id").getAsString());
                    Long opened = openTimes(call).get(key(call, detail.getId()));
                    detail.setOpenTime(opened != null ? opened : 0);
                    list.add(detail);
                }
            }
            ContactsService.Org org = ContactsService.state(call).org(call.server, call.num(1));
            return Reply.ok(list, org != null ? org.name : "");
        });
        server.on("MsgRobot", "openRobot", call -> {
            openTimes(call).put(key(call, call.str(1)), System.currentTimeMillis());
            return Reply.ok("");
        });
        server.on("MsgRobot", "closeRobot", call -> {
            openTimes(call).remove(key(call, call.str(1)));
            return Reply.ok("");
        });
    }

    /** The robot in the call's group: the group is the call's first value, the org its last. */
    private static String key(Call call, String robotId) {
        return call.num(call.args.size() - 1) + "/" + call.num(0) + "/" + robotId;
    }

    private static Map<String, Long> openTimes(Call call) {
        return call.server.state(RobotService.class).openTimes;
    }
}
