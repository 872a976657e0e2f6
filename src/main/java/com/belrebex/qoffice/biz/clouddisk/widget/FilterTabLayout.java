/*
 * A row of five text tabs that filters by document type. Clicking a tab greys every tab, darkens
 * the chosen one, and sends that tab's code to the registered listener. The codes are 1 for all,
 * 11 for doc, 12 for xls, 13 for ppt, and 14 for pdf. The all tab starts dark, so the row first
 * shows the unfiltered state.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.sdcy.R;

public class FilterTabLayout extends LinearLayout {
    private Context context;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.doc_tv)
    TextView docTv;
    @BindView(R.id.xls_tv)
    TextView xlsTv;
    @BindView(R.id.ppt_tv)
    TextView pptTv;
    @BindView(R.id.pdf_tv)
    TextView pdfTv;
    /**
     * Called without a null check, so setAction must be done before any tab can be clicked.
     */
    private OnFilterSelectedListener listener;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int filter);
    }

    public void setAction(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public FilterTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fillter_tab_layout, this);
        ButterKnife.bind(this, view);
        // Only the all tab is darkened here. The others keep the layout's own colour until the
        // first click resets them.
        allTv.setTextColor(ContextCompat.getColor(this.context, R.color.c_dark));
    }

    private void resetTabColors() {
        int color = ContextCompat.getColor(context, R.color.c_gray4);
        allTv.setTextColor(color);
        docTv.setTextColor(color);
        xlsTv.setTextColor(color);
        pptTv.setTextColor(color);
        pdfTv.setTextColor(color);
    }

    @OnClick({R.id.all_tv, R.id.doc_tv, R.id.xls_tv, R.id.ppt_tv, R.id.pdf_tv})
    public void onViewClicked(View view) {
        // Resetting first means exactly one tab is dark after any click, whichever tab was
        // selected before.
        resetTabColors();
        int color = ContextCompat.getColor(context, R.color.c_dark);
        switch (view.getId()) {
            case R.id.all_tv:
                allTv.setTextColor(color);
                // The all filter reports 1, while the type tabs use 11 through 14.
                listener.onFilterSelected(1);
                break;
            case R.id.doc_tv:
                docTv.setTextColor(color);
                listener.onFilterSelected(11);
                break;
            case R.id.xls_tv:
                xlsTv.setTextColor(color);
                listener.onFilterSelected(12);
                break;
            case R.id.ppt_tv:
                pptTv.setTextColor(color);
                listener.onFilterSelected(13);
                break;
            case R.id.pdf_tv:
                pdfTv.setTextColor(color);
                listener.onFilterSelected(14);
                break;
        }
    }
}
