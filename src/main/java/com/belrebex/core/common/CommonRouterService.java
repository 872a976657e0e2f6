/*
 * Router-registered ActivityStarter that maps each startActivity overload to the matching
 * CommonWebViewActivity launcher: plain URL, URL with title, or URL with an organization id that
 * turns cookies on and sharing off.
 */
package com.belrebex.core.common;

import android.content.Context;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.ActivityStarter;

@RouterService
public class CommonRouterService implements ActivityStarter {
    @Override
    public void startActivity(Context context, String url, String title){
        CommonWebViewActivity.startWithTitle(context, url, title);
    }

    @Override
    public void startActivity(Context context, String url){
        CommonWebViewActivity.start(context, url);
    }

    @Override
    public void startActivity(Context context, String url, long orgId){
        CommonWebViewActivity.startWithOrgCookie(context, url, orgId);
    }
}
