/*
 * Counterpart of WebViewFragment3 built on WebViewFragment: it inflates notitle_webviewx5_fragment
 * into the inherited container, assigns the inherited views including webView2, and drives a title
 * bar whose opacity follows the scroll offset. titleHeight is the scroll distance at which the bar
 * becomes fully opaque; unless a positive value is set before onActivityCreated, it becomes twice
 * the title_height dimension. Menus supplied by the page set the right-hand button to a single
 * label or a more glyph.
 */
package com.belrebex.core.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.sdcy.R;

import java.util.List;

public class WebViewX5Fragment2 extends WebViewFragment {
    private int titleHeight;
    private View titleLayout;

    /**
     * Passes the URL as the url argument, which persists across fragment recreation.
     */
    public static WebViewX5Fragment2 newInstance(String url) {
        WebViewX5Fragment2 fragment = new WebViewX5Fragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTitleBackground() {
        // The bg2 label background applies only when there is exactly one menu.
        if (webMenus != null && webMenus.size() == 1) {
            rightTitleView.setBackgroundResource(R.drawable.web_title_bg2);
        } else {
            rightTitleView.setBackgroundResource(R.drawable.web_title_bg);
        }
    }

    @Override
    protected void onWebMenuReceived(List<WebMenu> webMenus) {
        // A null or empty list only hides the button.
        if (webMenus == null || webMenus.size() == 0) {
            moreButton.setVisibility(View.GONE);
            return;
        }

        WebMenu menu = webMenus.get(0);
        // Only the first entry is validated; if it lacks a name or action, the button is hidden
        // and the earlier menus stay stored.
        if (TextUtils.isEmpty(menu.getName()) || TextUtils.isEmpty(menu.getAction())) {
            moreButton.setVisibility(View.GONE);
            return;
        }

        // Records the current URL of webView2 when valid menus arrive.
        cachedUrl = webView2.getUrl();
        moreButton.setVisibility(View.VISIBLE);

        // Assigned first because updateTitleBackground reads this field.
        this.webMenus = webMenus;
        updateTitleBackground();
        // Example: one menu named Share shows Share at 14 sp, while two menus show the more glyph
        // at 16 sp.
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
        // Runs after onCreateView, but the scroll lambda reads titleHeight when it fires, so this
        // later default takes effect.
        if (titleHeight <= 0) {
            titleHeight = getResources().getDimensionPixelSize(R.dimen.title_height) * 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // No parent is passed, so the layout_ attributes of the inflated root are ignored.
        View webview = inflater.inflate(R.layout.notitle_webviewx5_fragment, null);
        containerLayout.addView(webview);

        webView2 = webview.findViewById(R.id.common_webview);
        backButton = webview.findViewById(R.id.webview_no_net);
        backButton.setOnClickListener(this);

        centerTitleView = webview.findViewById(R.id.close);
        centerTitleView.setOnClickListener(this);

        leftTitleView = webview.findViewById(R.id.back);
        leftTitleView.setOnClickListener(this);

        titleBarBackground = webview.findViewById(R.id.common_webview_title_layout);
        titleLayout = webview.findViewById(R.id.notitle_webview_title_layout);
        titleView = webview.findViewById(com.belrebex.sdcy.R.id.title);
        progressBar = webview.findViewById(R.id.webview_loading);

        moreButton = webview.findViewById(R.id.common_webview_right);
        moreButton.setOnClickListener(this);
        rightTitleView = webview.findViewById(R.id.common_webview_right_icon);

        // 根据滚动距离切换标题栏样式和透明度
        webView2.setOnScrollChangedCallback((x, y) -> {
            // Fully scrolled: the bar is opaque with dark text and a visible title, and a no-op
            // listener makes the bar consume taps.
            if (y >= titleHeight) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.title_background));
                titleLayout.setAlpha(1);
                centerTitleView.setTextColor(getResources().getColor(R.color.c_dark));
                centerTitleView.setBackgroundResource(R.color.transparent);
                leftTitleView.setTextColor(getResources().getColor(R.color.c_dark));
                leftTitleView.setBackgroundResource(R.color.transparent);
                rightTitleView.setTextColor(getResources().getColor(R.color.c_dark));
                rightTitleView.setBackgroundResource(R.color.transparent);
                titleView.setVisibility(View.VISIBLE);
                titleLayout.setOnClickListener(new TitleClickListenerX5());
            } else if (y <= 0) {
                // Back at the top: the background is cleared and the listener removed, while
                // colours and alpha are not reset here.
                titleView.setVisibility(View.GONE);
                titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                titleLayout.setOnClickListener(null);
            } else {
                // Partly scrolled: alpha is y divided by titleHeight, so y 30 with a titleHeight
                // of 120 gives 0.25.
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

        // The inherited fullScreen flag reveals the view with id water.
        if (fullScreen) {
            View svContainer = webview.findViewById(R.id.water);
            svContainer.setVisibility(View.VISIBLE);
        }
        // Called only after all views are bound.
        applyTitleBarColor();
        initUrlFromArguments();

        return view;

    }

}
