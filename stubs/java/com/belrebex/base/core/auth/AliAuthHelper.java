/*
 * Stand-in for the payment provider's account sign-in (authorisation) service, which can't be had
 * here. It always refuses: the service counts as unavailable and every auth request fails.
 */
package com.belrebex.base.core.auth;

import android.app.Activity;

import com.belrebex.base.core.utils.DataCallback;

public class AliAuthHelper {

    private static final AliAuthHelper INSTANCE = new AliAuthHelper();

    public static AliAuthHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the provider's sign-in can be used on this device: never, here. */
    public boolean checkAvailable(Activity activity) {
        return false;
    }

    /** Asks the provider to authorise with the signed request; always refused. */
    public void auth(Activity activity, String signedRequest, DataCallback<AuthResult> callback) {
        if (callback != null) {
            callback.onException(-1, "auth service unavailable");
        }
    }
}
