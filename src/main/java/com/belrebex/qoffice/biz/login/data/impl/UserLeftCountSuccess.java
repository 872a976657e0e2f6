/*
 * Builds the Pair on the UI thread and delivers it only for code 0. For example, code 0 with 3 and
 * 1 gives Pair(3, 1). The callback is called without a null check.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import androidx.core.util.Pair;

class UserLeftCountSuccess implements Runnable {
    final UserLeftCountCallback outer;
    final int code;
    final int first;
    final int second;

    UserLeftCountSuccess(UserLeftCountCallback outer, int code, int first, int second) {
        this.outer = outer;
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (code == 0) {
            outer.callback.onDataReceived(new Pair<>(first, second));
        }
    }
}
