/*
 * Generic interface that declares no methods; JsonInitializer.loadJson accepts it typed to
 * JSONObject.
 */
package com.belrebex.router;

public interface DataCallback<T> {
}
