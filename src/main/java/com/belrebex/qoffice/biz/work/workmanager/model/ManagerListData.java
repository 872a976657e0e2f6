/*
 * Pairs an optional payload with one of eleven distinct row-type constants, numbered 1 through 11.
 */
package com.belrebex.qoffice.biz.work.workmanager.model;

public class ManagerListData<T> {
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_COMMON_TOOLS = 2;// 常用
    public static final int TYPE_CUSTOM = 3;// 自定义
    public static final int TYPE_WORK_SCENE = 4;//工作场景
    public static final int TYPE_PLACEHOLDER_GRAY = 5;// 一个灰色的占位高
    public static final int TYPE_ADD_CUSTOM = 6;// 自定义新增
    public static final int TYPE_DIVIDER = 7;// 分割线
    public static final int TYPE_WORK_SCENE_HEAD = 8;// 工作场景头部
    public static final int TYPE_CUSTOM_EMPTY = 9;// 自定义为空
    public static final int TYPE_SCENE_EMPTY = 10;// 场景为空
    public static final int TYPE_ENTERPRISE_COVER = 11;//企业封面设置

    /**
     * Generic, so each row type can carry its own payload class, and a caller reading getData must
     * know which T goes with the type it reads.
     */
    private T data;
    private int type;

    /**
     * Leaves data null, so getData returns null until setData is called.
     */
    public ManagerListData(int type) {
        this.type = type;
    }

    public ManagerListData(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
