/*
 * Receives the organisations for a mobile and, when handleUserResult accepts the code, posts the
 * list to UidOrgInfoSuccess on VolleyManager's handler. It is the only handler here judged by
 * handleUserResult instead of handleLoginResult.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.GetUidOrgInfoCallback;
import com.belrebex.protocol.imlogin.UidOrgInfo;

import app.avatar.ResultErrorHandler;

import java.util.ArrayList;

class UidOrgInfoCallback extends GetUidOrgInfoCallback {
    final DataCallback callback;

    UidOrgInfoCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code, ArrayList<UidOrgInfo> arrayList) {
        if (ResultErrorHandler.handleUserResult(code, callback)) {
            VolleyManager.getInstance().getHandler().post(new UidOrgInfoSuccess(this, arrayList));
        }
    }
}
