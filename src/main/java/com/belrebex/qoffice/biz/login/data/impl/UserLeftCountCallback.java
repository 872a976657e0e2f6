/*
 * Receives the user-left counts and moves them, with errCode, to UserLeftCountSuccess through
 * runOnUiThread. increase becomes the pair's first value and decrease its second.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.accountleft.GetUserLeftCountCallback;

class UserLeftCountCallback extends GetUserLeftCountCallback {
    final DataCallback callback;

    UserLeftCountCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int errCode, int increase, int decrease) {
        ThreadUtils.runOnUiThread(new UserLeftCountSuccess(this, errCode, increase, decrease));
    }
}
