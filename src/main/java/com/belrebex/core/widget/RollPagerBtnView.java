/*
 * Builds its children in code on each setData call: the three top texts, then a horizontal row
 * with one vertical button per item, then the foot tip, all centred. Nothing from earlier data
 * survives, since each call first removes all children. addText is the one helper for single lines
 * and skips null texts, so a missing line takes no space.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * A title, two tip lines, a row of picture buttons (each with its icon-font glyph and label) and a
 * foot tip, built from one PagerData.
 */
public class RollPagerBtnView extends LinearLayout {

    /** What the view shows; null texts are left out. */
    public static class PagerData {
        public String title;
        public String tipOne;
        public String tipTwo;
        public String footTip;
        public List<PagerButtonItem> items = new ArrayList<>();
    }

    /** One button: its label, its icon-font glyph and its picture. */
    public static class PagerButtonItem {
        public final String text;
        public final String iconFont;
        public final int imageRes;

        public PagerButtonItem(String text, String iconFont, int imageRes) {
            this.text = text;
            this.iconFont = iconFont;
            this.imageRes = imageRes;
        }
    }

    public RollPagerBtnView(Context context) {
        this(context, null);
    }

    public RollPagerBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setData(PagerData data) {
        // Each call rebuilds from scratch, so null data leaves the view empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        addText(data.title);
        addText(data.tipOne);
        addText(data.tipTwo);
        // The row is added even when items is null or empty, and then it has no buttons.
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        if (data.items != null) {
            for (PagerButtonItem item : data.items) {
                LinearLayout button = new LinearLayout(getContext());
                button.setOrientation(VERTICAL);
                button.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView image = new ImageView(getContext());
                // With imageRes 0 no picture is set, but the empty ImageView still goes above the
                // glyph and label.
                if (item.imageRes != 0) {
                    image.setImageResource(item.imageRes);
                }
                button.addView(image);
                // A glyph view is added only for a non-null iconFont. The label is always added,
                // and a null text shows as empty.
                if (item.iconFont != null) {
                    TextView glyph = new FontIcon(getContext());
                    glyph.setText(item.iconFont);
                    glyph.setGravity(Gravity.CENTER);
                    button.addView(glyph);
                }
                TextView label = new TextView(getContext());
                label.setText(item.text);
                button.addView(label);
                // Width 0 with weight 1 shares the row evenly, so three buttons each take a third.
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addText(data.footTip);
    }

    private void addText(String text) {
        // Null texts add no view, so the following lines move up.
        if (text == null) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view);
    }
}
