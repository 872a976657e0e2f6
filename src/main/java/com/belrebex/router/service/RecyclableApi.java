/*
 * Takes input strings, reports a Boolean and a String through a BiConsumer, and can be recycled.
 */
package com.belrebex.router.service;

public interface RecyclableApi {
    void handleInput(String inputString);

    void requestResult(com.annimon.stream.function.BiConsumer<Boolean, String> eCallback);

    void recycle();
}
