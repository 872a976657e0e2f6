/* Stand-in for the X5 SDK's SSL error (not served): wraps the system's. */
package com.tencent.smtt.export.external.interfaces;

public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }
}
