package com.belrebex.router.service;

public interface RecyclableApi {
    void handleInput(String inputString);

    /**
     * The outcome is delivered through eCallback, typed with Boolean and String.
     */
    void requestResult(framework.base.api.callback.ErrorCallback<Boolean, String> eCallback);

    void recycle();
}
