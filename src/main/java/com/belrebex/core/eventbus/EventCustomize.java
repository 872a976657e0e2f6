/*
 * Carries an int type; the no-argument constructor sets TYPE_DEF (-1) rather than Java's default
 * 0.
 */
package com.belrebex.core.eventbus;

public class EventCustomize {
    public static final int TYPE_DEF = -1;
    public static final int TYPE_MAIN_MENU = 1;
    public int type;

    public EventCustomize() {
        type = TYPE_DEF;
    }

    public EventCustomize(int type) {
        this.type = type;
    }
}
