/*
 * A single-column string picker panel: it inflates the string_picker layout into itself, binds its
 * title, picker and two button views, and hands its list to the PickerView. The PickerView reports
 * each selection back through onSelect, which caches the text. The confirm button passes that
 * cached text to the ConfirmListener, while cancel only hides the panel. The list is owned here,
 * so setData replaces its contents in place and feeds the same list to the picker again.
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
import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class StringPicker extends FrameLayout implements PickerView.OnSelectListener {
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.picker_view)
    PickerView pickerView;
    /**
     * Own copy of the items. It is never null, since each constructor creates it before initView
     * reads it, and null or empty input leaves it empty.
     */
    private List<String> data;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.cancel_tv)
    TextView cancelTv;
    /**
     * Last text reported by the picker. It stays null until onSelect first runs, and confirm
     * passes it on as it stands.
     */
    private String selectedValue;
    private Context context;
    private ConfirmListener confirmListener;

    public StringPicker(Context context, List<String> list) {
        super(context);
        this.data = new ArrayList<>();

        this.context = context;
        data.clear();
        if (!CollectionUtils.isEmptyCollection(list)) {
            data.addAll(list);
        }
        // Runs after the list is filled, because initView pushes the data to the picker straight
        // away.
        initView();
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.data = new ArrayList<>();

        this.context = context;
        initView();
    }

    public StringPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.data = new ArrayList<>();

        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.string_picker, this);
        // Binding has to follow inflate so the annotated fields find their views; the listener and
        // data calls below would otherwise reach null fields.
        ButterKnife.bind(this);
        pickerView.setOnSelectListener(this);
        pickerView.setDataAndSelect(data);
    }

    @Override
    public void onSelect(PickerView view, int pos, String text) {
        selectedValue = text;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setData(List<String> list) {
        data.clear();
        if (!CollectionUtils.isEmptyCollection(list)) {
            data.addAll(list);
        }
        pickerView.setDataAndSelect(data);
    }

    @OnClick(R2.id.cancel_tv)
    public void cancel() {
        // Hides the panel without calling the listener or clearing the cached selection.
        setVisibility(View.GONE);
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedValue);
        }
    }

    public void setMainColor(int color) {
        titleTv.setTextColor(color);
        pickerView.setLineColor(color);
        confirmTv.setTextColor(color);
    }


    public void setSelectedItem(String selectedItem) {
        pickerView.selectItem(selectedItem, true);
    }

    public void setSelectedTextSizeFactor(float selectedTextSizeFactor) {
        pickerView.setSelectedTextSizeFactor(selectedTextSizeFactor);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setUnSelectedTextSizeFactor(float unSelectedTextSizeFactor) {
        pickerView.setUnSelectedTextSizeFactor(unSelectedTextSizeFactor);
    }

    interface ConfirmListener {
        void onConfirm(String value);
    }
}
