/*
 * Receives a push token and its code list from the IM login layer and stores both in the account
 * session, but only when both are present.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.text.TextUtils;

import com.belrebex.protocol.imlogin.IMLoginImpl;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;

public class PushHwLogin extends IMLoginImpl {

    @Override
    public void notifyHwToken(String token, ArrayList<String> ecCodes) {
        // An empty token, a null list or an empty list skips both writes, so the session never
        // holds one without the other.
        if (!TextUtils.isEmpty(token) && ecCodes != null && ecCodes.size() > 0) {
            AccountManager.getInstance().setEcCodes(ecCodes);
            AccountManager.getInstance().setHwToken(token);
        }
    }
}
