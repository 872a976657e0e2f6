package com.belrebex.base.core.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrebex.component.util.ToastUtils;

/**
 * Shares a link to QQ through Android's send intent. The text is the title, the description and
 * the link, one a line. A missing QQ app gives a toast.
 */
public class QqShareUtil {
    private static final String PACKAGE = "com.tencent.mobileqq";
    private static final QqShareUtil INSTANCE = new QqShareUtil();

    public static QqShareUtil getInstance() {
        return INSTANCE;
    }

    public void shareWebLink(Activity activity, String title, String text, String imageUrl, String url) {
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
        intent.setPackage(PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(activity, "未安装QQ");
        }
    }

    /** Shares a picture to QQ: the bitmap goes to the media store and its uri to QQ. */
    public void shareImage(Activity activity, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.setPackage(PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(activity, "未安装QQ");
        }
    }
}
