/*
 * Declares a type constructed from one int, with no fields or other methods.
 */
package com.belrebex.pedometer.data;

public class OffsetRecord {

    public OffsetRecord(int offset) {
    }

}
