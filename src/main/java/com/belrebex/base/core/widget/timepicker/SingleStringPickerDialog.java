/*
 * Shows a single-column string picker in a dialog and reports the confirmed item to a listener.
 * The constructors keep the items and an optional preselected value in fields. onCreate, which
 * Dialog runs on the first show(), hands them to a new StringPicker. Every public setter forwards
 * to that picker, so each one throws until the dialog has been shown. Confirming dismisses the
 * dialog, records the value and calls the listener, while the cancel view only dismisses.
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

import java.util.List;

public class SingleStringPickerDialog extends Dialog {
    private StringPicker picker;
    private OnSingleSelectListener listener;
    private List<String> items;

    /**
     * The four-argument constructor sets this preselection, and onCreate applies it when it is
     * non-empty. The confirm handler then overwrites it with the confirmed item.
     */
    private String selectedValue;

    /**
     * 所有的单列选择器
     */
    public SingleStringPickerDialog(Context context, OnSingleSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
    }

    /**
     * 根据需要动态的设置数据
     */
    public void setItems(List<String> items) {
        // The picker exists only after onCreate, so a setter called before show() fails here with
        // a clear message instead of a NullPointerException.
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setData(items);
    }

    public void setMainColor(String value) {
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        // A null or empty string leaves the color as it was. Color.parseColor throws
        // IllegalArgumentException for text it cannot read, such as "red1", and the empty catch
        // swallows it, so the old color stays.
        if (!TextUtils.isEmpty(value)) {
            try {
                int color = Color.parseColor(value);
                picker.setMainColor(color);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 根据值显示选定状态
     */
    public void setSelectedValue(String value) {
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setSelectedItem(value);
    }

    /**
     * 设置文本的缩放因子
     */
    public void setTextSize(float factor) {
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setSelectedTextSizeFactor(factor);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // This overload takes a String, so a call with a String argument picks it over
        // Dialog.setTitle(CharSequence) and therefore also needs show() first.
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setTitle(title);
    }

    /**
     * 设置其余文本的缩放因子
     */
    public void setSelectedTextSize(float factor) {
        if (picker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        picker.setUnSelectedTextSizeFactor(factor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window resize for a soft keyboard and keeps the keyboard hidden when the dialog
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The two-argument constructor leaves items null, so data may be missing here; setItems
        // can supply it after show().
        picker = new StringPicker(getContext(), items);
        if (!TextUtils.isEmpty(selectedValue)) {
            picker.setSelectedItem(selectedValue);
        }
        picker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(picker);
        // Dismisses first, then stores the confirmed value, then notifies the listener. With a
        // null listener the selection is only kept in the field.
        picker.setConfirmListener(selected -> {
            dismiss();
            SingleStringPickerDialog.this.selectedValue = selected;
            if (listener != null) {
                listener.onSelect(selected);
            }
        });
        // The debounced listener ignores rapid repeat taps. Cancel neither calls the listener nor
        // changes selectedValue.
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

    /**
     * 所有的单列选择器
     */
    public SingleStringPickerDialog(Context context, List<String> items, OnSingleSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        this.items = items;
    }

    /**
     * 所有的单列选择器
     */
    public SingleStringPickerDialog(Context context, List<String> items, String selected, OnSingleSelectListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        this.items = items;
        this.selectedValue = selected;
    }

    public interface OnSingleSelectListener {
        void onSelect(String selected);
    }
}
