/*
 * Sends delete presses to an optional listener instead of deleting text, and catches them on two
 * paths: key events through onKeyDown, and soft keyboards that call deleteSurroundingText on the
 * wrapped input connection. With no listener set, both paths fall through to normal deletion.
 */
package com.belrebex.component.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports the delete key to a listener, also when soft keyboards send it as a
 * text deletion instead of a key event (the sign code boxes move back on it).
 */
public class NestedEditText extends AppCompatEditText {

    public interface OnKeyCodeDelListener {
        void onKeyCodeDel();
    }

    private OnKeyCodeDelListener keyCodeDelListener;

    public NestedEditText(Context context) {
        super(context);
    }

    public NestedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyCodeDelListenner(OnKeyCodeDelListener listener) {
        this.keyCodeDelListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a listener is set the key is consumed, so this key never deletes a character in
        // the field.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyCodeDelListener != null) {
            keyCodeDelListener.onKeyCodeDel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a one-character delete before the cursor counts as the delete key. Other
                // requests, such as (3, 0) or (0, 1), delete text as usual.
                if (beforeLength == 1 && afterLength == 0 && keyCodeDelListener != null) {
                    keyCodeDelListener.onKeyCodeDel();
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
