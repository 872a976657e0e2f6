/*
 * Exposes the current account to other modules through the router's `AccountApi` service
 * interface. Every method either forwards straight to the `AccountManager` singleton or returns a
 * fixed constant, so this class holds no state of its own. The `@RouterService` annotation
 * registers it so the router can hand it out as the `AccountApi` implementation.
 */
package com.belrebex.qoffice.biz.login.session;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.AccountApi;

import java.util.List;

@RouterService
public class RouterLoginService implements AccountApi  {
    @Override
    public long getCurrentOrgId() {
        return AccountManager.getInstance().getCurrentOrgId();
    }

    public String getCurrentOrgName() {
        return AccountManager.getInstance().getCurrentOrgName();
    }

    /**
     * Returns `AccountManager`'s cache key under this name; nothing else is looked up.
     */
    public String getEtasFaceId() {
        return AccountManager.getInstance().getCacheKey();
    }

    @Override
    public String getHttpToken(long orgId) {
        return AccountManager.getInstance().getSignToken(orgId);
    }

    @Override
    public long getNowTime() {
        return AccountManager.getInstance().getServerTime();
    }

    @Override
    public List<Long> getOrgIds() {
        return AccountManager.getInstance().getOrgIdList();
    }

    @Override
    public String getPhone() {
        return AccountManager.getInstance().getPhone();
    }

    @Override
    public String getUserId() {
        return AccountManager.getInstance().getUid();
    }

    @Override
    public String getUserName() {
        return AccountManager.getInstance().getUserName();
    }

    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isLoggedIn();
    }

    /**
     * Only sends a ping through `AccountManager`; no credentials are passed from here.
     */
    @Override
    public void quickLogin() {
        AccountManager.getInstance().sendPing();
    }

    /**
     * The no-argument overload returns `AccountManager`'s URL query string, not a per-organization
     * sign token like `getHttpToken(long)`.
     */
    @Override
    public String getHttpToken() {
        return AccountManager.getInstance().buildUrlQuery();
    }

    /**
     * Fixed values: org type is always 1 and team type is always 2, whatever the account holds.
     */
    @Override
    public int getTypeOrg() {
        return 1;
    }

    @Override
    public int getTypeTeam() {
        return 2;
    }
}
