/*
 * Wraps a Selectable from the contacts model together with a view type that tells the list how to
 * draw it. Identity comes only from the wrapped object's type and id. That is what lets
 * SelectRuleVO's hash sets recognize the same person, branch, tag or group across separately built
 * instances. getName, getUserVO and getData(Class) read the wrapped object by its runtime class,
 * and nextFragmentVO maps the view type to the page a tap opens.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.MoreSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.router.model.Selectable;

public class SelectVO {


    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_SUB_TITLE = 2;
    public static final int VIEW_TYPE_COMPANY = 3;
    public static final int VIEW_TYPE_BRANCH = 4;
    public static final int VIEW_TYPE_USER = 5;
    public static final int VIEW_TYPE_GROUP = 6;
    public static final int VIEW_TYPE_NAVIGATION = 7;
    public static final int VIEW_TYPE_ALL_CHECK = 8;
    public static final int VIEW_TYPE_TAG = 9;
    public static final int VIEW_TYPE_MORE = 10;
    public static final int VIEW_TYPE_SEARCH_EMPTY = 11;

    private int viewType;
    private Selectable data;

    public SelectVO(int viewType, Selectable data) {
        this.viewType = viewType;
        this.data = data;
    }


    /**
     * Leaves viewType at 0, which matches no VIEW_TYPE constant, so nextFragmentVO returns null
     * for such entries.
     */
    public SelectVO(Selectable data) {
        this.data = data;
    }


    /**
     * Gives a key such as "user_42" for a user with id 42; null data gives "_", so all empty
     * wrappers are equal to each other.
     */
    private String getUUID() {
        return getType() + "_" + getSelectId();
    }

    /**
     * View type is ignored, so the same user in a search row and in a branch list are equal;
     * hashCode uses the same key, keeping the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || SelectVO.class != o.getClass())
            return false;

        SelectVO other = (SelectVO) o;
        return getUUID().equals(other.getUUID());
    }

    /**
     * Returns the wrapped object only when it is an instance of clazz, so a class mismatch yields
     * null rather than a cast failure.
     */
    public <T> T getData(Class<T> clazz) {
        if (data == null) {
            return null;
        }
        if (clazz.isInstance(data)) {
            return (T) data;
        }
        return null;
    }

    /**
     * Reads the display name by checking known model classes in turn; unknown classes and null
     * data give the empty string.
     */
    public String getName() {

        if(data == null){
            return "";
        }

        if(data instanceof StringSelectable){
            return ((StringSelectable) data).getTitle();
        }

        if(data instanceof OrganizationVo){
            return ((OrganizationVo) data).name;
        }

        if(data instanceof BranchVo){
            return ((BranchVo) data).name;
        }

        if(data instanceof TagGroupVO){
            return ((TagGroupVO) data).getTagName();
        }

        if(data instanceof UserVo){
            return ((UserVo) data).name;
        }

        if(data instanceof FrequentUserVo){
            return ((FrequentUserVo) data).name;
        }

        if(data instanceof GroupVo){
            return ((GroupVo) data).name;
        }

        if(data instanceof MoreSelectable){
            return ((MoreSelectable) data).getTitle();
        }

        return "";
    }

    public Selectable getData() {
        return data;
    }

    public String getSelectId() {
        return data != null ? data.getSelectId() : "";
    }

    public String getType() {
        return data != null ? data.getSelectType() : "";
    }

    /**
     * A FrequentUserVo becomes a new UserVo, built from its uid and name, on every call, so
     * changes to the result are not written back.
     */
    public UserVo getUserVO() {
        if (data instanceof UserVo) {
            return (UserVo) data;
        } else if (data instanceof FrequentUserVo) {
            return new UserVo(Long.valueOf(((FrequentUserVo) data).uid), ((FrequentUserVo) data).name);
        }
        return null;
    }

    public int getViewType() {
        return viewType;
    }


    @Override
    public int hashCode() {
        return getUUID().hashCode();
    }


    /**
     * Companies and branches both open a branch page, groups open the member page and tags the tag
     * member page; any other view type returns null, so callers must check before navigating.
     */
    public SelectFragmentVO nextFragmentVO() {
        SelectFragmentVO fragmentVO = null;
        switch (viewType) {
            case VIEW_TYPE_COMPANY:
                fragmentVO = new SelectFragmentVO(SelectFragmentVO.FRAGMENT_BRANCH, this);
                break;
            case VIEW_TYPE_BRANCH:
                fragmentVO = new SelectFragmentVO(SelectFragmentVO.FRAGMENT_BRANCH, this);
                break;
            case VIEW_TYPE_GROUP:
                fragmentVO = new SelectFragmentVO(SelectFragmentVO.FRAGMENT_MY_GROUP_DETAIL, this);
                break;
            case VIEW_TYPE_TAG:
                fragmentVO = new SelectFragmentVO(SelectFragmentVO.FRAGMENT_COMMON_TAG_DETAIL, this);
                break;
            default:
                break;

        }
        return fragmentVO;
    }

    public void setData(Selectable data) {
        this.data = data;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
