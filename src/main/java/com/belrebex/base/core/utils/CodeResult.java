/*
 * Pairs a numeric result code with a payload; isSuccess treats code 0 as success and every other
 * code as failure.
 */
package com.belrebex.base.core.utils;

public class CodeResult<T> {
    private int code;
    private T data;

    public CodeResult() {
    }

    public CodeResult(int code, T data) {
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
