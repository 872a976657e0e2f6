/*
 * Chat contract covering token loading and payload fetching as RxJava Observables, saving a token
 * per code, opening chat, clearing the cache and init.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;

public interface ChatApi {
    io.reactivex.Observable<String> loadToken(String code);

    io.reactivex.Observable<String> getPayload(String token);

    void saveToken(String code, String token);

    void openChat(Activity activity, int tag);

    void clearCache();

    void init(Context context);
}
