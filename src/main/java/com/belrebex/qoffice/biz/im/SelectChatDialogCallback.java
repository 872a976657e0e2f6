/*
 * Listens to ShareSuccessDialog for SelectChatActivity. onStay starts MainActivity, sets RESULT_OK
 * and finishes. onBack finishes without setting a result.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;

import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.main.MainActivity;

class SelectChatDialogCallback implements ShareSuccessDialog.ShareSuccessListener {
    final SelectChatActivity activity;

    SelectChatDialogCallback(SelectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStay() {
        MainActivity.start(activity);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onBack() {
        activity.finish();
    }
}
