/*
 * Sends results back to page JavaScript by loading javascript: URLs that call
 * window.JSBridge.onSuccess with the callback id and a code/data object. All three senders return
 * silently on a null result, empty id or null view. Otherwise they build and load the script
 * inside a runnable handed to ThreadUtils.execute. They differ in how the result is embedded:
 * verbatim, escaped but unquoted, or escaped and then serialized as a JSON string.
 */
package com.belrebex.core.common.jsbridge;

import android.text.TextUtils;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：回传js相关函数
 */
public class ResponeUtil {

    /**
     * Shared static flag read by callJsNew: setting it false skips escaping for the next callJsNew
     * run only, which then sets it back to true.
     */
    public static boolean shouldEscapes = true;

    private static String toJsStringContent(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * code is spliced in as a number and the result text is inserted verbatim as data, so
     * responeStr.toString() must already be a valid JS expression such as JSON.
     */
    public static void callAppJs(final ProxyWebview view, final int code, final String id, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (view == null) {
            return;
        }

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String output = responeStr.toString();
                String jsId = toJsStringContent(id);
                String script;
                // An empty result omits the data key, e.g. code 200 gives {"code":200}.
                if (TextUtils.isEmpty(output)) {
                    script = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + code + "})", jsId);
                } else {
                    script = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":" + code + ",\"data\":%s})", jsId, output);
                }
                LogUtils.logTrace("jsbridge", script);

                view.loadUrl(script);
            }
        });
    }


    public static void callJsNew(final ProxyWebview view, final String id, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (view == null) {
            return;
        }

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String output;
                // Doubles backslashes and turns CR, tab and newline into escape sequences before
                // the text is inserted unquoted as data.
                if (shouldEscapes) {
                    output = responeStr.toString().replace("\\", "\\\\").replace("\r", "\\r").replace("\t", "\\t").replace("\n", "\\n");
                } else {
                    output = responeStr.toString();
                    // Restores the default so unescaped output applies to a single call.
                    shouldEscapes = true;
                }
                String jsId = toJsStringContent(id);
                String script;
                if (TextUtils.isEmpty(output)) {
                    // The code is fixed at 200 here, unlike callAppJs.
                    script = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":200})", jsId);
                } else {
                    script = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":200,\"data\":%s})", jsId, output);
                }
                LogUtils.logTrace("jsbridge", script);

                view.loadUrl(script);
            }
        });
    }


    public static void callParentJs(final ProxyWebview view, final String id, final Object responeStr) {
        if (responeStr == null) {
            return;
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (view == null) {
            return;
        }

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The escaped text is serialized again by JsonUtils, so data reaches the page as a
                // string, e.g. a newline arrives as a backslash and an n rather than a line break.
                String output = responeStr.toString().replace("\\", "\\\\").replace("\r", "\\r").replace("\t", "\\t").replace("\n", "\\n");
                String jsId = toJsStringContent(id);
                String script;
                if (TextUtils.isEmpty(output)) {
                    script = String.format("javascript:window.JSBridge.onSuccess('%s',{\"code\":200})", jsId);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", 200);
                    map.put("data", output);
                    String json = JsonUtils.toJson(map);
                    script = "javascript:window.JSBridge.onSuccess('" + jsId + "'," + json + ")";
                }
                LogUtils.logTrace("jsbridge", script);
                view.loadUrl(script);
            }
        });
    }

}
