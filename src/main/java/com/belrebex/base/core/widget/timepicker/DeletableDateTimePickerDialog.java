/*
 * Adds a delete action to the date-time dialog. After the parent builds its picker, initPicker
 * shows that picker's btnDelete view; tapping it dismisses the dialog and then calls the delete
 * listener. Only the date-time, hour-minute and year-month-day pickers are searched for the
 * button, so patterns that pick the other pickers get no delete action.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

public class DeletableDateTimePickerDialog extends DateTimePickerDialog {

    public interface DeleteListener {
        void onDelete();
    }

    private DeleteListener deleteListener;

    public DeletableDateTimePickerDialog(Context context,
            FormattedCallback formattedCallback, DeleteListener deleteListener) {
        super(context, formattedCallback);
        this.deleteListener = deleteListener;
    }

    public DeletableDateTimePickerDialog(Context context, String pattern, FormattedCallback formattedCallback, DeleteListener
            deleteListener) {
        super(context, pattern, formattedCallback);
        this.deleteListener = deleteListener;
    }

    public DeletableDateTimePickerDialog(Context context, String pattern, MillisCallback millisCallback, DeleteListener
            deleteListener) {
        super(context, millisCallback, pattern);
        this.deleteListener = deleteListener;
    }

    /**
     * Returns early when the picker's layout has no btnDelete view. The dialog is dismissed before
     * onDelete runs.
     */
    private void setupDeleteButton(View v) {
        if (v == null) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
            }
        });
    }

    @Override
    protected void initPicker() {
        super.initPicker();
        // The parent's initPicker sets only one picker field, so at most one of these branches
        // applies.
        if(timePicker!=null){
            setupDeleteButton(timePicker.findViewById(R.id.btnDelete));
        }
        else if (hourMinutePicker != null){
            setupDeleteButton(hourMinutePicker.findViewById(R.id.btnDelete));
        } else if (yearMonthDayPicker != null) {
            setupDeleteButton(yearMonthDayPicker.findViewById(R.id.btnDelete));
        }

    }
}
