/*
 * Clickable link span that hands its URL to the router's RedirectApi service registered as app,
 * which redirects the given activity to it.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.sankuai.waimai.router.Router;
import com.belrebex.router.service.RedirectApi;

class LinkClickSpan extends NoticeDialog.LinkSpan {
    final Activity activity;
    final String url;

    LinkClickSpan(NoticeDialog noticeDialog, String title, Activity context, String url) {
        // LinkSpan is an inner class of NoticeDialog, so its constructor needs an enclosing
        // instance, passed with this qualified super call.
        noticeDialog.super(title);
        activity = context;
        this.url = url;

    }

    @Override
    public void onClick(View widget) {
        Router.getService(RedirectApi.class, "app").commonWebRedirect(activity, url);
    }

}
