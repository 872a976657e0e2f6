/*
 * IM contract whose status and chat-type values are methods, so their numbers come from the
 * implementation at runtime rather than from compile-time constants.
 */
package com.belrebex.router.service;

import android.content.Context;

public interface ImApi {
    void startPushActivity(Context context, int chatType, String toChatUid, String title, String msgId);

    void pedometerShareToIm(String title, String openId, Context context);

    int MESSAGE_STATUS_FAIL();

    int TYPE_P2P();

    int TYPE_GROUP();

    int MAX_GROUP_NUMBER_NUM();

}
