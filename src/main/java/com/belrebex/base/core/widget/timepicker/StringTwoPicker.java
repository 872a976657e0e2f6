/*
 * Two-wheel string chooser inflated from string_two_picker. In mode 1 each wheel shows its own
 * list. In mode 2 the first wheel lists the texts of the CascadeVo entries, and each selection
 * there reloads the second wheel with that entry's subdata. Wheel selections update selected1 and
 * selected2, which the confirm button hands to the OnConfirmListener; cancel only hides the view.
 * The layout-inflation constructors take no data, so they run mode 1 with both lists empty.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.base.R2;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class StringTwoPicker extends FrameLayout implements PickerView.OnSelectListener {

    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.picker1_view)
    PickerView picker1View;
    @BindView(R2.id.picker2_view)
    PickerView picker2View;

    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.cancel_tv)
    TextView cancelTv;

    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<CascadeVo> cascadeData = new ArrayList<>();

    private String selected1;
    private String selected2;

    private OnConfirmListener confirmListener;

    private Context context;

    /**
     * Fixed by whichever constructor runs; initView and onSelect both branch on it.
     */
    private int mode =1; // 1:普通  2：级联

    public StringTwoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StringTwoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public StringTwoPicker(Context context, List<String> options1, List<String> options2, String selected1, String selected2) {
        super(context);
        this.context = context;
        this.mode = 1;
        // The options are copied into the picker's own lists, so later changes to the caller's
        // lists do not reach the wheels. Inputs that CollectionUtils reports as empty leave a
        // wheel with no items.
        data1.clear();
        data2.clear();
        if (!CollectionUtils.isEmptyCollection(options1)) {
            data1.addAll(options1);
        }
        if (!CollectionUtils.isEmptyCollection(options2)) {
            data2.addAll(options2);
        }
        this.selected1 = selected1;
        this.selected2 = selected2;
        initView();
    }

    public StringTwoPicker(Context context, List<CascadeVo> data, String selected1, String selected2) {
        super(context);
        this.context = context;
        this.mode = 2;
        cascadeData.clear();
        if (!CollectionUtils.isEmptyCollection(data)) {
            cascadeData.addAll(data);
        }
        this.selected1 = selected1;
        this.selected2 = selected2;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.string_two_picker, this);
        // Binding has to come before the calls below, because the PickerView fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        picker1View.setOnSelectListener(this);
        picker2View.setOnSelectListener(this);
        if (mode == 1){
            picker1View.setData(data1, selected1);
            picker2View.setData(data2, selected2);
        }else{
            // In cascade mode picker2View receives data only from onSelect, once the first
            // wheel reports a selection.
            picker1View.setData(CascadeVo.transformCascadeText(cascadeData), selected1);
        }
    }

    @Override
    public void onSelect(PickerView pickerId, int position, String text) {
        // The two wheels are told apart by their view ids from the layout.
        if (pickerId.getId() == R.id.picker1_view) {
            selected1 = text;
            if (mode == 2){
                // A text with no matching CascadeVo gives an empty sublist for the second wheel.
                CascadeVo cascadeVo = CascadeVo.getCascadeVo(cascadeData, text);
                List<String> cascadeText = CascadeVo.transformCascadeText(cascadeVo != null ? cascadeVo.getSubdata() : new ArrayList<>());
                // Keeps the previous second choice if the new sublist still contains it, and
                // otherwise falls back to the first entry. For example, moving from a parent whose
                // children are A and B to one with B and C keeps B, while one with C and D selects
                // C. An empty sublist is passed with selected2 as it was.
                String selected = this.selected2;
                if (!CollectionUtils.isEmptyCollection(cascadeText) && !cascadeText.contains(selected)){
                   selected = cascadeText.get(0);
                }
                picker2View.setData(cascadeText, selected);
            }
        } else if (pickerId.getId() == R.id.picker2_view) {
            selected2 = text;
        }
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm(selected1, selected2);
        }
    }

    @OnClick(R2.id.cancel_tv)
    public void cancel() {
        // Cancel only hides the view; selections and the listener are kept, so showing it again
        // resumes the last state.
        setVisibility(GONE);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    interface OnConfirmListener {
        void onConfirm(String value1, String value2);
    }
    /**
     * Uses the bound views, so it works only after a constructor has run initView.
     */
    public void setMainColor(int color) {
        titleTv.setTextColor(color);
        picker1View.setLineColor(color);
        picker2View.setLineColor(color);
        confirmTv.setTextColor(color);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
