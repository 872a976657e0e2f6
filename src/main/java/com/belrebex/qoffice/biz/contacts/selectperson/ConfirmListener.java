/*
 * Handles both buttons of the share-success dialog shown by SelectPersonNewActivity. Each sets
 * RESULT_OK and finishes the activity; onStay first starts MainActivity.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.app.Activity;

import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.main.MainActivity;

class ConfirmListener implements ShareSuccessDialog.ShareSuccessListener {

    private final SelectPersonNewActivity activity;

    ConfirmListener(SelectPersonNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStay() {
        MainActivity.start(activity);
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onBack() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
