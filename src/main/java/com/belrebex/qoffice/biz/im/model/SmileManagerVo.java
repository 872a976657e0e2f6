package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;

/**
 * A smile set in the smile manager: its id, name and whether the user removed it.
 */
public class SmileManagerVo implements Serializable {
    public int id;
    public String name;
    public boolean isDelete;
}
