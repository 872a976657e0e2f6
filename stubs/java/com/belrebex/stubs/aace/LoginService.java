/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the IMLogin calls of the login
 * job, answered from the users that the server keeps (the arguments as the IMLoginClient.__pack
 * methods write them, the replies as its __unpack methods read them).
 * - getCheckCode(phone, ...): "sends" a new 6-digit code for the phone; there is no SMS gateway,
 *   so codeFor(phone) reads it. The reply holds the user's uid, or "" for a phone that no user
 *   has (the app then opens the sign-up).
 * - checkcodeLogin(phone, code, ...), newPasswdLogin(phone, md5Password, ...) and
 *   newTokenLogin(phone, loginToken, ...): a LoginStruct with the uid, name, org ids, the login
 *   token, whether this is the user's first login and the version of the user's groups; a sign-in
 *   with a code or password keeps its device (ProfileService: IMLogin.getGuardDevice lists them).
 * - registUser(phone, checkcode, nickName, md5Password, ...): adds a user without orgs.
 * - verifyCheckCode(uid, code, md5Password, ...): sets the user's password.
 * - modifyPasswd(phone, oldMd5Password, newMd5Password): changes the password of a user who gives
 *   the present one (308, the wrong original password, otherwise).
 * - verifyLoginCheckCode(phone, code, ...): checks the code "sent" for a new device (codeFor).
 * - userHasLogin(uids): for each uid, whether that user has ever signed in.
 * Error codes (those ResultErrorHandler.handleLoginResult knows): 306 empty phone or uid, 303
 * wrong or empty check code, 314 empty password, 301 no such user (or a sign-up of a known
 * phone), 327 the user has no password yet, 308 wrong password, 309 wrong login token, 339 empty
 * name.
 * Left unhandled:
 * - WebStatus.confirmWebLogin (QrcodeLoginActivity: the phone confirms the sign-in of the web or
 *   desktop client whose QR code it scanned, or whose push asked it), kickOut and setNotify
 *   (WebLoginoutDialog, which nothing shows: that client signed out, its notices to the phone):
 *   no web or desktop client signs in to this stand-in.
 * - Cmcc4GLogin.loginFromPhoneWithSign: the sign-in with the token of the carrier's one-tap sign-in
 *   (CmccLoginActivity, KmLoginActivity take it from their intent), which only the carrier's
 *   gateway gives and checks; it can't be had here.
 */
package com.belrebex.stubs.aace;

