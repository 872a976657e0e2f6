/*
 * Receives the boolean result of the checkUserHasLogin call made by UserInfoUpdater; when it is
 * false and the chat contact has a non-empty mobile, it makes mChatRefer visible.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.utils.DataCallback2;

class AdminCheckCallback extends DataCallback2<Boolean> {
    final UserInfoUpdater updater;

    AdminCheckCallback(UserInfoUpdater updater, Context context) {
        super(context);
        this.updater = updater;
    }

    @Override
    public void onDataSuccess(Boolean isAdmin) {
        if (!isAdmin && !TextUtils.isEmpty(updater.loader.activity.contactUser.mobile)) {
            updater.loader.activity.mChatRefer.setVisibility(View.VISIBLE);
        }
    }
}
