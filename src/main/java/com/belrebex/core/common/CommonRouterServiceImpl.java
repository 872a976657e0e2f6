/*
 * Router-registered implementation of RedirectApi. Each redirect request goes straight to an
 * activity's static starter: CommonRedirectActivity for generic URLs and CommonWebViewActivity for
 * web pages.
 */
package com.belrebex.core.common;

import android.content.Context;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.RedirectApi;

@RouterService
public class CommonRouterServiceImpl implements RedirectApi {

    @Override
    public void commonRedirect(Context context, String url) {
        CommonRedirectActivity.start2(context, url);
    }

    @Override
    public void commonWebRedirect(Context context, String url) {
        CommonWebViewActivity.start(context, url);
    }

}
