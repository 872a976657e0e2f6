package com.belrebex.base.core.utils;

/**
 * A server call's return code with the data that it filled in; the code is 0 on success.
 */
public class ApiResult<T> {
    private final int code;
    private final T data;

    public ApiResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
