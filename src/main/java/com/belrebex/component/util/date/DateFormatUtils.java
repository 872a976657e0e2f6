/*
 * Turns epoch milliseconds into a minute-precision date and time text in the device's default
 * locale and time zone.
 */
package com.belrebex.component.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the activity pages.
 */
public class DateFormatUtils {

    private DateFormatUtils() {
    }

    /** For example 2024-05-01 14:30. */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
