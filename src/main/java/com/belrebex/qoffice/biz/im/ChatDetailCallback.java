/*
 * Handles the result of a chat-detail request that returns no data. On success and on failure it
 * asks ChatDetailActivity for a delayed list refresh; on failure the base class's error handling
 * runs first.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;

class ChatDetailCallback extends DataCallback2<Void> {
    final ChatDetailActivity chatDetailActivity;

    ChatDetailCallback(ChatDetailActivity activity, Context context) {
        super(context);
        this.chatDetailActivity = activity;
    }

    @Override
    public void onDataSuccess(Void result) {
        chatDetailActivity.refreshListDelayed();
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        super.onException(errorCode, errorMsg);
        chatDetailActivity.refreshListDelayed();
    }
}
