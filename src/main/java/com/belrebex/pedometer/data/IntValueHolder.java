/*
 * Immutable wrapper for one int, set at construction and read through getValue.
 */
package com.belrebex.pedometer.data;

public class IntValueHolder {
    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
