/*
 * Size picker panel with four TextView options from an inflated layout, each wired to report its
 * position 0 to 3 as the size. A tap notifies the listener, clears every option's background,
 * highlights the tapped one and hides the panel. setSelected does the same without hiding the
 * panel.
 */
package com.belrebex.document_mark.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.sdcy.R;

public class MarkSizeSelectView extends RelativeLayout {

    private TextView sizeOption1;
    private TextView sizeOption2;
    private TextView sizeOption3;
    private TextView sizeOption4;
    private TextView[] sizeOptions;
    private MarkSelectListener selectListener;

    public MarkSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void clearSelection() {
        for (TextView sizeOption : sizeOptions) {
            sizeOption.setBackground(null);
        }
    }

    /**
     * The size passed to onSizeSelected is the option's position, not a measurement: the second
     * option reports 1.
     */
    private OnClickListener createClickListener(int size) {
        return v -> {
            if (selectListener != null) {
                selectListener.onSizeSelected(size);
            }
            clearSelection();
            v.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
            setVisibility(GONE);
        };
    }

    private void initViews() {
        View iconsWrapper = inflate(getContext(), R.layout.mark_select_size_layout, this);
        sizeOption1 = (TextView) iconsWrapper.findViewById(R.id.fi_size_1);
        sizeOption2 = (TextView) iconsWrapper.findViewById(R.id.fi_size_2);
        sizeOption3 = (TextView) iconsWrapper.findViewById(R.id.fi_size_3);
        sizeOption4 = (TextView) iconsWrapper.findViewById(R.id.fi_size_4);
        sizeOption1.setOnClickListener(createClickListener(0));
        sizeOption2.setOnClickListener(createClickListener(1));
        sizeOption3.setOnClickListener(createClickListener(2));
        sizeOption4.setOnClickListener(createClickListener(3));

        // clearSelection and setSelected read this array, so its order must match the sizes 0 to 3
        // wired above.
        sizeOptions = new TextView[]{sizeOption1, sizeOption2, sizeOption3, sizeOption4};
    }

    public void setSelectListener(MarkSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * size indexes sizeOptions directly, so it must be 0 to 3. The highlight uses the same
     * drawable as a tap.
     */
    public void setSelected(int size) {
        if (selectListener != null) {
            selectListener.onSizeSelected(size);
        }
        clearSelection();
        sizeOptions[size].setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
    }
}
