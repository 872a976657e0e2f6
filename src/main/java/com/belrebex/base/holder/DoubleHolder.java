package com.belrebex.base.holder;

/**
 * double数据类型的封装
 *
 */
public class DoubleHolder {
    /**
     * double数据数值
     */
    protected double value;

    /**
     * double数据的初始化
     */
    public DoubleHolder() {
        value = 0;
    }

    /**
     * double数据获取数据
     * @return 返回持有的数值
     */
    public double getValue() {
        return value;
    }

    /**
     * double数据设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(double other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public double get() {
        return getValue();
    }

    public void set(double other) {
        setValue(other);
    }
};
