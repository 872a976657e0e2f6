/*
 * Width picker panel with three FontIcon options from an inflated layout, which reports positions
 * 0 to 2 to the listener through onWidthSelected. A tap notifies the listener first, clears all
 * three backgrounds, highlights the tapped icon and hides the panel.
 */
package com.belrebex.document_mark.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MarkWidthSelectView extends RelativeLayout {

    private FontIcon widthIcon1;
    private FontIcon widthIcon2;
    private FontIcon widthIcon3;
    private MarkSelectListener selectListener;

    public MarkWidthSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Only a tap sets the highlight; this class has no method to preselect a width.
     */
    private OnClickListener createClickListener(int size) {
        return v -> {
            if (selectListener != null) {
                selectListener.onWidthSelected(size);
            }
            // All three icons are cleared before the tapped one is highlighted, so at most one
            // shows the selected background.
            widthIcon1.setBackground(null);
            widthIcon2.setBackground(null);
            widthIcon3.setBackground(null);
            v.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
            setVisibility(GONE);

        };
    }

    private void initViews() {
        View iconsWrapper = inflate(getContext(), R.layout.mark_select_width_layout, this);
        widthIcon1 = (FontIcon) iconsWrapper.findViewById(R.id.fi_width_1);
        widthIcon2 = (FontIcon) iconsWrapper.findViewById(R.id.fi_width_2);
        widthIcon3 = (FontIcon) iconsWrapper.findViewById(R.id.fi_width_3);
        widthIcon1.setOnClickListener(createClickListener(0));
        widthIcon2.setOnClickListener(createClickListener(1));
        widthIcon3.setOnClickListener(createClickListener(2));
    }

    public void setSelectListener(MarkSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
