/*
 * Callback that takes nothing and returns nothing through its single call method.
 */
package com.belrebex.router.model;

public interface Callback{
    void call();
}
