/*
 * Holds three values of independent types with no setters, built by the constructor or by of and
 * read through getters. It defines no equals or hashCode, so two tuples compare by identity.
 */
package com.belrebex.base.core.utils;

public class ThreeTuple<T, K, R> {
    private T first;
    private K second;
    private R third;

    public ThreeTuple(T first, K second, R third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <T, K, R> ThreeTuple<T, K, R> of(T first, K second, R third) {
        return new ThreeTuple<>(first, second, third);
    }

    public T getFirst() {
        return first;
    }

    public K getSecond() {
        return second;
    }

    public R getThird() {
        return third;
    }

    @Override
    public String toString() {
        // The output is labelled ThreeContainer, not with the class name.
        return "ThreeContainer{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                '}';
    }
}
