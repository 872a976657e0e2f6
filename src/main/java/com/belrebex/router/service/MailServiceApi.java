/*
 * Mail-side services called from other modules: binding mail at login, refreshing, updating and
 * creating conversations, notifications, file selection, calls and reader launches. Asynchronous
 * results come back as an RxJava Completable or Observable. getSelectPersonExtraData is generic,
 * so the caller's assignment picks T, and a mismatched type fails with ClassCastException at that
 * call site.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

public interface MailServiceApi {
    io.reactivex.Completable bindMailForLogin(ArrayList<Long> orgIdList, String s);

    void refreshMail(boolean check, String infoId, long time, String email);

    <T> T getSelectPersonExtraData(Intent data);

    void updateMailConversation();

    /**
     * createConversation takes the user list, an item name, ordType and packageId, and emits a
     * Long.
     */
    io.reactivex.Observable<Long> createConversation(Context context, List<IUserVo> userList, String itemName, int ordType,
            long packageId);

    void showAddAttachmentDialog(Activity activity, int perCode, int imageCamera);

    void refreshMailUnReadCount(int unreadCount);

    void startCallPhone(Activity activity, List<IUserVo> iUserVoList);

    void createTeamActivity(Context context, String orgName, List<IUserVo> userList, Intent data);

    void reSendMsgSuccess(boolean hasNext);

    /**
     * Both methods pick file data out of a result Intent: getSelectFileData returns an array for a
     * given selectType, and selectDiskFileData returns a single pair of strings.
     */
    String[] getSelectFileData(Intent data, int selectType);

    Pair<String, String> selectDiskFileData(Intent data);

    String formatMail(String defaultFolder);

    void startReader(Context context, String fileName, String fileLoc, long fileSize);

    void goYban(Activity activity, List<IUserVo> useList, IUserVo userVo,
            String title, String params, String webPage,
            String imgUrl, boolean isFromBottom);

    void sendIMMsg(String message, List<String> folderIds);

    /**
     * notifyMail is overloaded: this one takes a PendingIntent and texts, the other takes only
     * resultCode.
     */
    void notifyMail(PendingIntent pendingIntent, String ticker, String title, String text);

    void cancelMailNotification();

    void notifyMail(int resultCode);

    boolean haveDisk();

    int chooseMemberMode();
}
