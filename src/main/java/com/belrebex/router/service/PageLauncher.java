/*
 * Launches a page from an Activity, given a fromPageNum int.
 */
package com.belrebex.router.service;

import android.app.Activity;

public interface PageLauncher {
    void launchPage(Activity context, int fromPageNum);
}
