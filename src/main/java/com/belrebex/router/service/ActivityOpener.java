/*
 * Single-method contract that opens a page from an Activity, given a url and a type string.
 */
package com.belrebex.router.service;

import android.app.Activity;

public interface ActivityOpener {

    void openPage(Activity act, String url, String type);
}
