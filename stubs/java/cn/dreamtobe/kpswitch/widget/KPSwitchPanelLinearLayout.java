/*
 * Stand-in for the keyboard/panel switch library's panel layout (not served by a registry):
 * a LinearLayout that sits under the input bar, takes the soft keyboard's height, and is shown
 * in its place when a panel (smiles, "more") opens.
 */
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

public class KPSwitchPanelLinearLayout extends LinearLayout {
    private boolean keyboardShowing;

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the panel itself is shown (not only laid out under the keyboard). */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE && !keyboardShowing;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /** Called by KeyboardUtil when the keyboard shows or hides; the panel takes its height. */
    public void setKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
        if (showing) {
            refreshHeight(KeyboardUtil.getKeyboardHeight(getContext()));
        }
    }

    public void refreshHeight(int height) {
        if (getLayoutParams() != null && getLayoutParams().height != height) {
            getLayoutParams().height = height;
            requestLayout();
        }
    }
}
