/*
 * Stand-in for the X5 SDK's office document reader (a renderer, not served). It supports no file
 * type, so callers take their other way to open a document.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    public static boolean isSupportExt(Context context, String fileExt) {
        return false;
    }

    public boolean preOpen(String fileExt, boolean download) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
