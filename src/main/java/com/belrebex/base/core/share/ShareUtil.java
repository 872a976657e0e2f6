package com.belrebex.base.core.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.belrebex.component.util.ToastUtils;

/**
 * Shares a link to QQ through Android's send intent: the title, the description and the link,
 * one a line. A missing QQ app gives a toast.
 */
public class ShareUtil {
    private static final String PACKAGE = "com.tencent.mobileqq";

    private static final ShareUtil INSTANCE = new ShareUtil();

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, String title, String text, String imageUrl, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        intent.setPackage(PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(activity, "未安装QQ");
        }
    }
}
