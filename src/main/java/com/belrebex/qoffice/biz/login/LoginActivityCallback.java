/*
 * Keeps a reference to the LoginActivity it was created for, as a JSONObject DataCallback that
 * overrides none of the callback's methods.
 */
package com.belrebex.qoffice.biz.login;

import com.belrebex.router.DataCallback;

import org.json.JSONObject;

class LoginActivityCallback implements DataCallback<JSONObject> {

    final LoginActivity activity;

    LoginActivityCallback(LoginActivity activity) {
        this.activity = activity;
    }


}
