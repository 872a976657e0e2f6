/*
 * Keeps its own copy of the checked-change listener, so the NoEvent setters can detach it from the
 * superclass, change the state and attach the same listener again. The Immediately setters snap
 * the thumb to its new state by jumping the drawables instead of animating.
 */
package com.belrebex.component.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch whose state can also be set without animation or without telling the listener.
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        jumpDrawablesToCurrentState();
    }

    public void setCheckedNoEvent(boolean checked) {
        // The listener is unset only for the length of setChecked, so no callback fires; the
        // stored copy is what lets it be put back.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedImmediatelyNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setCheckedImmediately(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
