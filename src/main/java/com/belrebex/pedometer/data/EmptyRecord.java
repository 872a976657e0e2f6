/*
 * Declares an empty type with no fields, methods or constructors.
 */
package com.belrebex.pedometer.data;

public class EmptyRecord {
}
