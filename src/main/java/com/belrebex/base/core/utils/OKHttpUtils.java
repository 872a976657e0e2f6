package com.belrebex.base.core.utils;

import android.content.Context;
import android.webkit.CookieManager;

import com.belrebex.base.core.utils.uploadlibrary.listener.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP calls of the file server, on one shared client.
 */
public class OKHttpUtils {

    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Posts the files as one multipart form, each under the part name "file", with the given
     * fields beside them. The callback runs on OkHttp's thread.
     */
    public static void doPostSingRequest(Context context, String url, List<String> paths, Map<String, String> params,
                                         Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                body.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        CLIENT.newCall(request).enqueue(callback);
    }

    /**
     * The cookies that the web views hold for url, as a Cookie header value ("" when none).
     */
    public static String insertCookie(Context context, String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        return cookie == null ? "" : cookie;
    }

    /**
     * Downloads url into path in the background, from byte start on (0 for the whole file; a
     * later start asks for the rest and appends it). The listener hears the bytes so far and the
     * total; done is true only once the whole body is stored. A failed request or write reports
     * done false.
     */
    public static void downloadAndSaveFile(Context context, String url, String path, ProgressListener listener, int start) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        Request request = builder.build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onProgress(0, 0, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                long read = start;
                long total = 0;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    total = body.contentLength() < 0 ? -1 : start + body.contentLength();
                    File file = new File(path);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            listener.onProgress(read, total, false);
                        }
                    }
                    listener.onProgress(read, total < 0 ? read : total, true);
                } catch (IOException e) {
                    listener.onProgress(read, total, false);
                }
            }
        });
    }
}
