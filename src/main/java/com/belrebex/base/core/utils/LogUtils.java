/*
 * Wraps the Orhanobut Logger behind static methods, each of which tags a single call with Logger.t
 * and picks a priority. initLogger must run first to register two adapters. The logcat adapter
 * prints only for users whose session phone is in the whitelist. The CSV disk adapter also takes
 * some priorities for every user. Both filters are checked on every log call, so they follow the
 * current session and preference.
 */
package com.belrebex.base.core.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LogUtils {

    /**
     * Filled once by the static block and compared against UserSession's phone on every isLoggable
     * call.
     */
    static final List<String> whitelist = new ArrayList<>();

    static{
        //这些人的手机上就算发布包也会打印日志
        whitelist.add("13800000001");
        whitelist.add("13800000002");
    }

    public static void info(String tag, String content) {
        Logger.t(tag).i(content);
    }

    public static void debug(String tag, String content) {
        Logger.t(tag).d(content);
    }

    public static void error(String tag, String content, Throwable throwable) {
        Logger.t(tag).e(throwable, content);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        Logger.t(tag).d(format, args);
    }

    public static void logNotice(String tag, String content) {
        Logger.t(tag).v(content);
    }

    public static void warn(String tag, String content) {
    }

    public static void logTrace(String tag, String content) {
    }

    public static void logDetail(String tag, String content) {
    }

    public static void initLogger() {
        PrettyFormatStrategy.Builder formatBuilder = PrettyFormatStrategy.newBuilder();
        // Shows one caller stack frame per entry.
        formatBuilder.methodCount(1);
        formatBuilder.tag("Uban");
        PrettyFormatStrategy formatStrategy = formatBuilder.build();
        AndroidLogAdapter logAdapter = new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isWhitelisted();
            }
        };
        // Keeps greenDAO logging of query SQL and bound values off.
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;

        CsvFormatStrategy.Builder formatBuilder2 = CsvFormatStrategy.newBuilder();
        formatBuilder2.tag("Uban");
        CsvFormatStrategy formatStrategy2 = formatBuilder2.build();
        DiskLogAdapter logAdapter2 = new DiskLogAdapter(formatStrategy2) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Priority 2 entries are always written to disk, priority 7 entries only while the
                // log_switch preference is true (default false), and every priority for
                // whitelisted users.
                return ((priority == 7) && PrefsHelper.getInstance().getBooleanWithDefault("log_switch", false)) || (priority == 2) || isWhitelisted();
            }
        };

        // Each initLogger call appends another pair of adapters, so it belongs in one-time startup
        // code.
        Logger.addLogAdapter(logAdapter);
        Logger.addLogAdapter(logAdapter2);
    }

    public static boolean isWhitelisted() {
        return whitelist.contains(UserSession.getInstance().getPhone());
    }

    /**
     * Logger.t sets the tag only for the next log call on this thread; the helpers above pass
     * their own tag anyway.
     */
    public static void setLogTag(String tag) {
        Logger.t(tag);
    }

    public static void logCustom(String tag, String content) {
        Logger.t(tag).wtf(content);
    }
}
