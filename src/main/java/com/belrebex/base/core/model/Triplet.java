/*
 * Holds three values of independent types, fixed at construction, so one return or callback can
 * carry them together; each getter returns its value as given.
 */
package com.belrebex.base.core.model;

/**
 * Three values handed on together.
 */
public class Triplet<F, S, T> {
    private final F first;
    private final S second;
    private final T third;

    public Triplet(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    public T getThird() {
        return third;
    }
}
