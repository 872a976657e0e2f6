package com.belrebex.core.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon that reports a tap to its OnIconClickListener. In action mode 2 a tap also dims the
 * icon while it is pressed.
 */
public class IconView extends AppCompatImageView {

    public interface OnIconClickListener {
        void onIconClick(IconView iconView);
    }

    private OnIconClickListener iconClickListener;
    private int actionMode;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.onIconClick(this);
            }
        });
    }

    public void setIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

    public void setActionMode(int mode) {
        this.actionMode = mode;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(actionMode == 2 && pressed ? 0.6f : 1f);
    }
}
