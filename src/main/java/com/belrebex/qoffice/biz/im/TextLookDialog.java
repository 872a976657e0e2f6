/*
 * Full-screen dialog that shows text with emoji rendered through EmojiTextUtils, optionally
 * scrolled to the end. It is not cancelable, so back and the back icon close it through dismiss.
 * Touches on the scroll view pass through onTouch, which tracks each gesture's start point,
 * movement and start time. On release, only gestures that moved or lasted long enough reach the
 * dialog's own touch handling.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.im.view.selectText.SelectableTextView;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.Calendar;

public class TextLookDialog extends Dialog implements View.OnTouchListener, View.OnClickListener {
    private SelectableTextView textView;
    private View closeView;
    private FontIcon backIcon;
    private String content;
    private ScrollView scrollView;
    private boolean autoScroll;
    /**
     * Gesture state shared across onTouch calls: ACTION_DOWN resets and sets it, ACTION_MOVE
     * updates the deltas, and ACTION_UP reads them.
     */
    private int deltaX = 0;
    private int deltaY = 0;
    private int downX = 0;
    private int downY = 0;
    private long downTime = 0;

    public TextLookDialog(Context context, int theme, String content, boolean autoScroll) {
        super(context, theme);
        this.content = content;
        this.autoScroll = autoScroll;
    }

    public static void show(Context context, String content, boolean autoScroll) {
        Dialog textLookDialog = new TextLookDialog(context, R.style.Dialog_Fullscreen, content, autoScroll);
        // Must run before show, because show triggers onCreate and setContentView, and window
        // features cannot be requested after that.
        textLookDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textLookDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, super does not close it; the explicit dismiss
        // does.
        super.onBackPressed();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_imlook);
        setCancelable(false);
        getWindow().getDecorView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView = findViewById(R.id.text);
        closeView = findViewById(R.id.view);
        scrollView = findViewById(R.id.scroller);
        backIcon = findViewById(R.id.back);
        textView.setText(EmojiTextUtils.buildEmojiText(getContext(), content));
        closeView.setOnClickListener(this);
        scrollView.setOnTouchListener(this);
        backIcon.setOnClickListener(v -> dismiss());
        if (autoScroll) {
            // Posted so scrollToEnd runs after the text set above has been laid out, not inside
            // onCreate.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.scrollToEnd();
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A release counts as a gesture if it moved at least 24 px on either axis or came
                // at least 100 ms after the down. For example, a down at (100,100), no move, and
                // an up 50 ms later leaves both deltas at 0 and returns false. Deltas change only
                // on ACTION_MOVE, so a tap without moves is judged by time alone.
                if ((Math.abs(deltaX) >= 24 || Math.abs(deltaY) >= 24) || (Calendar.getInstance().getTime().getTime() - downTime) >= 100) {
                    return super.onTouchEvent(event);
                } else {
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                deltaX = (int) (event.getRawX() - downX);
                deltaY = (int) (event.getRawY() - downY);
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_DOWN:
                deltaX = 0;
                deltaY = 0;
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // This equals the current time in milliseconds; the 100 ms check on ACTION_UP
                // compares against it.
                downTime = Calendar.getInstance().getTime().getTime();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {

    }
}
