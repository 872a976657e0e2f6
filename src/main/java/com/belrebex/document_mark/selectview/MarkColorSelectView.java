/*
 * Color picker panel that inflates a layout of seven CircleSelectView circles and pairs each
 * circle with a color resource by array position. A tap or a call to setSelected reports the color
 * value and its index to the listener, then marks only that circle as selected. A tap also hides
 * the panel.
 */
package com.belrebex.document_mark.selectview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.sdcy.R;

public class MarkColorSelectView extends RelativeLayout {

    /**
     * colorValues[i] is the color for colorViews[i]; both arrays must keep the same order and
     * length as the seven ids read in initViews.
     */
    private int[] colorValues = new int[7];
    private CircleSelectView[] colorViews = new CircleSelectView[7];
    private MarkSelectListener selectListener;

    public MarkColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void clearSelection() {
        for (CircleSelectView iv : colorViews) {
            iv.setThisSelected(false);
        }
    }

    private void initViews() {
        View iconsWrapper = inflate(getContext(), R.layout.mark_select_color_layout, this);
        Resources res = getResources();
        colorViews[0] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_white);
        colorViews[1] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_black);
        colorViews[2] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_red);
        colorViews[3] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_yellow);
        colorViews[4] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_green);
        colorViews[5] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_blue);
        colorViews[6] = (CircleSelectView) iconsWrapper.findViewById(R.id.csv_purple);

        // Index 2 pairs csv_red with c_mark_red, so tapping that circle reports that color with
        // index 2.
        colorValues[0] = res.getColor(R.color.c_white);
        colorValues[1] = res.getColor(R.color.c_black);
        colorValues[2] = res.getColor(R.color.c_mark_red);
        colorValues[3] = res.getColor(R.color.c_mark_yellow);
        colorValues[4] = res.getColor(R.color.c_mark_green);
        colorValues[5] = res.getColor(R.color.c_mark_blue);
        colorValues[6] = res.getColor(R.color.c_mark_purple);

        for (int i = 0; i < colorViews.length; i++) {
            colorViews[i].setOnClickListener(createClickListener(i));
        }
    }

    public OnClickListener createClickListener(int index) {
        // The listener is notified before the selection and visibility change; without a listener,
        // only the callback is skipped.
        return v -> {
            if (selectListener != null) {
                selectListener.onColorSelected(colorValues[index], index);
            }
            clearSelection();
            colorViews[index].setThisSelected(true);
            setVisibility(GONE);

        };
    }

    public void setSelectListener(MarkSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Unlike a tap, this leaves the panel visible. The index must be 0 to 6 or the array access
     * throws.
     */
    public void setSelected(int index) {
        if (selectListener != null) {
            selectListener.onColorSelected(colorValues[index], index);
        }
        clearSelection();
        colorViews[index].setThisSelected(true);
    }
}
