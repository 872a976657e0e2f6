/*
 * Contract for objects that release their resources in onDestroy.
 */
package com.belrebex.base.core;

public interface Destroyable {
    void onDestroy();
}
