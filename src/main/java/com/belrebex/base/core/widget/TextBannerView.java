/*
 * Shows a list of strings one at a time in a ViewFlipper and animates to the next one on a timer.
 * readAttributes turns XML settings into text style, gravity, paint flags and an in/out animation
 * pair, and creates the flipper. setDatas builds one single-line marquee TextView per string.
 * startFlipping posts FlipRunnable, which flips, reposts itself and schedules updateRunnable to
 * select the newly shown view so its marquee can scroll; the running and detached flags keep this
 * timer going only while attached and not stopped.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public class TextBannerView extends RelativeLayout {
    /**
     * Selects only the current child; it is posted after each flip's animation and removed by
     * stopFlipping.
     */
    private final Runnable updateRunnable = this::updateSelection;
    private ViewFlipper flipper;
    private List<String> datas;
    /**
     * Milliseconds the current line stays before the next flip; between flips the animation time
     * is added on top.
     */
    private int interval = 3000;

    private int textSize;
    private int textColor = Color.BLACK;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private boolean running;
    private boolean detached;
    private OnItemClickListener itemClickListener;
    private boolean hasDirection = false;
    /**
     * A value from 0 to 3 read from XML; it is used only when hasDirection is true.
     */
    private int direction = 0;
    private int inAnim = R.anim.text_banner_anim_top_in;
    private int outAnim = R.anim.text_banner_anim_bottom_out;
    private int animDuration = 1500;
    private int paintFlags = -1;
    private int typeface = Typeface.NORMAL;
    private FlipRunnable flipRunnable = new FlipRunnable();

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Deselects every TextView child so no marquee runs while the flipper animates between them.
     */
    private void clearSelection() {
        for (int i = 0; i < flipper.getChildCount(); i++) {
            View child = flipper.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setTextIsSelectable(false);
                tv.setSelected(false);
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle,
                defStyleAttr, 0);
        interval = a.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval);
        a.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, false);
        textColor = a.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor);
        // Only an explicit size is read, already in pixels from getDimension; otherwise textSize
        // stays 0 and setupTextView keeps the TextView's default size.
        if (a.hasValue(R.styleable.TextBannerViewStyle_setTextSize)) {
            textSize = (int) a.getDimension(R.styleable.TextBannerViewStyle_setTextSize,
                    CommonUtils.spToPx(context, textSize));
        }
        int gravity = a.getInt(R.styleable.TextBannerViewStyle_setGravity, 0);
        // 0 is left, 1 centered and 2 right, each vertically centered; any other value keeps the
        // default set on the field.
        switch (gravity) {
            case 0:
                this.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                this.gravity = Gravity.CENTER;
                break;
            case 2:
                this.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }

        a.hasValue(R.styleable.TextBannerViewStyle_setAnimDuration);
        animDuration = a.getInt(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration);

        hasDirection = a.hasValue(R.styleable.TextBannerViewStyle_setDirection);
        direction = a.getInt(R.styleable.TextBannerViewStyle_setDirection, direction);
        // With no direction attribute the pair is top-in/bottom-out, the same as value 1; an
        // unknown value keeps the field defaults, which are that same pair.
        if (hasDirection) {
            switch (direction) {
                case 0:
                    inAnim = R.anim.text_banner_anim_bottom_in;
                    outAnim = R.anim.text_banner_anim_top_out;
                    break;
                case 1:
                    inAnim = R.anim.text_banner_anim_top_in;
                    outAnim = R.anim.text_banner_anim_bottom_out;
                    break;
                case 2:
                    inAnim = R.anim.text_banner_anim_right_in;
                    outAnim = R.anim.text_banner_anim_left_out;
                    break;
                case 3:
                    inAnim = R.anim.text_banner_anim_left_in;
                    outAnim = R.anim.text_banner_anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnim = R.anim.text_banner_anim_top_in;
            outAnim = R.anim.text_banner_anim_bottom_out;
        }

        int flags = a.getInt(R.styleable.TextBannerViewStyle_setFlags, paintFlags);
        // 0 adds strike-through and 1 adds underline, both keeping anti-aliasing; any other value,
        // including the -1 default, gives anti-aliasing alone.
        switch (flags) {
            case 0:
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case 1:
                paintFlags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                paintFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typeface = a.getInt(R.styleable.TextBannerViewStyle_setTypeface, typeface);
        // Values 1 to 3 become bold, italic and bold-italic; anything else is kept as read, so
        // without the attribute it stays Typeface.NORMAL.
        switch (typeface) {
            case 1:
                typeface = Typeface.BOLD;
                break;
            case 2:
                typeface = Typeface.ITALIC;
                break;
            case 3:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }
        a.recycle();
        // The flipper is built in code and fills this layout; every later method relies on it
        // existing.
        flipper = new ViewFlipper(getContext());
        RelativeLayout.LayoutParams lp;
        lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        flipper.setLayoutParams(lp);
        this.addView(flipper);
        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index matches the list index because setDatas adds views in
                // list order. The size check keeps the lookup in range when datas is null or
                // shorter than the children, as after setDatas with an empty list, which leaves
                // the old views in place.
                int i = flipper.getDisplayedChild();
                if (itemClickListener != null && datas != null && i < datas.size()) {
                    itemClickListener.onItemClick(datas.get(i), i);
                }
            }
        });
    }

    /**
     * Animations are reloaded on every flip, and animDuration overrides the duration in the
     * resources.
     */
    private void setAnimations(int inRes, int outRes) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), inRes);
        anim.setDuration(animDuration);
        flipper.setInAnimation(anim);
        anim = AnimationUtils.loadAnimation(getContext(), outRes);
        anim.setDuration(animDuration);
        flipper.setOutAnimation(anim);
    }

    private void updateSelection() {
        for (int i = 0; i < flipper.getChildCount(); i++) {
            View child = flipper.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (child == flipper.getCurrentView()) {
                    tv.setTextIsSelectable(false);
                    tv.setSelected(true);
                } else {
                    tv.setTextIsSelectable(false);
                    tv.setSelected(false);
                }
            }
        }
    }

    /**
     * MARQUEE ellipsizing scrolls only while the view is selected, which updateSelection arranges;
     * setFlags replaces every paint flag with paintFlags.
     */
    private void setupTextView(TextView textView, int pos) {
        textView.setText(datas.get(pos));
        textView.setMaxLines(1);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setTextColor(textColor);
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setGravity(gravity);
        textView.getPaint().setFlags(paintFlags);
        textView.setTypeface(null, typeface);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared before startFlipping, whose guard would otherwise refuse to start after an
        // earlier detach.
        detached = false;
        startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Set so that setDatas cannot restart the timer while the view is off the window.
        detached = true;
        stopFlipping();
    }

    public void startFlipping() {
        if (!running && !detached) {
            running = true;
            // Selects the first line at once so its marquee scrolls before the first flip.
            updateSelection();
            postDelayed(flipRunnable, interval);
        }
    }

    public void stopFlipping() {
        if (running) {
            removeCallbacks(flipRunnable);
            removeCallbacks(updateRunnable);
            running = false;
        }
    }

    /**
     * Views are rebuilt only for a non-empty list; a null or empty list just replaces datas.
     * startFlipping does nothing if the timer is already running.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        if (CollectionUtils.isNotEmptyCollection(this.datas)) {
            flipper.removeAllViews();
            for (int i = 0; i < this.datas.size(); i++) {
                TextView textView = new TextView(getContext());
                setupTextView(textView, i);
                flipper.addView(textView, i);
            }
        }
        startFlipping();
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Timing example with interval 3000 and animDuration 1500: the first flip comes 3000 ms after
     * start and later flips every 4500 ms. Each new line is selected 1500 ms after its flip, once
     * the animation has ended, leaving 3000 ms of steady display.
     */
    private class FlipRunnable implements Runnable {

        @Override
        public void run() {
            if (running) {
                setAnimations(inAnim, outAnim);
                clearSelection();
                flipper.showNext();
                // Reposting itself keeps the cycle going until stopFlipping removes this callback.
                postDelayed(this, interval + animDuration);
                postDelayed(updateRunnable, animDuration);
            } else {
                stopFlipping();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String data, int pos);
    }
}
