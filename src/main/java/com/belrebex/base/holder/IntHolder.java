package com.belrebex.base.holder;

/**
 * 32位整数数据类型的封装
 *
 */
public class IntHolder {
    /**
     * 32位整数数据数值
     */
    protected int value;

    /**
     * 32位整数数据的初始化
     */
    public IntHolder() {
        value = 0;
    }

    /**
     * 32位整数数据获取数据
     * @return 返回持有的数值
     */
    public int getValue() {
        return value;
    }

    /**
     * 32位整数数据设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(int other) {
        value = other;
    }

    /**
     * 持有者的初始化
     * @param other 持有者初始值
     */
    public IntHolder(int other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public int get() {
        return getValue();
    }

    public void set(int other) {
        setValue(other);
    }
};
