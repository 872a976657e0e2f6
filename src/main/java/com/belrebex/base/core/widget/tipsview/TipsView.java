/*
 * A tooltip bubble configured from XML. The attributes set the text, whether an up or a down
 * triangle arrow shows, where the arrow sits horizontally, and how the tip closes. The constructor
 * reads the attributes first, then inflates tips_view and wires the views, because initView
 * depends on those values. applyAngle places the arrow through its LinearLayout gravity and a side
 * margin, and setGravity and setAngleOffset move it later. In close mode 0 a tap closes the tip,
 * the close icon is hidden, and the tip hides itself 5 s after each show. In mode 2 there is no
 * tap handler and the icon is hidden. In any other mode a tap closes the tip and the icon is left
 * as the layout has it. getMyWidth estimates the bubble width from the text before layout and uses
 * the real width once a size change has cached it.
 */
package com.belrebex.base.core.widget.tipsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ThreadUtils;

public class TipsView extends RelativeLayout {

    private View angleView;

    /**
     * The gravity last applied to the arrow. setAngleOffset reuses it to keep the arrow on the
     * same side.
     */
    private int gravity;

    /**
     * angleDir 0 means the up arrow, any other value the down arrow. angleGravity 0, 1 and 2 mean
     * left, right and center, and other values keep the layout's placement. The angleOffset
     * default of 20 is in pixels, because getDimensionPixelSize returns the default unconverted.
     */
    private int angleDir, angleGravity, angleOffset, closeMode;

    private String content;

    private TextView contentView;

    private LinearLayout contentLayout;

    /**
     * Zero until the first onSizeChanged. After that getFullWidth returns the laid-out width
     * instead of estimating.
     */
    private int cachedWidth = 0;


    public TipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes must be read before recycle(), because the TypedArray cannot be used
        // after it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TipsView);
        content = ta.getString(R.styleable.TipsView_tsv_content);
        angleDir = ta.getInt(R.styleable.TipsView_tsv_angle_dir,1);
        angleGravity = ta.getInt(R.styleable.TipsView_tsv_angle_gravity, 2);
        angleOffset = ta.getDimensionPixelSize(R.styleable.TipsView_tsv_angle_offset, 20);
        closeMode = ta.getInt(R.styleable.TipsView_tsv_close_mode, 1);
        ta.recycle();
        initView();
    }

    private void initView() {
        View view = RelativeLayout.inflate(getContext(), R.layout.tips_view, this);
        contentView = view.findViewById(R.id.tv_content);
        contentView.setText(content);

        contentLayout = view.findViewById(R.id.ll_content);
        View upView = view.findViewById(R.id.trv_up);
        View downView = view.findViewById(R.id.trv_down);

        // Only the chosen arrow is made visible. The other keeps whatever visibility the layout
        // gives it.
        if (angleDir == 0) {
            upView.setVisibility(VISIBLE);
            angleView = upView;
        } else {
            downView.setVisibility(VISIBLE);
            angleView = downView;
        }

        // With angleGravity outside 0 to 2, applyAngle is never called, so the gravity field stays
        // 0 and a later setAngleOffset applies that value.
        if (angleGravity == 2) {
            applyAngle(angleView, Gravity.CENTER_HORIZONTAL, 0);
        } else if (angleGravity == 1) {
            applyAngle(angleView, Gravity.RIGHT, angleOffset);
        } else if (angleGravity == 0) {
            applyAngle(angleView, Gravity.LEFT, angleOffset);
        }

        if (closeMode != 2) {
            contentLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    setVisibility(GONE);
                }
            });

            if (closeMode == 0){
                view.findViewById(R.id.fi_close).setVisibility(GONE);
            }
        } else {
            view.findViewById(R.id.fi_close).setVisibility(GONE);
        }
    }

    /**
     * The cast requires the arrow's parent to be a LinearLayout. A margin is set only for LEFT or
     * RIGHT. For example, RIGHT with offset 20 gives margins (0, 0, 20, 0). Centering leaves any
     * earlier margin in place.
     */
    private void applyAngle(View trv, int gravity, int angleOffset) {
        this.gravity = gravity;
        LinearLayout.LayoutParams layoutParams  = (LinearLayout.LayoutParams) trv.getLayoutParams();
        layoutParams.gravity = gravity;
        if (gravity == Gravity.LEFT) {
            layoutParams.setMargins(angleOffset,0, 0,0);
        } else if (gravity == Gravity.RIGHT) {
            layoutParams.setMargins(0,0, angleOffset,0);
        }
        trv.setLayoutParams(layoutParams);
    }



    public LinearLayout getLlContainer() {
        return contentLayout;
    }

    /**
     * The estimate caps the text width at 190 dp and adds 35 dp. For example, text 150 dp wide
     * gives 185 dp, and text 250 dp wide gives 190 + 35 = 225 dp. A null contentView gives 0.
     */
    private int getFullWidth() {
        if (cachedWidth != 0) {
            return cachedWidth;
        }

        if (contentView == null) {
            return 0;
        }
        int textWidth = CommonUtils.measureTextWidth(contentView, content);
        int boundWidth = CommonUtils.dipToPxTyped(getContext(), 190);
        if (textWidth >= boundWidth) {
            return boundWidth + CommonUtils.dpToPxDefault(35);
        }
        return textWidth + CommonUtils.dpToPxDefault(35);
    }

    /**
     * In close mode 0, 20 dp is taken off the estimate or the cached width.
     */
    public int getMyWidth() {
        if (closeMode == 0) {
            return getFullWidth() - CommonUtils.dpToPxDefault(20);
        }
        return getFullWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Caches the measured width at each size change, so getFullWidth tracks the latest layout
        // rather than the text estimate.
        cachedWidth = getMeasuredWidth();
    }

    /**
     * The new offset applies only to the current side. It is not stored in angleOffset, so a later
     * setGravity goes back to the attribute offset. A centered arrow ignores it.
     */
    public void setAngleOffset(int angleOffset) {
        applyAngle(angleView, gravity, angleOffset);
    }

    /**
     * This overrides RelativeLayout's gravity with a different meaning. The codes 0, 1 and 2 move
     * the arrow left, right or center. The super method is never called, so child gravity never
     * changes, and other codes do nothing.
     */
    @Override
    public void setGravity(int gravity) {
        if (gravity == 2) {
            applyAngle(angleView, Gravity.CENTER_HORIZONTAL, 0);
        } else if (gravity == 1) {
            applyAngle(angleView, Gravity.RIGHT, angleOffset);
        } else if (gravity == 0) {
            applyAngle(angleView, Gravity.LEFT, angleOffset);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        //关闭模式为0时仅显示5s
        if (visibility == VISIBLE && closeMode == 0) {
            // The hide runs through this same override with GONE, so it posts nothing further.
            // Earlier timers are not cancelled, so each show has its own hide 5 s later.
            ThreadUtils.postDelayed(() -> setVisibility(GONE), 5000);
        }
    }
}
