/*
 * Holds one row for SceneEditAdapter: an int row type plus an optional payload. Data stays null
 * with the type-only constructor, and type stays 0 with the empty one.
 */
package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

public class SceneEditItem<T> {

    private T data;

    private int type;

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public SceneEditItem() {
    }

    public SceneEditItem(int type) {
        this.type = type;
    }

    public SceneEditItem(T data, int type) {
        this.data = data;
        this.type = type;
    }
}
