/*
 * Shows year, month and day lists bound through ButterKnife and reports the chosen date at 00:00
 * as epoch millis. The state is three ints (year, zero-based month, day), taken from a calendar or
 * from the current time. updateDisplay rebuilds all three lists from them, and the setters call it
 * after changing a field. Scrolling calls onSelect, which updates one field and rewrites the date
 * and weekday title; a year or month change also passes through updateDays, which keeps day within
 * the month. The generated binding class wires the confirm and cancel clicks.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.component.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public class yyyyMMddPicker extends RelativeLayout implements PickerView.OnSelectListener {
	@BindView(R.id.title_date_tv)
	TextView titleDateTv;
	@BindView(R.id.title_weekday_tv)
	TextView titleWeekdayTv;

	@BindView(R.id.year_pickview)
	PickerView yearPickview;
	@BindView(R.id.month_pickview)
	PickerView monthPickview;
	@BindView(R.id.day_pickview)
	PickerView dayPickview;

	@BindView(R.id.confirm_tv)
	TextView confirmTv;
	@BindView(R.id.btnCancel)
	TextView cancelTv;

	private List<String> years, months, days;
	private int year, month, day;
	private OnTimeSelectListener pickerListener;

	/**
	 * Bounds for the year list; only when both are positive do they replace the list built around
	 * the current year.
	 */
	private int maxYear = 0;
	private int minYear = 0;
	/**
	 * Holds the Context given to each constructor; initViews inflates the layout with it.
	 */
	private Context refreshPickers;

	public yyyyMMddPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshPickers = context;
		initViews(null);
	}

	public yyyyMMddPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		refreshPickers = context;
		initViews(null);
	}

	public yyyyMMddPicker(Context context, Calendar calendar) {
		super(context);
		refreshPickers = context;
		initViews(calendar);
	}

	public yyyyMMddPicker(Context context, Calendar calendar, int minYear, int maxYear) {
		super(context);
		refreshPickers = context;
		this.minYear = minYear;
		this.maxYear = maxYear;
		initViews(calendar);
	}

	/**
	 * 更新每个滚动显示的内容
	 */
	private void updateDisplay() {

		// With bounds 1990 and 2030 the list comes from getYearRange(1990, 2030) and stays fixed
		// as year changes; without bounds it is rebuilt around year on each call.
		if (maxYear > 0 && minYear > 0) {
			years = TimeStrings.getYearRange(minYear, maxYear);
		} else {
			years = TimeStrings.getYearsAround(year);
		}
		months = TimeStrings.getMonths();
		days = TimeStrings.getDaysInMonth(year, month);

		yearPickview.setData(years);
		yearPickview.setSelected(TimeStrings.formatYear(year));

		monthPickview.setData(months);
		monthPickview.setSelected(TimeStrings.formatMonth(month));

		dayPickview.setData(days);
		dayPickview.setSelected(TimeStrings.formatDay(day));
	}

	private void initViews(Calendar calendar) {
		inflate(refreshPickers, R.layout.date_picker, this);
		// Must come after inflate, because bind looks up the views in the inflated layout and also
		// installs the confirm and cancel click handlers.
		ButterKnife.bind(this);

		if (calendar == null) {
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		yearPickview.setOnSelectListener(this);
		monthPickview.setOnSelectListener(this);
		dayPickview.setOnSelectListener(this);

		updateDisplay();
	}

	/**
	 * 更新日滚轴显示值
	 */
	private void updateDays() {

		// 更新31/30/29/28日处理
		List<String> daySet = TimeStrings.getDaysInMonth(year, month);
		// Rebuilds only when the number of days differs, so a switch between two months of equal
		// length keeps the list. If February's list has 28 entries, going from 31 January to
		// February lowers day from 31 to 28 before the new list is applied.
		if (days == null || daySet.size() != days.size()) {
			while (!daySet.contains(TimeStrings.formatDay(day))) {
				day--;
			}
			days = daySet;
			dayPickview.setData(days);
			dayPickview.setSelected(TimeStrings.formatDay(day));
		}
	}

	/**
	 * The title shows the fields after the update, including any day that updateDays lowered.
	 */
	@Override
	public void onSelect(PickerView pickerView, int position, String selectorItem) {
		int id = pickerView.getId();
		if (id == R.id.year_pickview) {
			int year = TimeStrings.parseYear(selectorItem);
			if (year >= 0) {
				this.year = year;
				updateDays();
			}
		} else if (id == R.id.month_pickview) {
			int month = TimeStrings.parseMonth(selectorItem);
			if (month >= 0) {
				this.month = month;
				updateDays();
			}
		} else if (id == R.id.day_pickview) {
			int day = TimeStrings.parseDay(selectorItem);
			if (day >= 0) {
				this.day = day;
			}
		}
		titleDateTv.setText(TimeStrings.formatYearMonthDay(year, month, day));
		titleWeekdayTv.setText(TimeStrings.getWeekdayName(year, month, day));
	}

	/**
	 * Called through the binding class, not through a listener set in this file. Time is fixed at
	 * 00:00 and the month stays zero-based.
	 */
	@OnClick(R.id.confirm_tv)
	public void confirm(View view) {
		if (pickerListener != null) {
			pickerListener.onTimeSelected(DateUtils.toMillis(year, month, day, 0, 0));
		}
	}

	/**
	 * Hides only this view and does not notify the listener; a hosting dialog can replace this
	 * handler on btnCancel.
	 */
	@OnClick(R.id.btnCancel)
	public void cancel() {
		setVisibility(GONE);
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	/**
	 * Stores day without checking it against the length of the current month.
	 */
	public void setDay(int day) {
		this.day = day;
		updateDisplay();
	}

	public void setMainColor(String mainColor) {
		if (!TextUtils.isEmpty(mainColor)) {
			try {
				int color = Color.parseColor(mainColor);
				titleDateTv.setTextColor(color);
				titleWeekdayTv.setTextColor(color);
				yearPickview.setLineColor(color);
				monthPickview.setLineColor(color);
				dayPickview.setLineColor(color);
				confirmTv.setTextColor(color);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Unlike setYear and setDay, this lowers day to fit the new month, stopping at 1. If April's
	 * list ends at 30, a day of 31 with month 3 becomes 30.
	 */
	public void setMonth(int month) {
		this.month = month;
		List<String> daySet = TimeStrings.getDaysInMonth(year, month);
		while (day > 1 && !daySet.contains(TimeStrings.formatDay(day))) {
			day--;
		}
		updateDisplay();
	}

	public void setPickerListener(OnTimeSelectListener pickerListener) {
		this.pickerListener = pickerListener;
	}

	/**
	 * Splits the millis in the default time zone of Calendar.getInstance and does not clamp the
	 * day.
	 */
	public void setTime(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		updateDisplay();
	}

	public void setTime(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		this.year = year;
		this.month = month;
		this.day = day;
		updateDisplay();
	}

	public void setYear(int year) {
		this.year = year;
		updateDisplay();
	}
}
