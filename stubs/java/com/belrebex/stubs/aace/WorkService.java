/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the work centre.
 * - CardCenterService.getWorkPageV7(request): the org's work page from the data file's "workPages"
 *   (by org id, else "default": a version and regions of cards of apps, as the protocol's RegionATO,
 *   CardATO and ShortCutVo name their fields), with the user's own common tools (the first card of
 *   type 1) once edited, the org's own cards after them, only the apps whose visible range (as the
 *   org's admins set it: its users and departments, with those under them) holds the user, and
 *   every app of the page as allShortcuts. A page of the version that the app already has (hpVer)
 *   is sent as that version alone.
 * - CardCenterService.editCommonTools(request, tools): keeps the user's common tools for the org;
 *   the user's page then takes a new version.
 * - CardCenterService.getUserCommonUtilsEditCardsV7(request): the page's cards, for the editor.
 * - CardCenterService, what an org's admins set (by the request's org; until set, the data file's page):
 *   saveAppVisibleInCardsV627(request, cards) keeps the page's cards with each app's visible range,
 *   which getAppEditCardsV627 answers and getAppVisibleSetting(request, app) answers for one app;
 *   saveOrgCommonUtilsV627(request, tools) keeps the org's common tools, which
 *   getOrgCommonUtilsEditCardsV7 answers (as the page's common tools card) and the page shows to
 *   users who set none of their own, as it shows the scenes picked; saveOrgCardV627(request, card)
 *   keeps one of the org's own cards (a new one gets an id), deleteOrgCardV627(request, id) deletes
 *   it; saveOrgSceneCardsV627 and
 *   saveSceneShowTypeV628 keep the scenes picked (at first the page's cards other than the common
 *   tools) and how they show, which getOrgSceneEditCardsV628 answers with all the page's scenes;
 *   getWorkTabEditATOV627 answers the common tools card, the org's own cards and its scenes;
 *   openOrCloseAnnounceV627(request, on) keeps whether the org's notices come as messages.
 *   getAllAppsEdit: every app of the page. getWorkPageEduV7 answers as getWorkPageV7.
 * - CardCenterService.saveWorkCardScenes(request, cards): the user's scenes in order, each shown or
 *   not, which getWorkCardScenes answers (at first the org's scenes, all shown) and the user's page
 *   shows in place of the org's. Each of these changes gives the page a new version.
 * - CardCenterService.getMessageTabCards(request): the message tab's cards from the data file
 *   ("messageTabCards", by org id, else "default"; none when it names none).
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
 *   sponsor; the new id. getActivity(orgId, offset, size, ...): the org's activities that the
 *   caller sponsors or is informed of (all members when none are named), newest first, from offset,
 *   and whether it is the last page.
 *   getActivityInfo(id): the activity, the caller's role (0 its sponsor, 1 one informed of it), and
 *   its counts.
 *   registerActivity(id, register): the caller's registration.
 *   modifyActivity(id, info, stage), cancelActivity(id) (status CANCELED), deleteActivity(id),
 *   InitiateSignIn(id) (signing open, its new code answered) and closeSignIn(id): the sponsor's only
 *   (403 / 407 otherwise). signInActivity(id, uid, code) (the code must be the open signing's) and
 *   signInByLocation(id, uid, place): the caller signs in (414 with the time when signed before, 412
 *   once closed). createActivityComment(id, comment), getActivityComments(id, lastId, count) (newest
 *   first, older than lastId, and whether it is the last page), deleteActivityComment(id, commentId)
 *   (417 gone, 418 neither the caller's nor on the caller's activity). getActivityInformedUsers(id)
 *   and getSignedUsers(id) (signed, unsigned): those informed (all of the org when none are named)
 *   with their registration and sign-in;
 *   checkModifyMembers(id, departments, users): those of the users who registered or signed in;
 *   exportActivity(id): those informed as a file on the file server (its address, name, size).
 * Left unhandled, with the reason:
 * - CardCenterService.getWorkCardsToEdit (ConversationDataImpl.loadCards, which no screen calls),
 *   getRoles (AccountManager.requestRoles, which nothing calls) and saveHyhShortcutSequence
 *   (WorkCardRepository.saveHyhShortcutSequence2, which nothing calls).
 * - Ads: ClientService.getByTarget (AdvertRepository), Pandora.get (the ad and config fetchers) and
 *   ManageService.advList / advSave / advDel / advSort (the admin's own adverts).
 * - The service tab (EnterpriseServiceFragment, which no screen shows): DispatchCardCenterService.
 *   dispatchGetCardsByTabId, CtResourceService.getAllRemain, HotActivity.getHotActivity, and
 *   EnterpriseServe.serverList, whose apps only stand in (AppBadgeManager) for apps that the work
 *   page doesn't list.
 * - Shown only in cards that no work page in the data file has: News.list (a news card, type 25),
 *   TemplateCentre.getRecommendUserInfos (a recommendations card, type 18) and
 *   ClockStat.getSalesSceneUrl (a scene card with xsTag 1).
 * - CarOrderService.queryCurrentCarOrderAction: no call of the app books a car, so none is current
 *   (the empty answer); CmssKfSrv.getKfUrl: the operator's customer service page (for a user in no
 *   org), which can't be had.
 * - OpenApi.checkJsapiSignature: a web app's JS API signature; no page that this stand-in serves
 *   asks for one. OrgReserveInfoLightUpFacade.lightUpMedal: UserStatusRemoteRepository.
 *   lightUpOrgMedal, which nothing calls.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.ActivitySrvEnum;
import com.belrebex.protocol.activitytype.BriefActivityType;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.RegionATO;
import com.belrebex.protocol.homepage.SceneEditATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.WorkPageATO;
import com.belrebex.protocol.homepage.WorkTabEditATO;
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
    /** Each user's scene cards as set in order and shown or not (isShow 1 or 2), by org and uid. */
    final Map<String, ArrayList<CardATO>> scenes = new HashMap<String, ArrayList<CardATO>>();

    /** What an org's admins set on its work page; null where they set nothing (the data file's page holds). */
    static class OrgCards {
        /** The page's cards with their apps' visible ranges. */
        ArrayList<CardATO> appCards;
        /** The org's common tools. */
        ArrayList<ShortCutVo> utils;
        /** The org's own cards. */
        final ArrayList<CardATO> custom = new ArrayList<CardATO>();
        /** The scenes picked, and how they show. */
        ArrayList<CardATO> scenes;
        Integer showType;
        boolean announce = true;

        ArrayList<CardATO> appCards(Call call) {
            return appCards != null ? appCards : pageCards(call);
        }

        /** The common tools card (the page's first of type 1), with the org's tools once set. */
        ArrayList<CardATO> utilsCards(Call call) {
            ArrayList<CardATO> cards = new ArrayList<CardATO>();
            for (CardATO card : pageCards(call)) {
                if (card.getType() == 1 && cards.isEmpty()) {
                    if (utils != null) {
                        card.setShortCuts(new ArrayList<ShortCutVo>(utils));
                    }
                    cards.add(card);
                }
            }
            return cards;
        }

        ArrayList<CardATO> scenes(Call call) {
            return scenes != null ? new ArrayList<CardATO>(scenes) : sceneCards(call);
        }

        /** Each change gives the org's page a new version. */
        int edits;

        Reply set(java.util.function.Consumer<OrgCards> change) {
            change.accept(this);
            edits++;
            return Reply.ok();
        }
    }

    final Map<Long, OrgCards> orgCards = new HashMap<Long, OrgCards>();

    /** The org (of the call's request) as its admins set it. */
    OrgCards org(Call call) {
        return orgCards.computeIfAbsent(call.<HRequestVo>struct(0).getOrgId(), k -> new OrgCards());
    }

    /** The cards of the org's page in the data file, read afresh (none when it has none). */
    private static ArrayList<CardATO> pageCards(Call call) {
        ArrayList<CardATO> cards = new ArrayList<CardATO>();
        JsonObject pages = call.server.data().getAsJsonObject("workPages");
        String org = String.valueOf(call.<HRequestVo>struct(0).getOrgId());
        JsonElement page = pages == null ? null : pages.has(org) ? pages.get(org) : pages.get("default");
        if (page != null) {
            ArrayList<RegionATO> regions = GSON.fromJson(page.getAsJsonObject().get("regions"), new TypeToken<ArrayList<RegionATO>>() {
            }.getType());
            for (RegionATO region : regions) {
                for (CardATO card : region.getCards()) {
                    if (card.getShortCuts() == null) {
                        card.setShortCuts(new ArrayList<ShortCutVo>());
                    }
                    cards.add(card);
                }
            }
        }
        return cards;
    }

    /** The page's scene cards: all but the common tools. */
    private static ArrayList<CardATO> sceneCards(Call call) {
        ArrayList<CardATO> cards = pageCards(call);
        cards.removeIf(card -> card.getType() == 1);
        return cards;
    }

    /** How the page's first region of scenes shows (its showType), else 0. */
    private static int sceneShowType(Call call) {
        JsonObject pages = call.server.data().getAsJsonObject("workPages");
        String org = String.valueOf(call.<HRequestVo>struct(0).getOrgId());
        JsonElement page = pages == null ? null : pages.has(org) ? pages.get(org) : pages.get("default");
        if (page != null) {
            for (JsonElement region : page.getAsJsonObject().getAsJsonArray("regions")) {
                for (JsonElement card : region.getAsJsonObject().getAsJsonArray("cards")) {
                    if (card.getAsJsonObject().get("type").getAsInt() != 1) {
                        return region.getAsJsonObject().get("showType").getAsInt();
                    }
                }
            }
        }
        return 0;
    }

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
        final Map<String, ActivityMember> signed = new HashMap<String, ActivityMember>();
        final List<ActivityComment> comments = new ArrayList<ActivityComment>();
    }

    final Map<Long, Activity> activities = new HashMap<Long, Activity>();

    static void register(AaceStubServer server) {
        server.on("CardCenterService", "getWorkPageV7", call -> state(call).page(call));
        server.on("CardCenterService", "editCommonTools", call -> state(call).editTools(call));
        server.on("CardCenterService", "getUserCommonUtilsEditCardsV7", call -> state(call).editCards(call));
        server.on("CardCenterService", "getWorkPageEduV7", call -> state(call).page(call));
        server.on("CardCenterService", "getAllAppsEdit", call -> {
            WorkPageATO page = state(call).buildPage(call, call.<HRequestVo>struct(0).getOrgId());
            return Reply.ok(page == null ? new ArrayList<ShortCutVo>() : page.getAllShortcuts());
        });
        server.on("CardCenterService", "getAppEditCardsV627", call -> Reply.ok(state(call).org(call).appCards(call)));
        server.on("CardCenterService", "saveAppVisibleInCardsV627", call -> state(call).org(call).set(o -> o.appCards = new ArrayList<CardATO>(call.<CardATO>list(1))));
        server.on("CardCenterService", "getAppVisibleSetting", call -> {
            ShortCutVo app = call.struct(1);
            for (CardATO card : state(call).org(call).appCards(call)) {
                for (ShortCutVo shortCut : card.getShortCuts()) {
                    if (shortCut.getAppId() != null && shortCut.getAppId().equals(app.getAppId())) {
                        return Reply.ok(shortCut.getVisibleSetting());
                    }
                }
            }
            return Reply.ok(new VisibleSetting());
        });
        server.on("CardCenterService", "getOrgCommonUtilsEditCardsV7", call -> Reply.ok(state(call).org(call).utilsCards(call)));
        server.on("CardCenterService", "saveOrgCommonUtilsV627", call -> state(call).org(call).set(o -> o.utils = new ArrayList<ShortCutVo>(call.<ShortCutVo>list(1))));
        server.on("CardCenterService", "getWorkTabEditATOV627", call -> {
            OrgCards org = state(call).org(call);
            WorkTabEditATO edit = new WorkTabEditATO();
            edit.setCommonUtils(org.utilsCards(call));
            edit.setOrgCards(new ArrayList<CardATO>(org.custom));
            edit.setSceneCards(org.scenes(call));
            return Reply.ok(edit);
        });
        server.on("CardCenterService", "openOrCloseAnnounceV627", call -> state(call).org(call).set(o -> o.announce = call.bool(1)));
        server.on("CardCenterService", "saveOrgCardV627", call -> state(call).org(call).set(o -> {
            CardATO card = call.struct(1);
            o.custom.removeIf(c -> c.getCardId() == card.getCardId());
            if (card.getCardId() == 0) {
                card.setCardId(call.server.nextId());
            }
            o.custom.add(card);
        }));
        server.on("CardCenterService", "deleteOrgCardV627", call -> state(call).org(call).set(o -> o.custom.removeIf(c -> c.getCardId() == call.num(1))));
        server.on("CardCenterService", "getOrgSceneEditCardsV628", call -> {
            OrgCards org = state(call).org(call);
            SceneEditATO edit = new SceneEditATO();
            edit.setOrgCards(org.scenes(call));
            edit.setDefaultCards(sceneCards(call));
            edit.setShowType(org.showType != null ? org.showType : sceneShowType(call));
            return Reply.ok(edit);
        });
        server.on("CardCenterService", "saveOrgSceneCardsV627", call -> state(call).org(call).set(o -> o.scenes = new ArrayList<CardATO>(call.<CardATO>list(1))));
        server.on("CardCenterService", "saveSceneShowTypeV628", call -> state(call).org(call).set(o -> o.showType = (int) call.num(1)));
        server.on("CardCenterService", "getWorkCardScenes", call -> {
            HRequestVo request = call.struct(0);
            ArrayList<CardATO> mine = state(call).scenes.get(key(request.getOrgId(), call.uid));
            if (mine != null) {
                return Reply.ok(mine);
            }
            ArrayList<CardATO> scenes = state(call).org(call).scenes(call);
            scenes.forEach(card -> card.setIsShow(1));
            return Reply.ok(scenes);
        });
        server.on("CardCenterService", "saveWorkCardScenes", call -> {
            HRequestVo request = call.struct(0);
            state(call).scenes.put(key(request.getOrgId(), call.uid), new ArrayList<CardATO>(call.<CardATO>list(1)));
            state(call).edits.merge(key(request.getOrgId(), call.uid), 1, Integer::sum);
            return Reply.ok();
        });
        server.on("CardCenterService", "getMessageTabCards", call -> {
            JsonObject tabs = call.server.data().getAsJsonObject("messageTabCards");
            String org = String.valueOf(call.<HRequestVo>struct(0).getOrgId());
            JsonElement cards = tabs == null ? null : tabs.has(org) ? tabs.get(org) : tabs.get("default");
            return Reply.ok(cards == null ? new ArrayList<CardATO>() : GSON.fromJson(cards, new TypeToken<ArrayList<CardATO>>() {
            }.getType()));
        });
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
        server.on("ActivitySrv", "modifyActivity", call -> state(call).sponsored(call, activity -> {
            ActivityInfo info = call.struct(1);
            info.setActivityId(activity.info.getActivityId());
            info.setSponsor(activity.info.getSponsor());
            info.setCreateTime(activity.info.getCreateTime());
            info.setCommentCount(activity.comments.size());
            for (BriefActivityType type : activityTypes(call)) {
                if (type.getId() == info.getTypeId()) {
                    info.setTypeName(type.getRule());
                }
            }
            activity.info = info;
        }));
        server.on("ActivitySrv", "cancelActivity", call -> state(call).sponsored(call, activity -> activity.info.setStatus(ActivitySrvEnum.CANCELED)));
        server.on("ActivitySrv", "deleteActivity", call -> state(call).sponsored(call, activity -> state(call).activities.remove(activity.info.getActivityId())));
        server.on("ActivitySrv", "InitiateSignIn", call -> {
            String code = String.valueOf(100000 + (long) (Math.random() * 900000));
            Reply reply = state(call).sponsored(call, activity -> {
                activity.info.setSignStatus(1);
                activity.info.setQRCode(code);
            });
            return reply.code != 0 ? reply : Reply.ok(code);
        });
        server.on("ActivitySrv", "closeSignIn", call -> state(call).sponsored(call, activity -> activity.info.setSignStatus(2)));
        server.on("ActivitySrv", "signInActivity", call -> state(call).signIn(call, activity -> !call.str(2).equals(activity.info.getQRCode())));
        server.on("ActivitySrv", "signInByLocation", call -> state(call).signIn(call, activity -> false));
        server.on("ActivitySrv", "createActivityComment", call -> {
            Activity activity = state(call).visibleActivity(call, call.num(0));
            if (activity == null) {
                return Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT);
            }
            ActivityComment comment = call.struct(1);
            comment.setCommentId(call.server.nextId());
            comment.setCommentTime(System.currentTimeMillis());
            comment.setUid(call.uid);
            comment.setName(call.user() == null ? "" : call.user().name);
            activity.comments.add(comment);
            activity.info.setCommentCount(activity.comments.size());
            return Reply.ok(comment.getCommentId());
        });
        server.on("ActivitySrv", "getActivityComments", call -> {
            // A page of at most count comments, newest first, older than lastComment (0: the newest),
            // and whether it is the last.
            Activity activity = state(call).visibleActivity(call, call.num(0));
            if (activity == null) {
                return Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT);
            }
            ArrayList<ActivityComment> page = new ArrayList<ActivityComment>();
            boolean more = false;
            for (int k = activity.comments.size() - 1; k >= 0; k--) {
                ActivityComment comment = activity.comments.get(k);
                if (call.num(1) <= 0 || comment.getCommentId() < call.num(1)) {
                    more |= page.size() == call.num(2);
                    if (!more) {
                        page.add(comment);
                    }
                }
            }
            return Reply.ok(page, !more);
        });
        server.on("ActivitySrv", "deleteActivityComment", call -> {
            Activity activity = state(call).visibleActivity(call, call.num(0));
            ActivityComment comment = null;
            for (ActivityComment each : activity == null ? new ArrayList<ActivityComment>() : activity.comments) {
                comment = each.getCommentId() == call.num(1) ? each : comment;
            }
            if (comment == null) {
                return Reply.error(ActivitySrvEnum.ERR_COMMENT_NOT_FOUND);
            }
            if (!call.uid.equals(comment.getUid()) && !call.uid.equals(activity.info.getSponsor().getUid())) {
                return Reply.error(ActivitySrvEnum.ERR_DEL_COMMENT_NO_PREVILIGE);
            }
            activity.comments.remove(comment);
            activity.info.setCommentCount(activity.comments.size());
            return Reply.ok();
        });
        server.on("ActivitySrv", "getActivityInformedUsers", call -> {
            Activity activity = state(call).visibleActivity(call, call.num(0));
            return activity == null ? Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT) : Reply.ok(informedUsers(call, activity));
        });
        server.on("ActivitySrv", "getSignedUsers", call -> {
            Activity activity = state(call).visibleActivity(call, call.num(0));
            if (activity == null) {
                return Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT);
            }
            ArrayList<ActivityMember> signed = new ArrayList<ActivityMember>();
            ArrayList<ActivityMember> unsigned = new ArrayList<ActivityMember>();
            for (ActivityMember user : informedUsers(call, activity)) {
                (user.getIsSignIn() ? signed : unsigned).add(user);
            }
            return Reply.ok(signed, unsigned);
        });
        server.on("ActivitySrv", "checkModifyMembers", call -> {
            // Of the users to be taken off, those who registered or signed in.
            Activity activity = state(call).visibleActivity(call, call.num(0));
            ArrayList<ActivityMember> taken = new ArrayList<ActivityMember>();
            for (ActivityMember user : call.<ActivityMember>list(2)) {
                if (activity != null && (activity.registered.containsKey(user.getUid()) || activity.signed.containsKey(user.getUid()))) {
                    taken.add(user);
                }
            }
            return Reply.ok(taken);
        });
        server.on("ActivitySrv", "exportActivity", call -> {
            // The informed users with their registration and sign-in, as a file on the file server.
            Activity activity = state(call).visibleActivity(call, call.num(0));
            if (activity == null) {
                return Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT);
            }
            StringBuilder csv = new StringBuilder("Name,Registered,Signed in\n");
            for (ActivityMember user : informedUsers(call, activity)) {
                csv.append(user.getUserName()).append(',').append(user.getIsRegistered()).append(',').append(user.getIsSignIn()).append('\n');
            }
            byte[] file = csv.toString().getBytes(StandardCharsets.UTF_8);
            String name = activity.info.getTheme() + ".csv";
            FileServer.shared().put("activity/" + activity.info.getActivityId() + ".csv", file);
            return Reply.ok(FileServer.shared().url("activity/" + activity.info.getActivityId() + ".csv"), name, (double) file.length);
        });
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
        ArrayList<ShortCutVo> mine = tools.containsKey(key(orgId, call.uid)) ? tools.get(key(orgId, call.uid))
                : orgCards.containsKey(orgId) ? orgCards.get(orgId).utils : null;
        // the scenes that the user set (those shown), else those that the org's admins picked
        OrgCards org = orgCards.get(orgId);
        ArrayList<CardATO> picked = scenes.containsKey(key(orgId, call.uid)) ? scenes.get(key(orgId, call.uid)) : org != null ? org.scenes : null;
        boolean placed = false;
        for (RegionATO region : regions) {
            if (picked != null && region.getCards().removeIf(card -> card.getType() != 1) && !placed) {
                placed = true;
                picked.stream().filter(card -> card.getIsShow() != 2).map(WorkService::copy).forEach(region.getCards()::add);
            }
        }
        // the org's own cards follow the common tools card
        boolean own = org == null;
        for (RegionATO region : regions) {
            for (int i = 0; !own && i < region.getCards().size(); i++) {
                if (region.getCards().get(i).getType() == 1) {
                    own = true;
                    for (CardATO card : org.custom) {
                        region.getCards().add(++i, copy(card));
                    }
                }
            }
        }
        // each app's visible range as the org's admins set it (the first one set for the app)
        Map<String, VisibleSetting> ranges = new HashMap<String, VisibleSetting>();
        for (CardATO card : org == null || org.appCards == null ? new ArrayList<CardATO>() : org.appCards) {
            for (ShortCutVo app : card.getShortCuts() == null ? new ArrayList<ShortCutVo>() : card.getShortCuts()) {
                if (app.getAppId() != null && app.getVisibleSetting() != null) {
                    ranges.putIfAbsent(app.getAppId(), app.getVisibleSetting());
                }
            }
        }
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
                card.getShortCuts().removeIf(app -> !sees(call, orgId, ranges.get(app.getAppId())));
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
        result.setVersion(page.getAsJsonObject().get("version").getAsLong() + edits.getOrDefault(key(orgId, call.uid), 0)
                + (org == null ? 0 : org.edits));
        return result;
    }

    /** A copy of a kept card, which the page may change. */
    private static CardATO copy(CardATO card) {
        return GSON.fromJson(GSON.toJson(card), CardATO.class);
    }

    /** Whether the caller is in an app's visible range: one of its users, or in one of its departments or one under it. */
    private static boolean sees(Call call, long orgId, VisibleSetting range) {
        if (range == null || range.getType() < 1 || range.getType() > 3 || range.getUids() != null && range.getUids().contains(call.uid)) {
            return true;
        }
        ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, orgId);
        return org != null && range.getDeptIds() != null && range.getDeptIds().stream().anyMatch(dept -> ContactsService.under(org, call.uid, dept));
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
            annex.append("<p><a href=\"").append(FileServer.html(file.getFileUrl())).append("\">").append(FileServer.html(file.getFileName())).append("</a></p>");
        }
        FileServer.shared().put("annou/" + notice.id, ("<html><head><title>" + FileServer.html(data.getTitle()) + "</title></head><body><h3>" + FileServer.html(data.getTitle()) + "</h3><p>"
                + FileServer.html(notice.publisher) + "</p><p>" + FileServer.html(data.getContent()) + "</p>" + annex + "</body></html>").getBytes(StandardCharsets.UTF_8));
        // the app shows the answer as a message in place of its own "created"
        return Reply.ok("");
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
            if (activity.orgId == call.num(0) && informed(activity, call.uid)) {
                list.add(activity);
            }
        }
        list.sort((a, b) -> Long.compare(b.info.getActivityId(), a.info.getActivityId()));
        ArrayList<ActivityBriefInfo> page = new ArrayList<ActivityBriefInfo>();
        for (Activity activity : list.subList((int) Math.min(call.num(1), list.size()), list.size())) {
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
        return Reply.ok(list.size() <= call.num(1) + page.size(), page);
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
        detail.setSignCount(activity.signed.size());
        ActivityMember signed = activity.signed.get(call.uid);
        detail.getUserInfo().setIsSignIn(signed != null);
        detail.getUserInfo().setSignTime(signed == null ? 0 : signed.getSignTime());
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

    /** Does change to the activity of the call's first argument when the caller is its sponsor. */
    private Reply sponsored(Call call, java.util.function.Consumer<Activity> change) {
        Activity activity = visibleActivity(call, call.num(0));
        if (activity == null) {
            return Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT);
        }
        if (!activity.info.getSponsor().getUid().equals(call.uid)) {
            return Reply.error(ActivitySrvEnum.ERR_NO_PREVILIGE);
        }
        change.accept(activity);
        return Reply.ok();
    }

    /** signInActivity / signInByLocation(id, uid, code or place): the caller signs in, once (414 after). */
    private Reply signIn(Call call, java.util.function.Predicate<Activity> invalid) {
        Activity activity = visibleActivity(call, call.num(0));
        if (activity == null) {
            return Reply.error(ActivitySrvEnum.ERR_ACTIVITY_NOT_EXSIT);
        }
        ActivityMember me = activity.signed.get(call.uid);
        if (me != null) {
            return Reply.error(ActivitySrvEnum.ERR_SIGN_REPEAT, me.getSignTime());
        }
        if (activity.info.getSignStatus() == 2) {
            return Reply.error(ActivitySrvEnum.ERR_SIGN_CLOSE);
        }
        if (invalid.test(activity)) {
            return Reply.error(ActivitySrvEnum.ERR_SIGN_INVALID);
        }
        me = member(call.uid, call.user() == null ? "" : call.user().name);
        me.setIsSignIn(true);
        me.setSignTime(System.currentTimeMillis());
        activity.signed.put(call.uid, me);
        return Reply.ok(me.getSignTime());
    }

    /** Those informed of the activity (every member of its org when none are named), with their registration and sign-in. */
    private static ArrayList<ActivityMember> informedUsers(Call call, Activity activity) {
        ArrayList<ActivityMember> users = new ArrayList<ActivityMember>();
        List<ActivityMember> named = activity.info.getInformedUsers();
        if (named == null || named.isEmpty()) {
            for (AaceStubServer.User user : call.server.usersInOrg(activity.orgId)) {
                users.add(member(user.uid, user.name));
            }
        } else {
            for (ActivityMember user : named) {
                users.add(member(user.getUid(), user.getUserName()));
            }
        }
        for (ActivityMember user : users) {
            ActivityMember registered = activity.registered.get(user.getUid());
            ActivityMember signed = activity.signed.get(user.getUid());
            user.setIsRegistered(registered != null);
            user.setRegTime(registered == null ? 0 : registered.getRegTime());
            user.setIsSignIn(signed != null);
            user.setSignTime(signed == null ? 0 : signed.getSignTime());
        }
        return users;
    }
}
