package com.belrebex.core.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity opens or closes, from how much of the window the
 * keyboard covers.
 */
public class KeyboardWatcher {
    /** A cover of more than this share of the window counts as a keyboard. */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private KeyboardWatcher() {
    }

    /** Watches the activity's window for as long as it lives; listener hears each change. */
    public static void attach(Activity activity, final KeyboardListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int total = root.getRootView().getHeight();
                int covered = total - visible.bottom;
                boolean nowShown = total > 0 && covered > total * KEYBOARD_MIN_SHARE;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.onKeyboardShown(covered);
                    } else {
                        listener.onKeyboardHidden(covered);
                    }
                }
            }
        });
    }
}
