/*
 * One row in a user list: uid, name and whether a delete button shows. Each constructor works out
 * that flag from its own source. Equality and hashing use uid alone, which lets ListUserMapper
 * drop duplicate users.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

public class ListUserVo {

    private String uid;
    private String name;//名称
    private boolean isShowDelete;//是否展示删除按钮

    public ListUserVo(MemberVo memberVo){
        this.uid=memberVo.getUid();
        this.name=memberVo.getName();
        // The signed-in user's own row gets no delete button; the member uid must not be null
        // here.
        this.isShowDelete=!uid.equals(AccountManager.getInstance().getUid());
    }

    /**
     * Example: roles [1, 5] hide the delete button, roles [2, 3] show it, and null or empty roles
     * show it.
     */
    public ListUserVo(AdminInfo info) {
        this.uid = info.getUid();
        this.name = info.getUserName();

        //拥有角色 0 或 5 的不能删除
        this.isShowDelete = CollectionUtils.isEmptyCollection(info.getRoles())
                || (!info.getRoles().contains(0) && !info.getRoles().contains(5));

    }

    /**
     * Leaves uid and name null and the flag false, for callers that fill it through the setters.
     */
    public ListUserVo(){

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass match means an instance of a subclass never equals a ListUserVo.
        if (o == null || ListUserVo.class != o.getClass()) return false;

        ListUserVo listUserVo = (ListUserVo) o;

        return uid != null ? uid.equals(listUserVo.uid) : listUserVo.uid == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: rows with the same uid hash alike, and a null uid hashes to 0.
        return uid != null ? uid.hashCode() : 0;
    }
}
