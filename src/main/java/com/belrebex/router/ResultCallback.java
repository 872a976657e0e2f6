package com.belrebex.router;

/**
 * The result of a service call such as a face check: the data, or the error. A caller overrides
 * what it wants to hear.
 */
public interface ResultCallback<T> {
    default void onDataReceived(T data) {
    }

    default void onError(Throwable throwable) {
    }
}
