/*
 * Reads a tab's text, icon and layout resource from XML attributes once, at inflation, and keeps
 * them in final fields.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

/**
 * Declares a tab item's text, icon and custom layout through XML attributes.
 */
public final class TabItem extends View {
    final CharSequence text;
    final Drawable icon;
    final int layoutResId;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context,
            attrs, R.styleable.TabItem);
        text = a.getText(R.styleable.TabItem_android_text);
        icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // 0 means no layout attribute was given.
        layoutResId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Recycling after all reads returns the array; the fields already hold the values.
        a.recycle();
    }
}
