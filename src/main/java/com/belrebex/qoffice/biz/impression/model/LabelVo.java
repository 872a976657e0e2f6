package com.belrebex.qoffice.biz.impression.model;

import java.io.Serializable;

/**
 * An impression label on a user: its text, how many gave it, and whether the viewer gave it too.
 */
public class LabelVo implements Serializable {
    public String name;
    public int count;
    public boolean myselfSet;
}
