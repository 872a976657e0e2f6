/*
 * Opens a per-user SharedPreferences file on demand and wraps typed reads and writes around it.
 * Every accessor except getPrefs first calls isPrefsUnavailable, which opens the file once
 * UserSession knows a user id. Until then, getters return their defaults and the put methods do
 * nothing, while edit() hands out an editor of the shared KeyValueStore cache instead. The opened
 * file stays bound until reset clears it. Objects and maps are stored as JSON strings through
 * JsonUtils.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.storage.KeyValueStore;

import java.lang.reflect.Type;
import java.util.Map;

public class PrefsHelper {
    private static PrefsHelper instance;
    /**
     * Null until a user id is known; after that the same file is reused until reset.
     */
    private SharedPreferences prefs;
    // 用于某些地方没有用户信息，无法获取到SharedPreferences时
    private static KeyValueStore cache;

    private PrefsHelper() {
    }

    /**
     * Besides checking, this opens the file. For user id 42 on a host h that is neither empty nor
     * the default, the name is the fixed prefix followed by h42; on the default host it is the
     * prefix followed by 42. It returns true only when the file is not open and no user id is
     * known.
     */
    public boolean isPrefsUnavailable() {
        if (prefs == null) {
            String userId = UserSession.getInstance().getUserId();
            if(!TextUtils.isEmpty(userId)) {
                String host = AaceConfig.getInstance().getHost();
                // 非默认服务器时，按服务器区分偏好文件
                if (!TextUtils.isEmpty(host) && !host.equals("server.app.example")) {
                    userId = host + userId;
                }
                prefs = AppContext.getApplication().getSharedPreferences("youban" + userId, Context.MODE_PRIVATE);
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

    public static KeyValueStore getCache() {
        if (cache == null) {
            cache = KeyValueStore.getInstance();
        }
        return cache;
    }

    /**
     * Lazily created; reset sets it back to null, so the next call builds a fresh helper.
     */
    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    public boolean contains(String key) {
        if (isPrefsUnavailable()) {
            return false;
        }
        return prefs.contains(key);
    }

    /**
     * Before a user id is known this returns the cache's editor, so writes made through edit() go
     * to the shared store instead of being dropped as the put methods drop them.
     */
    public SharedPreferences.Editor edit() {
        if (isPrefsUnavailable()) {
            return getCache().edit();
        }
        return prefs.edit();
    }

    /**
     * A missing value and an empty string both give null; decoding into type is left to JsonUtils.
     */
    public <T> T getJson(String key, Type type) {
        if (isPrefsUnavailable()) {
            return null;
        }
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJsonType(json, type);
    }

    public boolean getBoolean(String key) {
        if (isPrefsUnavailable()) {
            return false;
        }
        if (!prefs.contains(key)) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defVal) {
        if (isPrefsUnavailable()) {
            return defVal;
        }
        if (!prefs.contains(key)) {
            return defVal;
        }
        return prefs.getBoolean(key, defVal);
    }

    public int getInt(String key) {
        if (isPrefsUnavailable()) {
            return 0;
        }
        return prefs.getInt(key, 0);
    }

    public int getIntWithDefault(String key, int defVal) {
        if (isPrefsUnavailable()) {
            return defVal;
        }
        return prefs.getInt(key, defVal);
    }

    public long getLong(String key) {
        if (isPrefsUnavailable()) {
            return 0L;
        }
        return prefs.getLong(key, 0L);
    }

    public long getLongWithDefault(String key, long defVal) {
        if (isPrefsUnavailable()) {
            return defVal;
        }
        return prefs.getLong(key, defVal);
    }

    /**
     * Same as getJson but uses the complex-key JSON reader, matching how putMap writes.
     */
    public <T> T getGenericObject(String key, final Type type) {
        if (isPrefsUnavailable()) {
            return null;
        }
        String string = prefs.getString(key, null);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return JsonUtils.fromJsonComplexKey(string, type);
    }

    public String getString(String key) {
        if (isPrefsUnavailable()) {
            return "";
        }
        return prefs.getString(key, "");
    }

    /**
     * Opens the user file like the other getters. Until a user id is known, defVal is returned.
     */
    public String getStringWithDefault(String key, String defVal) {
        if (isPrefsUnavailable()) {
            return defVal;
        }
        return prefs.getString(key, defVal);
    }

    /**
     * Returns the field without opening it, so the result is null until some other accessor has
     * found a user id.
     */
    public SharedPreferences getPrefs() {
        return this.prefs;
    }

    public void putBoolean2(String key, boolean value) {
        if (isPrefsUnavailable()) {
            return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt2(String key, int value) {
        if (isPrefsUnavailable()) {
            return;
        }
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong2(String key, long value) {
        if (isPrefsUnavailable()) {
            return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Writes synchronously with commit, unlike putBoolean2, putInt2, putLong2 and remove2, which
     * use apply.
     */
    public void putString2(String key, String value) {
        if (isPrefsUnavailable()) {
            return;
        }
        prefs.edit().putString(key, value).commit();
    }

    /**
     * Clears the static singleton as well as this instance's file; an old instance still held
     * elsewhere reopens the file on its next call.
     */
    public void reset() {
        instance = null;
        prefs = null;
    }

    public void remove2(String key) {
        if (isPrefsUnavailable()) {
            return;
        }
        prefs.edit().remove(key).apply();
    }

    /**
     * A null value removes the key instead of storing JSON null; any other value is serialized and
     * committed synchronously.
     */
    public void putObject(String key, Object value) {
        if (isPrefsUnavailable()) {
            return;
        }
        if (value == null) {
            edit().remove(key).apply();
        } else {
            edit().putString(key, JsonUtils.toJson(value)).commit();
        }
    }

    /**
     * Uses the complex-key serializer, which getGenericObject reads back, and writes with apply.
     */
    public void putMap(String key, Map value) {
        if (isPrefsUnavailable()) {
            return;
        }
        if (value == null) {
            edit().remove(key).apply();
        } else {
            String result = JsonUtils.toJsonComplexKey(value);
            edit().putString(key, result).apply();
        }
    }
}
