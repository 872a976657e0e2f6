package com.belrebex.base.holder;

/**
 * 64位整数数据类型的封装
 *
 */
public class LongHolder {
    /**
     * 64位整数数据数值
     */
    protected long value;

    /**
     * 64位整数数据的初始化
     */
    public LongHolder() {
        value = 0;
    }

    /**
     * 64位整数数据获取数据
     * @return 返回持有的数值
     */
    public long getValue() {
        return value;
    }

    /**
     * 64位整数数据设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(long other) {
        value = other;
    }

    /**
     * 持有者的初始化
     * @param other 持有者初始值
     */
    public LongHolder(long other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public long get() {
        return getValue();
    }

    public void set(long other) {
        setValue(other);
    }
};
