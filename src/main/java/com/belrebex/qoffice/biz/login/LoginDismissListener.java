/*
 * Closes the LoginActivity it was built with by calling finish() as soon as the dialog it listens
 * to is dismissed.
 */
package com.belrebex.qoffice.biz.login;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {

    final LoginActivity activity;

    LoginDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
