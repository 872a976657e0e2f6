/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the work centre.
 * - CardCenterService.getWorkPageV7(request): the org's work page from the data file's "workPages"
 *   (by org id, else "default": a version and regions of cards of apps, as the protocol's RegionATO,
 *   CardATO and ShortCutVo name their fields), with the user's own common tools (the first card of
 *   type 1) once edited, and every app of the page as allShortcuts. A page of the version that the
 *   app already has (hpVer) is sent as that version alone.
 * - CardCenterService.editCommonTools(request, tools): keeps the user's common tools for the org;
 *   the user's page then takes a new version.
 * - CardCenterService.getUserCommonUtilsEditCardsV7(request): the page's cards, for the editor.
 * - orgAnnou.saveAnnou(data): keeps the notice (for all members, or those in its user list, and its
 *   publisher) and its detail page on the file server (annou/ID: title, publisher, text and a link
 *   to each attachment); it answers no message, so the app shows its own "created";
 *   getAnnouList(orgId, ...) and getAnnouNewest(orgId) list the caller's notices, newest first,
 *   with whether the caller read them, how many attachments each has and the detail page's address
 *   as the action to open (with watermark=1, which the web page shows as its watermark, for a
 *   notice published with Watermark on);
 *   getAnnouClient(orgId, id) gives one and marks
 *   it read by the caller; delAnnouByUid(orgId, id) deletes the caller's own notice.
 * - ActivityQuery.getSponsorActivityType / getOrgActivityType: the data file's "activityTypes"
 *   (id and name; the name goes out as the type's rule).
 * - ActivitySrv.createActivity(orgId, appType, info): keeps the activity with the caller as its
 *   sponsor; the new id. getActivity(orgId, lastId, size, ...): the org's activities that the
 *   caller sponsors or is informed of (all members when none are named), newest first, after lastId.
 *   getActivityInfo(id): the activity, the caller's role (0 its sponsor, 1 one informed of it), and
 *   its counts.
 *   registerActivity(id, register): the caller's registration.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.ActivitySrvEnum;
import com.belrebex.protocol.activitytype.BriefActivityType;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.RegionATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.WorkPageATO;
import com.belrebex.protocol.organnou.AnnouClientDetail;
import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.AnnouNewest;
import com.belrebex.protocol.organnou.OrgAnnouData;
import com.belrebex.protocol.organnou.SendAnnouData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkService {
    /** Reads the data file's plain objects into the protocol's classes (fields end with "_"). */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(f -> f.getName().endsWith("_") ? f.getName().substring(0, f.getName().length() - 1) : f.getName())
            .create();

    /** The user's common tools and their edit count, by org and uid. */
    final Map<String, ArrayList<ShortCutVo>> tools = new HashMap<String, ArrayList<ShortCutVo>>();
    final Map<String, Integer> edits = new HashMap<String, Integer>();

    static class Notice {
        SendAnnouData data;
        int id;
        String publisherUid;
        String publisher;
        long time;
        final Set<String> readBy = new HashSet<String>();
    }

    final List<Notice> notices = new ArrayList<Notice>();
    int nextNoticeId = 1;

    static class Activity {
        long orgId;
        ActivityInfo info;
        final Map<String, ActivityMember> registered = new HashMap<String, ActivityMember>();
    }

    final Map<Long, Activity> activities = new HashMap<Long, Activity>();

    static void register(AaceStubServer server) {
        server.on("CardCenterService", "getWorkPageV7", call -> state(call).page(call));
        server.on("CardCenterService", "editCommonTools", call -> state(call).editTools(call));
        server.on("CardCenterService", "getUserCommonUtilsEditCardsV7", call -> state(call).editCards(call));
        server.on("orgAnnou", "saveAnnou", call -> state(call).saveNotice(call));
        server.on("orgAnnou", "getAnnouList", call -> state(call).notices(call));
        server.on("orgAnnou", "getAnnouNewest", call -> state(call).newestNotices(call));
        server.on("orgAnnou", "getAnnouClient", call -> state(call).notice(call));
        server.on("orgAnnou", "delAnnouByUid", call -> state(call).deleteNotice(call));
        server.on("ActivityQuery", "getSponsorActivityType", call -> Reply.ok(activityTypes(call)));
        server.on("ActivityQuery", "getOrgActivityType", call -> Reply.ok(activityTypes(call)));
        server.on("ActivitySrv", "createActivity", call -> state(call).createActivity(call));
        server.on("ActivitySrv", "getActivity", call -> state(call).listActivities(call));
        server.on("ActivitySrv", "getActivityInfo", call -> state(call).activityInfo(call));
        server.on("ActivitySrv", "registerActivity", call -> state(call).register(call));
    }

    private static WorkService state(Call call) {
        return call.server.state(WorkService.class);
    }

    private static String key(long orgId, String uid) {
        return orgId + "/" + uid;
    }

    /** The org's page from the data file, with the caller's tools; null when there is none. */
    private WorkPageATO buildPage(Call call, long orgId) {
        JsonObject pages = call.server.data().getAsJsonObject("workPages");
        JsonElement page = pages == null ? null : pages.has(String.valueOf(orgId)) ? pages.get(String.valueOf(orgId)) : pages.get("default");
        if (page == null) {
            return null;
        }
        WorkPageATO result = new WorkPageATO();
        ArrayList<RegionATO> regions = GSON.fromJson(page.getAsJsonObject().get("regions"), new TypeToken<ArrayList<RegionATO>>() {
        }.getType());
        ArrayList<ShortCutVo> all = new ArrayList<ShortCutVo>();
        Set<String> appIds = new HashSet<String>();
        ArrayList<ShortCutVo> mine = tools.get(key(orgId, call.uid));
        boolean toolsCard = false;
        for (RegionATO region : regions) {
            for (CardATO card : region.getCards()) {
                if (card.getType() == 1 && !toolsCard) {
                    toolsCard = true;
                    if (mine != null) {
                        card.setShortCuts(new ArrayList<ShortCutVo>(mine));
                    }
                }
                if (card.getShortCuts() == null) {
                    card.setShortCuts(new ArrayList<ShortCutVo>());
                }
                for (ShortCutVo app : card.getShortCuts()) {
                    if (appIds.add(app.getAppId())) {
                        all.add(app);
                    }
                }
            }
        }
        result.setWorkRegions(regions);
        result.setMyRegions(new ArrayList<RegionATO>());
        result.setAllShortcuts(all);
        result.setTagNewAppIds(new ArrayList<String>());
        result.setVersion(page.getAsJsonObject().get("version").getAsLong() + edits.getOrDefault(key(orgId, call.uid), 0));
        return result;
    }

    private Reply page(Call call) {
        HRequestVo request = call.struct(0);
        WorkPageATO page = buildPage(call, request.getOrgId());
        if (page == null) {
            return Reply.error(601);
        }
        if (page.getVersion() == request.getHpVer()) {
            WorkPageATO same = new WorkPageATO();
            same.setWorkRegions(new ArrayList<RegionATO>());
            same.setMyRegions(new ArrayList<RegionATO>());
            same.setVersion(page.getVersion());
            return Reply.ok(same);
        }
        return Reply.ok(page);
    }

    private Reply editTools(Call call) {
        HRequestVo request = call.struct(0);
        String key = key(request.getOrgId(), call.uid);
        tools.put(key, new ArrayList<ShortCutVo>(call.<ShortCutVo>list(1)));
        edits.put(key, edits.getOrDefault(key, 0) + 1);
        return Reply.ok();
    }

    private Reply editCards(Call call) {
        HRequestVo request = call.struct(0);
        WorkPageATO page = buildPage(call, request.getOrgId());
        ArrayList<CardATO> cards = new ArrayList<CardATO>();
        if (page != null) {
            for (RegionATO region : page.getWorkRegions()) {
                cards.addAll(region.getCards());
            }
        }
        return Reply.ok(cards);
    }

    // ---- announcements ----

    private static boolean isFor(Notice notice, long orgId, String uid) {
        if (notice.data.getOrgId() != orgId) {
            return false;
        }
        List<Long> users = notice.data.getUserList();
        return notice.data.getIsAllSend() || users == null || users.isEmpty() || notice.publisherUid.equals(uid)
                || users.contains(Long.parseLong(uid));
    }

    private Reply saveNotice(Call call) {
        SendAnnouData data = call.struct(0);
        Notice notice = new Notice();
        notice.data = data;
        notice.id = nextNoticeId++;
        notice.publisherUid = call.uid;
        notice.publisher = call.user() == null ? "" : call.user().name;
        notice.time = System.currentTimeMillis();
        notice.readBy.add(call.uid);
        notices.add(0, notice);
        StringBuilder annex = new StringBuilder();
        for (AnnouDataAnnex file : data.getAnnex() == null ? new ArrayList<AnnouDataAnnex>() : data.getAnnex()) {
            annex.append("<p><a href=\"").append(html(file.getFileUrl())).append("\">").append(html(file.getFileName())).append("</a></p>");
        }
        FileServer.shared().put("annou/" + notice.id, ("<html><body><h3>" + html(data.getTitle()) + "</h3><p>"
                + html(notice.publisher) + "</p><p>" + html(data.getContent()) + "</p>" + annex + "</body></html>").getBytes(StandardCharsets.UTF_8));
        // the app shows the answer as a message in place of its own "created"
        return Reply.ok("");
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Reply notices(Call call) {
        ArrayList<OrgAnnouData> list = new ArrayList<OrgAnnouData>();
        for (Notice notice : notices) {
            if (isFor(notice, call.num(0), call.uid)) {
                OrgAnnouData data = new OrgAnnouData();
                data.setAnnouId(notice.id);
                data.setTitle(notice.data.getTitle());
                data.setDescript(notice.data.getContent());
                data.setImgurl(notice.data.getImgUrl());
                data.setPublishTime(notice.time);
                data.setPublishUser(notice.publisher);
                data.setReadType(notice.readBy.contains(call.uid));
                data.setCount(String.valueOf(notice.data.getAnnex() == null ? 0 : notice.data.getAnnex().size()));
                data.setAction(FileServer.shared().url("annou/" + notice.id) + "?orgId=" + call.num(0)
                        + (notice.data.getIsWaterMark() ? "&watermark=1" : ""));
                list.add(data);
            }
        }
        return Reply.ok(list, System.currentTimeMillis());
    }

    private Reply newestNotices(Call call) {
        ArrayList<AnnouNewest> list = new ArrayList<AnnouNewest>();
        for (Notice notice : notices) {
            if (isFor(notice, call.num(0), call.uid)) {
                AnnouNewest newest = new AnnouNewest();
                newest.setAnnouId(notice.id);
                newest.setTitle(notice.data.getTitle());
                list.add(newest);
            }
        }
        return Reply.ok(list, "");
    }

    private Notice find(Call call, long orgId, long id) {
        for (Notice notice : notices) {
            if (notice.id == id && isFor(notice, orgId, call.uid)) {
                return notice;
            }
        }
        return null;
    }

    private Reply notice(Call call) {
        Notice notice = find(call, Long.parseLong(call.str(0)), call.num(1));
        if (notice == null) {
            return Reply.error(601);
        }
        notice.readBy.add(call.uid);
        AnnouClientDetail detail = new AnnouClientDetail();
        detail.setId(notice.id);
        detail.setOrgId(notice.data.getOrgId());
        detail.setTitle(notice.data.getTitle());
        detail.setContent(notice.data.getContent());
        detail.setDescription(notice.data.getContent());
        detail.setImgUrl(notice.data.getImgUrl());
        detail.setIsAllSend(notice.data.getIsAllSend());
        detail.setIsSmsRemind(notice.data.getIsSmsRemind());
        detail.setIsWaterMark(notice.data.getIsWaterMark());
        detail.setOrgSign(notice.data.getOrgSign());
        detail.setAnnex(notice.data.getAnnex());
        return Reply.ok(detail);
    }

    private Reply deleteNotice(Call call) {
        Notice notice = find(call, call.num(0), call.num(1));
        if (notice == null || !notice.publisherUid.equals(call.uid)) {
            return Reply.error(601);
        }
        notices.remove(notice);
        return Reply.ok("");
    }

    // ---- activities ----

    private static ArrayList<BriefActivityType> activityTypes(Call call) {
        ArrayList<BriefActivityType> types = new ArrayList<BriefActivityType>();
        if (call.server.data().has("activityTypes")) {
            for (JsonElement e : call.server.data().getAsJsonArray("activityTypes")) {
                BriefActivityType type = new BriefActivityType();
                type.setId(e.getAsJsonObject().get("id").getAsLong());
                type.setRule(e.getAsJsonObject().get("name").getAsString());
                types.add(type);
            }
        }
        return types;
    }

    private static ActivityMember member(String uid, String name) {
        ActivityMember member = new ActivityMember();
        member.setUid(uid);
        member.setUserName(name);
        return member;
    }

    private Reply createActivity(Call call) {
        ActivityInfo info = call.struct(2);
        Activity activity = new Activity();
        activity.orgId = call.num(0);
        activity.info = info;
        info.setActivityId(call.server.nextId());
        info.setSponsor(member(call.uid, call.user() == null ? "" : call.user().name));
        info.setCreateTime(System.currentTimeMillis());
        for (BriefActivityType type : activityTypes(call)) {
            if (type.getId() == info.getTypeId()) {
                info.setTypeName(type.getRule());
            }
        }
        activities.put(info.getActivityId(), activity);
        return Reply.ok(info.getActivityId());
    }

    private static boolean informed(Activity activity, String uid) {
        List<ActivityMember> users = activity.info.getInformedUsers();
        if (activity.info.getSponsor().getUid().equals(uid) || users == null || users.isEmpty()) {
            return true;
        }
        for (ActivityMember user : users) {
            if (uid.equals(user.getUid())) {
                return true;
            }
        }
        return false;
    }

    private Activity visibleActivity(Call call, long id) {
        Activity activity = activities.get(id);
        return activity == null || !informed(activity, call.uid) ? null : activity;
    }

    private Reply listActivities(Call call) {
        List<Activity> list = new ArrayList<Activity>();
        for (Activity activity : activities.values()) {
            long id = activity.info.getActivityId();
            if (activity.orgId == call.num(0) && informed(activity, call.uid) && (call.num(1) <= 0 || id < call.num(1))) {
                list.add(activity);
            }
        }
        list.sort((a, b) -> Long.compare(b.info.getActivityId(), a.info.getActivityId()));
        ArrayList<ActivityBriefInfo> page = new ArrayList<ActivityBriefInfo>();
        for (Activity activity : list) {
            if (page.size() == call.num(2)) {
                break;
            }
            ActivityBriefInfo brief = new ActivityBriefInfo();
            brief.setActivityId(activity.info.getActivityId());
            brief.setSponsor(activity.info.getSponsor());
            brief.setTheme(activity.info.getTheme());
            brief.setStatus(activity.info.getStatus());
            brief.setUplimitCount(activity.info.getUplimitCount());
            brief.setRegisterCount(activity.registered.size());
            brief.setRegDeadline(activity.info.getRegDeadline());
            page.add(brief);
        }
        return Reply.ok(list.size() > page.size(), page);
    }

    private Reply activityInfo(Call call) {
        Activity activity = visibleActivity(call, call.num(0));
        if (activity == null) {
            return Reply.error(601);
        }
        ActivityDetail detail = new ActivityDetail();
        detail.setActivityInfo(activity.info);
        detail.setOrgId(activity.orgId);
        detail.setRole(activity.info.getSponsor().getUid().equals(call.uid) ? ActivitySrvEnum.CREATER : ActivitySrvEnum.INFORMER);
        ActivityMember me = activity.registered.get(call.uid);
        detail.setUserInfo(me != null ? me : member(call.uid, call.user() == null ? "" : call.user().name));
        List<ActivityMember> users = activity.info.getInformedUsers();
        detail.setTotalUsersCount(users == null || users.isEmpty() ? call.server.usersInOrg(activity.orgId).size() : users.size());
        detail.setRegisterCount(activity.registered.size());
        return Reply.ok(detail);
    }

    private Reply register(Call call) {
        Activity activity = visibleActivity(call, call.num(0));
        if (activity == null) {
            return Reply.error(601);
        }
        if (call.bool(1)) {
            ActivityMember me = member(call.uid, call.user() == null ? "" : call.user().name);
            me.setIsRegistered(true);
            me.setRegTime(System.currentTimeMillis());
            activity.registered.put(call.uid, me);
        } else {
            activity.registered.remove(call.uid);
        }
        return Reply.ok();
    }
}
