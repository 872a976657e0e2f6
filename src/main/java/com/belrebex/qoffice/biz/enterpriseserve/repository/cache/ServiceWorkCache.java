/*
 * Keeps per-organisation WorkATO data in preferences and delegates server info to the store
 * obtained from ServiceLocator. The preference key is "SERVICE_WORK_ATO" followed by the current
 * org id, so a save and a later read only meet under the same current organisation. getCardList
 * maps the cached cards to MyCardVO and returns an empty list when nothing is stored.
 */
package com.belrebex.qoffice.biz.enterpriseserve.repository.cache;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.protocol.homepage.WorkATO;
import com.belrebex.qoffice.biz.enterpriseserve.model.EntServerInfoVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.mapper.EnterpriseServiceMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceWorkCache {

    private static ServiceWorkCache instance;

    private ServiceWorkCache() {
    }

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static ServiceWorkCache getInstance() {
        if (instance == null) {
            synchronized (ServiceWorkCache.class) {
                if (instance == null) {
                    instance = new ServiceWorkCache();
                }
            }
        }
        return instance;
    }

    public EntServerInfoVO getServerInfo() {
        return ServiceLocator.getInstance().getServerInfoStore().getServerInfo();
    }

    public List<MyCardVO> getCardList() {
        WorkATO workATO = getWorkAto();
        if (workATO != null) {
            return EnterpriseServiceMapper.INSTANCE.mycardListToVo(workATO.getCards());
        }
        return new ArrayList<>();
    }

    public WorkATO getWorkAto() {
        // For example, org id 1024 reads the key SERVICE_WORK_ATO1024.
        long orgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        return PrefsHelper.getInstance().getJson("SERVICE_WORK_ATO" + orgId, WorkATO.class);
    }

    public void setServerInfo(EntServerInfoVO serverInfo) {
        ServiceLocator.getInstance().getServerInfoStore().saveServerInfo(serverInfo);
    }

    public void saveWorkAto(WorkATO ato) {
        long orgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        PrefsHelper.getInstance().putObject("SERVICE_WORK_ATO" + orgId, ato);
        // A stored current_version_code below 4, or none at all (read as 0), is raised to 4, and a
        // larger value is left unchanged.
        if (PrefsHelper.getInstance().getIntWithDefault("current_version_code", 0) < 4) {
            PrefsHelper.getInstance().putInt2("current_version_code", 4);
        }
    }

}
