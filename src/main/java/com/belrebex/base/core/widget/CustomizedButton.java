/*
 * Single-line, end-ellipsized text view used as a button, with colors taken from layout attributes
 * and a button type. The constructor reads the type, text color, background color and corner
 * radius. applyStyle then derives normal, pressed and disabled colors for types 0 to 2 and
 * installs them as a color state list and a state-list background of rounded drawables. Any other
 * type gets one fixed color and one rounded background with no state variants. refresh reapplies
 * the colors that were read from the layout.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;

public class CustomizedButton extends AppCompatTextView {

    /**
     * Type 0 uses bgColor as the normal background. Type 1 uses translucent versions of bgColor
     * for the background and bgColor for the text. Type 2 ignores both arguments and uses gray
     * resource colors.
     */
    private int btnType = 0;

    private int normalBgColor;
    private int pressedBgColor;
    private int disabledBgColor;

    private int textColor;
    private int pressedTextColor;
    private int disabledTextColor;

    private Context context;

    private float cornerRadius;

    /**
     * Colors read from the layout. Calling applyStyle directly does not update these, so a later
     * refresh goes back to them.
     */
    int textColorValue;
    int bgColorValue;

    public void refresh() {
        applyStyle(textColorValue, bgColorValue);
    }

    public CustomizedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);

        // Without attrs, the type stays 0, both colors and cornerRadius stay 0, and the style is
        // built from those values.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomizedButton);
            btnType = a.getInteger(R.styleable.CustomizedButton_btn_type, 0);
            textColorValue = a.getColor(R.styleable.CustomizedButton_text_color, ContextCompat.getColor(context, R.color.c_white));
            bgColorValue = a.getColor(R.styleable.CustomizedButton_bg_color, ContextCompat.getColor(context, R.color.c_brand));

            // The corner radius defaults to 5dp converted to pixels.
            cornerRadius = a.getDimension(R.styleable.CustomizedButton_fillet, CommonUtils.dipToPx(this.context, 5.0F));
            a.recycle();
        }
        applyStyle(textColorValue, bgColorValue);
    }

    public void applyStyle(int textColor, int bgColor) {
        switch (btnType) {
            case 0: {
                setGravity(Gravity.CENTER);

                normalBgColor = bgColor;
                // The pressed background blends bgColor with a translucent black resource color at
                // ratio 0.1. The disabled background and the pressed and disabled text colors are
                // alpha variants of the given colors at 30, 50 and 70.
                pressedBgColor = ColorUtils.blendColors(bgColor, ColorUtils.getResourceColorWithAlpha(0.1f, R.color.c_black), 0.1f);
                disabledBgColor = ColorUtils.getPercentAlphaColor(30, bgColor);

                this.textColor = textColor;
                pressedTextColor = ColorUtils.getPercentAlphaColor(50, textColor);
                disabledTextColor = ColorUtils.getPercentAlphaColor(70, textColor);
            }
            break;
            case 1: {
                setGravity(Gravity.CENTER);

                normalBgColor = ColorUtils.getPercentAlphaColor(15, bgColor);
                pressedBgColor = ColorUtils.getPercentAlphaColor(30, bgColor);
                disabledBgColor = ColorUtils.getPercentAlphaColor(15, bgColor);

                // The text color comes from bgColor; this type ignores the textColor argument.
                this.textColor = bgColor;
                pressedTextColor = ColorUtils.getPercentAlphaColor(50, bgColor);
                disabledTextColor = ColorUtils.getPercentAlphaColor(50, bgColor);
            }
            break;

            case 2: {
                setGravity(Gravity.CENTER);

                normalBgColor = ContextCompat.getColor(context, R.color.c_gray1);
                pressedBgColor = ContextCompat.getColor(context, R.color.c_gray2);
                disabledBgColor = normalBgColor;

                this.textColor = ContextCompat.getColor(context, R.color.c_black);
                pressedTextColor = ContextCompat.getColor(context, R.color.c_gray4);
                disabledTextColor = ContextCompat.getColor(context, R.color.c_gray3);
            }
            break;

            // Other types get plain colors and return early, so the state lists below are built
            // only for types 0 to 2.
            default: {
                setTextColor(textColor);
                setBackgroundDrawable(DrawableUtils.createSolidRoundedDrawable(cornerRadius, bgColor));
                return;
            }
        }

        setTextColor(DrawableUtils.createColorStateList(this.textColor, pressedTextColor,
                disabledTextColor));

        // The drawables are passed in the order disabled, pressed, normal, and DrawableUtils maps
        // them to view states.
        setBackgroundDrawable(DrawableUtils
                .createStateListFromDrawables(
                        DrawableUtils.createSolidRoundedDrawable(cornerRadius, disabledBgColor),
                        DrawableUtils.createSolidRoundedDrawable(cornerRadius, pressedBgColor),
                        DrawableUtils.createSolidRoundedDrawable(cornerRadius, normalBgColor)
                )
        );
    }

    /**
     * Only stores the type; call applyStyle or refresh afterwards for it to take effect.
     */
    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

}
