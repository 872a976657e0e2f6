/*
 * Inflates a fixed layout into itself as an empty-state panel with an image, a title, two
 * subtitles, a main button and a content container. initView first finds the child views, then,
 * only when XML attributes are present, fills each part from its resource id or hides it. The
 * public setters afterwards change a part's text or image and make it visible again, so a part
 * hidden at inflation can be shown later. Every setter uses the child references assigned once in
 * initView.
 */
package com.belrebex.base.core.widget.emptyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrebex.base.R;

/**
 * 标准的缺省页
 * <p>
 */

public class StandardEmptyView extends FrameLayout {

    TextView  titleTv;
    TextView  subtitleTv;
    TextView  subtitleTv2;
    TextView  mainButtonTv;
    ImageView imageView;
    LinearLayout containerLayout;
    LinearLayout contentView;

    public StandardEmptyView(Context context) {
        super(context);
        initView(context, null);
    }

    public StandardEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * When built from code, attrs is null, so no part is filled or hidden and each keeps the
     * visibility the inflated layout gives it.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.standard_empty_view, this);
        titleTv = view.findViewById(R.id.title_tv);
        containerLayout = view.findViewById(R.id.container_layout);
        imageView = view.findViewById(R.id.image_iv);
        subtitleTv = view.findViewById(R.id.subtitle_tv);
        subtitleTv2 = view.findViewById(R.id.subtitle_tv2);
        mainButtonTv = view.findViewById(R.id.main_button_tv);
        contentView = view.findViewById(R.id.content_view);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StandardEmptyView);
            // getResourceId returns the default when the attribute is not set, so -1 marks a
            // missing attribute here and below; a missing image hides the ImageView with GONE.
            int imgId = ta.getResourceId(R.styleable.StandardEmptyView_imageRes, -1);
            if (imgId != -1) {
                imageView.setImageResource(imgId);
            } else {
                imageView.setVisibility(View.GONE);
            }
            int titleId = ta.getResourceId(R.styleable.StandardEmptyView_titleText, -1);
            if (titleId != -1) {
                titleTv.setText(titleId);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            int subtitleId = ta.getResourceId(R.styleable.StandardEmptyView_subtitleText, -1);
            if (subtitleId != -1) {
                subtitleTv.setText(subtitleId);
            } else {
                subtitleTv.setVisibility(View.GONE);
            }
            int subtitle2Id = ta.getResourceId(R.styleable.StandardEmptyView_subtitleText2, -1);
            // This is the only part also set VISIBLE explicitly when its text exists.
            if (subtitle2Id != -1) {
                subtitleTv2.setText(subtitle2Id);
                subtitleTv2.setVisibility(View.VISIBLE);
            } else {
                subtitleTv2.setVisibility(View.GONE);
            }
            // The colour is applied whether or not the second subtitle has text, and falls back to
            // c_dark when the attribute is missing.
            int subtitleText2Color = ta.getColor(R.styleable.StandardEmptyView_subtitleText2Color,
                    ContextCompat.getColor(context, R.color.c_dark));
            subtitleTv2.setTextColor(subtitleText2Color);

            int mainId = ta.getResourceId(R.styleable.StandardEmptyView_mainButtonText, -1);
            if (mainId != -1) {
                mainButtonTv.setText(mainId);
            } else {
                mainButtonTv.setVisibility(View.GONE);
            }
            // The TypedArray is obtained only inside this branch, so it is recycled here too.
            ta.recycle();
        }
    }

    /**
     * Returns the inner LinearLayout, so callers can add their own views to the panel.
     */
    public LinearLayout getContentView() {
        return contentView;
    }

    public void setImageRes(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
    }

    public void setMainButton(int resId) {
        mainButtonTv.setText(resId);
        mainButtonTv.setVisibility(View.VISIBLE);
    }

    public void setMainButtonClickListener(OnClickListener listener) {
        mainButtonTv.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and passes the value straight through.
     */
    public void setMainButtonVisibility(int visibility) {
        mainButtonTv.setVisibility(visibility);
    }

    public void setSubTitle(int resId) {
        subtitleTv.setText(resId);
        subtitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * There is no empty check here, so null or empty text still makes the view visible.
     */
    public void setSubTitle2(String text) {
        subtitleTv2.setText(text);
        subtitleTv2.setVisibility(View.VISIBLE);
    }

    public void setSubTitle(String text) {
        // Null or empty text hides the subtitle with INVISIBLE, so it keeps its space, unlike the
        // GONE used at inflation and unlike the resource-id overload, which always shows it.
        if (TextUtils.isEmpty(text)) {
            subtitleTv.setVisibility(View.INVISIBLE);
        } else {
            subtitleTv.setText(text);
            subtitleTv.setVisibility(View.VISIBLE);
        }
    }

    public void setSubTitleVisable(int visability) {
        subtitleTv.setVisibility(visability);
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setTitle(String content) {
        titleTv.setText(content);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setTitleVisable(int visability) {
        titleTv.setVisibility(visability);
    }

}
