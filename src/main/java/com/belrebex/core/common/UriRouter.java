/*
 * Turns sdcy URIs into UriAction objects: route checks the scheme and host, then createAction
 * picks an action by host and path.
 */
package com.belrebex.core.common;

import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.core.common.action.HomeAction;
import com.belrebex.core.common.action.ForwardAction;

import org.json.JSONException;
import org.json.JSONObject;

public class UriRouter {

    public static UriAction route(Uri uri, ActionScope scope) {
        String scheme = uri.getScheme();
        // Any scheme other than exactly sdcy, including none, yields null.
        if (TextUtils.isEmpty(scheme) || !"sdcy".equals(scheme)) {
            return null;
        }

        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        // The path stays percent-encoded, so the prefix checks see its raw form.
        String path = uri.getEncodedPath();
        return createAction(uri, host, path, scope);
    }
    public static UriAction createAction(Uri uri,String host,String path,ActionScope scope){
        if(TextUtils.isEmpty(host)){
            return null;
        }
        if(host.equals("launch")){// 打开应用
            if(path.startsWith("/main")){
                return new HomeAction("", scope);
            }
        }else if(host.equals("outershare")){//外部分享到本应用
            // data must hold a JSON object; missing keys become empty strings through optString,
            // while absent data or invalid JSON returns null.
            String data = uri.getQueryParameter("data");
            if(TextUtils.isEmpty(data)){
                return null;
            }
            JSONObject dataJson;
            try {
                dataJson = new JSONObject(data);
                String title = dataJson.optString("title");
                String desc = dataJson.optString("desc");
                String link = dataJson.optString("link");
                String pic = dataJson.optString("pic");
                String from = dataJson.optString("from");
                String icon = dataJson.optString("icon");
                return new ForwardAction(title, scope, desc, pic, link, from, icon);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        }
        // Unknown hosts yield null.
        return null;
    }


}
