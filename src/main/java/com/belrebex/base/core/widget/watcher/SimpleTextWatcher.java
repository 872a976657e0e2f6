package com.belrebex.base.core.widget.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher whose subclasses override only the callbacks that they need.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
