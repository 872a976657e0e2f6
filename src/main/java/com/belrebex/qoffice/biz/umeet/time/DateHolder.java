/*
 * Holds one Date in a public field that callers read and reassign directly.
 */
package com.belrebex.qoffice.biz.umeet.time;

import java.util.Date;

public class DateHolder {
    public Date date;
    public DateHolder(Date date) {
        this.date = date;
    }
}
