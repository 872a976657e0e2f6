package com.belrebex.core.common.jsbridge;

/**
 * Kept by the web page per action name and called once the result of an async action arrives.
 */
public interface CallbackHandler<T> {
    void onCallback(T result);
}
