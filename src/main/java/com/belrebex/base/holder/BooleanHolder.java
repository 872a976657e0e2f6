package com.belrebex.base.holder;

/**
 * boolean数据类型激活的封装
 *
 */
public class BooleanHolder {
    /**
     * 持有者的数值
     */
    protected boolean value;

    /**
     * 持有者的初始化
     */
    public BooleanHolder() {
        value = false;
    }

    /**
     * 持有者获取数据
     * @return 返回持有的数值
     */
    public boolean getValue() {
        return value;
    }

    /**
     * 持有者设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(boolean other) {
        value = other;
    }

    /**
     * 持有者的初始化
     * @param other 持有者初始值
     */
    public BooleanHolder(boolean other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public boolean get() {
        return getValue();
    }

    public void set(boolean other) {
        setValue(other);
    }
};
