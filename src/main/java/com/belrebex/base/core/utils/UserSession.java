/*
 * Keeps the user's id, token, phone, display names and server-time offset in a process-wide
 * singleton. Each value is loaded from storage the first time it is read: most from PrefsHelper's
 * shared KeyValueStore cache, and per-organisation names from one JSON map in the per-user
 * preferences file, which can only be read once PrefsHelper can open that file. Phone and name are
 * stored AES-encrypted and Base64-encoded under a key from getCipherKey, and older unencrypted
 * values are re-saved in that form when read.
 */
package com.belrebex.base.core.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.router.service.OrgApi;

import java.util.HashMap;
import java.util.Map;

/**
 * user data stored in sharedPreferences
 */
public class UserSession {
    private static UserSession instance;
    /**
     * Loaded on demand from the per-user key myname_cache; null means not loaded yet.
     */
    private Map<Long/* orgId */, String/* name for this org */> myNamesByOrg;
    private String userId;
    private String phone;
    private String token;
    private String myName;
    /**
     * Zero also means not loaded, so an offset that really is 0 is read from the cache again on
     * every getServerTime call.
     */
    private long timeOffset;

    private UserSession() {
    }

    /**
     * Phone and timeOffset are kept, and nothing stored is touched; the getters reload the cleared
     * fields from the cache.
     */
    public void reset() {
        if (myNamesByOrg != null) {
            myNamesByOrg.clear();
            myNamesByOrg = null;
        }
        userId = "";
        myName = "";
        token = "";
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the stored map if needed, puts the name, then writes the whole map back synchronously.
     * If the per-user file cannot be opened, the load sees an empty string and the write is
     * dropped, so the name lives only in memory.
     */
    public void saveMyNameInOrg(long orgId, String name) {
        if (myNamesByOrg == null) {
            String nameCache = PrefsHelper.getInstance().getString("myname_cache");
            if (!TextUtils.isEmpty(nameCache)) {
                myNamesByOrg = JsonUtils.fromJsonType(nameCache, new TypeToken<HashMap<Long, String>>() {
                }.getType());
            }

            if (myNamesByOrg == null) {
                myNamesByOrg = new HashMap<>();
            }
        }

        myNamesByOrg.put(orgId, name);
        PrefsHelper.getInstance().putString2("myname_cache", JsonUtils.toJson(myNamesByOrg));
    }

    /**
     * orgId 0 always gives an empty string. Unlike saveMyNameInOrg, a missing entry in storage
     * leaves the map null, so loading is tried again on the next call.
     */
    public String getMyNameInOrg(long orgId) {
        if (myNamesByOrg == null) {
            String nameCache = PrefsHelper.getInstance().getString("myname_cache");
            if (!TextUtils.isEmpty(nameCache)) {
                myNamesByOrg = JsonUtils.fromJsonType(nameCache, new TypeToken<HashMap<Long, String>>() {
                }.getType());
            }
        }

        if (myNamesByOrg != null && orgId != 0) {
            String name = myNamesByOrg.get(orgId);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }

        return "";
    }

    /**
     * Computed on each call, never stored: the same app scheme and service phone always give the
     * same key.
     */
    public static String getCipherKey() {
        return Md5Utils.shortMd5(CommonUtils.getAppScheme() + CommonUtils.getCustomerServicePhone());
    }

    /**
     * Lookup order: the current organisation's name from the map, then the cached field, then the
     * stored encrypted value.
     */
    public String getMyName() {
        if (myNamesByOrg == null) {
            String nameCache = PrefsHelper.getInstance().getString("myname_cache");
            if (!TextUtils.isEmpty(nameCache)) {
                myNamesByOrg = JsonUtils.fromJsonType(nameCache, new TypeToken<HashMap<Long, String>>() {
                }.getType());
            }
        }

        if (myNamesByOrg != null) {
            long orgId = Router.getService(OrgApi.class, "app").getCurrentOrgId();
            if (orgId != 0) {
                String name = myNamesByOrg.get(orgId);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }

        if (TextUtils.isEmpty(myName)) {
            myName = PrefsHelper.getCache().getString("myname");

            // 短值视为未加密的旧数据，重新加密保存
            if (myName.length() < 20) {
                setMyName(myName);
            } else {
                // Longer values are decoded from URL-safe Base64 and decrypted with the derived
                // key; the bytes become a String in the platform's default charset.
                byte[] decryptBytes = AesCipher.decrypt(Base64.decode(myName, Base64.URL_SAFE), UserSession.getCipherKey().getBytes());
                myName = new String(decryptBytes);
            }
        }

        return myName;
    }

    public void setMyName(String myName) {
        if (TextUtils.isEmpty(myName)) {
            return;
        }

        this.myName = myName;
        byte[] cipherBytes = AesCipher.encrypt(myName.getBytes(), UserSession.getCipherKey().getBytes());
        PrefsHelper.getCache().putString("myname", new String(Base64.encode(cipherBytes, Base64.URL_SAFE)));
    }

    /**
     * Adds the offset to elapsedRealtime, the time since boot, so changes to the device clock do
     * not affect the result; for example, 5000 plus an offset of 1000000 gives 1005000.
     */
    public long getServerTime() {
        if (timeOffset == 0) {
            timeOffset = PrefsHelper.getCache().getLong("native_time");
        }
        return SystemClock.elapsedRealtime() + timeOffset;
    }

    /**
     * Saved to the cache so later sessions can read it back.
     */
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
        PrefsHelper.getCache().putLong("native_time", timeOffset);
    }

    /**
     * Reads the encrypted axphone entry first. If it is missing, it falls back to the older phone
     * entry, Base64-decoding it when it is longer than 11 characters. It then re-encrypts the
     * value under axphone and removes phone, so this conversion happens only once.
     */
    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            String axphone = PrefsHelper.getCache().getString("axphone");
            if (TextUtils.isEmpty(axphone)) {
                phone = PrefsHelper.getCache().getString("phone");

                if (!TextUtils.isEmpty(phone) && phone.length() > 11) {
                    phone = new String(Base64.decode(phone, Base64.DEFAULT));
                }

                // 旧的明文手机号迁移为加密存储
                if (!TextUtils.isEmpty(phone)) {
                    byte[] cipherBytes = AesCipher.encrypt(phone.getBytes(), UserSession.getCipherKey().getBytes());
                    PrefsHelper.getCache().putString("axphone", new String(Base64.encode(cipherBytes, Base64.URL_SAFE)));
                    PrefsHelper.getCache().remove("phone");
                }
            } else {
                byte[] decryptBytes = AesCipher.decrypt(Base64.decode(axphone, Base64.URL_SAFE), UserSession.getCipherKey().getBytes());
                phone = new String(decryptBytes);
            }
        }

        return phone;
    }

    /**
     * Memory only; unlike setUserId, nothing is written to the cache.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefsHelper.getCache().getString("token");
        }

        return token;
    }

    /**
     * Memory only; getToken reads the cache only while this field is empty.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = PrefsHelper.getCache().getString("userid");
        }

        return userId;
    }

    /**
     * Both token and user id must be non-empty, and either getter may read the cache.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUserId());
    }

    /**
     * Empty ids are ignored, so this cannot clear the stored id; reset clears only the field.
     */
    public void setUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        this.userId = userId;
        PrefsHelper.getCache().putString("userid", userId);
    }
}
