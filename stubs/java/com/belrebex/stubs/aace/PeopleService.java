/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): what users keep about people,
 * kept per user (the user signed in on the connection) and answered back from.
 * - UserLabelSrv.modifyUserLabels(org, appType, name, uid, add, del) keeps the labels that the
 *   caller gives a user of an org (or takes back); getOrgUserLabels(org, uid) answers a user's
 *   labels with how many gave each, and whether he shows them (SettingsService's label status);
 *   getUserAllLabels(org, uid) answers the labels to pick from (the data file's "labels" and those
 *   the user has) and the ones the caller gave; getLabelUsers(org, label): who gave the caller it.
 * - FrequentContacts.addFrequentContacts / addFrequentContactsNew put people first among the
 *   caller's frequent contacts, delFrequentContacts / delFrequentContactsBatch drop them, and
 *   getFrequentContactsNew answers them with a version that each change raises.
 * - PhoneContacts.addUserPhoneData keeps the caller's phone contacts backed up (one by key, each
 *   given an index); getUserPhoneData answers them; delUserPhoneData / delUserAllPhoneData drop them.
 * - ContactsMatching.uploadContacts keeps the md5 of the numbers in the caller's phone;
 *   getMatchingPeople answers the users with one of them: those who signed in first, then the others.
 * - UserStorageCenter.addRecentReceivers keeps a group of people the caller picked (given an id),
 *   modRecentReceiverGroupName renames one, getRecentReceivers answers them; getRecentContacts
 *   answers the same groups (by id: the app shows the newest first) once they changed.
 * - UserStorageCenter.addUserAttention(uid, name) / addUserAttentionBatch(uid to name) keep people
 *   as the caller's special contacts (none when they would be more than the 50 that the app's
 *   list takes: the app then reads the list as full), delUserAttention drops one, and
 *   getUserAttention answers them, in the order added, with a version that each change raises.
 * - PublicService.getPublicService: the public numbers of the data file's "publicServices".
 * - UserStorageCenter.checkUserMobile(orgs, uid, name, targetUid, mobile, targetName): a colleague's
 *   hidden number asked for on his detail; 0 when it is his and he shares one of the orgs with the
 *   caller, else 404 (the detail then keeps it hidden).
 * Left unhandled: UserStorageCenter.setUidOrg (the org the user switched to: nothing reads it back,
 * getUidOrg is never called); PublicService.getUidTypeBatch (only CloudContactRepository.getNamesByKey makes it, which nothing
 * calls).
 */
package com.belrebex.stubs.aace;

