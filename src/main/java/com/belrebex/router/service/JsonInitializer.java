/*
 * Two-step contract: init with a Context, then loadJson with a Context and a DataCallback typed to
 * JSONObject.
 */
package com.belrebex.router.service;

import android.content.Context;

import com.belrebex.router.DataCallback;

import org.json.JSONObject;

public interface JsonInitializer {

    void init(Context context);

    void loadJson(Context context , DataCallback<JSONObject> dataReady);

}
