package com.belrebex.qoffice.biz.work.model;

/**
 * One row of the work manager list: its type, and what it shows (a header's title or a card).
 */
public class ManagerTypeVo<T> {
    private int type;
    private T data;

    public ManagerTypeVo(int type) {
        this.type = type;
    }

    public ManagerTypeVo(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
