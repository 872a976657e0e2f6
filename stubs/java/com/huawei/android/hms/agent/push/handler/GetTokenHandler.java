/*
 * Stand-in for the Huawei push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls: no token and no event arrives.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
