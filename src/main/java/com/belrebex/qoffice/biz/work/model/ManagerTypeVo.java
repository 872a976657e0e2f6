package com.belrebex.qoffice.biz.work.model;

/**
 * One row of the work manager list: its type, and the title or the item (a card) that it shows.
 */
public class ManagerTypeVo<T> {
    private int type;
    private String title;
    private T data;

    public ManagerTypeVo(int type) {
        this.type = type;
    }

    public ManagerTypeVo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public ManagerTypeVo(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
