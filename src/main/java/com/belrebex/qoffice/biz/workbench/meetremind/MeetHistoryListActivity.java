/*
 * Opens the meeting list screen for times from 0 up to the start of the current day, with type 0;
 * MeetingListActivity reads these extras.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;

import com.belrebex.component.util.DateUtils;

/**
 * The meetings before today, on the meeting list screen.
 */
public class MeetHistoryListActivity extends MeetingListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MeetHistoryListActivity.class);
        intent.putExtra("startTime", 0L);
        intent.putExtra("endTime", DateUtils.getDayStartTime(System.currentTimeMillis()));
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }
}
