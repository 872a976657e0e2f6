/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the org admin's calls on the
 * orgs that ContactsService keeps. The data file's org may name its admins by number ("admins"):
 * each is the org's admin (role 0) once he is in it. A call that changes an org changes it
 * (Contacts.notifyOrg), so that its users' apps sync it.
 * - EntSrv.getUserInfoDetail(query): the member's rows in the org, one a department he is in (his
 *   main one first: the department, name, number, and the title, sort order, mail and phones that
 *   saveUser kept there); getDeptInfoDetail(org, dept): the department; checkUserDept(org, number):
 *   the departments of the org that the number's user is in (none for one placed in no department),
 *   their names in the result's message, which the app's dialog shows.
 * - EntSrv.delUserInfo(user): an admin takes the member out of the departments he names (out of the
 *   org once none holds him); delClientDept(dept): an admin deletes a department that holds no
 *   member and no department (refused with EntAdminResult's message otherwise).
 * - EntSrv.listNoActivation(org, offset, count): the members who never signed in.
 * - EntSrv.saveOrgLogo / getOrgLogo, saveOrgCustom: the org's logo address and custom name
 *   (Org.customName, which Contacts.getOrgsCustomName answers); setMobileType / getMobileType:
 *   the departments whose numbers the admin hid.
 * - ClientOrgAdmin.addOrgAdmin(org, admin, ...) gives a member the admin roles, delOrgAdminRole(org,
 *   uids, role) takes a role away (an admin's call; getOrgAdminInfo in ContactsService reads them).
 * - OrgAdminApplyCenter.apply, applyDepartHead (the caller), recommond, recommondDepartHead (the
 *   recommended uid): the application is kept; the answer says whether he is an admin already.
 *   OrgJoinApply.recommend keeps the recommendation.
 * - TeamOrgSrv.cancelTeam(org, md5Password): its creator (role 0) closes the team with his
 *   password (308 otherwise); each member leaves it.
 * Left unhandled:
 * - ClientSms.sendActiveSmsByOrgId, sendActiveSmsByMobile, sendInstallSmsNew: there is no SMS
 *   gateway; the texts would go to phones, and the app reads only the code.
 * - EntSrv.getCustomUpdate: custom fields are set on the admin's web console; the data file sets
 *   none, and the empty answer is "none".
 * - RoleReadService.getPostManageDeptAdmin, PartyBuilding.getAdminByUid: department heads by post
 *   and party-building admins are set on the web console; the data file names none.
 * - CustomerInfo.getByOrgIds: the operator's customer records of the orgs; the data file has none.
 * - UserStatus.checkOrgUserStatus: no call of the app sets a member's status (other systems do);
 *   the empty answer is "no status".
 * - FaceTransfer.getUserFaceStatus: faces are enrolled on attendance devices, which no client of
 *   this stand-in is; the empty answer is "not enrolled".
 * - CornetNotifyInterface.notify: tells the short-number network's operator of a call to a short
 *   number; the app's callers drop its answer.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.protocol.entsrv.OrgCustomName;
import com.belrebex.protocol.entsrv.OrgLogo;
import com.belrebex.protocol.entsrv.UserQuery;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrgAdminService {
    final Map<Long, String> logos = new HashMap<Long, String>();
    final Map<Long, ArrayList<Long>> hiddenDepts = new HashMap<Long, ArrayList<Long>>();
    /** The applications to be admin or department head and the recommendations to join, as sent. */
    final List<List<Object>> applications = new ArrayList<List<Object>>();

    static void register(AaceStubServer server) {
        server.on("EntSrv", "getUserInfoDetail", call -> {
            UserQuery query = call.struct(0);
            ContactsService.Org org = contacts(call).org(call.server, query.getOrgId());
            AaceStubServer.User user = call.server.userByUid(String.valueOf(query.getUid()));
            if (org == null || user == null || !user.orgIds.contains(org.id)) {
                return Reply.ok(result(false, "no such member"));
            }
            ArrayList<ClientUser> rows = new ArrayList<ClientUser>();
            for (long deptId : ContactsService.deptsOf(org, user.uid)) {
                rows.add(clientUser(call.server, org, user, deptId));
            }
            return Reply.ok(result(true, ""), rows);
        });
        server.on("EntSrv", "getDeptInfoDetail", call -> {
            ContactsService.Org org = contacts(call).org(call.server, call.num(0));
            ContactsService.Dept dept = org == null ? null : org.depts.get(call.num(1));
            if (dept == null) {
                return Reply.ok(result(false, "no such department"));
            }
            ClientDeptInfo info = new ClientDeptInfo();
            info.setOrgId(org.id);
            info.setDeptId(dept.id);
            info.setName(dept.name);
            info.setParentId(dept.parentId);
            info.setOrder(new ArrayList<Long>(org.depts.keySet()).indexOf(dept.id));
            return Reply.ok(result(true, ""), info);
        });
        server.on("EntSrv", "checkUserDept", call -> {
            ContactsService.Org org = contacts(call).org(call.server, call.num(0));
            AaceStubServer.User user = call.server.userByPhone(call.str(1));
            ArrayList<ClientUserKey> keys = new ArrayList<ClientUserKey>();
            ArrayList<String> names = new ArrayList<String>();
            // a member placed in no department (the org's own users) has no entry
            for (long deptId : org != null && user != null && user.orgIds.contains(org.id)
                    ? ContactsService.deptsOf(org, user.uid) : new ArrayList<Long>()) {
                if (!org.depts.containsKey(deptId)) {
                    continue;
                }
                ClientUserKey key = new ClientUserKey();
                key.setUid(user.uid);
                key.setUserKey(Long.parseLong(user.uid));
                key.setDeptId(deptId);
                keys.add(key);
                names.add(org.depts.get(deptId).name);
            }
            return Reply.ok(result(true, String.join(";", names)), keys);
        });
        server.on("EntSrv", "delUserInfo", call -> {
            ClientUser asked = call.struct(0);
            ContactsService.Org org = adminsOrg(call, asked.getOrgId());
            AaceStubServer.User user = call.server.userByUid(asked.getUid());
            if (org == null || user == null || !user.orgIds.contains(org.id)) {
                return Reply.ok(result(false, org == null ? "not an admin of this org" : "no such member"));
            }
            ArrayList<Long> left = new ArrayList<Long>(ContactsService.deptsOf(org, user.uid));
            ArrayList<Long> taken = new ArrayList<Long>(left);
            taken.retainAll(asked.getDeptIds() == null ? left : asked.getDeptIds());
            left.removeAll(taken);
            if (left.isEmpty()) {
                user.orgIds.remove(org.id);
                org.deptsOf.remove(user.uid);
                org.roles.remove(user.uid);
            } else if (!taken.isEmpty()) {
                org.deptsOf.put(user.uid, left);
            }
            for (long deptId : taken) {
                contacts(call).changed(call.server, org, org.depts.get(deptId));
            }
            return Reply.ok(result(true, ""));
        });
        server.on("EntSrv", "delClientDept", call -> {
            ClientDeptInfo asked = call.struct(0);
            ContactsService.Org org = adminsOrg(call, asked.getOrgId());
            ContactsService.Dept dept = org == null ? null : org.depts.get(asked.getDeptId());
            if (dept == null) {
                return Reply.ok(result(false, org == null ? "not an admin of this org" : "no such department"));
            }
            boolean holds = ContactsService.userCount(call.server, org, dept) > 0;
            for (ContactsService.Dept d : org.depts.values()) {
                holds |= d.parentId == dept.id;
            }
            if (holds) {
                return Reply.ok(result(false, "the department still holds members or departments"));
            }
            org.depts.remove(dept.id);
            contacts(call).changed(call.server, org, null);
            return Reply.ok(result(true, ""));
        });
        server.on("EntSrv", "listNoActivation", call -> {
            ContactsService.Org org = contacts(call).org(call.server, call.num(0));
            ArrayList<ClientUser> inactive = new ArrayList<ClientUser>();
            for (AaceStubServer.User u : org == null ? new ArrayList<AaceStubServer.User>() : call.server.usersInOrg(org.id)) {
                if (!u.loggedIn) {
                    inactive.add(clientUser(call.server, org, u, ContactsService.deptOf(org, u.uid)));
                }
            }
            int start = (int) Math.min(call.num(1), inactive.size());
            int end = (int) Math.min(start + call.num(2), inactive.size());
            return Reply.ok(new ArrayList<ClientUser>(inactive.subList(start, end)), result(org != null, ""));
        });
        server.on("EntSrv", "saveOrgLogo", call -> {
            OrgLogo logo = call.struct(0);
            ContactsService.Org org = adminsOrg(call, logo.getOrgId());
            if (org != null) {
                state(call).logos.put(org.id, logo.getLogoAddress());
                contacts(call).changed(call.server, org, null);
            }
            return Reply.ok(result(org != null, org == null ? "not an admin of this org" : ""));
        });
        server.on("EntSrv", "getOrgLogo", call -> {
            TreeMap<Long, String> logos = new TreeMap<Long, String>();
            for (long orgId : call.<Long>list(0)) {
                if (state(call).logos.containsKey(orgId)) {
                    logos.put(orgId, state(call).logos.get(orgId));
                }
            }
            return Reply.ok(result(true, ""), logos);
        });
        server.on("EntSrv", "saveOrgCustom", call -> {
            OrgCustomName custom = call.struct(0);
            ContactsService.Org org = adminsOrg(call, custom.getOrgId());
            if (org != null) {
                org.customName = custom.getCustomName();
                contacts(call).changed(call.server, org, null);
            }
            return Reply.ok(result(org != null, org == null ? "not an admin of this org" : ""));
        });
        server.on("EntSrv", "setMobileType", call -> {
            ContactsService.Org org = adminsOrg(call, call.num(0));
            if (org != null) {
                state(call).hiddenDepts.put(org.id, new ArrayList<Long>(call.<Long>list(1)));
            }
            return Reply.ok(result(org != null, org == null ? "not an admin of this org" : ""));
        });
        server.on("EntSrv", "getMobileType", call -> {
            MobileType type = new MobileType();
            type.setDeptId(state(call).hiddenDepts.getOrDefault(call.num(0), new ArrayList<Long>()));
            type.setSetMobileType(type.getDeptId().isEmpty() ? 0 : 1);
            return Reply.ok(type, result(true, ""));
        });
        server.on("ClientOrgAdmin", "addOrgAdmin", call -> {
            ContactsService.Org org = adminsOrg(call, call.num(0));
            AdminCacheInfo admin = call.struct(1);
            AaceStubServer.User user = call.server.userByUid(admin.getUid());
            if (org == null || user == null || !user.orgIds.contains(org.id)) {
                return Reply.error(org == null ? 328 : 301);
            }
            ArrayList<Integer> roles = org.roles.computeIfAbsent(user.uid, k -> new ArrayList<Integer>());
            for (int role : admin.getRoles() == null ? new ArrayList<Integer>() : admin.getRoles()) {
                if (!roles.contains(role)) {
                    roles.add(role);
                }
            }
            contacts(call).changed(call.server, org, null);
            return null;
        });
        server.on("ClientOrgAdmin", "delOrgAdminRole", call -> {
            ContactsService.Org org = adminsOrg(call, call.num(0));
            if (org == null) {
                return Reply.error(328);
            }
            for (String uid : call.<String>list(1)) {
                ArrayList<Integer> roles = org.roles.getOrDefault(uid, new ArrayList<Integer>());
                roles.remove(Integer.valueOf((int) call.num(2)));
                if (roles.isEmpty()) {
                    org.roles.remove(uid);
                }
            }
            contacts(call).changed(call.server, org, null);
            return null;
        });
        // the org and the applicant: apply(org, ...), applyDepartHead(dept, ..., org) by the
        // caller; recommond(uid, info, org, ...), recommondDepartHead(uid, info, org, ...)
        server.on("OrgAdminApplyCenter", "apply", call -> state(call).apply(call, call.num(0), call.uid));
        server.on("OrgAdminApplyCenter", "applyDepartHead", call -> state(call).apply(call, call.num(3), call.uid));
        server.on("OrgAdminApplyCenter", "recommond", call -> state(call).apply(call, call.num(2), call.str(0)));
        server.on("OrgAdminApplyCenter", "recommondDepartHead", call -> state(call).apply(call, call.num(2), call.str(0)));
        server.on("OrgJoinApply", "recommend", call -> {
            state(call).applications.add(call.args);
            return null;
        });
        server.on("TeamOrgSrv", "cancelTeam", call -> {
            ContactsService.Org org = contacts(call).org(call.server, call.num(0));
            AaceStubServer.User user = call.user();
            if (org == null || user == null || !org.roles.getOrDefault(user.uid, new ArrayList<Integer>()).contains(0)) {
                return Reply.error(328, "not the team's creator");
            }
            if (!call.str(1).equals(user.md5Password)) {
                return Reply.error(308, "wrong password");
            }
            org.version++;
            for (AaceStubServer.User member : call.server.usersInOrg(org.id)) {
                member.orgIds.remove(org.id);
                call.server.push(member.uid, "Contacts", "notifyOrg", org.id, org.version, 0);
            }
            org.roles.clear();
            return Reply.ok(org.name);
        });
    }

    static OrgAdminService state(Call call) {
        return call.server.state(OrgAdminService.class);
    }

    static ContactsService contacts(Call call) {
        return call.server.state(ContactsService.class);
    }

    /** The org when the caller is one of its admins, else null. */
    static ContactsService.Org adminsOrg(Call call, long orgId) {
        ContactsService.Org org = contacts(call).org(call.server, orgId);
        return org != null && org.roles.containsKey(call.uid) ? org : null;
    }

    /** Makes each user whom the data file names as an admin of the org (by number) and who is in it its admin. */
    static void dataAdmins(AaceStubServer server, ContactsService.Org org, JsonObject data) {
        for (JsonElement phone : data.has("admins") ? data.getAsJsonArray("admins") : new com.google.gson.JsonArray()) {
            AaceStubServer.User u = server.userByPhone(phone.getAsString());
            if (u != null && u.orgIds.contains(org.id)) {
                org.roles.putIfAbsent(u.uid, new ArrayList<Integer>(Collections.singletonList(0)));
            }
        }
    }

    private Reply apply(Call call, long orgId, String uid) {
        ContactsService.Org org = contacts(call).org(call.server, orgId);
        if (org == null) {
            return Reply.error(404);
        }
        applications.add(call.args);
        return Reply.ok(org.roles.containsKey(uid));
    }

    static EntAdminResult result(boolean success, String message) {
        EntAdminResult result = new EntAdminResult();
        result.setSuccess(success);
        result.setMessage(message);
        return result;
    }

    /** The member's row in one of his departments as the admin screens read it. */
    static ClientUser clientUser(AaceStubServer server, ContactsService.Org org, AaceStubServer.User user, long deptId) {
        ContactsService.Dept dept = org.depts.get(deptId);
        ClientUser row = new ClientUser();
        row.setUid(user.uid);
        row.setId(Long.parseLong(user.uid));
        row.setOrgId(org.id);
        row.setDeptId(deptId);
        row.setDeptIds(new ArrayList<Long>(Collections.singletonList(deptId)));
        row.setDeptName(dept == null ? org.name : dept.name);
        row.setUserName(user.name);
        row.setMobile(user.phone);
        row.setEmail(server.state(ContactsService.class).emails.getOrDefault(user.uid, ""));
        ClientUser saved = org.rows.get(user.uid + ":" + deptId);
        if (saved != null) {
            row.setTitle(saved.getTitle());
            row.setSequence(saved.getSequence());
            row.setWorkPhone(saved.getWorkPhone());
            row.setShortNum(saved.getShortNum());
        }
        row.setIsallowlogin(true);
        row.setActivation(user.loggedIn);
        row.setPrivilege("");
        return row;
    }
}
