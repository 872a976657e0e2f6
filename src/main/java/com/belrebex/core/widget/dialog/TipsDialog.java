/*
 * Shows a short tip in one of three text views, chosen by a style from 1 to 3, and keeps only that
 * view visible. The constructor validates the style, inflates the layout, then applies the style
 * through setStyle. setText writes to the view of the current style and returns the dialog for
 * chaining.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.sdcy.R;

/**
 * tips对话框
 */
public class TipsDialog extends Dialog {
    private TextView line1View;
    private TextView line2View;
    private TextView numView;

    /**
     * Starts at the default 0, which is never a valid style, so the constructor's first setStyle
     * call always updates visibility.
     */
    private int style;

    public TipsDialog(Context context, int style) {
        super(context, R.style.tips_dialog);
        validateStyle(style);
        initViews();
        setStyle(style);
    }

    private void validateStyle(int style) {
        // Only 1, 2 or 3 pass; for example, 0 or 4 throws IllegalArgumentException.
        if (style > 3 || style < 1) {
            throw new IllegalArgumentException("Invalid style");
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_tips);

        line1View = (TextView) findViewById(R.id.tv_line1_tips);
        line2View = (TextView) findViewById(R.id.tv_line2_tips);
        numView = (TextView) findViewById(R.id.tv_num_tips);
    }

    private void hideAll() {
        line1View.setVisibility(View.GONE);
        line2View.setVisibility(View.GONE);
        numView.setVisibility(View.GONE);
    }

    /**
     * The text goes only to the current style's view; a later style change shows a different view
     * and does not move this text.
     */
    public TipsDialog setText(String text) {
        if (1 == style) {
            line1View.setText(text);
        }
        if (2 == style) {
            line2View.setText(text);
        }
        if (3 == style) {
            numView.setText(text);
        }
        return this;
    }

    public synchronized void setStyle(int style) {
        validateStyle(style);

        // Re-applying the current style returns early and leaves visibility untouched.
        if (this.style == style) {
            return;
        }
        this.style = style;

        hideAll();
        if (1 == this.style) {
            line1View.setVisibility(View.VISIBLE);
        }
        if (2 == this.style) {
            line2View.setVisibility(View.VISIBLE);
        }
        if (3 == this.style) {
            numView.setVisibility(View.VISIBLE);
        }
    }
}
