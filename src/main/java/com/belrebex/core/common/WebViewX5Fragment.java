/*
 * Hosts a web page in a fragment built on WebViewFragment, inflating a layout into the parent's
 * containerLayout and filling the view fields the parent drives. onCreateView hooks each clickable
 * view to this fragment, reads the launch arguments and then styles the title bar from canGoBack,
 * helpKey and fullScreen. onOpenPage reveals a help view tagged with the page URL, and
 * onWebMenuReceived turns the page's menu list into the right-hand title button.
 */
package com.belrebex.core.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.jsbridge.model.WebMenu;

import java.util.List;

public class WebViewX5Fragment extends WebViewFragment {

    /**
     * Builds the fragment with the target URL under the "url" argument key; nothing else is
     * passed.
     */
    public static WebViewX5Fragment newInstance(String url) {
        WebViewX5Fragment fragment = new WebViewX5Fragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onOpenPage(String url) {
        super.onOpenPage(url);
        // The help view is shown and carries the opened URL as its tag.
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setTag(url);
    }

    @Override
    protected void onWebMenuReceived(List<WebMenu> menus) {
        // The unread dot starts hidden on each call; only a single menu with unread items shows it
        // again.
        shareTipView.setVisibility(View.GONE);
        if (menus == null || menus.size() == 0) {
            moreButton.setVisibility(View.GONE);
            return;
        }
        // Validation looks at the first entry alone: a missing name or action there hides the
        // button for the whole list.
        if (TextUtils.isEmpty(menus.get(0).getName()) || TextUtils.isEmpty(menus.get(0).getAction())) {
            moreButton.setVisibility(View.GONE);
            return;
        }
        moreButton.setVisibility(View.VISIBLE);
        this.webMenus = menus;
        // The URL at the time the menu arrived; a later page finish hides the button once the
        // WebView shows a different URL.
        cachedUrl = webView2.getUrl();
        // A single menu shows its name at 14sp, with the dot when its unread count is above 0;
        // e.g. three menus show the icon-font glyph at 19sp and no name.
        if (menus.size() == 1) {
            WebMenu menu = menus.get(0);
            rightTitleView.setText(menus.get(0).getName());
            rightTitleView.setTextSize(14);
            if (menu.getUnreadCount() > 0) {
                shareTipView.setVisibility(View.VISIBLE);
            }
        } else {
            rightTitleView.setText(com.belrebex.sdcy.R.string.icon_font_gengduo1);
            rightTitleView.setTextSize(19);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the outer view first; the inflated layout is then added into its
        // containerLayout.
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        try {
            View root = inflater.inflate(com.belrebex.sdcy.R.layout.common_webviewx5_fragment, null);
            containerLayout.addView(root);
            // These fields are read by the parent classes, so they must be filled here before any
            // page loads; backButton is the no-network view.
            webView2 = root.findViewById(com.belrebex.sdcy.R.id.common_webview);
            backButton = root.findViewById(com.belrebex.sdcy.R.id.webview_no_net);
            backButton.setOnClickListener(this);
            titleBarBackground = root.findViewById(com.belrebex.sdcy.R.id.common_webview_title_layout);
            titleBarBackground.setOnClickListener(this);
            titleView = root.findViewById(com.belrebex.sdcy.R.id.title);
            leftTitleView = root.findViewById(com.belrebex.sdcy.R.id.back);
            leftTitleView.setOnClickListener(this);
            centerTitleView = root.findViewById(com.belrebex.sdcy.R.id.close);
            centerTitleView.setOnClickListener(this);
            shareTipView = root.findViewById(com.belrebex.sdcy.R.id.common_webview_right_dot);
            progressBar = root.findViewById(com.belrebex.sdcy.R.id.webview_loading);
            moreButton = root.findViewById(com.belrebex.sdcy.R.id.common_webview_right);
            moreButton.setOnClickListener(this);
            rightTitleView = root.findViewById(com.belrebex.sdcy.R.id.common_webview_right_icon);
            subtitleView = root.findViewById(com.belrebex.sdcy.R.id.help_iv);
            subtitleView.setOnClickListener(this);
            loadingView = root.findViewById(com.belrebex.sdcy.R.id.webview_gif_layout);
            emptyImage = root.findViewById(com.belrebex.sdcy.R.id.webview_gif);

            // Runs before the canGoBack, helpKey and fullScreen checks below.
            initUrlFromArguments();

            if (!canGoBack) {
                titleBarBackground.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(helpKey)) {
                // The help view is visible only for both app checks plus one of these four keys;
                // another non-empty key hides it, and an empty key skips this block.
                if (CommonUtils.isFirstAppType() && CommonUtils.isRegionalApp()
                        && (helpKey.equals("4") || helpKey.equals("5") || helpKey.equals("93199718") || helpKey.equals("39317120"))) {
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
                // This key turns the title texts white, sets the bar and status bar to the
                // red-packet colour and hides the divider.
                if (helpKey.equals("61801621")) {
                    leftTitleView.setTextColor(Color.WHITE);
                    centerTitleView.setTextColor(Color.WHITE);
                    titleView.setTextColor(Color.WHITE);
                    titleBarBackground.setBackgroundColor(getHostActivity().getResources().getColor(com.belrebex.sdcy.R.color.redpacket_bg));
                    rightTitleView.setTextColor(Color.WHITE);
                    subtitleView.setTextColor(Color.WHITE);
                    root.findViewById(com.belrebex.sdcy.R.id.divider).setVisibility(View.GONE);
                    CommonUtils.applyStatusBarStyle(getHostActivity(), getHostActivity().getResources().getColor(com.belrebex.sdcy.R.color.redpacket_bg));
                }
            }
            if (fullScreen)
                root.findViewById(com.belrebex.sdcy.R.id.water).setVisibility(View.VISIBLE);
            showLoadingPlaceholder();
            applyTitleBarStyle(root);
        } catch (Exception ex) {
            // Any failure while building the views finishes the host activity and returns no view;
            // otherwise the superclass view is returned.
            getHostActivity().finish();
            return null;
        }
        return fragmentView;
    }

}
