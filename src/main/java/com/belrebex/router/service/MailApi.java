/*
 * Mail module contract covering service start, layout setup, account checks, composing, sending
 * and several screen launches. Most methods take a Context or Activity and return nothing, so
 * their results appear only as screens or side effects inside the implementation.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.router.model.IUserVo;

import java.util.List;
import java.util.Map;

public interface MailApi {
    void startService(Context context);

    void initMailLayout(Activity activity, View parent, String domain);

    void updateStatus();

    void setTempDirectory();

    int getLoaclAccountSize();

    void startActivityAddAttachment(Context act, String uid, String name);

    void sendMail(Context context, String orgId, String mailAddress);

    void startMailApp(Context context, String start);

    void startMailWriteActivityWithUid(Context context, List<String> uids);

    void startMailWriteActivity(Context context, String type, String msn);

    boolean haveAccount(String uid);

    /**
     * The two sendMessage overloads share the recipient pairs; one takes subject and content
     * strings, and the other takes a String map instead.
     */
    void sendMessage(Context context, List<Pair<String, String>> pairs, String subject, String content);

    void sendMessage(Context context, List<Pair<String, String>> pairs, Map<String, String> map);

    /**
     * getScheduleAttachJson reads its value from an Intent, while scheduleAttachJson returns one
     * built from summary, content, location and org id.
     */
    String getScheduleAttachJson(Intent intent);

    String scheduleAttachJson(String summary, String content, String location, String orgId);

    void startActivityAddtext(Context context, String text);

    void startMailDetailActivity(Activity act, View subView);

    void handleEmail(String mailBox);

    void startActivityForImTab(Context context, int select);

    boolean setMailViewTag(String mailAddress, RelativeLayout v_details);

    void startMailSelectMemberActivityForYB(Activity activity,List<IUserVo> corDatas,
                                                String now, int sendType);
}
