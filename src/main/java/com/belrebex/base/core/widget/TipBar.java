/*
 * A tip banner with a leading font icon or image, a message, and either a trailing action button
 * or a more icon. The constructor inflates tip_bar_view into this layout, binds the child views
 * and reads the tip attributes into fields. Only when attributes are given does it apply them,
 * once, through updateViews. After that, setText changes only the message, and setMoreAction
 * supplies the handler the more icon calls.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class TipBar extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in the constructor, like the other bound views.
     */
    @BindView(3045)
    FontIcon iconView;
    @BindView(3470)
    LinearLayout tipLayout;
    @BindView(3471)
    TextView tipTv;
    @BindView(3172)
    FontIcon moreIcon;
    @BindView(3288)
    CustomizedButton rightBtn;
    @BindView(3054)
    ImageView imageView;
    private int tipType = 0; // 0: normal size, other values: larger text and height

    private LinearLayout contentView;
    /**
     * Holds -1 when no tip_background is given; since -1 is also opaque white as a color int, an
     * explicit white counts as unset.
     */
    private int background;
    private int contentColor;
    private String icon;
    private String content;
    private Drawable image;
    private String moreIconText;
    private String rightBtnText;
    private int rightBtnTextColor;
    private int rightBtnBgColor;
    private OnMoreClickListener moreAction;

    public TipBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A white base behind tipLayout, whose own background is the tinted tip color.
        setBackgroundColor(ContextCompat.getColor(context, R.color.c_white));
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tip_bar_view, this, true);
        ButterKnife.bind(this, contentView);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipBar);
            tipType = typedArray.getInt(R.styleable.TipBar_tip_type, 0);
            background = typedArray.getColor(R.styleable.TipBar_tip_background, -1);
            contentColor = typedArray.getColor(R.styleable.TipBar_tip_content_color,
                    ContextCompat.getColor(context, R.color.c_white));
            icon = typedArray.getString(R.styleable.TipBar_tip_icon);
            content = typedArray.getString(R.styleable.TipBar_tip_content);
            image = typedArray.getDrawable(R.styleable.TipBar_tip_image);
            moreIconText = typedArray.getString(R.styleable.TipBar_tip_more_icon);
            rightBtnText = typedArray.getString(R.styleable.TipBar_right_btn_text);
            rightBtnTextColor = typedArray.getColor(R.styleable.TipBar_right_btn_text_color,
                    ContextCompat.getColor(context, R.color.c_white));
            rightBtnBgColor = typedArray.getColor(R.styleable.TipBar_right_btn_text_bg_color,
                    ContextCompat.getColor(context, R.color.c_brand));
            typedArray.recycle();
            updateViews();
        }
    }

    private void updateViews() {
        // ColorUtils.applyAlpha with 0.15 derives the tinted fill from the tip color, and the
        // result overwrites the field.
        if (background != -1) {
            background = ColorUtils.applyAlpha(background, 0.15F);
            tipLayout.setBackgroundColor(background);
        }
        tipTv.setText(content);
        tipTv.setTextColor(contentColor);
        // A font icon wins over an image when both are given; with neither, both icon views are
        // hidden.
        if (TextUtils.isEmpty(icon) && image == null) {
            iconView.setVisibility(GONE);
            imageView.setVisibility(GONE);
        } else if (TextUtils.isEmpty(icon) && image != null) {
            iconView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            imageView.setBackground(image);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The image is 16dp square for type 0 and 18dp for any other type.
            int imgeSize = CommonUtils.dpToPxDefault(16);
            if (tipType != 0) {
                imgeSize = CommonUtils.dpToPxDefault(18);
            }
            params.width = imgeSize;
            params.height = imgeSize;
            imageView.setLayoutParams(params);
        } else {
            imageView.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            iconView.setTextColor(contentColor);
            iconView.setText(icon);
        }

        // setTextSize here takes sp. Type 0 gives 14sp text, a 34dp minimum height and 8dp
        // vertical padding; any other type gives 15sp, 44dp and 12dp.
        if (tipType == 0) {
            tipTv.setTextSize(14);
            moreIcon.setTextSize(14);
            iconView.setTextSize(16);
            tipLayout.setMinimumHeight(CommonUtils.dpToPxDefault(34));
            tipTv.setPadding(0, CommonUtils.dpToPxDefault(8), 0, CommonUtils.dpToPxDefault(8));
        } else {
            tipTv.setTextSize(15);
            moreIcon.setTextSize(15);
            iconView.setTextSize(17);
            tipLayout.setMinimumHeight(CommonUtils.dpToPxDefault(44));
            tipTv.setPadding(0, CommonUtils.dpToPxDefault(12), 0, CommonUtils.dpToPxDefault(12));
        }

        // The right button takes precedence; the more icon shows only when there is no button text
        // and a more icon string is set.
        if (TextUtils.isEmpty(rightBtnText)) {
            rightBtn.setVisibility(GONE);
            if (!TextUtils.isEmpty(moreIconText)) {
                moreIcon.setText(moreIconText);
                moreIcon.setTextColor(contentColor);
                moreIcon.setVisibility(VISIBLE);
                // moreAction is read at click time, so setMoreAction may be called after
                // inflation.
                moreIcon.setOnClickListener(v -> {
                    if (moreAction != null) {
                        moreAction.onMoreClick();
                    }
                });
            } else {
                moreIcon.setVisibility(GONE);
            }

        } else {
            rightBtn.setText(rightBtnText);
            rightBtn.setVisibility(VISIBLE);
            rightBtn.applyStyle(rightBtnTextColor, rightBtnBgColor);
        }
    }

    public String getText() {
        return tipTv.getText().toString();
    }

    public void setText(String text) {
        tipTv.setText(text);
    }

    /**
     * text is a string resource id.
     */
    public void setText(int text) {
        tipTv.setText(text);
    }

    public void setMoreAction(OnMoreClickListener moreAction) {
        this.moreAction = moreAction;
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
