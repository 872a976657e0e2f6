/*
 * Text chip for filter choices that keeps its own selected flag and restyles itself on every
 * change. When selected it shows the selected background with white text; when unselected, the
 * normal background with dark text. toggleSelected flips the flag through setSelected. isSelected
 * reports that flag rather than the View's own state, because super.setSelected is never called
 * here.
 */
package com.belrebex.qoffice.biz.filter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.sdcy.R;

public class FilterTextView extends AppCompatTextView {

    private boolean selected;


    public FilterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void toggleSelected() {
        this.setSelected(!selected);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean b) {
        this.selected = b;
        if (selected) {
            setBackground(getResources().getDrawable(R.drawable.activity_filter_word_selected));
            setTextColor(getResources().getColor(R.color.c_white));
        } else {
            setBackground(getResources().getDrawable(R.drawable.activity_filter_word_normal));
            setTextColor(getResources().getColor(R.color.c_dark));
        }
    }
}
