/*
 * Shows a mail body as HTML in a WebView, in either a read-only mode or an editable mode chosen by
 * the editable flag. In read-only mode, initSettings sets zoom, initial scale and caching, and
 * setText wraps the body in a page that allows only its own nonce-tagged script, which shrinks
 * wide images to the body width. In editable mode, the body is wrapped with helper functions that
 * pass content to a page object named javaObj. Both initSettings and setText read the flag when
 * called, so setEditenable must come first, and initSettings always blocks network loads.
 */
package com.belrebex.mail.other;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.UUID;

public class MailWebView extends WebView {

    private boolean editable=false;

    public MailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MailWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* 仅在不支持多点触控时显示缩放按钮 */
    private void configureZoomControls() {
        PackageManager pm = getContext().getPackageManager();

        // Both real multitouch and distinct fake-touch multitouch count as pinch-capable, and
        // either one hides the on-screen zoom buttons.
        boolean isMultitouchSupported = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) ||
                pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);

        getSettings().setDisplayZoomControls(!isMultitouchSupported);
    }

    /**
     * When blocking is on, the WebView does not fetch resources over the network, so remote
     * content in a mail is not loaded.
     */
    public void blockNetworkLoads(boolean block) {
        final WebSettings settings = getSettings();
        settings.setBlockNetworkLoads(block);
    }
    public void initSettings() {
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setLongClickable(true);

        if (!editable) {
            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            // A density of 320 or more starts at 200 percent and one from 241 to 319 at 150
            // percent; 240 or lower keeps the default scale. Example: 480 dpi gives 200.
            if (densityDpi >= 320) {
                setInitialScale(200);
            } else if (densityDpi > 240) {
                setInitialScale(150);
            }
            WebSettings settings = getSettings();
            // Read-only pages are always rendered fresh rather than from the WebView cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSavePassword(false);

            configureZoomControls();

            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
        setOverScrollMode(OVER_SCROLL_NEVER);

        // Runs in both modes, after the read-only settings.
        blockNetworkLoads(true);
    }

    public void setEditenable(boolean editenable) {
        this.editable = editenable;
    }

    /**
     * Builds a full HTML page around body; the body is inserted as-is, with no escaping.
     */
    public void setText(String body) {
        String html;

        //html段
        if(editable){
            // Editable page: getContent and saveDraft read the contenteditable element's innerHTML
            // and hand it to javaObj. initSettings does not touch JavaScript settings in this
            // mode.
            html = "<html><head>" +
                    "<style='height: auto; min-height: auto;'>" +
                    "<script type=\"text/javascript\">\n" +
                    "    function getContent(){\n" +
                    "        var content=document.getElementById(\"contenteditable\").innerHTML;\n" +
                    "        javaObj.getHtmlContent(content);\n" +
                    "    }\n" +
                    "    function saveDraft(){\n" +
                    "        var content=document.getElementById(\"contenteditable\").innerHTML;\n" +
                    "        javaObj.saveDraft(content);\n" +
                    "    }\n" +
                    "    </script>" +
                    "<div id='contenteditable' class='content' contenteditable='true'/>" +
                    "</head><body>"+body+"</body></html>";
        } else {
            // The page's policy lets only its own script (the one with this nonce) run, not the mail's.
            String nonce = UUID.randomUUID().toString();
            // A fresh random nonce for each call means only the script tag emitted below with this
            // same value matches the policy.
            html = "<html><meta http-equiv='Content-Security-Policy' content=\"script-src 'nonce-" + nonce + "'\"/>" +
                    "<meta name='viewport' content='width=device-width,initial-scale=1.0,user-scalable=1'/>";
            //meta可以识别的最大宽度
            html += "<head>" +
                        "<meta name='viewport' content='width=device-width,initial-scale=1.0,user-scalable=1'/>" +
                    "<head>" +
                    //解决图片过大问题
                    " <script type=\"text/javascript\" nonce='" + nonce + "'>\n" +
                    "    window.onload=function(){\n" +
                    "        imageFormat();\n" +
                    "    }\n" +
                    "    function imageFormat(){\n" +
                    "        var pic=document.getElementsByTagName(\"img\");\n" +
                    "        for(var i=0;i<pic.length;i++){\n" +
                    "            if(pic[i].width>document.body.clientWidth ){\n" +
                    "                var oldwidth=pic[i].width;\n" +
                    "                var oldheight=pic[i].height;\n" +
                    "                var newwidth=document.body.clientWidth;\n" +
                    "                var newheight=newwidth*oldheight/oldwidth;\n" +
                    "                pic[i].style.width=newwidth+\"px\";\n" +
                    "                pic[i].style.height=newheight+\"px\";\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "function getContent(){\n" +
                    "        var content= document.documentElement.innerHTML;\n" +
                    "        javaObj.getHtmlContent(content);\n" +
                    "    }" +
                    "</script>" ;

            html += "<style='overflow:visible;" +
                    "font-size: 14px; " +
                    "padding: 0px; " +
                    "height: auto; " +
                    "min-height: auto; " +
                    "font-family: &quot;lucida " +
                    "Grande&quot;,Verdana; " +
                    "margin-right: 170px;" + //给右侧多空余
                    "'>" +
                    "</head><body>"+body+"</body></html>";
        }

        // The HTML is passed as a UTF-8 string rather than fetched, with a fixed base URL.
        loadDataWithBaseURL("http://", html, "text/html", "utf-8", null);
        // WebView timers are shared by the whole process, so this also resumes timers paused for
        // other WebViews.
        resumeTimers();
    }

}
