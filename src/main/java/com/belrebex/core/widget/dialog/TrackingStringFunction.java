package com.belrebex.core.widget.dialog;

import com.annimon.stream.function.Function;

/**
 * Holds no state, so one shared instance serves all callers.
 */
public final class TrackingStringFunction implements Function<Object, Object> {

    public static final TrackingStringFunction INSTANCE = new TrackingStringFunction();

    private TrackingStringFunction() {
    }

    /**
     * The String-to-Object step of ListDialog's rows: returns the string unchanged. Input that is
     * not a String fails the cast.
     */
    @Override
    public final Object apply(Object o) {
        return (String) o;
    }
}
