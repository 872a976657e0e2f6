/*
 * Memo contract that returns the main Intent for a Context, opens memo creation, starts calls for
 * id lists and creates reminders for mail.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belrebex.router.model.IUserVo;

import java.util.List;

public interface MemoApi {
    Intent getMainIntent(Context context);

    void navigateToCreateMemo(Context context, String content, String type);

    void startCallForIds(Context context, List<Long> list);

    void createNewRemindActivityForMail(Activity activity, String title, List<IUserVo> users, String orgId);
}
