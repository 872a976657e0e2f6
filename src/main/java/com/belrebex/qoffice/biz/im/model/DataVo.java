package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;

/**
 * A key and value row of a system or open account message.
 */
public class DataVo implements Serializable {
    public String key;
    public String value;
}
