/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the contacts, org admin, friend
 * and tag calls. An org is taken from the data file's "orgs" (its name and departments) on first
 * use or made by TeamOrgSrv.createTeam; its users are the server's users in it (usersInOrg), each in
 * each department the admin put them in (the first his main one; else the org's first department).
 * - Contacts.checkVer: the versions of the caller's orgs (each change bumps its org's version) and
 *   their active-user versions; getOrgInfo, getDepts (each department counting its users and
 *   those of the departments under it); needOrgDepartments pushes notifyOrgUsers with the users
 *   of the asked departments (none asked: all, with department 0); getUsersSegment,
 *   getOrgActiveUser (the users who signed in), getUserOrgInfos (the caller's roles);
 *   modifyUserEmail(org, address) keeps the caller's mail address (answered with the org's users).
 * - ClientOrgAdmin.getOrgAdminInfo: each org's admins and their roles (the creator: role 0);
 *   EntSrv.listAdminRole: the caller's roles; EntSrv.checkVersion: the versions of the asked orgs
 *   and of the caller's own.
 * - TeamOrgSrv.createTeam keeps a new org with its creator, members and industry code;
 *   EntSrv.getOrgExtra answers its industry (by the code, from "industries"), which
 *   saveOrgExtra (type 4) changes; getIndustry and
 *   EntSrv.getRegion answer from the data file's "industries" and "regions"; EntSrv.saveDept keeps
 *   a department; EntSrv.saveUser puts a kept user (with the name sent) into each department sent
 *   (besides those he is in) and keeps his row there (title, sort order, mail, landline,
 *   extension), which the departments' users and getUserInfoDetail answer;
 *   getSequence counts a department's users; encryptContact keeps the admin's contacts switch,
 *   which getEncryptContact answers. A change (a user joining it too: AaceStubServer.addUser) pushes
 *   Contacts.notifyOrg to the org's users.
 * - FriendCenter.searchMobile finds a kept user by number; addFriend keeps the request;
 *   getRequestData lists the requests to the caller; an accept makes both friends and tells the
 *   one who asked (FriendCenter.notifyModify, type 1). delRequestData drops a request to the
 *   caller; removeFriend ends the friendship on both sides and tells the other one (notifyModify,
 *   type 2; one offline once his app next fetches its requests, at each sign-in);
 *   modifyFriendNoteName and modifyFriendOrgLabel keep the caller's name and label for a friend,
 *   which getFriendData answers; isMobileRegister: whether a kept user has the number.
 *   Left unhandled: FriendCenter.getUserName (only FriendManagerImpl.getRemarkName makes it, which
 *   nothing calls).
 * - Contacts.getUserOrgNameInfo: each asked user's orgs and names; getOrgBaseInfo: the org's name
 *   and its address in the data file; getOrgsCustomName: the name the admin gave the org
 *   (Org.customName, which EntSrv.saveOrgCustom keeps);
 *   setUserFrequentOrgDepartment keeps the caller's frequently used departments of an org, which
 *   checkUserFrequentOrgDepartment answers with a version that each change raises.
 *   Left unhandled: Contacts.getOrgConf (read only on the push notifyOrgChange type 1, which
 *   nothing here sends); getShareOrgVers, getShareOrgDepts and
 *   needShareOrgDeptUsers (only ShareContactsSyncer.doSyncShareContacts makes them, and nothing
 *   starts it); getOrgRelationInfo and getOrgUserRelation (the parents of a school's students:
 *   only school orgs have them, and checkVer answers none; the app takes an empty answer as none);
 *   HrSrv.getEmployeePhotoUrl (a colleague's ID photo, asked only by his detail's ID photo row,
 *   which shows only for an org whose settings turn showIDPhoto on; checkVer answers no settings,
 *   and the photos come from the HR system, which no call of the app fills);
 *   VirtualCodeSrv.isVirtualCodeValidBatch (each contacts sync asks whether the carrier's
 *   short-number network counts the user's own virtual codes as free; that network can't be had,
 *   and the users here carry none, only the empty one is asked: the empty answer, none free, is
 *   right).
 * - TagGroupSrv.addTagGroup keeps a tag group by user and org and answers its id; getTagGroupList and
 *   getTagGroupDetail answer the kept ones; modTagGroup changes one (its name and people) and
 *   delTagGroup drops it.
 */
package com.belrebex.stubs.aace;

