/*
 * Wraps a text input from limit_edittext_view with a character counter and length checks against
 * maxLength. The constructor reads styled attributes and resolves the empty and over-length
 * messages, then inflates, binds and installs a TextWatcher. That watcher updates the counter and
 * forwards each edit to an optional TextEditListener. Callers validate through checkContent,
 * isContentEmpty or isContentTooLong, which can show a toast, and read the text through
 * getContent.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

public class LimitEditText extends LinearLayout {

    @BindView(R.id.content)
    SmileEditText contentEt;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.remark_text_limit_tv)
    TextView     remarkLimitTv;
    private int maxLength;
    private String hint;
    private String emptyHint;
    private String exceedHint;
    private Context context;
    private TextEditListener moreAction;

    public LimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Indices are positions in R.styleable.LimitEditText; maxLength falls back to 1000 when
        // the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LimitEditText);
        maxLength = array.getInt(4, 1000);
        hint = array.getString(2);
        emptyHint = array.getString(1);
        array.recycle();
        if (TextUtils.isEmpty(emptyHint)){
            emptyHint = this.context.getString(R.string.content_empty);
        }
        // exceedHint has no attribute of its own, so it is always built here by formatting the
        // string resource with maxLength, e.g. 1000.
        if (TextUtils.isEmpty(exceedHint)){
            exceedHint = this.context.getString(R.string.team_schedule_content_exceed, maxLength);
        }
        LayoutInflater.from(this.context).inflate(R.layout.limit_edittext_view, this);
        // Binding must follow inflation because the fields are looked up inside this view, and
        // initTextWatcher needs the bound fields.
        ButterKnife.bind(this);
        initTextWatcher();
    }

    private void initTextWatcher(){
        remarkLimitTv.setText("0" + "/" + maxLength);
        contentEt.setHint(hint);
        contentEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edit) {
                // The listener runs before the counter is updated and receives the live Editable.
                if (moreAction != null){
                    moreAction.onTextEdited(edit);
                }
                // Example with maxLength 100 and 120 characters: totalNum is "120/100" and lastNum
                // has 3 digits, which colorSplit receives along with the caution and gray colors;
                // at 100 characters or fewer the dark color replaces caution.
                String totalNum = edit.length() + "/" + maxLength;
                String lastNum = edit.length() + "";
                if (edit.length() > maxLength) {
                    CharSequence ch = TextUtil.colorSplit(totalNum, lastNum.length(), getResources().getColor(
                            R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    remarkLimitTv.setText(ch);
                } else {
                    CharSequence ch = TextUtil.colorSplit(totalNum, lastNum.length(), getResources().getColor(
                            R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    remarkLimitTv.setText(ch);
                }
                // The counter appears only within 30 characters of the limit: with maxLength 1000
                // it is hidden below 970 characters, and a maxLength under 30 keeps it visible at
                // every length.
                if (edit.length() < maxLength - 30) {
                    remarkLimitTv.setVisibility(GONE);
                } else {
                    remarkLimitTv.setVisibility(VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    public boolean checkContent() {
        boolean result = true;
        // Null, empty and blank text all count as empty. The length test uses the trimmed text,
        // unlike the counter, so 1005 characters with 10 trailing spaces pass against a limit of
        // 1000.
        if ((contentEt.getText() == null || TextUtils.isEmpty(contentEt.getText().toString())) || TextUtil.isBlank(contentEt.getText().toString())) {
            result = false;
            ToastUtils.showTextToast(context, emptyHint);
        } else if (contentEt.getText().toString().trim().length() > maxLength) {
            result = false;
            ToastUtils.showTextToast(context, exceedHint);
        }
        return result;
    }

    public boolean isContentEmpty(boolean showToast) {
        if ((contentEt.getText() == null || TextUtils.isEmpty(contentEt.getText().toString())) || TextUtil.isBlank(contentEt.getText().toString())) {
            if (showToast) {
                ToastUtils.showTextToast(context, emptyHint);
            }
            return true;
        }
        return false;
    }

    /**
     * Empty content is checked first without a toast, so an empty field is never reported as too
     * long.
     */
    public boolean isContentTooLong(boolean showToast){
        if (!isContentEmpty(false) && contentEt.getText().toString().trim().length() > maxLength){
            if (showToast){
                ToastUtils.showTextToast(context, exceedHint);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null for both empty and over-length content, so callers cannot tell the two apart
     * from the result; otherwise it returns the trimmed text.
     */
    public String getContent(){
        if (isContentEmpty(false)){
            return null;
        }
        String result = contentEt.getText().toString().trim();
        if (result.length() > maxLength){
            return null;
        }
        return result;
    }

    public SmileEditText getContentEt() {
        return contentEt;
    }

    public void setContent(String content){
        contentEt.setText(content);
    }

    public void setEmptyHint(int emptyHint) {
        this.emptyHint = context.getString(emptyHint);
    }

    public void setMoreAction(TextEditListener moreAction) {
        this.moreAction = moreAction;
    }

    public void setSelection(int selection){
        contentEt.setSelection(selection);
    }

    /**
     * The message is formatted with maxLength as its argument, so the string resource should take
     * one format argument.
     */
    public void setTolongHint(int toLongHint) {
        this.exceedHint = context.getString(toLongHint, maxLength);
    }

    public interface TextEditListener{
        void onTextEdited(Editable s);
    }

}
