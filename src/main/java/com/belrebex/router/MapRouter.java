package com.belrebex.router;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.c.b;
import com.belrebex.component.util.CollectionUtils;

import java.util.Map;

/**
 * Opens a route path with string parameters, one entry per parameter.
 */
public class MapRouter {

    public static void open(Context context, String path, Map<String, String> parameters) {
        // Returns early on an empty path or an empty map, so a route with no parameters is never
        // opened from here.
        if (TextUtils.isEmpty(path) || CollectionUtils.isEmptyMap(parameters))
            return;
        b bulider = new b(context, path);
        for (Map.Entry<String, String> entry : parameters.entrySet())
            bulider.y(entry.getKey(), entry.getValue());
        bulider.q();
    }
}
