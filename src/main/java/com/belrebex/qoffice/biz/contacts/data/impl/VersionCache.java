/*
 * Keeps four Long-to-Long version maps, for org, edu-org, org-user and direct data. Each map is
 * stored as JSON in PrefsHelper under its own key and cached lazily in memory. Getters load a map
 * from preferences on first use and keep it until clearCache or a setter replaces it. Setters
 * serialise a copy to preferences but cache the caller's map itself. joinUserFields builds one
 * pipe-separated string from a user's contact fields.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;

import java.util.Iterator;
import java.util.TreeMap;

public class VersionCache {
    /**
     * The instance is built during class initialisation through getInstance, so the null check
     * there normally finds it already set.
     */
    public static VersionCache instance = getInstance();
    private TreeMap<Long, Long> orgVersion;
    private TreeMap<Long, Long> eduOrgVersion;
    private TreeMap<Long, Long> orgUserVersion;
    private TreeMap<Long, Long> directVersion;

    private VersionCache() {
    }

    public static VersionCache getInstance() {
        if (instance == null) {
            synchronized (VersionCache.class) {
                if (instance == null) {
                    instance = new VersionCache();
                }
            }
        }
        return instance;
    }

    /**
     * Every null field becomes "" and the sixteen values always appear in this order. For example,
     * a user with name "Li", mobile "123" and nothing else gives "Li|123" followed by fourteen "|"
     * characters.
     */
    public String joinUserFields(User u) {
        String name = u.getName() == null ? "" : u.getName();
        String mobile = u.getMobile() == null ? "" : u.getMobile();
        String homePhone = u.getHomePhone() == null ? "" : u.getHomePhone();
        String virtualCellPhone = u.getVirtualCellPhone() == null ? "" : u.getVirtualCellPhone();
        String workPhone = u.getWorkPhone() == null ? "" : u.getWorkPhone();
        String workPhone2 = u.getWorkPhone2() == null ? "" : u.getWorkPhone2();
        String shortNum = u.getShortNum() == null ? "" : u.getShortNum();
        String shortNum2 = u.getShortNum2() == null ? "" : u.getShortNum2();
        String customField = u.getCustomField() == null ? "" : u.getCustomField();
        String pinyin = u.getPinyin() == null ? "" : u.getPinyin();
        String shortPinyin = u.getShortPinyin() == null ? "" : u.getShortPinyin();
        // headWord repeats the short pinyin in lower case; it does not read another getter.
        String headWord = u.getShortPinyin() == null ? "" : u.getShortPinyin().toLowerCase();
        String title = u.getTitle() == null ? "" : u.getTitle();
        String email = u.getEmail() == null ? "" : u.getEmail();
        String fax = u.getFax() == null ? "" : u.getFax();
        String remark = u.getRemark() == null ? "" : u.getRemark();
        return Joiner.on("|").join(name, mobile, homePhone, virtualCellPhone, workPhone, workPhone2, shortNum, shortNum2,
                customField, pinyin, shortPinyin, headWord, title, email, fax, remark);
    }

    /**
     * This loads on the first call and returns the cached map itself. A caller that changes it
     * changes the cache without saving to preferences; the same holds for the other three getters.
     */
    public TreeMap<Long, Long> getDirectVersion() {
        if (directVersion == null) {
            directVersion = loadVersionMap("cdirectversionmap");
        }
        return directVersion;
    }

    public TreeMap<Long, Long> getEduOrgVersion() {
        if (eduOrgVersion == null) {
            eduOrgVersion = loadVersionMap("edu_orgversion");
        }
        return eduOrgVersion;
    }

    public TreeMap<Long, Long> getOrgVersion() {
        if (orgVersion == null) {
            orgVersion = loadVersionMap("orgversion");
        }
        return orgVersion;
    }

    public TreeMap<Long, Long> getOrgUserVersion() {
        if (orgUserVersion == null) {
            orgUserVersion = loadVersionMap("orguserversion");
        }
        return orgUserVersion;
    }

    /**
     * A missing or empty preference gives an empty map. If JSON parsing throws, the empty map is
     * returned. If normalising throws after a successful parse, the parsed but unconverted map is
     * returned instead.
     */
    public synchronized TreeMap<Long, Long> loadVersionMap(String key) {
        TreeMap<Long, Long> versionMap = new TreeMap();
        try {
            Gson gson = new Gson();
            String str = PrefsHelper.getInstance().getString(key);
            if (!TextUtils.isEmpty(str)) {
                versionMap = (TreeMap) gson.fromJson(str, new TypeToken<TreeMap<Long, Long>>() {
                }.getType());
                // The parsed entries may hold other number types or strings; normalise them to Long
                Iterator iterator = versionMap.keySet().iterator();
                // A new map is filled so the parsed map is not altered while its key set is being
                // iterated.
                TreeMap<Long, Long> fixedMap = new TreeMap();
                while (iterator.hasNext()) {
                    Object rawKey = iterator.next();
                    Object rawValue = versionMap.get(rawKey);
                    Long keyLong = null;
                    Long valueLong = null;

                    if (rawKey instanceof Long) {
                        keyLong = (Long) rawKey;
                    } else if (rawKey instanceof Number) {
                        keyLong = ((Number) rawKey).longValue();
                    } else if (rawKey instanceof String) {
                        // String keys and values are parsed as doubles and truncated, so "12.0"
                        // and "12" both become 12. Keys that end up equal collapse, and the later
                        // one in iteration order wins.
                        keyLong = Double.valueOf(Double.parseDouble((String) rawKey)).longValue();
                    } else {
                        // Any other key or value type aborts normalisation through the catch
                        // below.
                        throw new IllegalArgumentException("Invalid key in TreeMap: " + rawKey);
                    }

                    if (rawValue instanceof Long) {
                        valueLong = (Long) rawValue;
                    } else if (rawValue instanceof Number) {
                        valueLong = ((Number) rawValue).longValue();
                    } else if (rawValue instanceof String) {
                        valueLong = Double.valueOf(Double.parseDouble((String) rawValue)).longValue();
                    } else {
                        throw new IllegalArgumentException("Invalid value in TreeMap: " + rawValue);
                    }

                    fixedMap.put(keyLong, valueLong);
                }
                return fixedMap;
            }
        } catch (Exception ignored) {
        }
        return versionMap;
    }

    /**
     * Only the in-memory copies are dropped; the next getter call reloads each map from
     * preferences.
     */
    public void clearCache() {
        orgVersion = null;
        orgUserVersion = null;
        directVersion = null;
        eduOrgVersion = null;
    }

    /**
     * A null or empty map is ignored here, leaving both the preference and the cache as they were.
     * The org, edu-org and org-user setters clear both in that case instead.
     */
    public void setDirectVersion(TreeMap<Long, Long> orgVersion) {
        if (orgVersion != null && orgVersion.size() > 0) {
            TreeMap<Long, Long> copy = new TreeMap(orgVersion);
            PrefsHelper.getInstance().putString2("cdirectversionmap", CommonUtils.toJson(copy));
            this.directVersion = orgVersion;
        }
    }

    /**
     * A null or empty map stores "" and nulls the cache, so the next getOrgUserVersion call loads
     * an empty map.
     */
    public void setOrgUserVersion(TreeMap<Long, Long> orgVersion) {
        if (orgVersion != null && orgVersion.size() > 0) {
            TreeMap<Long, Long> copy = new TreeMap(orgVersion);
            PrefsHelper.getInstance().putString2("orguserversion", CommonUtils.toJson(copy));
            this.orgUserVersion = orgVersion;
        } else {
            PrefsHelper.getInstance().putString2("orguserversion", "");
            this.orgUserVersion = null;
        }
    }

    /**
     * Writes only to preferences and leaves every cached field alone. A null or empty map writes
     * nothing, so the old stored value remains.
     */
    public synchronized void saveVersionMap(String key, TreeMap<Long, Long> map) {
        if (map != null && map.size() > 0) {
            TreeMap<Long, Long> copy = new TreeMap(map);
            PrefsHelper.getInstance().putString2(key, CommonUtils.toJson(copy));
        }
    }

    /**
     * Follows the same clear-on-empty rule as setOrgUserVersion, for the edu-org map.
     */
    public void setEduOrgVersion(TreeMap<Long, Long> orgVersion) {
        if (orgVersion == null || orgVersion.size() == 0) {
            PrefsHelper.getInstance().putString2("edu_orgversion", "");
            this.eduOrgVersion = null;
            return;
        }
        TreeMap<Long, Long> copy = new TreeMap(orgVersion);
        PrefsHelper.getInstance().putString2("edu_orgversion", CommonUtils.toJson(copy));
        this.eduOrgVersion = orgVersion;
    }

    /**
     * Follows the same clear-on-empty rule as setOrgUserVersion, for the org map.
     */
    public void setOrgVersion(TreeMap<Long, Long> orgVersion) {
        if (orgVersion == null || orgVersion.size() == 0) {
            PrefsHelper.getInstance().putString2("orgversion", "");
            this.orgVersion = null;
            return;
        }
        TreeMap<Long, Long> copy = new TreeMap(orgVersion);
        PrefsHelper.getInstance().putString2("orgversion", CommonUtils.toJson(copy));
        this.orgVersion = orgVersion;
    }
}
