/*
 * Builds a fresh EntServerParam from the signed-in session in AccountManager, plus fixed literals
 * for apiVer, app version, OS and language, and UrlConfig.appType as the org type. Each call reads
 * the session anew, so the result follows the organization current at call time.
 */
package com.belrebex.qoffice.biz.enterpriseserve.helper;

import com.belrebex.protocol.homepage.EntServerParam;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

public class ServerParamBuilder {

    public static EntServerParam buildParams() {
        EntServerParam build = new EntServerParam();
        build.setUid(AccountManager.getInstance().getUid());
        build.setMobile(AccountManager.getInstance().getPhone());
        build.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        build.setApiVer(17);
        build.setHwToken(AccountManager.getInstance().getHwToken());
        build.setAppVersion("2.1.0");
        build.setOs("android");
        build.setLanguage("zh_CN");
        build.setEcids(AccountManager.getInstance().getEcCodes());
        build.setOrgType(UrlConfig.appType);
        return build;
    }
}
