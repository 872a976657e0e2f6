/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the calls of one's own profile,
 * sign-in devices, phone number and account, kept per user (the user signed in on the connection).
 * - UserProficeCenter.setSex, setBirthday (epoch ms), setHeight, setWeight keep the caller's
 *   values; getBirthdayAndSex and getSexAndHW answer them (0 for one never set).
 * - IMLogin.modifyName renames the caller; each org he is in changes (Contacts.notifyOrg), so that
 *   its users' apps sync the new name.
 * - IMLogin.getGuardDevice lists the devices that the user signed in on with a code or password
 *   (LoginService keeps each, with the time in seconds); delGuardDevice(type, imei) drops one.
 * - IMLogin.scanTwoDimensionCode / twoDimensionCodeConfirm: no desktop client signs in to this
 *   stand-in, so no scanned code names a waiting session: 319, the code's token timed out (the
 *   code that ResultErrorHandler.handleLoginResult knows).
 * - EntSrv.sendAuthCode(phone, ...) "sends" a new code to the phone (codeFor reads it);
 *   checkAuthCode(phone, code) checks it (303 otherwise); replaceMobile(old, new, code) gives the
 *   user of the old number the new one (its code); migrationMobile(source, dest, code) moves the
 *   orgs of the source number's user (its code) to the dest number's user and drops the source
 *   user; cancelUser(phone, code) drops the user of the number and takes him out of his orgs.
 *   A refusal comes with EntAdminResult's message, which the screens show.
 * Left unhandled:
 * - IMLogin.openApp: a report that the app opened; the app reads nothing from its answer.
 * - IMLogin.getUidOrgInfo: only LoginnopremissonActivity asks it, and no screen opens that one.
 * - IMLogin.newUpdateCheck: the data file publishes no newer build; the empty answer (no download
 *   address) is the app's "up to date".
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.imlogin.GuardDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileService {
    final Map<String, Integer> sex = new HashMap<String, Integer>();
    final Map<String, Long> birthday = new HashMap<String, Long>();
    final Map<String, Long> height = new HashMap<String, Long>();
    final Map<String, Long> weight = new HashMap<String, Long>();
    /** The devices each user signed in on, by uid and then imei. */
    final Map<String, Map<String, GuardDevice>> devices = new HashMap<String, Map<String, GuardDevice>>();

    static void register(AaceStubServer server) {
        server.on("UserProficeCenter", "setSex", call -> {
            state(call).sex.put(call.uid, (int) call.num(0));
            return null;
        });
        server.on("UserProficeCenter", "setBirthday", call -> {
            state(call).birthday.put(call.uid, call.num(0));
            return null;
        });
        server.on("UserProficeCenter", "setHeight", call -> {
            state(call).height.put(call.uid, call.num(0));
            return null;
        });
        server.on("UserProficeCenter", "setWeight", call -> {
            state(call).weight.put(call.uid, call.num(0));
            return null;
        });
        server.on("UserProficeCenter", "getBirthdayAndSex", call ->
                Reply.ok(state(call).birthday.getOrDefault(call.uid, 0L), state(call).sex.getOrDefault(call.uid, 0)));
        server.on("UserProficeCenter", "getSexAndHW", call -> Reply.ok(state(call).sex.getOrDefault(call.uid, 0),
                state(call).height.getOrDefault(call.uid, 0L), state(call).weight.getOrDefault(call.uid, 0L)));
        server.on("IMLogin", "modifyName", call -> {
            AaceStubServer.User user = call.user();
            if (user == null || call.str(1).isEmpty()) {
                return Reply.error(user == null ? 301 : 339);
            }
            user.name = call.str(1);
            changed(call.server, user);
            return null;
        });
        server.on("IMLogin", "getGuardDevice", call -> Reply.ok(new ArrayList<GuardDevice>(
                state(call).devices.getOrDefault(call.uid, new HashMap<String, GuardDevice>()).values())));
        server.on("IMLogin", "delGuardDevice", call -> {
            state(call).devices.getOrDefault(call.uid, new HashMap<String, GuardDevice>()).remove(call.str(1));
            return null;
        });
        server.on("IMLogin", "scanTwoDimensionCode", call -> Reply.error(319));
        server.on("IMLogin", "twoDimensionCodeConfirm", call -> Reply.error(319));
        server.on("EntSrv", "sendAuthCode", call -> {
            if (call.str(0).isEmpty()) {
                return refusal(306, "no phone number");
            }
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            call.server.state(LoginService.class).codes.put(call.str(0), code);
            if (call.server.printCodes) {
                System.out.println("Check code for " + call.str(0) + ": " + code);
            }
            EntAdminResult result = new EntAdminResult();
            result.setSuccess(true);
            return Reply.ok(result);
        });
        server.on("EntSrv", "checkAuthCode", call -> Reply.error(codeMatches(call, call.str(0), call.str(1)) ? 0 : 303));
        server.on("EntSrv", "replaceMobile", call -> {
            AaceStubServer.User user = call.server.userByPhone(call.str(0));
            if (user == null || !codeMatches(call, call.str(1), call.str(2))) {
                return refusal(user == null ? 301 : 303, user == null ? "no such user" : "wrong check code");
            }
            if (call.server.userByPhone(call.str(1)) != null) {
                return refusal(301, "the number is taken");
            }
            call.server.state(LoginService.class).codes.remove(call.str(1));
            call.server.changePhone(user, call.str(1));
            changed(call.server, user);
            return Reply.ok(ok());
        });
        server.on("EntSrv", "migrationMobile", call -> {
            AaceStubServer.User source = call.server.userByPhone(call.str(0));
            AaceStubServer.User dest = call.server.userByPhone(call.str(1));
            if (source == null || dest == null || source == dest || !codeMatches(call, call.str(0), call.str(2))) {
                return source == null || dest == null || source == dest ? refusal(301, "no such user")
                        : refusal(303, "wrong check code");
            }
            call.server.state(LoginService.class).codes.remove(call.str(0));
            for (long orgId : source.orgIds) {
                if (!dest.orgIds.contains(orgId)) {
                    dest.orgIds.add(orgId);
                }
            }
            changed(call.server, source);
            call.server.removeUser(source);
            return Reply.ok(ok());
        });
        server.on("EntSrv", "cancelUser", call -> {
            AaceStubServer.User user = call.server.userByPhone(call.str(0));
            if (user == null || !codeMatches(call, call.str(0), call.str(1))) {
                return refusal(user == null ? 301 : 303, user == null ? "no such user" : "wrong check code");
            }
            call.server.state(LoginService.class).codes.remove(call.str(0));
            changed(call.server, user);
            call.server.removeUser(user);
            return Reply.ok(ok());
        });
    }

    static ProfileService state(Call call) {
        return call.server.state(ProfileService.class);
    }

    /** Keeps the device that uid signed in on. */
    void signedInOn(String uid, GuardDevice device) {
        if (device != null && device.getImei() != null) {
            device.setLastLoginTime(System.currentTimeMillis() / 1000);
            devices.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<String, GuardDevice>()).put(device.getImei(), device);
        }
    }

    private static boolean codeMatches(Call call, String phone, String code) {
        return !code.isEmpty() && code.equals(call.server.state(LoginService.class).codes.get(phone));
    }

    /** Each org of the user changes, so that its users' apps sync it. */
    private static void changed(AaceStubServer server, AaceStubServer.User user) {
        ContactsService contacts = server.state(ContactsService.class);
        for (long orgId : user.orgIds) {
            ContactsService.Org org = contacts.org(server, orgId);
            if (org != null) {
                for (long deptId : ContactsService.deptsOf(org, user.uid)) {
                    contacts.changed(server, org, org.depts.get(deptId));
                }
            }
        }
    }

    private static EntAdminResult ok() {
        EntAdminResult result = new EntAdminResult();
        result.setSuccess(true);
        return result;
    }

    private static Reply refusal(int code, String message) {
        EntAdminResult result = new EntAdminResult();
        result.setMessage(message);
        return Reply.error(code, result);
    }
}
