/*
 * Shows a DateAndCustomPicker in a themed dialog and reports the confirmed time and text to an
 * OnDateAndCustomConfirmListener. The picker is built from a starting Calendar, a list of text
 * items and a default value. It is created in onCreate, which runs when the dialog is first shown,
 * so setMainColor2 needs show() to have been called. A null calendar is replaced by the current
 * time, and each confirmed time is written back into whichever calendar the dialog holds.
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

import java.util.Calendar;
import java.util.List;

public class DateAndCustomPickerDialog extends Dialog implements DateAndCustomPicker.ConfirmListener {

    private OnDateAndCustomConfirmListener listener;
    private Calendar calendar;
    private DateAndCustomPicker dateAndCustomPicker;
    private List<String> items;
    private String defaultValue;

    public DateAndCustomPickerDialog(Context context, Calendar calendar, List<String> items, String defaultValue, OnDateAndCustomConfirmListener listener) {
        super(context, R.style.AppBaseTheme_Dialog );
        this.listener = listener;
        // Kept by reference, so the setTimeInMillis in onConfirm also changes the caller's
        // Calendar object.
        this.calendar = calendar;
        this.items = items;
        this.defaultValue = defaultValue;
    }

    private void initPicker() {
        dateAndCustomPicker = new DateAndCustomPicker(getContext(), calendar, items, defaultValue);
        dateAndCustomPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(dateAndCustomPicker);

        dateAndCustomPicker.setPickerListener(this);
        dateAndCustomPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onConfirm(long time, String text) {
        dismiss();
        // Stores the confirmed time before the listener is told, so the held calendar already
        // matches the reported value.
        calendar.setTimeInMillis(time);
        if (listener != null) {
            listener.onConfirm(time, text);
        }
    }

    public void setMainColor2(String color) {
        if(dateAndCustomPicker == null){
            // Before show() the picker has not been built, so there is nothing to color.
            throw new RuntimeException("use this method after the method show()");
        }else {
            // A null or empty string leaves the colors as they are. A string that Color.parseColor
            // rejects throws IllegalArgumentException, which the empty catch absorbs, so the
            // colors are again left unchanged.
            if (!TextUtils.isEmpty(color)) {
                try {
                    int c2 = Color.parseColor(color);
                    dateAndCustomPicker.setMainColor(c2);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Only reached when the constructor was given a null calendar; the picker always receives
        // a non-null one.
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        initPicker();
    }

    @Override
    public void show() {
        super.show();
        if (dateAndCustomPicker != null) {
            dateAndCustomPicker.setVisibility(View.VISIBLE);
        }
    }

    public interface OnDateAndCustomConfirmListener {
        void onConfirm(long time, String text);
    }
}
