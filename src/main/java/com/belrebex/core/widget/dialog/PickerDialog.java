/*
 * Shows a picker dialog over a copy of the supplied strings and passes the chosen string to an
 * OnPickListener when the confirm view is tapped. The views are inflated and wired in onCreate
 * through initViews. This means setTitleText takes effect only if it is called before the dialog
 * is first created. It also means setThemeColor and setSelectedItem need the views to exist
 * already. The picker's select callback writes selectedItem, and onClick reads it on confirm;
 * tapping the background or cancel only dismisses.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog extends Dialog implements View.OnClickListener {
    protected View backgroundView;
    protected TextView cancelView;
    protected TextView confirmView;
    protected TextView titleView;
    private PickerView pickerView;
    /**
     * Owned list that the constructor fills with addAll, so later changes to the caller's list do
     * not reach the picker; a null or empty argument leaves it empty.
     */
    private List<String> items = new ArrayList<>();
    private OnPickListener listener;
    /**
     * Stays null until the picker reports a selection through onSelect; while null, confirm
     * dismisses without calling the listener.
     */
    private String selectedItem;
    private String title;

    public PickerDialog(Context context, List<String> items, OnPickListener listener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = listener;
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    protected void initViews() {
        setContentView(R.layout.picker);
        backgroundView = findViewById(R.id.dialog_bg);
        backgroundView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.dialog_cancel);
        cancelView.setOnClickListener(this);
        confirmView = (TextView) findViewById(R.id.dialog_confirm);
        confirmView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.dialog_title);
        // The title is read only here, so calling setTitleText after creation does not change the
        // shown title.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        pickerView = (PickerView) findViewById(R.id.picker_view);
        pickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerView view, int position, String item) {
                selectedItem = item;
            }
        });
        // The listener is registered before the data is loaded, so any selection the picker
        // reports while loading is still recorded in selectedItem.
        pickerView.setDataAndSelect(items);
    }

    /**
     * For example, "#FF0000" colours the title, the picker line and the confirm text. An
     * unparseable string makes Color.parseColor throw, and that exception is swallowed, so the
     * colours stay unchanged. Before onCreate the views are null, and the resulting exception is
     * swallowed in the same way.
     */
    public void setThemeColor(String themeColor) {
        if (!TextUtils.isEmpty(themeColor)) {
            try {
                int themeColorInt = Color.parseColor(themeColor);
                titleView.setTextColor(themeColorInt);
                pickerView.setLineColor(themeColorInt);
                confirmView.setTextColor(themeColorInt);
            } catch (Exception e) {

            }
        }
    }

    /**
     * This is a no-op until onCreate has created pickerView.
     */
    public void setSelectedItem(String item) {
        if (pickerView != null) {
            pickerView.setSelected(item);
        }
    }

    /**
     * A null or empty title is ignored and keeps any earlier title; a null title hides the title
     * view in initViews.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_bg:
                dismiss();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
            // The dialog is dismissed first; the listener runs only when an item has been selected
            // and is non-empty.
            case R.id.dialog_confirm:
                dismiss();
                if (listener != null && !TextUtils.isEmpty(selectedItem)) {
                    listener.onPicked(selectedItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the dialog opens and lets the window resize if the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
    }

    public interface OnPickListener {
        void onPicked(String selectedItem);
    }
}
