/*
 * Hosts one of six picker views in a dialog and turns the confirmed time into a callback. onCreate
 * sets the shared calendar to now if none was given, then calls initPicker. initPicker picks the
 * view by matching the trimmed pattern against "yyyy-MM-dd", "yyyy-MM", "yyyy", "HH:mm" and
 * "MM-dd"; any other pattern, including a null or empty one, gets the full date-time picker. The
 * picker reports back through onTimeSelected, which dismisses the dialog. It then passes the
 * millis to the millis callback or, when none is set, formats them with the pattern for the
 * formatted callback. setMainColor and setTime reach a picker only after onCreate has run.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog extends Dialog implements OnTimeSelectListener {

	protected TimePicker timePicker;
	protected yyyyMMddPicker yearMonthDayPicker;
	private yyyyMMPicker yearMonthPicker;
	private yyyyPicker yearPicker;
	protected HHmmPicker hourMinutePicker;
	private MMddPicker monthDayPicker;
	private FormattedCallback formattedCallback;
	private MillisCallback millisCallback;
	/**
	 * Chooses the picker in initPicker and is also the SimpleDateFormat pattern in onTimeSelected;
	 * the default matches no specific branch, so it gives the full date-time picker.
	 */
	private String pattern = "yyyy-MM-dd HH:mm";
	/**
	 * When this is 2, the formatted result uses '/' where the pattern has '-'; any other value
	 * keeps the dashes.
	 */
	private int separatorStyle = 2;

	/**
	 * Starting value for the picker and null until onCreate fills it with the current time when
	 * none was given. A Calendar passed in by a caller is the same object that onTimeSelected
	 * later overwrites with the chosen time.
	 */
	private Calendar calendar;
	/**
	 * Year bounds for the year-month-day picker, used only in the "yyyy-MM-dd" branch and only
	 * when both are greater than zero.
	 */
	private int rangeStart = 0;
	private int rangeEnd = 0;

	public interface FormattedCallback {
		void onFormattedSelected(String formattedTime);
	}

	public interface MillisCallback {
		void onMillisSelected(long millis);
	}

	/**
	 * Receives the confirmed time from whichever picker is shown. If a millis callback is set, the
	 * formatted callback is never called. Needs calendar to be non-null, so it relies on the
	 * constructor or onCreate having set it.
	 */
	@Override
	public void onTimeSelected(long millis) {
		this.dismiss();
		calendar.setTimeInMillis(millis);
		if (millisCallback != null) {
			millisCallback.onMillisSelected(millis);
		} else if (formattedCallback != null) {
			String fmtTimeStr = "";
			// Any exception while building the format or formatting, for example from a null or
			// invalid pattern, leaves fmtTimeStr empty, and the callback still receives that empty
			// string.
			try {
				// With the default style, "yyyy-MM-dd HH:mm" becomes "yyyy/MM/dd HH:mm", so 5
				// March 2024 at 09:07 is delivered as "2024/03/05 09:07".
				String patternFix = separatorStyle == 2 ? pattern.replace("-", "/") : pattern;
				SimpleDateFormat sdf = new SimpleDateFormat(patternFix);

				fmtTimeStr = sdf.format(calendar.getTime());
			} catch (Exception e) {
			}
			formattedCallback.onFormattedSelected(fmtTimeStr);
		}
	}

	/**
	 * With no pattern given, the default pattern selects the full date-time picker, and onCreate
	 * starts it at the current time.
	 */
	public DateTimePickerDialog(Context context, FormattedCallback formattedCallback) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.formattedCallback = formattedCallback;
	}

	public DateTimePickerDialog(Context context, String pattern, FormattedCallback formattedCallback) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.formattedCallback = formattedCallback;
		this.pattern = pattern;
	}

	/**
	 * The only constructor that sets the millis callback, so only dialogs built here skip
	 * formatting; note that the callback comes before the pattern in its arguments.
	 */
	public DateTimePickerDialog(Context context, MillisCallback millisCallback, String pattern) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.millisCallback = millisCallback;
		this.pattern = pattern;
	}

	public DateTimePickerDialog(Context context, String pattern, FormattedCallback formattedCallback, Calendar calendar) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.formattedCallback = formattedCallback;
		this.pattern = pattern;
		this.calendar = calendar;
	}

	/**
	 * rangeStart and rangeEnd become the year-month-day picker's minimum and maximum year; they
	 * have no effect unless the pattern is "yyyy-MM-dd" and both are positive.
	 */
	public DateTimePickerDialog(Context context, String pattern, FormattedCallback formattedCallback, Calendar calendar,
			int rangeStart, int rangeEnd) {
		super(context, R.style.AppBaseTheme_Dialog);
		this.formattedCallback = formattedCallback;
		this.pattern = pattern;
		this.calendar = calendar;
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}

	/**
	 * Runs from onCreate and sets one picker field, which the other methods and the subclass test
	 * to find the active view. Each branch makes the picker fill the dialog, registers this dialog
	 * as its listener and makes btnCancel dismiss the dialog.
	 */
	protected void initPicker() {
		if (!TextUtils.isEmpty(pattern) && pattern.trim().equals("yyyy-MM-dd")) {

			if (rangeEnd > 0 && rangeStart > 0) {
				yearMonthDayPicker = new yyyyMMddPicker(getContext(), calendar, rangeStart, rangeEnd);
			} else {
				yearMonthDayPicker = new yyyyMMddPicker(getContext(), calendar);
			}
			yearMonthDayPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(yearMonthDayPicker);
			yearMonthDayPicker.setPickerListener(this);

			// A view keeps only one click listener, so this replaces whatever the picker set on
			// btnCancel. Cancel then closes the whole dialog instead of only hiding the picker
			// view.
			yearMonthDayPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					dismiss();
				}

			});
		} else if (!TextUtils.isEmpty(pattern) && pattern.trim().equals("yyyy-MM")) {
			yearMonthPicker = new yyyyMMPicker(getContext(), calendar);
			yearMonthPicker.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(yearMonthPicker);
			yearMonthPicker.setPickerListener(this);

			yearMonthPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					dismiss();
				}

			});
		} else if (!TextUtils.isEmpty(pattern) && pattern.trim().equals("yyyy")) {
			yearPicker = new yyyyPicker(getContext(), calendar);
			yearPicker.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(yearPicker);
			yearPicker.setPickerListener(this);

			yearPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					dismiss();
				}

			});
		} else if (!TextUtils.isEmpty(pattern) && pattern.trim().equals("HH:mm")) {
			hourMinutePicker = new HHmmPicker(getContext(), calendar);
			hourMinutePicker.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(hourMinutePicker);
			hourMinutePicker.setPickerListener(this);

			hourMinutePicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					dismiss();
				}

			});
		} else if (!TextUtils.isEmpty(pattern) && pattern.trim().equals("MM-dd")) {
			monthDayPicker = new MMddPicker(getContext(), calendar);
			monthDayPicker.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(monthDayPicker);
			monthDayPicker.setPickerListener(this);

			monthDayPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					dismiss();
				}

			});
		} else {
			timePicker = new TimePicker(getContext());
			timePicker.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(timePicker);
			timePicker.setYear(calendar.get(Calendar.YEAR));
			// Month is passed as Calendar's zero-based value, so March arrives as 2.
			timePicker.setDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setMinute(calendar.get(Calendar.MINUTE));
			timePicker.setCheckValid(false);
			timePicker.setPickerListener(this);

			timePicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					dismiss();
				}

			});
		}
	}

	/**
	 * Colours the first non-null picker, tested in this order. Before onCreate no picker exists
	 * and the call does nothing.
	 */
	public void setMainColor(String mainColor) {
		if (yearMonthDayPicker != null) {
			yearMonthDayPicker.setMainColor(mainColor);
		} else if (timePicker != null) {
			timePicker.setMainColor(mainColor);
		} else if (yearMonthPicker != null) {
			yearMonthPicker.setMainColor(mainColor);
		} else if (yearPicker != null) {
			yearPicker.setMainColor(mainColor);
		} else if (hourMinutePicker != null) {
			hourMinutePicker.setMainColor(mainColor);
		} else if (monthDayPicker != null) {
			monthDayPicker.setMainColor(mainColor);
		}
	}

	/**
	 * Moves the active picker to the given epoch millis but leaves the calendar field alone, since
	 * that changes only when a time is confirmed. Does nothing before onCreate.
	 */
	public void setTime(long time) {
		if (yearMonthDayPicker != null) {
			yearMonthDayPicker.setTime(time);
		} else if (timePicker != null) {
			timePicker.setTime(time);
		} else if (yearMonthPicker != null) {
			yearMonthPicker.setTime(time);
		} else if (yearPicker != null) {
			yearPicker.setTime(time);
		} else if (hourMinutePicker != null) {
			hourMinutePicker.setTime(time);
		} else if (monthDayPicker != null) {
			monthDayPicker.setTime(time);
		}
	}

	/**
	 * The style is read only when a time is confirmed, so it can be changed at any point before
	 * that.
	 */
	public void setSeparatorStyle(int style) {
		separatorStyle = style;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the dialog opens and lets the window resize if the
		// keyboard appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (calendar == null) {
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
		// Must come after the calendar default, because the pickers read the calendar while being
		// built and the date-time branch reads it directly.
		initPicker();
	}

	/**
	 * Sets the active picker back to VISIBLE after showing. A picker set to GONE, as the pickers'
	 * own cancel handlers do, would otherwise leave an empty dialog when it is shown again.
	 */
	@Override
	public void show() {
		super.show();
		if (yearMonthDayPicker != null)
			yearMonthDayPicker.setVisibility(View.VISIBLE);
		if (timePicker != null)
			timePicker.setVisibility(View.VISIBLE);
		if (yearMonthPicker != null)
			yearMonthPicker.setVisibility(View.VISIBLE);
		if (yearPicker != null)
			yearPicker.setVisibility(View.VISIBLE);
		if (hourMinutePicker != null)
			hourMinutePicker.setVisibility(View.VISIBLE);
		if (monthDayPicker != null)
			monthDayPicker.setVisibility(View.VISIBLE);
	}
}
