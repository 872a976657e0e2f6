/*
 * Issues authenticated GET requests and turns their JSON bodies into model objects. request builds
 * the call with buildRequest, enqueues it on this instance's OkHttpClient, and, on a successful
 * response, parses the body into the requested class. It then hands a non-null result to the
 * consumer on the UI thread. fetchProfile, fetchUserRole and fetchGuestManager each pair a
 * configured URL with a result class. The callback does not run on an empty URL, a network
 * failure, a non-2xx status, a null parse result or a body read error.
 */
package com.belrebex.qoffice.biz.enterpriseserve.presenter;

import android.text.TextUtils;

import com.annimon.stream.function.Consumer;

import com.belrebex.base.core.utils.OKHttpUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerAppResult;
import com.belrebex.qoffice.biz.enterpriseserve.model.Profile;
import com.belrebex.qoffice.biz.enterpriseserve.model.UserRole;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EnterpriseApiClient {

    private static final MediaType JSON = MediaType.parse("application/json");
    /**
     * Each instance owns the OkHttpClient created in its constructor, so separate instances do not
     * share a connection pool.
     */
    private OkHttpClient client;

    public EnterpriseApiClient() {
        client = new OkHttpClient();
    }

    /**
     * Static, so it needs no client instance. On every call it reads the current org JSON for the
     * token header and the cookie string for this exact URL.
     */
    public static Request buildRequest(String url) {
        AccountManager.getInstance().getServerTime();
        Request request = new Request.Builder().url(url)
                .addHeader("token", AccountManager.getInstance().getCurrentOrgJson())
                .addHeader("Cookie", OKHttpUtils.insertCookie(AppContext.getApplication(), url))
                .get()
                .build();
        return request;
    }


    public void fetchGuestManager(Consumer<GuestManagerAppResult> callback) {
        request(UrlConfig.extraUrl17, GuestManagerAppResult.class, callback);
    }

    /**
     * The Class argument tells JsonUtils what to build: fetchProfile passes Profile.class, so its
     * consumer receives a Profile.
     */
    public <T> void request(String url, Class<T> clazz, Consumer<T> callback) {
        // A null or empty URL returns before any request is made, and the callback never fires.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = buildRequest(url);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful means an HTTP status from 200 to 299, and any other status only
                // closes the response.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body on OkHttp's callback thread and may throw
                        // IOException, which the catch below handles.
                        T model = JsonUtils.fromJson(response.body().string(), clazz);
                        if (model != null) {
                            // Only the consumer call is posted to the UI thread, so consumers may
                            // touch views directly.
                            ThreadUtils.runOnUiThread(() -> {
                                callback.accept(model);
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                } else {
                    response.close();
                }
            }
        });
    }

    public void fetchProfile(Consumer<Profile> callback) {
        request(UrlConfig.extraUrl13, Profile.class, callback);
    }

    public void fetchUserRole(Consumer<UserRole> callback) {
        request(UrlConfig.extraUrl21, UserRole.class, callback);
    }

}
