/*
 * Runs the open-platform scan check as an OkHttp POST and reports either a confirmTicket or an
 * error. Headers carry the ticket, the current uid and appType as siteId, and the body is empty
 * with the JSON media type. Success needs HTTP success, a JSON code of 200 and a data object;
 * every other outcome ends in one ScanCheckFailure.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.repository.RolodexRepository;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Makes a blocking scan check POST, so it must run off the main thread, as scanCheck does with
 * BackgroundExecutor. Both outcomes go through runOnUiThread.
 */
class ScanCheckTask implements Runnable {
    final String ticket;
    final DataCallback callback;

    ScanCheckTask(LoginDataImpl outer, String ticket, DataCallback callback) {
        this.ticket = ticket;
        this.callback = callback;
    }

    @Override
    public void run() {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("ticket", ticket);
        builder.addHeader("uid", AccountManager.getInstance().getUid());
        builder.addHeader("siteId", String.valueOf(UrlConfig.appType));
        RequestBody requestBody = RequestBody.create(RolodexRepository.JSON_MEDIA_TYPE, "");
        int code = 0;
        String errorMessage = "";
        Response response = null;
        try {
            Request request = builder.url(UrlConfig.openPlatformUrl + "developer/login/scan/check").post(requestBody).build();
            OkHttpClient client = new OkHttpClient();
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                try {
                    String resStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(resStr);
                    // If code is 200 but data is missing, control falls through to reading msg, so
                    // the failure carries the server's message if there is one.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        if (object != null) {
                            String confirmTicket = object.optString("confirmTicket");
                            ThreadUtils.runOnUiThread(new ScanCheckSuccess(this, confirmTicket));
                            // Returning inside the try still runs finally, so the response is
                            // closed on success too.
                            return;
                        }
                    }
                    errorMessage = jsonObject.optString("msg");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        // Message precedence: the server's msg first, then the HTTP reason phrase with its status
        // as code, then server_error. Example: HTTP 200 with JSON code 500 and no msg gives code
        // 200 and the reason phrase. An exception before any response leaves code 0 with
        // server_error.
        if (TextUtils.isEmpty(errorMessage) && null != response) {
            code = response.code();
            errorMessage = response.message();
        }
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = YbApplication.getInstance().getString(R.string.server_error);
        }
        ThreadUtils.runOnUiThread(new ScanCheckFailure(this, code, errorMessage));
    }
}
