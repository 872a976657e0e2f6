package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.webstatus.SetNotifyCallback;

import app.avatar.ResultErrorHandler;

class SetNotifyResultCallback extends SetNotifyCallback {
    final DataCallback callback;
    final boolean enable;

    SetNotifyResultCallback(LoginDataImpl outer, DataCallback callback, boolean enable) {
        this.callback = callback;
        this.enable = enable;
    }

    @Override
    protected void process(final int errCode) {
        // The preference is written on this thread before the UI callback runs, so isWebNotifyOn
        // already returns enable when onDataReceived fires.
        if (ResultErrorHandler.handleLoginResult(errCode, callback)) {
            PrefsHelper.getInstance().putBoolean2("webstatus_isnotify", enable);
            ThreadUtils.runOnUiThread(new SetNotifySuccess(this));
        }
    }
}
