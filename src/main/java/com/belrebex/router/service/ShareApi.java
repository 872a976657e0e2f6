/*
 * Shares by type, id and title, or natively with a suffix and a map of extra Object values.
 */
package com.belrebex.router.service;

import android.content.Context;

import java.util.Map;

public interface ShareApi {
    void share(Context context, String type, String id, String title);

    void shareWithNative(Context context, String type, String id, String suffix, Map<String,Object> extra);
}
