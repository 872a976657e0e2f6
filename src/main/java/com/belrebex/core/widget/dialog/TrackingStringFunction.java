package com.belrebex.core.widget.dialog;

import f.b.a.d.c_2;

/**
 * Holds no state, so one shared instance serves all callers.
 */
public final class TrackingStringFunction implements c_2 {

    public static final TrackingStringFunction INSTANCE = new TrackingStringFunction();

    private TrackingStringFunction() {
    }

    /**
     * Passes the string to ListDialog and returns it unchanged. Input that is not a String fails
     * the cast.
     */
    @Override
    public final Object apply(Object o) {
        String string = (String) o;
        ListDialog.access$4900(string);
        return string;
    }
}
