/*
 * Hosts a three-column StringThreePicker in a dialog and reports the three confirmed values to a
 * listener. One constructor takes three independent lists and the other takes cascade data, and
 * each records which mode it used. onCreate, run by Dialog on the first show(), picks the matching
 * picker constructor by that mode and passes the saved preselections in both cases. setMainColor
 * and setTitle forward to that picker, so they throw before show(). Confirm dismisses, stores the
 * three values and notifies, while cancel only dismisses.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;

import java.util.List;

/**
 * 三级选择器，目前可以支持两种模式
 * 1、三级相互独立，即三行数据，是独立的3行三列
 * 2、根据前一个级别选中的内容，决定后一个级别的选择内容，如选择省份后，城市要根据所属的选择省份作为依据
 *
 *         注意：每一个值应该保证其唯一性，否则该值显示的状态，可能显示的是另外一种。
 */
public class ThreeLevelPickerDialog extends Dialog {
    private StringThreePicker picker;
    /**
     * 1 means independent columns and 2 means cascade data. Each constructor sets it, and onCreate
     * treats any value other than 1 as cascade.
     */
    private int mode = 1;
    private OnThreeLevelSelectListener listener;

    //  setting相关
    private List<String> column1Items;
    /**
     * The three column lists are read only in mode 1.
     */
    private List<String> column2Items;
    private List<String> column3Items;
    private String selected1, selected2, selected3;

    /**
     * Read only in mode 2.
     */
    private List<CascadeVo> cascadeData;

    /**
     * 三个独立的选择
     */
    public ThreeLevelPickerDialog(Context context, List<String> data1, List<String> data2, List<String> data3, String selected1, String selected2,String selected3, OnThreeLevelSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        this.mode = 1;
        this.column1Items = data1;
        this.column2Items = data2;
        this.column3Items = data3;
        this.selected1=selected1;
        this.selected2=selected2;
        this.selected3=selected3;
    }

    /**
     * 联动的选择，根据第一列的选择情况，设置第二列的自动刷新
     *
     * @param data    级联的数据
     */
    public ThreeLevelPickerDialog(Context context, List<CascadeVo> data,String selected1, String selected2, String selected3, OnThreeLevelSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        this.mode = 2;
        this.cascadeData = data;
        this.selected1=selected1;
        this.selected2=selected2;
        this.selected3=selected3;
    }

    public void setMainColor(String value){
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        // A null, empty or unparseable color string is ignored and leaves the current color
        // unchanged.
        if(!TextUtils.isEmpty(value)){
            try {
                int color = Color.parseColor(value);
                picker.setMainColor(color);
            }catch (Exception e){
            }
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // For String arguments this overload wins over Dialog.setTitle(CharSequence), so calling
        // it before show() throws here.
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both branches receive the same three preselections; only the data source differs.
        if (mode == 1) {
            picker = new StringThreePicker(getContext(), column1Items, column2Items, column3Items,selected1,selected2,selected3);
        } else {
            picker = new StringThreePicker(getContext(), cascadeData,selected1,selected2,selected3);
        }
        picker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(picker);
        // The lambda parameters shadow the fields, which is why the qualified this is needed to
        // store the confirmed values before the listener runs.
        picker.setConfirmListener((selected1, selected2, selected3) -> {
            dismiss();
            ThreeLevelPickerDialog.this.selected1 = selected1;
            ThreeLevelPickerDialog.this.selected2 = selected2;
            ThreeLevelPickerDialog.this.selected3 = selected3;
            if (listener != null) {
                listener.onSelect(selected1, selected2, selected3);
            }
        });
        // Cancel dismisses without calling the listener or touching the stored selections.
        picker.findViewById(R.id.cancel_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (picker != null) {
            picker.setVisibility(View.VISIBLE);
        }
    }

    public interface OnThreeLevelSelectListener {
        void onSelect(String level1Value, String level2Value, String level3Value);
    }
}
