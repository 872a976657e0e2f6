/*
 * A compound view that combines a FontIcon glyph and a text label, plus a red dot and a count
 * badge, inside an inflated layout. The constructor reads the icon text, label text, colours,
 * sizes and orientation from attributes into fields. updateViews then pushes those fields into the
 * children, and after that the orientation and margins are adjusted. The later public setters
 * change the children directly and do not update the stored fields. The dot and the badge exclude
 * each other: each show method hides the other one.
 */
package com.belrebex.base.core.widget.fonticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class FontIconTextView extends LinearLayout {

    private FontIcon iconView;

    private TextView textView;

    //红点
    private ImageView redDot;
    private TextView  dotTv;

    private String  iconText;
    private int     iconTextColor;
    private float   iconTextSize;
    private String  strText;
    private int     strTextColor;
    private float   strTextSize;


    public FontIconTextView(Context context) {
        this(context, null);
    }

    public FontIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_fonticon_textview, this);

        iconView = rootView.findViewById(R.id.font_icon);
        textView = rootView.findViewById(R.id.text_view);
        redDot = rootView.findViewById(R.id.red_dot);
        dotTv = rootView.findViewById(R.id.dot_tv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontIconTextView);

        iconText = typedArray.getString(R.styleable.FontIconTextView_iconText);
        //icon字体颜色，默认c_dark
        iconTextColor = typedArray.getColor(R.styleable.FontIconTextView_iconTextColor, getResources().getColor(R.color.c_dark));
        //icon字体大小，默认16sp
        iconTextSize = typedArray.getDimension(R.styleable.FontIconTextView_iconTextSize, CommonUtils.spToPx(context, 16.0F));

        strText = typedArray.getString(R.styleable.FontIconTextView_strText);
        //文字字体颜色，默认c_dark
        strTextColor = typedArray.getColor(R.styleable.FontIconTextView_strTextColor, getResources().getColor(R.color.c_dark));
        //文字字体大小，默认10sp
        strTextSize = typedArray.getDimension(R.styleable.FontIconTextView_strTextSize, CommonUtils.spToPx(context, 10.0F));

        //icon的朝向，默认竖直，1：竖直， 0：水平
        int iconOrientation = typedArray.getInt(R.styleable.FontIconTextView_iconOrientation, LinearLayout.VERTICAL);

        typedArray.recycle();

        updateViews();

        //设置icon朝向
        LinearLayout layout = rootView.findViewById(R.id.linear_text);
        layout.setOrientation(iconOrientation);

        // In horizontal mode the gap between icon and label moves sideways: for example a
        // topMargin of 4px becomes a leftMargin of 4px and the topMargin becomes 0. Any left
        // margin already set is overwritten.
        if (iconOrientation == LinearLayout.HORIZONTAL) {
            //当icon水平方向时，文字的上边距变为左边距
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                params.leftMargin = params.topMargin;
                params.topMargin = 0;
            }
        }
    }

    private void updateViews() {

        iconView.setTextColor(iconTextColor);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize);
        textView.setTextColor(strTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, strTextSize);

        // A null or empty string hides that part with GONE, so it takes no space in the row or
        // column.
        if (TextUtils.isEmpty(iconText)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setText(iconText);
        }

        if (TextUtils.isEmpty(strText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(strText);
        }
    }

    public boolean isDotShown() {
        // isShown is true only when the badge and all its ancestors are visible, so this returns
        // false while this whole view is hidden, even if a count was set.
        return dotTv.isShown();
    }

    public void setIconAndText(int iconId, String text) {
        iconView.setVisibility(VISIBLE);
        // iconId is a string resource id, so the glyph comes from resources rather than from the
        // iconText field.
        iconView.setText(iconId);
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }

    public void setTextSizes(float iconSize, float textSize) {
        // This overload of setTextSize uses sp units, unlike the pixel sizes applied from
        // attributes.
        iconView.setTextSize(iconSize);
        textView.setTextSize(textSize);
    }

    public void showRedDot(boolean isShown) {
        dotTv.setVisibility(GONE);
        redDot.setVisibility(isShown ? VISIBLE : GONE);
    }

    public void showDotCount(int count) {
        redDot.setVisibility(GONE);
        // Worked values: 5 shows "5", 98 shows "98", 99 and above show "99+", and 0 or negative
        // hides the badge; the red dot is hidden in every case.
        if (count > 0) {
            dotTv.setVisibility(VISIBLE);
            String text = "";
            if (count < 99) {
                text = String.valueOf(count);
            } else {
                text = "99+";
            }
            dotTv.setText(text);

        } else {
            dotTv.setVisibility(GONE);
        }
    }

    public void setIconTextColor(int color) {
        iconView.setTextColor(color);
        textView.setTextColor(color);
    }

    /**
     * Only the label is changed; the icon keeps its current visibility and glyph.
     */
    public void setOnlyText(String text) {
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }
}
