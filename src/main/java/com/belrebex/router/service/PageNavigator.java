/*
 * Opens urls from a Context, and binds or unbinds Activities through a matching pair of methods.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;

public interface PageNavigator {

    void open(Context context, String url);

    // 进行一些绑定
    void bindActivity(Activity activity);
    void unbindActivity(Activity activity);
}
