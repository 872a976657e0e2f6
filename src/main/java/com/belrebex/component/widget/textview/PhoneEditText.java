/*
 * Adds one internal TextWatcher at construction. It shows or hides the clear view, then relays
 * each event to the single watcher set with setTextWatcher. setTextWatcher replaces that watcher
 * rather than adding one, and because the internal watcher reads both fields on every change, they
 * can be set at any time.
 */
package com.belrebex.component.widget.textview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field. getPhoneNumber() gives the number without the spaces that a user may type;
 * a clear view, when set, shows only while the field holds text.
 */
public class PhoneEditText extends AppCompatEditText {
    private TextWatcher textWatcher;
    private View clearView;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear view is updated first, so the outside watcher already sees it matching
                // the text.
                if (clearView != null) {
                    clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public String getPhoneNumber() {
        // Only plain spaces are removed; "138 0013 8000" becomes "13800138000".
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    public void setClearView(View view) {
        this.clearView = view;
        // The view must be non-null. Its visibility is set here because the watcher reacts only to
        // later changes.
        view.setVisibility(getText() != null && getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
