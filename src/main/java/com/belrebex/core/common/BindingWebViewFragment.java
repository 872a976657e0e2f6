/*
 * Hosts a web page inside a fragment whose title bar and WebView come from a generated view
 * binding, filling the view fields that WebViewFragment2 drives. onCreateView inflates the binding
 * into the parent's containerLayout, routes clicks to this fragment, reads the launch arguments
 * and then styles the title bar from canGoBack, helpKey and fullScreen. Later, onOpenPage reveals
 * a help view tagged with the page URL, and onWebMenuReceived turns the page's menu list into the
 * right-hand title button.
 */
package com.belrebex.core.common;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ViewUtils;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.uban.binding.CommonWebviewBinding;

import java.util.List;

@SuppressLint("NewApi")
public class BindingWebViewFragment extends WebViewFragment2 {

    private CommonWebviewBinding binding2;

    /**
     * Builds the fragment with the target URL stored under the "url" argument key; no other
     * arguments are set here.
     */
    public static BindingWebViewFragment newInstance(String url) {
        BindingWebViewFragment fragment = new BindingWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onOpenPage(String url) {
        super.onOpenPage(url);
        // The URL is kept as the view's tag, tying the help view to the page just opened.
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setTag(url);
    }

    @Override
    protected void onWebMenuReceived(List<WebMenu> menus) {
        // The unread dot is cleared first so every outcome below starts without it; only the
        // single-menu branch can turn it back on.
        shareTipView.setVisibility(View.GONE);
        if (menus == null || menus.size() == 0) {
            moreButton.setVisibility(View.GONE);
            return;
        }
        // Only the first entry is checked: if it lacks a name or an action the whole list is
        // dropped, even when later entries are complete.
        if (TextUtils.isEmpty(menus.get(0).getName()) || TextUtils.isEmpty(menus.get(0).getAction())) {
            moreButton.setVisibility(View.GONE);
            return;
        }
        moreButton.setVisibility(View.VISIBLE);
        this.webMenus = menus;
        // Remembers which URL the menu belongs to; onPageFinished compares this with the current
        // URL and hides the button once the page has moved on.
        cachedUrl = webView3.getUrl();
        // One menu shows its own name as 14sp text, e.g. a single entry named "Share" with an
        // unread count of 2 shows "Share" plus the dot; two or more menus show the icon-font glyph
        // at 19sp instead.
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
        // The superclass view is what gets returned; the binding is inflated separately and added
        // into containerLayout, which the superclass call must already have set.
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        try {
            binding2 = CommonWebviewBinding.inflate(inflater);
            View root = binding2.getRoot();
            containerLayout.addView(root);
            // These assignments fill the fields the parent classes read, so they must be set
            // before any page loads; backButton receives the no-network view.
            webView3 = binding2.webview;
            backButton = binding2.webviewNoNet;
            titleBarBackground = binding2.titleLayout;
            titleView = root.findViewById(com.belrebex.sdcy.R.id.title);
            leftTitleView = root.findViewById(com.belrebex.sdcy.R.id.back);
            centerTitleView = root.findViewById(com.belrebex.sdcy.R.id.close);
            shareTipView = root.findViewById(com.belrebex.sdcy.R.id.common_webview_right_dot);
            progressBar = root.findViewById(com.belrebex.sdcy.R.id.webview_loading);
            moreButton = root.findViewById(com.belrebex.sdcy.R.id.common_webview_right);
            rightTitleView = root.findViewById(com.belrebex.sdcy.R.id.common_webview_right_icon);
            subtitleView = root.findViewById(com.belrebex.sdcy.R.id.help_iv);
            loadingView = root.findViewById(com.belrebex.sdcy.R.id.webview_gif_layout);
            emptyImage = root.findViewById(com.belrebex.sdcy.R.id.webview_gif);
            // All listed views report clicks to this fragment's onClick.
            ViewUtils.bindOnClick(this, binding2.webviewNoNet, binding2.titleLayout, leftTitleView, centerTitleView,
                    moreButton, subtitleView);

            // Runs before the canGoBack, helpKey and fullScreen checks below, which read the
            // fragment's fields.
            initUrlFromArguments();

            if (!canGoBack) {
                titleBarBackground.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(helpKey)) {
                // The help view stays visible only when both app checks pass and helpKey is one of
                // these four values; any other non-empty key hides it, and an empty key leaves it
                // untouched.
                if (CommonUtils.isFirstAppType() && CommonUtils.isRegionalApp()
                        && (helpKey.equals("4") || helpKey.equals("5") || helpKey.equals("93199718") || helpKey.equals("39317120"))) {
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
                // This key switches to white text on the red-packet colour, hides the divider and
                // tints the status bar with the same colour.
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
        }
        // Any exception above is dropped, so the outcome depends only on the superclass view: a
        // non-null view is returned, null finishes the host activity.
        if (fragmentView != null) {
            return fragmentView;
        }
        getHostActivity().finish();
        return null;
    }

}
