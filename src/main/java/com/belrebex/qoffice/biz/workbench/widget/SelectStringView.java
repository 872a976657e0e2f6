/*
 * Shows a title and a content string in one row inflated from view_select_time, both read from XML
 * attributes at construction. The content can be changed later, and setCanClickable switches the
 * row between a plain white look and a clickable look with an arrow.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectStringView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.arrow_iv)
    FontIcon arrowIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    private Context context;
    private String title;
    private String content;

    public SelectStringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_select_time, this));
        // Attribute index 1 supplies the title and index 0 the content; missing attributes leave
        // the labels empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectStringView);
        title = a.getString(1);
        content = a.getString(0);
        a.recycle();
        tvTitle.setText(title);
        contentTv.setText(content);
    }

    public SelectStringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns whatever text the label shows now, including text set from a string resource id.
     */
    public String getContent() {
        return contentTv.getText().toString();
    }

    public void setContent(int stringResource) {
        contentTv.setText(stringResource);
    }

    public void setContent(String stringResource) {
        contentTv.setText(stringResource);
    }


    /**
     * false hides the arrow and sets a plain white background; true shows the arrow and the
     * white_item_click drawable. Neither branch changes the row's click listener.
     */
    public void setCanClickable(boolean verifyClick) {
        if (!verifyClick) {
            arrowIv.setVisibility(GONE);
            timeLayout.setBackgroundColor(context.getResources().getColor(R.color.c_white));
        } else {
            arrowIv.setVisibility(VISIBLE);
            timeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_click));
        }
    }
}
