/*
 * Keeps the signed-in user's account state: tokens, the current organization, per-organization
 * settings, admin roles and keys. Most of it is cached in fields and loaded lazily from
 * PrefsHelper, some of it decrypted through CommonUtils first. As the socket channel factory,
 * open() logs in again with the stored token after a reconnect, and onLoginSuccess stores the
 * returned credentials and starts the data syncs. The signing helpers hash the HTTP token with the
 * uid and a timestamp, so they only give useful output after a login has stored that token.
 * clearAccountData reverses the login by clearing memory, stored keys, services and the socket.
 */
package com.belrebex.qoffice.biz.login.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.core.NotificationHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.net.callback.ChannelFactory;
import com.belrebex.base.net.callback.CloseListener;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.protocol.appcenter.CardCenterServiceClient;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.protocol.imlogin.OrgStruct;
import com.belrebex.protocol.pushcenter.ClearDevTokenCallback;
import com.belrebex.protocol.pushcenter.IosTokenClient;
import com.belrebex.protocol.pushcenter.UploadDevTokenCallback;
import com.belrebex.protocol.roleservice.PostManageDeptAdmins;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.circle.data.CircleMessageNotify;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.qoffice.biz.contacts.data.impl.PushContacts;
import com.belrebex.qoffice.biz.contacts.data.impl.VersionCache;
import com.belrebex.qoffice.biz.contacts.data.impl.OrganizationCache;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.enterpriseserve.repository.EnterpriseServiceRepository;
import com.belrebex.qoffice.biz.friends.data.impl.ContactsMatching;
import com.belrebex.qoffice.biz.friends.data.impl.PushFriend;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.im.data.impl.PushGroupMessage;
import com.belrebex.qoffice.biz.im.data.impl.PushSingleMessage;
import com.belrebex.qoffice.biz.im.data.impl.ChatSyncManager;
import com.belrebex.qoffice.biz.login.data.impl.PushHwLogin;
import com.belrebex.qoffice.biz.login.data.impl.PushLogin;
import com.belrebex.qoffice.biz.login.data.push.PushWebLogin;
import com.belrebex.qoffice.biz.login.model.PremissionItem;
import com.belrebex.qoffice.biz.login.model.SubMenu;
import com.belrebex.qoffice.biz.setting.SettingCallService;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.service.MailboxNavigator;
import com.belrebex.router.service.PedometerApi;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.router.service.RecyclableApi;
import com.belrebex.router.service.Task;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.ResultErrorHandler;
import app.avatar.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance, which the constructor registers with AaceManager as both the channel
 * factory and the close listener. Socket reconnects therefore come back through open() and
 * onClose().
 */
@SuppressWarnings("ALL")
public class AccountManager implements ChannelFactory, CloseListener {

    /**
     * Socket-level login flag. open() and onLoginSuccess set it to true; a reconnect, onClose and
     * clearAccountData set it to false. isLoggedIn() does not read it and asks UserSession
     * instead.
     */
    public boolean loggedIn;
    /**
     * In-memory copy of the "http_token_new" preference. It is read lazily by getHttpToken and
     * getSignToken, set by onLoginSuccess and blanked by clearAccountData.
     */
    private String token;

    /**
     * Creates the instance on the first call and returns the same object afterwards. The first
     * call also runs initPushers through the constructor.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private static AccountManager instance;

    /**
     * Loaded lazily from "login_areacode" by getAreaCode; set from the login response in
     * onLoginSuccess.
     */
    private String areaCode;

    /**
     * A value of 0 means not yet loaded, so getLoginService reads "login_service" from preferences
     * for as long as the field stays 0.
     */
    private int loginService;

    /**
     * Cached copy of the "hw_token" preference. It is passed to the token login in open() and
     * blanked on logout.
     */
    private String hwToken;


    /**
     * Byte widths of the fields in the buildSecretToken layout: 2 bytes for the org id, then 8
     * each for scope id, uid and time.
     */
    private static int orgIdSize = 2;
    private static int scopeIdSize = 8;
    private static int uidSize = 8;
    private static int timeSize = 8;
    /**
     * Covers only the org, scope and uid fields (2 + 8 + 8 = 18). buildSecretToken adds timeSize
     * and the signature length to it separately.
     */
    private static int headerSize = orgIdSize + scopeIdSize + uidSize;

    private AccountManager() {
        initPushers();
    }

    /**
     * Writes the low `width` bytes of value into dst, lowest byte first, and returns the same
     * array. Higher bytes are dropped. For example, value 70000 (0x11170) with width 2 stores 0x70
     * then 0x11.
     */
    public static byte[] writeLong(byte[] dst, int offset, int width,
            long value) {
        long v = value;
        for (int i = offset; i < offset + width; i++) {
            dst[i] = new Long((v & 0xffL)).byteValue();
            v >>= 8;
        }
        return dst;
    }

    /**
     * Copies the UTF-8 bytes of str into target starting at offset and returns target. The caller
     * must size target so that offset plus the byte length fits. A null str leaves target
     * untouched and returns a new empty array.
     */
    public static byte[] writeString(byte[] target, int offset,
            final String str) {
        if (str == null) {
            return new byte[0];
        }

        try {
            byte[] byteStr = str.getBytes("UTF-8");
            int j = 0;
            for (int i = offset; i < (offset + byteStr.length); i++, j++) {
                target[i] = byteStr[j];
            }
            return target;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncoding error");
        }
    }