import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.contactsmatching.MatchingPeople;
import com.belrebex.protocol.frequentcontacts.ContactsInfo;
import com.belrebex.protocol.phonecontacts.UserPhoneInfo;
import com.belrebex.protocol.publicservice.AllServiceStruct;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;
import com.belrebex.protocol.userstoragecenter.RecentReceiverGroup;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PeopleService {
    /** The labels given to each user of an org, by "orgId:uid": each label's givers and when they gave it. */
    final Map<String, Map<String, Map<String, Long>>> labels = new LinkedHashMap<String, Map<String, Map<String, Long>>>();
    /** Each user's frequent contacts (uid to name), the last put first, and their versions. */
    final Map<String, LinkedHashMap<String, String>> frequent = new LinkedHashMap<String, LinkedHashMap<String, String>>();
    final Map<String, Integer> frequentVersions = new LinkedHashMap<String, Integer>();
    /** Each user's backed-up phone contacts. */
    final Map<String, List<UserPhoneInfo>> phoneContacts = new LinkedHashMap<String, List<UserPhoneInfo>>();
    /** The md5 numbers of each user's phone, as last uploaded, and the version of the upload. */
    final Map<String, List<String>> uploaded = new LinkedHashMap<String, List<String>>();
    final Map<String, Integer> uploadVersions = new LinkedHashMap<String, Integer>();
    /** Each user's special contacts (uid to name), in the order added, and their versions. */
    final Map<String, LinkedHashMap<String, String>> attention = new LinkedHashMap<String, LinkedHashMap<String, String>>();
    final Map<String, Long> attentionVersions = new LinkedHashMap<String, Long>();
    /** Each user's receiver groups by id, and their versions. */
    final Map<String, TreeMap<Long, RecentReceiverGroup>> receivers = new LinkedHashMap<String, TreeMap<Long, RecentReceiverGroup>>();
    final Map<String, Long> receiverVersions = new LinkedHashMap<String, Long>();

    static void register(AaceStubServer server) {
        server.on("UserLabelSrv", "modifyUserLabels", call -> {
            Map<String, Map<String, Long>> given = state(call).labelsOf(call.num(0), call.str(3));
            for (Label label : call.<Label>list(4)) {
                given.computeIfAbsent(label.getName(), k -> new LinkedHashMap<String, Long>())
                        .put(call.uid, System.currentTimeMillis());
            }
            for (Label label : call.<Label>list(5)) {
                if (given.containsKey(label.getName())) {
                    given.get(label.getName()).remove(call.uid);
                }
            }
            given.values().removeIf(Map::isEmpty);
            return null;
        });
        server.on("UserLabelSrv", "getOrgUserLabels", call -> {
            ArrayList<ExLabel> list = new ArrayList<ExLabel>();
            for (Map.Entry<String, Map<String, Long>> e : state(call).labelsOf(call.num(0), call.str(1)).entrySet()) {
                ExLabel label = new ExLabel();
                label.setLabel(label(e.getKey()));
                label.setCount(e.getValue().size());
                list.add(label);
            }
            return Reply.ok(list, labelStatus(call, call.str(1)));
        });
        server.on("UserLabelSrv", "getUserAllLabels", call -> {
            Map<String, Map<String, Long>> given = state(call).labelsOf(call.num(0), call.str(1));
            List<String> names = new ArrayList<String>();
            JsonArray offered = call.server.data().getAsJsonArray("labels");
            for (JsonElement e : offered == null ? new JsonArray() : offered) {
                names.add(e.getAsString());
            }
            ArrayList<Label> all = new ArrayList<Label>();
            ArrayList<Label> mine = new ArrayList<Label>();
            for (String name : given.keySet()) {
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
            for (String name : names) {
                all.add(label(name));
                if (given.containsKey(name) && given.get(name).containsKey(call.uid)) {
                    mine.add(label(name));
                }
            }
            return Reply.ok(all, mine, labelStatus(call, call.str(1)));
        });
        server.on("UserLabelSrv", "getLabelUsers", call -> {
            ArrayList<LabelUser> users = new ArrayList<LabelUser>();
            Map<String, Long> givers = state(call).labelsOf(call.num(0), call.uid).get(call.str(1));
            for (Map.Entry<String, Long> e : givers == null ? new LinkedHashMap<String, Long>().entrySet() : givers.entrySet()) {
                AaceStubServer.User giver = call.server.userByUid(e.getKey());
                LabelUser user = new LabelUser();
                user.setUid(e.getKey());
                user.setName(giver == null ? "" : giver.name);
                user.setLabelTime(e.getValue());
                users.add(user);
            }
            return Reply.ok(users);
        });
        registerFrequent(server);
        registerPhone(server);
        registerReceivers(server);
        registerAttention(server);
        server.on("PublicService", "getPublicService", call -> {
            ArrayList<AllServiceStruct> list = new ArrayList<AllServiceStruct>();
            JsonArray all = call.server.data().getAsJsonArray("publicServices");
            for (JsonElement e : all == null ? new JsonArray() : all) {
                JsonObject o = e.getAsJsonObject();
                AllServiceStruct service = new AllServiceStruct();
                service.setId(o.get("id").getAsInt());
                service.setService(o.get("service").getAsString());
                service.setSubService(o.get("subService").getAsString());
                service.setPhone(o.get("phone").getAsString());
                list.add(service);
            }
            return Reply.ok(all == null ? 0 : 1, list);
        });
    }

    static void registerFrequent(AaceStubServer server) {
        server.on("FrequentContacts", "addFrequentContacts", call -> {
            Map<String, String> people = new LinkedHashMap<String, String>();
            for (String uid : call.<String>list(0)) {
                AaceStubServer.User u = call.server.userByUid(uid);
                people.put(uid, u == null ? "" : u.name);
            }
            return state(call).putFrequent(call.uid, people);
        });
        server.on("FrequentContacts", "addFrequentContactsNew", call -> {
            Map<String, String> people = new LinkedHashMap<String, String>();
            for (ContactsInfo info : call.<ContactsInfo>list(0)) {
                people.put(info.getUid(), info.getName());
            }
            return state(call).putFrequent(call.uid, people);
        });
        server.on("FrequentContacts", "delFrequentContacts", call ->
                state(call).dropFrequent(call.uid, java.util.Collections.singletonList(call.str(0))));
        server.on("FrequentContacts", "delFrequentContactsBatch", call ->
                state(call).dropFrequent(call.uid, call.<String>list(0)));
        server.on("FrequentContacts", "getFrequentContactsNew", call -> {
            ArrayList<ContactsInfo> list = new ArrayList<ContactsInfo>();
            for (Map.Entry<String, String> e : state(call).frequentOf(call.uid).entrySet()) {
                ContactsInfo info = new ContactsInfo();
                info.setUid(e.getKey());
                info.setName(e.getValue());
                list.add(info);
            }
            return Reply.ok(state(call).frequentVersions.getOrDefault(call.uid, 0), list);
        });
    }

    static void registerPhone(AaceStubServer server) {
        server.on("PhoneContacts", "addUserPhoneData", call -> {
            List<UserPhoneInfo> kept = state(call).phoneContacts.computeIfAbsent(call.uid, k -> new ArrayList<UserPhoneInfo>());
            for (List<Object> fields : call.<List<Object>>list(0)) {
                // a struct of the older packer, which the call's arguments bring as its fields: index, data, key
                UserPhoneInfo info = new UserPhoneInfo();
                info.setData((byte[]) fields.get(1));
                info.setKey(fields.size() > 2 ? (String) fields.get(2) : "");
                kept.removeIf(old -> old.getKey().equals(info.getKey()));
                info.setIndex((int) call.server.nextId());
                kept.add(info);
            }
            return null;
        });
        server.on("PhoneContacts", "getUserPhoneData", call ->
                Reply.ok(new ArrayList<UserPhoneInfo>(state(call).phoneContacts.getOrDefault(call.uid, new ArrayList<UserPhoneInfo>()))));
        server.on("PhoneContacts", "delUserPhoneData", call -> {
            List<Long> ids = call.list(0);
            state(call).phoneContacts.getOrDefault(call.uid, new ArrayList<UserPhoneInfo>()).removeIf(info -> ids.contains((long) info.getIndex()));
            return null;
        });
        server.on("PhoneContacts", "delUserAllPhoneData", call -> {
            state(call).phoneContacts.remove(call.uid);
            return null;
        });
        server.on("ContactsMatching", "uploadContacts", call -> {
            state(call).uploaded.put(call.uid, new ArrayList<String>(call.<String>list(0)));
            state(call).uploadVersions.put(call.uid, (int) call.server.nextId());
            return null;
        });
        server.on("ContactsMatching", "getMatchingPeople", call -> {
            List<String> numbers = state(call).uploaded.getOrDefault(call.uid, new ArrayList<String>());
            ArrayList<MatchingPeople> signedIn = new ArrayList<MatchingPeople>();
            ArrayList<MatchingPeople> others = new ArrayList<MatchingPeople>();
            for (AaceStubServer.User u : call.server.users()) {
                String md5 = Md5Utils.stringMd5(u.phone);
                if (numbers.contains(md5) && !u.uid.equals(call.uid)) {
                    MatchingPeople people = new MatchingPeople();
                    people.setMobile(md5);
                    people.setUid(u.uid);
                    (u.loggedIn ? signedIn : others).add(people);
                }
            }
            return Reply.ok(state(call).uploadVersions.getOrDefault(call.uid, 0), signedIn, others);
        });
    }

    static void registerReceivers(AaceStubServer server) {
        server.on("UserStorageCenter", "addRecentReceivers", call -> {
            PeopleService state = state(call);
            state.receivers.computeIfAbsent(call.uid, k -> new TreeMap<Long, RecentReceiverGroup>())
                    .put(call.server.nextId(), call.struct(0));
            state.receiverVersions.put(call.uid, state.receiverVersions.getOrDefault(call.uid, 0L) + 1);
            return null;
        });
        server.on("UserStorageCenter", "modRecentReceiverGroupName", call -> {
            PeopleService state = state(call);
            RecentReceiverGroup group = state.receiversOf(call.uid).get(call.num(0));
            if (group == null) {
                return Reply.error(404);
            }
            group.setGroupName(call.str(1));
            state.receiverVersions.put(call.uid, state.receiverVersions.getOrDefault(call.uid, 0L) + 1);
            return null;
        });
        server.on("UserStorageCenter", "checkUserMobile", call -> {
            AaceStubServer.User target = call.server.userByUid(call.str(3));
            AaceStubServer.User caller = call.user();
            boolean shared = false;
            for (long orgId : call.<Long>list(0)) {
                shared |= caller != null && target != null && caller.orgIds.contains(orgId) && target.orgIds.contains(orgId);
            }
            return Reply.error(shared && target.phone.equals(call.str(4)) ? 0 : 404);
        });
        server.on("UserStorageCenter", "getRecentReceivers", call ->
                Reply.ok(state(call).receiversOf(call.uid), state(call).receiverVersions.getOrDefault(call.uid, 0L)));
        server.on("UserStorageCenter", "getRecentContacts", call -> {
            // the groups once they changed since the version the app has (its third argument)
            long version = state(call).receiverVersions.getOrDefault(call.uid, 0L);
            TreeMap<Long, ArrayList<StorageUser>> groups = new TreeMap<Long, ArrayList<StorageUser>>();
            for (Map.Entry<Long, RecentReceiverGroup> e : state(call).receiversOf(call.uid).entrySet()) {
                if (call.num(2) != version) {
                    groups.put(e.getKey(), e.getValue().getReceivers());
                }
            }
            return Reply.ok(groups, version);
        });
    }

    static void registerAttention(AaceStubServer server) {
        server.on("UserStorageCenter", "addUserAttention", call -> {
            Map<String, String> people = new LinkedHashMap<String, String>();
            people.put(call.str(0), call.str(1));
            return state(call).attend(call.uid, people);
        });
        server.on("UserStorageCenter", "addUserAttentionBatch", call -> state(call).attend(call.uid, call.<String, String>map(0)));
        server.on("UserStorageCenter", "delUserAttention", call -> {
            state(call).attentionOf(call.uid).remove(call.str(0));
            return Reply.ok(state(call).attentionVersions.merge(call.uid, 1L, Long::sum));
        });
        server.on("UserStorageCenter", "getUserAttention", call -> {
            ArrayList<StorageUser> users = new ArrayList<StorageUser>();
            for (Map.Entry<String, String> e : state(call).attentionOf(call.uid).entrySet()) {
                StorageUser user = new StorageUser();
                user.setUid(e.getKey());
                user.setName(e.getValue());
                users.add(user);
            }
            return Reply.ok(state(call).attentionVersions.getOrDefault(call.uid, 0L), users);
        });
    }

    static PeopleService state(Call call) {
        return call.server.state(PeopleService.class);
    }

    Map<String, Map<String, Long>> labelsOf(long orgId, String uid) {
        return labels.computeIfAbsent(orgId + ":" + uid, k -> new LinkedHashMap<String, Map<String, Long>>());
    }

    static Label label(String name) {
        Label label = new Label();
        label.setName(name);
        return label;
    }

    /** Whether the user shows his labels (1 until he turns them off). */
    static int labelStatus(Call call, String uid) {
        return call.server.state(SettingsService.class).labelStatus.getOrDefault(uid, 1);
    }

    LinkedHashMap<String, String> frequentOf(String uid) {
        return frequent.computeIfAbsent(uid, k -> new LinkedHashMap<String, String>());
    }

    /** Puts the people first among uid's frequent contacts. */
    Reply putFrequent(String uid, Map<String, String> people) {
        LinkedHashMap<String, String> kept = new LinkedHashMap<String, String>(people);
        for (Map.Entry<String, String> e : frequentOf(uid).entrySet()) {
            kept.putIfAbsent(e.getKey(), e.getValue());
        }
        frequent.put(uid, kept);
        frequentVersions.put(uid, frequentVersions.getOrDefault(uid, 0) + 1);
        return null;
    }

    Reply dropFrequent(String uid, List<String> uids) {
        frequentOf(uid).keySet().removeAll(uids);
        frequentVersions.put(uid, frequentVersions.getOrDefault(uid, 0) + 1);
        return null;
    }

    LinkedHashMap<String, String> attentionOf(String uid) {
        return attention.computeIfAbsent(uid, k -> new LinkedHashMap<String, String>());
    }

    /** Adds the people to uid's special contacts; none (false) when they would be more than the 50 that the app's list takes. */
    Reply attend(String uid, Map<String, String> people) {
        LinkedHashMap<String, String> all = new LinkedHashMap<String, String>(attentionOf(uid));
        all.putAll(people);
        if (all.size() > 50) {
            return Reply.ok(false, attentionVersions.getOrDefault(uid, 0L));
        }
        attention.put(uid, all);
        return Reply.ok(true, attentionVersions.merge(uid, 1L, Long::sum));
    }

    TreeMap<Long, RecentReceiverGroup> receiversOf(String uid) {
        return receivers.computeIfAbsent(uid, k -> new TreeMap<Long, RecentReceiverGroup>());
    }
}
