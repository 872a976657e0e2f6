package com.belrebex.base.core.utils;

import f.f.a.a;
import f.f.a.b;
import f.f.a.c_2;
import f.f.a.i;
import f.f.a.k;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LogUtils {

    /**
     * These numbers are matched against the signed-in user's phone. A match makes both adapters
     * below pass every priority.
     */
    static final List<String> whitelist = new ArrayList<>();

    static{
        //这些人的手机上就算发布包也会打印日志
        whitelist.add("13800000001");
        whitelist.add("13800000002");
    }

    public static void info(String tag, String content) {
        i.b(tag).e(content);
    }

    public static void debug(String tag, String content) {
        i.b(tag).c(content);
    }

    public static void error(String tag, String content, Throwable throwable) {
        i.b(tag).h(throwable, content);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        i.b(tag).b(format, args);
    }

    public static void logNotice(String tag, String content) {
        i.b(tag).a(content);
    }

    public static void warn(String tag, String content) {
    }

    public static void logTrace(String tag, String content) {
    }

    public static void logDetail(String tag, String content) {
    }

    public static void initLogger() {
        k.b formatBuilder = k.j();
        formatBuilder.b(1);
        formatBuilder.c("Uban");
        k formatStrategy = formatBuilder.a();
        a logAdapter = new a(formatStrategy) {
            @Override
            public boolean a(int priority, String tag) {
                // Whether this adapter logs depends only on the whitelist.
                return isWhitelisted();
            }
        };
        // Turns on greenDAO logging of query SQL and bound values.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;

        b.b_2 formatBuilder2 = b.b();
        formatBuilder2.b("Uban");
        b formatStrategy2 = formatBuilder2.a();
        c_2 logAdapter2 = new c_2(formatStrategy2) {
            @Override
            public boolean a(int priority, String tag) {
                // Priority 7 passes only while the "log_switch" preference is true, and it is
                // false when unset. Priority 2 always passes, and a whitelisted user gets every
                // priority.
                return ((priority == 7) && PrefsHelper.getInstance().getBooleanWithDefault("log_switch", false)) || (priority == 2) || isWhitelisted();
            }
        };

        i.a(logAdapter);
        i.a(logAdapter2);
    }

    /**
     * True only when UserSession's phone exactly matches a listed number.
     */
    public static boolean isWhitelisted() {
        return whitelist.contains(UserSession.getInstance().getPhone());
    }

    public static void setLogTag(String tag) {
        i.c(tag);
    }

    public static void logCustom(String tag, String content) {
        i.b(tag).g(content);
    }
}
