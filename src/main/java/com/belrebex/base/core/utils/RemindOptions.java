/*
 * Chooses how many reminder choices to offer from a string-array resource, based on how far a
 * request time lies ahead of the device clock.
 */
package com.belrebex.base.core.utils;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;

import java.util.ArrayList;
import java.util.List;

public class RemindOptions {
    /**
     * Clamps index to the range 1 to the array length and returns that many leading items. An
     * empty array gives an empty list.
     */
    private static List<String> getRemindItems(int index) {
        String[] dropArray = AppContext.getApplication().getResources().getStringArray(R.array.order_phone_remind_array);
        List<String> remindItems = new ArrayList<>();
        if (index < 1) {
            index = 1;
        }

        int len = dropArray.length;
        if (index > len) {
            index = len;
        }
        int i = 0;
        while (i < index) {
            remindItems.add(dropArray[i]);
            i++;
        }
        return remindItems;
    }

    /**
     * The bounds are strict: 20 minutes ahead (1,200,000 ms > 900,000) gives three items, exactly
     * 30 minutes also gives three, and a past time gives one.
     */
    public static List<String> getRemindOptions(long requestTime) {
        long diffMilliSeconds = requestTime - System.currentTimeMillis();
        if (diffMilliSeconds > 30 * 60 * 1000L) { //半小时以上
            return getRemindItems(4);
        } else if (diffMilliSeconds > 15 * 60 * 1000L) { //15分钟以上 半小时之内
            return getRemindItems(3);
        } else if (diffMilliSeconds > 10 * 60 * 1000L) { //10分钟以上 15分钟之内
            return getRemindItems(2);
        } else {
            return getRemindItems(1);
        }
    }
}
