/*
 * Holds two values of independent types, created only through the of factory and exposed by
 * getters, with no setters.
 */
package com.belrebex.base.core.utils;

public class ValuePair<T, K>
{
    private T first;
    private K second;

    private ValuePair(T first, K second) {
        this.first = first;
        this.second = second;
    }

    public static <T, K> ValuePair<T, K> of(T first, K second) {
        return new ValuePair<>(first, second);
    }

    public T getFirst() {
        return first;
    }

    public K getSecond() {
        return second;
    }
}
