/*
 * Stand-in for the result of the payment provider's account sign-in (see AliAuthHelper, which
 * never produces a successful one).
 */
package com.belrebex.base.core.auth;

public class AuthResult {

    private final String resultStatus;
    private final String resultCode;
    private final String authCode;

    public AuthResult(String resultStatus, String resultCode, String authCode) {
        this.resultStatus = resultStatus;
        this.resultCode = resultCode;
        this.authCode = authCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
