package com.belrebex.base.holder;

/**
 * 16位整数数据类型的封装
 *
 */
public class ShortHolder {
    /**
     * 16位整数数据数值
     */
    protected short value;

    /**
     * 16位整数数据的初始化
     */
    public ShortHolder() {
        value = 0;
    }

    /**
     * 16位整数数据获取数据
     * @return 返回持有的数值
     */
    public short getValue() {
        return value;
    }

    /**
     * 16位整数数据设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(short other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public short get() {
        return getValue();
    }

    public void set(short other) {
        setValue(other);
    }
};
