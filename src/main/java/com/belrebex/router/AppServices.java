/*
 * Shortcuts that fetch the AccountApi and OrgApi implementations registered with the router under
 * the key "app". The user name and id helpers repeat that lookup on every call.
 */
package com.belrebex.router;

import com.sankuai.waimai.router.Router;
import com.belrebex.router.service.AccountApi;
import com.belrebex.router.service.OrgApi;

/**
 * 常用App服务快捷入口
 */
public class AppServices {

    public static AccountApi getAccountApi() {
        return Router.getService(AccountApi.class, "app");
    }

    public static OrgApi getOrgApi() {
        return Router.getService(OrgApi.class, "app");
    }

    //常用工具方法
    public static String getCurrentUserName() {
        return getAccountApi().getUserName();
    }

    public static String getCurrentUserId() {
        return getAccountApi().getUserId();
    }
}
