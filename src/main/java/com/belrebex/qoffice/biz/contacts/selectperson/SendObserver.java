/*
 * Finishes a send started from SelectPersonNewActivity. On success it shows the sent toast, sets
 * RESULT_OK and finishes. On error it keeps the activity open and toasts the text that
 * ErrorMessages.handleGroupRenameError hands back.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.app.Activity;

import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import io.reactivex.observers.DisposableCompletableObserver;

class SendObserver extends DisposableCompletableObserver {

    private final SelectPersonNewActivity activity;

    SendObserver(SelectPersonNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.showToastRes(R.string.remind_dialog_send);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        ErrorMessages.handleGroupRenameError(e, (integer, s) -> activity.showToastText(s));
    }
}
