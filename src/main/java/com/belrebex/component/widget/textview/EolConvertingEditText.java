/*
 * Adds nothing beyond its two constructors, so it behaves exactly like a plain EditText.
 */
package com.belrebex.component.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of a message being written. */
public class EolConvertingEditText extends EditText {

    public EolConvertingEditText(Context context) {
        super(context);
    }

    public EolConvertingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
