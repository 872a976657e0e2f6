/*
 * Draws a row with a title, a content text, optional divider lines and a right-hand arrow icon.
 * Title, content and line style come from XML in init and can be replaced through the setters.
 * Each setter stores the new values and calls refresh, which redraws every field from scratch.
 */
package com.belrebex.qoffice.widget;

import com.belrebex.sdcy.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;

public class CommonItemView extends RelativeLayout {
    private String title;
    private String content;
    private int lineStyle;

    private View topLine;
    private View bottomLine;
    private TextView titleTv;
    private TextView contentTv;
    private FontIcon rightArrowIcon;

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Reads attributes through the generated styleable index constants. With no attributes both
     * texts stay null and lineStyle stays 0, which refresh shows as empty texts and no lines.
     */
    private void init(AttributeSet attrs) {
        RelativeLayout.inflate(getContext(), R.layout.common_item_view, this);
        topLine = (View) findViewById(R.id.top_line);
        bottomLine = (View) findViewById(R.id.bottom_line);
        titleTv = (TextView) findViewById(R.id.title_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        rightArrowIcon = findViewById(R.id.remind_time_arrow_iv);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonItemView);
            title = a.getString(R.styleable.CommonItemView_title);
            content = a.getString(R.styleable.CommonItemView_content);
            lineStyle = a.getInt(R.styleable.CommonItemView_line_style, 0);
            a.recycle();
        }

        refresh();
    }

    private void refresh() {
        // A null or empty string sets an empty text, so a previous value does not linger.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }

        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        } else {
            contentTv.setText("");
        }

        // Same mapping as the line style attribute: 0 none, 1 top only, 2 bottom only, 3 both. Any
        // other value keeps the current visibility.
        switch (lineStyle) {
            case 0:
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
                break;
            case 1:
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(GONE);
                break;
            case 2:
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(VISIBLE);
                break;
            case 3:
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(VISIBLE);
                break;
        }
    }

    public void setTitleContentStyle(String title, String content, int lineStyle) {
        this.title = title;
        this.content = content;
        this.lineStyle = lineStyle;
        refresh();
    }

    public void setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        refresh();
    }

    /**
     * Returns the last stored content, which is null if neither XML nor a setter supplied one.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        refresh();
    }

    /**
     * Only hides the arrow, and uses INVISIBLE so the row keeps its space. Passing false leaves
     * the current visibility unchanged and does not show the arrow again.
     */
    public void setRightArrowGone(boolean isGone) {
        if (isGone) {
            rightArrowIcon.setVisibility(INVISIBLE);
        }
    }
}