import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.protocol.imlogin.UserLoginStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class LoginService {
    /** The last code "sent" to each phone. */
    final Map<String, String> codes = new HashMap<String, String>();
    private final Random random = new Random();

    static void register(AaceStubServer server) {
        for (String method : new String[] {"getCheckCode", "checkcodeLogin", "newPasswdLogin", "newTokenLogin",
                "registUser", "verifyCheckCode", "modifyPasswd", "verifyLoginCheckCode"}) {
            server.on("IMLogin", method, call -> call.server.state(LoginService.class).login(call));
        }
        server.on("IMLogin", "userHasLogin", call -> {
            ArrayList<UserLoginStatus> statuses = new ArrayList<UserLoginStatus>();
            for (Object uid : call.list(0)) {
                AaceStubServer.User user = call.server.userByUid((String) uid);
                UserLoginStatus status = new UserLoginStatus();
                status.setUserId((String) uid);
                status.setHasLogin(user != null && user.loggedIn);
                statuses.add(status);
            }
            return Reply.ok(statuses);
        });
    }

    private Reply login(Call call) {
        AaceStubServer server = call.server;
        String method = call.method;
        String first = call.str(0);
        String second = call.str(1);
        if ("getCheckCode".equals(method)) {
            if (first.isEmpty()) {
                return Reply.error(306);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(first, code);
            if (server.printCodes) {
                System.out.println("Check code for " + first + ": " + code);
            }
            AaceStubServer.User user = server.userByPhone(first);
            return Reply.ok(user == null ? "" : user.uid);
        }
        if ("checkcodeLogin".equals(method) || "newPasswdLogin".equals(method)
                || "newTokenLogin".equals(method)) {
            AaceStubServer.User user = server.userByPhone(first);
            int code;
            if (first.isEmpty()) {
                code = 306;
            } else if ("checkcodeLogin".equals(method)) {
                code = !codeMatches(first, second) ? 303
                        : user == null ? 301 : user.md5Password == null ? 327 : 0;
            } else if ("newPasswdLogin".equals(method)) {
                code = second.isEmpty() ? 314 : user == null ? 301
                        : user.md5Password == null ? 327 : second.equals(user.md5Password) ? 0 : 308;
            } else {
                // The second argument (netType in the client's names) is where AccountManager puts
                // the login token; the optional fourth one (oldToken) gets the push token.
                code = user == null ? 301 : second.equals(user.loginToken) ? 0 : 309;
            }
            if (code != 0) {
                return Reply.error(code);
            }
            if ("checkcodeLogin".equals(method)) {
                codes.remove(first);
            }
            LoginStruct struct = new LoginStruct();
            struct.setUserId(user.uid);
            struct.setUserName(user.name);
            struct.setTimestamp(System.currentTimeMillis());
            struct.setOrgIds(new ArrayList<Long>(user.orgIds));
            struct.setAdminOrgs(new ArrayList<Long>());
            struct.setIsFirstLogin(!user.loggedIn);
            struct.setPrivateGroupVersion(call.server.state(ChatService.class).groupVersions.getOrDefault(user.uid, 0L));
            // A sign-in with a code or password starts a new session with new tokens; a token
            // sign-in keeps them.
            if (!"newTokenLogin".equals(method)) {
                user.loginToken = UUID.randomUUID().toString();
                struct.setIsLoginTokenChanged(true);
                struct.setIsBusinessTokenChanged(true);
            }
            struct.setLoginToken(user.loginToken);
            struct.setBusinessToken(Md5Utils.stringMd5(user.loginToken));
            user.loggedIn = true;
            if (!"newTokenLogin".equals(method)) {
                server.state(ProfileService.class).signedInOn(user.uid, call.struct(3));
            }
            call.signIn(user.uid);
            return Reply.ok(struct);
        }
        if ("registUser".equals(method)) {
            // phone, checkcode, nickName, passwd: the client's names for the four arguments.
            String name = call.str(2);
            String md5Password = call.str(3);
            int code = first.isEmpty() ? 306 : !codeMatches(first, second) ? 303
                    : server.userByPhone(first) != null ? 301 : name.isEmpty() ? 339 : md5Password.isEmpty() ? 314 : 0;
            if (code == 0) {
                codes.remove(first);
                server.addUser(first, name, null);
                server.userByPhone(first).md5Password = md5Password;
            }
            return Reply.error(code);
        }
        if ("modifyPasswd".equals(method)) {
            AaceStubServer.User user = server.userByPhone(first);
            String md5Password = call.str(2);
            int code = first.isEmpty() ? 306 : user == null ? 301 : md5Password.isEmpty() ? 314
                    : !second.equals(user.md5Password) ? 308 : 0;
            if (code == 0) {
                user.md5Password = md5Password;
            }
            return Reply.error(code);
        }
        if ("verifyLoginCheckCode".equals(method)) {
            int code = first.isEmpty() ? 306 : server.userByPhone(first) == null ? 301
                    : !codeMatches(first, second) ? 303 : 0;
            if (code == 0) {
                codes.remove(first);
            }
            return Reply.error(code);
        }
        // verifyCheckCode(uid, code, md5Password)
        AaceStubServer.User user = server.userByUid(first);
        String md5Password = call.str(2);
        int code = first.isEmpty() ? 306 : user == null ? 301
                : !codeMatches(user.phone, second) ? 303
                : md5Password.isEmpty() ? 314 : 0;
        if (code == 0) {
            codes.remove(user.phone);
            user.md5Password = md5Password;
        }
        return Reply.error(code);
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }
}
