/*
 * Text view used as a selectable filter word: setSelected stores the flag and switches between a
 * selected and a normal background drawable and text color.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.base.R;

public class ActivityFilterTextView extends AppCompatTextView {


    /**
     * Own selection flag. setSelected does not call the superclass, so the view's built-in
     * selected and drawable states stay unchanged and isSelected reads only this field.
     */
    private boolean selected;

    public ActivityFilterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityFilterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            setBackground(getResources().getDrawable(R.drawable.activity_filter_word_selected));
            setTextColor(getResources().getColor(R.color.c_white));
        } else {
            setBackground(getResources().getDrawable(R.drawable.activity_filter_word_normal));
            setTextColor(getResources().getColor(R.color.c_dark));
        }
    }
}
