/*
 * Reacts to the two choices in the share-success dialog for a MyGroupActivity: staying opens
 * MainActivity first and going back does not, and both then set RESULT_OK and close the activity.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;

import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.main.MainActivity;

class MyGroupDialogListener implements ShareSuccessDialog.ShareSuccessListener  {

    final MyGroupActivity activity;

    MyGroupDialogListener(MyGroupActivity activity){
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
