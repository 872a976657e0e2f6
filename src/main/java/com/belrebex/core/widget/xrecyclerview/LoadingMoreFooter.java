/*
 * A list footer that, by the integer passed to setState, shows a loading indicator with text,
 * hides itself, or shows a no-more message.
 */
package com.belrebex.core.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.R;

public class LoadingMoreFooter extends LinearLayout {

    private ProgressBar progressBar;
    private TextView textView;

    private Context context;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups search its new children.
        LinearLayout foot = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_footer, this);

        textView = (TextView) foot.findViewById(R.id.listview_foot_more);
        progressBar = (ProgressBar) foot.findViewById(R.id.listview_foot_progress);

    }


    public void setState(int state) {
        switch (state) {
            // 0 means loading: progress and footer are shown. 1 hides the whole footer but resets
            // the text, so the next time it is shown it reads loading. 2 means no more data and
            // removes the progress view, which state 0 makes visible again. Other values change
            // nothing.
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(context.getText(R.string.listview_loading));
                setVisibility(View.VISIBLE);
                break;
            case 1:
                textView.setText(context.getText(R.string.listview_loading));
                setVisibility(View.GONE);
                break;
            case 2:
                textView.setText(context.getText(R.string.nomore_loading));
                progressBar.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
