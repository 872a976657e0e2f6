/*
 * Starts an activity from a Context and a uri string, with overloads that add a long type or a
 * String begin time.
 */
package com.belrebex.router.service;

import android.content.Context;

public interface ActivityStarter {
    void startActivity(Context context, String uri);

    void startActivity(Context context, String uri, long type);

    void startActivity(Context context, String uri, String beginTime);

}
