/*
 * Mutable holder of three strings, set together by the constructor and then read or reassigned
 * through the public fields.
 */
package com.belrebex.base.core.model2;

public class StringTriple {

    public String first;
    public String second;
    public String third;

   public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
