/*
 * Paragraph-format panel with three alignment buttons, four section (list marker) buttons and five
 * line-spacing buttons, each group acting like a radio group. viewClick looks the clicked id up in
 * the SparseArrays filled by initMappings and moves the grey highlight from the group's previous
 * view to the clicked one. It then reports the choice to the RichTextListener as JSON of a
 * RichTextData with just that field set. A view's background doubles as its selected flag, so
 * clicking the highlighted button does nothing.
 */
package com.belrebex.qoffice.biz.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belrebex.component.util.DebouncedClickListener;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ViewUtils;
import com.belrebex.qoffice.biz.richtext.model.RichTextData;
import com.belrebex.sdcy.R;
import com.belrebex.uban.binding.RichPanelAlignBinding;

public class RichPanelAlign extends LinearLayout implements DebouncedClickListener {

    private RichTextListener listener;

    private RichPanelAlignBinding binding;

    /**
     * Each of these holds the last highlighted view of its group, or null before the first pick.
     * It is used to clear that highlight when another view of the same group is chosen.
     */
    private View selectedAlignView; //当前选中对齐方式
    private View selectedSectionView; //当前选中编号样式
    private View selectedSpacingView; //当前选中行间距

    /**
     * Maps view ids to the strings sent for both alignment and section style; the two groups can
     * share one array because their ids differ.
     */
    private SparseArray<String> alignValues = new SparseArray<>();
    private SparseArray<Float> spacingValues = new SparseArray<>();

    public RichPanelAlign(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run before any click is handled, since viewClick reads both arrays; fi_section_3 and
     * fi_section_4 send "right" and "left" as section values.
     */
    private void initMappings() {
        alignValues.put(R.id.fi_align_1, "left");
        alignValues.put(R.id.fi_align_2, "center");
        alignValues.put(R.id.fi_align_3, "right");
        alignValues.put(R.id.fi_section_1, "dot");
        alignValues.put(R.id.fi_section_2, "number");
        alignValues.put(R.id.fi_section_3, "right");
        alignValues.put(R.id.fi_section_4, "left");

        spacingValues.put(R.id.tv_row_spacing_1, 1f);
        spacingValues.put(R.id.tv_row_spacing_2, 1.2f);
        spacingValues.put(R.id.tv_row_spacing_3, 1.5f);
        spacingValues.put(R.id.tv_row_spacing_4, 2f);
        spacingValues.put(R.id.tv_row_spacing_5, 3f);
    }

    public void setListener(RichTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void viewClick(View v) {
        // A non-null background marks the highlighted view of its group; null means the view is
        // not the current choice.
        Drawable drawable = v.getBackground();
        RichTextData richTextData = new RichTextData();
        // Only the field of the clicked group is set on richTextData; the other fields stay as
        // RichTextData's constructor left them.
        switch (v.getId()) {
            case R.id.fi_align_1:
            case R.id.fi_align_2:
            case R.id.fi_align_3:
                if (drawable == null) {
                    String value = alignValues.get(v.getId());
                    if (selectedAlignView != null) {
                        selectedAlignView.setBackground(null);
                    }
                    selectedAlignView = v;
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.c_gray2));
                    richTextData.setAlign(value);
                } else {
                    // Re-clicking the current choice returns before the listener, so no duplicate
                    // change is sent.
                    return;
                }
                break;
            case R.id.fi_section_1:
            case R.id.fi_section_2:
            case R.id.fi_section_3:
            case R.id.fi_section_4:
                if (drawable == null) {
                    String value = alignValues.get(v.getId());
                    if (selectedSectionView != null) {
                        selectedSectionView.setBackground(null);
                    }
                    selectedSectionView = v;
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.c_gray2));
                    richTextData.setSection(value);
                } else {
                    return;
                }
                break;
            case R.id.tv_row_spacing_1:
            case R.id.tv_row_spacing_2:
            case R.id.tv_row_spacing_3:
            case R.id.tv_row_spacing_4:
            case R.id.tv_row_spacing_5:
                if (drawable == null) {
                    // Unboxes the Float stored for this id, e.g. tv_row_spacing_3 yields 1.5.
                    float value = spacingValues.get(v.getId());
                    if (selectedSpacingView != null) {
                        selectedSpacingView.setBackground(null);
                    }
                    selectedSpacingView = v;
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.c_gray2));
                    richTextData.setRowSpacing(value);
                } else {
                    return;
                }
                break;
        }

        // The listener is optional; without one the highlight still moves but nothing is reported.
        if (listener != null) {
            listener.onRichTextChanged(JsonUtils.toJson(richTextData));
        }
    }

    public RichPanelAlign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Inflates the layout with this view as parent, so the binding's child views exist before
        // they are registered for clicks below.
        binding = RichPanelAlignBinding.inflate(LayoutInflater.from(context), this);

        initMappings();

        // Routes clicks of these twelve views to viewClick through this DebouncedClickListener; no
        // other view of the layout is handled here.
        ViewUtils.bindOnClick(
                this,
                new View[]{
                        binding.alignIcon1, //左对齐
                        binding.alignIcon2, //居中对齐
                        binding.alignIcon3, //右对齐
                        binding.sectionIcon1, //点
                        binding.sectionIcon2, //数字
                        binding.sectionIcon3,
                        binding.sectionIcon4,
                        binding.rowSpacing1, //1
                        binding.rowSpacing2, //1.2
                        binding.rowSpacing3, //1.5
                        binding.rowSpacing4, //2.0
                        binding.rowSpacing5 //3.0
                }
        );
    }
}
