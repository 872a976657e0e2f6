package com.belrebex.component.widget.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener set on message text while a long-press menu may open: once the menu is marked
 * visible, the release of that press is consumed so it does not also click a link in the text.
 */
public class MenuWindow implements View.OnTouchListener {
    private boolean menuVisible;

    public void setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (menuVisible && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            menuVisible = false;
            return true;
        }
        return false;
    }
}
