/*
 * Mutable holder for one public int count, read and written directly.
 */
package com.belrebex.pedometer.data;

public class CountHolder {

    public int count;
}
