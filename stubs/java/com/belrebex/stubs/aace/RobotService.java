/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the group robots, which an org's
 * admin sets up; they come from the data file ("robots": by orgId, each with its id, name,
 * describe and avatar, a path on the file server, which serves a plain image there). The group
 * goes as each call's uid.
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

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
                    String avatar = robot.get("avatar").getAsString();
                    if (FileServer.shared().get(avatar) == null) {
                        FileServer.shared().put(avatar, plainImage());
                    }
                    info.setAvatar(FileServer.shared().url(avatar));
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

    /** A plain grey square, as a PNG. */
    private static byte[] plainImage() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = image.createGraphics();
        paint.setColor(Color.GRAY);
        paint.fillRect(0, 0, 64, 64);
        paint.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The robot in the call's group: the group is the call's first value, the org its last. */
    private static String key(Call call, String robotId) {
        return call.num(call.args.size() - 1) + "/" + call.num(0) + "/" + robotId;
    }

    private static Map<String, Long> openTimes(Call call) {
        return call.server.state(RobotService.class).openTimes;
    }
}
