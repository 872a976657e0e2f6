package com.belrebex.base.holder;

/**
 * 8位字节数据类型的封装
 *
 */
public class ByteHolder {
    /**
     * 持有者的数值
     */
    protected byte value;

    /**
     * 持有者的初始化
     */
    public ByteHolder() {
        value = 0;
    }

    /**
     * 持有者获取数据
     * @return 返回持有的数值
     */
    public byte getValue() {
        return value;
    }

    /**
     * 持有者设置数据
     * @param other 取代持有者原来的数值
     */
    public void setValue(byte other) {
        value = other;
    }

    /** Other names of getValue/setValue that callers use. */
    public byte get() {
        return getValue();
    }

    public void set(byte other) {
        setValue(other);
    }
};
