/*
 * Two groups of int constants, one numbered 1 to 4 and one 1 to 5; the values overlap, so each has
 * meaning only within its own group.
 */
package com.belrebex.pedometer.protocol;

public class StepEnum {

    public final static int ORG_MONTH = 1;
    public final static int DEPT_MONTH = 2;
    public final static int ORG_DAILY = 3;
    public final static int DEPT_DAILY = 4;

    public final static int SHARE_OWN = 1;
    public final static int SHARE_QQ = 2;
    public final static int SHARE_WX_FRIEND = 3;
    public final static int SHARE_WX_CIRCLE = 4;
    public final static int SHARE_OWN_CIRCLE = 5;
}
