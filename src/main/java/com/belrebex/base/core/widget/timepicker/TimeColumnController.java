/*
 * Fills one PickerView column of a time picker with day-of-year, hour or minute strings and keeps
 * its selection across reloads. The constructor validates the column type and loads the items at
 * once. setSelectedIndex records an index that refreshItems re-applies after each reload. For the
 * date column, building the items also records the month lengths returned by getDays. updateDate
 * rebuilds the date list for another year and reselects a given item.
 */
package com.belrebex.base.core.widget.timepicker;

import com.belrebex.base.R;
import com.belrebex.component.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeColumnController {
    private PickerView pickerView;
	/** 联动标识：1-月日；2-时 ；3-分 ，之所以这样设置，因为联动更新的时候，是根据这个来决定需要加载什么类型的数据*/
    private int type;
    /**
     * -1 means no selection has been set, so refreshItems leaves the picker's selection alone.
     */
    private int selectedIndex = -1;
    private List<String> items;

    /** 存储每月的天数*/
    private int[] days;

    /**
     * 时间选择器的子列控制器：控制每一列的数据更新
     *
     * @param type：1,表示日期列；2，表示时；3表示分
     */
    public TimeColumnController(PickerView pickerView, int type) {
        this.pickerView = pickerView;
        // Validated before it is stored, so an invalid type throws and never reaches refreshItems.
        checkType(type);
        this.type = type;
        refreshItems();
    }

    private void checkType(int type) {
        if (type < 1 || type > 3) {
            throw new IllegalArgumentException("The value of type is between 1 to 3!");
        }
    }

    /**
     * 创建日期格式的时间
     */
    private List<String> buildDateItems(int year) {
        // Gregorian leap rule: 2024 and 2000 are leap years, while 1900 and 2023 are not.
        boolean isRunYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        int totalDays = isRunYear ? 366 : 365;
        List<String> dateItems = new ArrayList<>(totalDays);
        int[] dates = new int[]{31, isRunYear ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        Calendar c = DateUtils.getCalendar();
        int orignM = c.get(Calendar.MONTH);
        int orignD = c.get(Calendar.DATE);
        days = dates;
        for (int i = 0; i < 12; i++) {
            // Today is matched by month and date only, so it gets the today label in whatever year
            // is built. Every other entry is the unpadded month, the month text, the two-digit day
            // and the day text; month index 2 with day 5 gives 3, month text, 05, day text.
            for (int j = 1; j <= dates[i]; j++) {
                //将今天的日期单独标出来，便于提示用户看起来更直观
                if (i == orignM && orignD == j) {
                    dateItems.add(pickerView.getContext().getString(R.string.today));
                } else {
                    dateItems.add((i + 1) + pickerView.getContext().getString(R.string.month) + String.format("%02d", j) + pickerView.getContext().getString(R.string.day));
                }
            }
        }
        return dateItems;
    }

    public int[] getDays() {
        // Only the date column has month lengths, so the other columns get null.
        if (type != 1) {
            return null;
        }
        return days;
    }

    /**
     * 设置选中的索引
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        pickerView.setSelected(selectedIndex);
    }

    /**
     * 加载Items。注意：只有当刷新之前设置了选中的索引，才会保持选中的状态
     */
    public void refreshItems() {
        switch (type) {
            case 1: {
                // The date column always loads the current calendar year; updateDate loads a
                // different one.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                items = buildDateItems(cal.get(Calendar.YEAR));
            }
            break;
            case 2: {
                items = new ArrayList<String>(24);
                for (int i = 0; i <= 23; i++) {
                    items.add(String.format("%02d", i));
                }
            }
            break;
            case 3: {
                items = new ArrayList<String>(60);
                for (int i = 0; i <= 59; i++) {
                    items.add(String.format("%02d", i));
                }
            }
            break;
        }
        pickerView.setData(items);
        // Re-applies an index set earlier through setSelectedIndex, so the position survives the
        // reload.
        if (selectedIndex != -1) {
            pickerView.setSelected(selectedIndex);
        }
    }

    /**
     * 调用该方法的前提，是该列是日期列；
     * 更新日期数据,并选中指定的日期,调用该方法后，界面将会直接刷新
     *
     * @param item：选中的日期
     */
    public void updateDate(int year, String item) {
        if (type != 1) {
            return;
        }
        //保持选中日期不变
        pickerView.setData(buildDateItems(year));
        // Selects by text rather than by index. The same month and day therefore stay selected
        // even when a leap year shifts every later index by one.
        pickerView.setSelected(item);
    }
}
