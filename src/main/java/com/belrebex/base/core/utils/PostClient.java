/*
 * Sends fire-and-forget JSON POST requests through one shared OkHttpClient with 5-second connect,
 * read and write timeouts. postJson enqueues the call and returns at once. The callbacks run on
 * OkHttp's threads and hand nothing back to the caller.
 */
package com.belrebex.base.core.utils;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostClient {

    private OkHttpClient client;

    /**
     * volatile, so threads that pass the double-checked lock in getInstance see a fully built
     * instance.
     */
    private static volatile PostClient instance = null;

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private PostClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    public static PostClient getInstance() {
        if (instance == null) {
            synchronized (PostClient.class) {
                if (instance == null) {
                    instance = new PostClient();
                }
            }
        }
        return instance;
    }

    public void postJson(String url, Map<String, String> params) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        RequestBody body;
        // When CollectionUtils reports the map as not empty, it is sent as JSON. Otherwise the
        // body is zero bytes with no media type.
        if (CollectionUtils.isNotEmptyMap(params)) {
            body = RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.mapToJson(params));
        } else {
            body = RequestBody.create(null, new byte[0]);
        }
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String log = "@@@@ onFailure:" + CommonUtils.getStackTraceString(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String log = "@@@@ onResponse:" + response.body().string();
            }
        });
    }
}
