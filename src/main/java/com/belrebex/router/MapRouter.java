/*
 * Starts a routed page for a path and copies each map entry into the request as a string extra.
 */
package com.belrebex.router;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.component.util.CollectionUtils;

import java.util.Map;

public class MapRouter {

    public static void open(Context context, String path, Map<String, String> parameters) {
        // An empty path or an empty parameter map starts nothing, so a page with no parameters
        // can't be opened this way.
        if (TextUtils.isEmpty(path) || CollectionUtils.isEmptyMap(parameters))
            return;
        DefaultUriRequest bulider = new DefaultUriRequest(context, path);
        for (Map.Entry<String, String> entry : parameters.entrySet())
            bulider.putExtra(entry.getKey(), entry.getValue());
        bulider.start();
    }
}
