/*
 * Registered as a router service implementing ShareApi, it turns share requests into launches of
 * the publish screen. It passes either a plain title, content and link, or a native type plus
 * encoded parameters.
 */
package com.belrebex.qoffice.biz.circle;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Base64;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.router.service.ShareApi;

import java.util.Map;

@RouterService
public class CircleShareService implements ShareApi {
    @Override
    public void share(Context context, String title, String content, String link) {
        // Note the argument order: link goes before content in this call.
        PublishWCActivity.startWithShareInfo(context, title, link, content);
    }

    @Override
    public void shareWithNative(Context context, String title, String content, String native_, Map<String, Object> params) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", native_);
        // The params are turned into JSON, then into URL-safe Base64. The line breaks that Base64
        // inserts by default are stripped so the value stays on one line.
        String param = new String(Base64.encode(JsonUtils.toJson(params).getBytes(), Base64.URL_SAFE)).replaceAll("\n", "").replaceAll("\r", "");
        map.put("params", param);
        PublishWCActivity.startWithParams(context, title, content, map);
    }
}
