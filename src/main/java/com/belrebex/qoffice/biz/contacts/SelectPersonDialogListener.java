/*
 * Handles the share-success dialog for a SelectPersonActivity: on stay it launches MainActivity
 * before closing, on back it only closes, and either way the caller receives RESULT_OK.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;

import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.main.MainActivity;

class SelectPersonDialogListener implements ShareSuccessDialog.ShareSuccessListener  {

    final SelectPersonActivity activity;

    SelectPersonDialogListener(SelectPersonActivity activity){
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
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
}
