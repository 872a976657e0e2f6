/*
 * Confirms an open-platform scan login with a synchronous OkHttp POST and reports the outcome
 * through runOnUiThread; scanConfirm runs it on BackgroundExecutor. On top of the check headers,
 * it sends a signed token, the timestamp it was signed with, and the current org id. Success needs
 * HTTP success and a JSON code of 200; every other outcome becomes a ScanConfirmFailure.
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

class ScanConfirmTask implements Runnable {
    final String ticket;
    final String confirmTicket;
    final DataCallback callback;

    ScanConfirmTask(LoginDataImpl outer, String ticket, String confirmTicket, DataCallback callback) {
        this.ticket = ticket;
        this.confirmTicket = confirmTicket;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A single server-time reading feeds both the token and the timestamp header, so the two
        // always match.
        long timestamp = AccountManager.getInstance().getServerTime();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("ticket", ticket);
        builder.addHeader("uid", AccountManager.getInstance().getUid());
        builder.addHeader("siteId", String.valueOf(UrlConfig.appType));
        builder.addHeader("confirmTicket", confirmTicket);
        builder.addHeader("token", AccountManager.getInstance().getSignToken(timestamp));
        builder.addHeader("timestamp", String.valueOf(timestamp));
        builder.addHeader("orgId", String.valueOf(AccountManager.getInstance().getCurrentOrgId()));
        int code = 0;
        // This starts as null, where ScanCheckTask starts with an empty string; TextUtils.isEmpty
        // treats both the same.
        String errorMessage = null;
        Response response = null;
        try {
            RequestBody requestBody = RequestBody.create(RolodexRepository.JSON_MEDIA_TYPE, "");
            Request request = builder.url(UrlConfig.openPlatformUrl + "developer/login/scan/confirm").post(requestBody).build();
            OkHttpClient client = new OkHttpClient();
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                try {
                    String resStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(resStr);
                    if (jsonObject.optInt("code") == 200) {
                        ThreadUtils.runOnUiThread(new ScanConfirmSuccess(this));
                        return;
                    } else {
                        // A non-200 JSON code keeps the server's msg. If that msg is empty, the
                        // HTTP status is used below.
                        errorMessage = jsonObject.optString("msg");
                    }
                } catch (Throwable t) {
                }
            }
        } catch (Throwable t) {
        }
        // Closing happens before code and message are read. Those come from the status line, not
        // the body.
        if (null != response) {
            response.close();
        }
        // Example: HTTP 200 with JSON code 500 and no msg reports code 200 and the reason phrase.
        // An exception before any response reports code 0 with server_error.
        if (TextUtils.isEmpty(errorMessage) && null != response) {
            code = response.code();
            errorMessage = response.message();
        }
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = YbApplication.getInstance().getString(R.string.server_error);
        }
        ThreadUtils.runOnUiThread(new ScanConfirmFailure(this, code, errorMessage));
    }
}
