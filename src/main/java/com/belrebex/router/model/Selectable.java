package com.belrebex.router.model;

/**
 * Something that can be picked. Its UUID must be unique across all select types.
 */
public interface Selectable {


    String TYPE_DISABLE = "disable";//无法点击
    String TYPE_USER = "user";
    String TYPE_GROUP = "group";
    String TYPE_BRANCH = "branch";//机构
    String TYPE_TAG = "tag";

    String getSelectType();

    String getSelectId();

    /**
     * @return 全局唯一id的string表示: the select type followed by the select id, so ids of
     * different types never collide
     */
    default String getUUID() {
        return getSelectType() + ":" + getSelectId();
    }

}
