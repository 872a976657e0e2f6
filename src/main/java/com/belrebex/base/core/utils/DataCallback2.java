package com.belrebex.base.core.utils;

import android.content.Context;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.exception.AceException;

/**
 * A DataCallback whose data arrives in onDataSuccess and whose errors get the shared handling:
 * the screen's loading dialog is hidden and the error is shown as a toast through ErrorHandler.
 */
public abstract class DataCallback2<T> implements DataCallback<T> {

    protected final Context context;

    public DataCallback2(Context context) {
        this.context = context;
    }

    protected abstract void onDataSuccess(T data);

    @Override
    public void onDataReceived(T data) {
        onDataSuccess(data);
    }

    @Override
    public void onException(int errCode, String errMsg) {
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).hideLoading();
        }
        if (context != null) {
            ErrorHandler.showError(new AceException(errCode, errMsg), context);
        }
    }
}
