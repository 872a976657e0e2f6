package com.belrebex.base.holder;

/**
 * byte数组数据类型的封装
 *
 */
public class ByteArrayHolder {
    /**
     * byte数组对象的数值
     */
    protected byte[] value;

    /**
     * byte数组对象的初始化
     */
    public ByteArrayHolder() {
        value = null;
    }

    /**
     * byte数组对象获取数据
     * @return 返回持有的数值
     */
    public byte[] getValue() {
        return value;
    }

    /**
     * byte数组对象设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(byte[] other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public byte[] get() {
        return getValue();
    }

    public void set(byte[] other) {
        setValue(other);
    }
};
