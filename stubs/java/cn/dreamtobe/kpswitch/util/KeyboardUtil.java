/*
 * Stand-in for the keyboard/panel switch library's keyboard helper (not served by a registry):
 * shows and hides the soft keyboard, remembers its last height, and tells a listener when it
 * shows or hides, from the height that the window's visible frame loses.
 */
package cn.dreamtobe.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

public class KeyboardUtil {
    private static final String PREFS = "keyboard.common";
    private static final String KEY_HEIGHT = "sp.key.keyboard.height";
    private static final int DEFAULT_HEIGHT_DP = 250;

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /** The last keyboard height seen, or a default of 250dp before the keyboard was shown. */
    public static int getKeyboardHeight(Context context) {
        int def = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, def);
    }

    static void saveKeyboardHeight(Context context, int height) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
    }

    /** Watches the activity's layout: a visible frame that shrinks by more than a quarter means the keyboard shows. */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final KPSwitchPanelLinearLayout panel,
                                                                final OnKeyboardShowingListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShowing;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int total = content.getRootView().getHeight();
                int lost = total - r.bottom;
                boolean showing = total > 0 && lost > total / 4;
                if (showing) {
                    saveKeyboardHeight(activity, lost);
                }
                if (showing != lastShowing) {
                    lastShowing = showing;
                    if (panel != null) {
                        panel.setKeyboardShowing(showing);
                    }
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(l);
        return l;
    }
}