import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgBaseInfo;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.contacts.User;
import com.belrebex.protocol.contacts.UserOrgDepartment;
import com.belrebex.protocol.contacts.UserOrgName;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.protocol.friendcenter.FriendInfo;
import com.belrebex.protocol.friendcenter.FriendRequestInfo;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.taggroupsrv.TagGroupDetail;
import com.belrebex.protocol.teamsrv.Industry;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.protocol.teamsrv.TeamMemberInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactsService {
    static class Dept {
        long id;
        String name;
        long parentId;
        long version = 1;
    }

    static class Org {
        long id;
        String name;
        long version = 1;
        /** The department of the users the admin placed nowhere (0: the org itself). */
        long home;
        final Map<Long, Dept> depts = new LinkedHashMap<Long, Dept>();
        /** The departments of each user the admin placed (his main one first), by uid. */
        final Map<String, ArrayList<Long>> deptsOf = new LinkedHashMap<String, ArrayList<Long>>();
        /** The admin roles by uid. */
        final Map<String, ArrayList<Integer>> roles = new LinkedHashMap<String, ArrayList<Integer>>();
        /** Whether the admin hid the contacts (EntSrv.encryptContact): 1 on, 0 off. */
        int encrypted;
        /** The code of its industry that the team form sent. */
        String industry = "";
        /** The name the admin gave the org (EntSrv.saveOrgCustom), shown instead of its own. */
        String customName = "";
        /** The row the admin last saved for each user in a department (EntSrv.saveUser), by "uid:deptId". */
        final Map<String, ClientUser> rows = new LinkedHashMap<String, ClientUser>();
    }

    final Map<Long, Org> orgs = new TreeMap<Long, Org>();
    /** The mail addresses that Contacts.modifyUserEmail set, by uid. */
    final Map<String, String> emails = new LinkedHashMap<String, String>();
    /** The friend requests not accepted yet, in the order they came. */
    final List<FriendRequest> requests = new ArrayList<FriendRequest>();
    /** Each user's friends (uids), by uid. */
    final Map<String, List<String>> friends = new LinkedHashMap<String, List<String>>();
    long friendVersion = 1;
    /** The users whose friends changed while they were offline (told when they next fetch requests). */
    final java.util.Set<String> friendsChanged = new java.util.LinkedHashSet<String>();
    /** The note names and org labels that users gave their friends, by "uid:friendUid". */
    final Map<String, String> noteNames = new LinkedHashMap<String, String>();
    final Map<String, String> orgLabels = new LinkedHashMap<String, String>();
    /** Each user's frequently used departments by org, and the version of his choice. */
    final Map<String, TreeMap<Long, ArrayList<Long>>> frequentDepts = new LinkedHashMap<String, TreeMap<Long, ArrayList<Long>>>();
    final Map<String, Long> frequentDeptVersions = new LinkedHashMap<String, Long>();
    /** The tag groups of each user in each org, by "uid:orgId". */
    final Map<String, List<TagGroupDetail>> tagGroups = new LinkedHashMap<String, List<TagGroupDetail>>();

    static class FriendRequest {
        long id;
        String from;
        String to;
        String content;
        String source;
        String orgName;
        long time;
    }

    static void register(AaceStubServer server) {
        registerFriends(server);
        registerAdmin(server);
        registerTags(server);
        server.on("Contacts", "checkVer", call -> state(call).checkVer(call));
        server.on("Contacts", "getOrgInfo", call -> {
            Org org = state(call).org(call.server, call.num(0));
            return org == null ? Reply.error(404) : Reply.ok(orgVo(org));
        });
        server.on("Contacts", "getDepts", call -> {
            Org org = state(call).org(call.server, call.num(1));
            return org == null ? Reply.error(404) : Reply.ok(departments(call.server, org), org.version);
        });
        server.on("Contacts", "needOrgDepartments", call -> state(call).needDepartments(call));
        server.on("Contacts", "modifyUserEmail", call -> state(call).modifyEmail(call));
        server.on("Contacts", "getUsersSegment", call -> {
            Org org = state(call).org(call.server, call.num(1));
            List<User> users = org == null ? new ArrayList<User>() : users(call.server, org, call.num(4));
            int start = (int) Math.min(call.num(2), users.size());
            int end = (int) Math.min(start + call.num(3), users.size());
            return Reply.ok(new ArrayList<User>(users.subList(start, end)), end < users.size());
        });
        server.on("Contacts", "getOrgActiveUser", call -> {
            Org org = state(call).org(call.server, call.num(0));
            ArrayList<String> uids = new ArrayList<String>();
            for (AaceStubServer.User u : call.server.usersInOrg(call.num(0))) {
                if (u.loggedIn) {
                    uids.add(u.uid);
                }
            }
            return Reply.ok(uids, org == null ? 0L : (long) uids.size());
        });
        server.on("Contacts", "getUserOrgInfos", call -> {
            ArrayList<UserOrgRoleInfo> infos = new ArrayList<UserOrgRoleInfo>();
            for (long orgId : call.<Long>list(0)) {
                Org org = state(call).org(call.server, orgId);
                if (org != null) {
                    UserOrgRoleInfo info = new UserOrgRoleInfo();
                    info.setOrgId(orgId);
                    info.setOrgName(org.name);
                    info.setRoles(org.roles.getOrDefault(call.uid, new ArrayList<Integer>()));
                    infos.add(info);
                }
            }
            return Reply.ok(infos);
        });
        server.on("Contacts", "getUserOrgNameInfo", call -> {
            ArrayList<UserOrgName> infos = new ArrayList<UserOrgName>();
            for (String uid : call.<String>list(0)) {
                AaceStubServer.User u = call.server.userByUid(uid);
                for (long orgId : u == null ? new ArrayList<Long>() : u.orgIds) {
                    Org org = state(call).org(call.server, orgId);
                    UserOrgName info = new UserOrgName();
                    info.setUid(uid);
                    info.setUserName(u.name);
                    info.setOrgId(orgId);
                    info.setOrgName(org == null ? "" : org.name);
                    infos.add(info);
                }
            }
            return Reply.ok(infos);
        });
        server.on("Contacts", "getOrgBaseInfo", call -> {
            Org org = state(call).org(call.server, call.num(0));
            if (org == null) {
                return Reply.error(404);
            }
            JsonObject all = call.server.data().getAsJsonObject("orgs");
            JsonObject data = all == null ? null : all.getAsJsonObject(String.valueOf(org.id));
            OrgBaseInfo info = new OrgBaseInfo();
            info.setId(org.id);
            info.setName(org.name);
            info.setAvatarPrefix("");
            info.setCustomerManager("");
            info.setCustomerManagerPhone("");
            info.setAddress(data != null && data.has("address") ? data.get("address").getAsString() : "");
            return Reply.ok(info);
        });
        server.on("Contacts", "getOrgsCustomName", call -> {
            TreeMap<Long, String> names = new TreeMap<Long, String>();
            for (long orgId : call.<Long>list(0)) {
                Org org = state(call).org(call.server, orgId);
                if (org != null) {
                    names.put(orgId, org.customName);
                }
            }
            return Reply.ok(names);
        });
        server.on("Contacts", "setUserFrequentOrgDepartment", call -> {
            ContactsService state = state(call);
            UserOrgDepartment department = call.struct(0);
            state.frequentDepts.computeIfAbsent(call.uid, k -> new TreeMap<Long, ArrayList<Long>>())
                    .put(department.getOrgId(), department.getDepartments());
            long version = state.frequentDeptVersions.getOrDefault(call.uid, 0L) + 1;
            state.frequentDeptVersions.put(call.uid, version);
            return Reply.ok(version, true);
        });
        server.on("Contacts", "checkUserFrequentOrgDepartment", call -> {
            ArrayList<UserOrgDepartment> list = new ArrayList<UserOrgDepartment>();
            for (Map.Entry<Long, ArrayList<Long>> e : state(call).frequentDepts
                    .getOrDefault(call.uid, new TreeMap<Long, ArrayList<Long>>()).entrySet()) {
                UserOrgDepartment department = new UserOrgDepartment();
                department.setOrgId(e.getKey());
                department.setDepartments(e.getValue());
                list.add(department);
            }
            return Reply.ok(list, state(call).frequentDeptVersions.getOrDefault(call.uid, 0L));
        });
        server.on("ClientOrgAdmin", "getOrgAdminInfo", call -> {
            TreeMap<Long, ArrayList<AdminCacheInfo>> admins = new TreeMap<Long, ArrayList<AdminCacheInfo>>();
            for (long orgId : call.<Long>list(0)) {
                Org org = state(call).org(call.server, orgId);
                if (org == null) {
                    continue;
                }
                ArrayList<AdminCacheInfo> list = new ArrayList<AdminCacheInfo>();
                for (Map.Entry<String, ArrayList<Integer>> role : org.roles.entrySet()) {
                    AaceStubServer.User u = call.server.userByUid(role.getKey());
                    AdminCacheInfo info = new AdminCacheInfo();
                    info.setUid(role.getKey());
                    info.setMobile(u == null ? "" : u.phone);
                    info.setUsername(u == null ? "" : u.name);
                    info.setRoles(role.getValue());
                    info.setDeptIds(new ArrayList<Long>());
                    list.add(info);
                }
                admins.put(orgId, list);
            }
            return Reply.ok(admins);
        });
    }

    static void registerFriends(AaceStubServer server) {
        server.on("FriendCenter", "searchMobile", call -> {
            // by number: the user's uid and name; by uid: the user's number and name
            AaceStubServer.User byPhone = call.server.userByPhone(call.str(0));
            AaceStubServer.User byUid = call.server.userByUid(call.str(0));
            return byPhone != null ? Reply.ok(byPhone.uid, byPhone.name)
                    : byUid != null ? Reply.ok(byUid.phone, byUid.name) : Reply.ok("", "");
        });
        server.on("FriendCenter", "addFriend", call -> {
            FriendRequest request = new FriendRequest();
            request.id = call.server.nextId();
            request.from = call.uid;
            request.to = call.str(0);
            request.source = call.str(4);
            request.content = call.str(5);
            request.orgName = call.str(9);
            request.time = System.currentTimeMillis();
            state(call).requests.add(request);
            return Reply.ok();
        });
        server.on("FriendCenter", "getRequestData", call -> {
            ArrayList<FriendRequestInfo> list = new ArrayList<FriendRequestInfo>();
            long last = call.num(0);
            for (FriendRequest request : state(call).requests) {
                AaceStubServer.User from = call.server.userByUid(request.from);
                if (request.to.equals(call.uid) && request.id > call.num(0) && from != null) {
                    FriendRequestInfo info = new FriendRequestInfo();
                    info.setUid(from.uid);
                    info.setName(from.name);
                    info.setMobile(from.phone);
                    info.setContent(request.content);
                    info.setSource(request.source);
                    info.setOrgName(request.orgName);
                    info.setGmtTime(request.time);
                    list.add(info);
                    last = Math.max(last, request.id);
                }
            }
            if (state(call).friendsChanged.remove(call.uid)) {
                call.afterReply(() -> call.server.push(call.uid, "FriendCenter", "notifyModify", 2, ""));
            }
            return Reply.ok(list, new ArrayList<String>(), last, false);
        });
        server.on("FriendCenter", "acceptFriend", call -> {
            ContactsService state = state(call);
            state.requests.removeIf(r -> r.from.equals(call.str(0)) && r.to.equals(call.uid));
            state.friends.computeIfAbsent(call.uid, k -> new ArrayList<String>()).add(call.str(0));
            state.friends.computeIfAbsent(call.str(0), k -> new ArrayList<String>()).add(call.uid);
            // the one who asked is told that the friends changed
            call.server.push(call.str(0), "FriendCenter", "notifyModify", 1, "");
            return Reply.ok(++state.friendVersion);
        });
        server.on("FriendCenter", "removeFriend", call -> {
            ContactsService state = state(call);
            state.friends.getOrDefault(call.uid, new ArrayList<String>()).remove(call.str(0));
            state.friends.getOrDefault(call.str(0), new ArrayList<String>()).remove(call.uid);
            // the other one's app drops him too: now, or when it next fetches its requests
            if (call.server.isOnline(call.str(0))) {
                call.server.push(call.str(0), "FriendCenter", "notifyModify", 2, "");
            } else {
                state.friendsChanged.add(call.str(0));
            }
            return Reply.ok(++state.friendVersion);
        });
        server.on("FriendCenter", "modifyFriendNoteName", call -> {
            state(call).noteNames.put(call.uid + ":" + call.str(0), call.str(1));
            return Reply.ok(++state(call).friendVersion);
        });
        server.on("FriendCenter", "modifyFriendOrgLabel", call -> {
            state(call).orgLabels.put(call.uid + ":" + call.str(0), call.str(1));
            return Reply.ok(++state(call).friendVersion);
        });
        server.on("FriendCenter", "delRequestData", call -> {
            state(call).requests.removeIf(r -> r.from.equals(call.str(0)) && r.to.equals(call.uid));
            return null;
        });
        server.on("FriendCenter", "isMobileRegister", call -> Reply.ok(call.server.userByPhone(call.str(0)) != null));
        server.on("FriendCenter", "getFriendData", call -> {
            ArrayList<FriendInfo> list = new ArrayList<FriendInfo>();
            ContactsService state = state(call);
            for (String uid : state.friends.getOrDefault(call.uid, new ArrayList<String>())) {
                AaceStubServer.User friend = call.server.userByUid(uid);
                FriendInfo info = new FriendInfo();
                info.setUid(uid);
                info.setName(friend.name);
                info.setMobile(friend.phone);
                info.setNoteName(state.noteNames.getOrDefault(call.uid + ":" + uid, ""));
                info.setOrgLabel(state.orgLabels.getOrDefault(call.uid + ":" + uid, ""));
                list.add(info);
            }
            return Reply.ok(list, new ArrayList<Object>(), state.friendVersion, true);
        });
    }

    static void registerTags(AaceStubServer server) {
        server.on("TagGroupSrv", "addTagGroup", call -> {
            TagGroupDetail tag = call.struct(1);
            tag.setBId(call.server.nextId());
            tag.setCreateTime(System.currentTimeMillis());
            state(call).tagGroups.computeIfAbsent(call.uid + ":" + call.num(0), k -> new ArrayList<TagGroupDetail>()).add(tag);
            return Reply.ok(tag.getBId());
        });
        server.on("TagGroupSrv", "getTagGroupList", call ->
                Reply.ok(new ArrayList<TagGroupDetail>(state(call).tagGroups.getOrDefault(call.uid + ":" + call.num(0),
                        new ArrayList<TagGroupDetail>()))));
        server.on("TagGroupSrv", "getTagGroupDetail", call -> {
            for (TagGroupDetail tag : state(call).tagGroups.getOrDefault(call.uid + ":" + call.num(0), new ArrayList<TagGroupDetail>())) {
                if (tag.getBId() == call.num(1)) {
                    return Reply.ok(tag);
                }
            }
            return Reply.error(404);
        });
        server.on("TagGroupSrv", "modTagGroup", call -> {
            TagGroupDetail changed = call.struct(1);
            List<TagGroupDetail> tags = state(call).tagGroups.getOrDefault(call.uid + ":" + call.num(0), new ArrayList<TagGroupDetail>());
            for (TagGroupDetail tag : tags) {
                if (tag.getBId() == changed.getBId()) {
                    tag.setTagName(changed.getTagName());
                    tag.setTagUsers(changed.getTagUsers());
                    return null;
                }
            }
            return Reply.error(404);
        });
        server.on("TagGroupSrv", "delTagGroup", call -> {
            state(call).tagGroups.getOrDefault(call.uid + ":" + call.num(0), new ArrayList<TagGroupDetail>())
                    .removeIf(tag -> tag.getBId() == call.num(1));
            return null;
        });
    }

    static void registerAdmin(AaceStubServer server) {
        server.on("TeamOrgSrv", "getIndustry", call -> {
            ArrayList<PIndustry> list = new ArrayList<PIndustry>();
            JsonArray all = call.server.data().getAsJsonArray("industries");
            for (JsonElement e : all == null ? new JsonArray() : all) {
                PIndustry industry = new PIndustry();
                industry.setId(e.getAsJsonObject().get("id").getAsInt());
                industry.setName(e.getAsJsonObject().get("name").getAsString());
                ArrayList<Industry> subs = new ArrayList<Industry>();
                JsonArray subData = e.getAsJsonObject().getAsJsonArray("sub");
                for (JsonElement se : subData == null ? new JsonArray() : subData) {
                    Industry sub = new Industry();
                    sub.setId(se.getAsJsonObject().get("id").getAsInt());
                    sub.setName(se.getAsJsonObject().get("name").getAsString());
                    subs.add(sub);
                }
                industry.setSubIndustry(subs);
                list.add(industry);
            }
            return Reply.ok(list);
        });
        server.on("EntSrv", "getRegion", call -> {
            JsonElement regions = call.server.data().get("regions");
            return regions == null ? Reply.error(404) : Reply.ok(regions.toString());
        });
        server.on("TeamOrgSrv", "createTeam", call -> state(call).createTeam(call));
        server.on("EntSrv", "getOrgExtra", call -> state(call).orgExtra(call));
        server.on("EntSrv", "saveOrgExtra", call -> {
            Org org = state(call).org(call.server, call.num(0));
            if (org == null) {
                return Reply.error(404);
            }
            org.industry = call.num(1) == 4 ? call.str(2) : org.industry;
            return null;
        });
        server.on("EntSrv", "saveDept", call -> state(call).saveDept(call));
        server.on("EntSrv", "saveUser", call -> state(call).saveUsers(call));
        server.on("EntSrv", "checkVersion", call -> {
            // the asked orgs and each other org of the caller (one he just made, say), whose
            // admin roles the app then fetches
            TreeMap<Long, Integer> versions = new TreeMap<Long, Integer>();
            List<Long> orgIds = new ArrayList<Long>(call.<Long>list(0));
            if (call.user() != null) {
                orgIds.addAll(call.user().orgIds);
            }
            for (long orgId : orgIds) {
                Org org = state(call).org(call.server, orgId);
                if (org != null) {
                    versions.put(orgId, (int) org.version);
                }
            }
            return Reply.ok(versions);
        });
        server.on("EntSrv", "listAdminRole", call -> {
            // the caller's admin roles in each org he administers
            TreeMap<Long, AdminRole> roles = new TreeMap<Long, AdminRole>();
            for (long orgId : call.<Long>list(0)) {
                Org org = state(call).org(call.server, orgId);
                if (org != null && org.roles.containsKey(call.uid)) {
                    AdminRole role = new AdminRole();
                    TreeMap<Long, String> kept = new TreeMap<Long, String>();
                    for (int r : org.roles.get(call.uid)) {
                        kept.put((long) r, "");
                    }
                    role.setRoles(kept);
                    role.setDeptIds(new ArrayList<Long>());
                    role.setPermission(new TreeMap<Long, String>());
                    roles.put(orgId, role);
                }
            }
            return Reply.ok(roles);
        });
        server.on("EntSrv", "getSequence", call -> {
            // the next place in the department: the count of its users
            Org org = state(call).org(call.server, call.num(0));
            EntAdminResult result = new EntAdminResult();
            result.setSuccess(org != null);
            return Reply.ok(result, org == null ? 0 : users(call.server, org, call.num(1)).size());
        });
        server.on("EntSrv", "encryptContact", call -> {
            Org org = state(call).org(call.server, call.num(0));
            EntAdminResult result = new EntAdminResult();
            result.setSuccess(org != null && org.roles.containsKey(call.uid));
            if (result.getSuccess()) {
                org.encrypted = (int) call.num(1);
            }
            return Reply.ok(result);
        });
        server.on("EntSrv", "getEncryptContact", call -> {
            Org org = state(call).org(call.server, call.num(0));
            EntAdminResult result = new EntAdminResult();
            result.setSuccess(org != null);
            return Reply.ok(org == null ? 0 : org.encrypted, result);
        });
    }

    /** A new org named as the caller asks, with the caller as its creator (role 0) and the members it names. */
    private Reply createTeam(Call call) {
        OrgTeamInfo info = call.struct(0);
        AaceStubServer.User creator = call.user();
        if (creator == null || info.getTeamName() == null || info.getTeamName().isEmpty()) {
            return Reply.error(400);
        }
        long id = 1;
        while (org(call.server, id) != null || !call.server.usersInOrg(id).isEmpty()) {
            id++;
        }
        Org org = new Org();
        org.id = id;
        org.name = info.getTeamName();
        org.industry = info.getEnterprise();
        orgs.put(id, org);
        org.roles.put(creator.uid, new ArrayList<Integer>(java.util.Collections.singletonList(0)));
        creator.orgIds.add(id);
        if (info.getMembers() != null) {
            for (TeamMemberInfo member : info.getMembers().values()) {
                member(call.server, org, member.getMobile(), member.getName());
            }
        }
        changed(call.server, org, null);
        return Reply.ok(id, "");
    }

    /** The org's industry: its code's id and name among the data file's "industries" and their subs. */
    private Reply orgExtra(Call call) {
        Org org = org(call.server, call.num(0));
        if (org == null) {
            return Reply.error(404);
        }
        OrgExtraData extra = new OrgExtraData();
        extra.setIndustryName("");
        extra.setLogoAddress("");
        JsonArray all = call.server.data().getAsJsonArray("industries");
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonArray subs = e.getAsJsonObject().getAsJsonArray("sub");
            List<JsonElement> industries = new ArrayList<JsonElement>(java.util.Collections.singletonList(e));
            if (subs != null) {
                subs.forEach(industries::add);
            }
            for (JsonElement industry : industries) {
                if (industry.getAsJsonObject().get("id").getAsString().equals(org.industry)) {
                    extra.setIndustryId(industry.getAsJsonObject().get("id").getAsInt());
                    extra.setIndustryName(industry.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return Reply.ok(extra);
    }

    /** The kept user with the number (a new one when none has it), in the org. */
    static AaceStubServer.User member(AaceStubServer server, Org org, String mobile, String name) {
        AaceStubServer.User user = server.userByPhone(mobile);
        if (user == null) {
            user = server.userByUid(server.addUser(mobile, name, null));
        }
        if (!user.orgIds.contains(org.id)) {
            user.orgIds.add(org.id);
        }
        return user;
    }

    /** Keeps a new department (or a changed one) of an org the caller administers. */
    private Reply saveDept(Call call) {
        ClientDeptInfo info = call.struct(0);
        Org org = org(call.server, info.getOrgId());
        EntAdminResult result = new EntAdminResult();
        if (org == null || !org.roles.containsKey(call.uid)) {
            result.setMessage("not an admin of this org");
            return Reply.ok(result);
        }
        Dept dept = org.depts.get(info.getDeptId());
        if (dept == null) {
            long id = 1;
            while (org.depts.containsKey(id)) {
                id++;
            }
            dept = addDept(org, id, info.getName(), info.getParentId());
        }
        dept.name = info.getName();
        dept.parentId = info.getParentId();
        changed(call.server, org, dept);
        result.setSuccess(true);
        result.setId(dept.id);
        return Reply.ok(result);
    }

    /** Puts each user (a kept one by number, else a new one) into the department the admin names, besides those he is in. */
    private Reply saveUsers(Call call) {
        EntAdminResult result = new EntAdminResult();
        ArrayList<ClientUser> saved = new ArrayList<ClientUser>();
        for (ClientUser user : call.<ClientUser>list(0)) {
            Org org = org(call.server, user.getOrgId());
            if (org == null || !org.roles.containsKey(call.uid)
                    || (user.getDeptId() != 0 && !org.depts.containsKey(user.getDeptId()))) {
                result.setMessage("not an admin of this org or no such department");
                return Reply.ok(result);
            }
            AaceStubServer.User before = call.server.userByPhone(user.getMobile());
            boolean wasIn = before != null && before.orgIds.contains(org.id);
            AaceStubServer.User kept = member(call.server, org, user.getMobile(), user.getUserName());
            kept.name = user.getUserName().isEmpty() ? kept.name : user.getUserName();
            ArrayList<Long> depts = org.deptsOf.computeIfAbsent(kept.uid, k -> new ArrayList<Long>());
            // a member the admin placed nowhere was in the org's first department, and stays there
            if (depts.isEmpty() && wasIn && org.depts.containsKey(org.home)) {
                depts.add(org.home);
            }
            if (!depts.contains(user.getDeptId())) {
                depts.add(user.getDeptId());
            }
            org.rows.put(kept.uid + ":" + user.getDeptId(), user);
            emails.put(kept.uid, user.getEmail());
            user.setUid(kept.uid);
            saved.add(user);
            changed(call.server, org, org.depts.get(user.getDeptId()));
        }
        result.setSuccess(true);
        return Reply.ok(result, new ArrayList<String>(), saved);
    }

    /**
     * Keeps the caller's mail address, bound in one of his orgs (the app's client sends the org id
     * and the address); the org changes, so that its users' apps sync it.
     */
    private Reply modifyEmail(Call call) {
        AaceStubServer.User user = call.user();
        Org org = org(call.server, call.num(0));
        if (user == null || org == null || !user.orgIds.contains(org.id)) {
            return Reply.error(404);
        }
        emails.put(user.uid, call.str(1));
        changed(call.server, org, null);
        return null;
    }

    static ContactsService state(Call call) {
        return call.server.state(ContactsService.class);
    }

    /** The org, taken from the data file's "orgs" on first use; null for one the server doesn't know. */
    Org org(AaceStubServer server, long orgId) {
        Org org = orgs.get(orgId);
        JsonObject all = server.data().getAsJsonObject("orgs");
        if (org == null && all != null && all.has(String.valueOf(orgId))) {
            JsonObject data = all.getAsJsonObject(String.valueOf(orgId));
            org = new Org();
            org.id = orgId;
            org.name = data.get("name").getAsString();
            if (data.has("departments")) {
                for (JsonElement e : data.getAsJsonArray("departments")) {
                    JsonObject d = e.getAsJsonObject();
                    addDept(org, d.get("id").getAsLong(), d.get("name").getAsString(),
                            d.has("parentId") ? d.get("parentId").getAsLong() : 0);
                }
            }
            org.home = org.depts.isEmpty() ? 0 : org.depts.keySet().iterator().next();
            orgs.put(orgId, org);
        }
        if (org != null && all != null && all.has(String.valueOf(orgId))) {
            OrgAdminService.dataAdmins(server, org, all.getAsJsonObject(String.valueOf(orgId)));
        }
        return org;
    }

    static Dept addDept(Org org, long id, String name, long parentId) {
        Dept dept = new Dept();
        dept.id = id;
        dept.name = name;
        dept.parentId = parentId;
        org.depts.put(id, dept);
        return dept;
    }

    private Reply checkVer(Call call) {
        TreeMap<Long, Long> versions = new TreeMap<Long, Long>();
        TreeMap<Long, Long> active = new TreeMap<Long, Long>();
        AaceStubServer.User user = call.user();
        for (long orgId : user == null ? new ArrayList<Long>() : user.orgIds) {
            if (org(call.server, orgId) != null) {
                versions.put(orgId, orgs.get(orgId).version);
                long signedIn = 0;
                for (AaceStubServer.User u : call.server.usersInOrg(orgId)) {
                    signedIn += u.loggedIn ? 1 : 0;
                }
                active.put(orgId, signedIn);
            }
        }
        return Reply.ok(versions, new TreeMap<Long, Long>(), active, new TreeMap<Long, Object>());
    }

    static OrgVo orgVo(Org org) {
        OrgVo vo = new OrgVo();
        vo.setId(org.id);
        vo.setName(org.name);
        vo.setUserVersion(org.version);
        vo.setOrgType(1);
        return vo;
    }

    /** "1,2": the ids from the top department down to dept. */
    static String parentIds(Org org, Dept dept) {
        Dept parent = org.depts.get(dept.parentId);
        return parent == null ? String.valueOf(dept.id) : parentIds(org, parent) + "," + dept.id;
    }

    /** Whether the user is in the org's department deptId or in one under it. */
    static boolean under(Org org, String uid, long deptId) {
        for (long id : deptsOf(org, uid)) {
            Dept in = org.depts.get(id);
            if (in != null && ("," + parentIds(org, in) + ",").contains("," + deptId + ",")) {
                return true;
            }
        }
        return false;
    }

    /** How many of the org's users are in dept and the departments under it. */
    static long userCount(AaceStubServer server, Org org, Dept dept) {
        long count = 0;
        for (AaceStubServer.User u : server.usersInOrg(org.id)) {
            count += under(org, u.uid, dept.id) ? 1 : 0;
        }
        return count;
    }

    static ArrayList<DepartmentVo> departments(AaceStubServer server, Org org) {
        ArrayList<DepartmentVo> list = new ArrayList<DepartmentVo>();
        int sequence = 0;
        for (Dept dept : org.depts.values()) {
            DepartmentVo vo = new DepartmentVo();
            vo.setId(dept.id);
            vo.setName(dept.name);
            vo.setDescript("");
            vo.setParentId(dept.parentId);
            vo.setParentIds(parentIds(org, dept));
            vo.setSequence(sequence++);
            vo.setVersion(dept.version);
            vo.setUserCounts(userCount(server, org, dept));
            list.add(vo);
        }
        return list;
    }

    /** The main department of a user of the org. */
    static long deptOf(Org org, String uid) {
        return deptsOf(org, uid).get(0);
    }

    /** The departments a user of the org is in, his main one first. */
    static List<Long> deptsOf(Org org, String uid) {
        List<Long> depts = org.deptsOf.get(uid);
        return depts != null && !depts.isEmpty() ? depts : java.util.Collections.singletonList(org.home);
    }

    /** The org's users in the department deptId. */
    static List<User> users(AaceStubServer server, Org org, long deptId) {
        List<User> users = new ArrayList<User>();
        for (AaceStubServer.User u : server.usersInOrg(org.id)) {
            if (deptsOf(org, u.uid).contains(deptId)) {
                User user = new User();
                user.setUid(Long.parseLong(u.uid));
                user.setName(u.name);
                user.setMobile(u.phone);
                user.setEmail(server.state(ContactsService.class).emails.getOrDefault(u.uid, ""));
                ClientUser row = org.rows.get(u.uid + ":" + deptId);
                if (row != null) {
                    user.setTitle(row.getTitle());
                    user.setSequence(row.getSequence());
                    user.setWorkPhone(row.getWorkPhone());
                    user.setShortNum(row.getShortNum());
                }
                user.setDepartmentId(deptId);
                user.setPinyin(PinyinMatcher.toPinyin(u.name));
                user.setShortPinyin(PinyinMatcher.toShortPinyin(u.name));
                user.setIsAllowLogin(true);
                user.setIsActive(u.loggedIn);
                users.add(user);
            }
        }
        return users;
    }

    private Reply needDepartments(Call call) {
        Org org = org(call.server, call.num(0));
        if (org == null) {
            return Reply.error(404);
        }
        List<Long> asked = new ArrayList<Long>(call.<Long>list(2));
        if (asked.isEmpty()) {
            asked.add(0L);
            asked.addAll(org.depts.keySet());
        }
        ArrayList<OrgDepartmentUser> list = new ArrayList<OrgDepartmentUser>();
        for (long deptId : asked) {
            Dept dept = org.depts.get(deptId);
            OrgDepartmentUser entry = new OrgDepartmentUser();
            entry.setId(deptId);
            entry.setVersion(deptId == 0 ? org.version : dept == null ? -1 : dept.version);
            entry.setUsers(new ArrayList<User>(users(call.server, org, deptId)));
            list.add(entry);
        }
        call.server.push(call.uid, "Contacts", "notifyOrgUsers", org.id, org.version, list);
        return Reply.ok(org.version);
    }

    /** Bumps the org's version (and the department's) and tells its users to sync. */
    void changed(AaceStubServer server, Org org, Dept dept) {
        org.version++;
        if (dept != null) {
            dept.version++;
        }
        for (AaceStubServer.User u : server.usersInOrg(org.id)) {
            server.push(u.uid, "Contacts", "notifyOrg", org.id, org.version, 0);
        }
    }
}
