/*
 * Declares an empty type with no fields or methods.
 */
package com.belrebex.pedometer.data;

public class EmptyMarker {
}
