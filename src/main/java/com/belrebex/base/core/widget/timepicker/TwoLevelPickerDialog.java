/*
 * Hosts a two-column StringTwoPicker in a dialog and hands both confirmed values to a listener.
 * One constructor takes two independent lists and the other takes cascade data, and each records
 * its mode along with the preselected values. onCreate, which Dialog runs on the first show(),
 * builds the picker that matches the mode. setMainColor and setTitle forward to that picker and
 * throw until it exists. Confirm dismisses, stores the values and notifies, while cancel only
 * dismisses.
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

public class TwoLevelPickerDialog extends Dialog {
    private StringTwoPicker picker;
    /**
     * 1 selects the two independent lists and 2 selects cascadeData. onCreate treats anything
     * other than 1 as cascade.
     */
    private int mode = 1;
    private OnTwoLevelSelectListener listener;

    // setting相关
    private List<String> column1Items;
    /**
     * The two column lists are read only when mode is 1.
     */
    private List<String> column2Items;
    private String selected1, selected2;

    /**
     * Read only when mode is 2.
     */
    private List<CascadeVo> cascadeData;

    /**
     * 两个独立的选择
     */
    public TwoLevelPickerDialog(Context context, List<String> data1, List<String> data2, String selected1, String selected2, OnTwoLevelSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        this.mode = 1;
        this.column1Items = data1;
        this.column2Items = data2;
        this.selected1 = selected1;
        this.selected2 = selected2;
    }

    /**
     * 联动的选择，根据第一列的选择情况，设置第二列的自动刷新
     */
    public TwoLevelPickerDialog(Context context, List<CascadeVo> data, String selected1, String selected2, OnTwoLevelSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        this.mode = 2;
        this.cascadeData = data;
        this.selected1 = selected1;
        this.selected2 = selected2;
    }

    /**
     * 设置主题颜色
     */
    public void setMainColor(String value) {
        // The picker is created in onCreate, so before show() this throws rather than
        // dereferencing null.
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        // A null, empty or unparseable color string is silently ignored and leaves the current
        // color unchanged.
        if (!TextUtils.isEmpty(value)) {
            try {
                int color = Color.parseColor(value);
                picker.setMainColor(color);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // A String argument selects this overload instead of Dialog.setTitle(CharSequence), so it
        // also requires show() first.
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both branches pass the same two preselections; only the data source changes.
        if (mode == 1) {
            picker = new StringTwoPicker(getContext(), column1Items, column2Items, selected1, selected2);
        } else {
            picker = new StringTwoPicker(getContext(), cascadeData, selected1, selected2);
        }
        picker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(picker);
        // Dismisses before notifying, and keeps the confirmed pair in the fields; with a null
        // listener the pair is only stored.
        picker.setConfirmListener((String s1, String s2) -> {
            dismiss();
            TwoLevelPickerDialog.this.selected1 = s1;
            TwoLevelPickerDialog.this.selected2 = s2;
            if (listener != null) {
                listener.onSelect(s1, s2);
            }
        });
        // The debounced listener ignores rapid repeat taps. Cancel closes the dialog without
        // notifying the listener or changing the stored selections.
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

    public interface OnTwoLevelSelectListener {
        void onSelect(String level1Value, String level2Value);
    }
}
