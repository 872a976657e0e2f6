package com.belrebex.qoffice.biz.work.cache;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;
import com.belrebex.qoffice.biz.work.model.WorkVo;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.uban.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The work page's state per org: the last page (in preferences), the work data (in memory and
 * in preferences), the expanded cards, the admin role mode, and the request that the work page's
 * calls send.
 */
public class WorkCache {

    /** The icon of the fixed "more" entry that ends a shortcut grid. */
    public static final String MORE_ICON = "more_icon";

    /** The user's admin role in the current org, as the server last gave it; 0 for none. */
    public static int roleMode;

    private static WorkVo workData;

    private WorkCache() {
    }

    /** The base request: the app, the user and the current org. */
    public static HRequestVo buildRequest() {
        AccountManager account = AccountManager.getInstance();
        HRequestVo request = new HRequestVo();
        request.setApiVer(17);
        request.setAppVersion("2.1.0");
        request.setOs("android");
        request.setLanguage("zh_CN");
        request.setMoible(account.getPhone());
        request.setHwToken(account.getHwToken());
        request.setEcids(account.getEcCodes());
        request.setOrgId(account.getCurrentOrgIdOrDefault());
        request.setOrgType(UrlConfig.appType);
        return request;
    }

    /** The work page's request: the base request with the cached page's version and the role. */
    public static HRequestVo buildHomeRequest() {
        HRequestVo request = buildRequest();
        WorkPageVo page = getWorkPage();
        request.setHasLocalData(page != null);
        request.setHpVer(page == null ? 0 : page.getVersion());
        ArrayList<Integer> roles = new ArrayList<>();
        roles.add(roleMode);
        request.setRoleIds(roles);
        return request;
    }

    private static String pageKey(long orgId) {
        return "WORK_PAGE" + orgId;
    }

    public static synchronized void saveWorkPage(WorkPageVo page, long orgId) {
        PrefsHelper.getInstance().putObject(pageKey(orgId), page);
    }

    /** The current org's stored page, read anew at each call, or null when there is none. */
    public static synchronized WorkPageVo getWorkPage() {
        return PrefsHelper.getInstance().getJson(pageKey(AccountManager.getInstance().getCurrentOrgIdOrDefault()), WorkPageVo.class);
    }

    /** Drops nothing: getWorkPage reads the stored page at each call. */
    public static synchronized void resetWorkPage() {
    }

    public static synchronized void clearCache() {
        resetWorkPage();
        roleMode = 0;
    }

    public static synchronized void clearData() {
        workData = null;
    }

    public static synchronized void saveWorkData(WorkVo data) {
        workData = data;
        PrefsHelper.getInstance().putObject("WORK_DATA" + AccountManager.getInstance().getCurrentOrgIdOrDefault(), data);
    }

    public static synchronized WorkVo getWorkData() {
        if (workData == null) {
            workData = PrefsHelper.getInstance().getJson("WORK_DATA" + AccountManager.getInstance().getCurrentOrgIdOrDefault(), WorkVo.class);
        }
        return workData;
    }

    /** The ids of the apps that the current page marks new. */
    public static List<String> getNewAppIds() {
        WorkPageVo page = getWorkPage();
        if (page == null || page.getTagNewAppIds() == null) {
            return new ArrayList<>();
        }
        return page.getTagNewAppIds();
    }

    public static void setWorkExpanded(boolean expanded, long cardId) {
        PrefsHelper.getInstance().putBoolean2("work_expand_" + cardId, expanded);
    }

    public static boolean isWorkExpanded(long cardId) {
        return PrefsHelper.getInstance().getBooleanWithDefault("work_expand_" + cardId, false);
    }

    /** The fixed "more" entry at the end of a shortcut grid. */
    public static Shortcut createAddShortcut() {
        Shortcut shortcut = new Shortcut();
        shortcut.setIcon(MORE_ICON);
        shortcut.setAppId("");
        return shortcut;
    }

    public static boolean isFixedAppShortcut(Shortcut shortcut) {
        return shortcut != null && MORE_ICON.equals(shortcut.getIcon());
    }

    /** A data card is shown only when the work data holds an item for it. */
    public static boolean isSpecialApp(long cardId) {
        WorkVo data = getWorkData();
        if (data == null || data.getDatas() == null) {
            return false;
        }
        for (WorkData item : data.getDatas()) {
            if (item.getDataId() == cardId) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for a personal account, one in no org: like OrgTypeManager.hasNoOrgIds, whose meaning the
     * work page's caller takes (it then shows the no-team view).
     */
    public static boolean hasNoOrgs() {
        return OrgTypeManager.getInstance().hasNoOrgIds();
    }
}
