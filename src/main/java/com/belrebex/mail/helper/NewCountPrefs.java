/*
 * Keeps one timestamp in a private preferences file that is opened on first use.
 */
package com.belrebex.mail.helper;

import android.content.SharedPreferences;

import com.belrebex.component.AppContext;

import java.util.Date;

public class NewCountPrefs {

    private static SharedPreferences prefs;

    /**
     * Synchronized so concurrent first calls open the file only once.
     */
    private static synchronized void initPrefs() {
        if (prefs == null) {
            prefs = AppContext.getApplication().getSharedPreferences("NEWCOUNTFILE", 0);
        }
    }

    public static long getLastTime() {
        initPrefs();
        // Before any value is saved this returns the current time.
        return prefs.getLong("LASTTIME", new Date().getTime());
    }

    public static void setLastTime(long lastTime) {
        initPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("LASTTIME", lastTime);
        editor.commit();
    }
}
