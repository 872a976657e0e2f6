package com.belrebex.base.holder;

/**
 * String字符串数据类型的封装
 *
 */
public class StringHolder {
    /**
     * String对象的数值
     */
    protected String value;

    /**
     * String对象的初始化
     */
    public StringHolder() {
        value = null;
    }

    /**
     * String对象获取数据
     * @return 返回持有的数值
     */
    public String getValue() {
        return value;
    }

    /**
     * String对象设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(String other) {
        value = other;
    }

    /**
     * String对象的初始化
     * @param other 初始数值
     */
    public StringHolder(String other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public String get() {
        return getValue();
    }

    public void set(String other) {
        setValue(other);
    }
};
