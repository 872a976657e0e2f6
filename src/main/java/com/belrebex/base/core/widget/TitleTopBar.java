/*
 * A title bar with a back button, title, optional subtitle and help icon. The constructor inflates
 * title_top_bar into this layout, binds the children and adds 6dp of right padding. When
 * attributes are given, it applies the title, subtitle and text color and sets the visibility of
 * the back, help and spacer views. Public setters then change the title, subtitle, colors, back
 * visibility and click handlers after inflation.
 */
package com.belrebex.base.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class TitleTopBar extends LinearLayout {
    /**
     * Filled by ButterKnife.bind in the constructor and null before it, which setTitleVisible
     * guards against.
     */
    @BindView(2786)
    LinearLayout backLayout;
    @BindView(2952)
    View divider;
    @BindView(3376)
    View spaceView;
    @BindView(2785)
    FontIcon backBtn;
    @BindView(2850)
    FontIcon closeBtn;
    @BindView(3033)
    FontIcon helpIv;
    @BindView(3474)
    TextView titleTv;
    @BindView(3411)
    TextView subTitleTv;
    private Paint linePaint = new Paint();
    private boolean showBottomLine = false;

    public TitleTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinearLayout, as a ViewGroup, skips onDraw by default; this turns drawing back on so
        // onDraw runs.
        setWillNotDraw(false);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.title_top_bar, this, true));
        setPadding(0, 0, CommonUtils.dipToPxTyped(context, 6), 0);
        int defaultColor = ContextCompat.getColor(context, R.color.c_dark);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleTopBar);
            String title = typedArray.getString(R.styleable.TitleTopBar_bar_title);
            boolean haveBack = typedArray.getBoolean(R.styleable.TitleTopBar_bar_have_back, true);
            boolean haveHelp = typedArray.getBoolean(R.styleable.TitleTopBar_bar_have_help, false);
            String subTitle = typedArray.getString(R.styleable.TitleTopBar_bar_sub_title);
            int lineColor = typedArray.getColor(R.styleable.TitleTopBar_bar_line_color,
                    ContextCompat.getColor(context, R.color.c_gray2));
            int textColor = typedArray.getColor(R.styleable.TitleTopBar_bar_text_color, defaultColor);

            if (showBottomLine) {
                setLineColor(lineColor);
            }
            // Colors are applied only when they differ from c_dark; otherwise the children are
            // left untouched. Here the divider and help icon are tinted too, unlike in
            // setTextColor.
            if (defaultColor != textColor) {
                backBtn.setTextColor(textColor);
                divider.setBackgroundColor(textColor);
                titleTv.setTextColor(textColor);
                subTitleTv.setTextColor(textColor);
                helpIv.setTextColor(textColor);
            }
            if (haveBack) {
                backLayout.setVisibility(VISIBLE);
                // Back goes to the Activity through a debounced listener only when the context is
                // one; otherwise backBtn has no listener until setBackOnClick.
                if (getContext() instanceof Activity) {
                    backBtn.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            ((Activity) getContext()).onBackPressed();
                        }
                    });
                }
            } else {
                backLayout.setVisibility(GONE);
            }
            if (haveHelp) {
                helpIv.setVisibility(VISIBLE);
            } else {
                helpIv.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }
            setSubTitle(subTitle);

            // The spacer takes the back area's place when back is hidden.
            if (!haveBack) {
                spaceView.setVisibility(VISIBLE);
            } else {
                spaceView.setVisibility(GONE);
            }
        }
    }

    private void setLineColor(int color) {
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(10);
    }

    public void clearTitle() {
        titleTv.setText("");
    }

    public FontIcon getBackBtn() {
        return backBtn;
    }

    public FontIcon getHelpIv() {
        return helpIv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBottomLine) {
            int height = getHeight();
            int width = getWidth();
            canvas.drawLine(0, height, width, height, linePaint);
        }
    }

    /**
     * Sets the listener on closeBtn; the back button's handler is set through setBackOnClick.
     */
    public void setBackClick(OnClickListener l) {
        closeBtn.setOnClickListener(l);
    }

    /**
     * Replaces the default onBackPressed listener set in the constructor.
     */
    public void setBackOnClick(OnClickListener l) {
        backBtn.setOnClickListener(l);
    }

    public void setBackText(int resId) {
        backBtn.setText(resId);
    }

    public void setBackVisible(boolean isVisible) {
        if (isVisible) {
            backLayout.setVisibility(VISIBLE);
        } else {
            backLayout.setVisibility(GONE);
        }
    }

    public void setContentBackground(int resId) {
        backBtn.setBackgroundResource(resId);
        titleTv.setBackgroundResource(resId);
    }

    /**
     * Also resizes the title: 18sp when it stands alone, 16sp when a subtitle is shown.
     */
    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(GONE);
            titleTv.setTextSize(18f);
        } else {
            subTitleTv.setText(subTitle);
            subTitleTv.setVisibility(VISIBLE);
            titleTv.setTextSize(16f);
        }
    }

    /**
     * Changes only backBtn and titleTv; the subtitle, divider and help icon keep their colors.
     */
    public void setTextColor(int color) {
        backBtn.setTextColor(color);
        titleTv.setTextColor(color);
    }

    public void setTitle(String title) {
        // null leaves the current title in place; clearTitle blanks it instead.
        if (title == null) {
            return;
        }
        titleTv.setText(title);
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    public void setTitleVisible(int visibility) {
        if (titleTv != null) {
            titleTv.setVisibility(visibility);
        }
    }

}
