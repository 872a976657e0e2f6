/*
 * Keeps the app lists for the current org and decides when to draw "new", "hot" and red-dot badges
 * on app icons. Two static maps hold the apps: appMap is filled by setAppList, and serverAppMap is
 * filled by an async server load. Lookups try appMap first, then serverAppMap. Badge state lives
 * in prefs under keys built from the current org id and the app key, so each org keeps its own
 * flags. Red-dot counts are also cached in a per-instance map.
 */
package com.belrebex.qoffice.enterprise.app.badge;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventServiceTabAppLoad;
import com.belrebex.core.eventbus.EventShowReddot;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.EntServerInfoVO;
import com.belrebex.qoffice.biz.enterpriseserve.repository.EnterpriseServiceRepository;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppBadgeManager {
    /**
     * 服务tab中的应用列表
     */
    private static Map<String, AppInfoVo> serverAppMap = new ConcurrentHashMap<>();

    /**
     * Static like serverAppMap, so every AppBadgeManager instance shares both lists.
     */
    private static Map<String, AppInfoVo> appMap = new ConcurrentHashMap<>();

    /**
     * Per-instance cache of red-dot counts keyed "reddot-<appId>-<orgId>". It fills lazily from
     * prefs in hasReddot and is updated in setReddotCount.
     */
    private Map<String, Integer> reddotCounts = new HashMap<>();

    /**
     * A hot badge stays visible until its per-org counter reaches this value. The counter goes
     * 0,1,2,3,4, and updateAppBadge hides the badge on the fifth call.
     */
    private int hotThreshold = 5;

    /**
     * Adds only entries with a non-empty id and type 0 or 1. It never removes entries, and a later
     * entry with the same id replaces the earlier one.
     */
    private void cacheServerApps(List<AppInfoVo> serverAppInfoVos) {
        if (CollectionUtils.isNotEmptyCollection(serverAppInfoVos)) {
            for (AppInfoVo info : serverAppInfoVos) {
                if (!TextUtils.isEmpty(info.getAppId())
                        && (info.getType() == 1 || info.getType() == 0)) {
                    serverAppMap.put(info.getAppId(), info);
                }
            }
        }
    }

    private void loadServerApps(EnterpriseServiceRepository entRepository) {
        entRepository.getEntServerInfo()
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnNext(new Consumer<EntServerInfoVO>() {
                    @Override
                    public void accept(EntServerInfoVO serverInfo) throws Exception {
                        // hotServerInfo is cached after ctServerInfo, so on a shared id the hot
                        // entry wins.
                        cacheServerApps(serverInfo.ctServerInfo);
                        cacheServerApps(serverInfo.hotServerInfo);
                        EventServiceTabAppLoad serviceTabAppLoad = new EventServiceTabAppLoad();
                        serviceTabAppLoad.serverInfoVO = serverInfo;
                        EventBus.getDefault().post(serviceTabAppLoad);
                    }
                })
                .subscribe(new Consumer<EntServerInfoVO>() {
                    @Override
                    public void accept(EntServerInfoVO serverInfo) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The server app map is left as it is when the request fails.
                    }
                });
    }

    /**
     * For a new app, hides the dot and stores false so shouldShowNew stays false for this org. For
     * a hot app, counts one view; a stored 4 becomes 5, which meets the threshold and hides the
     * dot. Otherwise it deletes the counter, so an app that turns hot again starts from 0.
     */
    public void updateAppBadge(String key, boolean isNew, boolean isHot, TextView dotView) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        if (isNew) {
            dotView.setVisibility(View.GONE);
            PrefsHelper.getInstance().putBoolean2("app_new_" + orgId + "_" + key, false);
        } else if (isHot) {
            int showNum = PrefsHelper.getInstance().getIntWithDefault("app_hot_" + orgId + "_" + key, 0);
            showNum = showNum + 1;
            PrefsHelper.getInstance().putInt2("app_hot_" + orgId + "_" + key, showNum);
            if (showNum >= hotThreshold) {
                dotView.setVisibility(View.GONE);
            }
        } else {
            PrefsHelper.getInstance().remove2("app_hot_" + orgId + "_" + key);
        }

    }

    /**
     * "New" takes priority over "hot". When neither applies, the view's visibility is left as it
     * was. The new icon gets a 2dp bottom padding and the hot icon gets 0.
     */
    public void showAppBadge(String appId, boolean isNew, boolean isHot, TextView dotView) {
        if (isNew && shouldShowNew(appId)) {
            dotView.setVisibility(View.VISIBLE);
            dotView.setPadding(dotView.getPaddingLeft(), dotView.getPaddingTop(), dotView.getPaddingRight(), CommonUtils.dpToPxDefault(2));
            dotView.setBackgroundResource(R.drawable.icon_new);
        } else if (isHot && shouldShowHot(appId)) {
            dotView.setVisibility(View.VISIBLE);
            dotView.setBackgroundResource(R.drawable.icon_hot);
            dotView.setPadding(dotView.getPaddingLeft(), dotView.getPaddingTop(), dotView.getPaddingRight(), 0);
        }
    }

    /**
     * Returns null when neither map holds the id.
     */
    public AppInfoVo getAppInfo(String appId) {
        AppInfoVo info = appMap.get(appId);
        if (info != null) {
            return info;
        } else {
            info = serverAppMap.get(appId);
            return info;
        }
    }

    public boolean hasApp(String appId) {
        if (appMap.containsKey(appId)) {
            return true;
        } else {
            return serverAppMap.containsKey(appId);
        }
    }


    /**
     * The prefs value is read only on the first query per key. After that this instance's cached
     * count is used, including any value written by setReddotCount.
     */
    public boolean hasReddot(String appId, long orgId) {
        if (TextUtils.isEmpty(appId))
            return false;
        String key = "reddot-" + appId + "-" + orgId;
        int count = 0;
        if (reddotCounts.containsKey(key)) {
            count = reddotCounts.get(key);
        } else {
            count = PrefsHelper.getInstance().getInt(key);
            reddotCounts.put(key, count);
        }

        return count > 0;
    }

    public boolean hasNewWorkApp() {
        for (String key : WorkCache.getNewAppIds()) {
            // Each id is checked with "10" appended, so the key read is "app_new_<orgId>_<id>10".
            // The first id still flagged new returns true.
            if (shouldShowNew(key + "10"))
                return true;
        }
        return false;
    }

    public boolean shouldShowHot(String key) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        int showNum = PrefsHelper.getInstance().getIntWithDefault("app_hot_" + orgId + "_" + key, 0);
        return showNum < hotThreshold;
    }

    /**
     * Defaults to true, so an app counts as new until updateAppBadge stores false for it.
     */
    public boolean shouldShowNew(String key) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        boolean isShowNew = PrefsHelper.getInstance().getBooleanWithDefault("app_new_" + orgId + "_" + key, true);
        return isShowNew;
    }

    public void clearApps() {
        appMap.clear();
        serverAppMap.clear();
    }

    /**
     * Clears only the server-loaded map and posts an event whose serverInfoVO stays unset. appMap
     * is left intact.
     */
    public void reloadApps() {
        serverAppMap.clear();
        EventServiceTabAppLoad serviceTabAppLoad = new EventServiceTabAppLoad();
        EventBus.getDefault().post(serviceTabAppLoad);
    }

    public void loadApps() {
        EnterpriseServiceRepository entRepository = new EnterpriseServiceRepository();
        loadServerApps(entRepository);
    }

    /**
     * Replaces appMap wholesale with the same id and type 0/1 filter as cacheServerApps. A null or
     * empty list leaves it empty.
     */
    public void setAppList(List<AppInfoVo> serverAppList) {
        appMap.clear();
        if (CollectionUtils.isNotEmptyCollection(serverAppList)) {
            for (AppInfoVo info : serverAppList) {
                if (!TextUtils.isEmpty(info.getAppId())
                        && (info.getType() == 1 || info.getType() == 0)) {
                    appMap.put(info.getAppId(), info);
                }
            }
        }
    }

    /**
     * Posts EventShowReddot only when showReddot is set and the previously cached count was 0 or
     * less. For example, going from 0 to 3 posts the event, but going from 3 to 5 does not. A key
     * never cached in this instance counts as 0, even if prefs hold a positive value.
     */
    public void setReddotCount(String appId, long orgId, int count, boolean showReddot) {
        String key = "reddot-" + appId + "-" + orgId;
        int curCount = 0;
        if (reddotCounts.containsKey(key)) {
            curCount = reddotCounts.get(key) == null ? 0 : reddotCounts.get(key);
        }
        reddotCounts.put(key, count);
        PrefsHelper.getInstance().putInt2(key, count);
        if (showReddot && curCount <= 0) {
            EventBus.getDefault().post(new EventShowReddot(appId, orgId, count));
        }
    }
}
