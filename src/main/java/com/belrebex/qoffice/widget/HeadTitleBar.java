/*
 * Renders a title bar with a back icon, a title, a right-hand slot that shows either text or an
 * icon, and an optional bottom line. XML attributes fill the fields in init, and refresh applies
 * them. setRightTvContent and setTitle go back through refresh. The remaining setters change the
 * child views directly, and refresh does not reapply those changes.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class HeadTitleBar extends RelativeLayout {


    /**
     * Field initializers run after the superclass constructor, so getContext is already available
     * here. When attributes are given, init replaces this default with whatever attribute 0 holds,
     * null included.
     */
    private String backIcon = getContext().getString(R.string.icon_font_fanhui);
    private String title;
    private String rightIcon;
    private String rightText;
    private boolean showBottomLine = true;


    @BindView(R.id.back_fi)
    FontIcon backFi;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_fi)
    FontIcon rightFi;
    @BindView(R.id.bottom_line)
    View bottomLine;


    public HeadTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HeadTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        RelativeLayout.inflate(getContext(), R.layout.head_title_bar, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeadTitleBar);
            // Styleable positions: 0 back icon, 1 bottom line flag (default true), 2 right text, 3
            // right icon, 4 title.
            backIcon = a.getString(0);
            title = a.getString(4);
            rightIcon = a.getString(3);
            rightText = a.getString(2);
            showBottomLine = a.getBoolean(1, true);
            a.recycle();
        }

        refresh();

    }

    private void refresh() {

        // An empty back icon or title leaves the view's current text, so setTitle with null or an
        // empty string does not clear a title already shown.
        if (!TextUtils.isEmpty(backIcon)) {
            backFi.setText(backIcon);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // Right text takes priority over the right icon: with both set, only the text shows. With
        // neither set, both right-hand views are hidden.
        if (!TextUtils.isEmpty(rightText)) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setText(rightText);
            rightFi.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(rightIcon)) {
            rightTv.setVisibility(GONE);
            rightFi.setVisibility(VISIBLE);
            rightFi.setText(rightIcon);
        } else {
            rightTv.setVisibility(GONE);
            rightFi.setVisibility(GONE);
        }

        if (showBottomLine) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    public void setContentBackground(int resId) {
        backFi.setBackgroundResource(resId);
        rightTv.setBackgroundResource(resId);
        rightFi.setBackgroundResource(resId);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backFi.setOnClickListener(listener);
    }

    public void setRightTvContent(String content) {
        this.rightText = content;
        refresh();
    }

    public void setRightTvContentEnabled(boolean isEnabled) {
        rightTv.setEnabled(isEnabled);
    }

    public void setRightTvTextColor(int color) {
        rightTv.setTextColor(color);
    }

    public void setTextColor(int color) {
        backFi.setTextColor(color);
        titleTv.setTextColor(color);
        rightTv.setTextColor(color);
        rightFi.setTextColor(color);
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }
}
