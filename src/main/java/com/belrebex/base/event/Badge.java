/*
 * Plain record of a numeric code, an optional name and an enabled flag that starts false.
 */
package com.belrebex.base.event;

public class Badge {
    public int code;
    public boolean enabled = false;
    public String name;

    public Badge(int code) {
        this.code = code;
    }
}
