/*
 * Immutable wrapper for one boolean, set at construction and read through getFlag.
 */
package com.belrebex.pedometer.data;

public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