    /**
     * Falls back to the stored "http_token_new" whenever the field is empty, so the token survives
     * a process restart until clearAccountData removes it.
     */
    private String getHttpToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefsHelper.getCache().readString("http_token_new");
        }
        return token;
    }

    /** The HTTP token that the card server and other HTTP services take in their "token" header. */
    public String getToken() {
        // Same lazy lookup as getHttpToken; empty before the first login or after logout.
        return getHttpToken();
    }

    /**
     * Counts UTF-8 bytes rather than chars, which is what buildSecretToken needs to size its
     * buffer. "ab" gives 2, a single CJK character gives 3, and null gives 0.
     */
    public static int utf8Length(String dataStr) {
        try {
            if (dataStr == null) {
                return 0;
            }

            byte[] b_array = dataStr.getBytes("UTF-8");
            return b_array.length;
        } catch (Exception e) {
            throw new RuntimeException("UnsupportedEncoding error");
        }
    }

    /**
     * When the contacts DB reports type 3 for orgId, the id is swapped for the first org not of
     * that type and stored as "current_orgid". If no such org exists, the result is 0 and nothing
     * is stored.
     */
    private long resolveOrgId(long orgId) {
        if (ServiceLocator.getInstance().getContactsDbManager().getOrgType(orgId) == 3) {
            orgId = ServiceLocator
                    .getInstance().getContactsDbManager()
                    .findOrgIdNotOfType(3);

            if (orgId != 0) {
                PrefsHelper.getInstance().putLong2("current_orgid", orgId);
            }
        }
        return orgId;
    }

    /**
     * Per-org key lists. addOrgKeys fills it, and getOrgKey fills it from the org-key DB store on
     * a miss.
     */
    private Map<Long, List<OrgKeyVo>> orgKeys = new HashMap<>();

    /**
     * When the org already has a non-empty list, each new entry not already present (by equals) is
     * appended to it. Otherwise the given list object itself is stored, and later merges add to
     * that same list.
     */
    public void addOrgKeys(long orgId, List<OrgKeyVo> orgKeyVos) {
        List<OrgKeyVo> vos = orgKeys.get(orgId);
        if (vos != null && vos.size() > 0) {
            for (OrgKeyVo vo : orgKeyVos) {
                if (!vos.contains(vo)) {
                    vos.add(vo);
                }
            }
            return;
        }
        orgKeys.put(orgId, orgKeyVos);
    }

    /**
     * Undoes a login. It recycles optional routed services, clears badge and caches, resets
     * in-memory fields and UserSession, removes the stored credentials, releases AppDataManager,
     * cancels notifications, disconnects the socket and stops the pedometer, trail and
     * call-setting services.
     */
    private void clearAccountData() {
        if(Router.getService(RecyclableApi.class, "yunshixun") != null) {
            Router.getService(RecyclableApi.class, "yunshixun").recycle();
        }
        CommonUtils.setAppBadgeCount(0);
        WorkCache.clearCache();
        WorkCache.clearData();
        EnterpriseServiceRepository.clear();
        Context context = AppContext.getApplication();
        // Clearing the socket flag and token fields here means the lazy getters below reload only
        // from preferences, and those keys are removed a few lines later.
        loggedIn = false;
        UserSession.getInstance().setPhone("");
        ecCodes = "";
        hwToken = "";
        token = "";
        currentOrgId = 0;
        adminRoles = null;
        UserSession.getInstance().reset();
        VersionCache.instance.clearCache();

        if(Router.getService(PhoneCallApi.class, "businesscall") != null) {
            Router.getService(PhoneCallApi.class, "businesscall").clearGroupPhoneStatus();
            Router.getService(PhoneCallApi.class, "businesscall").stopFloatServiceForce(context);
        }

        // Removes every cache key that onLoginSuccess and the setters write for credentials. After
        // this, getHttpToken, getHwToken and getEcCodes find nothing and stay empty until the next
        // login.
        PrefsHelper.getCache().edit().remove("orgids")
                .remove("myname")
                .remove("phone")
                .remove("axphone")
                .remove("token")
                .remove("http_token_new")
                .remove("userid")
                .remove("real_orgids")
                .remove("eccodes")
                .remove("hw_token")
                .apply();
        AppDataManager.getInstance().release();
        NotificationHelper.getNotificationManager().cancelAll();
        // The socket is dropped only after the session state is reset.
        AaceManager.getInstance().disconnect();
        PedometerApi pedometerApi = Router.getService(PedometerApi.class, "pedometer");
        if (pedometerApi != null) {
            pedometerApi.stopPedometerService(context);
        }
        // Each service is stopped only when found running by class name, so a logout without those
        // services running makes no stopService calls for them.
        if (CommonUtils.isServiceRunningByName(context, TrailService.class.getName())) {
            context.stopService(new Intent(context, TrailService.class));
        }
        if (CommonUtils.isServiceRunningByName(context, SettingCallService.class.getName())) {
            context.stopService(new Intent(context, SettingCallService.class));
        }
    }

    /**
     * Signature input is the secret followed by each non-null, non-empty value in the map's key
     * order; keys themselves are not included. Example: secret "t" with {a=1, b="", c="x"} hashes
     * "t1x".
     */
    public static String signParams(SortedMap<String, Object> params,
            String secret) {
        StringBuilder sb = new StringBuilder(secret);
        for (Object value : params.values()) {
            if (value != null && !"".equals(value)) {
                sb.append(value);
            }
        }
        return Md5Utils.stringMd5(sb.toString());
    }


    /**
     * Registers this object with AaceManager, then creates each push handler only while its field
     * is null, so a second call creates nothing new. Optional routed services are asked to set up
     * their own push handling or task.
     */
    private void initPushers() {
        AaceManager.getInstance().setChannelFactory(this);
        AaceManager.getInstance().setCloseListener(this);
        if (pushLogin == null) {
            pushLogin = new PushLogin();
        }

        if (pushGroupMessage == null) {
            pushGroupMessage = new PushGroupMessage();
        }

        if (pushSingleMessage == null) {
            pushSingleMessage = new PushSingleMessage();
        }


        if(Router.getService(PhoneCallApi.class, "businesscall") != null) {
            Router.getService(PhoneCallApi.class, "businesscall").initUmeetPushMessage();
        }

        if (pushHwLogin == null) {
            pushHwLogin = new PushHwLogin();
        }

        if (pushContacts == null) {
            pushContacts = new PushContacts();
        }

        if (pushFriend == null) {
            pushFriend = new PushFriend();
        }

        if (contactsMatching == null) {
            contactsMatching = new ContactsMatching();
        }

        if (pushWebLogin == null) {
            pushWebLogin = new PushWebLogin();
        }

        if (circleMessageNotify == null) {
            circleMessageNotify = new CircleMessageNotify();
        }
        final Task task = Router.getService(Task.class, "videoroom");
        if (task != null) {
            task.execute();
        }
    }

    /**
     * The following caches are filled lazily from preferences: deptManagers from
     * "DEPT_MANAGERS_INFO", adminRoles from "my_admininfo_1", orgSettings from "org_setting_map",
     * orgAdminInfos from "orgadmininfo_1". The first two and orgAdminInfos are stored encrypted.
     */
    private TreeMap<Long, PostManageDeptAdmins> deptManagers;
    private TreeMap<Long, AdminRole> adminRoles;
    private TreeMap<Long, OrgConfVo> orgSettings;
    private Map<String, List<AdminInfo>> orgAdminInfos;
    private TreeMap<String, CustomerInfoVO> customerInfos;
    /**
     * Zero means unresolved. getCurrentOrgId and getCurrentOrgIdOrDefault then read
     * "current_orgid" or pick an org.
     */
    private long currentOrgId;
    /**
     * JSON text of the list given to setEcCodes, loaded lazily from "eccodes".
     */
    private String ecCodes;
    /**
     * The push handlers are held in fields so each is created once per instance by initPushers.
     */
    private PushLogin pushLogin;
    private PushGroupMessage pushGroupMessage;
    private PushSingleMessage pushSingleMessage;
    private PushHwLogin pushHwLogin;
    private PushContacts pushContacts;
    private PushFriend pushFriend;
    private ContactsMatching contactsMatching;
    private PushWebLogin pushWebLogin;
    private CircleMessageNotify circleMessageNotify;

    /**
     * Reads "org_setting_map" only while the field is null. Once loaded, later preference writes
     * by other code are not re-read. If nothing is stored or parsing yields null, the field stays
     * null and the next call tries again.
     */
    private void loadOrgSettings() {
        if (orgSettings == null) {
            String json = PrefsHelper.getInstance().getString("org_setting_map");
            if (!TextUtils.isEmpty(json)) {
                Object object = JsonUtils.fromJsonType(json,
                        new TypeToken<TreeMap<Long, OrgConfVo>>() {
                        }.getType());
                if (object != null) {
                    orgSettings = (TreeMap<Long, OrgConfVo>) object;
                }
            }
        }
    }


    /**
     * Updates the field and the "hw_token" cache key together, so getHwToken returns the same
     * value after a restart.
     */
    public void setHwToken(String hwToken) {
        this.hwToken = hwToken;
        PrefsHelper.getCache().putString("hw_token", hwToken);
    }

    /**
     * Builds a URL-safe Base64 of a JSON object. The object holds uid and timestamp (server time),
     * siteId (the given value, or UrlConfig.appType when 0 or less), orgId, appId and scopeId when
     * set, and then the caller's params. Caller params can override any of these keys before
     * signing.
     */
    public String buildSignedQuery(String appId, long siteId, long scopeId, long orgId,
            Map<String, String> params) {
        String result;
        long ts = getServerTime();
        String uid = getUid();

        TreeMap<String, Object> signParams = new TreeMap<>();
        signParams.put("uid", uid);
        if (orgId > 0) {
            signParams.put("orgId", orgId);
        }
        if (!TextUtils.isEmpty(appId)) {
            signParams.put("appId", appId);
        }
        // Because the map is a TreeMap, signParams sees values in alphabetical key order, e.g.
        // appId, orgId, scopeId, siteId, timestamp, uid, plus any caller keys in their own
        // alphabetical positions.
        signParams.put("timestamp", ts);
        if (siteId > 0) {
            signParams.put("siteId", siteId);
        } else {
            signParams.put("siteId", UrlConfig.appType);
        }

        if (scopeId > 0) {
            signParams.put("scopeId", scopeId);
        }

        if (params != null && params.size() > 0) {
            signParams.putAll(params);
        }

        // The HTTP token is the signing secret. The signature is added after hashing, so it is not
        // part of its own input.
        String sign = signParams(signParams, getHttpToken());
        signParams.put("signature", sign);
        // Stays empty if serialization throws, in which case an empty string is returned.
        byte[] bytes = new byte[]{};
        try {
            String json = JsonUtils.toJson(signParams);
            bytes = json.getBytes(Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Android's Base64 wraps long output with line breaks unless told not to. The replaceAll
        // removes them so the value fits on one line of a URL or header.
        result = Base64.encodeToString(bytes, Base64.URL_SAFE)
                .replaceAll("\r|\n", "");

        return result;
    }

    /**
     * Does nothing unless UserSession reports a login. The send of the packet built with 4 is
     * handed to ThreadUtils.post rather than done on the caller's thread.
     */
    public void sendPing() {
        if (!isLoggedIn()) {
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                SndPkgNode node = new SndPkgNode(4);
                AaceManager.getInstance().send(node);
            }
        });
    }

    /**
     * 获取组织的业务消息加密的内容
     */
    public String getMsgEncryptContent(long orgId) {
        // Returns "" for orgId 0, when no settings are stored, or when the lookup throws or finds
        // nothing for the org.
        loadOrgSettings();
        if (orgSettings != null && orgId != 0) {
            OrgConfVo orgConfVo = null;
            try {
                orgConfVo = orgSettings.get(orgId);
            } catch (Exception e) {
            }
            if (orgConfVo != null) {
                return orgConfVo.getMsgEncryptContent();
            }
        }
        return "";
    }

    /**
     * Looks up the current uid in the org's admin list (keyed by the org id as a string) and
     * returns its entry only if its roles include 3; otherwise null.
     */
    public AdminInfo getDeptAdminInfo(long orgId) {
        String myUid = getUid();
        List<AdminInfo> adminInfos;
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(myUid) && !CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                            && adminInfo.getRoles().contains(3)) {
                        return adminInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Loaded from "org_logo_map" only while null. If nothing is stored, it stays null and is
     * retried on the next call.
     */
    public TreeMap<Long, String> getOrgLogos() {
        if (orgLogos == null) {
            TypeToken<TreeMap<Long, String>> type = new TypeToken<TreeMap<Long, String>>() {
            };
            orgLogos = (TreeMap<Long, String>) PrefsHelper.getInstance().getJson("org_logo_map",
                    type.getType());
        }
        return orgLogos;
    }

    TreeMap<Long, String> orgLogos;

    /**
     * Loads the role map on first use. It returns null both when the map is empty and when the org
     * has no entry.
     */
    public AdminRole getAdminRole(long orgId) {
        if (adminRoles == null) {
            adminRoles = loadAdminRoles();
        }

        if (adminRoles != null && !adminRoles.isEmpty()) {
            return adminRoles.get(orgId);
        } else {
            return null;
        }
    }

    /**
     * 这里修改全局的ID
     */
    public void setCurrentOrgId(long cuOrgId) {
        // Updates memory and "current_orgid" together. Readers may still return a different id,
        // because getCurrentOrgId passes the value through resolveOrgId and the version-map
        // checks.
        currentOrgId = cuOrgId;
        PrefsHelper.getInstance().putLong2("current_orgid", cuOrgId);
    }

    /**
     * Decrypts and parses "my_admininfo_1" and also assigns the result to the field. Nothing
     * stored gives a new empty map. If decryption yields empty text, the field keeps its previous
     * value and that value is returned.
     */
    public TreeMap<Long, AdminRole> loadAdminRoles() {
        String json = PrefsHelper.getInstance().getString("my_admininfo_1");
        if (!TextUtils.isEmpty(json)) {
            String jsonDecrypt = CommonUtils.decryptString(json);
            if (!TextUtils.isEmpty(jsonDecrypt)) {
                Object object = JsonUtils.fromJsonType(jsonDecrypt,
                        new TypeToken<TreeMap<Long, AdminRole>>() {
                        }.getType());
                adminRoles = (TreeMap<Long, AdminRole>) object;
            }
        } else {
            adminRoles = new TreeMap<>();
        }
        return adminRoles;
    }

    /**
     * Replaces the cached map and writes it to "org_logo_map" as one object.
     */
    public void setOrgLogos(TreeMap<Long, String> orgLogos) {
        this.orgLogos = orgLogos;
        PrefsHelper.getInstance().putObject("org_logo_map", orgLogos);
    }

    /**
     * Not cached; parses "my_admininfo_version" on every call and returns null when nothing usable
     * is stored.
     */
    public TreeMap<Long, Integer> getAdminVersions() {
        String json = PrefsHelper.getInstance().getString("my_admininfo_version");
        if (!TextUtils.isEmpty(json)) {
            Object object = JsonUtils.fromJsonType(json,
                    new TypeToken<TreeMap<Long, Integer>>() {
                    }.getType());
            if (object != null) {
                TreeMap<Long, Integer> adminVersions = (TreeMap<Long, Integer>) object;
                return adminVersions;
            }
        }
        return null;
    }

    /**
     * Stored encrypted through CommonUtils, matching how loadAdminRoles decrypts "my_admininfo_1".
     */
    public void setAdminRoles(TreeMap<Long, AdminRole> adminRoles) {
        this.adminRoles = adminRoles;
        PrefsHelper.getInstance().putString2("my_admininfo_1",
                CommonUtils.encryptString(JsonUtils.toJson(adminRoles)));
    }

    public List<OrganizationVo> getOrganizations() {
        return AppDataManager.getInstance().getContactsDataSource().getOrgList();
    }

    public void setMyNameInOrg(long orgId, String userName) {
        UserSession.getInstance().saveMyNameInOrg(orgId, userName);
    }

    /**
     * Name and phone live in UserSession; this class only forwards to it.
     */
    public String getUserName() {
        return UserSession.getInstance().getMyName();
    }

    public void setUserName(String userName) {
        UserSession.getInstance().setMyName(userName);
    }

    /**
     * Returns "" when there is no HTTP token. The uid must parse as a long. Layout: bytes 0-1 org
     * id, 2-9 scope id, 10-17 uid, 18-25 current millis, then the UTF-8 signature from byte 26 on.
     * Unlike the other builders, the time comes from the device clock rather than getServerTime.
     */
    public String buildSecretToken(long orgId, long scopeId) {
        String token = getHttpToken();
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        byte[] bytes;
        long curmillis = System.currentTimeMillis();
        long uid = Long.valueOf(getUid());
        // The signature covers token, uid and the same millis written into the buffer, so the
        // receiver can recompute it from the decoded fields plus the token.
        String sign = Md5Utils.stringMd5(token + uid + curmillis);
        int signLength = utf8Length(sign);
        int msgLength = headerSize + timeSize + signLength;

        bytes = new byte[msgLength];

        int offset = 0;
        writeLong(bytes, offset, orgIdSize, orgId);
        offset += orgIdSize;

        writeLong(bytes, offset, scopeIdSize, scopeId);
        offset += scopeIdSize;
        writeLong(bytes, offset, uidSize, uid);
        offset += uidSize;

        writeLong(bytes, offset, timeSize, curmillis);
        offset += timeSize;

        writeString(bytes, offset, sign);
        return Base64.encodeToString(bytes, Base64.URL_SAFE)
                .replaceAll("\r|\n", "");
    }

    /**
     * Replaces the whole map, persists it, and pushes it to the org-config source so both readers
     * agree.
     */
    public void setOrgSettings(TreeMap<Long, OrgConfVo> orgSettings) {
        this.orgSettings = orgSettings;
        PrefsHelper.getInstance().putString2("org_setting_map", JsonUtils.toJson(orgSettings));
        AppDataManager.getInstance().getOrgConfSource().putOrgConfs(this.orgSettings);
    }

    /**
     * UserSession derives this from the offset that onLoginSuccess records, so before any login it
     * reflects whatever UserSession holds.
     */
    public long getServerTime() {
        return UserSession.getInstance().getServerTime();
    }

    /**
     * Kept in memory only; nothing here reads it back or persists it.
     */
    public void setCustomerInfos(TreeMap<String, CustomerInfoVO> customerInfos) {
        this.customerInfos = customerInfos;
    }

    /**
     * Tries the contacts DB manager first and falls back to the contacts DB helper when that
     * returns null.
     */
    public OrganizationVo getOrganization(long orgId) {
        OrganizationVo vo = ServiceLocator
                .getInstance().getContactsDbManager()
                .findOrganization(orgId);

        if (vo == null) {
            vo = ServiceLocator
                    .getInstance().getContactsDbHelper()
                    .getOrganizationVo(orgId);
        }

        return vo;
    }

    public void setUserId(String userId) {
        UserSession.getInstance().setUserId(userId);
    }

    /**
     * Comes straight from OrganizationCache, which onLoginSuccess fills through setOrgIds.
     */
    public List<Long> getOrgIdList() {
        return OrganizationCache.getInstance().getRealOrgIds();
    }

    /**
     * Keys are org ids as strings, which is why every lookup in this class uses
     * String.valueOf(orgId). The map is stored encrypted under "orgadmininfo_1".
     */
    public void setOrgAdminInfos(Map<String, List<AdminInfo>> orgAdminInfos) {
        this.orgAdminInfos = orgAdminInfos;
        PrefsHelper.getInstance().putString2("orgadmininfo_1",
                CommonUtils.encryptString(JsonUtils.toJson(orgAdminInfos)));
    }

    public String getOrgName(long orgId) {
        return OrganizationCache.getInstance().getOrgName(orgId);
    }

    /**
     * Not mirrored in a field; getAdminVersions re-parses the stored JSON each time.
     */
    public void setAdminVersions(TreeMap<Long, Integer> adminVersions) {
        PrefsHelper.getInstance().putString2("my_admininfo_version",
                JsonUtils.toJson(adminVersions));
    }

    /**
     * Names come in the order getOrganizations returns; an empty list is returned when there are
     * none.
     */
    public List<String> getOrgNames() {
        List<String> orgNames = new ArrayList<>();
        List<OrganizationVo> orgs = getOrganizations();
        if (orgs != null && orgs.size() > 0) {
            for (OrganizationVo organizationVo : orgs) {
                orgNames.add(organizationVo.name);
            }
        }
        return orgNames;
    }

    /**
     * For orgId 0 it returns null at once. It scans the data-source list first, then asks the
     * contacts DB store. Any throwable, including a null list, ends in null.
     */
    public OrganizationVo findOrganization(long orgId) {
        if (orgId == 0) {
            return null;
        }
        try {
            List<OrganizationVo> orgs = getOrganizations();
            for (int i = 0; i < orgs.size(); i++) {
                if (orgs.get(i).id == orgId) {
                    return orgs.get(i);
                }
            }
            OrganizationVo vo = ServiceLocator
                    .getInstance().getContactsDbStore()
                    .getOrganization(orgId);

            return vo;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Replaces the cached map and stores it encrypted under "DEPT_MANAGERS_INFO", which
     * loadDeptManagers decrypts.
     */
    public void setDeptManagers(TreeMap<Long, PostManageDeptAdmins> deptManagers) {
        this.deptManagers = deptManagers;
        PrefsHelper.getInstance().putString2("DEPT_MANAGERS_INFO",
                CommonUtils.encryptString(JsonUtils.toJson(deptManagers)));
    }

    public String getPhone() {

        return UserSession.getInstance().getPhone();
    }

    /**
     * Puts one org's config into the in-memory map, then rewrites the whole map to preferences and
     * the org-config source.
     */
    public void setOrgSetting(long orgId, OrgConfVo orgConfVo) {
        if (orgSettings == null) {
            orgSettings = new TreeMap<>();
        }
        orgSettings.put(orgId, orgConfVo);
        PrefsHelper.getInstance().putString2("org_setting_map", JsonUtils.toJson(orgSettings));
        AppDataManager.getInstance().getOrgConfSource().putOrgConfs(this.orgSettings);
    }

    /**
     * Null when the uid has no admin entry in the org; otherwise that entry's role list as stored.
     */
    public List<Integer> getAdminRoles(long orgId, String uid) {
        AdminInfo info = getAdminInfo(orgId, uid);
        if (info == null) {
            return null;
        }
        return info.getRoles();
    }


    /**
     * Merges the given entries into the stored map keyed by org id, so a later entry for the same
     * org replaces an earlier one. A null or empty list writes nothing. Complex-key JSON is used
     * because the keys are longs.
     */
    public void saveUserOrgInfo(List<UserOrgRoleInfo> list) {
        if (CollectionUtils.isNotEmptyCollection(list)) {
            Map<Long, UserOrgRoleInfo> map = loadUserOrgInfos();
            if (map == null) {
                map = new HashMap<>();
            }
            for (UserOrgRoleInfo info : list) {
                map.put(info.getOrgId(), info);
            }

            PrefsHelper.getInstance().putString2("USER_ORG_INFO", JsonUtils.toJsonComplexKey(map));
        }
    }

    /**
     * Reloads from "login_service" while the field is 0, so a stored value of 0 is read again on
     * every call.
     */
    public int getLoginService() {
        if (loginService == 0) {
            loginService = PrefsHelper.getCache().getInt("login_service");
        }
        return loginService;
    }

    /**
     * Only changes an org that already has a config. openMask true stores 0, which
     * isContactsVisible reads as visible. The map is persisted, but the org-config source is not
     * updated here.
     */
    public void setContactsMask(long orgId, boolean openMask) {
        loadOrgSettings();
        try {
            if (orgSettings != null) {
                OrgConfVo orgConfVo = orgSettings.get(orgId);
                if (orgConfVo != null) {
                    orgConfVo.setContactsMask(openMask ? 0 : 1);
                    PrefsHelper.getInstance().putString2("org_setting_map", JsonUtils.toJson(orgSettings));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An 11-character phone keeps its first 3 and last 4 characters, e.g. "12345678901" becomes
     * "123****8901". Any other length is returned unchanged.
     */
    public String getMaskedPhone() {
        String maskedPhone = UserSession.getInstance().getPhone();
        if (maskedPhone.length() == 11) {
            maskedPhone = maskedPhone.substring(0, 3) + "****" + maskedPhone.substring(7, 11);
        } else {
            maskedPhone = UserSession.getInstance().getPhone();
        }
        return maskedPhone;
    }

    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }


    /**
     * Same value as getUserId; the signing helpers call this one.
     */
    public String getUid() {
        return UserSession.getInstance().getUserId();
    }


    /**
     * Null when nothing is stored, which saveUserOrgInfo replaces with a new map.
     */
    public Map<Long, UserOrgRoleInfo> loadUserOrgInfos() {
        String json = PrefsHelper.getInstance().getString("USER_ORG_INFO");
        if (!TextUtils.isEmpty(json)) {
            Object object = JsonUtils.fromJsonComplexKey(json,
                    new TypeToken<Map<Long, UserOrgRoleInfo>>() {
                    }.getType());
            Map<Long, UserOrgRoleInfo> ret = (Map<Long, UserOrgRoleInfo>) object;
            return ret;
        }
        return null;
    }


    /**
     * A cold Observable: the blocking getRoles call runs on the subscribing thread at each
     * subscription. A failed call or an unsuccessful result emits an empty map instead of an
     * error, then the stream completes; exceptions thrown inside reach onError.
     */
    public Observable<TreeMap<String, ArrayList<Long>>> requestRoles() {
        return Observable.create(new ObservableOnSubscribe<TreeMap<String, ArrayList<Long>>>() {
            @Override
            public void subscribe(ObservableEmitter<TreeMap<String, ArrayList<Long>>> e) throws Exception {

                HRequestVo hRequestVo = WorkCache.buildRequest();
                // The request is built from WorkCache with version 0 set on it.
                hRequestVo.setHpVer(0);
                Result result = new Result();
                TreeMap<String, ArrayList<Long>> map = new TreeMap<>();
                int ret = CardCenterServiceClient.get().getRoles(hRequestVo, result, map);
                if (ret == 0 && result.getSuccess()) {
                    e.onNext(map);
                } else {
                    e.onNext(new TreeMap<String, ArrayList<Long>>());
                }
                e.onComplete();
            }

        });
    }


    /**
     * Opens a channel through AaceConfig. A fresh connection invalidates the login flag. It
     * returns at once when no login check is wanted, or when the socket was not forced new and the
     * login flag is already set. Otherwise it logs in with the stored phone and login token; with
     * either one missing, it returns null without trying.
     */
    @Override
    public SocketChannel open(boolean forceNewSocketChannel, boolean checkLogin) {
        try {
            BooleanHolder reconnected = new BooleanHolder();
            SocketChannel channel = AaceConfig.getInstance().openChannel(forceNewSocketChannel, reconnected);
            if (channel == null) {
                return null;
            }
            // The reconnected holder is filled by openChannel; a new socket means the server side
            // no longer has this login.
            if (reconnected.getValue()) {
                loggedIn = false;
            }

            // 如果不需要检查登录
            if (!checkLogin) {
                LogUtils.info("AccountManager.check", "checkLogin == false");
                return channel;

            }

            // 如果不是强制重建，且已登录成功
            if (!forceNewSocketChannel && loggedIn) {
                LogUtils.info("AccountManager.check", "isLogin and return channel");
                return channel;

            }

            // 只有已经登录才能用token自动登录
            loggedIn = false;
            final String phone = getPhone();
            String loginToken = UserSession.getInstance().getToken();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(loginToken)) {
                return null;
            }
            final LoginStruct loginStruct = new LoginStruct();
            LogUtils.info("AccountManager.check", "start newTokenLogin");
            // Synchronous token login carrying the phone, the stored login token, the stored hw
            // token, the app type and client info. Its result code decides what follows.
            int retcode = IMLoginClient.get().newTokenLogin(phone, loginToken, "2.1.0", getHwToken(), UrlConfig.appType,
                    AaceConfig.getInstance().clientInfo, loginStruct, 10000, false);

            if (retcode == 0) {
                loggedIn = true;
                // onLoginSuccess, with isFirstLogin false, is posted to the Volley handler, so the
                // channel is returned before the syncs it starts have run.
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        onLoginSuccess(phone, loginStruct, false);
                    }
                });
                return channel;
            } else if (retcode == 309
                    || retcode == 310
                    || retcode == 301
                    || retcode == 329
                    || retcode == 328) {
                LogUtils.info("AccountManager.check", "token login error and retcode=" + retcode);
                this.clearAndLogout(true);
                EventLogout eventLogout = new EventLogout();
                eventLogout.errorMsg = AppContext.getApplication().getString(R.string.RET_loginout);
                EventBus.getDefault().post(eventLogout);
            }

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Joins the user name and the last 4 characters of the phone with a space. A phone shorter
     * than 4 is used whole, e.g. name "Name" with phone "12345678901" gives "Name 8901".
     */
    public String getDisplayName() {
        String userName = getUserName();
        String phone = getPhone();
        String phone4 = phone;
        if (phone4.length() >= 4) {
            phone4 = phone4.substring(phone4.length() - 4, phone4.length());
        }
        return userName + " " + phone4;
    }

    /**
     * The close listener marks the socket as logged out and then sends a ping through AaceManager,
     * which only happens if UserSession still reports a login.
     */
    @Override
    public void onClose() {
        loggedIn = false;
        sendPing();
    }

    /**
     * Hashes uid + HTTP token + URI + server time, then Base64-encodes "uid|hash|ts" with
     * URL_SAFE. Unlike the other builders, line breaks are left in and getBytes uses the platform
     * default charset.
     */
    public String buildToken(String URI) {
        long ts = getServerTime();
        String token = Md5Utils.stringMd5(
                getUid() + getHttpToken() + URI + ts);
        String str = getUid() + "|" + token + "|" + ts;

        return Base64.encodeToString(str.getBytes(),
                Base64.URL_SAFE);

    }

    /**
     * Applies a login response. It saves identity and tokens, records the server time offset,
     * stores org ids and types, then starts chat, IM, friend, contacts and schedule syncs, and
     * finally uploads the push device token. open() calls it after a token login with isFirstLogin
     * false.
     */
    public void onLoginSuccess(final String phone, LoginStruct loginStruct,
            boolean isFirstLogin) {
        loggedIn = true;
        String loginToken = loginStruct.getLoginToken();
        String userId = loginStruct.getUserId();
        String userName = loginStruct.getUserName();
        long serverTime = loginStruct.getTimestamp();
        ArrayList<Long> orgIdList = loginStruct.getOrgIds();

        long roomGroupVersion = loginStruct.getPrivateGroupVersion();
        String httpToken = loginStruct.getBusinessToken();
        int loginService = loginStruct.getMobileType();
        String areaCode = loginStruct.getAreaCode();

        // 保存用户基本信息
        try {
            // Stores "userId-userName" as Base64 under a key built from the MD5 of the phone, so
            // each phone gets its own entry.
            String phoneMd5 = Md5Utils.stringMd5(phone);
            String fileInfo = userId + "-" + userName;
            String fileInfoKey = "file_info_new" + phoneMd5;
            String fileInfoBase64 = new String(Base64.encode(fileInfo.getBytes(), Base64.DEFAULT));
            PrefsHelper.getCache().putString(fileInfoKey, fileInfoBase64);
        } catch (Exception e) {
        }

        UserSession.getInstance().setPhone(phone);

        MailboxNavigator mailboxNavigator = Router.getService(MailboxNavigator.class, "migu");
        if (mailboxNavigator != null) {
            mailboxNavigator.openContacts(YbApplication.getInstance(), phone);
        }

        // A stored name is kept; the name from the login response is only used when none is stored
        // yet.
        if (TextUtils.isEmpty(getUserName())) {
            setUserName(userName);
        }

        // The user id is set before loadConversations so the conversation load runs under the new
        // user.
        setUserId(userId);
        this.loginService = loginService;
        this.areaCode = areaCode;
        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).loadConversations();

        SharedPreferences.Editor editor = PrefsHelper.getCache().edit();
        // Empty tokens in the response leave the previous values in place in memory and in
        // preferences.
        if (!TextUtils.isEmpty(loginToken)) {
            UserSession.getInstance().setToken(loginToken);
            editor.putString("token", loginToken);
        }

        if (!TextUtils.isEmpty(httpToken)) {
            token = httpToken;
            editor.putString("http_token_new", httpToken);
        }

        // The phone is AES-encrypted with UserSession's cipher key and stored as URL-safe Base64
        // under "axphone".
        byte[] phoneBytes = AesCipher.encrypt(phone.getBytes(), UserSession
                .getCipherKey().getBytes());
        byte[] axphone = Base64.encode(phoneBytes, Base64.URL_SAFE);

        // 记录LocalServerTime相对本地时间的偏移量，单位ms
        long offset = serverTime - SystemClock.elapsedRealtime();
        // Example: serverTime 1,000,000 with elapsedRealtime 400,000 records an offset of 600,000.
        // Elapsed time does not jump when the wall clock changes.
        UserSession.getInstance().setTimeOffset(offset);
        // commit() writes synchronously, so the stored credentials are on disk before the syncs
        // below start.
        editor.putString("userid", userId)
                .putString("axphone", new String(axphone))
                .putInt("login_service", loginService)
                .putString("login_areacode", areaCode).commit();

        // Org ids and org types are cached before the syncs, so org lookups made during those
        // syncs find them.
        OrganizationCache.getInstance().setOrgIds(orgIdList, null);
        if (CollectionUtils.isNotEmptyCollection(loginStruct.getOrgStructs())) {
            for (OrgStruct orgStruct : loginStruct.getOrgStructs()) {
                OrgTypeManager.getInstance().cacheOrgType(orgStruct.getOrgId(), orgStruct.getEnterpriseType());
            }
        }
        ChatSyncManager.getInstance().syncChatRecords(roomGroupVersion);
        ChatSyncManager.getInstance().syncAssistantMessages(isFirstLogin);

        ChatSyncManager.getInstance().syncGroupUnreadData();
        ChatSyncManager.getInstance().syncDeletedMessages();

        AppDataManager.getInstance().getImDataSource().syncOnLogin();
        AppDataManager.getInstance().getCustomSmileSource().syncCustomSmiles();
        AppDataManager.getInstance().getFriendsSource().syncFriendRequests();
        AppDataManager.getInstance().getImDataSource().loadOnLogin();
        AppDataManager.getInstance().getImDataSource().refreshOnLogin();
        AppDataManager.getInstance().getLoginSource().refreshWebStatus();
        AppDataManager.getInstance().getTeamScheduleSource().syncTeamDetails();
        AppDataManager.getInstance().getContactsDataSource().refreshContacts(false, new BackgroundTask() {});
        if(Router.getService(RecyclableApi.class, "yunshixun") != null) {
            Router.getService(RecyclableApi.class, "yunshixun").requestResult(null);
        }
        if(Router.getService(PhoneCallApi.class, "businesscall") != null) {
            Router.getService(PhoneCallApi.class, "businesscall").syncRecord();
        }

        String deviceToken;
        int pushSrvType;
        // The vendor push registration id is chosen by the first matching manufacturer, with push
        // types 5, 2, 3 and 6. Other devices upload an empty token with type 0.
        if (DeviceUtils.isDeviceMatch("oppo")) {
            deviceToken = PrefsHelper.getCache().readString("oppo_push_regid");
            pushSrvType = 5;
        } else if (DeviceUtils.isDeviceMatch("xiaomi")) {
            deviceToken = PrefsHelper.getCache().readString("xiaomi_push_regid");
            pushSrvType = 2;
        } else if (DeviceUtils.isDeviceMatch("huawei")) {
            deviceToken = PrefsHelper.getCache().readString("huawei_push_regid");
            pushSrvType = 3;
        } else if (DeviceUtils.isDeviceMatch("vivo")) {
            deviceToken = PrefsHelper.getCache().readString("vivo_push_regid");
            pushSrvType = 6;
        } else {
            deviceToken = "";
            pushSrvType = 0;
        }

        // The upload result is ignored; the callback body is empty.
        IosTokenClient.get().async_uploadDevToken(deviceToken, (short) (UrlConfig.appType * 2),
                (short) 0, (short) pushSrvType, 1, new UploadDevTokenCallback() {
                    @Override
                    protected void process(int retcode) {
                    }
                });

    }

    /**
     * Scans the org's admin list for entries with this uid. In each entry, the first role present
     * in the order 0, 5, 3, 1 decides. Role 3 returns 3 only when isDeptInScope accepts deptId;
     * role 1 returns 1 only when deptId is listed directly. When nothing matches, the result is
     * -1.
     */
    public int getAdminLevel(long orgId, long deptId, String uid) {
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        List<AdminInfo> adminInfos;
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && adminInfos.size() > 0) {
                for (int i = 0; i < adminInfos.size(); i++) {
                    AdminInfo admin = adminInfos.get(i);
                    if (admin != null && uid.equals(admin
                            .getUid())) {
                        if (CollectionUtils.isEmptyCollection(admin.getRoles())) {
                            return -1;
                        }
                        if (admin.getRoles().contains(0)) {
                            return 0;
                        } else if (admin.getRoles().contains(5)) {
                            return 5;
                        } else if (admin.getRoles().contains(3)) {
                            boolean isSubDept = isDeptInScope(orgId, deptId,
                                    admin.getDeptIds());
                            if (isSubDept) {
                                return 3;
                            }
                        } else if (admin.getRoles().contains(1) && admin.getDeptIds() != null
                                && admin.getDeptIds().size() > 0) {
                            // Unlike role 3, there is no parent walk here: the department must
                            // appear in the list itself.
                            for (Long aLong : admin.getDeptIds()) {
                                if (aLong == deptId) {
                                    return 1;
                                }
                            }
                        }
                    }

                }
            }
        }
        return -1;
    }

    /**
     * True when deptId is one of scopeDeptIds (0 stands for the whole org) or lies below one of
     * them, going by the department's stored parent ids.
     */
    private boolean isDeptInScope(long orgId, long deptId, List<Long> scopeDeptIds) {
        if (CollectionUtils.isEmptyCollection(scopeDeptIds)) {
            return false;
        }
        if (scopeDeptIds.contains(0L) || scopeDeptIds.contains(deptId)) {
            return true;
        }
        // Parent ids come back comma separated. Blank parts are skipped. For example, "1,5,9" with
        // scope [5] is accepted because 5 is an ancestor.
        String parentIds = ServiceLocator.getInstance().getContactsDbManager().getDepartmentParentIds(orgId, deptId);
        if (!TextUtils.isEmpty(parentIds)) {
            for (String id : parentIds.split(",")) {
                if (!TextUtils.isEmpty(id.trim()) && scopeDeptIds.contains(Long.valueOf(id.trim()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * False for orgId 0, when no settings are stored, or when the org has no config.
     */
    public boolean isShowIdPhoto(long orgId) {
        loadOrgSettings();
        if (orgSettings != null && orgId != 0) {
            OrgConfVo orgConfVo = null;
            try {
                orgConfVo = orgSettings.get(orgId);
            } catch (Exception e) {
            }
            if (orgConfVo != null) {
                return orgConfVo.getShowIDPhoto();
            }
        }
        return false;
    }


    /**
     * Reads the role's permission entry under key -1 as a JSON list of PremissionItem and collects
     * the ids of their sub-menus. Only a menuId found among those sub-menu ids passes. A JSON
     * syntax error gives false.
     */
    public boolean hasMenuPermission(long menuId, long orgId) {
        try {
            AdminRole role = getInstance().getAdminRole(orgId);
            if (role != null) {
                TreeMap<Long, String> permission = role.getPermission();
                String value = permission.get(-1L);
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
                Set<Long> menuIds = new HashSet<>();
                List<PremissionItem> list = JsonUtils
                        .fromJsonType(value, new TypeToken<List<PremissionItem>>() {
                        }.getType());
                if (CollectionUtils.isNotEmptyCollection(list)) {
                    for (PremissionItem item : list) {
                        if (CollectionUtils.isNotEmptyCollection(item.getSubMenu())) {
                            for (SubMenu subMenu : item.getSubMenu()) {
                                menuIds.add(subMenu.getId());
                            }
                        }
                    }
                }

                if (menuIds.isEmpty() || permission == null || permission.isEmpty() || !menuIds.contains(menuId)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Same sub-menu check as hasMenuPermission, then additionally requires deptId to fall within
     * the role's department ids through isDeptInScope, which includes the parent walk.
     */
    public boolean hasMenuPermissionInDept(long menuId, long orgId, long deptId) {
        try {
            AdminRole role = getInstance().getAdminRole(orgId);
            if (role != null) {
                TreeMap<Long, String> permission = role.getPermission();
                String value = permission.get(-1L);
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
                Set<Long> menuIds = new HashSet<>();
                List<PremissionItem> list = JsonUtils
                        .fromJsonType(value, new TypeToken<List<PremissionItem>>() {
                        }.getType());
                if (CollectionUtils.isNotEmptyCollection(list)) {
                    for (PremissionItem item : list) {
                        if (CollectionUtils.isNotEmptyCollection(item.getSubMenu())) {
                            for (SubMenu subMenu : item.getSubMenu()) {
                                menuIds.add(subMenu.getId());
                            }
                        }
                    }
                }

                if (menuIds.isEmpty() || permission == null || permission.isEmpty() || !menuIds.contains(menuId)) {
                    return false;
                } else {
                    boolean inDept = isDeptInScope(orgId, deptId, role.getDeptIds());
                    if (inDept) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns the first entry for this uid in the org's admin list, whatever its roles; null when
     * there is none.
     */
    public AdminInfo getAdminInfo(long orgId, String uid) {
        List<AdminInfo> adminInfos;
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(uid)) {
                        return adminInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Decrypted and parsed only while null. If nothing is stored, it stays null, every admin check
     * below returns its negative answer, and the next call retries.
     */
    public Map<String, List<AdminInfo>> getOrgAdminInfos() {
        if (orgAdminInfos == null) {
            String json = PrefsHelper.getInstance().getString("orgadmininfo_1");
            if (!TextUtils.isEmpty(json)) {
                String decryptJson = CommonUtils.decryptString(json);
                if (!TextUtils.isEmpty(decryptJson)) {
                    orgAdminInfos = JsonUtils.fromJsonType(decryptJson,
                            new TypeToken<Map<String, List<AdminInfo>>>() {
                            }.getType());
                }
            }
        }
        return orgAdminInfos;
    }


    /**
     * 是否打开消息加密
     */
    public boolean isMsgEncryptOpen(long orgId) {
        // False when no settings are stored, or when the org has no config or the lookup throws.
        loadOrgSettings();
        if (orgSettings == null) {
            return false;
        } else {
            OrgConfVo orgConfVo = null;
            try {
                orgConfVo = orgSettings.get(orgId);
            } catch (Exception e) {
            }
            if (orgConfVo != null) {
                return orgConfVo.getMsgEncryptOpen();
            }
        }
        return false;
    }

    /**
     * Checks memory, then the DB store. A non-empty DB result is cached and its first entry
     * returned. An empty list already in memory is not refetched and yields null.
     */
    public OrgKeyVo getOrgKey(long orgId) {
        List<OrgKeyVo> orgKeyVos = orgKeys.get(orgId);
        if (orgKeyVos == null) {
            orgKeyVos = ServiceLocator
                    .getInstance().getOrgKeyDbStore()
                    .getOrgKeys(orgId);
        }

        if (orgKeyVos != null && orgKeyVos.size() > 0) {
            orgKeys.put(orgId, orgKeyVos);
            return orgKeyVos.get(0);
        }

        return null;
    }

    /**
     * True only for an entry with this uid whose roles include 3; department scope is not checked.
     */
    public boolean isDeptAdmin(long orgId, String uid) {
        List<AdminInfo> adminInfos;
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(uid) && !CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                            && adminInfo.getRoles().contains(3)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Finds the key whose id equals statusId and decodes it from URL-safe Base64. A list read from
     * the DB here is not put into the in-memory cache.
     */
    public byte[] getOrgKeyBytes(long orgId, int statusId) {
        List<OrgKeyVo> orgKeyVos = orgKeys.get(orgId);
        if (orgKeyVos == null) {
            orgKeyVos = ServiceLocator
                    .getInstance().getOrgKeyDbStore()
                    .getOrgKeys(orgId);
        }
        if (orgKeyVos != null && orgKeyVos.size() > 0) {
            for (OrgKeyVo vo : orgKeyVos) {
                if (vo.getId() == statusId && !TextUtils.isEmpty(vo.getKey())) {
                    return Base64.decode(vo.getKey(), Base64.URL_SAFE);
                }
            }
        }
        return null;
    }

    /**
     * Reads UserSession's login state, not the socket-level loggedIn field.
     */
    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }


    public String getAreaCode() {
        if (TextUtils.isEmpty(areaCode)) {
            // Read from "login_areacode" when empty; clearAccountData does not blank this field.
            areaCode = PrefsHelper.getCache().readString("login_areacode");
        }
        return areaCode;
    }


    /**
     * False when the real org id list is null or empty.
     */
    public boolean isInOrgIds(long orgId) {
        List<Long> orgs = OrganizationCache.getInstance().getRealOrgIds();
        if (orgs != null && orgs.size() > 0) {
            return orgs.contains(orgId);
        }
        return false;
    }

    public OrganizationVo getCurrentOrganization() {
        // Uses the defaulting variant, so an edu-only user still gets an org rather than 0.
        return findOrganization(getCurrentOrgIdOrDefault());
    }

    /**
     * True for any entry with this uid, whatever its roles.
     */
    public boolean isAdminMember(long orgId, String uid) {
        List<AdminInfo> adminInfos;
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(uid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns "" when the org is not found or its avatar is null text per TextUtil.
     */
    public String getOrgAvatar(long orgId) {
        OrganizationVo organizationVo = findOrganization(orgId);
        if (organizationVo != null && !TextUtil.isNullText(organizationVo.avatar)) {
            return organizationVo.avatar;
        }
        return "";
    }


    /**
     * True only for an entry with this uid whose roles include 2.
     */
    public boolean isOrgManager(long orgId, String uid) {
        List<AdminInfo> adminInfos;
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(uid) && !CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                            && adminInfo.getRoles().contains(2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Resolution order: the field, then "current_orgid", then the first of all org ids, which is
     * then stored. A non-zero id found in the org version map is returned as is. One found only in
     * the edu version map gives 0. Anything else goes through resolveOrgId.
     */
    public long getCurrentOrgId() {
        if (currentOrgId == 0) {
            currentOrgId = PrefsHelper.getInstance().getLong("current_orgid");
        }

        if (currentOrgId == 0) {
            List<Long> orgIds = OrganizationCache.getInstance().getAllOrgIds();
            if (orgIds != null && orgIds.size() > 0) {
                currentOrgId = orgIds.get(0);
                PrefsHelper.getInstance().putLong2("current_orgid", currentOrgId);
            }
        } else {
            TreeMap<Long, Long> groupVersions = VersionCache.getInstance().getOrgVersion();
            TreeMap<Long, Long> groupVersionsEdu = VersionCache.getInstance().getEduOrgVersion();
            if (groupVersions != null && groupVersions.get(currentOrgId) != null) {
                return currentOrgId;
            }

            if (groupVersionsEdu != null && groupVersionsEdu.get(currentOrgId) != null) {
                return 0;
            }
        }
        return resolveOrgId(currentOrgId);
    }

    /**
     * True for roles 0 or 5, or for role 3 when deptId is listed directly in the entry's
     * department ids. Unlike getAdminLevel, no parent departments are consulted.
     */
    public boolean hasAdminRight(long orgId, long deptId, String uid) {
        List<AdminInfo> adminInfos;
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            adminInfos = orgAdminInfos.get(String.valueOf(orgId));
            if (adminInfos != null && !adminInfos.isEmpty()) {
                for (AdminInfo adminInfo : adminInfos) {
                    if (adminInfo.getUid().equals(uid) && !CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                            && (adminInfo.getRoles().contains(0) || adminInfo.getRoles()
                            .contains(5) || (adminInfo.getRoles().contains(3)
                            && !CollectionUtils.isEmptyCollection(adminInfo.getDeptIds()) && adminInfo.getDeptIds()
                            .contains(deptId)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like getCurrentOrgId, except that with no org ids it falls back to the lowest key of the edu
     * version map (TreeMap ascending) and stores it. The edu check that returns 0 is absent, and
     * every result passes through resolveOrgId.
     */
    public long getCurrentOrgIdOrDefault() {
        if (currentOrgId == 0) {
            currentOrgId = PrefsHelper.getInstance().getLong("current_orgid");
        }
        if (currentOrgId == 0) {
            List<Long> orgIds = OrganizationCache.getInstance().getAllOrgIds();
            if (orgIds != null && orgIds.size() > 0) {
                currentOrgId = orgIds.get(0);
                PrefsHelper.getInstance().putLong2("current_orgid", currentOrgId);

            } else {
                TreeMap<Long, Long> orgVersionsEdu = VersionCache.getInstance().getEduOrgVersion();
                if (orgVersionsEdu != null) {
                    for (long id : orgVersionsEdu.keySet()) {
                        currentOrgId = id;
                        PrefsHelper.getInstance().putLong2("current_orgid", currentOrgId);
                        break;
                    }
                }
            }
        }
        return resolveOrgId(currentOrgId);
    }


    /**
     * True when an entry with this uid holds role 5, 0 or 9.
     */
    public boolean isSuperAdmin(long orgId, String uid) {
        List<AdminInfo> adminInfos = new ArrayList<>();
        Map<String, List<AdminInfo>> orgAdminInfos = getOrgAdminInfos();
        if (orgAdminInfos != null && !orgAdminInfos.isEmpty()) {
            List<AdminInfo> orgAdmins = orgAdminInfos.get(String.valueOf(orgId));
            if (orgAdmins != null && !orgAdmins.isEmpty()) {
                for (AdminInfo adminInfo : orgAdmins) {
                    if (adminInfo.getUid().equals(uid) && !CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                            && (adminInfo.getRoles().contains(5) || adminInfo.getRoles().contains(0)
                            || adminInfo.getRoles().contains(9))) {
                        adminInfos.add(adminInfo);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public String getCurrentOrgName() {
        // Returns "" when the current org cannot be found.
        OrganizationVo vo = getCurrentOrganization();
        if (vo == null) {
            return "";
        }
        return vo.name;
    }


    /**
     * True when the mobile may be shown: the org does not hide it (isOrgCodeMatch is false for
     * the member with this uid), or the time stored under "CHECK_PHONE_" +
     * uid falls on today per CommonUtils.isSameDay.
     */
    public boolean isShowPhone(long orgId, String uid) {
        // The date check uses 0 as the default, so a uid with nothing stored under that key is
        // judged by isSameDay(0).
        if (!AppDataManager.getInstance().getOrgConfSource().isOrgCodeMatch(orgId, uid)) {
            return true;
        } else {
            if (CommonUtils.isSameDay(PrefsHelper.getInstance().getLongWithDefault("CHECK_PHONE_" + uid, 0))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the dept-manager map into the field on first use. With no data for the org, the result
     * is an empty list. When the org has a department map without deptId, map.get returns null, so
     * callers must handle null too.
     */
    public ArrayList<String> getDeptAdminsList(long orgId, long deptId) {
        ArrayList<String> ids = new ArrayList<>();
        if (deptManagers == null) {
            deptManagers = loadDeptManagers();
        }
        if (CollectionUtils.isNotEmptyMap(deptManagers)) {
            PostManageDeptAdmins admins = deptManagers.get(orgId);
            if (admins != null) {
                TreeMap<Long, ArrayList<String>> map = admins.getDeptAdmins();
                if (CollectionUtils.isNotEmptyMap(map)) {
                    ids = map.get(deptId);
                }
            }
        }
        return ids;
    }


    /**
     * Defaults to true when no settings are stored or the org has no config; otherwise visible
     * only when the mask value is 0.
     */
    public boolean isContactsVisible(long orgId) {
        loadOrgSettings();
        boolean ret = true;
        if (orgSettings != null) {
            OrgConfVo orgConfVo = null;
            try {
                orgConfVo = orgSettings.get(orgId);
            } catch (Exception e) {
            }
            if (orgConfVo != null) {
                ret = orgConfVo.getContactsMask() == 0;
            }
        }
        return ret;
    }

    /**
     * Returns the JSON list text written by setEcCodes, not a parsed list.
     */
    public String getEcCodes() {
        if (TextUtils.isEmpty(ecCodes)) {
            ecCodes = PrefsHelper.getCache().readString("eccodes");
        }
        return ecCodes;
    }


    /** Only a user whose mobile is on the carrier's network (login service 1) may create a team. */
    public boolean canCreateTeam() {
        // A stored login service of 0 is reloaded from preferences on each check.
        return getLoginService() == 1;
    }

    public boolean isSpecialRegion() {
        // Requires login service 1 and a 3-character area code between "570" and "580" inclusive
        // by string comparison. For example, "575" passes and "581" fails.
        return getLoginService() == 1 && getAreaCode() != null && getAreaCode().length() == 3
                && "570".compareTo(getAreaCode()) <= 0 && "580".compareTo(getAreaCode()) >= 0;
    }

    /**
     * @return 缓存key
     */
    public String getCacheKey() {
        // App type and uid joined by "_", e.g. app type 3 and uid 1001 give "3_1001". This keeps
        // cached data apart per user.
        return UrlConfig.appType + "_" + AccountManager.getInstance().getUid();
    }


    /**
     * getCurrentOrgId can return 0 for edu orgs, in which case the JSON carries orgId 0.
     */
    public String getCurrentOrgJson() {
        final long orgId = getCurrentOrgId();
        return buildOrgJson(orgId);
    }

    /**
     * Returns a fresh parse each time and does not set the field; getDeptAdminsList does that.
     * Nothing stored gives an empty map.
     */
    public TreeMap<Long, PostManageDeptAdmins> loadDeptManagers() {
        TreeMap<Long, PostManageDeptAdmins> deptManagers = new TreeMap<>();
        String json = PrefsHelper.getInstance().getString("DEPT_MANAGERS_INFO");
        if (!TextUtils.isEmpty(json)) {
            String jsonDecrypt = CommonUtils.decryptString(json);
            if (!TextUtils.isEmpty(jsonDecrypt)) {
                Object object = JsonUtils.fromJsonType(jsonDecrypt,
                        new TypeToken<TreeMap<Long, PostManageDeptAdmins>>() {
                        }.getType());
                deptManagers = (TreeMap<Long, PostManageDeptAdmins>) object;
            }
        }
        return deptManagers;
    }

    /**
     * JSON with uid, server time "ts", orgId and a sign token over the same ts, so the receiver
     * can recheck the token. It returns "" if building the JSON fails.
     */
    public String buildOrgJson(long orgId) {
        String json = "";
        try {
            final long ts = getServerTime();
            JSONObject obj = new JSONObject();
            obj.put("uid", getUid());
            obj.put("ts", ts);
            obj.put("orgId", orgId);
            obj.put("token", getSignToken(ts));
            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * 用户点击退出
     */

    public void logout(final DataCallback callback) {
        // On devices matching none of the four vendors, data is cleared and the callback runs at
        // once on the caller's thread. Otherwise the server clear runs first, and only when
        // handleLoginResult returns true are data cleared and the callback called, posted through
        // ThreadUtils.
        LogUtils.info("AccountManager.logout", "user has logout");

        boolean canClearDevToken = DeviceUtils.isDeviceMatch("huawei")
                ||DeviceUtils.isDeviceMatch("xiaomi")
                ||DeviceUtils.isDeviceMatch("oppo")
                ||DeviceUtils.isDeviceMatch("vivo");
        if(!canClearDevToken) {
            clearAccountData();
            callback.onDataReceived(null);
            return;
        }
        IosTokenClient.get().async_clearDevToken(false, new ClearDevTokenCallback() {
            @Override
            protected void process(int retcode) {
                if (ResultErrorHandler.handleLoginResult(retcode, callback)) {
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            clearAccountData();
                            callback.onDataReceived(null);
                        }
                    });

                }
            }
        });
    }

    /**
     * Same as buildOrgJson, but with a caller-supplied ts used both in the JSON and in the sign
     * token.
     */
    public String buildOrgJsonWithTs(long orgId, long ts) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("uid", getUid());
            obj.put("ts", ts);
            obj.put("orgId", orgId);
            obj.put("token", getSignToken(ts));
            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * With clearDeviceToken true, the device-token clear is sent but not awaited. Local data is
     * cleared right away either way.
     */
    public void clearAndLogout(final boolean clearDeviceToken) {
        // clearAccountData runs at once in both cases, so the async clear request may still be in
        // flight after local state is gone.
        if (clearDeviceToken) {
            IosTokenClient.get().async_clearDevToken(false, new ClearDevTokenCallback() {
                @Override
                protected void process(int retcode) {
                }
            });
        }
        clearAccountData();
    }

    /**
     * Gives "?userId=<uid>&timeStamp=<ts>&token=<sign>", with the token from getSignToken over the
     * same ts. Values are not URL-encoded.
     */
    public String buildUrlQuery() {
        long ts = getServerTime();
        return "?userId=" + getInstance().getUid() + "&timeStamp=" + ts
                + "&token=" + getInstance().getSignToken(ts);
    }

    public List<OrganizationVo> getOrganizationsSorted() {
        // Sorts the merged list from loadOrganizations by pinyin in place before returning it.
        List<OrganizationVo> orgVoList = loadOrganizations();
        if (orgVoList.size() > 0) {
            AppUtils.sortByPinyin(orgVoList);
        }

        return orgVoList;
    }

    /**
     * MD5 of HTTP token + uid + ts. For example, token "t", uid "42" and ts 1000 hash "t421000".
     * It reloads the token from preferences when the field is empty, like getHttpToken.
     */
    public String getSignToken(long ts) {
        if (TextUtils.isEmpty(token)) {
            token = PrefsHelper.getCache().readString("http_token_new");
        }
        return Md5Utils.stringMd5(token + getUid() + ts);
    }

    /**
     * Merges DB-store orgs with the data-source list, deduplicated by id. DB-store orgs go in
     * first. A data-source org of type other than 3 with the same id replaces the DB entry, but
     * LinkedHashMap keeps that entry's original position.
     */
    public List<OrganizationVo> loadOrganizations() {
        List<OrganizationVo> orgVoList = AppDataManager.getInstance().getContactsDataSource().getOrgList();
        List<OrganizationVo> eduOrgVoList = ServiceLocator
                .getInstance().getContactsDbStore()
                .getOrganizations();

        // 以组织ID去重，保持插入顺序
        Map<Long, OrganizationVo> map = new LinkedHashMap<>();
        if (CollectionUtils.isNotEmptyCollection(eduOrgVoList)) {
            for (OrganizationVo orgVo : eduOrgVoList) {
                map.put(orgVo.id, orgVo);
            }
        }

        if (CollectionUtils.isNotEmptyCollection(orgVoList)) {
            for (OrganizationVo orgVo : orgVoList) {
                if (orgVo.orgType != 3) {
                    map.put(orgVo.id, orgVo);
                }
            }
        }
        return new ArrayList<>(map.values());
    }


    /**
     * Reloads "hw_token" from preferences while the field is empty, so the value set by setHwToken
     * survives a restart.
     */
    public String getHwToken() {
        if (TextUtils.isEmpty(hwToken)) {
            hwToken = PrefsHelper.getCache().readString("hw_token");
        }
        return hwToken;
    }

    /**
     * Stores the list as JSON text in the field and under "eccodes"; getEcCodes returns that text.
     */
    public void setEcCodes(ArrayList<String> ecCodes) {
        this.ecCodes = JsonUtils.toJson(ecCodes);
        PrefsHelper.getCache().putString("eccodes", this.ecCodes);
    }

}
