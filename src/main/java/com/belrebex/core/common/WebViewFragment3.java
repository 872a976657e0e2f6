/*
 * Web page fragment without a fixed title bar: it inflates its own layout into the inherited
 * container, binds the inherited view fields to that layout and fades the title bar in as the page
 * scrolls. The scroll position y is compared with titleHeight, which defaults in onActivityCreated
 * to twice the title_height dimension unless a positive value was set beforehand. Menus pushed by
 * the page decide whether the right-hand title button shows a single label or a more icon.
 */
package com.belrebex.core.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.sdcy.R;

import java.util.List;

@SuppressLint("NewApi")
public class WebViewFragment3 extends WebViewFragment2 {
    private int titleHeight;
    private View titleLayout;

    /**
     * The URL travels in the fragment arguments under the key url, and those arguments are kept
     * when the fragment is recreated.
     */
    public static WebViewFragment3 newInstance(String url) {
        WebViewFragment3 fragment = new WebViewFragment3();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTitleBackground() {
        // A single menu gets the bg2 background behind its label; no menus or several menus get
        // the plain one.
        if (webMenus != null && webMenus.size() == 1) {
            rightTitleView.setBackgroundResource(R.drawable.web_title_bg2);
        } else {
            rightTitleView.setBackgroundResource(R.drawable.web_title_bg);
        }
    }

    @Override
    protected void onWebMenuReceived(List<WebMenu> webMenus) {
        if (webMenus == null || webMenus.size() == 0) {
            moreButton.setVisibility(View.GONE);
            return;
        }

        // A null or empty list, or one whose first entry lacks a name or action, hides the more
        // button and leaves the stored menus and title untouched.
        WebMenu menu = webMenus.get(0);
        if (TextUtils.isEmpty(menu.getName()) || TextUtils.isEmpty(menu.getAction())) {
            moreButton.setVisibility(View.GONE);
            return;
        }

        // The page URL is captured at the moment valid menus arrive.
        cachedUrl = webView3.getUrl();
        moreButton.setVisibility(View.VISIBLE);

        // Stored before updateTitleBackground because that method reads this field rather than the
        // parameter.
        this.webMenus = webMenus;
        updateTitleBackground();
        // A single menu shows its name at 14 sp; several menus show an icon glyph at 16 sp.
        if (webMenus.size() == 1) {
            rightTitleView.setText(webMenus.get(0).getName());
            rightTitleView.setTextSize(14);
        } else {
            rightTitleView.setText(R.string.icon_font_gengduo1);
            rightTitleView.setTextSize(16);
        }
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView runs before this, but the scroll callback reads the field on each scroll,
        // so this default still applies.
        if (titleHeight <= 0) {
            titleHeight = getResources().getDimensionPixelSize(R.dimen.title_height) * 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root's layout attributes are not applied when it is
        // added to the container.
        View webview = inflater.inflate(R.layout.notitle_webview_fragment, null);
        containerLayout.addView(webview);

        webView3 = webview.findViewById(R.id.common_webview);
        backButton = webview.findViewById(R.id.webview_no_net);
        backButton.setOnClickListener(this);

        centerTitleView = webview.findViewById(R.id.close);
        centerTitleView.setOnClickListener(this);

        titleBarBackground = webview.findViewById(R.id.common_webview_title_layout);
        titleView = webview.findViewById(com.belrebex.sdcy.R.id.title);
        titleLayout = webview.findViewById(R.id.notitle_webview_title_layout);
        leftTitleView = webview.findViewById(R.id.back);
        leftTitleView.setOnClickListener(this);
        progressBar = webview.findViewById(R.id.webview_loading);

        moreButton = webview.findViewById(R.id.common_webview_right);
        moreButton.setOnClickListener(this);
        rightTitleView = webview.findViewById(R.id.common_webview_right_icon);

        // 根据滚动距离切换标题栏样式和透明度
        webView3.setOnScrollChangedCallback((x, y) -> {
            // At or beyond titleHeight the bar is opaque with dark text and a visible title, and
            // its no-op listener absorbs taps.
            if (y >= titleHeight) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.title_background));
                centerTitleView.setTextColor(getResources().getColor(R.color.c_dark));
                centerTitleView.setBackgroundResource(R.color.transparent);
                leftTitleView.setTextColor(getResources().getColor(R.color.c_dark));
                leftTitleView.setBackgroundResource(R.color.transparent);
                rightTitleView.setTextColor(getResources().getColor(R.color.c_dark));
                rightTitleView.setBackgroundResource(R.color.transparent);
                titleLayout.setAlpha(1);
                titleLayout.setOnClickListener(new TitleClickListener());
                titleView.setVisibility(View.VISIBLE);
            } else if (y <= 0) {
                // At the top only the background, title and listener change; text colours, view
                // backgrounds and alpha keep their previous values.
                titleView.setVisibility(View.GONE);
                titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                titleLayout.setOnClickListener(null);
            } else {
                // In between, the bar fades: with titleHeight 200 and y 50, alpha is 0.25.
                titleView.setVisibility(View.GONE);
                centerTitleView.setTextColor(getResources().getColor(R.color.c_white));
                centerTitleView.setBackgroundResource(R.drawable.web_title_bg);
                leftTitleView.setTextColor(getResources().getColor(R.color.c_white));
                leftTitleView.setBackgroundResource(R.drawable.web_title_bg);
                rightTitleView.setTextColor(getResources().getColor(R.color.c_white));
                updateTitleBackground();
                titleLayout.setBackgroundColor(getResources().getColor(R.color.title_background));
                float al = y / (float) (titleHeight);
                titleLayout.setAlpha(al);
            }
        });

        // When the inherited fullScreen flag is set, the view with id water is shown.
        if (fullScreen) {
            View svContainer = webview.findViewById(R.id.water);
            svContainer.setVisibility(View.VISIBLE);
        }
        // Both calls run only after every view field above is bound.
        applyTitleBarColor();
        initUrlFromArguments();
        return view;
    }

}
