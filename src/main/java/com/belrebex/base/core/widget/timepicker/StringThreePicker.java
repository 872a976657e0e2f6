/*
 * A three-column string picker panel that works in one of two modes, fixed when it is constructed.
 * In mode 1 each column shows its own list with its initial value. In mode 2 the first column
 * shows the top level of a CascadeVo tree, and each choice in one column reloads the next column
 * from that item's children. Every PickerView reports back through onSelect, which records the
 * choice for its column by view id and, in mode 2, refills the following column. The confirm
 * button hands the three recorded values to the ThreeConfirmListener; cancel only hides the panel.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

public class StringThreePicker extends FrameLayout implements PickerView.OnSelectListener {
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.picker1_view)
    PickerView picker1View;
    @BindView(R2.id.picker2_view)
    PickerView picker2View;
    @BindView(R2.id.picker3_view)
    PickerView picker3View;
    private List<String> data1;
    private List<String> data2;
    private List<String> data3;
    /**
     * Top level of the cascade tree, used only in mode 2.
     */
    private List<CascadeVo> cascadeData;
    /**
     * Current choice per column, seeded from the constructor and then overwritten by onSelect. Any
     * of them may be null if no value was given and no selection has been reported.
     */
    private String selected1;
    private String selected2;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.cancel_tv)
    TextView cancelTv;
    private String selected3;
    private Context context;
    private ThreeConfirmListener confirmListener;
    // 1: three independent lists, 2: cascading data
    private int mode = 1;
    /**
     * Children of the item chosen in column one, kept so a later choice in column two can find its
     * own children among them.
     */
    private List<CascadeVo> secondCascadeData;

    public StringThreePicker(Context context, List<String> list1, List<String> list2, List<String> list3, String selected1, String selected2, String selected3) {
        super(context);
        this.data1 = new ArrayList<>();
        this.data2 = new ArrayList<>();
        this.data3 = new ArrayList<>();
        this.cascadeData = new ArrayList<>();

        this.context = context;
        // Mode must be set before initView, because initView branches on it.
        this.mode = 1;
        data1.clear();
        data2.clear();
        data3.clear();

        if (!CollectionUtils.isEmptyCollection(list1)) {
            data1.addAll(list1);
        }
        if (!CollectionUtils.isEmptyCollection(list2)) {
            data2.addAll(list2);
        }
        if (!CollectionUtils.isEmptyCollection(list3)) {
            data3.addAll(list3);
        }
        this.selected1 = selected1;
        this.selected2 = selected2;
        this.selected3 = selected3;
        initView();

    }

    public StringThreePicker(Context context, List<CascadeVo> dataList, String selected1, String selected2, String selected3) {
        super(context);

        this.data1 = new ArrayList<>();
        this.data2 = new ArrayList<>();
        this.data3 = new ArrayList<>();
        this.cascadeData = new ArrayList<>();

        this.context = context;
        // Set before initView so the cascade branch is taken.
        this.mode = 2;
        cascadeData.clear();
        if (!CollectionUtils.isEmptyCollection(dataList)) {
            cascadeData.addAll(dataList);
        }
        this.selected1 = selected1;
        this.selected2 = selected2;
        this.selected3 = selected3;
        initView();
    }

    /**
     * Instances built from attributes keep mode 1, with empty lists and null selections.
     */
    public StringThreePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.data1 = new ArrayList<>();
        this.data2 = new ArrayList<>();
        this.data3 = new ArrayList<>();
        this.cascadeData = new ArrayList<>();

        this.context = context;
        initView();
    }

    public StringThreePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.data1 = new ArrayList<>();
        this.data2 = new ArrayList<>();
        this.data3 = new ArrayList<>();
        this.cascadeData = new ArrayList<>();

        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.string_three_picker, this);
        ButterKnife.bind(this);
        picker1View.setOnSelectListener(this);
        picker2View.setOnSelectListener(this);
        picker3View.setOnSelectListener(this);
        // In mode 1 the stored selected1..selected3 are passed to the pickers here.
        if (mode == 1) {
            picker1View.setData(data1, selected1);
            picker2View.setData(data2, selected2);
            picker3View.setData(data3, selected3);
        } else {
            // Only the first column is filled here. Columns two and three receive data only when
            // onSelect reacts to choices in the columns before them.
            picker1View.setData(CascadeVo.transformCascadeText(cascadeData), selected1);
        }

    }

    @Override
    public void onSelect(PickerView view, int pos, String text) {
        if (view.getId() == R.id.picker1_view) {
            selected1 = text;
            if (mode == 2) {
                // Example: choosing "A" looks up the item for "A". If its children read ["x","y"]
                // and selected2 is "z", column two is loaded with those two and "x" is selected. A
                // text with no matching item gives an empty child list.
                CascadeVo vo = CascadeVo.getCascadeVo(cascadeData, text);
                secondCascadeData = vo != null ? vo.getSubdata() : new ArrayList<>();
                List<String> list2 = CascadeVo.transformCascadeText(secondCascadeData);
                String value = selected2;
                // With an empty list the old selected2 is passed through unchanged. Otherwise, a
                // value missing from the new list falls back to the list's first entry.
                if (!CollectionUtils.isEmptyCollection(list2)) {
                    if (!list2.contains(value)) {
                        value = list2.get(0);
                    }
                }
                picker2View.setData(list2, value);
            }
        } else if (view.getId() == R.id.picker2_view) {
            selected2 = text;
            if (mode == 2) {
                // Same cascade one level down, using the children saved when column one was last
                // chosen.
                CascadeVo vo = CascadeVo.getCascadeVo(secondCascadeData, text);
                List<CascadeVo> thirdCascadeData = vo != null ? vo.getSubdata() : new ArrayList<>();
                List<String> list3 = CascadeVo.transformCascadeText(thirdCascadeData);
                String value = selected3;
                if (!CollectionUtils.isEmptyCollection(list3)) {
                    if (!list3.contains(value)) {
                        value = list3.get(0);
                    }
                }
                picker3View.setData(list3, value);
            }
        } else if (view.getId() == R.id.picker3_view) {
            // Column three has no dependent column, so only its value is recorded.
            selected3 = text;
        }
    }

    @OnClick(R2.id.cancel_tv)
    public void cancel() {
        // Hides the panel without notifying the listener.
        setVisibility(View.GONE);
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        if (confirmListener != null) {
            // Passes the recorded values as they stand. In mode 2 they are the last values
            // reported for each column.
            confirmListener.onConfirm(selected1, selected2, selected3);
        }
    }

    public void setConfirmListener(ThreeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setMainColor(int color) {
        titleTv.setTextColor(color);
        picker1View.setLineColor(color);
        picker2View.setLineColor(color);
        picker3View.setLineColor(color);
        confirmTv.setTextColor(color);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    interface ThreeConfirmListener {
        void onConfirm(String value1, String value2, String value3);
    }
}
