/*
 * Builds a popup from an inflated layout with a text and a down arrow, and places it so the arrow
 * sits centred above the anchor. setText3 must be called before showing, because it supplies both
 * the content view and the arrow image that calculateArrow reads. The base class measures the
 * popup before it asks for the position, so popupHeight is already set when it is used here.
 */
package com.belrebex.base.core.widget.popup;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.R;

public class ArrowPopup extends BasePopup {
    //popup的坐标
    protected int arrowX = -1;
    protected int arrowY = -1;
    private ImageView arrowView;
    //箭头的位置大小
    private int arrowCenterX = 0;
    private int arrowBottomMargin = 0;

    public ArrowPopup(Context context) {
        super(context);
    }

    /**
     * 计算popup上箭头的位置
     */
    private void calculateArrow(View anchor) {
        // With no anchor the previous coordinates remain, which start at -1.
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        arrowCenterX = layoutParams.leftMargin + arrowView.getMeasuredWidth() / 2;
        arrowBottomMargin = layoutParams.bottomMargin;
        // 算出cursor在popup上的位置,使cursor刚好位于anchor的上面
        arrowX = location[0] + anchor.getMeasuredWidth() / 2 - arrowCenterX;
        // The popup's bottom edge lands arrowBottomMargin above the anchor's top.
        arrowY = (location[1] - popupHeight - arrowBottomMargin);
    }

    /**
     * 计算坐标
     */
    @Override
    protected Point calculatePosition(View anchor) {
        calculateArrow(anchor);
        return new Point(arrowX, arrowY);
    }

    /**
     * 设置动画样式
     */
    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * Each call inflates a fresh layout and replaces the arrow view and content.
     */
    public void setText3(String text) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.qmui_popup_layout, null, false);
        arrowView = (ImageView) rootView.findViewById(R.id.arrow_down);

        TextView tv = (TextView) rootView.findViewById(R.id.context_tv);
        tv.setText(text);
        super.setContentView(rootView);
    }
}
