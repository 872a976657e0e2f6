/*
 * Reports changes of the WebView's content height to one listener. onDraw compares
 * getContentHeight with the last height seen. On a difference it stores the new height and posts
 * message 1 to a Handler. The Handler calls the listener after the draw pass returns, passing
 * whatever height is stored by then.
 */
package com.belrebex.qoffice.biz.enterpriseserve.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MeasureWebView extends WebView {
    private int contentHeight = 0;

    private OnContentChangeListener contentChangeListener = null;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A height of 0 is never reported, and a listener registered after a change only hears
            // of the next one.
            if (msg.what == 1 && contentChangeListener != null && contentHeight > 0) {
                contentChangeListener.onContentHeightChanged(contentHeight);
            }
        }
    };

    public MeasureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentHeight() != contentHeight) {
            // Posting before updating the field works because the message is handled later on the
            // Handler's looper, when contentHeight already holds the new value; a change from 0 to
            // 800 delivers 800.
            handler.sendEmptyMessage(1);
            contentHeight = getContentHeight();
        }
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        contentChangeListener = listener;
    }


    public interface OnContentChangeListener {
        void onContentHeightChanged(int height);
    }
}
