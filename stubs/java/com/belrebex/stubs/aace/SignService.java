/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): attendance sign-in and work tracks.
 * The sign points, their valid range and the duty times are each org's from stubs/data/backend.json
 * ("signPoints": by org id, else "default").
 * - SignInSetting.getDaysUserDuty(orgId, days): each asked day (in seconds) with the org's duty times
 *   on that day ("yyyy-MM-dd HH:mm:ss"), and the org's sign points.
 * - SignInSrv.newAutomaticSign(info): a sign within the valid range of one of the org's sign points is
 *   kept for the caller (show type 2, the sign time, the next time a sign counts: the next duty
 *   boundary); one elsewhere is not kept (show type 0).
 * - WorkingTrackService.newTrackUpload(info): keeps the track with its points as the caller's and
 *   answers its id (a new one, or the one it carries when the caller uploads its own kept track
 *   again, which then replaces it); trackDetails(id) answers it back; findMyTrackList(param) lists
 *   the caller's tracks in the org, newest first, begun before param's lastTime, pageSize at most;
 *   findShareTrackListV623(param) lists in the same way the tracks that others shared with the
 *   caller (the track's shareUids, the members picked on the trail setting screen), begun within
 *   param's startTime..endTime. getCurrentTrackListByOrg(orgId): the org's tracks still recording
 *   (end status not 0), each with its member's department and last point; getMyTrackListStatistics
 *   (param): the caller's tracks in the org, newest first (begin time, kilometres);
 *   getShareTrackListStatistics(param): per member who shared tracks begun in the month from
 *   param's lastTime with the caller, his name and their kilometres summed, page pageIndex of
 *   pageSize rows; uploadStatisticsToCloudDisk(param) writes those rows as a CSV file into the
 *   caller's own cloud disk space, and uploadToExcel(param) those of param's startTime..endTime
 *   onto the file server; each answers the file's name, address and size.
 * Left unhandled: SignUserConfig.getUserConfig (AutoSignManager.fetchFullAutoSignOrg, which no code
 * of the app calls).
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.signinsettingstruct.DutyTime;
import com.belrebex.protocol.signinsettingstruct.SignInAddr;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.TimeFrame;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;
import com.belrebex.protocol.signinstruct.AutoSignRes;
import com.belrebex.protocol.signinstruct.AutomaticSignStruct;
import com.belrebex.protocol.workingTrack.CloudDiskResultInfo;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailInfoList;
import com.belrebex.protocol.workingTrack.ContrailLocation;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SignService {
    /** A kept sign. */
    static class Sign {
        String uid;
        long orgId;
        long time;
        String place;
        int mode;
    }

    public final List<Sign> signs = new ArrayList<Sign>();
    final Map<Long, ContrailInfo> tracks = new LinkedHashMap<Long, ContrailInfo>();

    static void register(AaceStubServer server) {
        server.on("SignInSetting", "getDaysUserDuty", call -> {
            JsonObject setting = setting(call, call.num(0));
            TreeMap<Long, UserDutyTime> days = new TreeMap<Long, UserDutyTime>();
            SignInAddrInfo addrs = new SignInAddrInfo();
            if (setting != null) {
                for (Object day : call.list(1)) {
                    UserDutyTime duty = new UserDutyTime();
                    duty.setSigninType(1);
                    DutyTime times = new DutyTime();
                    ArrayList<TimeFrame> frames = new ArrayList<TimeFrame>();
                    for (JsonElement e : setting.getAsJsonArray("duty")) {
                        TimeFrame frame = new TimeFrame();
                        String date = new SimpleDateFormat("yyyy-MM-dd ").format(new Date(((Number) day).longValue() * 1000));
                        frame.setOnDutyTime(date + e.getAsJsonObject().get("on").getAsString() + ":00");
                        frame.setOffDutyTime(date + e.getAsJsonObject().get("off").getAsString() + ":00");
                        frames.add(frame);
                    }
                    times.setTimeList(frames);
                    duty.setDutyTime(times);
                    days.put(((Number) day).longValue(), duty);
                }
                ArrayList<SignInAddr> points = new ArrayList<SignInAddr>();
                for (JsonElement e : setting.getAsJsonArray("points")) {
                    JsonObject o = e.getAsJsonObject();
                    SignInAddr point = new SignInAddr();
                    point.setName(o.get("name").getAsString());
                    point.setAddr(o.get("addr").getAsString());
                    point.setLatitude(o.get("latitude").getAsDouble());
                    point.setLongitude(o.get("longitude").getAsDouble());
                    points.add(point);
                }
                addrs.setSignAddrList(points);
                addrs.setValidRange(setting.get("validRange").getAsInt());
            }
            return Reply.ok(days, addrs);
        });
        server.on("SignInSrv", "newAutomaticSign", call -> {
            AutomaticSignStruct info = call.struct(0);
            JsonObject setting = setting(call, info.getOrgId());
            if (setting == null || !atAPoint(setting, info.getLatitude(), info.getLongitude())) {
                return Reply.ok(0, 0L, null);
            }
            Sign sign = new Sign();
            sign.uid = call.uid;
            sign.orgId = info.getOrgId();
            sign.time = System.currentTimeMillis();
            sign.place = info.getPlaceName();
            sign.mode = info.getAutoSignMode();
            call.server.state(SignService.class).signs.add(sign);
            AutoSignRes res = new AutoSignRes();
            res.setSignTime(sign.time);
            ArrayList<Long> orgs = new ArrayList<Long>();
            orgs.add(sign.orgId);
            res.setSucOrgIds(orgs);
            return Reply.ok(2, nextBoundary(setting, sign.time), res);
        });
        server.on("WorkingTrackService", "newTrackUpload", call -> {
            ContrailInfo track = call.struct(0);
            Map<Long, ContrailInfo> tracks = call.server.state(SignService.class).tracks;
            ContrailInfo kept = tracks.get(track.getContrailId());
            if (kept == null || !call.uid.equals(kept.getUid())) {
                track.setContrailId(call.server.nextId());
            }
            track.setUid(call.uid);
            tracks.put(track.getContrailId(), track);
            return Reply.ok(track.getContrailId());
        });
        server.on("WorkingTrackService", "trackDetails", call -> {
            ContrailInfo track = call.server.state(SignService.class).tracks.get(call.num(0));
            return track == null ? Reply.error(1) : Reply.ok(track);
        });
        server.on("WorkingTrackService", "findMyTrackList", call -> {
            ContrailParam param = call.struct(0);
            List<ContrailInfo> mine = new ArrayList<ContrailInfo>();
            for (ContrailInfo track : call.server.state(SignService.class).tracks.values()) {
                if (call.uid.equals(track.getUid()) && track.getOrgId() == param.getOrgId()
                        && track.getBeginTime() < param.getLastTime()) {
                    mine.add(track);
                }
            }
            return Reply.ok(page(mine, param));
        });
        server.on("WorkingTrackService", "findShareTrackListV623", call -> {
            ContrailParam param = call.struct(0);
            List<ContrailInfo> shared = new ArrayList<ContrailInfo>();
            for (ContrailInfo track : call.server.state(SignService.class).tracks.values()) {
                if (track.getShareUids() != null && track.getShareUids().contains(call.uid)
                        && track.getOrgId() == param.getOrgId() && track.getBeginTime() < param.getLastTime()
                        && track.getBeginTime() >= param.getStartTime() && track.getBeginTime() < param.getEndTime()) {
                    shared.add(track);
                }
            }
            return Reply.ok(page(shared, param));
        });
        server.on("WorkingTrackService", "getCurrentTrackListByOrg", call -> {
            ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, call.num(0));
            ArrayList<ContrailLocation> running = new ArrayList<ContrailLocation>();
            for (ContrailInfo track : call.server.state(SignService.class).tracks.values()) {
                if (track.getOrgId() == call.num(0) && track.getEndStatus() != 0 && track.getContrails() != null
                        && !track.getContrails().isEmpty()) {
                    String[] points = track.getContrails().split(";");
                    ContrailLocation at = new ContrailLocation();
                    at.setUid(track.getUid());
                    at.setUserName(track.getUserName());
                    at.setContrailId(track.getContrailId());
                    at.setStartTime(track.getBeginTime());
                    at.setCurrLocation(points[points.length - 1]);
                    if (org != null) {
                        at.setDeptId(ContactsService.deptOf(org, track.getUid()));
                        ContactsService.Dept dept = org.depts.get(at.getDeptId());
                        at.setDeptName(dept == null ? org.name : dept.name);
                    }
                    running.add(at);
                }
            }
            return Reply.ok(running);
        });
        server.on("WorkingTrackService", "getMyTrackListStatistics", call -> {
            ContrailParam param = call.struct(0);
            List<ContrailInfo> mine = new ArrayList<ContrailInfo>();
            for (ContrailInfo track : call.server.state(SignService.class).tracks.values()) {
                if (call.uid.equals(track.getUid()) && track.getOrgId() == param.getOrgId()) {
                    mine.add(track);
                }
            }
            mine.sort((a, b) -> Long.compare(b.getBeginTime(), a.getBeginTime()));
            return Reply.ok(mine);
        });
        server.on("WorkingTrackService", "getShareTrackListStatistics", call -> Reply.ok(receivedPage(call)));
        server.on("WorkingTrackService", "uploadStatisticsToCloudDisk", call -> {
            ContrailParam param = call.struct(0);
            byte[] table = table(receivedPage(call));
            CloudDiskService.Node file = call.server.state(CloudDiskService.class).file(call, "u:" + call.uid, 0, tableName(param.getLastTime()), "text/csv", table);
            return Reply.ok(result(file.name, "disk/files/" + file.id, table));
        });
        server.on("WorkingTrackService", "uploadToExcel", call -> {
            ContrailParam param = call.struct(0);
            byte[] table = table(received(call, param.getStartTime(), param.getEndTime()));
            String path = "tracks/" + call.server.nextId() + ".csv";
            FileServer.shared().put(path, table);
            return Reply.ok(result(tableName(param.getStartTime()), path, table));
        });
    }

    /**
     * For each member who shared tracks begun from start to end with the caller (in the org of
     * param 0), a row with his name and the sum of their kilometres, in the order of his first.
     */
    private static ArrayList<ContrailInfo> received(Call call, long start, long end) {
        ContrailParam param = call.struct(0);
        Map<String, ContrailInfo> rows = new LinkedHashMap<String, ContrailInfo>();
        for (ContrailInfo track : call.server.state(SignService.class).tracks.values()) {
            if (track.getShareUids() != null && track.getShareUids().contains(call.uid) && track.getOrgId() == param.getOrgId()
                    && track.getBeginTime() >= start && track.getBeginTime() < end) {
                ContrailInfo row = rows.computeIfAbsent(track.getUid(), uid -> new ContrailInfo());
                row.setUid(track.getUid());
                row.setUserName(track.getUserName());
                row.setOrgId(track.getOrgId());
                row.setKilometre(row.getKilometre() + track.getKilometre());
            }
        }
        return new ArrayList<ContrailInfo>(rows.values());
    }

    /** The received rows of the month that begins at param 0's lastTime, its page pageIndex of pageSize rows. */
    private static List<ContrailInfo> receivedPage(Call call) {
        ContrailParam param = call.struct(0);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(param.getLastTime());
        end.add(Calendar.MONTH, 1);
        List<ContrailInfo> rows = received(call, param.getLastTime(), end.getTimeInMillis());
        int from = Math.min(param.getPageIndex() * param.getPageSize(), rows.size());
        return new ArrayList<ContrailInfo>(rows.subList(from, Math.min(from + param.getPageSize(), rows.size())));
    }

    /** The rows as a table file (CSV): a header, then each member's name and kilometres. */
    private static byte[] table(List<ContrailInfo> rows) {
        StringBuilder table = new StringBuilder("Name,Kilometres\r\n");
        for (ContrailInfo row : rows) {
            table.append('"').append(row.getUserName().replace("\"", "\"\"")).append("\",")
                    .append(String.format(Locale.ROOT, "%.1f", row.getKilometre())).append("\r\n");
        }
        return table.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String tableName(long month) {
        return "Tracks received " + new SimpleDateFormat("yyyy-MM").format(new Date(month)) + ".csv";
    }

    private static CloudDiskResultInfo result(String name, String path, byte[] table) {
        CloudDiskResultInfo result = new CloudDiskResultInfo();
        result.setFileName(name);
        result.setDownLoadUrl(FileServer.shared().url(path));
        result.setFileSize(table.length);
        return result;
    }

    /** The newest pageSize of the tracks, and whether they are the last. */
    private static ContrailInfoList page(List<ContrailInfo> tracks, ContrailParam param) {
        tracks.sort((a, b) -> Long.compare(b.getBeginTime(), a.getBeginTime()));
        ContrailInfoList page = new ContrailInfoList();
        page.setContrailInfos(new ArrayList<ContrailInfo>(tracks.subList(0, Math.min(param.getPageSize(), tracks.size()))));
        page.setIsend(tracks.size() <= param.getPageSize());
        return page;
    }

    private static JsonObject setting(Call call, long orgId) {
        JsonObject all = call.server.data().getAsJsonObject("signPoints");
        if (all == null) {
            return null;
        }
        JsonElement setting = all.has(String.valueOf(orgId)) ? all.get(String.valueOf(orgId)) : all.get("default");
        return setting == null ? null : setting.getAsJsonObject();
    }

    /** Whether the place is within the valid range (metres) of one of the sign points. */
    private static boolean atAPoint(JsonObject setting, double lat, double lon) {
        for (JsonElement e : setting.getAsJsonArray("points")) {
            JsonObject o = e.getAsJsonObject();
            double dLat = Math.toRadians(lat - o.get("latitude").getAsDouble());
            double dLon = Math.toRadians(lon - o.get("longitude").getAsDouble()) * Math.cos(Math.toRadians(lat));
            if (6371000 * Math.sqrt(dLat * dLat + dLon * dLon) <= setting.get("validRange").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** The first on- or off-duty time after the given time, today or on a later day. */
    private static long nextBoundary(JsonObject setting, long time) {
        for (int day = 0; day < 2; day++) {
            for (JsonElement e : setting.getAsJsonArray("duty")) {
                for (String key : new String[]{"on", "off"}) {
                    String[] hm = e.getAsJsonObject().get(key).getAsString().split(":");
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(time);
                    c.add(Calendar.DAY_OF_MONTH, day);
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                    c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    if (c.getTimeInMillis() > time) {
                        return c.getTimeInMillis();
                    }
                }
            }
        }
        return time;
    }
}
