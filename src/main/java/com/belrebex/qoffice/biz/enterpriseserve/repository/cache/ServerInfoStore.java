package com.belrebex.qoffice.biz.enterpriseserve.repository.cache;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.biz.enterpriseserve.model.EntServerInfoVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;

/**
 * The service apps of each organisation, as last loaded: in memory, and in preferences across
 * runs.
 */
public class ServerInfoStore {

    private EntServerInfoVO serverInfo;
    private long orgId = -1;

    private static String key(long orgId) {
        return "SERVICE_SERVER_INFO" + orgId;
    }

    public synchronized void saveServerInfo(EntServerInfoVO info) {
        orgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        serverInfo = info;
        PrefsHelper.getInstance().putObject(key(orgId), info);
    }

    /** The current organisation's service apps, or null when none were loaded. */
    public synchronized EntServerInfoVO getServerInfo() {
        long current = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        if (serverInfo == null || orgId != current) {
            orgId = current;
            serverInfo = PrefsHelper.getInstance().getJson(key(current), EntServerInfoVO.class);
        }
        return serverInfo;
    }

    /** Forgets the apps held in memory, as when the user signs out. */
    public synchronized void clear() {
        serverInfo = null;
        orgId = -1;
    }
}
