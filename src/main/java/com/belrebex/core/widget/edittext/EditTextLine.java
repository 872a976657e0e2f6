package com.belrebex.core.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ToastUtils;

public class EditTextLine extends LinearLayout {
    @BindView(3112)
    TextView nameTv;
    @BindView(3111)
    EditText nameEt;
    @BindView(3110)
    LinearLayout lineLayout;
    @BindView(2952)
    View divider;
    private Context context;
    private String emptyHint;

    public EditTextLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns the trimmed text. When it is blank and isSame is true, the emptyHint toast is shown
     * and null is returned. When isSame is false, blank input falls through, so whitespace-only
     * text comes back as an empty string.
     */
    public String getInputText(boolean isSame) {
        if (nameEt.getText() == null
                || TextUtils.isEmpty(nameEt.getText().toString())
                || TextUtils.isEmpty(nameEt.getText().toString().trim())) {

            if (isSame) {
                ToastUtils.showTextToast(context, emptyHint);
                return null;
            }
        }

        return nameEt.getText().toString().trim();
    }

    public EditText getEditText() {
        return nameEt;
    }

    public EditTextLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(VERTICAL);
        int padding = CommonUtils.dipToPx(this.context, 15.0F);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.drawable.white_item_click);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextLine);
        boolean showDivider = typedArray.getBoolean(R.styleable.EditTextLine_line_divider, false);
        emptyHint = typedArray.getString(R.styleable.EditTextLine_line_empty_hint);
        String hint = typedArray.getString(R.styleable.EditTextLine_line_hint);
        String name = typedArray.getString(R.styleable.EditTextLine_line_name);
        // Caps the input at 10 characters when the limitsize attribute is not set.
        int limitSize = typedArray.getInt(R.styleable.EditTextLine_line_limitsize, 10);

        // Falls back to the generic content_empty text so the toast never shows an empty message.
        if (TextUtils.isEmpty(emptyHint)) {
            emptyHint = this.context.getString(R.string.content_empty);
        }

        // nameEt, nameTv and divider stay null until this binding runs, so every view setup below
        // must come after it.
        ButterKnife.bind(inflate(context, R.layout.edit_text_line, this));
        InputFilter[] filters = {new InputFilter.LengthFilter(limitSize)};
        nameEt.setFilters(filters);
        nameEt.setHint(hint);
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }
}
