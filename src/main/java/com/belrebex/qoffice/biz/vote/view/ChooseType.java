/*
 * A picker panel inflated into this RelativeLayout that records whichever item the PickerView
 * reports as selected; on confirm it hides itself and passes that item to the PickerListener,
 * while cancel only hides it. Data and the initial selection are pushed into the PickerView
 * through setData and setSelected.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseType extends RelativeLayout implements PickerView.OnSelectListener {
    private Context context;

    @BindView(R.id.pvType)
    PickerView pvType;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    /**
     * Written only by onSelect, so it stays null until the user moves the picker; setData and
     * setSelected do not update it.
     */
    private String selectedValue;
    private PickerListener pickerListener;

    public ChooseType(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.choose_type_picker, this);
        // Binding has to follow the inflate, because the bound views are looked up among the
        // children it just added; the listener call after it needs pvType already set.
        ButterKnife.bind(this);

        pvType.setOnSelectListener(this);
    }

    @Override
    public void onSelect(PickerView pickerView, int i, String item) {
        switch (pickerView.getId()) {
            case R.id.pvType:
                selectedValue = item;
                break;
        }
    }

    public void setTitle(int resId) {
        dialog_title.setText(resId);
    }

    public void setTitle(String title) {
        dialog_title.setText(title);
    }

    /**
     * The array is copied element by element into an ArrayList, the same type the List overload
     * passes to setDataAndSelect.
     */
    public void setData(String[] list) {
        ArrayList<String> data = new ArrayList<>();
        for (String item : list) {
            data.add(item);
        }
        pvType.setDataAndSelect(data);
    }

    public void setData(List<String> data) {
        pvType.setDataAndSelect(new ArrayList<>(data));
    }

    public void setSelected(String data) {
        pvType.setSelected(data);
    }

    public void setSelected(int index) {
        pvType.setSelected(index);
    }

    @OnClick(R.id.layout)
    void dismiss() {
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        setVisibility(View.GONE);
    }

    @OnClick(R.id.btnConfirm)
    void confirm() {
        setVisibility(View.GONE);
        if (pickerListener != null) {
            // With nothing picked yet, the single-choice label is used and stored, so later
            // confirms reuse it; without a listener the value is dropped after hiding.
            if (TextUtils.isEmpty(selectedValue)) {
                selectedValue = context.getString(R.string.vote_single_choice);
            }
            pickerListener.onPicked(selectedValue);
        }
    }

    public void setPickerListener(PickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

}
