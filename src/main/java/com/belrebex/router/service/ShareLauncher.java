/*
 * Declares the share and launch actions a caller can request: sharing a link, image or text,
 * posting to a work circle, opening a single or group chat, and sending a system notification.
 * Every method returns void, so callers get no result back from these calls.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public interface ShareLauncher {

    /**
     * 分享链接
     */
    void shareLink(Context activity, boolean isPersonal, String extId, String menuType, Bitmap isPublic, String copyUser);

    /**
     * 分享图片
     */
    void shareImage(Context activity, boolean isPersonal, Bitmap image);

    void openSingleChat(Context context, String id);

    void openGroupChat(Context context, String id);

    /**
     * 分享到工作圈
     * @param url 链接
     * @param picUrl 图片地址
     */
    void shareToWorkCircle(Activity mActivity, String other, String workCirclePRivate, String content, String title, String url, String picUrl);

    /**
     * 发送系统通知
     */
    void sendNotification(Context mContext, String title, String content, int type);

    /**
     * 分享文本
     */
    void shareText(Activity mContext, String title, String content);

}
