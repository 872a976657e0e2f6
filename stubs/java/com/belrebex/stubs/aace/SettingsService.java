/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the settings screens' calls,
 * kept per user (the user signed in on the connection) and answered back from what was set.
 * - GroupChat.setUserJoinControl(allow) / getUserJoinControl(): whether others may add the user
 *   to groups (allowed until set).
 * - UserStorageCenter.setPersonalSetting(setting) / getPersonalSetting(uid) /
 *   getPersonalSettingBatch(uids): whether the user's org info shows to others (shown until set;
 *   uid 0 is the caller), with a version that each change raises.
 * - UserLabelSrv.modifyLabelStatus(isOpen) / getLabelStatus(): whether the user's labels are on
 *   (1 until set).
 * - EntSrv.verifyPasswd(uid, md5Password): the password check before changing the phone or
 *   closing the account; 301 for an unknown user, 308 for a wrong password (the codes that
 *   ResultErrorHandler knows).
 * - WebStatus.getNotify(): no web client signs in to this stand-in, so it answers that none is
 *   signed in (a code other than 0), and the phone keeps notifying.
 * - IosToken.changeUserMuteByMe(chatId, isMute, isMuteAll): a chat's or group's mute (do not
 *   disturb), kept per user and chat; ChatService's getJoinedGroups hands a group's back as its
 *   isMute, which the app reads at each sign-in (a single chat's mute the app keeps on the phone).
 * Left unhandled (push tokens and tap counters):
 * - IosToken.uploadDevToken, clearDevToken: the phone's push token for the phone's push service,
 *   which this stand-in has no part of. IosToken.setPushType (the new-message settings' details
 *   switch): a setting for that push service alone; the app keeps its own copy and never reads it
 *   back (it makes no getPushType call).
 * - DotSrv.DotByClient (EventReporter) and GrooveDot.dot (the count of pages opened, at sign-in):
 *   tap and page counters whose answer the app never uses.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.userstoragecenter.PersonalSetting;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SettingsService {
    final Map<String, Boolean> joinControl = new HashMap<String, Boolean>();
    final Map<String, Boolean> displayOrgInfo = new HashMap<String, Boolean>();
    final Map<String, Integer> labelStatus = new HashMap<String, Integer>();
    /** The chats that each user muted. */
    final Map<String, Set<String>> mutes = new HashMap<String, Set<String>>();
    private long version;

    static void register(AaceStubServer server) {
        server.on("GroupChat", "setUserJoinControl", call -> {
            call.server.state(SettingsService.class).joinControl.put(call.uid, call.bool(0));
            return null;
        });
        server.on("GroupChat", "getUserJoinControl", call -> {
            Boolean allow = call.server.state(SettingsService.class).joinControl.get(call.uid);
            return Reply.ok(allow == null || allow);
        });
        server.on("UserStorageCenter", "setPersonalSetting", call -> {
            SettingsService settings = call.server.state(SettingsService.class);
            PersonalSetting setting = call.struct(0);
            settings.displayOrgInfo.put(call.uid, setting != null && setting.getIfDisplayOrgInfo());
            return Reply.ok(++settings.version);
        });
        server.on("UserStorageCenter", "getPersonalSetting", call -> {
            SettingsService settings = call.server.state(SettingsService.class);
            String uid = call.num(0) == 0 ? call.uid : String.valueOf(call.num(0));
            return Reply.ok(settings.settingOf(uid), settings.version);
        });
        server.on("UserStorageCenter", "getPersonalSettingBatch", call -> {
            SettingsService settings = call.server.state(SettingsService.class);
            TreeMap<String, PersonalSetting> map = new TreeMap<String, PersonalSetting>();
            for (Object uid : call.<Object>list(0)) {
                map.put(String.valueOf(uid), settings.settingOf(String.valueOf(uid)));
            }
            return Reply.ok(map);
        });
        server.on("UserLabelSrv", "modifyLabelStatus", call -> {
            call.server.state(SettingsService.class).labelStatus.put(call.uid, (int) call.num(0));
            return null;
        });
        server.on("UserLabelSrv", "getLabelStatus", call -> {
            Integer status = call.server.state(SettingsService.class).labelStatus.get(call.uid);
            return Reply.ok(status == null ? 1 : status);
        });
        server.on("IosToken", "changeUserMuteByMe", call -> {
            Set<String> muted = call.server.state(SettingsService.class).mutes.computeIfAbsent(call.uid, uid -> new HashSet<String>());
            if (call.bool(1)) {
                muted.add(call.str(0));
            } else {
                muted.remove(call.str(0));
            }
            return null;
        });
        server.on("WebStatus", "getNotify", call -> Reply.error(NO_WEB_SESSION));
        server.on("EntSrv", "verifyPasswd", call -> {
            AaceStubServer.User user = call.server.userByUid(call.str(0));
            return Reply.error(user == null ? 301 : call.str(1).equals(user.md5Password) ? 0 : 308);
        });
    }

    /** getNotify's answer while the user has no web session. */
    static final int NO_WEB_SESSION = 1;

    /** Whether the user muted the chat (a user's or group's id). */
    boolean isMuted(String uid, Object chatId) {
        Set<String> muted = mutes.get(uid);
        return muted != null && muted.contains(String.valueOf(chatId));
    }

    private PersonalSetting settingOf(String uid) {
        PersonalSetting setting = new PersonalSetting();
        Boolean shown = displayOrgInfo.get(uid);
        setting.setIfDisplayOrgInfo(shown == null || shown);
        return setting;
    }
}
