/*
 * Holds the version maps used by shared-contacts sync, each persisted in preferences as JSON keyed
 * by organization id. The direct, org and org-user maps are loaded lazily from their own keys on
 * first get and then served from memory; their setters write preferences and replace the cached
 * reference. loadVersionMap and saveVersionMap work on any key, which the syncer uses for its
 * candidate map. toSearchString builds the search text for one shared user.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.ShareUser;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.JsonUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ShareVersionCache {
    private Map<Long, String> orgUserVersionMap;
    private Map<Long, String> directVersionMap;

    /**
     * Created during class loading through getInstance; being public and non-final, it is also
     * read directly, as the syncer does.
     */
    public static ShareVersionCache instance = getInstance();

    private ShareVersionCache() {

    }

    public static ShareVersionCache getInstance() {
        if (null == instance) {
            synchronized (ShareVersionCache.class) {
                if (null == instance) {
                    instance = new ShareVersionCache();
                }
            }
        }
        return instance;
    }

    /**
     * Joins 16 fields with "|", turning each null into an empty string so field positions stay
     * fixed; short pinyin appears twice, the second time lowercased. Example: a user with only the
     * name "Li" gives "Li" followed by 15 pipes.
     */
    public String toSearchString(ShareUser val) {
        String userString = Joiner.on("|").join(
                val.getName() == null ? "" : val.getName(),
                val.getMobile() == null ? "" : val.getMobile(),
                val.getHomePhone() == null ? "" : val.getHomePhone(),
                val.getVirtualCellPhone() == null ? "" : val.getVirtualCellPhone(),
                val.getWorkPhone() == null ? "" : val.getWorkPhone(),
                val.getWorkPhone2() == null ? "" : val.getWorkPhone2(),
                val.getShortNum() == null ? "" : val.getShortNum(),
                val.getShortNum2() == null ? "" : val.getShortNum2(),
                val.getCustomField() == null ? "" : val.getCustomField(),
                val.getPinyin() == null ? "" : val.getPinyin(),
                val.getShortPinyin() == null ? "" : val.getShortPinyin(),
                val.getShortPinyin() == null ? "" : val.getShortPinyin().toLowerCase(),
                val.getTitle() == null ? "" : val.getTitle(),
                val.getEmail() == null ? "" : val.getEmail(),
                val.getFax() == null ? "" : val.getFax(),
                val.getRemark() == null ? "" : val.getRemark()
        );
        return userString;
    }

    //记录最新的orgversion
    private TreeMap<Long, String> orgVersionMap;


    /**
     * Returns the cached map itself, so a caller's put changes the in-memory map without writing
     * preferences.
     */
    public Map<Long, String> getDirectVersionMap() {
        if (directVersionMap == null) {
            directVersionMap = loadVersionMap("sharecdirectversionmap");
        }
        return directVersionMap;
    }

    public TreeMap<Long, String> getOrgVersionMap() {
        if (orgVersionMap == null) {
            orgVersionMap = loadVersionMap("shareorgversion");
        }
        return orgVersionMap;
    }

    public Map<Long, String> getOrgUserVersionMap() {
        if (orgUserVersionMap == null) {
            orgUserVersionMap = loadVersionMap("shareorguserversion");
        }
        return orgUserVersionMap;
    }

    /**
     * Missing or empty data gives an empty TreeMap. Otherwise the JSON is parsed and copied into a
     * new map whose keys become Long and whose numeric values become strings; string keys go
     * through Double, so "12.0" becomes 12. Exceptions are printed, and the map as it stood is
     * returned.
     */
    public synchronized TreeMap<Long, String> loadVersionMap(String key) {
        TreeMap<Long, String> treeMap = new TreeMap<>();
        try{
            Gson gson = new Gson();
            String data = PrefsHelper.getInstance().getString(key);
            if (!TextUtils.isEmpty(data)) {
                treeMap = gson.fromJson(data, new TypeToken<TreeMap<Long, String>>() {
                }.getType());

                Iterator iterator = treeMap.keySet().iterator();
                TreeMap<Long, String> temp = new TreeMap<>();
                while (iterator.hasNext()) {
                    Object k = iterator.next();
                    Object v = treeMap.get(k);

                    final Long key2;
                    if (k instanceof Long)
                        key2 = (Long) k;
                    else if (k instanceof Number)
                        key2 = ((Number) k).longValue();
                    else if (k instanceof String)
                        key2 = Double.valueOf((String) k).longValue();
                    else
                        throw new IllegalArgumentException("Invalid key in TreeMap: " + k);

                    final String value2;
                    if (v instanceof Long)
                        value2 = (String) v;
                    else if (v instanceof Number)
                        value2 = String.valueOf(v);
                    else if (v instanceof String)
                        value2 = (String) v;
                    else
                        throw new IllegalArgumentException("Invalid value in TreeMap: " + v);

                    temp.put(key2, value2);
                }
                return temp;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return treeMap;
    }


    /**
     * Null or empty clears the stored string and the cache, so the next get reloads an empty map;
     * otherwise the given map itself becomes the cache.
     */
    public void setOrgUserVersionMap(Map<Long, String> responseMap) {
        if (null == responseMap || responseMap.size() <= 0) {
            PrefsHelper.getInstance().putString2("shareorguserversion", "");
            orgUserVersionMap = null;
        } else {
            PrefsHelper.getInstance().putString2("shareorguserversion", JsonUtils.toJson(responseMap));
            this.orgUserVersionMap = responseMap;
        }

    }

    /**
     * Writes only non-empty maps; a null or empty map leaves the value already stored under the
     * key.
     */
    public synchronized void saveVersionMap(String key, TreeMap<Long, String> map) {
        if (map != null && map.size() > 0) {
            PrefsHelper.getInstance().putString2(key, JsonUtils.toJson(map));
        }
    }

    /**
     * Same clear-or-store rule as setOrgUserVersionMap, under the shareorgversion key.
     */
    public void setOrgVersionMap(TreeMap<Long, String> orgVersionMap) {
        if (null == orgVersionMap || orgVersionMap.size() == 0) {
            PrefsHelper.getInstance().putString2("shareorgversion", "");
            this.orgVersionMap = null;
        } else {
            PrefsHelper.getInstance().putString2("shareorgversion", JsonUtils.toJson(orgVersionMap));
            this.orgVersionMap = orgVersionMap;
        }
    }

    /**
     * Unlike the other setters, a null or empty map is ignored, leaving both preferences and the
     * cache unchanged.
     */
    public void setDirectVersionMap(Map<Long, String> responseMap) {
        if (responseMap != null && responseMap.size() > 0) {
            PrefsHelper.getInstance().putString2("sharecdirectversionmap", JsonUtils.toJson(responseMap));
            this.directVersionMap = responseMap;
        }
    }

}
