/*
 * Listens to ShareSuccessDialog for SelectChatActivity, with the same behaviour as
 * SelectChatDialogCallback. onStay opens MainActivity, marks the result OK and finishes; onBack
 * only finishes.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;

import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.main.MainActivity;

class SelectChatDialogListener implements ShareSuccessDialog.ShareSuccessListener {
    final SelectChatActivity activity;

    SelectChatDialogListener(SelectChatActivity selectChatActivity) {
        this.activity = selectChatActivity;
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
