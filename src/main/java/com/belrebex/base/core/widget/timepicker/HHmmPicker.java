/*
 * Provides an hour-and-minute picker built on a two-column layout. It holds a full date plus hour
 * and minute, and reports them as milliseconds through OnTimeSelectListener when confirm is
 * tapped. init finds the views by hand, wires the confirm and cancel buttons, takes hour and
 * minute from the given or current calendar, and fills both columns through refreshPickers.
 * onSelect updates hour or minute from the scrolled column and writes them to the title as HH:mm,
 * while the date part is set only by the setTime methods.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.component.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public class HHmmPicker extends RelativeLayout implements PickerView.OnSelectListener {
  /**
   * These view fields are assigned by findViewById in init, not by annotation binding.
   */
  View bgView;
  TextView titleDateTv;
  LinearLayout title;
  PickerView hourPickview;
  PickerView minPickview;
  LinearLayout dialogContent;
  TextView confirmTv;
  TextView cancelTv;
  RelativeLayout contentLayout;
  /**
   * Date part of the confirmed time; only the setTime methods assign it, since init reads just
   * hour and minute from its calendar.
   */
  private int year;
  private int month;
  private int day;
  private int hour;
  private int minute;
  private Context context;
  private List<String> hours;
  private List<String> minutes;
  private OnTimeSelectListener pickerListener;

  public HHmmPicker(Context context, Calendar calendar) {
    super(context);
    this.context = context;
    init(calendar);
  }

  public HHmmPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init(null);
  }

  public HHmmPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init(null);
  }

  /**
   * Reloads both columns from the hour and minute label lists and selects the labels for the
   * stored hour and minute. Any setter that changes those values must call this so the columns
   * move with them.
   */
  private void refreshPickers() {
    hours = TimeStrings.getHours();
    minutes = TimeStrings.getMinutes();

    hourPickview.setData(hours);
    hourPickview.setSelected(TimeStrings.formatHour(hour));

    minPickview.setData(minutes);
    minPickview.setSelected(TimeStrings.formatMinute(minute));
  }

  private void init(Calendar calendar) {
    // reuses the year/month layout: the year column holds hours, the month column minutes
    View root = RelativeLayout.inflate(context, R.layout.year_month_picker, this);
    bgView = root.findViewById(R.id.bg_view);
    titleDateTv = (TextView) root.findViewById(R.id.title_date_tv);
    title = (LinearLayout) root.findViewById(R.id.title);
    hourPickview = (PickerView) root.findViewById(R.id.year_pickview);
    minPickview = (PickerView) root.findViewById(R.id.month_pickview);
    dialogContent = (LinearLayout) root.findViewById(R.id.dialog_content);
    confirmTv = (TextView) root.findViewById(R.id.confirm_tv);
    cancelTv = (TextView) root.findViewById(R.id.btnCancel);
    contentLayout = (RelativeLayout) root.findViewById(R.id.layout);

    // Confirm passes the stored date together with hour and minute to DateUtils.toMillis, so the
    // result carries whatever date setTime last supplied.
    confirmTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (pickerListener != null) {
          pickerListener.onTimeSelected(DateUtils.toMillis(year, month, day, hour, minute));
        }
      }
    });

    // Cancel only hides the view; the listener is not told.
    cancelTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        HHmmPicker.this.setVisibility(GONE);
      }
    });

    if (calendar == null) {
      calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
    }
    this.hour = calendar.get(Calendar.HOUR_OF_DAY);
    this.minute = calendar.get(Calendar.MINUTE);

    hourPickview.setOnSelectListener(this);
    minPickview.setOnSelectListener(this);
    refreshPickers();
  }

  @Override
  public void onSelect(PickerView view, int position, String text) {
    StringBuffer buf = new StringBuffer();
    if (view.getId() == R.id.year_pickview) {
      // The column labels are parsed as plain integers, and a negative result leaves the stored
      // value unchanged.
      int h = Integer.valueOf(text);
      if (h >= 0) {
        hour = h;
      }
    } else if (view.getId() == R.id.month_pickview) {
      int m = Integer.valueOf(text);
      if (m >= 0) {
        minute = m;
      }
    }
    // Pads each part to two digits: hour 9 with minute 5 gives the title "09:05", and hour 14 with
    // minute 30 gives "14:30".
    if (hour < 10) {
      buf.append("0");
    }
    buf.append(hour);
    buf.append(":");
    if (minute < 10) buf.append("0");
    buf.append(minute);

    titleDateTv.setText(buf.toString());
  }

  public int getHour() {
    return hour;
  }

  public int getMin() {
    return minute;
  }

  public void setHour(int hour) {
    this.hour = hour;
    refreshPickers();
  }

  /**
   * An empty string is ignored. Color.parseColor throws on an unknown color string before any view
   * is changed, so a bad value leaves the old colors in place.
   */
  public void setMainColor(String hexColor) {
    if (TextUtils.isEmpty(hexColor)) {
      return;
    }
    try {
      int color = Color.parseColor(hexColor);
      titleDateTv.setTextColor(color);
      hourPickview.setLineColor(color);
      minPickview.setLineColor(color);
      confirmTv.setTextColor(color);
    } catch (Exception e) {
      return;
    }
  }

  public void setMin(int min) {
    this.minute = min;
    refreshPickers();
  }

  public void setPickerListener(OnTimeSelectListener listener) {
    pickerListener = listener;
  }

  /**
   * Converts millis using the default time zone and takes both the date and the time of day from
   * it; the title text is not updated here.
   */
  public void setTime(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    this.year = calendar.get(Calendar.YEAR);
    this.month = calendar.get(Calendar.MONTH);
    this.day = calendar.get(Calendar.DAY_OF_MONTH);

    this.year = calendar.get(Calendar.YEAR);
    this.hour = calendar.get(Calendar.HOUR_OF_DAY);
    this.minute = calendar.get(Calendar.MINUTE);
    refreshPickers();
  }

  public void setTime(Calendar calendar) {
    this.year = calendar.get(Calendar.YEAR);
    this.month = calendar.get(Calendar.MONTH);
    this.day = calendar.get(Calendar.DAY_OF_MONTH);

    this.hour = calendar.get(Calendar.HOUR_OF_DAY);
    this.minute = calendar.get(Calendar.MINUTE);
    refreshPickers();
  }
}
