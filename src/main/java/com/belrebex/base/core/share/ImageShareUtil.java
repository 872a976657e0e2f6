package com.belrebex.base.core.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrebex.component.util.ToastUtils;

/**
 * Shares a link to WeChat through Android's send intent: to a chat (toSession true) or to the
 * moments timeline (toSession false). The text is the title, the description and the link, one
 * a line. A missing WeChat app gives a toast.
 */
public class ImageShareUtil {
    private static final String PACKAGE = "com.tencent.mm";
    private static final String SESSION_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private static final ImageShareUtil INSTANCE = new ImageShareUtil();

    public static ImageShareUtil getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, boolean toSession, String title, String text, String imageUrl, String url) {
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{title, text, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        intent.setComponent(new ComponentName(PACKAGE, toSession ? SESSION_UI : TIMELINE_UI));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(activity, "未安装微信");
        }
    }

    /** Shares a link; the thumbnail does not travel with a plain send intent. */
    public void shareWebLink(Activity activity, boolean toSession, String title, String text, Bitmap thumb, String url) {
        share(activity, toSession, title, text, null, url);
    }

    /** Shares a picture to WeChat, to a chat or to the moments timeline. */
    public void shareImage(Activity activity, boolean toSession, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.setComponent(new ComponentName(PACKAGE, toSession ? SESSION_UI : TIMELINE_UI));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(activity, "未安装微信");
        }
    }

    /*
     * WeChat Pay, invoice picking and mini programs go through the WeChat SDK, which is not served
     * (payment is not rebuilt): no payment or pick happens, so the page gets no result, and
     * mini programs tell that they can't open.
     */
    public void pay(Context context, String url) {
    }

    public void chooseInvoice(Context context, String url) {
    }

    public void shareMiniProgram(Context context, int type, String appId, String path) {
        ToastUtils.showTextToast(context, "无法打开微信小程序");
    }

    public void openMiniProgram(Context context, int type, String appId, String path) {
        ToastUtils.showTextToast(context, "无法打开微信小程序");
    }
}
