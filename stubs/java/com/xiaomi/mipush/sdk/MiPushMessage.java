/*
 * Stand-in for the Xiaomi push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls: registering does nothing and no message arrives.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
