/*
 * Stand-in for the keyboard/panel switch library's conflict helper (not served by a registry):
 * switches the area under the input bar between the soft keyboard and a panel.
 */
package cn.dreamtobe.kpswitch.util;

import android.app.Activity;
import android.view.View;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

public class KPSwitchConflictUtil {
    public static void showPanel(KPSwitchPanelLinearLayout panel) {
        panel.setVisibility(View.VISIBLE);
        panel.setKeyboardShowing(false);
        if (panel.getContext() instanceof Activity) {
            View focus = ((Activity) panel.getContext()).getCurrentFocus();
            if (focus != null) {
                KeyboardUtil.hideKeyboard(focus);
            }
        }
    }

    public static void showKeyboard(KPSwitchPanelLinearLayout panel, View focusView) {
        KeyboardUtil.showKeyboard(focusView);
        panel.setKeyboardShowing(true);
    }

    public static void hidePanelAndKeyboard(KPSwitchPanelLinearLayout panel) {
        panel.setVisibility(View.GONE);
        panel.setKeyboardShowing(false);
        if (panel.getContext() instanceof Activity) {
            View focus = ((Activity) panel.getContext()).getCurrentFocus();
            if (focus != null) {
                KeyboardUtil.hideKeyboard(focus);
            }
        }
    }
}
