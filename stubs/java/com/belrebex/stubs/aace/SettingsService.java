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
 * Left unhandled (push tokens and tap counters):
 * - IosToken.uploadDevToken, clearDevToken: the phone's push token for the phone's push service,
 *   which this stand-in has no part of. IosToken.setPushType (the new-message settings' details
 *   switch) and changeUserMuteByMe (a chat's mute): settings for that push service alone; the app
 *   keeps its own copy and never reads them back (it makes no getPushType or getMuteUsersByMe call).
 * - DotSrv.DotByClient (EventReporter) and GrooveDot.dot (the count of pages opened, at sign-in):
 *   tap and page counters whose answer the app never uses.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.userstoragecenter.PersonalSetting;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SettingsService {
    final Map<String, Boolean> joinControl = new HashMap<String, Boolean>();
    final Map<String, Boolean> displayOrgInfo = new HashMap<String, Boolean>();
    final Map<String, Integer> labelStatus = new HashMap<String, Integer>();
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
        server.on("WebStatus", "getNotify", call -> Reply.error(NO_WEB_SESSION));
        server.on("EntSrv", "verifyPasswd", call -> {
            AaceStubServer.User user = call.server.userByUid(call.str(0));
            return Reply.error(user == null ? 301 : call.str(1).equals(user.md5Password) ? 0 : 308);
        });
    }

    /** getNotify's answer while the user has no web session. */
    static final int NO_WEB_SESSION = 1;

    private PersonalSetting settingOf(String uid) {
        PersonalSetting setting = new PersonalSetting();
        Boolean shown = displayOrgInfo.get(uid);
        setting.setIfDisplayOrgInfo(shown == null || shown);
        return setting;
    }
}
