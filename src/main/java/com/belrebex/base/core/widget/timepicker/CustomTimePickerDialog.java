/*
 * Hosts a CustomTimePicker full-screen in a themed dialog and passes the picker's confirmed time,
 * text and type on to an OnCustomTimeConfirmListener. The picker is only built in onCreate, which
 * the dialog runs when it is first shown. Until then setType, setTime and setMainColor find no
 * picker and do nothing.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.util.Calendar;

public class CustomTimePickerDialog extends Dialog implements CustomTimePicker.Callback2 {

	private OnCustomTimeConfirmListener listener;
	/**
	 * No calendar is ever passed in, so onCreate starts it at the current time and onTimeSelected
	 * overwrites it with each confirmed time.
	 */
	private Calendar calendar;
	private CustomTimePicker timePicker;

	public CustomTimePickerDialog(Context context, OnCustomTimeConfirmListener listener) {
		super(context, R.style.AppBaseTheme_Dialog );
		this.listener = listener;
	}

	private void initPicker() {
		timePicker = new CustomTimePicker(getContext(), calendar);
		timePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(timePicker);

		timePicker.setCallback(this);
		// Cancel is looked up inside the picker's own layout and only dismisses, leaving calendar
		// and listener untouched.
		timePicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				dismiss();
			}
		});
	}

	@Override
	public void onTimeSelected(long time, String text, int type) {
		dismiss();
		// Records the confirmed time in the dialog's calendar, the one the picker was built from
		// in initPicker.
		calendar.setTimeInMillis(time);
		if (listener != null) {
			listener.onConfirm(time, text,type);
		}
	}
	
	/**
	 * Forwarded to the picker's setModeVisibility; before the first show there is no picker and
	 * the call is dropped.
	 */
	public void setType(int type) {
		if (timePicker != null) {
			timePicker.setModeVisibility(type);
		}
	}

	public void setTime(long time, int type) {
		if (timePicker != null) {
			timePicker.setTime(time,type);
		}
	}

	public void setMainColor(String color) {
		if (timePicker != null) {
			// The color string goes to the picker's setPeriod unchanged.
			timePicker.setPeriod(color);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if (calendar == null) {
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
		initPicker();
	}

	@Override
	public void show() {
		super.show();
		if (timePicker != null) {
			timePicker.setVisibility(View.VISIBLE);
		}
	}

	public interface OnCustomTimeConfirmListener {
		void onConfirm(long time, String text, int type);
	}
}
