/*
 * Callback that hands one value of type T to call.
 */
package com.belrebex.router.model;

public interface CallbackT<T>{
    void call(T t);
}
