/*
 * Declares boxed Short constants for the values zero through three.
 */
package com.belrebex.base.core.utils;

public class ShortConstants {

    public final static Short ZERO = 0;
    public final static Short ONE = 1;
    public final static Short TWO = 2;
    public final static Short THREE = 3;
}
