/*
 * Stand-in for the QQ share SDK wrapper (the SDK is not served). Own code, written from this
 * project's calls: it hands the share to the QQ app through Android's send intent, as text or as
 * an image; without QQ a toast tells so.
 */
package com.belrebex.base.core.thirdparty;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrebex.component.util.ToastUtils;

public class QqShareHelper {
    private static final String PACKAGE = "com.tencent.mobileqq";
    private static final QqShareHelper INSTANCE = new QqShareHelper();

    public static QqShareHelper getInstance() {
        return INSTANCE;
    }

    public void shareWebPage(Context context, String title, String desc, String picUrl, String linkUrl) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, desc, linkUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        shareText(context, title, text.toString());
    }

    public void shareImageUrl(Context context, String picUrl) {
        shareText(context, "", picUrl);
    }

    public void shareImage(Context context, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        send(context, intent);
    }

    private void shareText(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        send(context, intent);
    }

    private void send(Context context, Intent intent) {
        intent.setPackage(PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(context, "未安装QQ");
        }
    }
}
